/*
 * Binds the views of a SetActivity to its fields and sends their clicks to one handler. inject
 * looks up each view by id in source through the finder, casts it to the field's declared type and
 * stores it on target. Twelve of the thirteen views also get a listener that forwards every click
 * to target.onViewClicked; mRushSize is only stored. reset sets the same thirteen fields back to
 * null, so it is the counterpart of inject.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class SetActivity$$ViewInjector {
  /**
   * Each lookup is required: if an id is missing from source, ButterKnife fails with an error that
   * quotes the description string, instead of leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final SetActivity target, Object source) {
    // One local variable is reused for every lookup. The cast on the next line throws
    // ClassCastException if the layout holds a view of a different type under this id.
    View view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = (TextView) view;
    // The anonymous listener reads target later, on each click, which is why the parameter is
    // declared final.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the rows apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1' and method 'onViewClicked'");
    target.mRight1 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_name, "field 'mSetName' and method 'onViewClicked'");
    target.mSetName = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_yuyan, "field 'mSetYuyan' and method 'onViewClicked'");
    target.mSetYuyan = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_hei, "field 'mSetHei' and method 'onViewClicked'");
    target.mSetHei = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_jc, "field 'mSetJc' and method 'onViewClicked'");
    target.mSetJc = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_set_qc, "field 'meSetQc' and method 'onViewClicked'");
    target.meSetQc = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_set_xg, "field 'meSetXg' and method 'onViewClicked'");
    target.meSetXg = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_set_button, "field 'meSetButton' and method 'onViewClicked'");
    target.meSetButton = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup gets no listener, only the field assignment, so a click on the cache-size text
    // is not forwarded.
    target.mRushSize = (TextView) finder.findRequiredView(source, R.id.m_rush_size, "field 'mRushSize'");
  }

  /**
   * After this runs, target no longer holds any of the views, and any use of these fields before
   * the next inject hits null.
   */
  public static void reset(SetActivity target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mSetName = null;
    target.mSetYuyan = null;
    target.mSetHei = null;
    target.mSetJc = null;
    target.meSetQc = null;
    target.meSetXg = null;
    target.meSetButton = null;
    target.mRushSize = null;
  }
}
