/*
 * Binds EvaluationFragment's RecyclerView and TextView fields from an inflated view and clears
 * them again; the fragment's ButterKnife.inject call leads to inject here, and its
 * ButterKnife.reset call leads to reset.
 */
package com.solnelor.itesabai.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class EvaluationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.home.fragment.EvaluationFragment target, Object source) {
        View view;
        // findRequiredView raises an error quoting the given field text when the layout has no
        // view with this id, so a renamed id shows up as soon as the fragment binds.
        view = finder.findRequiredView(source, R.id.fragment_img_rec, "field 'fragmentImgRec'");
        target.fragmentImgRec = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.fragment_, "field 'fragment'");
        target.fragment = (TextView) view;
    }

    public static void reset(com.solnelor.itesabai.home.fragment.EvaluationFragment target) {
        target.fragmentImgRec = null;
        target.fragment = null;
    }
}
