package com.solnelor.itesabai.utils;

import android.app.Activity;
import android.view.View;

import com.loopj.android.http.RequestParams;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.IUpdateUI;

/**
 * The app's own short form of the request library, bound to an activity: the activity's content
 * view stands as the request's anchor, and no loading view is shown.
 */
public class AsyHttpClicenUtil<T> {

    private final Activity mActivity;
    private final Class<T> mBeanClass;
    private final IUpdateUI<T> mUpdateUI;

    public AsyHttpClicenUtil(Activity activity, Class<T> beanClass, IUpdateUI<T> updateUI) {
        mActivity = activity;
        mBeanClass = beanClass;
        mUpdateUI = updateUI;
    }

    public void post(String url, RequestParams params, boolean flag) {
        View anchor = mActivity.findViewById(android.R.id.content);
        AsyHttpClicenUtils.getNewInstance(anchor).asyHttpClicenUtils(mActivity, mBeanClass, anchor, mUpdateUI)
                .post(url, params, flag);
    }
}
