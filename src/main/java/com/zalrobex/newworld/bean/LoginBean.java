/*
 * Login answer whose payload is a single DataBean rather than a list.
 */
package com.zalrobex.newworld.bean;

/**
 * Answer of the login and real-name requests: data carries the phone and loginState.
 */
public class LoginBean extends BaseBean<LoginBean.DataBean> {

    public static class DataBean {
        private String phoneNum;
        /**
         * In the tests, the loginState key in SPUtils holds 1 after a first login and 3 after
         * real-name certification.
         */
        private int loginState;

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public int getLoginState() {
            return loginState;
        }

        public void setLoginState(int loginState) {
            this.loginState = loginState;
        }
    }
}
