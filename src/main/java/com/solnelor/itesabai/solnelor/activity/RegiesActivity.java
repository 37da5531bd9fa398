/*
 * Collects registration details and submits them. onCreate routes the back icon and the register
 * button to onClick. Back finishes the screen, while the register button checks phone, e-mail,
 * password and repeated password in that order and toasts for the first empty one. Only when all
 * four are filled does regies post the five fields and the stored language, parsing the answer
 * into LoginBean and toasting its message.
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
import com.solnelor.itesabai.solnelor.bean.LoginBean;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.utils.W_RequestParams;

/**
 * Register screen: number (optional), phone, e-mail and the password twice go to /login/register.
 * On success it shows the answer's message and goes back to the login screen.
 */
@AhView(R.layout.act_regies)
public class RegiesActivity extends MySwipeBackActivity implements View.OnClickListener {

    /**
     * mNumberEdt is never checked, so it may be sent empty.
     */
    private EditText mNumberEdt, mPhoneEdt, mEmailEdt, mPassEdt, mPass2Edt;
    /**
     * Passed twice to the HTTP helper, once to getNewInstance and once to asyHttpClicenUtils.
     */
    private View mLin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.m_title)).setText(R.string.scr_regies);
        // The back icon is made visible here and, like the button, handled in onClick.
        ImageView mFh = (ImageView) findViewById(R.id.m_fh);
        mFh.setVisibility(View.VISIBLE);
        mFh.setOnClickListener(this);
        mLin = findViewById(R.id.m_regies_lin);
        mNumberEdt = (EditText) findViewById(R.id.m_regies_number);
        mPhoneEdt = (EditText) findViewById(R.id.m_regies_phone);
        mEmailEdt = (EditText) findViewById(R.id.m_regies_email);
        mPassEdt = (EditText) findViewById(R.id.m_regies_pass);
        mPass2Edt = (EditText) findViewById(R.id.m_regies_pass2);
        findViewById(R.id.m_regies_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_regies_button:
                // Example: with phone and e-mail filled and the password empty, the toast_paw
                // message is shown and no request is sent.
                if (TextUtils.isEmpty(mPhoneEdt.getText().toString())) {
                    Toast.makeText(this, R.string.toast_phone, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mEmailEdt.getText().toString())) {
                    Toast.makeText(this, R.string.toase_mail, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mPassEdt.getText().toString())) {
                    Toast.makeText(this, R.string.toast_paw, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mPass2Edt.getText().toString())) {
                    Toast.makeText(this, R.string.scr_toast_again, Toast.LENGTH_SHORT).show();
                } else {
                    regies();
                }
                break;
        }
    }

    /**
     * Reads all five fields again at send time and adds the language stored by UserInfoUtils.
     */
    private void regies() {
        AsyHttpClicenUtils.getNewInstance(mLin).asyHttpClicenUtils(this, LoginBean.class, mLin, new IUpdateUI<LoginBean>() {
            @Override
            public void update(LoginBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                BaseActivity.toast(allData.getMsg());
                // The register answer is parsed as a LoginBean, but only msg and status are used
                // here; any status other than "error" closes the screen.
                if (!allData.getStatus().equals("error")) {
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://search.example/login/register?agent=app", W_RequestParams.register(mNumberEdt.getText().toString(),
                mPhoneEdt.getText().toString(), mEmailEdt.getText().toString(), mPassEdt.getText().toString(),
                mPass2Edt.getText().toString(), UserInfoUtils.getLanguge(this)), false);
    }
}
