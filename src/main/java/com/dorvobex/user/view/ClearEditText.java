/*
 * Shows a clear icon at the right edge while the field holds text, and empties the field when that
 * icon is tapped. The constructor picks and sizes the icon, sets whether it starts visible and
 * registers the view as its own TextWatcher. From then on, afterTextChanged shows or hides the
 * icon and passes the text on after every change. A tap on the icon calls setText(""), which also
 * runs through afterTextChanged, so the icon hides and the listener receives an empty string.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Input with a clear icon on the right while it holds text; a tap on the icon empties it. Every
 * change of the text is passed to the OnTextChangeListener.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private Drawable clearDrawable;
    private OnTextChangeListener onTextChangeListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's right drawable is the icon; without one the framework's clear icon is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set
        // here; onTouchEvent also reads their width for the hit area.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Text from the layout was set inside the super constructor, before this watcher existed,
        // so the first icon state is set by hand.
        setClearIconVisible(getText().length() > 0);
        addTextChangedListener(this);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts only while the icon is shown and the finger lifts in the rightmost strip,
        // which is the icon width plus the right padding. For example, width 600, padding 20 and
        // icon 48 give x from 532 on. Returning true keeps the field from handling that lift.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        setClearIconVisible(s.length() > 0);
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(s.toString());
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
