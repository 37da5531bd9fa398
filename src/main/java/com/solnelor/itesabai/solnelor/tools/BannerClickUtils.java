/*
 * Routes a banner click to one handler per content type: setOnClick switches on the integer type
 * and passes the link or id, title and other arguments on. Each handler only writes its type and
 * arguments to the error log under tag "123".
 */
package com.solnelor.itesabai.solnelor.tools;

import android.app.Activity;
import android.util.Log;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class BannerClickUtils {


    /**
     * Type codes that setOnClick matches; 3 has no constant, so a banner with type 3 goes to no
     * handler.
     */
    public static final int KEY_WEB = 1;
    public static final int KEY_GOODS_DETAILS = 2;
    public static final int KEY_ARTICLE = 4;
    public static final int KEY_ACTIVITY = 5;
    public static final int KEY_COUPON = 6;


    /**
     * 参数1: activity
     * 参数2: 类型,
     * <p>
     * "web"  "商品详情"   "图文"   "活动"   "优惠券"
     * 参数3: 链接或对应的id
     * 参数4: title
     * 参数5: bgaLayout
     */
    public static void setOnClick(Activity activity, int type, String id, String title, BGARefreshLayout bgaLayout) {

        // A type that matches no constant falls out of the switch, so nothing happens and no error
        // is raised.
        switch (type) {
            //web
            case KEY_WEB:
                // The id argument is passed on as the URL for the web type.
                nextWebActivity(title,id);
                break;

            //商品详情
            case KEY_GOODS_DETAILS:
                nextGoodsDetailsActivity(activity,id,bgaLayout);
                break;

            //图文
            case KEY_ARTICLE:
                nextArticleDetailsActivity(title,id);
                break;
            //活动
            case KEY_ACTIVITY:
                nextActivityActivity();
                break;

            //优惠券
            case KEY_COUPON:
                nextCouponActivity();
                break;
        }


    }
    private static void nextWebActivity(String title,String url){
        Log.e("123","KEY_WEB::::::"+title+"::::::::"+url);

    }


    private static void nextGoodsDetailsActivity(Activity activity,String goodsId,BGARefreshLayout bgaLayout){
        Log.e("123","KEY_GOODS_DETAILS::::::::::::::"+goodsId);
    }

    private static void nextArticleDetailsActivity(String title,String id){
        Log.e("123","KEY_ARTICLE::::::"+title+"::::::::"+id);

    }

    private static void nextActivityActivity(){

        Log.e("123","KEY_ACTIVITY");

    }

    private static void nextCouponActivity(){
        Log.e("123","KEY_COUPON");
    }
}
