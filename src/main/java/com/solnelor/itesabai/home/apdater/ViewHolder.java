/*
 * get either inflates a new row and stores the new holder in its tag, or reads the holder back
 * from a recycled row's tag. setText writes into a child TextView and returns this, so calls can
 * be chained.
 */
package com.solnelor.itesabai.home.apdater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for CommonAdapter: keeps the inflated row in its tag so a recycled row is reused.
 */
public class ViewHolder {
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what get reads back when the row is recycled.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A recycled convertView must have been made by this class, or the cast of its tag fails.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) mConvertView.findViewById(viewId)).setText(text);
        return this;
    }
}
