/*
 * Works out the geometry of three equal tabs for a caller that draws its own underline. On each
 * size change it records the tab width and a first-tab x offset, and reports that offset to an
 * optional OnInitListener. selectPosition then turns a tab index into an x position. Until the
 * first size change both values are 0, so selectPosition returns 0.
 */
package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoLinearLayout;

public class ZhyGoodsEvaluateTagView extends AutoLinearLayout {


    private int mTapWidth;
    // 下划线x偏移
    private int mInitUnderlineX;

    /**
     * A listener set after layout does not get the current offset until the next size change.
     */
    private OnInitListener mOnInitListener;

    public ZhyGoodsEvaluateTagView(Context context) {
        this(context, null);
    }

    public ZhyGoodsEvaluateTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTapWidth = 0;
    }

    public void setOnInitListener(OnInitListener onInitListener) {
        mOnInitListener = onInitListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with w=900, the offset is 900/3/2 - 13 = 137 and the tab width is 300.
        mInitUnderlineX = w / 3 / 2 - 13;
        mTapWidth = w / 3;
        if (mOnInitListener != null) {
            mOnInitListener.initWidth(mInitUnderlineX);
        }
    }

    public int selectPosition(int position) {
        // Example: with w=900, selectPosition(2) gives 300*2 + 137 = 737.
        return mTapWidth * (position) + mInitUnderlineX;
    }

    public interface OnInitListener {
        /**
         * Called from onSizeChanged with the new first-tab x offset, so it can run more than once.
         */
        void initWidth(int underlineX);
    }
}
