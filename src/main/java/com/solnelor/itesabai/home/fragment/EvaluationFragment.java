/*
 * Shows a list of comments taken from the fragment arguments. onCreateView inflates
 * image_fragment, binds the views and calls initView, which reads the list under "str_e" and, when
 * it is non-empty, fills the RecyclerView through a BaseQuickAdapter. Each row shows the
 * commenter's name, text and time, a round avatar loaded with Glide, and a grid of images split
 * out of one semicolon-separated string. The bound views are released in onDestroyView.
 */
package com.solnelor.itesabai.home.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.home.bean.DetailsBean;
import com.solnelor.itesabai.information.adpater.MyGridPicAdpater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends BaseFragmentActivity {
    @InjectView(R.id.fragment_img_rec)
    RecyclerView fragmentImgRec;
    @InjectView(R.id.fragment_)
    TextView fragment;
    /**
     * Comment entries read from the arguments; the same list object is handed to the adapter as
     * its data.
     */
    private List<DetailsBean.DataBean.Comment.NamesBeanXX> names;
    private String lng = "", lat = "";
    String id;
    ArrayList<String> list=new ArrayList<>();


    public void setId(String id) {

        this.id = id;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.image_fragment, container, false);

        // Binding has to come before initView, which uses fragmentImgRec straight away.
        ButterKnife.inject(this, view);

        initView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();


        if (bundle != null) {
            names = (List<DetailsBean.DataBean.Comment.NamesBeanXX>) bundle.getSerializable("str_e");
            // With an empty list no layout manager or adapter is set here, and mApdater is not
            // assigned.
            if (names.size() != 0) {

                fragmentImgRec.setLayoutManager(new FullyLinearLayoutManager(getActivity()));

                mApdater = new BaseQuickAdapter<DetailsBean.DataBean.Comment.NamesBeanXX, BaseViewHolder>(R.layout.new_pj_fragent, names) {
                    @Override
                    protected void convert(BaseViewHolder helper, DetailsBean.DataBean.Comment.NamesBeanXX item) {
                        helper.setText(R.id.m_name, item.getUser_name());
                        helper.setText(R.id.m_comment, item.getContents());
                        helper.setText(R.id.m_time, item.getCreated_at());
                        final ImageView img = (ImageView) helper.getView(R.id.m_pic);
                        String head_pic = item.getHead_pic();
                        String imgUrl = "";
                        // Only avatar values starting with https are used as given; any other
                        // value, such as a relative path like /a.png, gets the fixed host put in
                        // front of it.
                        if (head_pic.startsWith("https")) {

                            imgUrl = head_pic;
                        } else {
                            imgUrl = "http://search.shop.example" + item.getHead_pic();
                        }
                        // asBitmap makes setResource below receive a Bitmap it can wrap; a failed
                        // load shows default_icon instead.
                        Glide.with(getActivity())
                                .load(imgUrl)
                                .asBitmap()
                                .error(R.mipmap.default_icon)
                                .centerCrop()
                                .into(new BitmapImageViewTarget(img) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // setCircular turns the center-cropped bitmap into a round
                                        // avatar before it is set on this row's ImageView.
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        img.setImageDrawable(circularBitmapDrawable);
                                    }
                                });

                        String images = item.getImages();
                        // For example "a.jpg;b.jpg" gives two entries, while an empty string gives
                        // one empty entry, so list.get(0) in the log below does not fail on rows
                        // without images.
                        String[] split = images.split(";");
                        ArrayList<String> list=new ArrayList<>();

                        for (int i=0;i<split.length;i++){
                            list.add(split[i]);
                        }
                        Log.i("chh_list",""+list.size()+"=="+list.get(0));
                        GridView m_grid = (GridView) helper.getView(R.id.m_grid);
                        // The raw string is tested rather than the list size because the split
                        // never yields an empty list; rows without images hide the grid.
                        if (images.equals("")) {
                            m_grid.setVisibility(View.GONE);
                        } else {
                            m_grid.setVisibility(View.VISIBLE);
                            // A fresh grid adapter is built on every bind because the row view may
                            // be reused for a different comment.
                            MyGridPicAdpater adpater = new MyGridPicAdpater(getActivity(), list);
                            m_grid.setAdapter(adpater);
                        }
                    }
                };

                fragmentImgRec.setAdapter(mApdater);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment keeps no references into its destroyed view.
        ButterKnife.reset(this);
    }

    /**
     * Public adapter, assigned in initView only when the comment list is non-empty.
     */
    public BaseQuickAdapter<DetailsBean.DataBean.Comment.NamesBeanXX, BaseViewHolder> mApdater;
}
