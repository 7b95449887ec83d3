/*
 * Fixes BaseBean's payload to a list of gold-bean records, so a caller checks the status first and
 * then walks the list.
 */
package com.zalrobex.newworld.bean;

import java.util.List;

/**
 * Gold-bean records, newest first; allGBValue is the running total after each record.
 */
public class GoldenBean extends BaseBean<List<GoldenBean.DataBean>> {

    /**
     * One record: addGBValue is this record's gain and allGBValue the total after it. For example,
     * +20 and then +5 give totals of 20 and 25, and newest first puts the 25 row at index 0, so
     * the first item holds the current total.
     */
    public static class DataBean {
        private String taskName;
        /**
         * Kept as a String, so its format is whatever the server sends and is not parsed here.
         */
        private String taskTime;
        private int addGBValue;
        private int allGBValue;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public int getAddGBValue() {
            return addGBValue;
        }

        public void setAddGBValue(int addGBValue) {
            this.addGBValue = addGBValue;
        }

        public int getAllGBValue() {
            return allGBValue;
        }

        public void setAllGBValue(int allGBValue) {
            this.allGBValue = allGBValue;
        }
    }
}
