/*
 * Binds the thirteen views of BlacklistActivity's layout into that activity's fields: the header
 * row, the list, the select-all and delete bar, and the text views. Only m_fh gets a click
 * listener, and it calls the no-argument onViewClicked. reset nulls the same thirteen fields, and
 * inject must run before the activity reads any of them.
 */
package com.solnelor.itesabai.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class BlacklistActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BlacklistActivity target, Object source) {
    View view;
    // Views bound without a method get a description naming only the field, which is used in the
    // failure message if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The clicked view p0 is dropped because the target method takes no arguments.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    target.mRight1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_blacklist_rec, "field 'mBlacklistRec'");
    // The cast requires m_blacklist_rec to be a RecyclerView in the layout, otherwise a
    // ClassCastException is thrown here.
    target.mBlacklistRec = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_collection_quan, "field 'mCollectionQuan'");
    target.mCollectionQuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_collection_qu, "field 'mCollectionQu'");
    target.mCollectionQu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_collection_lin, "field 'mCollectionLin'");
    target.mCollectionLin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_black_text, "field 'mBlackText'");
    target.mBlackText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_linss, "field 'mLinss'");
    target.mLinss = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_blacklist_text, "field 'mBlacklistText'");
    target.mBlacklistText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_black_text1, "field 'mBlackText1'");
    target.mBlackText1 = (TextView) view;
  }

  /**
   * Only references to views are cleared; the click listener on m_fh is left in place.
   */
  public static void reset(BlacklistActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mBlacklistRec = null;
    target.mCollectionQuan = null;
    target.mCollectionQu = null;
    target.mCollectionLin = null;
    target.mBlackText = null;
    target.mLinss = null;
    target.mBlacklistText = null;
    target.mBlackText1 = null;
  }
}
