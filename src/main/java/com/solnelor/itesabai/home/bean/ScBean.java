package com.solnelor.itesabai.home.bean;

/**
 * Plain answer of an action (collect, like, comment, report...); data is only null-checked.
 */
public class ScBean {
    private String status;
    private boolean success;
    private String msg;
    private Object data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
