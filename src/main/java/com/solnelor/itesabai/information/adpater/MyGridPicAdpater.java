/*
 * Supplies one image cell per string in images for an AdapterView. getView reuses convertView when
 * one is given, keeping its ImageView in a ViewHolder stored as the view's tag. Each image is
 * loaded with Glide, with default_icon shown on failure.
 */
package com.solnelor.itesabai.information.adpater;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solnelor.itesabai.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyGridPicAdpater extends BaseAdapter {
    private Context context;
    private List<String> images;


    public MyGridPicAdpater(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the index and not the string at that
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is nothing to recycle. The tag set here is what
        // the else branch reads back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_img_list, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.m_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Log.i("chh_list", "http://search.app.example" + images.get(position));
        Log.i("chh_griv", "执行吗?回复");
        //设置图标
        String head_pic = images.get(position);
        String imgUrl;
        // Entries starting with "http", which also covers "https", are used as they are. Any other
        // entry is taken as a path and gets the host prefix; for example "/a.jpg" becomes the
        // prefix followed by "/a.jpg".
        if (head_pic.startsWith("http")) {
            imgUrl = head_pic;
        } else {
            imgUrl = "http://search.app.example" + images.get(position);
        }
        Glide.with(context).load(imgUrl).error(R.mipmap.default_icon).into(holder.img);
        return convertView;
    }

    class ViewHolder {
        ImageView img;
    }
}
