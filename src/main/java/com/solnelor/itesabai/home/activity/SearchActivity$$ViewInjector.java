/*
 * Binds the views of SearchActivity's layout to its fields and routes three of them to its single
 * click handler. inject looks up each id in source through the finder, casts the view to the
 * field's declared type and stores it on target. The cancel text, the history-clear row and the
 * category text also get a listener that forwards the click to target.onViewClicked, which tells
 * them apart by id. reset sets the same eleven fields back to null.
 */
package com.solnelor.itesabai.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.tools.SingleTagView;

public class SearchActivity$$ViewInjector {
    /**
     * Each description names the field and, where one is bound, the method, so a missing id fails
     * with a message that says which binding broke.
     */
    public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
        // The casts assume the layout's widget types match the fields; a different type throws
        // ClassCastException at bind time.
        View view;
        view = finder.findRequiredView(source, R.id.act_course_suosu, "field 'actCourseSuosu'");
        target.actCourseSuosu = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onViewClicked'");
        target.mCancle = (TextView) view;
        // The clicked view itself is passed on, because onViewClicked branches on its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_hot_grid, "field 'mHotGrid'");
        target.mHotGrid = (SingleTagView) view;
        view = finder.findRequiredView(source, R.id.m_history_grid, "field 'mHistoryGrid'");
        target.mHistoryGrid = (SingleTagView) view;
        view = finder.findRequiredView(source, R.id.m_null_image, "field 'mNullImage'");
        target.mNullImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_cancel_history, "field 'mCancelHistory' and method 'onViewClicked'");
        target.mCancelHistory = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
        target.mParentView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_seek_edt, "field 'mSeekEdt'");
        target.mSeekEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.mList = (ListView) view;
        view = finder.findRequiredView(source, R.id.m_is_gone, "field 'mIsGone'");
        target.mIsGone = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_seek_text, "field 'mSeekText' and method 'onViewClicked'");
        target.mSeekText = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared; the click listeners set by inject stay on the views.
     */
    public static void reset(SearchActivity target) {
        target.actCourseSuosu = null;
        target.mCancle = null;
        target.mHotGrid = null;
        target.mHistoryGrid = null;
        target.mNullImage = null;
        target.mCancelHistory = null;
        target.mParentView = null;
        target.mSeekEdt = null;
        target.mList = null;
        target.mIsGone = null;
        target.mSeekText = null;
    }
}
