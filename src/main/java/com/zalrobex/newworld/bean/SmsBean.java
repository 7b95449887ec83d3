/*
 * Stands alone rather than extending BaseBean: its result flag is named state, not status, and it
 * carries no data payload.
 */
package com.zalrobex.newworld.bean;

/**
 * Answer of the SMS code request: state 1 means the code was sent.
 */
public class SmsBean {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
