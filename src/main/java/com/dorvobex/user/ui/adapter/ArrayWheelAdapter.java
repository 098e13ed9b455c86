/*
 * Read-only wrapper over an array for a wheel; the Context argument is not kept and the array is
 * held as given.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

/**
 * Text adapter of a WheelView: one row per array element, shown as its toString. A null array
 * gives no rows.
 */
public class ArrayWheelAdapter<T> {
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // index must lie in 0 to getItemsCount() - 1; a null element shows as the text null.
        return String.valueOf(items[index]);
    }
}
