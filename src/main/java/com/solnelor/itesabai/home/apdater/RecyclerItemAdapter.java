/*
 * Shows home-page category cells, each with a name and an image that Glide loads as a bitmap,
 * centre-crops and draws as a circle. A tap on a cell's container is passed to an
 * OnItemClickListener with the category id and name of that entry. The listener may be set at any
 * time, and while it is null, taps do nothing.
 */
package com.solnelor.itesabai.home.apdater;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.bean.HomeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerItemAdapter.MyViewHolder> {
    private Context context;
    private List<HomeBean.DataBeanXXXX.ClassifyListBean> list;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public RecyclerItemAdapter(Context context, List<HomeBean.DataBeanXXXX.ClassifyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout parameters from the XML are not applied, and the
        // layout manager's defaults are used.
        View view = View.inflate(context, R.layout.act_fenlei_rec, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.recycler_name.setText(list.get(position).getName());
        // asBitmap makes Glide deliver a Bitmap to the custom target, and setResource then wraps
        // it for circular drawing. The URL is the fixed prefix joined directly to getImage().
        Glide.with(context)
                .load("http://img.example" + list.get(position).getImage())
                .asBitmap()
                .error(R.mipmap.default_icon)
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.recycler_image) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The decoded bitmap is wrapped in a drawable marked circular, and that
                        // drawable replaces the plain bitmap the default target would have set.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.recycler_image.setImageDrawable(circularBitmapDrawable);
                    }
                });
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The id and name are read from the list at click time, using the position
                    // captured when the cell was bound.
                    int id = list.get(position).getId();
                    mOnItemClickListener.onItemClick(v, id, list.get(position).getName());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // At most eight cells: the first eight entries, or all of a shorter list.
        return Math.min(list.size(), 8);
    }

    /**
     * Looks up the image, the name and the clickable container once per inflated cell, so binding
     * only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView recycler_image;
        private final TextView recycler_name;
        private final LinearLayout lin;

        public MyViewHolder(View itemView) {
            super(itemView);
            recycler_image = ((ImageView) itemView.findViewById(R.id.m_home_fenlei_img));
            recycler_name = ((TextView) itemView.findViewById(R.id.m_home_fenlei_text));
            lin = (LinearLayout) itemView.findViewById(R.id.m_home_fenlei_lin);
        }
    }

    /**
     * Callback for a tapped category. v is the clicked container, and category_id and name come
     * from the entry at that cell's position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int category_id, String name);
    }
}
