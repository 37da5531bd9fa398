/*
 * Lists the sub-categories of one category. The category's name and id arrive as intent extras
 * from ClassActivty; the name becomes the title, and the id is posted to the child list endpoint
 * with the user's language. Each reply entry becomes a row showing its name. Tapping a row stores
 * the combined name and the row's id in the static fields name and id and closes the screen, so
 * other code can still read them after this activity is gone.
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
import com.solnelor.itesabai.home.bean.TwoBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

@AhView(R.layout.act_class)
public class ClassActivty_xia extends MySwipeBackActivity {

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
    public BaseQuickAdapter<TwoBean.DataBean, BaseViewHolder> mApdater;
    @InjectView(R.id.m_lift)
    TextView mLift;
    private String class_names;
    /**
     * Static, so it is shared by every instance and overwritten by each new one. It is set in
     * initView before getDatas reads it for the request.
     */
    public static String class_id;
    /**
     * name and id are set only by a row tap. They stay in the class after the screen finishes,
     * until the next tap replaces them.
     */
    public static String name;
    public static String id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        // Without the extras, both values are null: the title then shows no text and a null id
        // goes into the request.
        class_names=intent.getStringExtra("class_names");
        class_id=intent.getStringExtra("class_id");
        mTitle.setText(class_names);
        mFh.setVisibility(View.VISIBLE);
        getDatas();
    }

    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(actClassText).asyHttpClicenUtils(this, TwoBean.class, actClassText, new IUpdateUI<TwoBean>() {
            @Override
            public void update(TwoBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                Log.e("123", "AAAAA");
                // An "error" status shows the message as a toast. A null list leaves the screen
                // unchanged, and an empty one installs an adapter with no rows.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    if(allData.getData()!=null){
                        List<TwoBean.DataBean> dataBeans = allData.getData();

                        actClassRes.setLayoutManager(new FullyLinearLayoutManager(ClassActivty_xia.this));
                        actClassRes.setAdapter(mApdater = new BaseQuickAdapter<TwoBean.DataBean, BaseViewHolder>(R.layout.item_class_reclist, dataBeans) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final TwoBean.DataBean item) {
                                TextView text = helper.getView(R.id.m_pop_fenlei_name);
                                text.setText(item.getName());
                                helper.setOnClickListener(R.id.item_class_lin, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // For example, for category "Shoes" and row "Boots" with
                                        // id 12, name becomes "Shoes --Boots" and id becomes "12".
                                        name=class_names+" --"+item.getName();
                                        id=item.getId()+"";

                                        // When this screen was opened from ClassActivty, that
                                        // screen has already finished, so closing here goes back
                                        // past the category list.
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
        }).post("https://search.catalog.example/index/childList?agent=app", Q_RequestParams.myClassListTwo1(UserInfoUtils.getLanguge(this),class_id,1), false);
    }


    /**
     * Only the back icon does anything; the other five bound ids fall into empty cases.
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
