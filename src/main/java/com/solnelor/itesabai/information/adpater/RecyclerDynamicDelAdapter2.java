/*
 * Shows a list of second-level replies, each with the author's name, a round avatar, a time, the
 * reply text and a delete label. The label appears only when the reply's is_del is 1. Taps on that
 * label go to an optional OnItemClickListener with the reply's id, name, contents, user id and
 * is_del. The list is held by reference and read again at tap time.
 */
package com.solnelor.itesabai.information.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.information.bean.HuiFuBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class RecyclerDynamicDelAdapter2 extends RecyclerView.Adapter{

    private Context context;
    private List<HuiFuBean.DataBean.SecondBean> list;


    /**
     * id, username, connect, userid and isDel describe the reply the user tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int id,String username,String connect,int userid,int isDel);
    }

    /**
     * Null until setOnItemClickListener is called, and taps before then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public RecyclerDynamicDelAdapter2(Context context, List<HuiFuBean.DataBean.SecondBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row keeps its XML layout params
        // while the RecyclerView adds it itself.
        View oneView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_del_2, parent, false);
        ViewHolder viewHolder = new ViewHolder(oneView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // A null or empty list leaves the row untouched.
        if (list == null || list.size() == 0) {
            return;
        } else {
            final HuiFuBean.DataBean.SecondBean dataBean = list.get(position);

            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.m_dy_rel_time.setText(dataBean.getCreated_at());
            holder.m_dy_rel_connect.setText(dataBean.getContents());
            // Example: an is_del of 1 shows the label with the zx_del_shanchu text, while 0 or any
            // other value hides it with GONE so it takes no space. Both branches set the
            // visibility, which matters because a recycled holder may still show the label from an
            // earlier reply.
            int is_del = dataBean.getIs_del();
            if (is_del == 1) {
                holder.m_dy_rel_delte.setVisibility(View.VISIBLE);
                holder.m_dy_rel_delte.setText(R.string.zx_del_shanchu);
            } else {
                holder.m_dy_rel_delte.setVisibility(View.GONE);
            }
            Log.i("chh_title======", "====" + is_del + "====" + "0");
            // The listener is attached even when the label is hidden, but a GONE view receives no
            // taps.
            holder.m_dy_rel_delte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调方法执行
                    if (mOnItemClickListener != null) {
                        // These values are read again from list at the captured position rather
                        // than from dataBean, so they reflect the list as it is at tap time.
                        int id = list.get(position).getId();
                        String username = list.get(position).getName();
                        String connect = list.get(position).getContents();
                        mOnItemClickListener.onItemClick(v, id, username, connect, list.get(position).getUser_id(),list.get(position).getIs_del());
                        Log.i("chh_", id + "==" + connect);
                    }
                }
            });

            //用户名
            holder.m_dy_rel_user_name.setText(dataBean.getName());

            //图片
            Glide.with(context).load("http://search.app.example" + dataBean.getHead_pic())
                    .asBitmap()
                    .error(R.mipmap.default_icon)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.m_dy_rel_user_pic) {
                        // Overriding setResource puts a circular RoundedBitmapDrawable in place of
                        // the plain bitmap, which gives the avatar its round shape.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.m_dy_rel_user_pic.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView m_dy_rel_user_name;
        private ImageView m_dy_rel_user_pic;
        private TextView m_dy_rel_delte;
        private TextView m_dy_rel_time;
        private TextView m_dy_rel_connect;

        public ViewHolder(View itemView) {
            super(itemView);
            m_dy_rel_user_name = (TextView) itemView.findViewById(R.id.m_dy_rel_user_name);
            m_dy_rel_user_pic = (ImageView) itemView.findViewById(R.id.m_dy_rel_user_pic);
            // The delete label is looked up under m_dy_rel_deltes_2, an id that differs from the
            // field's name.
            m_dy_rel_delte = (TextView) itemView.findViewById(R.id.m_dy_rel_deltes_2);
            m_dy_rel_connect = (TextView) itemView.findViewById(R.id.m_dy_rel_connect);
            m_dy_rel_time = (TextView) itemView.findViewById(R.id.m_dy_rel_time);

        }
    }
}
