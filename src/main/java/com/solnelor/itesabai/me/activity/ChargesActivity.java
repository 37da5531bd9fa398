/*
 * Shows a fee page. Before the base onCreate, the resource locale is switched to the language
 * stored by UserInfoUtils. Then the header is set up and the fee list endpoint is posted with the
 * user's language. A successful reply yields a page path, which is appended to the host and loaded
 * into the WebView through MyWebViewUtil. The back icon closes the screen and the right-hand text
 * opens PopularizeActivity.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.MyWebViewUtil;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.me.bean.ChargesBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.Locale;

@AhView(R.layout.act_charges)
public class ChargesActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_shoufei_web)
    WebView mShoufeiWeb;
    @InjectView(R.id.m_shoufei_text)
    TextView mShoufeiText;
    @InjectView(R.id.m_lift)
    TextView mLift;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that string resources read afterwards, including the title
        // and button texts set in initView, resolve in the chosen locale.
        switchLanguage(this);
        super.onCreate(savedInstanceState);
        Log.i("chh", "语言==" + UserInfoUtils.getMutlLanguge(this));
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.me_shoufei);
        mFh.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.me_jiameng);
        getData();
    }

    private void getData() {
        AsyHttpClicenUtils.getNewInstance(mShoufeiText).asyHttpClicenUtils(this, ChargesBean.class, mShoufeiText, new IUpdateUI<ChargesBean>() {
            @Override
            public void update(ChargesBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                Log.e("123", "AAAAA");
                // equals is called on the status itself, so a reply must carry a non-null status.
                // An "error" status leaves the page as it is.
                if (allData.getStatus().equals("error")) {
                } else {
                    if (allData.getData() != null && !allData.getData().isEmpty()) {
                        // Only the first entry of the list is used; an empty list leaves the page
                        // blank. It is appended as a path to the host.
                        String pagePath = allData.getData().get(0);
                        MyWebViewUtil webViewUtil = new MyWebViewUtil();
                        // The path is joined to the host with no separator, so it has to begin
                        // with "/". For example, for "/fee.html" the loaded address is the host
                        // followed directly by /fee.html.
                        webViewUtil.myWebViewUtil(ChargesActivity.this, R.id.m_shoufei_web, "http://search.catalog.example" + pagePath);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://search.catalog.example/user/pricelist?agent=app", Q_RequestParams.one(UserInfoUtils.getLanguge(this)),true);
    }


    @OnClick({R.id.m_fh, R.id.m_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_right:
                Intent intent = new Intent(this, PopularizeActivity.class);
                // The extra carries the int resource id of R.string.me_jiameng2, not its text. The
                // receiving screen has to read it as an int and resolve the string itself.
                intent.putExtra("join_name", R.string.me_jiameng2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps the stored language code onto the Resources configuration. Null or empty counts as "0"
     * and gives simplified Chinese, "1" gives US English, "2" gives the locale built from language
     * "lo" and country "LA", and any other code takes the JVM default locale.
     */
    @Override
    public void switchLanguage(Context con) {
        Resources resources = con.getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        String l = UserInfoUtils.getMutlLanguge(con);
        // The empty check also catches null, which would otherwise throw when the String switch
        // below reads it.
        if (TextUtils.isEmpty(l)) {
            l = "0";
        }
        switch (l) {
            case "0":
                config.locale = Locale.SIMPLIFIED_CHINESE;
                resources.updateConfiguration(config, dm);
                break;
            case "1":
                config.locale = Locale.US;
// 英文
                resources.updateConfiguration(config, dm);
                break;
            case "2":
                Locale loc = new Locale("lo", "LA", "");
                // Only this branch changes the process-wide default. After a "2", any unknown code
                // that later reaches the default branch also stays on the "lo"/"LA" locale.
                Locale.setDefault(loc);
                config.locale = loc;
                resources.updateConfiguration(config, dm);

                break;
            default:
                config.locale = Locale.getDefault();
                resources.updateConfiguration(config, dm);
                break;
        }


    }
}
