/*
 * Fixes BaseBean's payload to the list of the user's tasks, so one answer brings both basic and
 * limited tasks, told apart only by their fields.
 */
package com.zalrobex.newworld.bean;

import java.util.List;

/**
 * The user's tasks: taskType 1 is basic, 2 limited; state 2 means the task is still open.
 */
public class TaskBean extends BaseBean<List<TaskBean.DataBean>> {

    public static class DataBean {
        /**
         * A plain int, 0 until a setter runs, so a record without an id cannot be told apart from
         * id 0.
         */
        private int taskId;
        private String taskName;
        private String taskDescribe;
        /**
         * taskType and state have no constants or checks here, so any value the server sends is
         * kept as it is, and both read 0 when never set.
         */
        private int taskType;
        private int state;
        private int addCLValue;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDescribe() {
            return taskDescribe;
        }

        public void setTaskDescribe(String taskDescribe) {
            this.taskDescribe = taskDescribe;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getAddCLValue() {
            return addCLValue;
        }

        public void setAddCLValue(int addCLValue) {
            this.addCLValue = addCLValue;
        }
    }
}
