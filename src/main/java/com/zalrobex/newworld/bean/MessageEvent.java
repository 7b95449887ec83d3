/*
 * Immutable carrier of one string, set only through the constructor.
 */
package com.zalrobex.newworld.bean;

/**
 * Posted on EventBus; MainActivity closes on any of them.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
