/*
 * Fills the fragment's recyclerview and textview fields from views found by id through the
 * ButterKnife finder, and fails if either is absent. Reset nulls both fields so the fragment no
 * longer holds views that have been torn down.
 */
package com.solnelor.itesabai.collection.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class CollectBusinessFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollectBusinessFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = (TextView) view;
  }

  public static void reset(CollectBusinessFragment target) {
    target.recyclerview = null;
    target.textview = null;
  }
}
