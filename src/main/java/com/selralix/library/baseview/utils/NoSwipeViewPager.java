/*
 * ViewPager whose swiping turns off when the public enabled flag is false.
 */
package com.selralix.library.baseview.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off through enabled.
 */
public class NoSwipeViewPager extends ViewPager {

    /**
     * Checked on every touch, so changing it applies to the next event.
     */
    public boolean enabled = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits before super, so while disabled the pager neither handles nor intercepts
        // touches.
        return enabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enabled && super.onInterceptTouchEvent(event);
    }
}
