/*
 * Passes touch handling to the stock ViewPager but never intercepts itself, so child views still
 * get every event, while an intended page swipe locks out outer parent interception.
 */
package com.kt360.safe.anew.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 通用ViewPager
 * 自身从不拦截触摸事件；当ViewPager判定需要拦截时，通过requestDisallowInterceptTouchEvent请求父控件不再拦截
 */

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The stock check still runs so ViewPager tracks the gesture. When it would start paging,
        // both the parent and this pager stop intercepting for the rest of the gesture.
        if (super.onInterceptTouchEvent(ev)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
