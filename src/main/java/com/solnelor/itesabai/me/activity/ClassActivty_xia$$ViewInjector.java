/*
 * Binds the views of a ClassActivty_xia, which uses the same act_class layout as ClassActivty and
 * so the same ids. Each required view is found by id, cast to the field's type and stored on the
 * target. All bound views except actClassText forward clicks to onViewClicked. reset nulls the
 * seven fields again.
 */
package com.solnelor.itesabai.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class ClassActivty_xia$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ClassActivty_xia target, Object source) {
        View view;
        // When the id is absent, the finder throws with this description. A view of another type
        // fails at the cast that follows.
        view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
        target.mLift = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Every listener in this method calls the same handler, which separates the views only by
        // getId().
        view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
        target.mFh = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1' and method 'onViewClicked'");
        target.mRight1 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
        target.mRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.act_class_res, "field 'actClassRes' and method 'onViewClicked'");
        target.actClassRes = (RecyclerView) view;
        // Covers the RecyclerView as a whole. A tap on a row is handled instead by the row
        // listener the adapter installs.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Bound without a listener. The activity passes it to the HTTP helper that loads the list.
        view = finder.findRequiredView(source, R.id.act_class_text, "field 'actClassText'");
        target.actClassText = (TextView) view;
    }

    /**
     * Only drops the references. The listeners set by inject remain attached to the views.
     */
    public static void reset(ClassActivty_xia target) {
        target.mLift = null;
        target.mFh = null;
        target.mTitle = null;
        target.mRight1 = null;
        target.mRight = null;
        target.actClassRes = null;
        target.actClassText = null;
    }
}
