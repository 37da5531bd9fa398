/*
 * Shows a web page whose address arrives in the launching Intent, inside a swipe-back screen whose
 * layout is named by the AhView annotation. onCreate calls the superclass first and then initView.
 * initView uses the annotated fields, so they must already be set by then. It shows mFh, sets the
 * title, loads the page and configures the WebView. Tapping mFh finishes the activity.
 */
package com.solnelor.itesabai.information;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;

@AhView(R.layout.act_web)
public class WebActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_img)
    ImageView mImg;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_linss)
    LinearLayout mLinss;
    @InjectView(R.id.m_web)
    WebView mWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mFh.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.zx_del_wl);
        //获取网址
        String wl_url = getIntent().getStringExtra("wl_url");
        Log.i("chh_url", wl_url);
        mWeb.loadUrl(wl_url);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWeb.getSettings().setDomStorageEnabled(true);
        mWeb.getSettings().setAppCacheEnabled(true);
        mWeb.getSettings().setDatabaseEnabled(true);
        mWeb.getSettings().setBlockNetworkImage(false);
    }

    /**
     * The injector attaches the click on mFh to this method, so that tap closes the screen.
     */
    @OnClick(R.id.m_fh)
    public void onViewClicked() {
        finish();
    }
}
