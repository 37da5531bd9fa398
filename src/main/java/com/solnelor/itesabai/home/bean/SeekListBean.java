/*
 * Parses a shop search answer: a success flag, a message, and a list of DataBean whose info list
 * holds each found shop's id and name.
 */
package com.solnelor.itesabai.home.bean;

import java.util.List;

/**
 * Answer of a shop search (index/search).
 */
public class SeekListBean {
    /**
     * status is parsed but has no getter; callers check isSuccess and read msg.
     */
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
     * The result list.
     */
    public static class DataBean {
        /**
         * The results sit two levels down, inside data and then info, so callers walk both lists.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * One found shop.
         */
        public static class InfoBean {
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
}
