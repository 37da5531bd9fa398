/*
 * A ViewPager whose touch interception never throws: any exception from the base ViewPager logic
 * is caught and the event is reported as not intercepted.
 */
package com.solnelor.itesabai.view.scaleimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScaleViewPager extends ViewPager {

	public ScaleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// exceptions thrown by the pager while intercepting are swallowed
		try {
			return super.onInterceptTouchEvent(event);
		} catch (Exception e) {}
		// Only reached after an exception; false passes the event on to the child.
		return false;
	}
	

}
