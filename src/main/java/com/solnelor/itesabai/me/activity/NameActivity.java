/*
 * Shows a screen for editing a single name and hands the edited text back to the screen that
 * opened it. The field starts with the "names" string extra from the launching Intent. Tapping
 * mRight returns the current text under the same "names" key with RESULT_OK and closes the screen.
 * Tapping the back icon closes it without setting a result.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;

@AhView(R.layout.act_auth3)
public class NameActivity extends MySwipeBackActivity {


    @InjectView(R.id.act_auth3_edit)
    EditText actAuth3Edit;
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
    @InjectView(R.id.m_lie)
    LinearLayout mLie;




    /**
     * The fields are used right after super.onCreate, so they must already be bound when it
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.x_text8);
        initView();

    }

    private void initView() {

        mTitle.setText(R.string.x_text9);
        mFh.setVisibility(View.VISIBLE);
        // If the launching Intent carries no "names" extra, getStringExtra gives null and the
        // field starts empty.
        actAuth3Edit.setText(getIntent().getStringExtra("names"));
    }


    @OnClick({ R.id.m_fh, R.id.m_right1, R.id.m_right})
    public void onViewClicked(View view) {
        // mRight1 is also routed here but matches no case, so a tap on it does nothing.
        switch (view.getId()) {

            case R.id.m_fh:
                finish();
                break;
            case R.id.m_right:
                // This Intent only carries the result; setResult delivers its extras to the
                // activity that started this one for a result, and the target class is not
                // launched.
                Intent intent=new Intent(NameActivity.this,AuthenticationActivity2.class);
                intent.putExtra("names",actAuth3Edit.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
