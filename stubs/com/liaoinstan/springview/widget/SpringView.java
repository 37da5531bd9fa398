// Stand-in for the unserved liaoinstan springview library: the pull-to-refresh container, here
// without pulling.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain container; it never starts a refresh, so finishing one does nothing. */
public class SpringView extends FrameLayout {

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onFinishFreshAndLoad() {
    }
}
