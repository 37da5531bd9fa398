/*
 * CheckBox with centred text that can be locked unchecked. While locked, setChecked calls are
 * dropped, so user taps, which go through setChecked, do not toggle it. An optional
 * TagView_textSize XML attribute is read only by the two-argument constructor. It is scaled by
 * AutoLayoutConifg.getConvertSize, then passed through DisplayUtil.px_sp before it is applied.
 */
package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

import com.solnelor.itesabai.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class TagView extends CheckBox {

    private boolean mCheckEnable = true;
    /**
     * Stays 0 when the attribute is absent or another constructor is used, and then init keeps the
     * inherited text size.
     */
    private int mTextSize = 0;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read before init runs, so init sees the size. recycle returns the
        // TypedArray to the framework's pool.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        mTextSize = ta.getDimensionPixelSize(R.styleable.TagView_textSize, 0);
        ta.recycle();
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (mTextSize != 0){
            // setTextSize(float) takes the value in sp units.
            setTextSize(DisplayUtil.px_sp(getContext(),AutoLayoutConifg.getConvertSize(mTextSize)));
        }
        setGravity(Gravity.CENTER);
    }

    public void setCheckEnable(boolean checkEnable) {
        mCheckEnable = checkEnable;
        if (!mCheckEnable){
            // Calls super directly, because the overridden setChecked would drop the call now that
            // mCheckEnable is false.
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // A locked view keeps its state, so setChecked(true) leaves it unchecked.
        if (mCheckEnable){
            super.setChecked(checked);
        }
    }
}
