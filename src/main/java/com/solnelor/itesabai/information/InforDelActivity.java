/*
 * Shows one news item's detail page and handles user actions on it. onCreate reads the item id,
 * display type and share text from the Intent, then initView loads the article page. It loads into
 * the layout's WebView when type is 0, otherwise into an AgentWeb view inside llVedio, and type
 * also decides which of the two gets lifecycle calls. getDatas and getDatass fetch the comment
 * count, like and favorite state, like count and comment list, and every successful post, like or
 * delete calls getDatass to redraw them. Like and favorite flip laud_status or collect_status
 * before the request and flip it back when the request fails. The share popup and onActivityResult
 * pass sharing through ShareUtils and UMShareAPI.
 */
package com.solnelor.itesabai.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.information.adpater.RecyclerUserTakeAdapter;
import com.solnelor.itesabai.information.bean.Indor_delBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.solnelor.itesabai.utils.ShareUtils;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 资讯详情
 */
@AhView(R.layout.act_del_from)
public class InforDelActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_texs)
    TextView mTexs;
    @InjectView(R.id.m_texss)
    TextView mTexs2;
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
    @InjectView(R.id.ll_veido)
    LinearLayout llVedio;
    @InjectView(R.id.m_del_web)
    WebView mDelWeb;
    @InjectView(R.id.m_del_zx_zan)
    TextView mDelZxZan;
    @InjectView(R.id.m_del_zx_wx)
    TextView mDelZxWx;
    @InjectView(R.id.m_del_zx_wxq)
    TextView mDelZxWxq;
    @InjectView(R.id.m_del_zx_fks)
    TextView mDelZxFks;
    @InjectView(R.id.m_del_zx_num)
    TextView mDelZxNum;
    @InjectView(R.id.m_zx_del_rec)
    RecyclerView mZxDelRec;
    @InjectView(R.id.item_chat_edit)
    EditText itemChatEdit;
    @InjectView(R.id.item_chat_shousuo)
    LinearLayout itemChatShousuo;
    @InjectView(R.id.item_chat_fasong)
    LinearLayout itemChatFasong;
    @InjectView(R.id.item_chat_lin)
    LinearLayout itemChatLin;
    @InjectView(R.id.m_linss)
    LinearLayout mLinss;
    @InjectView(R.id.m_lin_zan)
    ImageView mLinZan;
    @InjectView(R.id.m_lin_sc)
    ImageView mLinSc;
    @InjectView(R.id.m_lin_fx)
    ImageView mLinFx;
    @InjectView(R.id.m_lin_2)
    LinearLayout mLin2;
    /**
     * Like state of the item: 1 shows the liked icon and any other value the unliked one. It is
     * set from the server in getDatas, flipped on tap, and flipped back if the request fails.
     */
    private int laud_status;
    /**
     * Favorite state with the same 1 versus other rule as laud_status. It is set in getDatas,
     * flipped on tap and restored by getShouCang on failure.
     */
    private int collect_status;
    /**
     * Item id from the Intent. It goes into the page URL, the share URL and the comment list,
     * comment, favorite and like requests.
     */
    private String f_id;
    private ShareAction mShareAction;// 分享
    /**
     * Share link: the same page URL that initView loads, including the user's language.
     */
    private String shareUrl;
    private String thumb_img;
    private String shareTitle;
    private String shareDesc;
    /**
     * Only created when type is not 0. Every use is guarded by a type check, because the field
     * stays null on the type 0 path.
     */
    private AgentWeb mAgentWeb;
    /**
     * The 0 here is replaced in onCreate by the "type" extra, which defaults to -1, so an Intent
     * without that extra takes the AgentWeb path.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView because initView, getDatas and the URLs all need
        // f_id and type.
        f_id = getIntent().getStringExtra("f_id");
        type = getIntent().getIntExtra("type", -1);
        String name = getIntent().getStringExtra("name");
        String coment = getIntent().getStringExtra("coment");
        String img = getIntent().getStringExtra("img");
        thumb_img = "http://www.newsportal.example" + img;
        shareUrl = "http://www.newsportal.example/information/information?id=" + f_id+
                "&language="+ UserInfoUtils.getLanguge(this);
        shareTitle = name;
        shareDesc = coment;
        // Requires the injected views, and it also sends the first data request.
        initView();
    }

    private void initView() {
        // Turns off nested scrolling so the comment list does not pass its scroll gestures to a
        // nested-scrolling parent.
        mZxDelRec.setNestedScrollingEnabled(false);
        mTitle.setText(R.string.zx_del_xq);
        mFh.setVisibility(View.VISIBLE);
        // Fetches counts, states and comments. onResume calls getDatas again, so the data is
        // refreshed each time the activity comes back to the front.
        getDatas();
        // Type 0 uses the WebView from the layout and hides llVedio. Any other value hides that
        // WebView and builds an AgentWeb view inside llVedio.
        if (type == 0) {
            mDelWeb.setVisibility(View.VISIBLE);
            llVedio.setVisibility(View.GONE);
            mDelWeb.loadUrl("http://www.newsportal.example/information/information?id=" + f_id+
                    "&language="+ UserInfoUtils.getLanguge(this));
            //支持javascript
            mDelWeb.getSettings().setJavaScriptEnabled(true);
            mDelWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mDelWeb.getSettings().setDomStorageEnabled(true); //设置适应Html5
            // Along with DOM storage, the app cache and database storage let the page use HTML5
            // storage features.
            mDelWeb.getSettings().setAppCacheEnabled(true);
            mDelWeb.getSettings().setDatabaseEnabled(true);
            mDelWeb.getSettings().setBlockNetworkImage(false);
        } else {
            // The layout WebView is hidden here but not removed, so onResume, onPause and
            // onDestroy still act on it on this path.
            mDelWeb.setVisibility(View.GONE);
            llVedio.setVisibility(View.VISIBLE);
            // AgentWeb creates its own WebView as a match-parent child of llVedio, adds its
            // default progress bar and loads the same article URL.
            mAgentWeb = AgentWeb.with(InforDelActivity.this)//传入Activity or Fragment
                    .setAgentWebParent(llVedio, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go("http://www.newsportal.example/information/information?id=" + f_id+
                            "&language="+ UserInfoUtils.getLanguge(this));
        }
        // Switches the bottom bar between the action row mLin2 and the send button as the comment
        // text changes.
        itemChatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("123", "AAA" + s);
                // Only an exactly empty text brings mLin2 back. Typing "a" hides mLin2 and shows
                // itemChatFasong, and deleting it swaps them back.
                if (s.toString().equals("")) {
                    mLin2.setVisibility(View.VISIBLE);
                    itemChatFasong.setVisibility(View.GONE);
                } else {
                    mLin2.setVisibility(View.GONE);
                    itemChatFasong.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The guard is needed because mAgentWeb exists only when type is not 0.
        if (type != 0) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Refreshes after returning from screens this activity opens, such as LogActivity or the
        // comment detail, so like, favorite and comment data stay current.
        getDatas();
        // WebView timers are shared by all WebViews in the process, so resuming or pausing them
        // here also affects the AgentWeb view.
        mDelWeb.resumeTimers();
        mDelWeb.onResume();
    }

    @Override
    protected void onPause() {
        if (type != 0) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        mDelWeb.pauseTimers();
        mDelWeb.onPause();
    }

    @Override
    protected void onDestroy() {
        // AgentWeb is told about the destroy first, then the layout WebView is destroyed and its
        // field cleared before super.onDestroy.
        if (type != 0) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mDelWeb.destroy();
        mDelWeb = null;
        super.onDestroy();
    }

    /**
     * Posts the language, f_id, user id and token to the comment list endpoint. A status of
     * "error" shows the server's message. Otherwise only the first entry of the data list is read,
     * and it fills the comment count, favorite icon, like icon, like count and list. A failed
     * request changes nothing on screen.
     */
    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(mTexs).
                asyHttpClicenUtils(this, Indor_delBean.class, mTexs, new IUpdateUI<Indor_delBean>() {
                    @Override
                    public void update(final Indor_delBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {
                                int count = allData.getData().get(0).getCount();
                                // Adding "" turns the int into text, for example 5 becomes "5".
                                mDelZxNum.setText(count + "");
                                collect_status = allData.getData().get(0).getCollect_status();
                                // Both the stored state and the icon are taken from the server, so
                                // local toggles made earlier are overwritten by this response.
                                shoucan(collect_status);
                                laud_status = allData.getData().get(0).getLaud_status();
                                zan(laud_status);
                                int laud_count = allData.getData().get(0).getLaud_count();
                                mDelZxZan.setText(laud_count + "");
                                List<Indor_delBean.DataBean.ListBean> list = allData.getData().get(0).getList();
                                getList(list);
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                }).post("https://www.newsportal.example/information/commentList?agent=app",
                Q_RequestParams.shop_zixun_del(UserInfoUtils.getLanguge(this), f_id, UserInfoUtils.getId(this), UserInfoUtils.getToken(this)), false);

    }

    /**
     * Same request and same handling as getDatas, but handed mTexs2 instead of mTexs. It is the
     * refresh called after a successful comment, like or delete.
     */
    private void getDatass() {
        AsyHttpClicenUtils.getNewInstance(mTexs2).
                asyHttpClicenUtils(this, Indor_delBean.class, mTexs2, new IUpdateUI<Indor_delBean>() {
                    @Override
                    public void update(final Indor_delBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {
                                int count = allData.getData().get(0).getCount();
                                mDelZxNum.setText(count + "");
                                collect_status = allData.getData().get(0).getCollect_status();
                                shoucan(collect_status);
                                laud_status = allData.getData().get(0).getLaud_status();
                                zan(laud_status);
                                int laud_count = allData.getData().get(0).getLaud_count();
                                mDelZxZan.setText(laud_count + "");
                                List<Indor_delBean.DataBean.ListBean> list = allData.getData().get(0).getList();
                                getList(list);
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                }).post("https://www.newsportal.example/information/commentList?agent=app",
                Q_RequestParams.shop_zixun_del(UserInfoUtils.getLanguge(this), f_id, UserInfoUtils.getId(this), UserInfoUtils.getToken(this)), false);

    }

    /**
     * The parameter shadows the type field. A value of 1 picks the favorited icon, and 0 or any
     * other value picks the empty one.
     */
    private void shoucan(int type) {
        if (type == 1) {// 1 表示已收藏 0 表示未收藏
            Log.e("sc_type", type + "");
            mLinSc.setImageResource(R.mipmap.zx_sc_uess);
        } else {
            mLinSc.setImageResource(R.mipmap.zx_sc_nos);
        }
    }

    /**
     * Like shoucan: 1 picks the liked icon and any other value the unliked one. The parameter
     * shadows the type field.
     */
    private void zan(int type) {
        Log.e("sc_type_zam", type + "");
        if (type == 1) {// 1 表示已点赞 0 表示未点赞
            mLinZan.setImageResource(R.mipmap.zx_zan_yess);
        } else {
            mLinZan.setImageResource(R.mipmap.zx_zan_no);
        }
    }

    /**
     * Each call builds a new layout manager and adapter, so the list is replaced completely on
     * every refresh, not updated in place.
     */
    private void getList(List<Indor_delBean.DataBean.ListBean> list) {
        mZxDelRec.setLayoutManager(new FullyLinearLayoutManager(this));
        RecyclerUserTakeAdapter adapter = new RecyclerUserTakeAdapter(this, list);
        mZxDelRec.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerUserTakeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int ids, String username, String dy_connect, int user_id, int user_del, int is_luad) {
                // The handler is chosen by which child view was tapped. The delete control sends
                // the comment's ids, converted to a string, to getDetele.
                if (v.getId() == R.id.m_dy_rel_deltes) {
                    getDetele(ids + "");
                } else if (v.getId() == R.id.m_dy_rel_zan) {
                    TextView dongtai_zan = (TextView) v.findViewById(R.id.m_dy_rel_zan);
                    Log.i("chh_is_luad", is_luad + "===");
                    // is_luad comes from the adapter and is handled only as 0, 1 or 2. With 0 the
                    // x_zan_kong icon is set and a like request is sent. With 1 there is a toast
                    // and the x_zan icon, with no request. With 2 the request is sent and the
                    // x_zan icon is set at once. Any other value does nothing.
                    if (is_luad == 0) {
                        dongtai_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.x_zan_kong, 0, 0, 0);
                        getDianZan_pl(ids + "", is_luad, dongtai_zan);
                    } else if (is_luad == 1) {
                        toast(getString(R.string.zx_del_tosh));
                        dongtai_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.x_zan, 0, 0, 0);
                    } else if (is_luad == 2) {
                        getDianZan_pl(ids + "", is_luad, dongtai_zan);
                        dongtai_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.x_zan, 0, 0, 0);
                    }
                } else {
                    // Taps anywhere else on a row open the comment detail with dynamic_id. A user
                    // with no stored id is sent to LogActivity instead.
                    if (!TextUtils.isEmpty(UserInfoUtils.getId(InforDelActivity.this))) {
                        Intent intent = new Intent(InforDelActivity.this, User_DynamicDelActiivty2.class);
                        intent.putExtra("dynamic_id", ids + "");
                        Log.i("chh_list", "详情" + ids);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(InforDelActivity.this, LogActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }


    /**
     * Only send, like, favorite, share and back have cases. The other listed ids reach default and
     * do nothing.
     */
    @OnClick({R.id.item_chat_fasong, R.id.m_lin_zan, R.id.m_lin_sc, R.id.m_lin_fx, R.id.m_fh,
            R.id.m_del_zx_zan, R.id.m_del_zx_wx, R.id.m_del_zx_wxq, R.id.m_del_zx_fks,
            R.id.item_chat_edit, R.id.m_img, R.id.item_chat_shousuo})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.item_chat_fasong:
                // An empty stored user id counts as logged out and opens LogActivity.
                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {
                    if (itemChatEdit.getText().toString().equals("")) {
                        toast(getString(R.string.zx_del_nerong));
                    } else {
                        // "1" is passed through to shop_zx_pl as the types argument.
                        getSend("1");
                    }
                } else {
                    Intent intent = new Intent(this, LogActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.m_lin_zan:
                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {
                    // The state is flipped before the request. For example, laud_status 1 becomes
                    // 0 and getDianZan(0) is called, and if that request fails the callback sets
                    // laud_status back to 1.
                    if (laud_status == 1) {
                        laud_status = 0;
                    } else {
                        laud_status = 1;
                    }
                    getDianZan(laud_status);
                } else {
                    Intent intent = new Intent(this, LogActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.m_lin_sc:
                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {
                    // Same pattern for favorites: collect_status is flipped here, and getShouCang
                    // restores it if the request fails.
                    if (collect_status == 1) {
                        collect_status = 0;
                    } else {
                        collect_status = 1;
                    }
                    getShouCang(collect_status);
                } else {
                    Intent intent = new Intent(this, LogActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.m_lin_fx:
                getFx();
                break;
            case R.id.m_fh:
                finish();
                break;
            default:
                break;
        }
    }

    private void getFx() {
        // Constructing the popup is enough, because its constructor shows it at once. It is
        // anchored to mTexs's window.
        new InforDelActivity.PopupWindows_color(this, mTexs);
    }

    /**
     * Inner, not static, so its listeners can read the activity's share fields and assign
     * mShareAction.
     */
    public class PopupWindows_color extends PopupWindow {

        public PopupWindows_color(Context mContext, View parent) {
            View view = View
                    .inflate(mContext, R.layout.item_pop_num, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));

            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);

            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            // The popup is full-screen. The background drawable, together with focusable and
            // outside-touchable, lets back presses and outside touches dismiss it.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setAnimationStyle(R.style.hh_window_share_anim);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);

            // Shown at the bottom of parent's window with no offset. The listeners below are
            // attached in the same call, before any touch can arrive.
            showAtLocation(parent, Gravity.BOTTOM, 0,
                    0);

            View cView = view
                    .findViewById(R.id.item_popupwindows_view);
            RelativeLayout quxiao = (RelativeLayout) view.findViewById(R.id.item_pop_quxiao);
            TextView m_pop_wx = (TextView) view.findViewById(R.id.item_pop_wx);
            TextView m_pop_wxq = (TextView) view.findViewById(R.id.item_pop_wxq);
            TextView m_pop_book = (TextView) view.findViewById(R.id.item_pop_book);
            // Both the backdrop view and the cancel row close the popup.
            cView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dismiss();
                }
            });

            quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dismiss();
                }
            });

            // Each share row calls ShareUtils with its own SHARE_MEDIA target (WEIXIN,
            // WEIXIN_CIRCLE or FACEBOOK) and the share text, URL and thumbnail from onCreate. The
            // popup stays open after sharing.
            m_pop_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareAction = ShareUtils.initShare().showShareLogo(InforDelActivity.this, SHARE_MEDIA.WEIXIN, shareDesc, shareTitle, shareUrl, thumb_img);
                }
            });

            m_pop_wxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareAction = ShareUtils.initShare().showShareLogo(InforDelActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareDesc, shareTitle, shareUrl, thumb_img);
                }
            });

            m_pop_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareAction = ShareUtils.initShare().showShareLogo(InforDelActivity.this, SHARE_MEDIA.FACEBOOK, shareDesc, shareTitle, shareUrl, thumb_img);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the sharing flow to UMShareAPI so its share callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The comment text is read when the request is built. On success the article page is reloaded
     * in whichever view type selected, the box is cleared, a toast is shown and getDatass
     * refreshes the list. On failure nothing changes and the text stays in the box.
     */
    private void getSend(String types) {
        AsyHttpClicenUtils.getNewInstance(mTexs).
                asyHttpClicenUtils(this, ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(final ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            if (type != 0) {
                                mAgentWeb.getUrlLoader().reload();
                            } else {
                                mDelWeb.loadUrl("http://www.newsportal.example/information/information?id=" + f_id+
                                        "&language="+ UserInfoUtils.getLanguge(InforDelActivity.this));
                            }
                            // Clearing the text triggers afterTextChanged with an empty value,
                            // which shows mLin2 again and hides the send button.
                            itemChatEdit.setText("");
                            toast(getString(R.string.text_pl));
                            getDatass();
                            viewManage.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                    }
                }).post("https://www.newsportal.example/information/comment?agent=app",
                Q_RequestParams.shop_zx_pl(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), f_id, itemChatEdit.getText().toString(), types), false);
    }

    // 收藏信息
    private void getShouCang(final int is_collect) {
        // is_collect is the already flipped collect_status. The request sends only the item id and
        // the user's credentials, so is_collect only decides which icon and toast follow success.
        Log.i("chh_type", is_collect + "");
        AsyHttpClicenUtils.getNewInstance(mTexs).
                asyHttpClicenUtils(this, ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(final ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            if (is_collect == 1) {
                                mLinSc.setImageResource(R.mipmap.zx_sc_uess);
                                toast(getString(R.string.text_shoucang));
                            } else {
                                mLinSc.setImageResource(R.mipmap.zx_sc_nos);
                            }
                            viewManage.showContent();
                        } else {
                            // Restores the state from before the tap. For example, is_collect 1
                            // makes collect_status 0 again.
                            collect_status = is_collect == 1 ? 0 : 1;
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                        collect_status = is_collect == 1 ? 0 : 1;
                    }
                }).post("https://www.newsportal.example/information/informationCollect?agent=app",
                Q_RequestParams.shop_zx_sc(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), f_id), false);
    }

    private void getDianZan(final int laud) {
// 操作类型 1-点赞信息 2-点赞评论
        Log.i("chh_type", laud + f_id);
        // laud is the already flipped laud_status. The request sends f_id with operation type 1
        // and no target state. On success, both branches reload the page, set the matching icon
        // and refresh, and only a like shows a toast.
        AsyHttpClicenUtils.getNewInstance(mTexs).
                asyHttpClicenUtils(this, ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(final ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            if (laud == 1) {
                                toast(getString(R.string.text_dz));
                                if (type != 0) {
                                    mAgentWeb.getUrlLoader().reload();
                                } else {
                                    mDelWeb.loadUrl("http://www.newsportal.example/information/information?id=" + f_id+
                                            "&language="+ UserInfoUtils.getLanguge(InforDelActivity.this));
                                }
                                mLinZan.setImageResource(R.mipmap.zx_zan_yess);
                                getDatass();
                            } else {
                                if (type != 0) {
                                    mAgentWeb.getUrlLoader().reload();
                                } else {
                                    mDelWeb.loadUrl("http://www.newsportal.example/information/information?id=" + f_id+
                                            "&language="+ UserInfoUtils.getLanguge(InforDelActivity.this));
                                }
                                mLinZan.setImageResource(R.mipmap.zx_zan_no);
                                getDatass();
                            }
                            viewManage.showContent();
                        } else {
                            // Restores the state from before the tap, both on an unsuccessful
                            // reply and in sendFail.
                            laud_status = laud == 1 ? 0 : 1;
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                        laud_status = laud == 1 ? 0 : 1;
                    }
                }).post("https://www.newsportal.example/information/laud?agent=app",
                Q_RequestParams.shop_zx_dz(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), f_id, 1), false);
    }

    // 点赞评论
    private void getDianZan_pl(final String id, final int laud, final TextView dongtai_zan) {
// 操作类型 1-点赞信息 2-点赞评论
        Log.i("chh_type", laud + id);
        // Sends the comment id with operation type 2. On success, laud 2 shows a toast and the
        // x_zan icon, laud 0 sets x_zan_kong, and both refresh through getDatass. Any other value
        // only calls showContent. A failure leaves the icon as the click handler set it.
        AsyHttpClicenUtils.getNewInstance(mTexs).
                asyHttpClicenUtils(this, ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(final ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            if (laud == 2) {
                                toast(getString(R.string.text_dz));
                                dongtai_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.x_zan, 0, 0, 0);
                                getDatass();
                            } else if (laud == 0) {
                                dongtai_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.x_zan_kong, 0, 0, 0);
                                getDatass();
                            }
                            viewManage.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                    }
                }).post("https://www.newsportal.example/information/laud?agent=app",
                Q_RequestParams.shop_zx_dz(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), id, 2), false);
    }

    //删除评论
    private void getDetele(String id) {
        Log.i("chh_type", "" + id);
        // Posts the comment id to the delete endpoint. Success shows a toast and reloads the list
        // through getDatass, and failure is silent.
        AsyHttpClicenUtils.getNewInstance(mTexs).
                asyHttpClicenUtils(this, ScBean.class, mTexs, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(final ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            toast(getString(R.string.text_sc));
                            getDatass();
                            viewManage.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                    }
                }).post("https://www.newsportal.example/information/commentDel?agent=app",
                Q_RequestParams.shop_zx_delete(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), id), false);
    }
}
