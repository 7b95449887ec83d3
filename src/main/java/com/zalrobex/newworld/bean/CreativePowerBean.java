package com.zalrobex.newworld.bean;

import java.util.List;

/**
 * Creative-power records, newest first; allCLValue is the running total after each record.
 */
public class CreativePowerBean {
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String taskName;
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
