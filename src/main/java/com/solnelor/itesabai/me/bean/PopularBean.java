package com.solnelor.itesabai.me.bean;

/**
 * Answer of a promotion application; data is only null-checked.
 */
public class PopularBean {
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
