// Stand-in for the picker view's TimePickerBuilder (com.a.a.b.a): settings of a year-month-day picker.
package com.a.a.b;

import android.content.Context;

import com.a.a.d.e;
import com.a.a.f.b;

import java.util.Calendar;

public class a {

    private final Context context;
    private final e listener;
    private Calendar date;
    private Calendar start;
    private Calendar end;

    public a(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setDate */
    public a a(Calendar date) {
        this.date = date;
        return this;
    }

    /** setLineSpacingMultiplier: the date picker dialog has its own spacing. */
    public a a(float multiplier) {
        return this;
    }

    /** setRangDate */
    public a a(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** isCenterLabel: the date picker dialog has its own labels. */
    public a a(boolean centerLabel) {
        return this;
    }

    /** setType: year, month and day are what the date picker dialog shows. */
    public a a(boolean[] type) {
        return this;
    }

    /** setLabel: the date picker dialog has its own labels. */
    public a a(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    /** build */
    public b a() {
        return new b(context, listener, date, start, end);
    }
}
