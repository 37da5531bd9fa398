/*
 * Lists information items in a RecyclerView with two row layouts, chosen per item by whether it
 * has an image. getItemViewType returns TYPE_0 for an empty image string and TYPE_1 otherwise.
 * onCreateViewHolder inflates the matching layout and holder class, and onBindViewHolder tells
 * them apart with instanceof. Both kinds of row show name, source, browse count and comment count.
 * A tap on either opens InforDelActivity with the item's id, type, name, source and image as
 * extras.
 */
package com.solnelor.itesabai.information.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.information.bean.ZiXunBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class InformationAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy. getItemCount and every bind and click read it
     * directly, so changes made through the caller's reference show up here.
     */
    List<ZiXunBean.DataBean.InformationBean> lists;
    Context context;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;

    public InformationAdpater(Context context, List<ZiXunBean.DataBean.InformationBean> lists) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_0 falls to the image layout.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_0) {
            // Inflated with a null parent, so the layout params written on the row's root in XML
            // are not applied against the RecyclerView.
            View view = View.inflate(context, R.layout.new_item_type1, null);
            holder = new MyViewHolder(view);
        } else {
            View view = View.inflate(context, R.layout.new_item_type2, null);
            holder = new MyViewHolder1(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is picked by holder class rather than by view type. A holder of neither class
        // is left unbound.
        if (holder instanceof MyViewHolder) {
            Log.i("chh_", "zhixing_4");
            ((MyViewHolder) holder).m_type1_title.setText(lists.get(position).getName());
            ((MyViewHolder) holder).m_type1_name.setText(lists.get(position).getSource());
            ((MyViewHolder) holder).m_type1_yan.setText(lists.get(position).getBrowse_count() + "");
            ((MyViewHolder) holder).m_type1_message.setText(lists.get(position).getComment_count() + "");
            ((MyViewHolder) holder).m_type1_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when the row was bound, so the extras come
                    // from whatever item sits at that index in lists when the tap happens.
                    Intent intent = new Intent(context, InforDelActivity.class);

                    // The id is sent as a String, while the other extras keep the types their
                    // getters return. The source goes under the key "coment".
                    intent.putExtra("f_id", lists.get(position).getId() + "");
                    intent.putExtra("type", lists.get(position).getType());
                    intent.putExtra("name", lists.get(position).getName());
                    intent.putExtra("coment", lists.get(position).getSource());
                    intent.putExtra("img", lists.get(position).getImage());
                    context.startActivity(intent);

                }
            });

        } else if (holder instanceof MyViewHolder1) {
            Log.i("chh_", "zhixing_5");
            ((MyViewHolder1) holder).m_type2_title.setText(lists.get(position).getName());
            ((MyViewHolder1) holder).m_type2_name.setText(lists.get(position).getSource());
            ((MyViewHolder1) holder).m_type2_yan.setText(lists.get(position).getBrowse_count() + "");
            ((MyViewHolder1) holder).m_type2_message.setText(lists.get(position).getComment_count() + "");
            // The stored image is a path appended to a fixed host prefix, and default_icon is
            // shown if loading fails. Only items with a non-empty image reach this holder, because
            // getItemViewType routes empty ones to TYPE_0.
            Glide.with(context).load("http://search.app.example" + lists.get(position).getImage())
                    .error(R.mipmap.default_icon)
                    .into(((MyViewHolder1) holder).m_type2_pic);
            ((MyViewHolder1) holder).m_type2_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InforDelActivity.class);

                    intent.putExtra("f_id", lists.get(position).getId() + "");
                    intent.putExtra("type", lists.get(position).getType());
                    intent.putExtra("name", lists.get(position).getName());
                    intent.putExtra("coment", lists.get(position).getSource());
                    intent.putExtra("img", lists.get(position).getImage());
                    context.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.i("chh_", "zhixing_6");
        // Example: an item whose image is "" gets TYPE_0 and the text-only layout. Any other
        // string, even " ", gets TYPE_1 and the picture layout.
        if (lists.get(position).getImage().equals("")) {
            return TYPE_0;
        }
        return TYPE_1;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holder for the text-only layout. m_type1_lin is the view that takes the tap.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView m_type1_title;
        private final TextView m_type1_name;
        private final TextView m_type1_yan;
        private final TextView m_type1_message;
        private final LinearLayout m_type1_lin;

        public MyViewHolder(View itemView) {
            super(itemView);
            m_type1_title = (TextView) itemView.findViewById(R.id.m_type1_title);
            m_type1_name = (TextView) itemView.findViewById(R.id.m_type1_name);
            m_type1_yan = (TextView) itemView.findViewById(R.id.m_type1_yan);
            m_type1_message = (TextView) itemView.findViewById(R.id.m_type1_message);
            m_type1_lin = (LinearLayout) itemView.findViewById(R.id.m_type1_lin);
        }
    }

    /**
     * Holder for the picture layout: the same four text views, plus m_type2_pic for the image and
     * m_type2_lin for the tap.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        private final TextView m_type2_title;
        private final TextView m_type2_name;
        private final TextView m_type2_yan;
        private final TextView m_type2_message;
        private final ImageView m_type2_pic;
        private final LinearLayout m_type2_lin;

        public MyViewHolder1(View itemView) {
            super(itemView);
            m_type2_title = (TextView) itemView.findViewById(R.id.m_type2_title);
            m_type2_name = (TextView) itemView.findViewById(R.id.m_type2_name);
            m_type2_yan = (TextView) itemView.findViewById(R.id.m_type2_yan);
            m_type2_message = (TextView) itemView.findViewById(R.id.m_type2_message);
            m_type2_pic = (ImageView) itemView.findViewById(R.id.m_type2_pic);
            m_type2_lin = (LinearLayout) itemView.findViewById(R.id.m_type2_lin);
        }
    }
}
