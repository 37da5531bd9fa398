package com.solnelor.itesabai.home.bean;

/**
 * Answer of leaving a message to a shop (seller/leaveMessage).
 */
public class LeaveBean {
    private String status;
    private boolean success;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
