/*
 * Holds the parsed answer of the collected-news list: a text status, a message and the list of
 * items that CollectNewsFragment shows and edits. Only the two per-row flags have setters. All
 * other fields are read-only once parsed.
 */
package com.solnelor.itesabai.collection.bean;

import java.util.List;

/**
 * Answer of the collected-news list: news items the user has collected.
 */
public class CollectNewsBean {
    /**
     * CollectNewsFragment compares status with "error" to decide whether msg is shown as a toast
     * instead of loading the list.
     */
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One collected news item; selected and show are client-side edit flags.
     */
    public static class DataEntity {
        /**
         * The id is joined into the delete list by getDelIds and passed on as the "f_id" extra
         * when a row is opened.
         */
        private int id;
        private int type;
        private String name;
        private String source;
        private String image;
        private int comment_count;
        private int browse_count;
        /**
         * selected is toggled per row and by select-all. show is set by setChooseVisibleAndGone
         * when edit mode opens or closes.
         */
        private boolean selected;
        private boolean show;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public String getImage() {
            return image;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
