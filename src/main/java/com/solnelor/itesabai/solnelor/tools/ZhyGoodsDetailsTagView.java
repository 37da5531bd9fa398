/*
 * LinearLayout that draws a filled underline for three equal-width tabs along its bottom edge and
 * slides it as an attached ViewPager scrolls. onSizeChanged works out the underline size and start
 * x and builds the rectangle path. setViewPager registers a scroll listener that updates the
 * translation and redraws, and dispatchDraw paints the path before the children. setViewPager must
 * run before setCurrentItem or setViewPagerItem, because both use the stored pager.
 */
package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZhyGoodsDetailsTagView  extends LinearLayout {


    /**
     * Underline width ratio 0.6F
     */
    private float KEY_WIDTH_RATIO = 0.6F;
    /**
     * The underline height is this fraction of the underline width, which is set through
     * KEY_WIDTH_RATIO.
     */
    private float KEY_HIGHT_RATIO = 0.051282052F;

    private Paint mPaint;
    private Path mPath;
    private int mInitUnderlineX;
    private int mUnderlineWidth;
    private int mUnderlineHight;
    private ViewPager mViewpager;
    /**
     * The horizontal pixel offset of the underline from its first-tab position, set by setScroll.
     */
    private int mTranslation = 0;

    public ZhyGoodsDetailsTagView(Context context) {
        this(context, null);
    }

    public ZhyGoodsDetailsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // An opaque ARGB colour, used with FILL style so the rectangle is solid.
        mPaint.setColor(0xFFEB1DB0);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with w=900, the width is (0.6*900)/3 = 180 and the height is
        // (int)(0.051282052*180) = 9.
        mUnderlineWidth = (int) ((KEY_WIDTH_RATIO * w) / 3);
        mUnderlineHight = (int) ((KEY_HIGHT_RATIO * mUnderlineWidth));

        // This centres the underline in the first third. With w=900 and a width of 180, x is
        // 900/3/2 - 180/2 = 150 - 90 = 60.
        mInitUnderlineX = w / 3 / 2 - mUnderlineWidth / 2;
        initUnderLine();
    }

    private void initUnderLine() {
        mPath = new Path();
        // The rectangle runs from y=0 up to -height. After dispatchDraw moves the origin to the
        // bottom edge, it sits just inside the view.
        mPath.moveTo(0, 0);
        mPath.lineTo(mUnderlineWidth, 0);
        mPath.lineTo(mUnderlineWidth, -mUnderlineHight);
        mPath.lineTo(0, -mUnderlineHight);
        mPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the translate from shifting the children drawn afterwards.
        canvas.save();
        canvas.translate(mTranslation + mInitUnderlineX, getHeight());
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
        // The children are drawn after the underline, so a child that covers the bottom edge
        // paints over it.
        super.dispatchDraw(canvas);
    }

    public void setViewPager(ViewPager viewPager, final int position) {
        mViewpager = viewPager;
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the leftmost visible page and positionOffset is in
                // [0,1), so the underline moves smoothly between tabs.
                setScroll(position, positionOffset);
            }
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the pager's current page to the given position once the listener is registered.
        setCurrentItem(position);
    }


    public void setCurrentItem(int position) {
        mViewpager.setCurrentItem(position);
    }
    public void setViewPagerItem(int id) {
        mViewpager.setCurrentItem(id);
    }
    private void setScroll(int position, float positionOffset) {
        // Example: with width 900 while moving from page 1 halfway to page 2, the translation is
        // 300*(1+0.5) = 450, so the underline is drawn at x = 450 + 60 = 510.
        mTranslation = (int) ((getWidth() / 3) * (position + positionOffset));
        invalidate();
    }


}
