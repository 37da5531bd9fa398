/*
 * Shows the about screen. onCreate sets the title text and shows the back icon, and one click
 * handler routes the header and clause taps by view id. initView reads mTitle and mFh right after
 * super.onCreate, so those views must already be bound when super.onCreate returns.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;

/**
 * 关于我们
 */
@AhView(R.layout.act_me_gy)
public class AboutActivity extends MySwipeBackActivity {


    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_me_clause)
    TextView mMeClause;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because initView dereferences mTitle and mFh, which stay
        // null until bound.
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.women);
        mFh.setVisibility(View.VISIBLE);
    }

    /**
     * Six ids are routed here, but only two change anything: m_fh closes the screen and
     * m_me_clause opens ClauseActivity. The other four ids leave the screen as it is.
     */
    @OnClick({R.id.m_lift, R.id.m_title, R.id.m_fh, R.id.m_right, R.id.m_right1,R.id.m_me_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_lift:

                break;
            case R.id.m_title:
                break;
            case R.id.m_fh:
                // Closes this screen and returns to whatever started it.
                finish();
                break;
            case R.id.m_right:
                break;
            case R.id.m_right1:


                break;
            case R.id.m_me_clause:
                Intent intent = new Intent(this,ClauseActivity.class);
                startActivity(intent);
                break;
        }
    }
}
