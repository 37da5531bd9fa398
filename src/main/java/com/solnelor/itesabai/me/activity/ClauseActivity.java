/*
 * Shows the terms screen; its layout comes from the AhView annotation. onCreate sets the title and
 * shows the back arrow.
 */
package com.solnelor.itesabai.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;

/**
 * Terms of use, shown as static text under the title bar.
 */
@AhView(R.layout.act_clause)
public class ClauseActivity extends MySwipeBackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.m_title)).setText(R.string.scr_clause);
        ImageView mFh = (ImageView) findViewById(R.id.m_fh);
        mFh.setVisibility(View.VISIBLE);
        // Tapping the arrow finishes the activity, which returns to the screen that opened it.
        mFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
