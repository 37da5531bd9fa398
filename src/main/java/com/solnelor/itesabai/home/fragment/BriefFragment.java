/*
 * Inflates brief_fragment and puts the "str" argument into brief_text when the fragment's view is
 * created.
 */
package com.solnelor.itesabai.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;

/**
 * Brief tab of the seller details: shows the seller's description, argument "str".
 */
public class BriefFragment extends BaseFragmentActivity {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.brief_fragment, container, false);
        ((TextView) view.findViewById(R.id.brief_text)).setText(getArguments().getString("str"));
        // getArguments() must not be null, or the line above throws; if the key "str" is missing,
        // the text view is just left empty.
        return view;
    }
}
