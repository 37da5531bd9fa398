/*
 * Creates one ImageView per page on demand and loads it with Glide, using a fixed base address
 * plus the item's name. The view is removed again when the pager destroys that page. Each page
 * object is its own view.
 */
package com.solnelor.itesabai.home.apdater;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.information.bean.ImgageBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the image viewer: one full-size image per page.
 */
public class ImageBigAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ImgageBean> list;

    public ImageBigAdapter(Context context, ArrayList<ImgageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // name is appended to the fixed base address, so it has to be a path. A failed load shows
        // default_icon instead.
        Glide.with(context)
                .load("http://img.example" + list.get(position).getName())
                .error(R.mipmap.default_icon)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
