// Stand-in for the picker view's OnTimeSelectListener (com.a.a.d.e).
package com.a.a.d;

import android.view.View;

import java.util.Date;

public interface e {

    /** onTimeSelect */
    void a(Date date, View view);
}
