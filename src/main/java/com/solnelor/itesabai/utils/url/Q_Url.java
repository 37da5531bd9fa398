/*
 * Collects server endpoint URLs for home data, categories, shops, likes, favourites, messages,
 * blacklist, complaints and news items with their comments, all as public static final Strings on
 * one host. Most already carry an agent=app query parameter, but URL_COUNT, URL_UPLOAD_IMG,
 * URL_COMMENT and URL_COLLECT_NEWS have no query string. Extra parameters glued on by hand
 * therefore start with & for the first group and with ? for the second, e.g. URL_HOME + "&page=1"
 * but URL_COMMENT + "?page=1".
 */
package com.solnelor.itesabai.utils.url;

/**
 * Holds nothing but compile-time constants, so javac copies each value into every class that reads
 * it, and after editing a URL those callers must be recompiled or they keep the old string. Two
 * fields share the label 收藏资讯 yet differ: URL_ZIXUN_DEL_SC points at
 * information/informationCollect with agent=app, while URL_COLLECT_NEWS points at
 * user/informationCollect without it, so choose by path rather than by comment.
 */
public class Q_Url {

    //首页个人数据
    public static final String URL_COUNT = "https://search.backend.example/index/login";

    //首页
    public static final String URL_HOME = "https://search.backend.example/index/index?agent=app";

    //一级分类
    public static final String URL_ONE = "https://search.backend.example/index/cateList?agent=app";

    //二级分类
    public static final String URL_TWO = "https://search.backend.example/index/childList?agent=app";

    //分类列表
    public static final String URL_FENLEI = "https://search.backend.example/index/sellerList?agent=app";

    //上传图片
    public static final String URL_UPLOAD_IMG = "https://search.backend.example/index/file";

    //店铺详情
    public static final String URL_DETAILS = "https://search.backend.example/seller/index?agent=app";

    //点赞
    public static final String URL_DZ = "https://search.backend.example/seller/setLaud?agent=app";

    //收藏
    public static final String URL_SC = "https://search.backend.example/seller/setCollect?agent=app";

    //点击头像获取资料
    public static final String URL_USER = "https://search.backend.example/user/getInfo?agent=app";

    //聊天
    public static final String URL_CHAT = "https://search.backend.example/user/messagedetails?agent=app";

    //点击头像更改用户信息
    public static final String URL_INFO = "https://search.backend.example/user/userInfo?agent=app";

    //发表留言
    public static final String URL_LIUYAN = "https://search.backend.example/seller/leaveMessage?agent=app";

    //用户反馈
    public static final String URL_OPIN = "https://search.backend.example/user/feedback?agent=app";

    //私信
    public static final String URL_SEND = "https://search.backend.example/user/message?agent=app";

    //私信列表
    public static final String URL_MESSAGE = "https://search.backend.example/user/messageList?agent=app";

    //推广
    public static final String URL_POPULARIZE = "https://search.backend.example/seller/joinIn?agent=app";

    //头像
    public static final String URL_TOU = "https://search.backend.example/login/headPic?agent=app";

    //申请加黑名单
    public static final String URL_ADD_HEI = "https://search.backend.example/user/addBlacklist?agent=app";

    //收藏列表
    public static final String URL_SCLIE = "https://search.backend.example/user/collect?agent=app";

    //资讯
    public static final String URL_ZIXUN = "https://search.backend.example/information/index?agent=app";

    //投诉列表
    public static final String URL_REPORTLIST = "https://search.backend.example/seller/complainList?agent=app";

    //投诉
    public static final String URL_REPORT = "https://search.backend.example/seller/addComplain?agent=app";

    //确认评论
    public static final String URL_COMMENT = "https://search.backend.example/seller/confirmCom";

    //未读信息
    public static final String URL_WEIDU = "https://search.backend.example/user/count_message?agent=app";

    //资讯分类
    public static final String URL_ZIXUN_CLASS = "https://search.backend.example/information/classify?agent=app";

    //黑名单列表
    public static final String URL_HEI = "https://search.backend.example/user/blacklist?agent=app";

    //删除黑名单
    public static final String URL_DETELEHEI = "https://search.backend.example/user/delBlacklist?agent=app";

    //添加资讯分类
    public static final String URL_ZIXUN_CLASS_ADD = "https://search.backend.example/information/UserClassify?agent=app";

    //资讯评论
    public static final String URL_ZIXUN_DEL_PL = "https://search.backend.example/information/comment?agent=app";
    //资讯二级评论评论列表
    public static final String URL_ZIXUN_DEL_LIST = "https://search.backend.example/information/secondComment?agent=app";
    //资讯一级评论列表
    public static final String URL_ZIXUN_DEL = "https://search.backend.example/information/commentList?agent=app";
    //收藏资讯
    public static final String URL_ZIXUN_DEL_SC = "https://search.backend.example/information/informationCollect?agent=app";
    //收藏资讯
    public static final String URL_COLLECT_NEWS = "https://search.backend.example/user/informationCollect";
    //取消收藏资讯
    public static final String URL_DELECT_NEWS = "https://search.backend.example/user/informationCancel?agent=app";
    //取消所有收藏
    public static final String URL_DETELESC = "https://search.backend.example/user/cancelAll?agent=app";
    /**
     * Sits under the same information path as the comment list, second-level comment and
     * comment-posting endpoints, so a change to that prefix has to be made in all of them at once.
     */
    public static final String URL_ZIXUN_DEL_DELETE = "https://search.backend.example/information/commentDel?agent=app";//删除评论
    /**
     * Uses the same laud action name as URL_DZ but under information instead of seller, so the two
     * are not interchangeable.
     */
    public static final String URL_ZIXUN_DEL_DZ = "https://search.backend.example/information/laud?agent=app";//点赞或者取消点赞
}
