/*
 * Collects the old password and the new one twice, checks that none is empty, and only then calls
 * modify. modify posts the three texts together with the language, token and user id. The server's
 * message is always toasted, and the screen closes unless the status is "error".
 */
package com.solnelor.itesabai.me.activity;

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
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.utils.W_RequestParams;

/**
 * Change-password screen: the old password and the new one twice go to /user/password_modify.
 */
@AhView(R.layout.act_modify)
public class ModifyActivity extends MySwipeBackActivity implements View.OnClickListener {

    private EditText mOldEdt, mNewEdt, mNew2Edt;
    private View mLin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.m_title)).setText(R.string.scr_modify);
        ImageView mFh = (ImageView) findViewById(R.id.m_fh);
        mFh.setVisibility(View.VISIBLE);
        mFh.setOnClickListener(this);
        mLin = findViewById(R.id.m_modify_lin);
        mOldEdt = (EditText) findViewById(R.id.m_modify_old);
        mNewEdt = (EditText) findViewById(R.id.m_modify_new);
        mNew2Edt = (EditText) findViewById(R.id.m_modify_new2);
        findViewById(R.id.m_modify_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_modify_button:
                // The checks run in field order and stop at the first empty field, so each tap
                // shows at most one toast. The two new texts are sent as typed, and this method
                // does not compare them.
                if (TextUtils.isEmpty(mOldEdt.getText().toString())) {
                    Toast.makeText(this, R.string.scr_toast_old, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mNewEdt.getText().toString())) {
                    Toast.makeText(this, R.string.scr_toast_new, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mNew2Edt.getText().toString())) {
                    Toast.makeText(this, R.string.scr_toast_again, Toast.LENGTH_SHORT).show();
                } else {
                    modify();
                }
                break;
        }
    }

    private void modify() {
        // mLin is passed both to getNewInstance and as the target view, which ties this request to
        // that part of the layout.
        AsyHttpClicenUtils.getNewInstance(mLin).asyHttpClicenUtils(this, ScBean.class, mLin, new IUpdateUI<ScBean>() {
            @Override
            public void update(ScBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // The message is toasted for success and error alike; the screen stays open only
                // on "error", so the user can correct the fields.
                BaseActivity.toast(allData.getMsg());
                // getStatus() must not be null, or equals throws; any status other than "error"
                // counts as success.
                if (!allData.getStatus().equals("error")) {
                    finish();
                }
            }

            // On a transport failure nothing happens, and the screen stays open with the fields as
            // typed.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://api.example/user/password_modify?agent=app", W_RequestParams.Modify_password(mOldEdt.getText().toString(),
                mNewEdt.getText().toString(), mNew2Edt.getText().toString(), UserInfoUtils.getLanguge(this),
                UserInfoUtils.getToken(this), UserInfoUtils.getId(this)), false);
    }
}
