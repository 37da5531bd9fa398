package com.solnelor.itesabai.solnelor.bean;

/**
 * Answer of recording a viewed shop in the search history.
 */
public class LiShiBean {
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
