/*
 * Shows the user's past information searches and searches the server as the user types. initData
 * fetches the history, and getList fills mMSearceRec1 with it. The text watcher on mSeekEdt
 * switches to mMSearceRec2 and calls searchList, whose results showData binds. The box's text
 * decides which list, or mZanwu, is visible, and searchList and initData read it again when their
 * answers arrive. Opening a result calls getAddZX, whose success clears the box and so brings the
 * history back; cancelHistory clears the history on the server and then reloads it.
 */
package com.solnelor.itesabai.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.home.bean.SeekBean;
import com.solnelor.itesabai.information.bean.ZxBeanSearch;
import com.solnelor.itesabai.information.bean.ZxListBeanSearch;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.solnelor.itesabai.utils.W_RequestParams;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

/**
 * 资讯搜索页
 */
@AhView(R.layout.new_act_search)
public class NewSearchActivity extends MySwipeBackActivity {


    @InjectView(R.id.m_seek_text)
    TextView mSeekText;
    @InjectView(R.id.m_seek_edt)
    EditText mSeekEdt;
    @InjectView(R.id.act_course_suosu)
    LinearLayout actCourseSuosu;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_m_searce_rec1)
    RecyclerView mMSearceRec1;
    @InjectView(R.id.m_m_searce_rec2)
    RecyclerView mMSearceRec2;
    @InjectView(R.id.m_null_image)
    ImageView mNullImage;
    @InjectView(R.id.m_cancel_history)
    RelativeLayout mCancelHistory;
    @InjectView(R.id.m_zx_text)
    TextView mZxText;
    @InjectView(R.id.m_zx_text2)
    TextView mZxText2;
    @InjectView(R.id.m_zanwu)
    TextView mZanwu;
    private InputMethodManager imm = null;

    /**
     * Replaced on every getList call. The text watcher reads its item count, and it stays null
     * until the first history answer has been bound.
     */
    private BaseQuickAdapter<ZxBeanSearch.DataBean.SearchRecordBean, BaseViewHolder> company_mApdater;
    private BaseQuickAdapter<ZxListBeanSearch.DataBean, BaseViewHolder> company_mApdater2;
    /**
     * Holds the latest search results, replaced by each successful searchList answer and handed to
     * a new adapter in showData.
     */
    private List<ZxListBeanSearch.DataBean> mSeekList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * History is requested again on every return to the screen, so records added by getAddZX while
     * a detail page was open appear afterwards. On first start this follows the request already
     * made from initView, so two history requests go out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    /**
     * Back opens MainActivity with index 1 instead of the previous screen, then finishes this one.
     * Returning true keeps the default back handling from also running, and other keys fall
     * through to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(NewSearchActivity.this, MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the watcher that decides which list shows: each edit either restores the history
     * list or starts a new search for the whole text.
     */
    private void initView() {
        initData();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
                // Only the list visibility is switched here; whether mZanwu shows is left to the
                // count check below and to initData.
                if (editable.toString().equals("")) {
                    mMSearceRec1.setVisibility(View.VISIBLE);
                    mMSearceRec2.setVisibility(View.GONE);
                    // A search's no-data label goes with it when there is history to show.
                    if (company_mApdater != null && company_mApdater.getItemCount() > 0) {
                        mZanwu.setVisibility(View.GONE);
                    }
                } else {
                    mMSearceRec1.setVisibility(View.GONE);
                    mMSearceRec2.setVisibility(View.VISIBLE);
                    searchList(mSeekEdt.getText().toString());
                }
            }
        });

    }

    //资讯搜索数据
    private void searchList(final String name) {
        // Results replace mSeekList. An empty result hides both lists and shows mZanwu. A failed
        // request, or an answer for text that is no longer in the box, changes no view.
        AsyHttpClicenUtils.getNewInstance(mZxText).asyHttpClicenUtils(this, ZxListBeanSearch.class, mZxText, new IUpdateUI<ZxListBeanSearch>() {
            @Override
            public void update(ZxListBeanSearch allData, LoadingAndRetryManager retryManager) {
                // name is the text this request was sent with, so an answer for "a" that arrives
                // after the box holds "ab" is dropped. The match is by exact string, so an answer
                // for "ab" still applies if the box was changed and then typed back to "ab".
                if (!name.equals(mSeekEdt.getText().toString())) {
                    return;
                }
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    mSeekList = allData.getData();
                    Log.i("chh_", "123" + mSeekList.size());
                    // getData() is expected to be non-null, since size() is called on it. An empty
                    // result hides both lists instead of binding an empty adapter.
                    if (mSeekList.size() == 0) {
                        mMSearceRec1.setVisibility(View.GONE);
                        mZanwu.setVisibility(View.VISIBLE);
                        mMSearceRec2.setVisibility(View.GONE);
                    } else {
                        mMSearceRec1.setVisibility(View.GONE);
                        mZanwu.setVisibility(View.GONE);
                        mMSearceRec2.setVisibility(View.VISIBLE);
                        showData();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exception, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.app.example/information/searchContent?agent=app", W_RequestParams.seekList_zx(UserInfoUtils.getId(NewSearchActivity.this), UserInfoUtils.getToken(NewSearchActivity.this),
                name, UserInfoUtils.getLanguge(NewSearchActivity.this)), false);
    }

    /**
     * Builds a new layout manager and adapter over mSeekList for every result rather than updating
     * the old adapter. Tapping a row opens InforDelActivity with the row's id as the string extra
     * f_id, then records the visit through getAddZX.
     */
    private void showData() {
        mMSearceRec2.setLayoutManager(new FullyLinearLayoutManager(this));
        mMSearceRec2.setAdapter(company_mApdater2 = new BaseQuickAdapter<ZxListBeanSearch.DataBean, BaseViewHolder>(R.layout.act_class_text2, mSeekList) {

            @Override
            protected void convert(BaseViewHolder helper, final ZxListBeanSearch.DataBean item) {
                helper.setText(R.id.m_class_text, item.getName());
                helper.setOnClickListener(R.id.m_home_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewSearchActivity.this, InforDelActivity.class);
                        intent.putExtra("f_id", "" + item.getId());
                        startActivity(intent);
                        getAddZX(item.getId());
                    }
                });
            }
        });

    }

    /**
     * Requests the search history. The records are taken from the first element of getData(), so a
     * successful answer must carry at least one element there.
     */
    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mZxText).asyHttpClicenUtils(this, ZxBeanSearch.class, mZxText, false, new IUpdateUI<ZxBeanSearch>() {
            @Override
            public void update(ZxBeanSearch allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    List<ZxBeanSearch.DataBean.SearchRecordBean> data = allData.getData().get(0).getSearchRecord();
                    Log.i("chh_data,", "" + data.size());
                    if (!mSeekEdt.getText().toString().equals("")) {
                        // A search is shown: its results stay, the history waits for an empty box.
                        getList(data);
                    } else if (data.size() == 0) {
                        // With an empty box and no records, mZanwu is the only one of the three
                        // views left visible.
                        mZanwu.setVisibility(View.VISIBLE);
                        mMSearceRec1.setVisibility(View.GONE);
                        mMSearceRec2.setVisibility(View.GONE);
                    } else {
                        // getList runs in both non-empty branches. The history adapter is
                        // therefore rebuilt even while a search is on screen, and the watcher's
                        // count check sees the new one when the box empties.
                        getList(data);
                        mMSearceRec2.setVisibility(View.GONE);
                        mZanwu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exception, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.app.example/information/search?agent=app", Q_RequestParams.shop_hei(UserInfoUtils.getLanguge(NewSearchActivity.this), UserInfoUtils.getId(NewSearchActivity.this), UserInfoUtils.getToken(NewSearchActivity.this)), false);
    }

    //添加资讯搜索记录
    private void getAddZX(int id) {
        // Records a visit to the given id. On success the box is cleared, which fires the text
        // watcher and switches back to the history list. The server's message is toasted whether
        // or not the call succeeded.
        AsyHttpClicenUtils.getNewInstance(mZxText).asyHttpClicenUtils(this, ScBean.class, mZxText, false, new IUpdateUI<ScBean>() {
            @Override
            public void update(ScBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    toast(allData.getMsg());
                    mSeekEdt.setText("");
                }
            }

            @Override
            public void sendFail(ExceptionType exception, LoadingAndRetryManager retryManager) {
            }
        }).post("https://search.app.example/information/addHistory?agent=app", Q_RequestParams.add_zx(UserInfoUtils.getLanguge(NewSearchActivity.this), UserInfoUtils.getId(NewSearchActivity.this), UserInfoUtils.getToken(NewSearchActivity.this), id + ""), false);

    }

    /**
     * Replaces the history adapter each time it is called. History rows open InforDelActivity with
     * f_id just as result rows do, but they don't call getAddZX.
     */
    private void getList(List<ZxBeanSearch.DataBean.SearchRecordBean> data) {
        mMSearceRec1.setLayoutManager(new FullyLinearLayoutManager(this));
        mMSearceRec1.setAdapter(company_mApdater = new BaseQuickAdapter<ZxBeanSearch.DataBean.SearchRecordBean, BaseViewHolder>(R.layout.act_class_text2, data) {

            @Override
            protected void convert(BaseViewHolder helper, final ZxBeanSearch.DataBean.SearchRecordBean item) {
                helper.setText(R.id.m_class_text, item.getName());
                helper.setOnClickListener(R.id.m_home_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewSearchActivity.this, InforDelActivity.class);
                        intent.putExtra("f_id", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }


    /**
     * Clicks arrive through the listeners the injector sets, and the view's id picks the action;
     * ids with no case do nothing. m_cancle closes the screen with a plain finish(), unlike the
     * back key, which opens MainActivity first.
     */
    @OnClick({R.id.m_cancle, R.id.act_course_suosu, R.id.m_cancel_history, R.id.m_seek_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle:
                finish();

                break;
            case R.id.act_course_suosu:
                break;
            case R.id.m_cancel_history:
                cancelHistory();
                break;
        }
    }

    //	清空指定类型的编辑搜索历史
    private void cancelHistory() {
        // On success the history is fetched again through initData rather than cleared locally, so
        // the lists show only what the server returns. retryManager.showContent() runs straight
        // away, before that second answer arrives.
        AsyHttpClicenUtils.getNewInstance(mZxText).asyHttpClicenUtils(this, SeekBean.class, mZxText, new IUpdateUI<SeekBean>() {
            @Override
            public void update(SeekBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    //联网获取数据
                    initData();
                    retryManager.showContent();
                }
            }

            @Override
            public void sendFail(ExceptionType exception, LoadingAndRetryManager retryManager) {

            }
        }).post("https://search.app.example/index/clearHistory?agent=app", Q_RequestParams.shop_zx_hei(UserInfoUtils.getLanguge(NewSearchActivity.this), UserInfoUtils.getId(NewSearchActivity.this), UserInfoUtils.getToken(NewSearchActivity.this), "2"), false);
    }

}
