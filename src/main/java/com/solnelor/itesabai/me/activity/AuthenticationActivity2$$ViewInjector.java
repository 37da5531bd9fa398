/*
 * Binds the profile screen's views into the fields of an AuthenticationActivity2 and wires its
 * taps. inject looks up each view by resource id, casts it to the field's declared type and stores
 * it, and for ten of the seventeen views it also installs a listener that forwards the tap to the
 * activity's single onViewClicked handler. reset clears all seventeen fields again. inject must
 * run against a source that already holds the inflated layout, and reset undoes exactly what
 * inject set.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.view.CircleImageView;

public class AuthenticationActivity2$$ViewInjector {
  /**
   * Walks the ids in a fixed order, one required lookup per field. The fields are package-private
   * on the activity, which is why this class, in the same package, can assign them directly. A
   * view whose real class differs from the field type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.me.activity.AuthenticationActivity2 target, Object source) {
    View view;
    // With ButterKnife's findRequiredView, the description string is only used to build the error
    // message thrown when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    // Each listener holds the final target captured by this method and passes the clicked view
    // through unchanged, so onViewClicked tells the views apart by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Fields bound without a listener, like this one, are only read or updated by the activity and
    // never receive taps.
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    target.mRight1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_img_icon, "field 'mImgIcon' and method 'onViewClicked'");
    target.mImgIcon = (CircleImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth_touxiang, "field 'actAuthTouxiang' and method 'onViewClicked'");
    target.actAuthTouxiang = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // actAuthNames shows the value, while the actAuthName row around it is the tap target, and the
    // sex and birthday pairs repeat this pattern.
    target.actAuthNames = (TextView) finder.findRequiredView(source, R.id.act_auth_names, "field 'actAuthNames'");
    view = finder.findRequiredView(source, R.id.act_auth_name, "field 'actAuthName' and method 'onViewClicked'");
    target.actAuthName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth_sexs, "field 'actAuthSexs' and method 'onViewClicked'");
    target.actAuthSexs = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth_sex, "field 'actAuthSex' and method 'onViewClicked'");
    target.actAuthSex = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth_birthdays, "field 'actAuthBirthdays' and method 'onViewClicked'");
    target.actAuthBirthdays = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth_birthday, "field 'actAuthBirthday' and method 'onViewClicked'");
    target.actAuthBirthday = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_auth_button, "field 'actAuthButton' and method 'onViewClicked'");
    target.actAuthButton = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie' and method 'onViewClicked'");
    target.mLie = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These last two views carry no listener and serve as the anchor views passed to the upload
    // and submit requests.
    target.actAuthText = (TextView) finder.findRequiredView(source, R.id.act_auth_text, "field 'actAuthText'");
    view = finder.findRequiredView(source, R.id.act_auth_text1, "field 'actAuthText1'");
    target.actAuthText1 = (TextView) view;
  }

  /**
   * Nulls every field inject set, in the same order, so the activity keeps no view references
   * after unbinding; the click listeners stay on the views themselves.
   */
  public static void reset(com.solnelor.itesabai.me.activity.AuthenticationActivity2 target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mImgIcon = null;
    target.actAuthTouxiang = null;
    target.actAuthNames = null;
    target.actAuthName = null;
    target.actAuthSexs = null;
    target.actAuthSex = null;
    target.actAuthBirthdays = null;
    target.actAuthBirthday = null;
    target.actAuthButton = null;
    target.mLie = null;
    target.actAuthText = null;
    target.actAuthText1 = null;
  }
}
