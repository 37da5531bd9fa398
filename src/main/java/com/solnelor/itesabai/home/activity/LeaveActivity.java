/*
 * Collects a name, a phone or mail entry and a message for the seller whose id arrives as the
 * "l_id" extra. The send button checks the three fields in order, and only when all are non-empty
 * does getDatas post them. The post also carries the user's language, id and token. The server's
 * reply is shown as a toast, and a "success" status also closes the screen. mPopText is handed to
 * the HTTP helper as its view argument.
 */
package com.solnelor.itesabai.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.LeaveBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

@AhView(R.layout.act_leave)
public class LeaveActivity extends MySwipeBackActivity {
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
    @InjectView(R.id.m_pop_name)
    EditText mPopName;
    @InjectView(R.id.m_pop_phone)
    EditText mPopPhone;
    @InjectView(R.id.m_pop_edit)
    EditText mPopEdit;
    @InjectView(R.id.m_pop_button)
    Button mPopButton;
    @InjectView(R.id.m_pop_text)
    TextView mPopText;
    /**
     * Set once in initView from the intent and sent unchanged with every submission.
     */
    private String l_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.liuyan);
        mFh.setVisibility(View.VISIBLE);
        l_id = getIntent().getStringExtra("l_id");
        Log.e("l_id", l_id);
    }





    /**
     * Reads the fields at call time without trimming, so it should only be reached through the
     * validation in onViewClicked.
     */
    private void getDatas() {
        Log.e("123_aa", UserInfoUtils.getLanguge(LeaveActivity.this)
                + UserInfoUtils.getId(LeaveActivity.this)
                + mPopName.getText().toString()
                + mPopPhone.getText().toString()
                + mPopEdit.getText().toString()
                + l_id
        );
        AsyHttpClicenUtils.getNewInstance(mPopText)
                .asyHttpClicenUtils(LeaveActivity.this, LeaveBean.class, mPopText, new IUpdateUI<LeaveBean>() {
                    @Override
                    public void update(LeaveBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA+BBB");
                        // Handles exactly two statuses: "error" shows the message and keeps the
                        // form open, while "success" shows it and finishes. Any other status does
                        // nothing.
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else if (allData.getStatus().equals("success")) {
                            toast(allData.getMsg());
                            Log.e("l_id", l_id);
                            finish();

                        }
                    }

                    // Network failures are not handled; the form stays filled in so the user can
                    // press send again.
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("https://api.example/seller/leaveMessage?agent=app",
                        Q_RequestParams.shop_liuyan(
                                UserInfoUtils.getLanguge(LeaveActivity.this),
                                UserInfoUtils.getId(LeaveActivity.this),
                                UserInfoUtils.getToken(LeaveActivity.this),
                                mPopName.getText().toString(),
                                mPopPhone.getText().toString(),
                                mPopEdit.getText().toString(),
                                l_id), false);
    }

    @OnClick({R.id.m_fh, R.id.m_pop_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();


                break;

            case R.id.m_pop_button:

                // Checks the fields in order and stops at the first empty one. A name of "Ann"
                // with an empty phone shows toase_mail and sends nothing. The fields are not
                // trimmed, so whitespace-only input passes.
                if (TextUtils.isEmpty(mPopName.getText().toString())) {
                    Toast.makeText(this, R.string.toase_name, Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(mPopPhone.getText().toString())) {
                    Toast.makeText(this, R.string.toase_mail, Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(mPopEdit.getText().toString())) {

                    Toast.makeText(this, R.string.jia_text, Toast.LENGTH_SHORT).show();
                } else {
                    getDatas();

                }

                break;
        }
    }
}
