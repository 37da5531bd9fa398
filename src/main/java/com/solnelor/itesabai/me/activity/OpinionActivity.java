/*
 * Lets a signed-in user type feedback and send it to the server. Tapping m_yi_button first checks
 * that the text is not empty, then getDatas builds request parameters from the stored language,
 * user id and token plus the text, and posts them. When the reply's status is "error" its message
 * is shown and the screen stays open; otherwise, if the reply has data, its message is shown and
 * the screen closes. The back icon closes the screen at any time.
 */
package com.solnelor.itesabai.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.me.bean.YiJianBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

@AhView(R.layout.act_me_yj)
public class OpinionActivity extends MySwipeBackActivity {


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
    @InjectView(R.id.m_yi_edit)
    EditText mYiEdit;
    @InjectView(R.id.m_yi_button)
    Button mYiButton;
    @InjectView(R.id.m_yi_txet)
    TextView mYiTxet;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * The title and back icon are set here in code rather than by the layout.
     */
    private void initView() {
        mTitle.setText(R.string.m_yj);
        mFh.setVisibility(View.VISIBLE);
    }



    /**
     * 意见反馈
     */
    private void  getDatas(){

        // Parameter order matters to Q_RequestParams.shop_opin: language, user id, token, then the
        // feedback text read at the moment of sending.
        RequestParams q_requestParams= Q_RequestParams.shop_opin(UserInfoUtils.getLanguge(this),UserInfoUtils.getId(this),UserInfoUtils.getToken(this),mYiEdit.getText().toString());
        AsyHttpClicenUtils.getNewInstance(mYiTxet).asyHttpClicenUtils(this, YiJianBean.class, mYiTxet, new IUpdateUI<YiJianBean>() {
            @Override
            public void update(YiJianBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                Log.e("123", "AAAAA");
                // Any status other than "error" is taken as success.
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());

                }else {
                    // A successful reply without data neither shows a message nor closes the
                    // screen.
                    if (allData.getData() != null) {
                        Toast.makeText(OpinionActivity.this, ""+allData.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();

                    }
                }
            }

            // A failed request is not reported from this callback, so the screen stays open with
            // the text still entered.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://search.marketapp.example/user/feedback?agent=app", q_requestParams, true);
    }



    /**
     * Seven ids are routed here, but only the send button and the back icon have cases; the others
     * fall through the switch.
     */
    @OnClick({ R.id.m_lift, R.id.m_fh, R.id.m_title, R.id.m_right1, R.id.m_right, R.id.m_yi_edit, R.id.m_yi_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.m_yi_button:
                // TextUtils.isEmpty only checks for zero length, so text made of spaces, such as "
                // " with length 2, passes and is sent.
                if (TextUtils.isEmpty(mYiEdit.getText().toString())){

                    Toast.makeText(this,R.string.toast_yj,Toast.LENGTH_SHORT).show();
                    // This break leaves the switch before getDatas, so no request is made for
                    // empty text.
                    break;
                }
                getDatas();
                break;
            case R.id.m_fh:
                finish();
                break;
        }
    }
}
