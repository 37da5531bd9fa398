package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A plain ScrollView; ScrollViewToBottomListener names it as the scrolled view.
 */
public class ScrollBottomView extends ScrollView {

    public ScrollBottomView(Context context) {
        super(context);
    }

    public ScrollBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
