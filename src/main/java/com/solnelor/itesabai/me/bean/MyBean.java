package com.solnelor.itesabai.me.bean;

/**
 * Answer of saving the profile; data is only null-checked.
 */
public class MyBean {
    private String status;
    private boolean success;
    private String msg;
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
