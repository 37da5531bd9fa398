/*
 * Holds the status, message and success flag the server returns after a chat message is sent.
 */
package com.solnelor.itesabai.message.bean;

/**
 * Answer of sending a chat message.
 */
public class SendBean {
    private String status;
    private boolean success;
    private String msg;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
