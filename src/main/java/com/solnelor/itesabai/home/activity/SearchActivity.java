/*
 * Search screen: on create it inflates a category popup and loads its categories, watches the
 * search field, and loads hot and history keywords into two tag panels. Typing hides the tag panel
 * and shows a result list, posting a search with the typed text plus the category id last picked
 * in the popup; clearing the field switches back. Tapping a tag or a result opens DetailsActivity
 * with the item id as "d_id" and posts that id to the history endpoint. The text watcher and the
 * popup and search callbacks share mSeekList, mAdapter and id.
 */
package com.solnelor.itesabai.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.bean.LiShiBean;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.SingleTagView;
import com.solnelor.itesabai.solnelor.tools.Tag;
import com.solnelor.itesabai.solnelor.tools.TagView;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.apdater.CommonAdapter;
import com.solnelor.itesabai.home.apdater.ViewHolder;
import com.solnelor.itesabai.home.bean.OneBean;
import com.solnelor.itesabai.home.bean.SeekBean;
import com.solnelor.itesabai.home.bean.SeekListBean;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.solnelor.itesabai.utils.W_RequestParams;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.act_search)
public class SearchActivity extends MySwipeBackActivity {


    /**
     * initView uses mSeekEdt and mParentView, so these fields must already be bound when
     * super.onCreate returns.
     */
    @InjectView(R.id.act_course_suosu)
    LinearLayout actCourseSuosu;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_hot_grid)
    SingleTagView mHotGrid;
    @InjectView(R.id.m_history_grid)
    SingleTagView mHistoryGrid;
    @InjectView(R.id.m_null_image)
    ImageView mNullImage;
    @InjectView(R.id.m_cancel_history)
    RelativeLayout mCancelHistory;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;
    @InjectView(R.id.m_seek_edt)
    EditText mSeekEdt;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.m_is_gone)
    LinearLayout mIsGone;
    @InjectView(R.id.m_seek_text)
    TextView mSeekText;
    /**
     * These lists start empty so size checks work before the first answer; initData and searchList
     * replace them with the server's lists rather than filling them.
     */
    private List<SeekBean.DataBean.HotListBean> mHotList = new ArrayList<>();
    private List<SeekBean.DataBean.UserListBean> mHistoryList = new ArrayList<>();
    private List<SeekListBean.DataBean.InfoBean> mSeekList = new ArrayList<>();
    /**
     * Null until showData runs for the first non-empty result, which is why the text watcher
     * checks it before notifying.
     */
    private CommonAdapter<SeekListBean.DataBean.InfoBean> mAdapter = null;
    private PopupWindow popupWindow;
    private RecyclerView rec;
    private BaseQuickAdapter<OneBean.DataBean, BaseViewHolder> mApdater;
    /**
     * Popup content, inflated once in initPopup and handed to every PopupWindow that
     * showPopupWindow creates.
     */
    private View mTitleRight;
    /**
     * Category picked in the popup; it stays 0 until one is chosen and is sent as a string, for
     * example "0", with every search.
     */
    private int id;
    private InputMethodManager imm = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup content has to exist before the category label can be tapped, so initPopup
        // runs before the data load.
        initView();
    }

    private void initView() {
        //初始化pop
        initPopup();
        //editText输入动态调用接口
        editListener();
        //请求热门和历史记录
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads hot and history tags on return, so an entry that getLishi posted before opening
        // DetailsActivity can appear.
        initData();
    }

    private void editListener() {
        imm = (InputMethodManager) getSystemService(SearchActivity.this.INPUT_METHOD_SERVICE);
        mSeekEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("123", "AAA" + editable);
                // Empty text sends no request: the tag panel is raised and shown and the result
                // area hidden.
                if (editable.toString().equals("")) {
                    mParentView.bringToFront();
                    mIsGone.setVisibility(View.GONE);
                    mParentView.setVisibility(View.VISIBLE);
                } else {
                    // Every non-empty edit clears the results and sends its own request, so typing
                    // "ab" sends one for "a" and one for "ab"; searchList drops the answer for "a"
                    // once the field holds "ab".
                    mSeekList.clear();
                    mIsGone.bringToFront();
                    mParentView.setVisibility(View.GONE);
                    mIsGone.setVisibility(View.VISIBLE);
                    searchList();
                    // mAdapter is null until showData has run once, hence the check.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, SeekBean.class, mParentView, false, new IUpdateUI<SeekBean>() {
            @Override
            public void update(SeekBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // Only element 0 of getData() is read; the hot list is used as returned, while
                    // a null history list is turned into an empty one so the size checks below
                    // work.
                    mHotList = allData.getData().get(0).getHotList();
                    mHistoryList = allData.getData().get(0).getUserList();
                    if (mHistoryList == null) {
                        mHistoryList = new ArrayList<>();
                    }
                    // Both panels are drawn when either list has entries, for example 3 hot and 0
                    // history gives 3 hot tags and an empty history panel; only when both are
                    // empty does the helper show its empty state.
                    if (mHistoryList.size() == 0 && mHotList.size() == 0) {
                        retryManager.showEmpty();
                    } else {
                        showHotData();
                        showHistoryData();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.shop.example/index/searchIndex?agent=app",
                Q_RequestParams.shop_hei(UserInfoUtils.getLanguge(SearchActivity.this), UserInfoUtils.getId(SearchActivity.this), UserInfoUtils.getToken(SearchActivity.this)), false);
    }

    /**
     * Builds one unchecked Tag per history entry, carrying its id, its name and the history
     * background, and hands the full list to the panel together with the item layout.
     */
    private void showHistoryData() {
        List<Tag> mTags = new ArrayList<>();
        mHistoryGrid.setIsSingle(true);
        for (int i = 0; i < mHistoryList.size(); i++) {
            Tag tag = new Tag();
            tag.setId(mHistoryList.get(i).getId());
            tag.setTitle(mHistoryList.get(i).getName());
            tag.setBackgroundResId(R.drawable.seek_history);
            tag.setChecked(false);
            mTags.add(tag);
        }
        mHistoryGrid.setTags(mTags, R.drawable.seek_history,R.layout.item_seek_history);
        // The id is turned into a string by concatenation; details opens first, then the visit is
        // posted to history while this screen stays underneath.
        mHistoryGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView mTagView, Tag tag, boolean mIsSingle) {
                Intent mIntent = new Intent(SearchActivity.this, DetailsActivity.class);
                mIntent.putExtra("d_id", "" + tag.getId());
                startActivity(mIntent);
                getLishi("" + tag.getId());
            }
        });
    }

    /**
     * Same steps as showHistoryData, using the hot list, the hot background and the hot item
     * layout.
     */
    private void showHotData() {
        List<Tag> mTags = new ArrayList<>();
        mHotGrid.setIsSingle(true);
        for (int i = 0; i < mHotList.size(); i++) {
            Tag tag = new Tag();
            tag.setId(mHotList.get(i).getId());
            tag.setTitle(mHotList.get(i).getName());
            tag.setBackgroundResId(R.drawable.seek_hot);
            tag.setChecked(false);
            mTags.add(tag);
        }
        mHotGrid.setTags(mTags, R.drawable.seek_hot, R.layout.item_seek_hot);
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView mTagView, Tag tag, boolean mIsSingle) {
                Intent mIntent = new Intent(SearchActivity.this, DetailsActivity.class);
                mIntent.putExtra("d_id", "" + tag.getId());
                startActivity(mIntent);
                getLishi("" + tag.getId());
            }
        });
    }

    /**
     * Reached through the listeners that the injector sets on these three ids; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.m_cancle, R.id.m_cancel_history, R.id.m_seek_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_seek_text:
                // Opens the shared popup content anchored below the category label.
                showPopupWindow(mSeekText, mTitleRight);
                break;
            case R.id.m_cancle:
                finish();
                break;
            case R.id.m_cancel_history:
                cancelHistory();
                break;
        }
    }

    /**
     * Each call builds a new PopupWindow around the same content view and stores it in
     * popupWindow, where the category click handler reaches it to dismiss it.
     */
    private void showPopupWindow(View view, View contentView) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                Log.i("mengdd", "onTouch : ");

                return false;

                // 这里如果返回true的话，touch事件将被拦截

                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss

            }

        });

        Drawable drawable = getResources().getDrawable(R.drawable.home_pop_bg);

        popupWindow.setBackgroundDrawable(drawable);

        popupWindow.setTouchable(true);

        popupWindow.setFocusable(true);

        // showAsDropDown places the window just below the anchor's lower-left corner.
        popupWindow.showAsDropDown(view);
    }

    private void initPopup() {
        // The content is inflated with no parent; a PopupWindow supplies its own container when
        // shown.
        mTitleRight = LayoutInflater.from(this).inflate(R.layout.layout_class_title_pop, null);
        rec = (RecyclerView) mTitleRight.findViewById(R.id.m_pop_one_rec);
        TextView text = (TextView) mTitleRight.findViewById(R.id.m_pop_one_text);
        // Categories are requested with the language only; text is the view handed to the HTTP
        // helper for this request.
        AsyHttpClicenUtils.getNewInstance(text).asyHttpClicenUtils(this, OneBean.class, text, false, new IUpdateUI<OneBean>() {
            @Override
            public void update(OneBean allData, LoadingAndRetryManager viewManage) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    if (allData.getData() != null) {
                        List<OneBean.DataBean> dataBeans = allData.getData();
                        // The layout manager and adapter are attached only on success with
                        // non-null data; until then the popup list shows nothing.
                        rec.setLayoutManager(new FullyLinearLayoutManager(SearchActivity.this));
                        rec.setAdapter(mApdater = new BaseQuickAdapter<OneBean.DataBean, BaseViewHolder>(R.layout.item_pop_one, dataBeans) {
                            @Override
                            protected void convert(BaseViewHolder helper, final OneBean.DataBean item) {
                                helper.setText(R.id.m_home_texts, item.getName());
                                helper.setOnClickListener(R.id.m_home_click, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Picking a category updates the label and the id used by
                                        // later searches but does not rerun the current search;
                                        // the next edit of the field does.
                                        mSeekText.setText(item.getName());
                                        id = item.getId();
                                        // popupWindow is the window that showPopupWindow opened to
                                        // make this row visible, so it is set by the time a row is
                                        // clicked.
                                        popupWindow.dismiss();
                                    }
                                });
                            }

                        });

                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager viewManage) {

            }
        }).post("https://search.shop.example/index/cateList?agent=app", Q_RequestParams.one(UserInfoUtils.getLanguge(SearchActivity.this)), false);
    }

    /**
     * Posts the item id with language, user id and token; this call uses the helper overload
     * without the boolean that initData passes.
     */
    private void getLishi(String ids) {
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, LiShiBean.class, mParentView, new IUpdateUI<LiShiBean>() {
            @Override
            public void update(LiShiBean allData, LoadingAndRetryManager retryManager) {
                // Only an "error" status is shown to the user, as the server message; "success"
                // and any other status do nothing.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else if (allData.getStatus().equals("success")) {

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.shop.example/index/addhistory?agent=app",
                Q_RequestParams.shop_lishi(UserInfoUtils.getLanguge(SearchActivity.this), UserInfoUtils.getId(SearchActivity.this), UserInfoUtils.getToken(SearchActivity.this), ids), false);
    }

    /**
     * Posts the clear request with the same parameters as initData; on success it reloads both
     * panels and undoes any earlier empty state.
     */
    private void cancelHistory() {
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, SeekBean.class, mParentView, new IUpdateUI<SeekBean>() {
            @Override
            public void update(SeekBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    initData();
                    // initData only starts a request, so the content view is shown before the
                    // reloaded tags arrive.
                    retryManager.showContent();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.shop.example/index/clearHistory?agent=app",
                Q_RequestParams.shop_hei(UserInfoUtils.getLanguge(SearchActivity.this), UserInfoUtils.getId(SearchActivity.this), UserInfoUtils.getToken(SearchActivity.this)), false);
    }

    /**
     * Sends the field text as it is when the request starts, plus the category id as a string. An
     * answer for a text that the field no longer holds is ignored.
     */
    private void searchList() {
        // Captured when the request starts so the answer can be checked against the field later.
        final String text = mSeekEdt.getText().toString();
        AsyHttpClicenUtils.getNewInstance(mIsGone).asyHttpClicenUtils(this, SeekListBean.class, mIsGone, new IUpdateUI<SeekListBean>() {
            @Override
            public void update(SeekListBean allData, LoadingAndRetryManager retryManager) {
                // For example, an answer for "a" that arrives after the field reads "ab" is
                // dropped here without touching the list.
                if (!text.equals(mSeekEdt.getText().toString())) {
                    return;
                }
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // mSeekList now points at the server's list, which is not the list held by an
                    // adapter built earlier.
                    mSeekList = allData.getData().get(0).getInfo();
                    if (mSeekList.size() == 0) {
                        // No results: a message is shown and the tag panel is shown and raised,
                        // while the old adapter stays attached to the list.
                        toast(getString(R.string.shuju));
                        mParentView.bringToFront();
                        mParentView.setVisibility(View.VISIBLE);
                    } else {
                        // Only a non-empty result builds a new adapter over the current mSeekList.
                        showData();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.shop.example/index/search?agent=app",
                W_RequestParams.seekList(UserInfoUtils.getId(SearchActivity.this), UserInfoUtils.getToken(SearchActivity.this),
                        text, id + "", UserInfoUtils.getLanguge(SearchActivity.this)), false);
    }

    /**
     * A new adapter over the current mSeekList is built for each result set; each row shows only
     * the item name.
     */
    private void showData() {
        mAdapter = new CommonAdapter<SeekListBean.DataBean.InfoBean>(this, mSeekList, R.layout.item_seek_list) {
            @Override
            public void convert(ViewHolder helper, SeekListBean.DataBean.InfoBean item, int position) {
                helper.setText(R.id.m_good_name, item.getName());
            }
        };
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mIntent = new Intent(SearchActivity.this, DetailsActivity.class);

                // Position i is read from mSeekList at click time; the id goes to DetailsActivity
                // as "d_id" and is then posted to history, as tag clicks do.
                mIntent.putExtra("d_id", "" + mSeekList.get(i).getId());
                startActivity(mIntent);
                getLishi("" + mSeekList.get(i).getId());
            }
        });
    }
}
