/*
 * Before passing each touch event on to its children as usual, sends a request to the ScrollView
 * given by setScrollView. Until setScrollView is called it behaves as a plain RelativeLayout.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * Holds a map inside a ScrollView: while a touch lasts in this layout, the ScrollView does not
 * take it, so the gesture moves the map instead of scrolling the page.
 */
public class MapRelativelayout extends RelativeLayout {
    private ScrollView scrollView;

    public MapRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getAction();
            // Down and move events block interception, and an up or cancel lifts the block. The
            // request is sent on every event because a ViewGroup clears this flag when a new
            // gesture starts.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
