/*
 * Holds one answer of the shop list: the success flag, the message and one DataBean per shop,
 * whose getters give a list row its values. The class has only getters, so nothing here changes a
 * value after the object is filled.
 */
package com.solnelor.itesabai.home.bean;

import java.util.List;

/**
 * Answer of the shop list of a category (index/sellerList).
 */
public class ShopBean {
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
     * One shop row.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String address;
        private String image;
        /**
         * Distance and grade are kept as text, so they are shown as given and are not parsed as
         * numbers here.
         */
        private String distance;
        private String grade;
        /**
         * The three counts are plain ints, so a count that is never set reads as 0.
         */
        private int praise_count;
        private int browse_count;
        private int comment_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getImage() {
            return image;
        }

        public String getDistance() {
            return distance;
        }

        public String getGrade() {
            return grade;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public int getComment_count() {
            return comment_count;
        }
    }
}
