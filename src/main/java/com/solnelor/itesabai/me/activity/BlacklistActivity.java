/*
 * Shows the user's blacklist and lets them select and remove entries. getDatas posts the blacklist
 * request, and its callback stores the returned list in data, builds a fresh adapter over it and
 * wires the select-all, delete and edit buttons. It runs from onCreate and from every onResume. In
 * edit mode each row shows a checkbox whose state is copied into the item's selected flag;
 * getDelIds joins the checked ids and getDelete posts them. A successful delete leaves edit mode
 * and calls getDataas, which reloads the list the same way but does not rewire the buttons.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.me.bean.DeteleHeiBean;
import com.solnelor.itesabai.me.bean.HeiBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 黑名单
 */
@SuppressWarnings("all")
@AhView(R.layout.act_hei)
public class BlacklistActivity extends MySwipeBackActivity {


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
    @InjectView(R.id.m_blacklist_rec)
    RecyclerView mBlacklistRec;
    @InjectView(R.id.m_collection_quan)
    TextView mCollectionQuan;
    @InjectView(R.id.m_collection_qu)
    TextView mCollectionQu;
    @InjectView(R.id.m_collection_lin)
    LinearLayout mCollectionLin;
    @InjectView(R.id.m_black_text)
    TextView mBlackText;
    @InjectView(R.id.m_linss)
    LinearLayout mLinss;
    @InjectView(R.id.m_blacklist_text)
    TextView mBlacklistText;
    /**
     * The shared list of rows. The adapter, getDelIds and all three button handlers read this same
     * field, and each successful load replaces it.
     */
    private List<HeiBean.DataBean> data;
    /**
     * Rebuilt on every successful load. The button handlers read this field when tapped, so they
     * always notify the adapter that is current at that moment.
     */
    public BaseQuickAdapter<HeiBean.DataBean, BaseViewHolder> mApdater;
    /**
     * Holds the checkbox of the row most recently bound in convert. Each row's listener works on
     * its own clicked view v, not on this field.
     */
    private CheckBox box;
    @InjectView(R.id.m_black_text1)
    TextView mBlackText1;
    private String s;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getDatas();
        mTitle.setText(R.string.s_hei);
        mFh.setVisibility(View.VISIBLE);
        // The right header button is the edit toggle. Its s_bj label is what the edit handler
        // compares against to tell which mode is active.
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.s_bj);
    }

    /**
     * 拿黑名單數據
     */
    private void getDatas() {


        AsyHttpClicenUtils as = AsyHttpClicenUtils.getNewInstance(mBlackText);
        String url = "https://host.example/user/blacklist?agent=app";
        as.asyHttpClicenUtils(this, HeiBean.class, mBlackText, new IUpdateUI<HeiBean>() {
            @Override
            public void update(HeiBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                // On "error" only the server message is shown and the button wiring below is
                // skipped, so the buttons keep whatever handlers an earlier load set, or none on
                // the first load. getStatus must not return null here, or equals throws.
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    // A null list keeps data and the adapter from the previous load, but the
                    // button handlers below are still rewired.
                    if (allData.getData() != null) {
                        data = allData.getData();

                        // The empty-state text is shown only when the list has no entries.
                        if (data.size() == 0) {
                            mBlacklistText.setVisibility(View.VISIBLE);
                        } else {
                            mBlacklistText.setVisibility(View.GONE);
                        }
                        mBlacklistRec.setLayoutManager(new FullyLinearLayoutManager(BlacklistActivity.this));
                        // A new adapter is built on every load over the very list object stored in
                        // data, so removing items from data removes rows once the adapter is
                        // notified.
                        mBlacklistRec.setAdapter(mApdater = new BaseQuickAdapter<HeiBean.DataBean, BaseViewHolder>(R.layout.collection_fragment_rec, data) {
                            @Override
                            protected void convert(BaseViewHolder helper, final HeiBean.DataBean item) {
                                helper.setText(R.id.m_coll_title, item.getName());
                                helper.setText(R.id.m_coll_address, item.getAddress());
                                ImageView img = helper.getView(R.id.m_coll_img);
                                box = helper.getView(R.id.m_coll_box);
                                // The falg flag is set by the edit handler, and it decides whether
                                // this row's checkbox is visible.
                                if (item.isFalg()) {
                                    box.setVisibility(View.VISIBLE);
                                } else {
                                    box.setVisibility(View.GONE);
                                }
                                // The checked state is restored from the item on every bind,
                                // because RecyclerView reuses row views for other items as the
                                // list scrolls.
                                if (item.isSelected()) {

                                    box.setChecked(true);
                                } else {

                                    box.setChecked(false);
                                }

                                // The item's image path is appended to the fixed host; if loading
                                // fails, default_icon is shown instead.
                                Glide.with(BlacklistActivity.this).load("http://host.example" + item.getImage()).error(R.mipmap.default_icon).into(img);
                                //星星
                                MaterialRatingBar mbar = helper.getView(R.id.m_coll_bar);
                                // The grade is turned into a string and parsed as a float, so a
                                // grade of 4 becomes 4.0f. A non-numeric grade throws
                                // NumberFormatException.
                                mbar.setRating(Float.parseFloat("" + item.getGrade()));
                                //單個道具詳情
                                helper.setOnClickListener(R.id.m_coll_lin, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(BlacklistActivity.this, DetailsActivity.class);
                                        // The id is sent as a string extra under d_id, so id 12
                                        // travels as "12".
                                        intent.putExtra("d_id", "" + item.getId());
                                        startActivity(intent);
                                    }
                                });
                                //勾选框
                                box.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A CheckBox toggles itself before onClick runs, so
                                        // isChecked already gives the new state. That state is
                                        // copied into the item so it survives rebinding and is
                                        // seen by getDelIds.
                                        boolean falgs = ((CheckBox) v).isChecked();
                                        if (!falgs) {
                                            item.setSelected(false);
                                        } else {
                                            item.setSelected(true);
                                        }

                                    }
                                });
                                box.setChecked(item.isSelected());

                            }
                        });
                    }
                    // Select-all marks every item selected and redraws the whole list; clearing
                    // the selection is left to the individual checkboxes.
                    mCollectionQuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int sl = 0; sl < data.size(); sl++) {
                                HeiBean.DataBean dataBean = data.get(sl);
                                dataBean.setSelected(true);
                            }
                            mApdater.notifyDataSetChanged();

                        }
                    });
                    //删除黑名单
                    mCollectionQu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ids are collected before any row is removed, since getDelIds
                            // reads the selected flags from data.
                            String s = getDelIds();
                            Log.e("black_ids", s);
                            // Local rows are removed right after the request is posted, without
                            // waiting for its reply.
                            getDelete(s);
                            //移除数据源，自动刷新
                            for (int sl = 0; sl < data.size(); sl++) {
                                if (data.get(sl).isSelected()) {
                                    data.remove(data.get(sl));
                                    mApdater.notifyItemRemoved(sl);
                                    // Stepping sl back after a removal stops the next item, which
                                    // has shifted into index sl, from being skipped. With [A*, B*,
                                    // C], A is removed at 0 and sl returns to 0; B is then removed
                                    // at 0; C, now at 0, is kept.
                                    sl--;

                                }

                            }
                            // The full refresh after the single-item removals makes the adapter
                            // rebind every row from data.
                            mApdater.notifyDataSetChanged();


                        }
                    });
                    //编辑
                    mRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The mode is read from the button's own label. The s_bj label means
                            // not editing, so a tap switches to ss_text2, opens the select and
                            // delete bar and shows every checkbox. Any other label switches back.
                            if (mRight.getText().equals(getString(R.string.s_bj))) {
                                mRight.setText(getString(R.string.ss_text2));

                                mCollectionLin.setVisibility(View.VISIBLE);
                                for (int sl = 0; sl < data.size(); sl++) {
                                    data.get(sl).setFalg(true);

                                    mApdater.notifyDataSetChanged();
                                }

                            } else {

                                mRight.setText(getString(R.string.s_bj));
                                mCollectionLin.setVisibility(View.GONE);

                                // Leaving edit mode hides the boxes but keeps each item's selected
                                // flag, so entries checked earlier are still checked when edit
                                // mode reopens.
                                for (int sl = 0; sl < data.size(); sl++) {
                                    data.get(sl).setFalg(false);

                                    mApdater.notifyDataSetChanged();
                                }
                            }


                        }
                    });
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post(url, Q_RequestParams.shop_hei(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this)), true);
    }

    /**
     * Reloads each time the screen comes back to the front, for example after returning from
     * DetailsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDatas();
    }

    /**
     * Joins the ids of selected items with commas in list order, so selected ids 3 and 7 give
     * "3,7". With nothing selected the result is the empty string. The first id is added without a
     * comma by checking whether the string is still empty. data must already have been set by a
     * load.
     */
    public String getDelIds() {
        String delIds = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                String id = "" + data.get(i).getId();
                if (TextUtils.isEmpty(delIds)) {
                    delIds = id;
                } else {
                    delIds = delIds + "," + id;
                }
            }
        }
        return delIds;
    }

    /**
     * Bound to the back icon only, and closes the screen.
     */
    @OnClick({R.id.m_fh})
    public void onViewClicked() {
        finish();
    }

    /**
     * 刪除黑名单接口
     */
    private void getDelete(String ids) {


        // Posts the ids together with the user's language, id and token. Because ids is prefixed
        // with "", a null ids is sent as "null".
        AsyHttpClicenUtils as = AsyHttpClicenUtils.getNewInstance(mBlackText);
        String url = "https://host.example/user/delBlacklist?agent=app";
        as.asyHttpClicenUtils(this, DeteleHeiBean.class, mBlackText, new IUpdateUI<DeteleHeiBean>() {
            @Override
            public void update(DeteleHeiBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                // On "error" only the server message is shown; rows already removed locally by the
                // delete handler are not put back.
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    // On success the screen leaves edit mode: the label goes back to s_bj, the
                    // select bar is hidden and every item's checkbox flag is cleared. Then the
                    // list is fetched again.
                    if (allData.getData() != null) {

                        Toast.makeText(BlacklistActivity.this, "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        mRight.setText(getString(R.string.s_bj));

                        mCollectionLin.setVisibility(View.GONE);

                        for (int sl = 0; sl < data.size(); sl++) {
                            data.get(sl).setFalg(false);

                        }

                        // getDataas replaces data and mApdater with the reloaded list. The
                        // existing button handlers read those fields when tapped, so they act on
                        // the new list without being rewired.
                        getDataas();
                        mApdater.notifyDataSetChanged();

                    }


                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post(url, Q_RequestParams.shop_delete_hei(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), "" + ids), true);
    }


    /**
     * 從新拿數據
     */
    private void getDataas() {


        // Uses mBlackText1 where getDatas uses mBlackText. Otherwise the update body repeats
        // getDatas up to the adapter, so any change to row binding has to be made in both places.
        AsyHttpClicenUtils as = AsyHttpClicenUtils.getNewInstance(mBlackText1);
        String url = "https://host.example/user/blacklist?agent=app";
        as.asyHttpClicenUtils(this, HeiBean.class, mBlackText1, new IUpdateUI<HeiBean>() {
            @Override
            public void update(HeiBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    if (allData.getData() != null) {
                        data = allData.getData();

                        if (data.size() == 0) {
                            mBlacklistText.setVisibility(View.VISIBLE);
                        } else {
                            mBlacklistText.setVisibility(View.GONE);
                        }
                        mBlacklistRec.setLayoutManager(new FullyLinearLayoutManager(BlacklistActivity.this));
                        mBlacklistRec.setAdapter(mApdater = new BaseQuickAdapter<HeiBean.DataBean, BaseViewHolder>(R.layout.collection_fragment_rec, data) {
                            @Override
                            protected void convert(BaseViewHolder helper, final HeiBean.DataBean item) {
                                helper.setText(R.id.m_coll_title, item.getName());
                                helper.setText(R.id.m_coll_address, item.getAddress());
                                ImageView img = helper.getView(R.id.m_coll_img);
                                box = helper.getView(R.id.m_coll_box);
                                if (item.isFalg()) {
                                    box.setVisibility(View.VISIBLE);
                                } else {
                                    box.setVisibility(View.GONE);
                                }
                                if (item.isSelected()) {

                                    box.setChecked(true);
                                } else {

                                    box.setChecked(false);
                                }

                                Glide.with(BlacklistActivity.this).load("http://host.example" + item.getImage()).error(R.mipmap.default_icon).into(img);
                                //星星
                                MaterialRatingBar mbar = helper.getView(R.id.m_coll_bar);
                                mbar.setRating(Float.parseFloat("" + item.getGrade()));
                                //單個道具詳情
                                helper.setOnClickListener(R.id.m_coll_lin, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(BlacklistActivity.this, DetailsActivity.class);
                                        intent.putExtra("d_id", "" + item.getId());
                                        startActivity(intent);
                                    }
                                });
                                //勾选框
                                box.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean falgs = ((CheckBox) v).isChecked();
                                        if (!falgs) {
                                            item.setSelected(false);
                                        } else {
                                            item.setSelected(true);
                                        }

                                    }
                                });
                                box.setChecked(item.isSelected());

                            }
                        });
                    }

                }
            }

            // A failed reload changes nothing, so the previous list stays on screen.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post(url, Q_RequestParams.shop_hei(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this)), true);

    }
}
