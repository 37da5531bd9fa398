/*
 * View binding for TabFragment: inject finds the three required views by id in source and casts
 * them into the fragment's fields, and reset sets those fields back to null.
 */
package com.solnelor.itesabai.information.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class TabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TabFragment target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is not found in source.
    view = finder.findRequiredView(source, R.id.brand_rec, "field 'brandRec'");
    target.brandRec = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.brand_text, "field 'brandText'");
    target.brandText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_lin, "field 'mLin'");
    target.mLin = (RelativeLayout) view;
  }

  public static void reset(TabFragment target) {
    target.brandRec = null;
    target.brandText = null;
    target.mLin = null;
  }
}
