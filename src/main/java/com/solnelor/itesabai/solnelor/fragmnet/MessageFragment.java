/*
 * Shows the signed-in user's message list and opens a chat for the entry tapped. onCreateView
 * inflates and binds the layout, then initView sets the title, starts getDatas and tints the
 * status bar. onResume calls getDatas again, so each return to the fragment reloads the list. On
 * success getDatas builds a fresh adapter over the returned rows, and shows mMessageText instead
 * when there are none.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.message.activity.ChatActivity;
import com.solnelor.itesabai.message.bean.MessageBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class MessageFragment extends BaseFragmentActivity {

    @InjectView(R.id.m_message_rec)
    RecyclerView mMessageRec;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_message_text)
    TextView mMessageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_message_page, container, false);
        ButterKnife.inject(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        mTitle.setText(R.string.s_xx);
        getDatas();
        //更改StatusBar的颜色
        setStatusBarTintResource(R.color.tou);
    }

    //网络请求
    public BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> mApdater;//继承baseAdapter当你的条目为多条目时 用BaseMultiItemQuickAdapter

    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(mMessageText).asyHttpClicenUtils(getActivity(), MessageBean.class, mMessageText, new IUpdateUI<MessageBean>() {
            @Override
            public void update(MessageBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                // A response that arrives after onDestroyView finds the fields already nulled by
                // ButterKnife.reset, so it is dropped here.
                if (getView() == null) return;
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    if (allData.getData() != null) {
                        List<MessageBean.DataBean> data = allData.getData();
                        // mMessageText serves as the empty-list text: visible for zero rows and
                        // gone otherwise. The adapter is still set, so an empty result replaces
                        // any earlier rows.
                        if (data.size() == 0) {
                            mMessageText.setVisibility(View.VISIBLE);
                        } else {
                            mMessageText.setVisibility(View.GONE);
                        }
                        // A new layout manager and adapter are installed each time data arrives,
                        // and mApdater is reassigned to the new adapter, so it always refers to
                        // the list shown last.
                        mMessageRec.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
                        mMessageRec.setAdapter(mApdater = new BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder>(R.layout.message_fragment_rec, data) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final MessageBean.DataBean item) {
                                helper.setText(R.id.m_message_f_name, item.getName());
                                helper.setText(R.id.m_message_f_text, item.getContent());
                                helper.setText(R.id.m_message_f_time, item.getTime());
                                ImageView img = helper.getView(R.id.m_message_f_pic);
                                TextView text = helper.getView(R.id.m_seek_num);
                                int is_read = item.getIs_read();
                                // is_read holds a count shown in the m_seek_num badge: 0 hides the
                                // badge, and e.g. 3 shows "3".
                                if(is_read == 0){
                                    text.setVisibility(View.GONE);
                                }else{
                                    text.setVisibility(View.VISIBLE);
                                    text.setText(is_read+"");
                                }
                                // The image path is always appended to the server base.
                                Glide.with(getActivity()).load("http://api.service.example"+item.getImage()).into(img);

                                helper.setOnClickListener(R.id.m_message_f_lin, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ChatActivity receives the entry's name, its id turned
                                        // into a String, and the fixed type "2".
                                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                                        intent.putExtra("m_name", item.getName());
                                        intent.putExtra("m_id", item.getId() + "");
                                        intent.putExtra("m_type", "2");
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://api.service.example/user/messageList?agent=app", Q_RequestParams.shop_message(UserInfoUtils.getLanguge(getActivity()), UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())), true);
    }

    @OnClick(R.id.m_message_rec)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Reloads the list on every resume. On first display this follows the request already made
     * from initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDatas();
    }
}
