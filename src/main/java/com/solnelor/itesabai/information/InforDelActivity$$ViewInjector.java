/*
 * Binds the views of InforDelActivity's layout to its fields and connects its click handlers,
 * using ButterKnife. inject looks up each view by id in source through the finder, casts it to the
 * field's type and stores it on target. For twelve of those views it also sets a click listener
 * that passes the clicked view to target.onViewClicked, which then picks an action by view id.
 * reset clears all 25 fields that inject fills, so inject has to run again before the activity's
 * code reads them.
 */
package com.solnelor.itesabai.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class InforDelActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from source, so every view listed here must exist
   * in the layout. The quoted string only names the field and method for that error message. A
   * view of a different class than its field makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final InforDelActivity target, Object source) {
    View view;
    // The one local view is reused for each lookup. It is only kept in a variable when a listener
    // is attached to it afterwards or the line pairs the lookup with a cast.
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_texs, "field 'mTexs'");
    target.mTexs = (TextView) view;
    // Id m_texss fills mTexs2, as the description string records.
    view = finder.findRequiredView(source, R.id.m_texss, "field 'mTexs2'");
    target.mTexs2 = (TextView) view;
    // First of the clickable views. The listener's captured target is final, so each click calls
    // onViewClicked with the tapped view, and that method tells the views apart by getId.
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are cast straight from the lookup.
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_img, "field 'mImg' and method 'onViewClicked'");
    target.mImg = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRight1 = (TextView) finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // Id ll_veido fills llVedio. The activity later uses this layout as the parent for a second
    // web view.
    view = finder.findRequiredView(source, R.id.ll_veido, "field 'llVedio'");
    target.llVedio = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_del_web, "field 'mDelWeb'");
    target.mDelWeb = (WebView) view;
    view = finder.findRequiredView(source, R.id.m_del_zx_zan, "field 'mDelZxZan' and method 'onViewClicked'");
    target.mDelZxZan = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_del_zx_wx, "field 'mDelZxWx' and method 'onViewClicked'");
    target.mDelZxWx = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_del_zx_wxq, "field 'mDelZxWxq' and method 'onViewClicked'");
    target.mDelZxWxq = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_del_zx_fks, "field 'mDelZxFks' and method 'onViewClicked'");
    target.mDelZxFks = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDelZxNum = (TextView) finder.findRequiredView(source, R.id.m_del_zx_num, "field 'mDelZxNum'");
    view = finder.findRequiredView(source, R.id.m_zx_del_rec, "field 'mZxDelRec'");
    target.mZxDelRec = (RecyclerView) view;
    // The edit box is wired to the same shared handler as the buttons, so taps on it also reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.item_chat_edit, "field 'itemChatEdit' and method 'onViewClicked'");
    target.itemChatEdit = (EditText) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_chat_shousuo, "field 'itemChatShousuo' and method 'onViewClicked'");
    target.itemChatShousuo = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_chat_fasong, "field 'itemChatFasong' and method 'onViewClicked'");
    target.itemChatFasong = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemChatLin and mLin2 are looked up but get no listener. mLin2 is only shown or hidden by
    // the activity.
    target.itemChatLin = (LinearLayout) finder.findRequiredView(source, R.id.item_chat_lin, "field 'itemChatLin'");
    view = finder.findRequiredView(source, R.id.m_linss, "field 'mLinss'");
    target.mLinss = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_lin_zan, "field 'mLinZan' and method 'onViewClicked'");
    target.mLinZan = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_sc, "field 'mLinSc' and method 'onViewClicked'");
    target.mLinSc = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_fx, "field 'mLinFx' and method 'onViewClicked'");
    target.mLinFx = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLin2 = (LinearLayout) finder.findRequiredView(source, R.id.m_lin_2, "field 'mLin2'");
  }

  /**
   * Sets every injected field to null so the target stops holding its views. The listeners set by
   * inject stay on the views themselves.
   */
  public static void reset(InforDelActivity target) {
    target.mLift = null;
    target.mTexs = null;
    target.mTexs2 = null;
    target.mFh = null;
    target.mTitle = null;
    target.mImg = null;
    target.mRight1 = null;
    target.mRight = null;
    target.llVedio = null;
    target.mDelWeb = null;
    target.mDelZxZan = null;
    target.mDelZxWx = null;
    target.mDelZxWxq = null;
    target.mDelZxFks = null;
    target.mDelZxNum = null;
    target.mZxDelRec = null;
    target.itemChatEdit = null;
    target.itemChatShousuo = null;
    target.itemChatFasong = null;
    target.itemChatLin = null;
    target.mLinss = null;
    target.mLinZan = null;
    target.mLinSc = null;
    target.mLinFx = null;
    target.mLin2 = null;
  }
}
