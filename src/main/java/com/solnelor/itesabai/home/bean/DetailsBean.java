/*
 * Parses the shop details answer into a list of DataBean. Each DataBean holds the shop head
 * (InfoBean), the pictures, the videos, the comments and the introduction text. The item classes
 * inside those lists implement Serializable, so a single picture, video or comment can be passed
 * on alone, while the outer types cannot. Only getters exist: status and msg have none, so callers
 * can only check isSuccess.
 */
package com.solnelor.itesabai.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the shop details (seller/index).
 */
public class DetailsBean {
    /**
     * status and msg are parsed but not exposed; only success is readable from outside.
     */
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The shop with its pictures, videos, comments and introduction.
     */
    public static class DataBean {
        /**
         * Each part is its own object with its own getter. content holds the introduction text as
         * a raw string.
         */
        private InfoBean info;
        private ImageBean image;
        private VideosBean videos;
        private Comment comment;
        private String content;

        public InfoBean getInfo() {
            return info;
        }

        public ImageBean getImage() {
            return image;
        }

        public VideosBean getVideos() {
            return videos;
        }

        public Comment getComment() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        /**
         * The shop head data.
         */
        public static class InfoBean {
            private int id;
            private String name;
            private String address;
            private String image;
            /**
             * The field types follow the answer as sent: level and praise_count are strings, while
             * grade, browse_count and comment_count are ints.
             */
            private String level;
            /**
             * Latitude and longitude are strings and must be converted before being used as
             * numbers.
             */
            private String latitude;
            private String longitude;
            /**
             * phone is a list, so a shop can carry several numbers.
             */
            private List<String> phone;
            private int grade;
            private String praise_count;
            private int browse_count;
            private int comment_count;
            /**
             * is_collect and is_laud are int flags, not booleans, so callers compare them with
             * numbers.
             */
            private int is_collect;
            private int is_laud;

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

            public String getLevel() {
                return level;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public List<String> getPhone() {
                return phone;
            }

            public int getGrade() {
                return grade;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public int getBrowse_count() {
                return browse_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public int getIs_laud() {
                return is_laud;
            }
        }

        /**
         * The shop pictures.
         */
        public static class ImageBean {
            /**
             * num comes separately from the names list, and nothing here keeps it equal to
             * names.size().
             */
            private int num;
            private List<NamesBean> names;

            public int getNum() {
                return num;
            }

            public List<NamesBean> getNames() {
                return names;
            }

            /**
             * One picture: its path (name) and caption (message).
             */
            public static class NamesBean implements Serializable {
                /**
                 * Implementing Serializable lets one picture be put into an Intent or a Bundle as
                 * an extra.
                 */
                private int id;
                private String name;
                private String message;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getMessage() {
                    return message;
                }
            }
        }

        /**
         * The shop videos.
         */
        public static class VideosBean {
            private List<NamesBeanX> names;

            public List<NamesBeanX> getNames() {
                return names;
            }

            /**
             * One video: its path (name) and id.
             */
            public static class NamesBeanX implements Serializable {
                private int id;
                /**
                 * name is the video path, together with its id.
                 */
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * The shop comments.
         */
        public static class Comment {
            private List<NamesBeanXX> names;

            public List<NamesBeanXX> getNames() {
                return names;
            }

            /**
             * One comment; images are paths joined by ";".
             */
            public static class NamesBeanXX implements Serializable {
                private String user_name;
                private String contents;
                /**
                 * created_at is kept as the text the server sent, with no date parsing.
                 */
                private String created_at;
                private String head_pic;
                /**
                 * images is one string; callers split it on ";" to get the individual paths.
                 */
                private String images;

                public String getUser_name() {
                    return user_name;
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

                public String getImages() {
                    return images;
                }
            }
        }
    }
}
