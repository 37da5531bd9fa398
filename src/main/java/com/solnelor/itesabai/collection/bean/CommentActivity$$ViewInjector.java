/*
 * Binds each view of the comment screen's layout to its field on a CommentActivity and routes
 * clicks on three of them to the activity's onViewClicked(View). inject looks every view up by id
 * through the ButterKnife finder and casts it to the field's declared type. It has to run before
 * the activity touches any of these fields. reset sets the same twelve fields back to null, which
 * detaches the activity from its views. The description string passed with each lookup names the
 * field, and the method when one is bound, so a missing view can be reported.
 */
package com.solnelor.itesabai.collection.bean;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class CommentActivity$$ViewInjector {
  /**
   * Uses one local view per lookup and reuses it. Only m_lift, m_fh and tv_sure get listeners; the
   * other nine views are assigned to fields and nothing more.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.collection.bean.CommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = (TextView) view;
    // Each listener passes the clicked view on, so onViewClicked can tell the three buttons apart
    // by view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
    target.textview1 = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, one for one; a field added to inject must also
   * be cleared here.
   */
  public static void reset(com.solnelor.itesabai.collection.bean.CommentActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mImg = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mLinss = null;
    target.etContent = null;
    target.gridview = null;
    target.tvSure = null;
    target.textview = null;
    target.textview1 = null;
  }
}
