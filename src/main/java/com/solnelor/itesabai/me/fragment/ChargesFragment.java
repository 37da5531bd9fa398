/*
 * Inflates the charges layout without attaching it to the container, binds annotated view fields
 * to it, and returns it as this screen's view.
 */
package com.solnelor.itesabai.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;

public class ChargesFragment extends BaseFragmentActivity {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_fragment_charges,container,false);
        ButterKnife.inject(this,view);
        return view;
    }
}
