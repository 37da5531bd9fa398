/*
 * Holds the search history answer. The data list wraps a DataBean whose searchRecord list holds
 * the past items, each with an id and a name, so a caller walks data first and then searchRecord.
 */
package com.solnelor.itesabai.information.bean;

import java.util.List;

/**
 * Answer of the news search history.
 */
public class ZxBeanSearch {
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
     * The history.
     */
    public static class DataBean {
        /**
         * This answer is nested one level deeper than ZxListBeanSearch, whose rows sit directly in
         * data.
         */
        private List<SearchRecordBean> searchRecord;

        public List<SearchRecordBean> getSearchRecord() {
            return searchRecord;
        }

        /**
         * One searched news item.
         */
        public static class SearchRecordBean {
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
