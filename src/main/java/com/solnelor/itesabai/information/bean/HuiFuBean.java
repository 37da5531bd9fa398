/*
 * Holds the answer for one comment thread: status, message and a list of DataBean. Each DataBean
 * pairs the comment in InfoBean with its reply count and its SecondBean replies. Replies carry
 * their own id and author id, which the comment lacks, and both share the name, text, time, avatar
 * and is_del fields. The classes have only getters.
 */
package com.solnelor.itesabai.information.bean;

import java.util.List;

/**
 * Answer of a comment with its replies.
 */
public class HuiFuBean {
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
     * The comment (info), its reply count and the replies (second).
     */
    public static class DataBean {
        private InfoBean info;
        /**
         * reply arrives as its own number and is not computed from second, so nothing here keeps
         * the two in agreement.
         */
        private int reply;
        private List<SecondBean> second;

        public InfoBean getInfo() {
            return info;
        }

        public int getReply() {
            return reply;
        }

        public List<SecondBean> getSecond() {
            return second;
        }

        /**
         * The comment itself; is_del 1 = the user may delete it.
         */
        public static class InfoBean {
            private String name;
            private String contents;
            /**
             * The time stays as the server's text; nothing here parses it.
             */
            private String created_at;
            private String head_pic;
            private int is_del;

            public String getName() {
                return name;
            }

            public String getContents() {
                return contents;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getIs_del() {
                return is_del;
            }
        }

        /**
         * One reply.
         */
        public static class SecondBean {
            /**
             * id and user_id identify one reply and its author; InfoBean has neither field.
             */
            private int id;
            private int user_id;
            private int is_del;
            private String name;
            private String contents;
            private String created_at;
            private String head_pic;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getIs_del() {
                return is_del;
            }

            public String getName() {
                return name;
            }

            public String getContents() {
                return contents;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getHead_pic() {
                return head_pic;
            }
        }
    }
}
