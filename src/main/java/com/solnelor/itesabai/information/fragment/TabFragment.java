/*
 * A fragment page that shows one information category as a list. onCreateView inflates
 * new_tab_fragment, binds three views with ButterKnife and reads the "ids" argument. getBiaoti
 * then posts that id, the app language, and the user id and token (or empty strings when no user
 * is signed in) to the information endpoint. The parsed ZiXunBean fills brandRec with an
 * InformationAdpater over the first data element's information list. Both onCreateView and
 * onResume send the request, and onDestroyView resets the bound views, which the reply callback
 * checks before touching them.
 */
package com.solnelor.itesabai.information.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solnelor.itesabai.information.adpater.InformationAdpater;
import com.solnelor.itesabai.information.bean.ZiXunBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.List;

public class TabFragment extends BaseFragmentActivity {
    @InjectView(R.id.brand_rec)
    RecyclerView brandRec;
    @InjectView(R.id.brand_text)
    TextView brandText;
    @InjectView(R.id.m_lin)
    RelativeLayout mLin;

    /**
     * Category id from the arguments, kept so that onResume can repeat the same request.
     */
    private String ids;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_tab_fragment, container, false);
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with arguments.
        ids = getArguments().getString("ids");
        Log.i("chh_ids", ids);
        // An empty stored user id counts as signed out, and then empty strings are sent for both
        // user id and token.
        if (UserInfoUtils.getId(getActivity()).equals("")) {
            getBiaoti(ids, "", "");
        } else {
            getBiaoti(ids, UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoUtils.getId(getActivity()).equals("")) {
            getBiaoti(ids, "", "");
        } else {
            getBiaoti(ids, UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity()));
        }
    }


    private void getBiaoti(final String id, String user_id, String token) {

        Log.i("yy", UserInfoUtils.getLanguge(getActivity()) + "=========" + id + "===" + user_id);
        String url = "https://host.example/information/index?agent=app";
        // The response is parsed as ZiXunBean, the class passed here, and handed to update.
        AsyHttpClicenUtils.getNewInstance(mLin).asyHttpClicenUtils(getActivity(), ZiXunBean.class, mLin, new IUpdateUI<ZiXunBean>() {

            @Override
            public void update(ZiXunBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                // An answer that comes after onDestroyView finds the views reset: nothing to show.
                if (brandRec == null) {
                    return;
                }
                // Any status other than "error" is treated as success.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    if (allData.getData()!=null && !allData.getData().isEmpty()) {
                        // Only the first data element is read; an empty data list shows nothing.
                        List<ZiXunBean.DataBean.InformationBean> list = allData.getData().get(0).getInformation();
                        Log.i("chh_list", list.size() + "==");
                        // An empty list leaves brandRec with whatever adapter it had; otherwise
                        // each reply installs a new layout manager and a new adapter.
                        if (list.size() != 0) {
                            brandRec.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
                            InformationAdpater adpater = new InformationAdpater(getActivity(), list);
                            brandRec.setAdapter(adpater);
                        }
                    }

                }

            }

            // Failures are not handled here, so the list stays as it was.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post(url, Q_RequestParams.shop_zixun(UserInfoUtils.getLanguge(getActivity()), id, user_id, token), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets brandRec and the other bound fields back to null, which the null check in update
        // relies on.
        ButterKnife.reset(this);
    }
}
