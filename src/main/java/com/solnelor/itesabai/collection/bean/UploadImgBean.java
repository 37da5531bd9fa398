package com.solnelor.itesabai.collection.bean;

import java.util.List;

/**
 * Answer of the photo upload (index/file): the stored url list.
 */
public class UploadImgBean {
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
     * The stored photos, joined by ";".
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
