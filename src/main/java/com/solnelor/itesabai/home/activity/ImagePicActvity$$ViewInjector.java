/*
 * Binds the image viewer's header views and pager to fields on an ImagePicActvity. Only the m_fh
 * back icon gets a click listener, and that listener calls the activity's no-argument
 * onViewClicked(). The item_banner view is cast to ScaleViewPager for the viewPager field. reset
 * clears the seven fields that inject assigns.
 */
package com.solnelor.itesabai.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.view.scaleimage.ScaleViewPager;

public class ImagePicActvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.home.activity.ImagePicActvity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
    // Unlike the other bindings, m_lift is bound here without a listener, so only m_fh closes the
    // screen.
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          // The clicked view is not passed on because the target method takes no argument.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    target.mRight1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_linss, "field 'mLinss'");
    target.mLinss = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_banner, "field 'viewPager'");
    target.viewPager = (ScaleViewPager) view;
  }

  /**
   * Mirrors inject field for field; keep the two in step when fields change.
   */
  public static void reset(com.solnelor.itesabai.home.activity.ImagePicActvity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mLinss = null;
    target.viewPager = null;
  }
}
