/*
 * Binds the views of OpinionActivity's feedback layout to its fields and sends clicks on seven of
 * them to the activity's single onViewClicked handler. inject finds each view by id in source,
 * casts it to the field's type, stores it on target and, for clickable ones, attaches a listener
 * that passes the view through. reset nulls all eight fields again. Lookups use findRequiredView,
 * so a layout missing one of these ids makes injection fail with the quoted description.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class OpinionActivity$$ViewInjector {
  /**
   * The order of lookups follows the declared fields. Because every listener calls the same
   * method, the activity must switch on view.getId() to decide what a click means.
   */
  public static void inject(ButterKnife.Finder finder, final OpinionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
    // The edit field also gets a click listener, so taps on it reach onViewClicked, where they
    // match no case and are ignored.
    view = finder.findRequiredView(source, R.id.m_yi_edit, "field 'mYiEdit' and method 'onViewClicked'");
    target.mYiEdit = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_yi_button, "field 'mYiButton' and method 'onViewClicked'");
    target.mYiButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mYiTxet is bound without a listener; the activity hands it to the HTTP helper when sending
    // feedback.
    view = finder.findRequiredView(source, R.id.m_yi_txet, "field 'mYiTxet'");
    target.mYiTxet = (TextView) view;
  }
  /**
   * Nulls every field set by inject so the views are no longer held after unbinding.
   */
  public static void reset(OpinionActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mYiEdit = null;
    target.mYiButton = null;
    target.mYiTxet = null;
  }
}
