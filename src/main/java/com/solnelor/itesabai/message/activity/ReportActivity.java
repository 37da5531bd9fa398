/*
 * onCreate reads the reported id, wires up the title bar and the submit button, then calls
 * getReasons. getReasons fills mList with single-choice rows and keeps the matching DataBean list
 * in reasons. On submit, the checked position indexes reasons to get the reason id, which report
 * posts along with c_id and the text. Both requests send the language, user id and token.
 */
package com.solnelor.itesabai.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.solnelor.itesabai.home.bean.OneBean;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Report a chat partner ("c_id"): loads the reasons from /seller/complainList, the user picks one
 * and writes a text, which goes to /seller/addComplain.
 */
@AhView(R.layout.act_report)
public class ReportActivity extends MySwipeBackActivity implements View.OnClickListener {

    private ListView mList;
    private EditText mEdit;
    /**
     * reasons and the adapter's names come from the same list in the same order, so a checked
     * position in mList is also an index into reasons.
     */
    private List<OneBean.DataBean> reasons;
    /**
     * c_id is read once in onCreate; it is null if the extra is missing, and it is sent as is.
     */
    private String c_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_id = getIntent().getStringExtra("c_id");
        ((TextView) findViewById(R.id.m_title)).setText(R.string.scr_report);
        ImageView mFh = (ImageView) findViewById(R.id.m_fh);
        mFh.setVisibility(View.VISIBLE);
        mFh.setOnClickListener(this);
        mList = (ListView) findViewById(R.id.m_report_list);
        mEdit = (EditText) findViewById(R.id.m_report_edit);
        findViewById(R.id.m_report_button).setOnClickListener(this);
        // The reasons load right away, so the list stays empty until the answer arrives.
        getReasons();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_report_button:
                // getCheckedItemPosition gives INVALID_POSITION while no row is checked. A tap
                // before the reasons arrive, or before a row is picked, therefore only shows the
                // reason toast.
                if (mList.getCheckedItemPosition() == ListView.INVALID_POSITION) {
                    Toast.makeText(this, R.string.scr_toast_reason, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mEdit.getText().toString())) {
                    Toast.makeText(this, R.string.scr_toast_content, Toast.LENGTH_SHORT).show();
                } else {
                    // The id becomes a String by concatenation; for example, a reason with id 3 is
                    // sent as "3".
                    report("" + reasons.get(mList.getCheckedItemPosition()).getId());
                }
                break;
        }
    }

    private void getReasons() {
        AsyHttpClicenUtils.getNewInstance(mList).asyHttpClicenUtils(this, OneBean.class, mList, new IUpdateUI<OneBean>() {
            @Override
            public void update(OneBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // On "error", and also when data is null, reasons and the adapter are left as they
                // were.
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());
                } else if (allData.getData() != null) {
                    reasons = allData.getData();
                    List<String> names = new ArrayList<>();
                    for (OneBean.DataBean reason : reasons) {
                        names.add(reason.getName());
                    }
                    mList.setAdapter(new ArrayAdapter<>(ReportActivity.this, android.R.layout.simple_list_item_single_choice, names));
                }
            }

            // A transport failure is ignored, which leaves mList without an adapter.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://search.shop.example/seller/complainList?agent=app", Q_RequestParams.shop_message(UserInfoUtils.getLanguge(this),
                UserInfoUtils.getId(this), UserInfoUtils.getToken(this)), false);
    }

    /**
     * complain_id is the picked reason's id; c_id and the current text are read when the request
     * is built.
     */
    private void report(String complain_id) {
        AsyHttpClicenUtils.getNewInstance(mEdit).asyHttpClicenUtils(this, ScBean.class, mEdit, new IUpdateUI<ScBean>() {
            @Override
            public void update(ScBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // The message shows in both cases; only a non-error status closes the screen.
                BaseActivity.toast(allData.getMsg());
                if (!allData.getStatus().equals("error")) {
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://search.shop.example/seller/addComplain?agent=app", Q_RequestParams.shop_report(UserInfoUtils.getLanguge(this),
                UserInfoUtils.getId(this), UserInfoUtils.getToken(this), complain_id, c_id, mEdit.getText().toString()), false);
    }
}
