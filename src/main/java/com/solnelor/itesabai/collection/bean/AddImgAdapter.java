/*
 * Supplies grid cells for a list of images, where an entry whose image value is "add" becomes an
 * add tile and every other entry shows its image with a delete button. Tapping that button reports
 * the cell's position to the ImgDelListener given at construction. Each cell is sized once, when
 * first inflated, to a quarter of the usable screen width. Later calls reuse it through a
 * ViewHolder kept in the view tag. The list passed in is held by reference, so getCount and
 * getView always read its current contents.
 */
package com.solnelor.itesabai.collection.bean;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.utils.HHDensityUtils;
import com.solnelor.itesabai.utils.HHScreenUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AddImgAdapter extends BaseAdapter {

    private List<ImageListBean> mList;
    private Context mContext;
    private ImgDelListener imgDelListener;
    public AddImgAdapter(Context mContext, List<ImageListBean> scopes, ImgDelListener imgDelListener) {
        this.imgDelListener=imgDelListener;
        this.mContext = mContext;
        this.mList = scopes;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is simply the position.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        ViewHolder holder;
        // Sizing runs only for a freshly inflated view; a recycled view keeps the layout params it
        // was given here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_img, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.img_friend);
            holder.layout=(FrameLayout) convertView.findViewById(R.id.fl_item);
            holder.delImageView = (ImageView) convertView
                    .findViewById(R.id.tv_del);
            convertView.setTag(holder);
            // Example: a 1080 px wide screen at density 3 gives 1080 - 90 = 990, so each cell is
            // 990 / 4 = 247 px (integer division). The image is 247 - 30 = 217 px, centred with
            // about 15 px free on each side.
            int width = HHScreenUtils.getScreenWidth(mContext) - HHDensityUtils.dip2px(mContext, 30);

            int imgWidth = (width / 4) - HHDensityUtils.dip2px(mContext, 10);
            AbsListView.LayoutParams gl = new AbsListView.LayoutParams(width / 4, width / 4);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(imgWidth, imgWidth);
            holder.layout.setLayoutParams(gl);
            fl.gravity= Gravity.CENTER;
            holder.imageView.setLayoutParams(fl); //设置显示
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Putting the constant first means a null image value goes to the else branch instead of
        // throwing here. Placeholder and error are both add_img, so the add tile shows that icon
        // whatever the load yields.
        if("add".equals(mList.get(position).getImg())){
            Glide.with(mContext).load(mList.get(position).getImg())
                    .placeholder(R.mipmap.add_img)
                    .error(R.mipmap.add_img)
                    .crossFade()
                    .into(holder.imageView);
            // Hidden explicitly because a recycled view may come from an image cell where the
            // button was visible.
            holder.delImageView.setVisibility(View.GONE);


        }else {
            // A new listener is made on every bind, so a recycled cell reports its current
            // position rather than the one it had when first built.
            OnSingleClickListener listener=new OnSingleClickListener(position);
            holder.delImageView.setOnClickListener(listener);
            holder.delImageView.setVisibility(View.VISIBLE);
            Log.i("chh","defaultImage =="+mList.get(position).getImg());
            Glide.with(mContext).load(mList.get(position).getImg())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .crossFade()
                    .into(holder.imageView);
        }

        return convertView;
    }



    private class ViewHolder {
        ImageView imageView,delImageView;
        FrameLayout layout;
    }

    /**
     * Carries the position captured at bind time and forwards it to the delete callback.
     */
    private class OnSingleClickListener implements View.OnClickListener {
        private int posi=0;
        public OnSingleClickListener(){

        }
        public OnSingleClickListener(int posi){
            this.posi=posi;
        }

        @Override
        public void onClick(View v) {
            imgDelListener.onImgDel(posi);
        }
    }



}
