/*
 * Holds the channel list answer: status, message and one row per channel with its id, name and
 * type code. There are only getters, so the rows are read exactly as they were filled.
 */
package com.solnelor.itesabai.information.bean;

import java.util.List;

/**
 * Answer of the news channel list; type 1 = added by the user, 0 = not.
 */
public class TitleBean {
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
     * One channel.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * A type that is never set reads as 0, the same code as not added.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
