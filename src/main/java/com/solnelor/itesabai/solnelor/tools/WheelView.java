package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A small list picker: the items stand in a vertical list and a tap selects one. The selected item
 * is shown in black, the others in grey. Indexes given to the listener include the offset, so with
 * an offset of 1 the first item is index 1.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout mList;
    private List<String> mItems;
    private int mOffset;
    private int mSelected;
    private OnWheelViewListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList);
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setItems(List<String> items) {
        mItems = items;
        mList.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSeletion(index);
                    if (mListener != null) {
                        mListener.onSelected(index + mOffset, mItems.get(index));
                    }
                }
            });
            mList.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setSeletion(mSelected);
    }

    /**
     * Marks the item at this position (without the offset) as selected.
     */
    public void setSeletion(int position) {
        mSelected = position;
        for (int i = 0; i < mList.getChildCount(); i++) {
            ((TextView) mList.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }
}
