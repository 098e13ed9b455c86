/*
 * Checks SelectCityActivity's city list. Cities are grouped under pinyin initials, reached through
 * the side letter bar and filtered by typed pinyin. A pick finishes the screen with the city, its
 * province and its code as the result.
 */
package com.dorvobex.user.ui.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SelectCityActivityTest extends AppTestBase {

    /** The shown rows from the first visible one, as letter (when shown) and name. */
    public static String rows(ListView list, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count && i < list.getChildCount(); i++) {
            TextView letter = list.getChildAt(i).findViewById(R.id.tv_letter);
            sb.append(letter.getVisibility() == View.VISIBLE ? letter.getText() + ":" : "")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Touches the side bar on the given letter of A-Z, #. */
    public static void touchLetter(Activity a, char letter) {
        View bar = a.findViewById(R.id.sidebar);
        // The bar is split into 27 equal bands, A to Z and then #, and the touch lands in the
        // middle of the letter's band. For example, W is index 22, so y = height * 22.5 / 27.
        float y = bar.getHeight() * ((letter - 'A') + 0.5f) / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    @Test
    public void listsByPinyinJumpsByLetterAndReturnsTheFilteredPick() {
        SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class, new Intent().putExtra("city", "柳州市")).setup().get();
        assertEquals("柳州市", text(a, R.id.tv_city));
        ListView list = a.findViewById(R.id.lv_contact);
        waitUntil(() -> list.getChildCount() > 0);
        // getCount counts every city in the adapter, not just the rows laid out.
        assertEquals(35, list.getCount());
        assertEquals("A:澳门特别行政区 B:北京市 C:成都市", rows(list, 3));
        touchLetter(a, 'W');
        waitUntil(() -> rows(list, 2).equals("W:武汉市 乌鲁木齐市"));
        assertEquals("W", text(a, R.id.dialog));
        ((EditText) a.findViewById(R.id.et_input)).setText("nan");
        waitUntil(() -> rows(list, 9).equals("N:南京市 南昌市 南宁市"));
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("南宁市-450100", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        Bundle r = shadowOf(a).getResultIntent().getExtras();
        assertEquals("南宁市|广西壮族自治区|450100", r.getString("city") + "|" + r.getString("proviceStr") + "|" + r.getString("cCode"));
    }
}
