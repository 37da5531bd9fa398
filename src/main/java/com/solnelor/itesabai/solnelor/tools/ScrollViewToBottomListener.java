/*
 * Callback that receives a ScrollBottomView with its new (x, y) and previous (oldx, oldy) scroll
 * offsets.
 */
package com.solnelor.itesabai.solnelor.tools;

public interface ScrollViewToBottomListener {

    public void onScrollChanged(ScrollBottomView scrollView,
                                int x, int y, int oldx, int oldy);
}
