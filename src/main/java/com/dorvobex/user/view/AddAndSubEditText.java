/*
 * EditText that turns taps on its right compound drawable into OnDrawableRightListener calls and
 * leaves every other touch to normal EditText handling.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Input whose right drawable is a button: a tap on it is passed to the OnDrawableRightListener.
 */
public class AddAndSubEditText extends EditText {
    private OnDrawableRightListener onDrawableRightListener;

    public AddAndSubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a right drawable from the layout, the framework's clear icon is used.
        Drawable[] drawables = getCompoundDrawables();
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right one.
        if (drawables[2] == null) {
            Drawable icon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawables(drawables[0], drawables[1], icon, drawables[3]);
        }
    }

    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Only the release is checked: x must be at least width - paddingRight - drawable width,
        // e.g. 300 - 10 - 48 = 242. A hit is consumed, so the base EditText never sees that
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && onDrawableRightListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            onDrawableRightListener.onDrawableRightClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick(View v);
    }
}
