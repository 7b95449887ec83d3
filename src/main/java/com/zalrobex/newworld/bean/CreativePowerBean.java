/*
 * Fixes BaseBean's payload to a list of creative-power records, so a caller checks the status
 * first and then walks the list.
 */
package com.zalrobex.newworld.bean;

import java.util.List;

/**
 * Creative-power records, newest first; allCLValue is the running total after each record.
 */
public class CreativePowerBean extends BaseBean<List<CreativePowerBean.DataBean>> {

    /**
     * One record: addCLValue is this record's gain and allCLValue the total after it. For example,
     * gains of 20 then 5 give totals of 20 then 25, and newest first lists the 25 record before
     * the 20 one, so item 0 holds the current total.
     */
    public static class DataBean {
        private String taskName;
        /**
         * Kept as a String, so its format is whatever the server sends and is not parsed here.
         */
        private String taskTime;
        private int addCLValue;
        private int allCLValue;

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

        public int getAddCLValue() {
            return addCLValue;
        }

        public void setAddCLValue(int addCLValue) {
            this.addCLValue = addCLValue;
        }

        public int getAllCLValue() {
            return allCLValue;
        }

        public void setAllCLValue(int allCLValue) {
            this.allCLValue = allCLValue;
        }
    }
}
