/*
 * Wires Add_NewActivity's seven view fields to views found by id and routes clicks on zx_fanhui
 * and zx_bianji into its onViewClicked; reset sets every field back to null.
 */
package com.solnelor.itesabai.information;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class Add_NewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.information.Add_NewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.zx_fanhui, "field 'zxFanhui' and method 'onViewClicked'");
        target.zxFanhui = (ImageView) view;
        // The listener passes the clicked view on, so onViewClicked tells the two buttons apart by
        // view id; target is final so the anonymous listener can capture it.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Same forwarding as for zx_fanhui, into the same onViewClicked.
        view = finder.findRequiredView(source, R.id.zx_bianji, "field 'zxBianji' and method 'onViewClicked'");
        target.zxBianji = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // zxBianjiText gets no listener; the activity only reads its text and compares it with
        // R.string.s_bj.
        view = finder.findRequiredView(source, R.id.zx_bianji_text, "field 'zxBianjiText'");
        target.zxBianjiText = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_lin, "field 'mLin'");
        target.mLin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_lin2, "field 'mLin2'");
        target.mLin2 = (LinearLayout) view;
        // Only the grids are found here; which list each one shows is decided by the activity.
        view = finder.findRequiredView(source, R.id.m_zx_add_grid1, "field 'mZxAddGrid1'");
        target.mZxAddGrid1 = (GridView) view;
        view = finder.findRequiredView(source, R.id.m_zx_add_grid2, "field 'mZxAddGrid2'");
        target.mZxAddGrid2 = (GridView) view;
    }

    /**
     * Only the fields are cleared; the click listeners set in inject stay on the views.
     */
    public static void reset(com.solnelor.itesabai.information.Add_NewActivity target) {
        target.zxFanhui = null;
        target.zxBianji = null;
        target.zxBianjiText = null;
        target.mLin = null;
        target.mLin2 = null;
        target.mZxAddGrid1 = null;
        target.mZxAddGrid2 = null;
    }
}
