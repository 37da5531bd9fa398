/*
 * Binds the views of a ChargesActivity. Each required view is looked up by id in the given source,
 * cast to the field's declared type and stored on the target. The back icon and the right-hand
 * text also get click listeners that forward to the activity's single onViewClicked handler. reset
 * clears the same seven fields again.
 */
package com.solnelor.itesabai.me.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class ChargesActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChargesActivity target, Object source) {
        View view;
        // The string only names the field and handler in the error raised when the id is not
        // found. A view of the wrong class fails at the cast on the next line instead.
        view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
        target.mLift = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
        target.mFh = (ImageView) view;
        // Both listeners call the same handler, which tells the two views apart by getId(), so
        // these ids must match its switch cases.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
        target.mRight1 = (TextView) view;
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
        view = finder.findRequiredView(source, R.id.m_shoufei_web, "field 'mShoufeiWeb'");
        target.mShoufeiWeb = (WebView) view;
        view = finder.findRequiredView(source, R.id.m_shoufei_text, "field 'mShoufeiText'");
        target.mShoufeiText = (TextView) view;
    }

    /**
     * Drops every reference set by inject. It does not detach the click listeners from the views.
     */
    public static void reset(ChargesActivity target) {
        target.mLift = null;
        target.mFh = null;
        target.mTitle = null;
        target.mRight1 = null;
        target.mRight = null;
        target.mShoufeiWeb = null;
        target.mShoufeiText = null;
    }
}
