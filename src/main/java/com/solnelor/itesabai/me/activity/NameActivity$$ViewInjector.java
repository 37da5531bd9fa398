/*
 * Binds the views of NameActivity's layout to its fields and sends clicks on the back icon,
 * mRight1 and mRight to the activity's single onViewClicked handler. inject looks up each view by
 * id in source, casts it to the field's type and stores it on target; reset later sets the same
 * seven fields back to null. Each lookup uses findRequiredView, so a layout that lacks any of
 * these ids makes injection fail, with the quoted text naming the field or method involved.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class NameActivity$$ViewInjector {
  /**
   * Fields are filled in a fixed order. Each click listener captures the final target and passes
   * the clicked view through unchanged, so onViewClicked tells the buttons apart by view.getId().
   */
  public static void inject(ButterKnife.Finder finder, final NameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    // One anonymous listener is created per clickable view; all three call the same method.
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1' and method 'onViewClicked'");
    target.mRight1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth3_edit, "field 'actAuth3Edit'");
    target.actAuth3Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mLie = (LinearLayout) view;
  }
  /**
   * Clears every field that inject set, so the activity no longer holds its views after unbinding.
   */
  public static void reset(NameActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.actAuth3Edit = null;
    target.mLie = null;
  }
}
