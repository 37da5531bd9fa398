/*
 * Binder that ButterKnife uses for CollectFragment. inject finds each view by id in source, casts
 * it into the matching field, and attaches click listeners to mRight, tvAllSelect and tvDelect,
 * all of which forward to the same onViewClicked. reset nulls every field that inject set.
 * CollectFragment calls inject from onCreateView and reset from onDestroyView, so the fields are
 * valid only between those two calls.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class CollectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollectFragment target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = (TextView) view;
    // All three listeners call one handler, which tells the buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Cast straight from the lookup, so the local view is not reassigned here.
    target.tablayout = (TabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the fields only; the click listeners stay attached to the views.
   */
  public static void reset(CollectFragment target) {
    target.textview = null;
    target.mTitle = null;
    target.mRight = null;
    target.tablayout = null;
    target.viewpager = null;
    target.llBottom = null;
    target.tvAllSelect = null;
    target.tvDelect = null;
  }
}
