/*
 * Lets the user request a password reset by e-mail. onCreate routes the back icon and the send
 * button to onClick, which finishes on back and, once the e-mail field is non-empty, calls zhaohui
 * to post the request.
 */
package com.solnelor.itesabai.solnelor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.utils.W_RequestParams;

/**
 * Forgot-password screen: sends the e-mail to /login/lost_pwd. On success it shows the answer's
 * message and goes back to the login screen.
 */
@AhView(R.layout.act_forget)
public class ForgetActivity extends MySwipeBackActivity implements View.OnClickListener {

    private EditText mEmailEdt;
    /**
     * The request area, passed twice to the HTTP helper: once to getNewInstance and once to
     * asyHttpClicenUtils.
     */
    private View mLin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.m_title)).setText(R.string.scr_forget);
        ImageView mFh = (ImageView) findViewById(R.id.m_fh);
        mFh.setVisibility(View.VISIBLE);
        mFh.setOnClickListener(this);
        mLin = findViewById(R.id.m_forget_lin);
        mEmailEdt = (EditText) findViewById(R.id.m_forget_email);
        findViewById(R.id.m_forget_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_forget_button:
                // Only emptiness is checked, so any non-empty text, spaces included, is sent as
                // typed.
                if (TextUtils.isEmpty(mEmailEdt.getText().toString())) {
                    Toast.makeText(this, R.string.toase_mail, Toast.LENGTH_SHORT).show();
                } else {
                    zhaohui();
                }
                break;
        }
    }

    /**
     * Posts the e-mail from the field together with the language stored by UserInfoUtils, and
     * parses the answer into ScBean.
     */
    private void zhaohui() {
        AsyHttpClicenUtils.getNewInstance(mLin).asyHttpClicenUtils(this, ScBean.class, mLin, new IUpdateUI<ScBean>() {
            @Override
            public void update(ScBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                BaseActivity.toast(allData.getMsg());
                // Any status other than "error" counts as success, so the screen stays open only
                // for an explicit error; the message is toasted either way.
                if (!allData.getStatus().equals("error")) {
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://search.example/login/lost_pwd?agent=app", W_RequestParams.zhaohui(mEmailEdt.getText().toString(),
                UserInfoUtils.getLanguge(this)), false);
    }
}
