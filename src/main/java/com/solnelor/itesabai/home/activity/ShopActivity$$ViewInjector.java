/*
 * Binds fourteen views of the shop screen to fields of a ShopActivity and routes eleven of them to
 * its onViewClicked handler. inject looks each id up through the ButterKnife finder and casts the
 * view to the field's type. For the clickable views it also attaches a listener that forwards the
 * tapped view. reset nulls the same fields so the activity stops holding those views.
 */
package com.solnelor.itesabai.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * A static helper with no state; both methods act only on the target passed in.
 */
public class ShopActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed order against source. findRequiredView fails if an id is missing,
   * and the quoted text names the field and method for that error, so every id below must exist in
   * the layout that source holds.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.home.activity.ShopActivity target, Object source) {
    // One local is reused for every lookup; each value is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    // The cast throws ClassCastException if the layout declares this id with a view type other
    // than ImageView.
    target.mTitleReturn = (ImageView) view;
    // Every listener here calls the same onViewClicked, which tells the views apart by id, so
    // adding a clickable view needs a matching case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // p0 is the tapped view itself, passed on unchanged.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle' and method 'onViewClicked'");
    target.mTitleTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon' and method 'onViewClicked'");
    target.mSeekIcon = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_fenlei, "field 'brandFenlei' and method 'onViewClicked'");
    target.brandFenlei = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price_pic, "field 'pricePic' and method 'onViewClicked'");
    target.pricePic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_jiage, "field 'brandJiage' and method 'onViewClicked'");
    target.brandJiage = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xiaoshou_pic, "field 'xiaoshouPic' and method 'onViewClicked'");
    target.xiaoshouPic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_xiaoshou, "field 'brandXiaoshou' and method 'onViewClicked'");
    target.brandXiaoshou = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lins, "field 'mLins' and method 'onViewClicked'");
    target.mLins = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_rec, "field 'brandRec' and method 'onViewClicked'");
    // The list view also gets a click listener, but its case in onViewClicked does nothing.
    target.brandRec = (RecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title_lins, "field 'mTitleLins' and method 'onViewClicked'");
    target.mTitleLins = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The last three views are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.m_shop_pic, "field 'mShopPic'");
    target.mShopPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_brand_spring, "field 'mBrandSpring'");
    target.mBrandSpring = (SpringView) view;
    view = finder.findRequiredView(source, R.id.brand_text, "field 'brandText'");
    target.brandText = (TextView) view;
  }

  /**
   * Clears every field that inject set, in the same order; after this the activity must not touch
   * these views until inject runs again.
   */
  public static void reset(com.solnelor.itesabai.home.activity.ShopActivity target) {
    target.mTitleReturn = null;
    target.mTitleTitle = null;
    target.mSeekIcon = null;
    target.brandFenlei = null;
    target.pricePic = null;
    target.brandJiage = null;
    target.xiaoshouPic = null;
    target.brandXiaoshou = null;
    target.mLins = null;
    target.brandRec = null;
    target.mTitleLins = null;
    target.mShopPic = null;
    target.mBrandSpring = null;
    target.brandText = null;
  }
}
