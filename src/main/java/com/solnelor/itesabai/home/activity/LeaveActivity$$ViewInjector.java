/*
 * Binds the leave-a-message form's views to fields on a LeaveActivity. Clicks on the m_fh back
 * icon and the m_pop_button send button both go to onViewClicked(View), which tells them apart by
 * id. The three inputs are cast to EditText, the button to Button and m_pop_text to TextView.
 * reset nulls the ten fields that inject assigns, in the same order. inject must run before the
 * activity reads any of these fields.
 */
package com.solnelor.itesabai.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class LeaveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.home.activity.LeaveActivity target, Object source) {
    View view;
    // m_lift is only assigned; it gets no listener, unlike in the comment screen's injector.
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    target.mRight1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_pop_name, "field 'mPopName'");
    target.mPopName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_pop_phone, "field 'mPopPhone'");
    target.mPopPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_pop_edit, "field 'mPopEdit'");
    target.mPopEdit = (EditText) view;
    // Both listeners forward the clicked view so the shared handler can switch on its id.
    view = finder.findRequiredView(source, R.id.m_pop_button, "field 'mPopButton' and method 'onViewClicked'");
    target.mPopButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pop_text, "field 'mPopText'");
    target.mPopText = (TextView) view;
  }

  /**
   * Clears each injected field, leaving no view references behind on the activity.
   */
  public static void reset(com.solnelor.itesabai.home.activity.LeaveActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mPopName = null;
    target.mPopPhone = null;
    target.mPopEdit = null;
    target.mPopButton = null;
    target.mPopText = null;
  }
}
