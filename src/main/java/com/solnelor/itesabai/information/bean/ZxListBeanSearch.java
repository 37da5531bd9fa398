/*
 * Holds a news search answer: the success flag, the message and one row per found item with its id
 * and name, placed directly in data with no wrapper level.
 */
package com.solnelor.itesabai.information.bean;

import java.util.List;

/**
 * Answer of a news search.
 */
public class ZxListBeanSearch {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One found news item.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
