/*
 * Binds the eight annotated view fields of InformationFragment to the views found by id in a
 * source, and clears them again. inject looks up each required view, casts it to the field's
 * declared type and stores it on the target. It also attaches click listeners to two of the views,
 * and both forward to the same onViewClicked handler. reset undoes the binding so the fragment
 * stops holding its views.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.youth.banner.Banner;

public class InformationFragment$$ViewInjector {
    /**
     * The description string passed with each lookup names the field, and any bound method, for
     * the error raised when that id is absent from the source layout.
     */
    public static void inject(ButterKnife.Finder finder, final InformationFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_home_jia, "field 'mHomeJia'");
        target.mHomeJia = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_baaner, "field 'mHomeBanner'");
        target.mHomeBanner = (Banner) view;
        view = finder.findRequiredView(source, R.id.m_home_suosu, "field 'mHomeSuosu' and method 'onViewClicked'");
        target.mHomeSuosu = (LinearLayout) view;
        // Both the search row and the add row share one handler, which tells them apart by the id
        // of the clicked view.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                            ) {
                        target.onViewClicked(p0);
                    }
                }
                );
        target.mHomeYuyan = (LinearLayout) finder.findRequiredView(source, R.id.m_home_yuyan, "field 'mHomeYuyan'");
        view = finder.findRequiredView(source, R.id.m_tab, "field 'mTab'");
        target.mTab = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.m_jia, "field 'mJia' and method 'onViewClicked'");
        target.mJia = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                            ) {
                        target.onViewClicked(p0);
                    }
                }
                );
        target.mPager = (ViewPager) finder.findRequiredView(source, R.id.m_pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.m_home_text, "field 'mHomeText'");
        target.mHomeText = (LinearLayout) view;
    }

    /**
     * Sets every field that inject assigned back to null, so this must run after the fragment's
     * view is torn down.
     */
    public static void reset(InformationFragment target) {
        target.mHomeJia = null;
        target.mHomeBanner = null;
        target.mHomeSuosu = null;
        target.mHomeYuyan = null;
        target.mTab = null;
        target.mJia = null;
        target.mPager = null;
        target.mHomeText = null;
    }
}
