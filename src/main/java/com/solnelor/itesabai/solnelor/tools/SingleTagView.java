/*
 * Lays out Tag items as TagView children that fill a row left to right and wrap to the next row
 * when the next child, margins included, would pass the inner width. setTags builds the children
 * and wires each tap: in single mode the tap checks only the tapped child, then the tap copies
 * that child's checked state into its Tag and tells the listener. onMeasure and onLayout walk the
 * children with the same wrap rule, so the height measured is the height laid out. The
 * layout-params overrides make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows Tag objects as TagView items that flow left to right and wrap onto new rows. Each item is
 * inflated from a layout whose root is a TagView. In single mode a tap checks only the tapped item.
 */
public class SingleTagView extends ViewGroup {

    /**
     * Called after the tapped Tag has taken the view's checked state; isSingle is the mode at the
     * time of the tap.
     */
    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag, boolean isSingle);
    }

    /**
     * Read at tap time, so changing it affects taps on existing children without calling setTags
     * again.
     */
    private boolean mIsSingle;
    private OnTagClickListener mListener;

    public SingleTagView(Context context) {
        super(context);
    }

    public SingleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsSingle(boolean isSingle) {
        mIsSingle = isSingle;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces all items. A tag without its own background gets bgResId.
     */
    public void setTags(List<Tag> tags, int bgResId, int itemLayoutResId) {
        // Old children and their click listeners go first, so a second call replaces the items
        // rather than adding to them.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final Tag tag : tags) {
            // attachToRoot is false so the item gets MarginLayoutParams from
            // generateLayoutParams(AttributeSet) and keeps its XML margins; addView below attaches
            // it. The layout's root must be a TagView or the cast fails.
            final TagView tagView = (TagView) inflater.inflate(itemLayoutResId, this, false);
            tagView.setText(tag.getTitle());
            // A background id of 0 means the tag has none, so bgResId is used.
            tagView.setBackgroundResource(tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : bgResId);
            tagView.setChecked(tag.isChecked());
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsSingle) {
                        // Every child is set, the tapped one checked and all others unchecked;
                        // outside single mode the checked state is left as the view holds it.
                        for (int i = 0; i < getChildCount(); i++) {
                            ((TagView) getChildAt(i)).setChecked(getChildAt(i) == tagView);
                        }
                    }
                    tag.setChecked(tagView.isChecked());
                    if (mListener != null) {
                        mListener.onTagClick(tagView, tag, mIsSingle);
                    }
                }
            });
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing ever wraps, so all children share one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // widthUsed is 0 because measureChildWithMargins already takes this view's padding and
            // the child's margins out of the spec.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 keeps a child wider than the row on a row of its own, with no empty row before
            // it. Example: inner width 200 and children 80, 80, 80 wide: x goes 80, 160, then 160
            // + 80 > 200 moves the third to x 0 on the next row, and widest ends at 160.
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x);
        }
        // resolveSize keeps the wanted size within an AT_MOST limit and takes the given size when
        // EXACTLY.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Must match the wrap test in onMeasure, or children would land outside the measured
            // height.
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins count in the slot width w, but the child itself is placed inside them.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Children with other params are converted through generateLayoutParams(LayoutParams), keeping
     * their width and height.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
