/*
 * Shows the settings screen and handles its actions. onCreate runs initView, which reads the
 * @InjectView fields, so they must already be bound when super.onCreate returns. initView fills in
 * the title, the current cache size and the label for the stored language, and shows the logout
 * row only when a user id is stored. onViewClicked dispatches every click by view id: it opens the
 * language, blacklist or modify screens, shows a version toast, confirms cache clearing or logout
 * through a DialogUtils dialog, or closes the screen. Clicks on listed ids that have no case do
 * nothing.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.DataCleanManager;
import com.solnelor.itesabai.solnelor.tools.DialogUtils;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;

@AhView(R.layout.act_me_sz)
public class SetActivity extends MySwipeBackActivity {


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
    @InjectView(R.id.m_set_name)
    TextView mSetName;
    @InjectView(R.id.m_set_yuyan)
    LinearLayout mSetYuyan;
    @InjectView(R.id.m_set_hei)
    LinearLayout mSetHei;
    @InjectView(R.id.m_set_jc)
    LinearLayout mSetJc;
    @InjectView(R.id.me_set_qc)
    LinearLayout meSetQc;
    @InjectView(R.id.me_set_xg)
    LinearLayout meSetXg;
    @InjectView(R.id.me_set_button)
    LinearLayout meSetButton;
    @InjectView(R.id.m_rush_size)
    TextView mRushSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first, because every statement in initView dereferences an injected field and
        // would throw NullPointerException on an unbound one.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.m_set);

        // getTotalCacheSize may throw. On failure the stack trace is printed and the label keeps
        // whatever text the layout gave it.
        try {
            String allCacheSize = DataCleanManager.getTotalCacheSize(this);
            mRushSize.setText(allCacheSize);
            Log.i("yy", "====" + allCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFh.setVisibility(View.VISIBLE);

        // The stored code is compared as text: "0" picks y_ch, "1" picks y_en, and any other
        // value, including an empty string, falls through to y_lo.
        if (UserInfoUtils.getMutlLanguge(this).equals("0")) {
            mSetName.setText(R.string.y_ch);
        } else if (UserInfoUtils.getMutlLanguge(this).equals("1")) {
            mSetName.setText(R.string.y_en);
        } else {
            mSetName.setText(R.string.y_lo);
        }

        // TextUtils.isEmpty is true for both null and "", so either one hides the logout row. GONE
        // also removes the space the row takes up.
        if(TextUtils.isEmpty(UserInfoUtils.getId(this))){
            meSetButton.setVisibility(View.GONE);
        }else{
            meSetButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.m_set_yuyan, R.id.m_set_hei, R.id.m_set_jc, R.id.me_set_qc,
            R.id.me_set_xg, R.id.me_set_button, R.id.m_fh, R.id.m_lift, R.id.m_title,
            R.id.m_right1, R.id.m_right, R.id.m_set_name})
    public void onViewClicked(View view) {
        // Each case is chosen by the clicked view's id. Ids listed in @OnClick without a case fall
        // out of the switch and do nothing.
        switch (view.getId()) {
            case R.id.m_set_yuyan:
                Intent intent_yy = new Intent(this, LanguageActivity.class);
                startActivity(intent_yy);
                break;
            case R.id.m_set_hei:
                Intent intent_hei = new Intent(this, BlacklistActivity.class);
                startActivity(intent_hei);
                break;
            // This row only shows the newest_version text as a toast; it makes no other call.
            case R.id.m_set_jc:
                toast(getString(R.string.newest_version));
                break;
            case R.id.me_set_qc:


                // The dialog object is created inline and not kept. The anonymous subclass
                // supplies the two button handlers, and the left one is empty, so choosing it runs
                // no code here.
                new DialogUtils(SetActivity.this, getString(R.string.m_qing), getString(R.string.m_qing2), getString(R.string.ss_text2), getString(R.string.m_yes)) {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // The size is measured again after clearing, so the label shows what is
                        // left rather than the old figure. A failure in measuring leaves the old
                        // figure on screen.
                        DataCleanManager.clearAllCache(SetActivity.this);
                        try {
                            String cacheSize = DataCleanManager.getTotalCacheSize(SetActivity.this);
                            mRushSize.setText(cacheSize);
                            Log.i("yy", "====" + cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                break;
            case R.id.me_set_xg:

                Intent intent_xg = new Intent(this, ModifyActivity.class);
                startActivity(intent_xg);
                break;
            case R.id.me_set_button:

                new DialogUtils(SetActivity.this, getString(R.string.m_tui), getString(R.string.m_tui2), getString(R.string.ss_text2), getString(R.string.m_yes)) {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {

                        // The user fields are overwritten with empty strings. The two language
                        // settings are written back with their own current values, so the chosen
                        // language carries over past logout.
                        UserInfoUtils.setId(SetActivity.this, "");
                        UserInfoUtils.setUserIcon(SetActivity.this, "");
                        UserInfoUtils.setLanguge(SetActivity.this,UserInfoUtils.getLanguge(SetActivity.this));
                        UserInfoUtils.setMutlLanguge(SetActivity.this,UserInfoUtils.getMutlLanguge(SetActivity.this));
                        UserInfoUtils.setId(SetActivity.this,"");
                        UserInfoUtils.setRongToken(SetActivity.this,"");
                        UserInfoUtils.setEmail(SetActivity.this,"");
                        UserInfoUtils.setUserName(SetActivity.this,"");
                        UserInfoUtils.setPhone(SetActivity.this,"");
                        UserInfoUtils.setUserIcon(SetActivity.this,"");
                        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task
                        // and removes the old back stack. This activity then finishes and the
                        // process is killed, so all in-memory state is dropped along with the
                        // cleared user fields.
                        Intent mIntent = new Intent(SetActivity.this, MainActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);

                    }
                };


                break;
            // The back image only closes this screen.
            case R.id.m_fh:
                finish();
                break;

        }
    }
}
