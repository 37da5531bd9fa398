/*
 * Holds the parsed user info: status, message and a list of DataBean, each with name, mobile,
 * avatar, birthday, sex and type. Fields are never set here, so absent strings and lists read as
 * null and absent ints as 0.
 */
package com.solnelor.itesabai.message.bean;

import java.util.List;

/**
 * Answer of the user info (user/getInfo).
 */
public class UseBean {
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
     * The user; sex 1 = male, 2 = female.
     */
    public static class DataBean {
        private String real_name;
        private String mobile;
        private String head_pic;
        private String birthday;
        /**
         * An absent value reads as 0, which matches neither 1 nor 2.
         */
        private int sex;
        private int type;

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }
    }
}
