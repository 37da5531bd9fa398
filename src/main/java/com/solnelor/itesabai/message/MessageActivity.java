/*
 * Builds a message form screen with a title bar, name, email and text fields, and a button. All
 * nine views are bound from the layout named in the annotation. onCreate then sets the title text
 * and shows the back icon. Every bound view sends its clicks to one handler that switches on the
 * view id.
 */
package com.solnelor.itesabai.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;

@AhView(R.layout.act_meaasge)
public class MessageActivity extends MySwipeBackActivity{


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
    @InjectView(R.id.m_message_name)
    EditText mMessageName;
    @InjectView(R.id.m_message_email)
    EditText mMessageEmail;
    @InjectView(R.id.m_message_text)
    EditText mMessageText;
    @InjectView(R.id.m_message_button)
    Button mMessageButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads mTitle and mFh, so those fields must already be bound when it runs.
        initView();
    }

    private void initView() {
        mTitle.setText("我要留言");
        // The icon's visibility is set here rather than relied on from the layout, so it always
        // shows on this screen.
        mFh.setVisibility(View.VISIBLE);
    }


    /**
     * Listens on all nine bound views. The switch has only a default branch, so each click returns
     * at once.
     */
    @OnClick({R.id.m_lift, R.id.m_fh, R.id.m_title, R.id.m_right1, R.id.m_right,R.id.m_message_name,R.id.m_message_email,R.id.m_message_text,R.id.m_message_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
