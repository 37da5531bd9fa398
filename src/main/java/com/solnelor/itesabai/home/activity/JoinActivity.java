/*
 * Shows the act_join layout named by AhView and adds nothing to MySwipeBackActivity's onCreate.
 */
package com.solnelor.itesabai.home.activity;

import android.os.Bundle;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;

@AhView(R.layout.act_join)
public class JoinActivity extends MySwipeBackActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
