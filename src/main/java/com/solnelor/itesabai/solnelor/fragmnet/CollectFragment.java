/*
 * Collection screen with two tabs, businesses and news, each backed by its own child fragment in a
 * ViewPager. The right title button toggles edit mode on the current tab's fragment, which shows
 * selection boxes and a bottom bar with select-all and delete. Selecting any tab drops back to
 * normal mode. Delete asks the current fragment for its selected ids and posts them to a
 * tab-specific endpoint held in url. On a non-error reply that carries data, it resets the header
 * and reloads that fragment. Mode is tracked only by comparing button texts against string
 * resources.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.collection.bean.CollectBusinessFragment;
import com.solnelor.itesabai.collection.bean.CollectNewsFragment;
import com.solnelor.itesabai.collection.bean.CommonTabAdapter;
import com.solnelor.itesabai.me.bean.DeteleHeiBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragmentActivity {

    @InjectView(R.id.textview)
    TextView textview;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.tablayout)
    TabLayout tablayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.tv_all_select)
    TextView tvAllSelect;
    @InjectView(R.id.tv_delect)
    TextView tvDelect;
    private View view;
    /**
     * Child fragments in pager order, so list.get(viewpager.getCurrentItem()) is always the
     * visible tab's fragment.
     */
    private List<Fragment> list;
    /**
     * Endpoint for the pending delete; changeState sets it just before getDelete reads it.
     */
    private String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_collect, container, false);
        // Must run before initValue, which uses the bound views.
        ButterKnife.inject(this, view);
        initValue();
        return view;
    }

    private void initValue() {

        mTitle.setText(R.string.d_sc);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.s_bj);

        String[] orderDsc = getResources().getStringArray(R.array.array_collect);
        list = new ArrayList<>();
        for (String dsc : orderDsc) {
            tablayout.addTab(tablayout.newTab().setText(dsc));
        }
        // Position 0 is the business fragment and position 1 the news fragment, matching the first
        // two titles in array_collect.
        list.add(0, new CollectBusinessFragment());
        list.add(1, new CollectNewsFragment());

        CommonTabAdapter adapter = new CommonTabAdapter(getChildFragmentManager(), getActivity(), list, orderDsc);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // Any tab change leaves edit mode: the button returns to the edit text, the pager's
        // current fragment hides its selection boxes, and the bottom bar hides with select-all
        // reset.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mRight.setText(R.string.s_bj);
                chooseVisibleAndGone(0);
                setBottomGone();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.m_right, R.id.tv_all_select, R.id.tv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_right:
                setIsEdit();
                break;
            case R.id.tv_all_select:
                // The label acts as the state. The m_quan label means "select all", so a click
                // switches it to the cancel text and selects everything; the cancel text does the
                // reverse. Any other text is ignored.
                String allSelect = tvAllSelect.getText().toString().trim();
                if (getString(R.string.m_quan).equals(allSelect)) {
                    tvAllSelect.setText(R.string.all_select_cancel);
                    setChooseAndCancel(true);
                } else if (getString(R.string.all_select_cancel).equals(allSelect)) {
                    tvAllSelect.setText(R.string.m_quan);
                    setChooseAndCancel(false);
                }
                break;
            case R.id.tv_delect:
                //删除收藏
                changeState();
                break;

            default:
                break;
        }
    }

    /**
     * Edit mode only toggles when the current tab has items. With size 0 nothing changes.
     * Otherwise the s_bj text enters edit mode (ss_text2, mark 1, bottom bar shown) and the
     * ss_text2 text leaves it.
     */
    private void setIsEdit() {
        int size = 0;
        int posi = viewpager.getCurrentItem();
        Fragment fragment = list.get(posi);
        if (fragment instanceof CollectBusinessFragment) {
            size = ((CollectBusinessFragment) fragment).getListSize();
            Log.i("chh", "size 1=" + size);
        }
        if (fragment instanceof CollectNewsFragment) {
            size = ((CollectNewsFragment) fragment).getListSize();
            Log.i("chh", "size 2=" + size);
        }
        if (size != 0) {
            String text = mRight.getText().toString().trim();
            if (getString(R.string.s_bj).equals(text)) {
                mRight.setText(R.string.ss_text2);
                chooseVisibleAndGone(1);
                llBottom.setVisibility(View.VISIBLE);
            } else if (getString(R.string.ss_text2).equals(text)) {
                mRight.setText(R.string.s_bj);
                chooseVisibleAndGone(0);
                setBottomGone();
            }
        }
    }


    /**
     * Also resets the select-all label, so the next edit session starts from "select all".
     */
    public void setBottomGone() {
        llBottom.setVisibility(View.GONE);
        tvAllSelect.setText(R.string.m_quan);
    }

    private void setChooseAndCancel(boolean isChoose) {
        int posi = viewpager.getCurrentItem();
        Fragment fragment = list.get(posi);
        if (fragment instanceof CollectBusinessFragment) {
            ((CollectBusinessFragment) fragment).setChooseAndCancel(isChoose);
        }
        if (fragment instanceof CollectNewsFragment) {
            ((CollectNewsFragment) fragment).setChooseAndCancel(isChoose);
        }
    }

    /**
     * Changes only the label; the fragment's selection state is not touched.
     */
    public void setAllChooseBox(boolean isChoose) {
        Log.i("chh", "执行 ===");
        if (isChoose) {
            tvAllSelect.setText(R.string.all_select_cancel);
        } else {
            tvAllSelect.setText(R.string.m_quan);
        }
    }

    /**
     * setIsEdit acts only on the s_bj and ss_text2 texts, so any other text here makes the button
     * do nothing until a tab switch or refresh restores s_bj.
     */
    public void setMoreText(String text) {
        mRight.setText(text);
    }

    /**
     * mark is passed through unchanged: this class sends 1 when entering edit mode and 0 when
     * leaving it.
     */
    private void chooseVisibleAndGone(int mark) {
        int posi = viewpager.getCurrentItem();
        Fragment fragment = list.get(posi);
        if (fragment instanceof CollectBusinessFragment) {
            ((CollectBusinessFragment) fragment).setChooseVisibleAndGone(mark);
        }
        if (fragment instanceof CollectNewsFragment) {
            ((CollectNewsFragment) fragment).setChooseVisibleAndGone(mark);
        }

    }

    /**
     * Puts the header and bottom bar back to normal mode, then asks the current fragment to
     * reload.
     */
    private void refreshData() {
        mRight.setText(R.string.s_bj);
        llBottom.setVisibility(View.GONE);
        tvAllSelect.setText(R.string.m_quan);
        int posi = viewpager.getCurrentItem();
        Fragment fragment = list.get(posi);
        if (fragment instanceof CollectBusinessFragment) {
            ((CollectBusinessFragment) fragment).refreshData();
        }
        if (fragment instanceof CollectNewsFragment) {
            ((CollectNewsFragment) fragment).refreshData();
        }
    }

    /**
     * Each tab has its own endpoint. An empty id string shows the select_business prompt and sends
     * nothing. The business branch returns early while the news branch uses else; both end the
     * same way.
     */
    private void changeState() {
        int posi = viewpager.getCurrentItem();
        Fragment fragment = list.get(posi);
        if (fragment instanceof CollectBusinessFragment) {
            String ids = ((CollectBusinessFragment) fragment).getDelIds();
            if (TextUtils.isEmpty(ids)) {
                toast(getString(R.string.select_business));
                return;
            }
            Log.i("chh", "ids==" + ids);
            // Stored in the field rather than passed along, because getDelete reads url when it
            // builds the request.
            url = "https://search.shop.example/user/cancelAll?agent=app";
            getDelete(ids);
        }
        if (fragment instanceof CollectNewsFragment) {
            String ids = ((CollectNewsFragment) fragment).getDelIds();
            if (TextUtils.isEmpty(ids)) {
                toast(getString(R.string.select_business));
            } else {
                Log.i("chh", "ids==" + ids);
                url = "https://search.shop.example/user/informationCancel?agent=app";
                getDelete(ids);
            }
        }
    }

    private void getDelete(String ids) {
        // POSTs language, user id, token and ids to url. sendFail is empty, so a failed request
        // leaves the screen in edit mode with no message.
        AsyHttpClicenUtils.getNewInstance(textview).asyHttpClicenUtils(getActivity(), DeteleHeiBean.class, textview, new IUpdateUI<DeteleHeiBean>() {
            @Override
            public void update(DeteleHeiBean allData, LoadingAndRetryManager retryManager) {
                // A status of "error" shows the server message. Otherwise the refresh happens only
                // when data is non-null, so a reply without data leaves edit mode on.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    if (allData.getData() != null) {
                        // The "" + prefix turns a null message into the text "null" instead of
                        // passing null to makeText.
                        Toast.makeText(getActivity(), "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        refreshData();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        }).post(url, Q_RequestParams.shop_delete_hei(UserInfoUtils.getLanguge(getActivity()), UserInfoUtils.getId(getActivity()),
                UserInfoUtils.getToken(getActivity()), ids), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView to drop the references to views that no longer belong
        // to a live layout.
        ButterKnife.reset(this);
    }
}
