/*
 * Binds the four views of TwoAdapter.ViewHolder from a source view. inject looks up each required
 * view by id through the Finder and casts it to the field's type. reset sets every field back to
 * null, so the holder drops its view references.
 */
package com.solnelor.itesabai.home.apdater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class TwoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TwoAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup carries the field's description, so a missing id can be reported by the field it
    // was meant for.
    view = finder.findRequiredView(source, R.id.m_one_name, "field 'mOneName'");
    target.mOneName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_two_name, "field 'mTwoName'");
    target.mTwoName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_click, "field 'mClick'");
    target.mClick = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_right_angle, "field 'mRightAngle'");
    target.mRightAngle = (TextView) view;
  }

  public static void reset(TwoAdapter.ViewHolder target) {
    target.mOneName = null;
    target.mTwoName = null;
    target.mClick = null;
    target.mRightAngle = null;
  }
}
