package com.solnelor.itesabai.me.bean;

import java.util.List;

/**
 * Answer of the charges page: data[0] is the page path.
 */
public class ChargesBean {
    private String status;
    private boolean success;
    private String msg;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
