package com.solnelor.itesabai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The splash screen's video view: a plain VideoView.
 */
public class CommonVideoView extends VideoView {

    public CommonVideoView(Context context) {
        super(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
