/*
 * Swipe-back screen whose only content is a HomeFragment placed into the act_contents container of
 * the act_detlils layout.
 */
package com.solnelor.itesabai.home.details;

import android.os.Bundle;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.fragmnet.HomeFragment;

public class DetailsActiivtys extends MySwipeBackActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detlils);
        //设置frame填充的布局
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.act_contents, new HomeFragment(),"")
                .commit();

    }
}
