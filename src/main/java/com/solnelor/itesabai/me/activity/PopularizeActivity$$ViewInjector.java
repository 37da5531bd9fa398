/*
 * Binds the views of PopularizeActivity's form layout to its fields and sends clicks on thirteen
 * of them to the activity's single onViewClicked handler. inject looks up each view by id in
 * source with findRequiredView, casts it to the field's type, stores it on target and, for the
 * clickable ones, attaches a listener that passes the clicked view through. reset sets the same
 * fourteen fields back to null. A layout missing any of these ids makes injection fail, with the
 * quoted text naming the field or method.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class PopularizeActivity$$ViewInjector {
  /**
   * Views are bound in the order the fields are declared. Every listener captures the final target
   * and calls the same method, so the activity can only tell the views apart by view.getId().
   */
  public static void inject(ButterKnife.Finder finder, final PopularizeActivity target, Object source) {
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
    // The four edit fields (name, phone, address and description) each get a click listener too;
    // the activity has no case for them, so their taps have no effect beyond focusing the field.
    view = finder.findRequiredView(source, R.id.m_pop_name, "field 'mPopName' and method 'onViewClicked'");
    target.mPopName = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pop_phone, "field 'mPopPhone' and method 'onViewClicked'");
    target.mPopPhone = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pop_dianzhi, "field 'mPopDianzhi' and method 'onViewClicked'");
    target.mPopDianzhi = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The category label and the image below both forward clicks, but the activity acts only on
    // the m_pop_fenlei container, so tapping the label or image alone opens nothing.
    view = finder.findRequiredView(source, R.id.m_pop_fenlei_name, "field 'mPopFenleiName' and method 'onViewClicked'");
    target.mPopFenleiName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pop_img, "field 'mPopImg' and method 'onViewClicked'");
    target.mPopImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This container is the one clickable view whose id the activity handles to open the category
    // screen.
    view = finder.findRequiredView(source, R.id.m_pop_fenlei, "field 'mPopFenlei' and method 'onViewClicked'");
    target.mPopFenlei = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pop_edit, "field 'mPopEdit' and method 'onViewClicked'");
    target.mPopEdit = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The submit button's click leads to the activity's field checks and, if they pass, to the
    // server request.
    view = finder.findRequiredView(source, R.id.m_pop_button, "field 'mPopButton' and method 'onViewClicked'");
    target.mPopButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mPopText is bound without a click listener; the activity passes it to the HTTP helper when
    // posting the form.
    view = finder.findRequiredView(source, R.id.m_pop_text, "field 'mPopText'");
    target.mPopText = (TextView) view;
  }
  /**
   * Clears all fields that inject set, so the activity no longer holds its views after unbinding.
   */
  public static void reset(PopularizeActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mPopName = null;
    target.mPopPhone = null;
    target.mPopDianzhi = null;
    target.mPopFenleiName = null;
    target.mPopImg = null;
    target.mPopFenlei = null;
    target.mPopEdit = null;
    target.mPopButton = null;
    target.mPopText = null;
  }
}
