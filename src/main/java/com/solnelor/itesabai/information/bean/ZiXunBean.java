/*
 * Holds the answer of the news page and of a channel's news list. Each DataBean bundles three
 * lists: banners, channels and news items. A list the answer does not fill stays null, so a caller
 * must check it before looping over it. The classes have only getters.
 */
package com.solnelor.itesabai.information.bean;

import java.util.List;

/**
 * Answer of the news page and of a channel's news list.
 */
public class ZiXunBean {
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
     * Banners, channels and news items.
     */
    public static class DataBean {
        private List<BannerListBean> banner_list;
        private List<ClassifyBean> classify;
        private List<InformationBean> information;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<InformationBean> getInformation() {
            return information;
        }

        /**
         * One banner; link_type 1 = shop id, 2 = news id, else a web url.
         */
        public static class BannerListBean {
            /**
             * img is the picture to show. link is read together with link_type, so the same text
             * is an id or a URL depending on that code.
             */
            private String img;
            private String name;
            private String link;
            /**
             * For example, link "12" with link_type 1 means shop 12, with 2 means news item 12,
             * and with any other code it is taken as a web address.
             */
            private int link_type;
            private int type;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getLink() {
                return link;
            }

            public int getLink_type() {
                return link_type;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * One channel.
         */
        public static class ClassifyBean {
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
         * One news item.
         */
        public static class InformationBean {
            private int id;
            /**
             * type is an int code on the news item, source and image are plain text, and the two
             * counts read 0 when not set.
             */
            private int type;
            private String name;
            private String source;
            private String image;
            private int browse_count;
            private int comment_count;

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

            public int getBrowse_count() {
                return browse_count;
            }

            public int getComment_count() {
                return comment_count;
            }
        }
    }
}
