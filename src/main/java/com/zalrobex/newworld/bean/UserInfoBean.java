/*
 * Profile answer whose payload is a single DataBean rather than a list. Its numeric values are
 * plain ints that read 0 until set.
 */
package com.zalrobex.newworld.bean;

/**
 * Nickname, user number, gold-bean total and yesterday's gold beans of one user.
 */
public class UserInfoBean extends BaseBean<UserInfoBean.DataBean> {

    public static class DataBean {
        private String nickName;
        private int userId;
        private int allValue;
        /**
         * In MeTest, a freshly signed-up user shows 20 gold beans in total and 0 for yesterday.
         */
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
