/*
 * Binds NewSearchActivity's views for ButterKnife. inject looks up each id in source through
 * finder, casts the view and stores it in the matching field of target. For four of the views it
 * also sets a click listener that passes the clicked view to target.onViewClicked. reset sets all
 * eleven fields back to null, so inject must run before any field is read.
 */
package com.solnelor.itesabai.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

@SuppressWarnings("all")
public class NewSearchActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final NewSearchActivity target, Object source) {
    View view;
    // findRequiredView fails rather than return null when the id is missing, and the quoted text
    // names the field, and the method if any, in that error. The cast that follows throws if the
    // layout gives the id a different widget type.
    view = finder.findRequiredView(source, R.id.m_seek_text, "field 'mSeekText'");
    target.mSeekText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_seek_edt, "field 'mSeekEdt' and method 'onViewClicked'");
    target.mSeekEdt = (EditText) view;
    // Every clickable view gets this same forwarding listener, so onViewClicked must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_course_suosu, "field 'actCourseSuosu' and method 'onViewClicked'");
    target.actCourseSuosu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onViewClicked'");
    target.mCancle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_m_searce_rec1, "field 'mMSearceRec1'");
    target.mMSearceRec1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_m_searce_rec2, "field 'mMSearceRec2'");
    target.mMSearceRec2 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_null_image, "field 'mNullImage'");
    target.mNullImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_cancel_history, "field 'mCancelHistory' and method 'onViewClicked'");
    target.mCancelHistory = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_zx_text, "field 'mZxText'");
    target.mZxText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zx_text2, "field 'mZxText2'");
    target.mZxText2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zanwu, "field 'mZanwu'");
    target.mZanwu = (TextView) view;
  }

  /**
   * Only the activity's references are dropped; the click listeners stay set on the views
   * themselves.
   */
  public static void reset(NewSearchActivity target) {
    target.mSeekText = null;
    target.mSeekEdt = null;
    target.actCourseSuosu = null;
    target.mCancle = null;
    target.mMSearceRec1 = null;
    target.mMSearceRec2 = null;
    target.mNullImage = null;
    target.mCancelHistory = null;
    target.mZxText = null;
    target.mZxText2 = null;
    target.mZanwu = null;
  }
}
