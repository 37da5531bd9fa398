/*
 * Shows one item identified by dynamic_id together with its list of comments, and lets the user
 * send a comment, delete a single comment or delete the item. onCreate runs initView, which reads
 * dynamic_id from the intent and calls getDatas. Its response fills the header views, stores
 * is_del, and hands the comment list to getList, which builds a new RecyclerDynamicDelAdapter2 on
 * each call. A successful send or comment deletion reloads through getDatass, while a successful
 * getDetele closes the activity. Every request carries the language, user id and token from
 * UserInfoUtils.
 */
package com.solnelor.itesabai.information;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.information.adpater.RecyclerDynamicDelAdapter2;
import com.solnelor.itesabai.information.bean.HuiFuBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 资讯详情
 */
@AhView(R.layout.activity_dynamic_del_2)
public class User_DynamicDelActiivty2 extends MySwipeBackActivity {

    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_img)
    ImageView mImg;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_dy_del_title)
    TextView mDyDelTitle;
    @InjectView(R.id.m_dy_del_user_pic)
    ImageView mDyDelUserPic;
    @InjectView(R.id.m_dy_del_user_name)
    TextView mDyDelUserName;
    /**
     * Serves as the delete control for the item: it is shown with the delete label only when
     * is_del is 1, and clicking it calls getDetele.
     */
    @InjectView(R.id.m_dy_del_guanzhu)
    TextView mDyDelGuanzhu;
    @InjectView(R.id.m_dy_rel_user_lin)
    LinearLayout mDyRelUserLin;
    @InjectView(R.id.m_dy_del_connect)
    TextView mDyDelConnect;
    @InjectView(R.id.m_dy_del_time)
    TextView mDyDelTime;
    @InjectView(R.id.m_dy_del_num)
    TextView mDyDelNum;
    /**
     * Its layout manager and adapter are replaced on every getList call, so each reload rebuilds
     * the list from scratch.
     */
    @InjectView(R.id.m_dy_del_rec)
    RecyclerView mDyDelRec;
    @InjectView(R.id.item_chat_edit)
    EditText itemChatEdit;
    @InjectView(R.id.item_chat_shousuo)
    LinearLayout itemChatShousuo;
    @InjectView(R.id.item_chat_fasong)
    LinearLayout itemChatFasong;
    @InjectView(R.id.item_chat_lin)
    LinearLayout itemChatLin;
    /**
     * Passed to AsyHttpClicenUtils by getDatas, getDetele, getDetele_list and getSend.
     */
    @InjectView(R.id.m_texs)
    TextView mTexs;

    /**
     * 适配器
     */
    private RecyclerDynamicDelAdapter2 adapter;
    /**
     * 属性
     */
    private int is_del;
    /**
     * 动态id
     */
    private String dynamic_id;
    /**
     * Passed to AsyHttpClicenUtils only by getDatass.
     */
    @InjectView(R.id.m_texss)
    TextView mTexss;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences mTitle and mFh, so the views must already be bound when it runs
        // after super.onCreate.
        initView();

    }


    /**
     * 初始化
     */
    private void initView() {
        // dynamic_id keys the load, the comment send and the item deletion alike.
        dynamic_id = getIntent().getStringExtra("dynamic_id");
        Log.i("chh_dynamic_id",dynamic_id);
        //设置标题
        mTitle.setText(R.string.zx_del_plxq);
        //设置返回布局
        mFh.setVisibility(View.VISIBLE);
        getDatas();
    }

    /**
     * 获取数据
     */

    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(mTexs).asyHttpClicenUtils(this,
                HuiFuBean.class, mTexs, new IUpdateUI<HuiFuBean>() {
                    @Override
                    public void update(HuiFuBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        // A status of "error" only shows the server message; the views keep
                        // whatever they held before.
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else {
                            // Only the first element of data is read; the header text, the delete
                            // flag, the comment list and the avatar all come from it.
                            if (allData.getData() != null) {

                                mDyDelConnect.setText(allData.getData().get(0).getInfo().getContents());
                                mDyDelTime.setText(allData.getData().get(0).getInfo().getCreated_at());
                                mDyDelUserName.setText(allData.getData().get(0).getInfo().getName());
                                // Appending "" turns the reply count into a String, so setText
                                // shows it as text rather than looking it up as a resource id.
                                mDyDelNum.setText(allData.getData().get(0).getReply() + "");
                                is_del = allData.getData().get(0).getInfo().getIs_del();
                                // A value of 1 shows the delete label; any other value sets GONE,
                                // so the control also gives up its layout space.
                                if (is_del == 1) {
                                    mDyDelGuanzhu.setVisibility(View.VISIBLE);
                                    mDyDelGuanzhu.setText(R.string.zx_del_shanchu);
                                }else {
                                    mDyDelGuanzhu.setVisibility(View.GONE);
                                }

                                List<HuiFuBean.DataBean.SecondBean> second = allData.getData().get(0).getSecond();
                                Log.i("chh_dynamic_id",""+second.size());
                                // Hands the list to getList, which installs a new adapter over it
                                // rather than updating the old one.
                                getList(second);

                                // The avatar path from the response is appended to a fixed host
                                // prefix and loaded as a bitmap, center-cropped, with default_icon
                                // on error.
                                Glide.with(User_DynamicDelActiivty2.this).load(
                                        "http://search.example" + allData.getData().get(0).getInfo().getHead_pic()
                                ).asBitmap().
                                        error(R.mipmap.default_icon).
                                        centerCrop().
                                        into(new BitmapImageViewTarget(mDyDelUserPic) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                // Overriding setResource wraps the loaded bitmap in
                                                // a circular RoundedBitmapDrawable, so the avatar
                                                // shows as a circle instead of the plain square
                                                // bitmap.
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                mDyDelUserPic.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                            }
                        }
                    }

                    // Failures are not handled here: nothing is shown and the views keep their
                    // previous content.
                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                }).
                post("https://search.example/information/secondComment?agent=app", Q_RequestParams.
                                shop_zixun_del(UserInfoUtils.getLanguge(this), dynamic_id, UserInfoUtils.getId(this),
                                        UserInfoUtils.getToken(this)),
                        false);
    }
    /**
     * Sends the same request and updates the same views as getDatas; the only difference is that
     * mTexss, not mTexs, is passed to AsyHttpClicenUtils. getSend and getDetele_list call this one
     * after a successful change.
     */
    private void getDatass() {
        AsyHttpClicenUtils.getNewInstance(mTexss).asyHttpClicenUtils(this,
                HuiFuBean.class, mTexss, new IUpdateUI<HuiFuBean>() {
                    @Override
                    public void update(HuiFuBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {

                                mDyDelConnect.setText(allData.getData().get(0).getInfo().getContents());
                                mDyDelTime.setText(allData.getData().get(0).getInfo().getCreated_at());
                                mDyDelUserName.setText(allData.getData().get(0).getInfo().getName());
                                mDyDelNum.setText(allData.getData().get(0).getReply() + "");
                                is_del = allData.getData().get(0).getInfo().getIs_del();
                                if (is_del == 1) {
                                    mDyDelGuanzhu.setVisibility(View.VISIBLE);
                                    mDyDelGuanzhu.setText(R.string.zx_del_shanchu);
                                }else {
                                    mDyDelGuanzhu.setVisibility(View.GONE);
                                }

                                List<HuiFuBean.DataBean.SecondBean> second = allData.getData().get(0).getSecond();
                                Log.i("chh_dynamic_id",""+second.size());
                                getList(second);

                                Glide.with(User_DynamicDelActiivty2.this).load(
                                        "http://search.example" + allData.getData().get(0).getInfo().getHead_pic()
                                ).asBitmap().
                                        error(R.mipmap.default_icon).
                                        centerCrop().
                                        into(new BitmapImageViewTarget(mDyDelUserPic) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                mDyDelUserPic.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                }).
                post("https://search.example/information/secondComment?agent=app", Q_RequestParams.
                                shop_zixun_del(UserInfoUtils.getLanguge(this), dynamic_id, UserInfoUtils.getId(this),
                                        UserInfoUtils.getToken(this)),
                        false);
    }
    /**
     * list集合
     *
     * @param second
     */
    private void getList(final List<HuiFuBean.DataBean.SecondBean> second) {
        // A new LinearLayoutManager is set on every call, along with the new adapter.
        mDyDelRec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerDynamicDelAdapter2(this, second);
        mDyDelRec.setAdapter(adapter);
        // Item clicks from the adapter report the clicked view plus the comment's id, name, text,
        // user id and is_del.
        adapter.setOnItemClickListener(new RecyclerDynamicDelAdapter2.OnItemClickListener() {


            @Override
            public void onItemClick(final View view, int id, String name, String connect, int user_ids, int is_del) {
                // Only a click on the m_dy_rel_deltes_2 view acts; clicks on any other view in the
                // item are ignored.
                switch (view.getId()) {
                    case R.id.m_dy_rel_deltes_2:
                        Log.i("chh_ss",id+"==="+is_del);

                        // The integer id becomes a string for the request, e.g. 42 becomes "42".
                        getDetele_list(id+"");
                        break;

                }
            }
        });
    }

    /**
     * 获取删除资讯
     *
     * @param id id
     */
    private void getDetele(String id) {
        Log.i("chh_type", id + "");
        //请求网络
        AsyHttpClicenUtils.getNewInstance(mTexs).asyHttpClicenUtils(this,
                ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager viewManage) {
                        // A response that is not successful leaves the screen unchanged.
                        if (allData.isSuccess()) {
                            toast(getString(R.string.text_sc));
                            // Success closes the screen, so no reload follows.
                            finish();
                            viewManage.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {

                    }
                }).
                post("https://search.example/information/commentDel?agent=app", Q_RequestParams.
                                shop_zx_delete(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this),
                                        UserInfoUtils.getToken(this), id),
                        false);
    }
    /**
     * 删除评论
     *
     * @param id id
     */
    private void getDetele_list(String id) {
        // Posts the comment id to the same commentDel endpoint that getDetele uses with
        // dynamic_id.
        Log.i("chh_type_list", id + "");
        //请求网络
        AsyHttpClicenUtils.getNewInstance(mTexs).asyHttpClicenUtils(this,
                ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            toast(getString(R.string.text_sc));
                            // getDatass requests fresh data, and when that arrives getList
                            // installs a new adapter; the notifyDataSetChanged below acts on the
                            // adapter held at this moment.
                            getDatass();
                            adapter.notifyDataSetChanged();
                            viewManage.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {

                    }
                }).
                post("https://search.example/information/commentDel?agent=app", Q_RequestParams.
                                shop_zx_delete(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this),
                                        UserInfoUtils.getToken(this), id),
                        false);
    }

    /**
     * onViewClicked is bound to five ids but handles three; item_chat_edit and item_chat_shousuo
     * have no case.
     */
    @OnClick({R.id.item_chat_fasong, R.id.m_dy_del_guanzhu, R.id.m_fh, R.id.item_chat_edit, R.id.item_chat_shousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_chat_fasong:
                //发送
                if (itemChatEdit.getText().toString().equals("")){
                    toast(getString(R.string.zx_del_nerong));
                }else {
                    // The string "2" is forwarded unchanged as the type argument of shop_zx_pl.
                    getSend("2");
                }

                break;
            case R.id.m_dy_del_guanzhu:
                //删除
                getDetele(dynamic_id);

                break;
            case R.id.m_fh:
                //返回
                finish();

                break;

        }
    }
    /*
     * 发送评论
     * */
    private void getSend(String type) {
        // The comment text is read from itemChatEdit while the request parameters are built,
        // before the success callback clears the field.
        AsyHttpClicenUtils.getNewInstance(mTexs).asyHttpClicenUtils(this,
                ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            toast(getString(R.string.text_pl));
                            // The field is cleared only on success, so text that failed to send
                            // stays in place to retry.
                            itemChatEdit.setText("");
                            // Reloads the item and its comments so the new comment appears in the
                            // rebuilt list.
                            getDatass();


                            viewManage.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {

                    }
                }).
                post("https://search.example/information/comment?agent=app", Q_RequestParams.
                                shop_zx_pl(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this),
                                        UserInfoUtils.getToken(this), dynamic_id, itemChatEdit.getText().toString(), type),
                        false);
    }
}
