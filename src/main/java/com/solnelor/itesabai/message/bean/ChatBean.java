/*
 * Holds the parsed answer of one conversation: a status and message plus a list of entries, each
 * pairing the two parties' ids with the list of messages between them. Nothing in these classes
 * sets a field, so every getter returns null for a missing object or list and 0 for a missing int.
 */
package com.solnelor.itesabai.message.bean;

import java.util.List;

/**
 * Answer of a conversation (user/messagedetails).
 */
public class ChatBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Each element is one DataBeanX; callers reach the messages through
     * getData().get(i).getData().
     */
    private List<DataBeanX> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * The two parties and the messages.
     */
    public static class DataBeanX {
        private InfoBean info;
        private List<DataBean> data;

        public InfoBean getInfo() {
            return info;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * The two parties.
         */
        public static class InfoBean {
            private int seller_id;
            private int uid;

            public int getSeller_id() {
                return seller_id;
            }

            public int getUid() {
                return uid;
            }
        }

        /**
         * One message; status "l" = from the other side.
         */
        public static class DataBean {
            private String content;
            private String img;
            private String status;

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
