package com.solnelor.itesabai.me.bean;

/**
 * Answer of a delete (blacklist or collections); data is only null-checked.
 */
public class DeteleHeiBean {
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
