package com.solnelor.itesabai.home.bean;

import java.util.List;

/**
 * Answer of the search page (hot and history lists), also of clearing the history.
 */
public class SeekBean {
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
     * The hot searches and the user's history.
     */
    public static class DataBean {
        private List<HotListBean> hotList;
        private List<UserListBean> userList;

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * One hot shop.
         */
        public static class HotListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One shop of the history.
         */
        public static class UserListBean {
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
