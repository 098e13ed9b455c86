/*
 * Walks MyAddressActivity against the test server's single seeded address. The list shows it, and
 * its edit icon opens AddAddressActivity filled for editing. Saving a new door is confirmed
 * through /address/list, deleting empties the list, and the add row opens a blank form. The list
 * reloads only when the screen passes through pause and resume, so the controller is kept to drive
 * that.
 */
package com.dorvobex.user.ui.my_address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.ui.address.AddAddressActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyAddressActivityTest extends AppTestBase {

    /**
     * Joins row i's label, address, name and phone with a bar, so one assertion covers the whole
     * row. i counts attached child views, not adapter positions.
     */
    private static String row(RecyclerView rows, int i) {
        View r = rows.getChildAt(i);
        return ((TextView) r.findViewById(R.id.tv_bq)).getText() + "|" + ((TextView) r.findViewById(R.id.tv_address)).getText()
                + "|" + ((TextView) r.findViewById(R.id.tv_user_name)).getText() + "|" + ((TextView) r.findViewById(R.id.tv_user_phone)).getText();
    }

    @Test
    public void listsAddressesEditsAndDeletesOneAndOpensAnEmptyAdd() throws Exception {
        loggedIn();
        ActivityController<MyAddressActivity> screen = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity a = screen.get();
        RecyclerView rows = a.findViewById(R.id.rcv_address);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("家|五象新区总部基地3栋1202|张三|13800138000", row(rows, 0));

        rows.getChildAt(0).findViewById(R.id.iv_editxt).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        AddAddressActivity e = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        // The edit form splits the address into the place title, the region line and the door
        // field.
        assertEquals("编辑地址|张三|13800138000|五象新区总部基地|广西壮族自治区南宁市良庆区秋月路18号|3栋1202",
                text(e, R.id.title_txt) + "|" + text(e, R.id.et_name) + "|" + text(e, R.id.et_phone) + "|"
                        + text(e, R.id.tv_title_address) + "|" + text(e, R.id.tv_add_address) + "|" + text(e, R.id.et_detail_address));
        ((EditText) e.findViewById(R.id.et_detail_address)).setText("5栋101");
        click(e, R.id.tv_save);
        waitUntil(e::isFinishing);
        // Reads the server's copy directly. The edit keeps cuaNo, label and isDefault and changes
        // only door.
        JSONObject held = new JSONObject(call("GET", "/address/list", null)).getJSONArray("data").getJSONObject(0);
        assertEquals("CUA1001|5栋101|家|1", held.getString("cuaNo") + "|" + held.getString("door") + "|"
                + held.getString("label") + "|" + held.getString("isDefault"));

        // Cycling through pause and resume triggers the reload that the wait below expects; the
        // row shows the new door only afterwards.
        screen.pause().resume();
        waitUntil(() -> rows.getChildCount() == 1 && row(rows, 0).contains("5栋101"));
        rows.getChildAt(0).findViewById(R.id.iv_editxt).performClick();
        AddAddressActivity d = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // tv_delect removes the address on the server, and the form finishes once that is done.
        click(d, R.id.tv_delect);
        waitUntil(d::isFinishing);
        assertEquals(0, new JSONObject(call("GET", "/address/list", null)).getJSONArray("data").length());
        screen.pause().resume();
        waitUntil(() -> rows.getChildCount() == 0);

        click(a, R.id.ll_add_address);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // An add form starts with an empty name and place title, and its delete button is hidden.
        assertEquals("新增地址||", text(add, R.id.title_txt) + "|" + text(add, R.id.et_name) + "|" + text(add, R.id.tv_title_address));
        assertEquals(View.GONE, add.findViewById(R.id.tv_delect).getVisibility());
    }
}
