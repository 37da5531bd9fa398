/*
 * Holds the sub-category answer and its rows. Each row has an id, a name and a count, plus a flag
 * that only setIsSelect changes, which lets a screen mark the picked row.
 */
package com.solnelor.itesabai.home.bean;

import java.util.List;

/**
 * Answer of the sub-category list (index/childList); id 0 means "all".
 */
public class TwoBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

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
     * One category; isSelect is a client-side flag.
     */
    public static class DataBean {
        private int id;
        private String name;
        private int num;
        private boolean isSelect;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * This is the only setter in the class, and nothing here clears the flag on other rows, so
         * more than one row can hold true at once.
         */
        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
