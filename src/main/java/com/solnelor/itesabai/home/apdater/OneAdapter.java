/*
 * Backs a ListView of category entries. getView fills a recycled row with each OneBean.DataBean's
 * name and count, colours the row by the entry's select flag, and reports taps to the adapter's
 * own OnClickListener with the row position. The selected state lives in the entries themselves,
 * and the adapter never changes it. A caller must update isSelect and refresh the list before the
 * colours change.
 */
package com.solnelor.itesabai.home.apdater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.bean.OneBean;
import com.solnelor.itesabai.home.bean.TwoBean;

import java.util.List;

/**
 * 分类页面适配器
 */

public class OneAdapter extends BaseAdapter {


    private Context mContext;
    private List<OneBean.DataBean> mList;
    private List<TwoBean.DataBean> mTwoList;
    private int mIndex = 0;
    private OnClickListener mOnClickListener;

    public OneAdapter(Context context, List<OneBean.DataBean> list, List<TwoBean.DataBean> mList2) {
        mContext = context;
        mList = list;
        mTwoList = mList2;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * 创建点击侦听
     *
     * @param onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener) {

        mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's own getId, not from its position.
        return mList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row view is inflated, and its holder stored as the tag, only when none is passed in
        // for reuse. Otherwise the holder kept on the recycled view is fetched, so the views are
        // not looked up again on each bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_merhcant_one, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and both text colours, because a recycled row may still
        // carry the colours of an entry that was selected earlier.
        vh.mRightAngle.setVisibility(View.VISIBLE);
        if (mList.get(position).isSelect()) {
            vh.mClick.setBackgroundColor(0xFFF2F2F2);
            vh.mTwoName.setTextColor(0xFF008DE1);
            vh.mRightAngle.setTextColor(0xFF008DE1);
        } else {
            vh.mClick.setBackgroundColor(Color.WHITE);
            vh.mTwoName.setTextColor(0xFF666666);
            vh.mRightAngle.setTextColor(0xFF666666);
        }
        // The first name view is hidden, the second shows the entry's name, and the count is
        // converted to text for the right-hand view.
        vh.mOneName.setVisibility(View.GONE);
        vh.mTwoName.setText(mList.get(position).getName());
        vh.mRightAngle.setText(mList.get(position).getNum() + "");

        // A new listener is attached on every bind. It keeps the position captured at that moment
        // and does nothing while no click listener has been set.
        vh.mClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {

                    mOnClickListener.onClickListener(position);

                }

            }
        });

        return convertView;
    }


    /**
     * Holds the row's four views, which ButterKnife fills from the annotated ids when the holder
     * is built.
     */
    static class ViewHolder {
        @InjectView(R.id.m_one_name)
        TextView mOneName;
        @InjectView(R.id.m_two_name)
        TextView mTwoName;
        @InjectView(R.id.m_click)
        LinearLayout mClick;
        @InjectView(R.id.m_right_angle)
        TextView mRightAngle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * 创建点击侦听
     */
    public interface OnClickListener {
        void onClickListener(int postion);
    }

}
