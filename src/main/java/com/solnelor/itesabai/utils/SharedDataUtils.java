/*
 * Keeps two app-wide values in the private preferences file shared_data: a first-launch flag under
 * key app and a storage base URL under key qiniu. Each call reopens the file with
 * getSharedPreferences, and setters write with commit(), which writes synchronously, so a getter
 * called afterwards sees the new value.
 */
package com.solnelor.itesabai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedDataUtils {
    public static final String SHARED_PREFERENCES = "shared_data";

    public static final String ISFIRSTAPP = "app";
    public static final String QINIU = "qiniu";

    public static void setIsFirstApp(Context mContext, boolean isFirstApp) {
        //获取preference文件（如果没有则创建）
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        //获取Editor对象
        SharedPreferences.Editor editor = preferences.edit();
        //存储数据
        editor.putBoolean(ISFIRSTAPP, isFirstApp);
        //提交数据
        editor.commit();
    }

    /**
     * Returns true until setIsFirstApp has stored a value, so a fresh install reads as a first
     * launch.
     */
    public static boolean getIsFirstApp(Context mContext) {
        //获取preference文件
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        //获取数据
        return preferences.getBoolean(ISFIRSTAPP, true);
    }

    public static void setQiniu(Context mContext, String url) {
        //获取preference文件（如果没有则创建）
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        //获取Editor对象
        SharedPreferences.Editor editor = preferences.edit();
        //存储数据
        editor.putString(QINIU, url);
        //提交数据
        editor.commit();
    }

    /**
     * Falls back to a fixed base URL when setQiniu has never been called.
     */
    public static String getQiniu(Context mContext) {
        //获取preference文件
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        //获取数据
        String value = "http://storage.example/";
        return preferences.getString(QINIU, value);
    }
}
