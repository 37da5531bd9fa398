/*
 * Binds collected business entries into RecyclerView rows showing image, name, address and rating,
 * with a checkbox per row. The checkbox's checked and visible states come from each entry's
 * selected and show flags. Both the checkbox and the row container forward clicks, with the
 * position, to one OnItemViewClickListener, which tells them apart by view id. The adapter keeps
 * the caller's list by reference and only reads the flags. Its owner toggles them and then calls
 * notifyDataSetChanged.
 */
package com.solnelor.itesabai.collection.bean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CollectBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CollectionBean.DataBean> list;
    private LayoutInflater layoutInflater;
    /**
     * Stays null until the setter is called; the click handlers check for null, so taps before
     * then do nothing.
     */
    private OnItemViewClickListener mListener;//当条目里面有多个控件被点击时用于区分所点击的控件

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewListener) {
        mListener = onItemViewListener;
    }

    public CollectBusinessAdapter(Context context, List<CollectionBean.DataBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row take layout params from the
        // RecyclerView, which adds the view itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.collection_fragment_rec, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final CollectionBean.DataBean bean = list.get(position);

        // The entry's image path is appended to a fixed host prefix; if the load fails,
        // default_icon is shown.
        Glide.with(context).load("http://api.portal.example"+bean.getImage()).error(R.mipmap.default_icon).into(holder.imageView);
        holder.titleTextView.setText(bean.getName());
        holder.addressTextView.setText(bean.getAddress());
        // Concatenating with an empty string turns whatever getGrade returns into text. parseFloat
        // must be able to read that text, e.g. 4 becomes "4" and then 4.0f, or a
        // NumberFormatException is thrown.
        holder.ratingBar.setRating(Float.parseFloat(bean.getGrade()+""));
        // Distance and the extra layout are hidden for every row in this adapter.
        holder.distanceTextView.setVisibility(View.GONE);
        holder.goneLayout.setVisibility(View.GONE);

        // Both states are set explicitly because holders are reused, and a row would otherwise
        // keep the previous entry's check state.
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

        // The position is captured at bind time, and the listeners are replaced on every bind, so
        // a reused holder reports its new position.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
        holder.lin.setOnClickListener(new View.OnClickListener() {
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
        // A null list is shown as zero rows.
        return list == null ? 0 : list.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox box;
        private ImageView imageView;
        private TextView titleTextView;
        private TextView addressTextView;
        private MaterialRatingBar ratingBar;
        private TextView distanceTextView;
        private LinearLayout goneLayout;
        private RelativeLayout lin;

        public ViewHolder(View itemView) {
            super(itemView);
            box = (CheckBox) itemView.findViewById(R.id.m_coll_box);
            imageView = (ImageView) itemView.findViewById(R.id.m_coll_img);
            titleTextView = (TextView) itemView.findViewById(R.id.m_coll_title);
            addressTextView = (TextView) itemView.findViewById(R.id.m_coll_address);
            ratingBar = (MaterialRatingBar) itemView.findViewById(R.id.m_coll_bar);
            distanceTextView = (TextView) itemView.findViewById(R.id.m_coll_mishu);
            goneLayout = (LinearLayout) itemView.findViewById(R.id.ll_gone);
            lin = (RelativeLayout) itemView.findViewById(R.id.m_coll_lin);
        }
    }

    /**
     * Receives the clicked view, so one callback can serve both the checkbox and the row
     * container.
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }
}
