/*
 * Shows the user's collected businesses in a RecyclerView. It fetches them with a POST when the
 * view is created and again on every resume, and builds a new adapter from each successful answer.
 * A parent CollectFragment drives an edit mode through the public methods: showing or hiding
 * checkboxes, selecting or clearing all, and reading the selected ids as a comma-joined string.
 * After each checkbox tap, this fragment in turn updates the parent's select-all box and, when
 * nothing is selected, its more text. Selection state lives in the data entries shared with the
 * adapter, and each change made here is followed by notifyDataSetChanged.
 */
package com.solnelor.itesabai.collection.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.fragmnet.CollectFragment;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.List;

public class CollectBusinessFragment extends BaseFragmentActivity implements CollectBusinessAdapter.OnItemViewClickListener {

    /**
     * Null until the first successful load. It is created in the same step that assigns data, so
     * the methods below that check data for null also avoid touching a missing adapter.
     */
    public CollectBusinessAdapter mApdater;
    private List<CollectionBean.DataBean> data;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.textview)
    TextView textview;

    public CollectBusinessFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_business, container, false);
        // Injection must come before initView, because the request passes textview to the HTTP
        // helper.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }


    private void initView() {
        getDatas();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, replacing data and the adapter with the new answer.
        initView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter forwards either the row container or the checkbox, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.m_coll_lin:
                toast("详情" + data.get(position).getId());
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The id goes to the details screen as a string extra.
                intent.putExtra("d_id", data.get(position).getId() + "");
                startActivity(intent);
                break;
            case R.id.m_coll_box:
                if (data.get(position).isSelected()) {
                    data.get(position).setSelected(false);
                } else {
                    data.get(position).setSelected(true);
                }
                // Counting happens after the toggle. Example: with 3 entries and 2 already
                // selected, ticking the third gives count 3, equal to the size, so the parent's
                // select-all box is checked. Unticking any one gives 2, so it is cleared.
                int count = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        count++;
                    }
                }

                if (count == 0) {
                    ((CollectFragment) getParentFragment()).setMoreText(getString(R.string.ss_text2));
                }

                Log.i("chh", "count=" + count + "****data.size()===" + data.size());

                if (count == data.size()) {
                    ((CollectFragment) getParentFragment()).setAllChooseBox(true);
                } else {
                    ((CollectFragment) getParentFragment()).setAllChooseBox(false);
                }
                mApdater.notifyDataSetChanged();
                break;
        }

    }


    /**
     * Returns 0 before any data has loaded.
     */
    public int getListSize() {
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        return size;
    }

    /**
     * Does nothing when no data is loaded or the list is empty.
     */
    public void setChooseAndCancel(boolean isChoose) {
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (isChoose) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
            mApdater.notifyDataSetChanged();
        }
    }


    /**
     * A value of 1 shows the checkboxes and clears every selection. Any other value only hides
     * them, leaving the selected flags as they were.
     */
    public void setChooseVisibleAndGone(int visible) {
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (visible == 1) {
                    data.get(i).setShow(true);
                    data.get(i).setSelected(false);
                } else {
                    data.get(i).setShow(false);
                }
            }
            mApdater.notifyDataSetChanged();
        }
    }

    public void refreshData() {
        getDatas();
    }

    /**
     * A new layout manager and adapter are made on each load. Setting the listener after
     * setAdapter is fine, because the adapter reads its listener only when a click happens.
     */
    private void setData() {
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mApdater = new CollectBusinessAdapter(getContext(), data);
        recyclerview.setAdapter(mApdater);
        mApdater.setOnItemViewClickListener(this);
    }

    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(textview).asyHttpClicenUtils(getActivity(), CollectionBean.class, textview, new IUpdateUI<CollectionBean>() {
            @Override
            public void update(CollectionBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                if (getView() == null) { // the view is gone: an answer that came after it is dropped
                    return;
                }
                // Only the exact status "error" counts as failure and shows the server message. A
                // success with null data leaves the previous list and adapter in place.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else {
                    if (allData.getData() != null) {
                        data = allData.getData();
                        setData();
                    }

                }
            }

            // Nothing is done on failure, so whatever list was shown before stays.
            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {

            }

        }).post("https://api.portal.example/user/collect?agent=app", Q_RequestParams.shop_hei(UserInfoUtils.getLanguge(getActivity()),
                UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())), true);
    }

    /**
     * Call only after a load, since data is read without a null check. Example: entries with ids 5
     * and 9 selected give "5,9", and no selection gives an empty string. The isEmpty check keeps a
     * comma from leading the string.
     */
    public String getDelIds() {
        String delIds = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                String id = data.get(i).getId() + "";
                if (TextUtils.isEmpty(delIds)) {
                    delIds = id;
                } else {
                    delIds = delIds + "," + id;
                }

            }
        }
        return delIds;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the view is destroyed.
        ButterKnife.reset(this);
    }
}
