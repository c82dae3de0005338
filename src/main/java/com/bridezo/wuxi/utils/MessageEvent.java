/*
 * Carries a message string that subscribers match, as MainActivity does with LOGIN_OUT, plus a
 * data string; both are fixed at construction.
 */
package com.bridezo.wuxi.utils;

/** EventBus event, e.g. new MessageEvent("LOGIN_OUT", "0"). */
public class MessageEvent {
    private String message;
    private String data;

    public MessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
