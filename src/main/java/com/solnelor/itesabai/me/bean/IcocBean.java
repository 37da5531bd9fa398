/*
 * Holds the upload answer. The stored path sits inside an element of the data list, so a caller
 * must check that the list is non-null and non-empty before reading a url.
 */
package com.solnelor.itesabai.me.bean;

import java.util.List;

/**
 * Answer of the avatar upload: the stored path.
 */
public class IcocBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The stored avatar.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
