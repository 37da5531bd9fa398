/*
 * Loads the user's collected news from the server, keeps the parsed list in data, and binds it to
 * a RecyclerView through a new CollectNewsAdapter on every successful load. The parent
 * CollectFragment drives edit mode through setChooseVisibleAndGone, setChooseAndCancel, getDelIds
 * and refreshData. Row clicks come back through onItemClick, which either opens the item or
 * toggles its selection and updates the parent's select-all box and more text. Because each load
 * replaces data and the adapter, selection flags do not survive a reload.
 */
package com.solnelor.itesabai.collection.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.fragmnet.CollectFragment;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.List;

/**
 * News page of the favourites: the collected news items, with the same select and delete support
 * as CollectBusinessFragment. A row opens the news item.
 */
public class CollectNewsFragment extends BaseFragmentActivity implements CollectNewsAdapter.OnItemViewClickListener {

    /**
     * Stays null until the first successful load, because setData is its only assignment and it
     * runs right after data is set.
     */
    public CollectNewsAdapter mApdater;
    private List<CollectNewsBean.DataEntity> data;
    RecyclerView recyclerview;
    TextView textview;

    public CollectNewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_news, container, false);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        textview = (TextView) view.findViewById(R.id.textview);
        getDatas();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is loaded here as well as in onCreateView, so it is fetched again whenever the
        // page resumes.
        getDatas();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.m_coll_lin:
                // position indexes data, the same list the adapter was built from.
                CollectNewsBean.DataEntity bean = data.get(position);
                Intent intent = new Intent(getActivity(), InforDelActivity.class);
                // The id goes as a string and the type as an int. The source text travels under
                // the key "coment".
                intent.putExtra("f_id", bean.getId() + "");
                intent.putExtra("type", bean.getType());
                intent.putExtra("name", bean.getName());
                intent.putExtra("coment", bean.getSource());
                intent.putExtra("img", bean.getImage());
                startActivity(intent);
                break;
            case R.id.m_coll_box:
                data.get(position).setSelected(!data.get(position).isSelected());
                // Recounts all selections after the toggle. For example, with three rows of which
                // two are selected, select-all stays unchecked; selecting the third gives count 3
                // == size 3, and the box is checked.
                int count = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        count++;
                    }
                }
                // With no row selected, the parent's more text is reset to the ss_text2 string.
                if (count == 0) {
                    ((CollectFragment) getParentFragment()).setMoreText(getString(R.string.ss_text2));
                }
                ((CollectFragment) getParentFragment()).setAllChooseBox(count == data.size());
                mApdater.notifyDataSetChanged();
                break;
        }
    }

    public int getListSize() {
        // Returns 0 before the first load and for an empty answer alike.
        return data == null ? 0 : data.size();
    }

    /**
     * Sets every row's selection to isChoose. It does nothing before the first load or on an empty
     * list, so mApdater is never touched while null.
     */
    public void setChooseAndCancel(boolean isChoose) {
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(isChoose);
            }
            mApdater.notifyDataSetChanged();
        }
    }

    /**
     * visible == 1 shows the checkboxes and clears every selection, so edit mode always starts
     * with nothing selected. Any other value hides them and leaves the selected flags as they
     * were.
     */
    public void setChooseVisibleAndGone(int visible) {
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setShow(visible == 1);
                if (visible == 1) {
                    data.get(i).setSelected(false);
                }
            }
            mApdater.notifyDataSetChanged();
        }
    }

    public void refreshData() {
        getDatas();
    }

    private void setData() {
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mApdater = new CollectNewsAdapter(getContext(), data);
        recyclerview.setAdapter(mApdater);
        mApdater.setOnItemViewClickListener(this);
    }

    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(textview).asyHttpClicenUtils(getActivity(), CollectNewsBean.class, textview, new IUpdateUI<CollectNewsBean>() {
            @Override
            public void update(CollectNewsBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                if (getView() == null) { // the view is gone: an answer that came after it is dropped
                    return;
                }
                // A status of "error" shows msg. Otherwise a non-null list replaces data and
                // rebuilds the adapter, while a null list leaves the previous rows on screen.
                if (allData.getStatus().equals("error")) {
                    toast(allData.getMsg());
                } else if (allData.getData() != null) {
                    data = allData.getData();
                    setData();
                }
            }

            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://search.shop.example/user/informationCollect", Q_RequestParams.collectNews(UserInfoUtils.getLanguge(getActivity()),
                UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())), true);
    }

    /**
     * Joins the ids of selected rows with commas, in list order. For example, selected ids 4 and 9
     * give "4,9", and no selection gives an empty string.
     */
    public String getDelIds() {
        String delIds = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                String id = data.get(i).getId() + "";
                // The first id found starts the string, so there is no leading comma.
                if (TextUtils.isEmpty(delIds)) {
                    delIds = id;
                } else {
                    delIds = delIds + "," + id;
                }
            }
        }
        return delIds;
    }
}
