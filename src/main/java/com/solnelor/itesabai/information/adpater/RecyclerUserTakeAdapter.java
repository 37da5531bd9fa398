/*
 * Binds each post in a user's list into a row of item_dynamic_del. Each row shows the name,
 * content, time, like and comment counts and a circular avatar loaded with Glide. It also shows a
 * delete button only for posts whose getIs_del is 1, and a like icon chosen by getIs_laud. The
 * adapter keeps the caller's list itself, not a copy. Four views per row (like count, delete
 * button, comment count and row layout) report clicks to the one listener set through
 * setOnItemClickListener, all with the same post fields.
 */
package com.solnelor.itesabai.information.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.information.bean.Indor_delBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class RecyclerUserTakeAdapter extends RecyclerView.Adapter<RecyclerUserTakeAdapter.MyViewHolder> {
    /**
     * Used to inflate rows, to reach drawables, strings and colours, and as Glide's context for
     * avatar loads.
     */
    private Context context;

    /**
     * Backs getItemCount and every bind, so it must not be null.
     */
    private List<Indor_delBean.DataBean.ListBean> list;

    /**
     * May stay null; then all four click handlers do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Can be called after rows are bound, because each click handler reads this field when the
     * click happens, not at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    public RecyclerUserTakeAdapter(Context context, List<Indor_delBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerUserTakeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false takes the parent's layout params without attaching the row;
        // the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_del, parent, false);
        RecyclerUserTakeAdapter.MyViewHolder viewHolder = new RecyclerUserTakeAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerUserTakeAdapter.MyViewHolder holder, final int position) {
        final Indor_delBean.DataBean.ListBean bean=list.get(position);
        holder.m_dy_rel_user_name.setText(bean.getName());
        holder.m_dy_rel_connect.setText(bean.getContents());
        holder.m_dy_rel_time.setText(bean.getCreated_at());
        // Appending "" makes the argument a String, so setText shows the number as text instead of
        // reading it as a string resource id.
        holder.m_dy_rel_zan.setText(bean.getLaud_num() + "");
        holder.m_dy_rel_pl.setText(bean.getReply_num() + "");
        //头像
        String user_pic = "http://host.example" + bean.getHead_pic();
        // The avatar path from getHead_pic is appended to a fixed host prefix; Glide decodes it as
        // a bitmap, crops it to the view, and shows default_icon if the load fails.
        Glide.with(context).load(user_pic).asBitmap().error(R.mipmap.default_icon).centerCrop().into(new BitmapImageViewTarget(holder.m_dy_rel_user_pic) {
            @Override
            protected void setResource(Bitmap resource) {
                // Each loaded bitmap is wrapped in a drawable made circular before display, so
                // avatars appear round.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.m_dy_rel_user_pic.setImageDrawable(circularBitmapDrawable);
            }
        });
        // Only the value 1 shows the delete button with its background, label and text colour; any
        // other value hides it with GONE, which also frees its space in the row.
        int is_del=bean.getIs_del();
        //是否删除
        if (is_del==1){
            holder.m_dy_rel_delte.setVisibility(View.VISIBLE);
            final Drawable drawable = context.getResources().getDrawable(R.drawable.shop_kong_lv);
            holder.m_dy_rel_delte.setBackgroundDrawable(drawable);
            holder.m_dy_rel_delte.setText(R.string.zx_del_shanchu);
            holder.m_dy_rel_delte.setTextColor(context.getResources().getColor(R.color.title_color));
        }else {
            holder.m_dy_rel_delte.setVisibility(View.GONE);
        }

        // 0 shows the empty like icon, while 1 and 2 both show the filled one; any other value
        // sets no icon, so the view keeps the one it last had.
        int is_luad=bean.getIs_laud();
        Log.i("chh_title","===="+is_del+"===="+0+is_luad);
        if (is_luad==0){
            holder.m_dy_rel_zan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.x_zan_kong, 0, 0, 0);
        }else if (is_luad==1){
            holder.m_dy_rel_zan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.x_zan, 0, 0, 0);
        }else if (is_luad==2){
            holder.m_dy_rel_zan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.x_zan, 0, 0, 0);
        }

        //点赞
        holder.m_dy_rel_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post is read from the list again at click time, using the position captured
                // when the row was bound.
                if (mOnItemClickListener != null) {
                    int dy_id=list.get(position).getId();
                    String username=list.get(position).getName();
                    String dy_connect= list.get(position).getContents();
                    int is_laud=list.get(position).getIs_laud();
                    // Argument order is the clicked view, post id, name, contents, poster user id,
                    // delete flag and like flag.
                    mOnItemClickListener.onItemClick(view,dy_id,username,dy_connect,list.get(position).getUser_id(),list.get(position).getIs_del(),is_laud);
                    Log.i("chh_",dy_id+"=="+dy_connect);
                }
            }
        });
        //删除
        holder.m_dy_rel_delte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GONE view takes no clicks, so this runs only for posts whose getIs_del is 1.
                if (mOnItemClickListener != null) {
                    int dy_id=list.get(position).getId();
                    String username=list.get(position).getName();
                    String dy_connect= list.get(position).getContents();
                    int is_laud=list.get(position).getIs_laud();
                    mOnItemClickListener.onItemClick(view,dy_id,username,dy_connect,list.get(position).getUser_id(),list.get(position).getIs_del(),is_laud);
                    Log.i("chh_",dy_id+"=="+dy_connect);
                }
            }
        });
        //评论
        holder.m_dy_rel_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    int dy_id=list.get(position).getId();
                    String username=list.get(position).getName();
                    String dy_connect= list.get(position).getContents();
                    int is_laud=list.get(position).getIs_laud();
                    mOnItemClickListener.onItemClick(view,dy_id,username,dy_connect,list.get(position).getUser_id(),list.get(position).getIs_del(),is_laud);
                    Log.i("chh_",dy_id+"=="+dy_connect);
                }
            }
        });
        // A click on the row layout itself goes to the same listener as the three buttons.
        holder.m_dy_rel_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    int dy_id=list.get(position).getId();
                    String username=list.get(position).getName();
                    String dy_connect= list.get(position).getContents();
                    int is_laud=list.get(position).getIs_laud();

                    mOnItemClickListener.onItemClick(view,dy_id,username,dy_connect,list.get(position).getUser_id(),list.get(position).getIs_del(),is_laud);
                    Log.i("chh_",dy_id+"=="+dy_connect);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now; the adapter needs a notify call to redraw after
        // the caller changes it.
        return list.size();
    }


    /**
     * Looks up each row view once when the row is inflated, so a bind only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView m_dy_rel_user_name,m_dy_rel_delte,m_dy_rel_connect,m_dy_rel_time,m_dy_rel_zan,m_dy_rel_pl;
        private ImageView m_dy_rel_user_pic;
        private LinearLayout m_dy_rel_lin;

        public MyViewHolder(View itemView) {
            super(itemView);
            m_dy_rel_user_name = (TextView) itemView.findViewById(R.id.m_dy_rel_user_name);
            m_dy_rel_user_pic = (ImageView) itemView.findViewById(R.id.m_dy_rel_user_pic);
            m_dy_rel_delte = (TextView) itemView.findViewById(R.id.m_dy_rel_deltes);
            m_dy_rel_connect = (TextView) itemView.findViewById(R.id.m_dy_rel_connect);
            m_dy_rel_time = (TextView) itemView.findViewById(R.id.m_dy_rel_time);
            m_dy_rel_zan = (TextView) itemView.findViewById(R.id.m_dy_rel_zan);
            m_dy_rel_pl = (TextView) itemView.findViewById(R.id.m_dy_rel_pl);
            m_dy_rel_lin=(LinearLayout) itemView.findViewById(R.id.m_dy_rel_lin);

        }
    }

    /**
     * user_del receives getIs_del; user_luad receives getIs_laud.
     */
    public interface OnItemClickListener {
        /**
         * view is the clicked like count, delete button, comment count or row layout, which is how
         * a listener tells the actions apart; dy_id and user_id come from getId and getUser_id.
         */
        void onItemClick(View view, int dy_id, String username, String dy_connect, int user_id, int user_del, int user_luad);
    }

}
