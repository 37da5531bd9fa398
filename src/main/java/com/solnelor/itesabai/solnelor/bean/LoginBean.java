/*
 * Holds the parsed login answer: status, message and a list of DataBean with the user's id, token,
 * name, mobile, e-mail, avatar and sex. Nothing here sets a field, so an absent object or list
 * reads as null and an absent int as 0.
 */
package com.solnelor.itesabai.solnelor.bean;

import java.util.List;

/**
 * Answer of a login (password, Facebook or WeChat).
 */
public class LoginBean {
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

    /**
     * The user sits inside a list, so callers must check that it is non-null and non-empty before
     * reading the first element.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * The logged-in user.
     */
    public static class DataBean {
        private int user_id;
        private String token;
        private String real_name;
        private String mobile;
        private String email;
        private String head_pic;
        private int sex;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getSex() {
            return sex;
        }
    }
}
