/*
 * Holds login, registration, third-party sign-in, search, browsing-history, tariff and password
 * endpoints as compile-time String constants on the same host as Q_Url. Every one already ends in
 * ?agent=app, so further parameters appended by hand start with &.
 */
package com.solnelor.itesabai.utils.url;

public class W_Url {
    public static final String URL_LOGIN = "https://search.backend.example/login/login?agent=app";      // 登录

    public static final String URL_REGISTER = "https://search.backend.example/login/register?agent=app"; // 注册

    /**
     * Facebook and WeChat sign-in each have their own login path, separate from the password login
     * above.
     */
    public static final String URL_FACEBOOK_LOGIN = "https://search.backend.example/login/facebook?agent=app"; // Facebook登录

    public static final String URL_WEIXIN_LOGIN = "https://search.backend.example/login/WeChat?agent=app";// 微信登录

    public static final String URL_SEEK = "https://search.backend.example/index/searchIndex?agent=app"; // 搜索页面

    public static final String URL_SEEK_LIST = "https://search.backend.example/index/search?agent=app"; // 搜索商铺

    public static final String URL_SEEK_ZX = "https://search.backend.example/information/search?agent=app"; // 搜索资讯

    public static final String URL_SEEK_LIST_ZX = "https://search.backend.example/information/searchContent?agent=app"; // 搜索资讯列表

    public static final String URL_ZHAOHUI_PASSWORD = "https://search.backend.example/login/lost_pwd?agent=app"; // 找回密码

    /**
     * Index-side history entry, while news reads are recorded through URL_SEEK_ZX_ADD under
     * information, so the two are separate endpoints.
     */
    public static final String URL_LISHI = "https://search.backend.example/index/addhistory?agent=app";// 历史记录

    public static final String URL_CANCEL_HISTORY = "https://search.backend.example/index/clearHistory?agent=app"; // 清空历史浏览

    public static final String URL_SEEK_ZX_ADD = "https://search.backend.example/information/addHistory?agent=app";   // 资讯提交浏览历史

    public static final String URL_CHARGES = "https://search.backend.example/user/pricelist?agent=app"; // 资费单位

    public static final String URL_MODIFY_PASSWORD = "https://search.backend.example/user/password_modify?agent=app"; // 修改密码

}
