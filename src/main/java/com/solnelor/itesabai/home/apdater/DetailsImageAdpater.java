/*
 * Shows a list of image entries in a RecyclerView, loading each picture with Glide, and opens
 * ImagePicActvity on the tapped one. The adapter keeps the caller's list rather than its own copy,
 * so getItemCount and the click handler read whatever that list holds at the time they run.
 */
package com.solnelor.itesabai.home.apdater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.activity.ImagePicActvity;
import com.solnelor.itesabai.information.bean.ImgageBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DetailsImageAdpater extends RecyclerView.Adapter<DetailsImageAdpater.MyViewHolder1> {
    private Context context;
    private ArrayList<ImgageBean> list;
    public DetailsImageAdpater(Context context, ArrayList<ImgageBean> names) {
        this.context = context;
        this.list = names;
    }
    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters on the item's root element are
        // dropped and the RecyclerView's layout manager supplies default ones.
        View view = View.inflate(context, R.layout.item_img_list2, null);
        MyViewHolder1 viewHolder = new MyViewHolder1(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder1 holder, final int position) {
        // The URL is the fixed prefix followed directly by getName(), with no separator added; if
        // loading fails, the default icon is shown instead.
        Glide.with(context)
                .load("http://img.example" + list.get(position).getName())
                .error(R.mipmap.default_icon)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the whole list plus the tapped index, so it can open on that
                // image and still reach the others.
                Intent intent = new Intent(context, ImagePicActvity.class);
                intent.putExtra("list",list);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        public MyViewHolder1(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.m_icon);
        }
    }
}
