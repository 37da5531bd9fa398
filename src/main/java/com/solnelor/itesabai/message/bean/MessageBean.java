/*
 * Holds the parsed conversation list: status, message and one DataBean per conversation with its
 * id, name, last content, time, image and unread count. No field is set here, so objects and lists
 * read as null when absent and ints as 0.
 */
package com.solnelor.itesabai.message.bean;

import java.util.List;

/**
 * Answer of the conversation list.
 */
public class MessageBean {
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
     * One conversation; is_read is the unread count.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String content;
        private String time;
        private String image;
        /**
         * An int count despite the name, so 0 means nothing is unread.
         */
        private int is_read;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getImage() {
            return image;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
