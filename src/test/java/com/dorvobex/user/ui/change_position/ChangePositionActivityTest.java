/*
 * Drives the city picker end to end under Robolectric. It starts with a city extra and shows that
 * city as the current one, then lists cities under their pinyin initials. It jumps to a letter
 * from the side index, narrows the list by typed text and returns the tapped city as its result.
 * The row and letter helpers come from SelectCityActivityTest.
 */
package com.dorvobex.user.ui.change_position;

import static com.dorvobex.user.ui.address.SelectCityActivityTest.rows;
import static com.dorvobex.user.ui.address.SelectCityActivityTest.touchLetter;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePositionActivityTest extends AppTestBase {

    @Test
    public void listsByPinyinJumpsByLetterAndReturnsTheFilteredPick() {
        ChangePositionActivity a = Robolectric.buildActivity(ChangePositionActivity.class, new Intent().putExtra("city", "南宁市")).setup().get();
        assertEquals("南宁市", text(a, R.id.tv_city_name));
        ListView list = a.findViewById(R.id.lv_contact);
        // The list fills after setup, so rows are read only once it has children.
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals("A:澳门特别行政区 B:北京市 C:成都市", rows(list, 3));
        touchLetter(a, 'X');
        waitUntil(() -> rows(list, 1).equals("X:西安市"));
        ((EditText) a.findViewById(R.id.et_input)).setText("广");
        waitUntil(() -> rows(list, 9).equals("G:广州市"));
        // After filtering by 广, row 0 is 广州市, so clicking position 0 picks it and must finish the
        // picker with RESULT_OK.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("广州市", shadowOf(a).getResultIntent().getStringExtra("city"));
    }
}
