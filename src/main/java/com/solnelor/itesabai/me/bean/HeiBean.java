/*
 * Holds the blacklist answer: status, message and one row per blocked shop with its id, name,
 * address, picture and grade, plus two booleans that only the client sets.
 */
package com.solnelor.itesabai.me.bean;

import java.util.List;

/**
 * Answer of the blacklist: blocked shops.
 */
public class HeiBean {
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
     * One blocked shop; falg and selected are client-side edit flags.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String address;
        private String image;
        /**
         * grade is text and is shown as given.
         */
        private String grade;
        /**
         * falg and selected start false and change only through their setters, so a fresh answer
         * has no row in edit state and no row picked.
         */
        private boolean falg;
        private boolean selected;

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

        public String getGrade() {
            return grade;
        }

        public boolean isFalg() {
            return falg;
        }

        public void setFalg(boolean falg) {
            this.falg = falg;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
