/*
 * Binds WebActivity's view fields to the views found by id in source, and clears them again.
 * inject looks up each required view through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. It also wires a tap on mFh to target.onViewClicked.
 * reset sets the same eight fields back to null, dropping the references inject stored.
 */
package com.solnelor.itesabai.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.information.WebActivity target, Object source) {
    View view;
    // The description string is only used in the Finder's failure message when the id is missing
    // from source. Each cast assumes the layout declares that view type.
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    // The listener captures target, so a tap on mFh calls onViewClicked on the activity being
    // injected, whichever view was passed in.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    target.mRight1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_linss, "field 'mLinss'");
    target.mLinss = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_web, "field 'mWeb'");
    target.mWeb = (WebView) view;
  }

  public static void reset(com.solnelor.itesabai.information.WebActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mImg = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mLinss = null;
    target.mWeb = null;
  }
}
