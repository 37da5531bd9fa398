/*
 * Lists top-level categories. On create, the title is set and the category list endpoint is posted
 * with the user's language. A successful reply is shown in actClassRes, one row per entry with its
 * name, through a new adapter kept in mApdater. Tapping a row opens ClassActivty_xia with that
 * category's name and id and closes this screen, so the sub-category screen takes its place.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.OneBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

@AhView(R.layout.act_class)
public class ClassActivty extends MySwipeBackActivity {

    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.act_class_res)
    RecyclerView actClassRes;
    @InjectView(R.id.act_class_text)
    TextView actClassText;
    /**
     * The adapter of this screen's last load.
     */
    public BaseQuickAdapter<OneBean.DataBean, BaseViewHolder> mApdater;
    @InjectView(R.id.m_lift)
    TextView mLift;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        mTitle.setText(R.string.jia_fenlei);
        mFh.setVisibility(View.VISIBLE);
        getDatas();
    }

    private void getDatas() {
        // The request carries the user's language and the fixed value 1, built by
        // Q_RequestParams.shop_shouye1. actClassText is passed to the HTTP helper both when
        // creating it and as the view argument.
        AsyHttpClicenUtils.getNewInstance(actClassText).asyHttpClicenUtils(this, OneBean.class, actClassText, new IUpdateUI<OneBean>() {
            @Override
            public void update(OneBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                Log.e("123", "AAAAA");
                // An "error" status shows the server's message as a toast and leaves the list as
                // it is. equals is called on the status, so a reply must carry one.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    // A null list skips the update, while an empty list still installs an adapter
                    // with no rows.
                    if(allData.getData()!=null){
                        List<OneBean.DataBean> dataBeans = allData.getData();

                        // Each successful reply installs a fresh layout manager and adapter,
                        // replacing those of any earlier load.
                        actClassRes.setLayoutManager(new FullyLinearLayoutManager(ClassActivty.this));
                        actClassRes.setAdapter(mApdater = new BaseQuickAdapter<OneBean.DataBean, BaseViewHolder>(R.layout.item_class_reclist, dataBeans) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final OneBean.DataBean item) {
                                TextView text = helper.getView(R.id.m_pop_fenlei_name);
                                text.setText(item.getName());
                                helper.setOnClickListener(R.id.item_class_lin, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(ClassActivty.this, ClassActivty_xia.class);
                                        intent.putExtra("class_names",item.getName());
                                        // The id is turned into a String because ClassActivty_xia
                                        // reads it with getStringExtra. For example, for id 7 the
                                        // extra is "7".
                                        intent.putExtra("class_id",""+item.getId());
                                        startActivity(intent);
                                        // Finishing here removes the list from the back stack, so
                                        // leaving the sub-category screen does not return to it.
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {


            }
        }).post("https://search.catalog.example/index/cateList?agent=app", Q_RequestParams.shop_shouye1(UserInfoUtils.getLanguge(this), 1), false);
    }


    /**
     * The annotation binds six ids to this handler, but only the back icon does anything; the
     * other cases are empty.
     */
    @OnClick({R.id.m_fh, R.id.m_lift, R.id.m_title, R.id.m_right1, R.id.m_right, R.id.act_class_res})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_lift:
                break;
            case R.id.m_title:
                break;
            case R.id.m_right1:
                break;
            case R.id.m_right:
                break;
            case R.id.act_class_res:
                break;
        }
    }
}
