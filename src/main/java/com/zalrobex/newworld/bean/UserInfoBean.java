package com.zalrobex.newworld.bean;

/**
 * Nickname, user number, gold-bean total and yesterday's gold beans of one user.
 */
public class UserInfoBean {
    private int status;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickName;
        private int userId;
        private int allValue;
        private int ytadyValue;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAllValue() {
            return allValue;
        }

        public void setAllValue(int allValue) {
            this.allValue = allValue;
        }

        public int getYtadyValue() {
            return ytadyValue;
        }

        public void setYtadyValue(int ytadyValue) {
            this.ytadyValue = ytadyValue;
        }
    }
}
