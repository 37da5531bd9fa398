/*
 * Binds the six header and clause views of AboutActivity's layout into its fields and sends a
 * click on any of them to the single onViewClicked(View), which tells them apart by view id.
 * inject has to run before the activity reads any of these fields. reset nulls the same six fields
 * so the activity stops holding the views.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class AboutActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is missing from the layout, and the description string
   * names the field and method so that failure points at the binding that could not be met. Each
   * listener captures the final target, so every bound view keeps a reference to the activity.
   */
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
    // The cast requires m_lift to be a TextView in the layout, otherwise a ClassCastException is
    // thrown here.
    target.mLift = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    // m_fh is the one view here cast to ImageView; the other five are TextViews.
    target.mFh = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1' and method 'onViewClicked'");
    target.mRight1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_me_clause, "field 'mMeClause' and method 'onViewClicked'");
    target.mMeClause = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(AboutActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mMeClause = null;
  }
}
