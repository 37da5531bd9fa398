/*
 * Shows the user's collected entries in a list, with an edit mode for ticking entries and
 * cancelling the ticked ones in one request. getDatas posts the user's language, id and token,
 * stores the returned list in data and builds mApdater over it. It then wires the select-all,
 * delete and edit buttons. Edit state lives on each item: falg shows that row's checkbox and
 * selected records its tick, so the buttons and getDelIds read the items rather than the views.
 * After a successful delete, getDataas reloads the list without rewiring the buttons; their
 * listeners read the data and mApdater fields at click time, so they act on the reloaded list.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.collection.bean.CollectionBean;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.me.bean.DeteleHeiBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 收藏
 */

public class CollectionFragment extends BaseFragmentActivity {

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

    /**
     * Holds one row per entry in data; its layout manager and adapter are replaced on every
     * successful load.
     */
    @InjectView(R.id.m_blacklist_rec)
    RecyclerView mBlacklistRec;
    /**
     * Select-all button: its click marks every loaded item as selected.
     */
    @InjectView(R.id.m_collection_quan)
    TextView mCollectionQuan;
    /**
     * Delete button: its click sends the ids of the selected items to the cancel request.
     */
    @InjectView(R.id.m_collection_qu)
    TextView mCollectionQu;
    /**
     * Edit bar holding the two buttons above; it is visible only while edit mode is on.
     */
    @InjectView(R.id.m_collection_lin)
    LinearLayout mCollectionLin;


    /**
     * Handed to AsyHttpClicenUtils for getDatas and getDelete, while getDataas uses mBlackText1.
     */
    @InjectView(R.id.m_black_text)
    TextView mBlackText;
    /**
     * Made visible when a load returns an empty list, and hidden otherwise.
     */
    @InjectView(R.id.m_blacklist_text)
    TextView mBlacklistText;
    @InjectView(R.id.m_black_text1)
    TextView mBlackText1;
    /**
     * Refers to the checkbox of whichever row was bound last, because each convert call overwrites
     * it. Per-row state is therefore kept on the items, not read back from this field.
     */
    private CheckBox box;


    /**
     * Injection must come before initView, because initView calls methods on mTitle and mRight.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_blacklist, container, false);
        ButterKnife.inject(this, view);
        initView();
        return view;

    }

    /**
     * Runs from both onCreateView and onResume. When the fragment is first shown the list request
     * is therefore posted twice, and each response replaces data and the adapter.
     */
    private void initView() {

        getDatas();
        mTitle.setText(R.string.d_sc);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.s_bj);


    }

    /**
     * Each return to the foreground reloads the list and sets mRight back to the edit label.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * The list from the last response whose data was non-null. It is null until then, and the
     * adapter, the button listeners, getDelIds and getDelete all work on this same list.
     */
    private List<CollectionBean.DataBean> data;

    /**
     * 获取我的收藏列表
     */
    private void getDatas() {
        // The callback receives the response as a CollectionBean in update, or a failure in
        // sendFail.
        AsyHttpClicenUtils.getNewInstance(mBlackText)
                .asyHttpClicenUtils(getActivity(), CollectionBean.class, mBlackText, new IUpdateUI<CollectionBean>() {
                    @Override
                    public void update(CollectionBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        // An "error" status only shows the server message; the current list,
                        // adapter and listeners stay unchanged.
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {
                                data = allData.getData();
                                // An empty list shows the empty-state text but is still bound, so
                                // the list shows zero rows.
                                if (data.size() == 0) {
                                    mBlacklistText.setVisibility(View.VISIBLE);
                                } else {
                                    mBlacklistText.setVisibility(View.GONE);
                                }

                                mBlacklistRec.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
                                // mApdater is assigned inline so the button listeners can redraw
                                // through it.
                                mBlacklistRec.setAdapter(mApdater = new BaseQuickAdapter<CollectionBean.DataBean, BaseViewHolder>(R.layout.collection_fragment_rec, data) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, CollectionBean.DataBean item) {

                                        helper.setText(R.id.m_coll_title, item.getName());
                                        helper.setText(R.id.m_coll_address, item.getAddress());
                                        ImageView img = helper.getView(R.id.m_coll_img);
                                        box = helper.getView(R.id.m_coll_box);
                                        // falg decides whether the checkbox is shown; selected
                                        // decides whether it is ticked.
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
                                        // The item's image path is appended to a fixed host. If
                                        // loading fails, default_icon is shown.
                                        Glide.with(getActivity())
                                                .load("http://api.shop-directory.example" + item.getImage())
                                                .error(R.mipmap.default_icon)
                                                .into(img);
                                        MaterialRatingBar mr = helper.getView(R.id.m_coll_bar);
                                        // The grade goes through a string before parsing: a grade
                                        // of 4 becomes "4" and then the rating 4.0. Text that is
                                        // not a number throws NumberFormatException.
                                        mr.setRating(Float.parseFloat("" + item.getGrade()));
                                        // A row click opens DetailsActivity with the item id as a
                                        // string extra under "d_id"; for example, id 12 is passed
                                        // as "12".
                                        helper.setOnClickListener(R.id.m_coll_lin, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                                intent.putExtra("d_id","" + item.getId());
                                                startActivity(intent);
                                            }
                                        });
                                        // Copies the box's new checked state into the item, so the
                                        // tick survives row recycling and is what getDelIds later
                                        // reads.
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
                                        // setChecked does not trigger the click listener, so
                                        // restoring the stored state here does not write back to
                                        // the item.
                                        box.setChecked(item.isSelected());

                                    }
                                });


                            }
                            // The buttons are wired only once some response has filled data. If
                            // the first response has null data, they stay unwired; if a later one
                            // does, they are rewired to the list already held.
                            if (data == null) return;

                            // Sets selected on every item but leaves falg unchanged, so outside
                            // edit mode the ticks stay hidden.
                            mCollectionQuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    for (int i = 0; i < data.size(); i++) {
                                        data.get(i).setSelected(true);
                                    }
                                    mApdater.notifyDataSetChanged();
                                }
                            });
                            // The id string is sent even when nothing is ticked, in which case it
                            // is empty. The redraw here runs at once; the reload happens only in
                            // getDelete's callback.
                            mCollectionQu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    String s = getDelIds();
                                    Log.e("black_ids", s);
                                    getDelete(s);
                                    mApdater.notifyDataSetChanged();
                                }
                            });
                            // The mode is read from the button's current label. The edit label
                            // turns edit mode on: it shows the bar and sets falg on every item.
                            // Any other label turns edit mode off and clears falg.
                            mRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mRight.getText().equals(getString(R.string.s_bj))) {
                                        mRight.setText(getString(R.string.ss_text2));
                                        mCollectionLin.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).setFalg(true);
                                            mApdater.notifyDataSetChanged();
                                        }
                                    } else {
                                        mRight.setText(getString(R.string.s_bj));
                                        mCollectionLin.setVisibility(View.GONE);
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).setFalg(false);
                                            mApdater.notifyDataSetChanged();
                                        }
                                    }


                                }
                            });

                        }
                    }
                    // Failures are ignored: no message is shown and the list stays as it was.
                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }

                }).post("https://api.shop-directory.example/user/collect?agent=app", Q_RequestParams
                        .shop_hei(UserInfoUtils.getLanguge(getActivity()),
                                UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())),
                        true);
    }

    /**
     * 获取我的收藏列表(删除 刷新 调用)
     */
    private void getDataas() {
        // Repeats getDatas' load and adapter setup, but uses mBlackText1 and wires no buttons. The
        // listeners from the first load keep working through the data and mApdater fields.
        AsyHttpClicenUtils.getNewInstance(mBlackText1)
                .asyHttpClicenUtils(getActivity(), CollectionBean.class, mBlackText1, new IUpdateUI<CollectionBean>() {
                    @Override
                    public void update(CollectionBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {
                                data = allData.getData();
                                if (data.size() == 0) {
                                    mBlacklistText.setVisibility(View.VISIBLE);
                                } else {
                                    mBlacklistText.setVisibility(View.GONE);
                                }

                                mBlacklistRec.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
                                mBlacklistRec.setAdapter(mApdater = new BaseQuickAdapter<CollectionBean.DataBean, BaseViewHolder>(R.layout.collection_fragment_rec, data) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, CollectionBean.DataBean item) {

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
                                        Glide.with(getActivity())
                                                .load("http://api.shop-directory.example" + item.getImage())
                                                .error(R.mipmap.default_icon)
                                                .into(img);
                                        MaterialRatingBar mr = helper.getView(R.id.m_coll_bar);
                                        mr.setRating(Float.parseFloat("" + item.getGrade()));
                                        helper.setOnClickListener(R.id.m_coll_lin, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                                intent.putExtra("d_id","" + item.getId());
                                                startActivity(intent);
                                            }
                                        });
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
                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }

                }).post("https://api.shop-directory.example/user/collect?agent=app", Q_RequestParams
                        .shop_hei(UserInfoUtils.getLanguge(getActivity()),
                                UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())),
                        true);
    }

    /**
     * Replaced on each response with non-null data, and null before the first one. The button
     * listeners exist only after it has been set.
     */
    public BaseQuickAdapter<CollectionBean.DataBean, BaseViewHolder> mApdater;

    /**
     * 批量取消收藏,成功后刷新列表
     */
    private void getDelete(String ids) {

        // Posts the comma-joined ids with the user's language, id and token to the cancel request.
        // An "error" status only shows its message.
        AsyHttpClicenUtils.getNewInstance(mBlackText).asyHttpClicenUtils(getActivity(), DeteleHeiBean.class, mBlackText, new IUpdateUI<DeteleHeiBean>() {
            @Override
            public void update(DeteleHeiBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    // Only a response with non-null data leaves edit mode and reloads; otherwise
                    // nothing visible changes.
                    if (allData.getData() != null) {
                        Toast.makeText(getActivity(), "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        mRight.setText(getString(R.string.s_bj));
                        mCollectionLin.setVisibility(View.GONE);
                        // Clears falg on the items still held, before getDataas replaces the list
                        // and adapter.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setFalg(false);
                        }
                        getDataas();
                    }

                }
            }
            @Override
            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

            }

        }).post("https://api.shop-directory.example/user/cancelAll?agent=app", Q_RequestParams
                .shop_delete_hei(UserInfoUtils.getLanguge(getActivity()), UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())
                        , "" + ids), true);
    }

    /**
     * 拼接选中项的 id,以逗号分隔
     */
    public String getDelIds() {
        // Joins the ids of the selected items in list order. With ids 3, 7 and 9 and only 3 and 9
        // selected, the loop gives "3" and then "3,9". With nothing selected it returns the empty
        // string. It needs data to be non-null, which holds for its one caller, the delete
        // listener.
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
     * 延时处理
     */
    private void finishFreshAndLoad() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The Runnable, run after 1000 ms, has an empty body.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1000);
    }

    /**
     * Resetting after super nulls the twelve injected view fields; the next onCreateView injects
     * them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
