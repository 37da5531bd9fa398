/*
 * Parses the home page answer into a list of DataBeanXXXX holding the banners, the category tiles,
 * four shop sections and the service phone. Every section has the same shape: an info part with a
 * category id and title, and a data list of shops with id, name and image. Each section still has
 * its own nested classes, so code written for one section's type does not accept another. Only
 * getters exist; status and msg tell an error from a good answer.
 */
package com.solnelor.itesabai.home.bean;

import java.util.List;

/**
 * Answer of the home page (index/index).
 */
public class HomeBean {
    /**
     * status and msg are exposed; success is parsed but has no getter.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Each element of data carries a whole set of page sections.
     */
    private List<DataBeanXXXX> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanXXXX> getData() {
        return data;
    }

    /**
     * Banners, categories, the four shop sections and the service phone.
     */
    public static class DataBeanXXXX {
        /**
         * The banners and categories are plain lists, while each of the four sections is a single
         * object holding its own list of shops.
         */
        private List<BannerListBean> banner_list;
        private List<ClassifyListBean> classify_list;
        private CompanyListBean companyList;
        private ShopListBean shopList;
        private TavernListBean tavernList;
        private EateListBean eateList;
        /**
         * phone is the service number, kept as text.
         */
        private String phone;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<ClassifyListBean> getClassify_list() {
            return classify_list;
        }

        public CompanyListBean getCompanyList() {
            return companyList;
        }

        public ShopListBean getShopList() {
            return shopList;
        }

        public TavernListBean getTavernList() {
            return tavernList;
        }

        public EateListBean getEateList() {
            return eateList;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * One banner; link_type 1 = shop id, 2 = news id, else a web url.
         */
        public static class BannerListBean {
            /**
             * img is the banner picture path as sent.
             */
            private String img;
            private int link_type;
            /**
             * link is a string whatever link_type says, so a shop or news id has to be parsed to a
             * number by the caller before use.
             */
            private String link;

            public String getImg() {
                return img;
            }

            public int getLink_type() {
                return link_type;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * One category tile.
         */
        public static class ClassifyListBean {
            /**
             * The id identifies the category; name and image fill the tile.
             */
            private int id;
            private String name;
            private String image;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * The company section.
         */
        public static class CompanyListBean {
            /**
             * The section title and category id come from info, and the shops to show come from
             * data.
             */
            private InfoBeanX info;
            private List<DataBeanX> data;

            public InfoBeanX getInfo() {
                return info;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * The section title and category id.
             */
            public static class InfoBeanX {
                /**
                 * id is the category behind the section and name is its heading.
                 */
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
             * One shop of the section.
             */
            public static class DataBeanX {
                /**
                 * Each shop carries just its id, name and image path, the fields a section tile
                 * needs.
                 */
                private int id;
                private String name;
                private String image;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * The shop section.
         */
        public static class ShopListBean {
            /**
             * Same shape as CompanyListBean, built on its own classes InfoBeanXX and DataBeanXX.
             */
            private InfoBeanXX info;
            private List<DataBeanXX> data;

            public InfoBeanXX getInfo() {
                return info;
            }

            public List<DataBeanXX> getData() {
                return data;
            }

            /**
             * The section title and category id.
             */
            public static class InfoBeanXX {
                /**
                 * Category id and heading of the shop section.
                 */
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
             * One shop of the section.
             */
            public static class DataBeanXX {
                /**
                 * One shop tile: id, name and image path.
                 */
                private int id;
                private String name;
                private String image;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * The tavern section.
         */
        public static class TavernListBean {
            /**
             * The nested names InfoBean and DataBean also appear in other answers, such as
             * DetailsBean.DataBean.InfoBean, so refer to these as TavernListBean.InfoBean and
             * TavernListBean.DataBean when importing.
             */
            private InfoBean info;
            private List<DataBean> data;

            public InfoBean getInfo() {
                return info;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * The section title and category id.
             */
            public static class InfoBean {
                /**
                 * Category id and heading of the tavern section.
                 */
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
             * One shop of the section.
             */
            public static class DataBean {
                /**
                 * One tavern tile: id, name and image path.
                 */
                private int id;
                private String name;
                private String image;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * The eatery section.
         */
        public static class EateListBean {
            /**
             * Same shape as the other sections, built on its own classes InfoBeanXXX and
             * DataBeanXXX.
             */
            private InfoBeanXXX info;
            private List<DataBeanXXX> data;

            public InfoBeanXXX getInfo() {
                return info;
            }

            public List<DataBeanXXX> getData() {
                return data;
            }

            /**
             * The section title and category id.
             */
            public static class InfoBeanXXX {
                /**
                 * Category id and heading of the eatery section.
                 */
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
             * One shop of the section.
             */
            public static class DataBeanXXX {
                /**
                 * One eatery tile: id, name and image path.
                 */
                private int id;
                private String name;
                private String image;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
