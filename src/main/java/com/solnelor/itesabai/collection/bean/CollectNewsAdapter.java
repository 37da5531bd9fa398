/*
 * Binds collected news entries into RecyclerView rows in one of two layouts chosen per entry. With
 * no image, the image view is hidden and the comment and browse counts go into a first pair of
 * text views. With an image, the image is loaded and the counts go into a second pair inside
 * twoLayout. The checkbox works like the business list: its checked and visible states come from
 * each entry's selected and show flags. Both the checkbox and the row container report the tapped
 * view and position to one OnItemViewClickListener, and the caller's list is kept by reference.
 */
package com.solnelor.itesabai.collection.bean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class CollectNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CollectNewsBean.DataEntity> list;
    private LayoutInflater layoutInflater;
    /**
     * Stays null until the setter is called; taps before then are ignored.
     */
    private OnItemViewClickListener mListener;//当条目里面有多个控件被点击时用于区分所点击的控件

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewListener) {
        mListener = onItemViewListener;
    }

    public CollectNewsAdapter(Context context, List<CollectNewsBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attach is false so the RecyclerView adds the row itself while the parent still supplies
        // layout params.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_collect_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CollectNewsBean.DataEntity bean = list.get(position);

        holder.titleTextView.setText(bean.getName());
        holder.fromTextView.setText(bean.getSource());
        // TextUtils.isEmpty treats null and "" alike, so either picks the text-only layout. Each
        // branch sets all four visibilities because a holder that showed an image may be rebound
        // to an entry without one.
        if (TextUtils.isEmpty(bean.getImage())) {
            holder.imageView.setVisibility(View.GONE);
            holder.onecommentNumTextView.setVisibility(View.VISIBLE);
            holder.oneLookNumTextView.setVisibility(View.VISIBLE);
            holder.twoLayout.setVisibility(View.GONE);
            // Counts are turned into strings because setText with an int would be read as a string
            // resource id.
            holder.onecommentNumTextView.setText(bean.getComment_count() + "");
            holder.oneLookNumTextView.setText(bean.getBrowse_count() + "");
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.onecommentNumTextView.setVisibility(View.GONE);
            holder.oneLookNumTextView.setVisibility(View.GONE);
            holder.twoLayout.setVisibility(View.VISIBLE);
            // The image path is appended to a fixed host prefix, and default_icon is shown if the
            // load fails.
            Glide.with(context).load("http://api.portal.example" + bean.getImage()).error(R.mipmap.default_icon).into(holder.imageView);
            holder.twocommentNumTextView.setText(bean.getComment_count()+"");
            holder.twoLookNumTextView.setText(bean.getBrowse_count() + "");
        }

        // Both states are set every time so a reused holder does not keep the previous entry's
        // check.
        if (bean.isSelected()) {
            holder.box.setChecked(true);
        } else {
            holder.box.setChecked(false);
        }
        if (bean.isShow()) {
            holder.box.setVisibility(View.VISIBLE);
        } else {
            holder.box.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on each bind with the position captured then, so a reused holder
        // reports its current row.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
        holder.m_coll_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds both count pairs; only the pair for the chosen layout is filled and shown on each
     * bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox box;
        private ImageView imageView;
        private TextView titleTextView;
        private TextView fromTextView;
        private TextView oneLookNumTextView;
        private TextView onecommentNumTextView;
        private TextView twoLookNumTextView;
        private TextView twocommentNumTextView;
        private LinearLayout twoLayout;
        private RelativeLayout m_coll_lin;

        public ViewHolder(View itemView) {
            super(itemView);
            box = (CheckBox) itemView.findViewById(R.id.m_coll_box);
            imageView = (ImageView) itemView.findViewById(R.id.m_coll_img);
            titleTextView = (TextView) itemView.findViewById(R.id.m_coll_title);
            fromTextView = (TextView) itemView.findViewById(R.id.tv_from);
            oneLookNumTextView = (TextView) itemView.findViewById(R.id.x_yan);
            onecommentNumTextView = (TextView) itemView.findViewById(R.id.x_mesage);
            twoLookNumTextView = (TextView) itemView.findViewById(R.id.tv_look_num);
            twocommentNumTextView = (TextView) itemView.findViewById(R.id.tv_comment_num);
            twoLayout = (LinearLayout) itemView.findViewById(R.id.ll_two);
            m_coll_lin= (RelativeLayout) itemView.findViewById(R.id.m_coll_lin);


        }
    }

    /**
     * Receives the tapped view so the listener can tell the checkbox from the row by id.
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }
}
