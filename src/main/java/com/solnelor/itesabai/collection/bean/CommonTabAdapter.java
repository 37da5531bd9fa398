/*
 * Serves a FragmentPagerAdapter from a fixed fragment list and a parallel array of tab titles, so
 * position n gives fragment n and title n.
 */
package com.solnelor.itesabai.collection.bean;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with one tab title each.
 */
public class CommonTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    /**
     * The context is not stored. titles needs at least as many entries as fragments, because
     * getPageTitle indexes it by page position.
     */
    public CommonTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list; the length of the title array is never
        // checked.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
