/*
 * A ScrollView with one flag: when it is false, the view neither intercepts nor handles touch
 * events, so touches go to its children or back up to its parent instead of scrolling it. The flag
 * affects touch only.
 */
package com.evtetia.doggydate.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose touch scrolling can be switched off with setScrolling(false).
 */
public class MyScrollView extends ScrollView {

    private boolean enableScrolling = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, returning false lets a child keep gestures that the scroll view would
        // otherwise take over.
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScrolling && super.onTouchEvent(ev);
    }
}
