/*
 * Single-method callback that receives the wheel itself, so one listener can serve several wheels.
 */
package com.dorvobex.user.listener;

import com.dorvobex.user.view.WheelView;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
