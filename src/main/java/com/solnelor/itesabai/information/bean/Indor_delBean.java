/*
 * Holds the news details answer: status, message and a DataBean list. Each DataBean has the
 * comment total, the user's collect and like states, the like total and the comment rows. Every
 * ListBean row carries its own like and reply counts plus the is_laud and is_del flags. The
 * classes have only getters.
 */
package com.solnelor.itesabai.information.bean;

import java.util.List;

/**
 * Answer of the news details with its comments.
 */
public class Indor_delBean {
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
     * Counts, the user's collect/like state and the comments.
     */
    public static class DataBean {
        /**
         * count is sent as a separate number and is not recomputed from list.size() here.
         */
        private int count;
        /**
         * The states are int codes, not booleans, and any state that is not set reads as 0.
         */
        private int collect_status;
        private int laud_status;
        private int laud_count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public int getLaud_status() {
            return laud_status;
        }

        public int getLaud_count() {
            return laud_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One comment.
         */
        public static class ListBean {
            private int id;
            private int user_id;
            private int is_del;
            /**
             * is_laud is this row's like flag and laud_num, below, is its like count; both read 0
             * when not set.
             */
            private int is_laud;
            private String name;
            private String contents;
            private String created_at;
            private String head_pic;
            private int laud_num;
            private int reply_num;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getIs_del() {
                return is_del;
            }

            public int getIs_laud() {
                return is_laud;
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

            public int getLaud_num() {
                return laud_num;
            }

            public int getReply_num() {
                return reply_num;
            }
        }
    }
}
