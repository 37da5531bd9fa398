/*
 * Shows image entries from the fragment arguments in a four-column grid. onCreateView inflates
 * image_fragment and binds the views, then initView reads the list stored under "str_i", copies
 * each entry's id, name and message into an ImgageBean and hands that list to DetailsImageAdpater.
 * The views bound here are released in onDestroyView.
 */
package com.solnelor.itesabai.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.FullyGridLayoutManager;
import com.solnelor.itesabai.home.apdater.DetailsImageAdpater;
import com.solnelor.itesabai.home.bean.DetailsBean;
import com.solnelor.itesabai.information.bean.ImgageBean;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseFragmentActivity {


    @InjectView(R.id.fragment_img_rec)
    RecyclerView fragmentImgRec;
    @InjectView(R.id.fragment_)
    TextView fragment;
    private List<DetailsBean.DataBean.ImageBean.NamesBean> names;
    private String lng = "", lat = "";
    String id;


    public void setId(String id) {

        this.id = id;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.image_fragment, container, false);

        ButterKnife.inject(this, view);

        initView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        // 获取传来的值
        if (bundle != null) {
            names = (List<DetailsBean.DataBean.ImageBean.NamesBean>) bundle.getSerializable("str_i"); // 接收
        }
        // The arguments must supply "str_i": the loop below reads names without a null check.
        final ArrayList<ImgageBean> list=new ArrayList<>();
        // Copies field by field so the adapter works on ImgageBean rather than the response type;
        // order is kept, so entry i of names becomes cell i.
        for (int i=0;i<names.size();i++){
            ImgageBean bean=new ImgageBean();
            int id = names.get(i).getId();
            String message = names.get(i).getMessage();
            String name = names.get(i).getName();
            bean.setId(id);
            bean.setName(name);
            bean.setMessage(message);
            list.add(bean);

        }



        // Four spans, vertical, not reversed: for example 10 entries fill rows of 4, 4 and 2.
        fragmentImgRec.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        final DetailsImageAdpater adpater = new DetailsImageAdpater(getActivity(), list);
        fragmentImgRec.setAdapter(adpater);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public static BaseQuickAdapter<DetailsBean.DataBean.ImageBean.NamesBean, BaseViewHolder> mApdater;
}
