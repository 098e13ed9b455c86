/*
 * Exercises UpdateOrderActivity, reached from a 修改 button on the rl_title_ii tab. openChange leads
 * there and waits for loading to finish; swipe taps an action on one type line and returns the
 * latest popup; pick chooses types in that popup. Tests then save with tv_comfire and either read
 * the order back from the server or read server.orderTypeUpdates to see which line ids were sent.
 * The list field keeps the MyOrderListActivity used to open the screen, so a test can check that
 * it reloads after a save.
 */
package com.dorvobex.user.ui.order;

import static com.dorvobex.user.ui.order.MyOrderListActivityTest.rowText;
import static com.dorvobex.user.ui.order.MyOrderListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class UpdateOrderActivityTest extends AppTestBase {
    /**
     * Set by openChange; a second call replaces it with a new list screen.
     */
    private MyOrderListActivity list;

    /** From the 已接单 tab, 修改 on the given order row; waits for the area's catalogue. */
    private UpdateOrderActivity openChange(int row) {
        loggedIn();
        list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        click(list, R.id.rl_title_ii);
        RecyclerView rows = list.findViewById(R.id.rcv_data);
        // Row 0 has one line (冰箱) and row 1 has two (纸板, 塑料瓶), as the tests below read them.
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 2);
        // A load-more before opening the change screen leaves the list past its first answer, so
        // the reload after saving is checked from that state.
        MyOrderListActivityTest.waitForAnswer(this::waitUntil, list, ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh))::loadMore);
        tap(rows.getChildAt(row).findViewById(R.id.tv_update));
        Intent intent = shadowOf(list).getNextStartedActivity();
        UpdateOrderActivity a = Robolectric.buildActivity(UpdateOrderActivity.class, intent).setup().get();
        // requesting is the activity's own field; swipe and pick are used only after it clears.
        waitUntil(() -> !a.requesting);
        return a;
    }

    private static List<String> names(RecyclerView rcv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) out.add(rowText(rcv.getChildAt(i), id));
        return out;
    }

    private static List<String> lines(UpdateOrderActivity a) {
        return names(a.findViewById(R.id.rcv_data), R.id.tv_name);
    }

    /** Taps a swipe-menu action of a line; 添加 and 修改 open the types popup. */
    private PopupWindow swipe(UpdateOrderActivity a, int line, int action) {
        tap(((RecyclerView) a.findViewById(R.id.rcv_data)).getChildAt(line).findViewById(action));
        // Delete acts at once and opens no popup, so the returned popup is meaningful only for add
        // and change.
        return shadowOf(a.getApplication()).getLatestPopupWindow();
    }

    /** In the popup: a category, then its types by row (each tap toggles), then 确定. */
    private void pick(PopupWindow popup, int category, int... types) {
        RecyclerView categories = popup.getContentView().findViewById(R.id.rcv_item);
        RecyclerView typeRows = popup.getContentView().findViewById(R.id.rcv_type);
        tap(categories.getChildAt(category));
        // Type rows are tapped by index in the order given, after the category tap has filled
        // rcv_type.
        for (int t : types) tap(typeRows.getChildAt(t));
        tap(popup.getContentView().findViewById(R.id.tv_comfire));
    }

    @Test
    public void changedTypesAreSentAndTheListReloads() {
        UpdateOrderActivity a = openChange(1);
        assertEquals(List.of("纸板", "塑料瓶"), lines(a));

        PopupWindow popup = swipe(a, 1, R.id.tv_update);
        assertTrue(popup.isShowing());
        RecyclerView categories = popup.getContentView().findViewById(R.id.rcv_item);
        assertEquals(List.of("纸类", "塑料", "金属", "家电", "织物"), names(categories, R.id.tv_name));
        pick(popup, 1, 0, 1); // 塑料: 塑料瓶 off, 塑料筐 on
        assertFalse(popup.isShowing());
        // The changed line is replaced in place: 塑料筐 takes 塑料瓶's position.
        assertEquals(List.of("纸板", "塑料筐"), lines(a));

        pick(swipe(a, 0, R.id.tv_add), 2, 1); // 金属: 易拉罐 on
        assertEquals(List.of("纸板", "塑料筐", "易拉罐"), lines(a));
        // Delete takes the line out at once.
        swipe(a, 0, R.id.tv_delect);
        assertEquals(List.of("塑料筐", "易拉罐"), lines(a));

        click(a, R.id.tv_comfire);
        // A successful save finishes the screen, and the server's order must then hold the new
        // types and none of the removed ones.
        waitUntil(a::isFinishing);
        String order = call("GET", "/order/R2024052000001", null);
        assertTrue(order, order.contains("塑料筐") && order.contains("易拉罐"));
        assertFalse(order, order.contains("纸板") || order.contains("塑料瓶"));
        RecyclerView rows = list.findViewById(R.id.rcv_data);
        // The list behind reloads, and its second order row now shows the saved types.
        waitUntil(() -> rows.getChildCount() == 2 && names(rows.getChildAt(1).findViewById(R.id.rcv_item_data), R.id.tv_name)
                .equals(List.of("塑料筐", "易拉罐")));
    }

    @Test
    public void aLineTakenOutBeforeOrAfterThePopupIsSentByItsId() {
        UpdateOrderActivity a = openChange(1);
        swipe(a, 1, R.id.tv_delect); // 塑料瓶, without opening the popup
        assertEquals(List.of("纸板"), lines(a));
        click(a, R.id.tv_comfire);
        waitUntil(a::isFinishing);
        String order = call("GET", "/order/R2024052000001", null);
        assertTrue(order, order.contains("纸板") && !order.contains("塑料瓶"));
        // The update request carries the removed line under ids, by its line id.
        assertEquals("[\"L2\"]", server.orderTypeUpdates().get(0).get("ids").toString());

        // openChange builds a new list screen, but the server keeps the first save, so this update
        // sits at index 1.
        UpdateOrderActivity b = openChange(0);
        pick(swipe(b, 0, R.id.tv_add), 3, 0); // 家电: 空调 on
        // Taking out the order's existing line after adding one in the popup sends that line's id
        // alone.
        swipe(b, 1, R.id.tv_delect); // 冰箱, the order's line
        assertEquals(List.of("空调"), lines(b));
        click(b, R.id.tv_comfire);
        waitUntil(b::isFinishing);
        assertEquals("[\"L5\"]", server.orderTypeUpdates().get(1).get("ids").toString());
    }

    @Test
    public void aTypeUntickedInAPopupClosedWithBackIsSent() {
        UpdateOrderActivity a = openChange(1);
        PopupWindow popup = swipe(a, 1, R.id.tv_update);
        tap(((RecyclerView) popup.getContentView().findViewById(R.id.rcv_item)).getChildAt(1)); // 塑料
        tap(((RecyclerView) popup.getContentView().findViewById(R.id.rcv_type)).getChildAt(0)); // 塑料瓶 off
        View window = popup.getContentView().getRootView();
        // Back key down and up are dispatched to the popup's root view, closing it without
        // pressing 确定.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        click(a, R.id.tv_comfire);
        waitUntil(a::isFinishing);
        String order = call("GET", "/order/R2024052000001", null);
        assertTrue(order, order.contains("纸板") && !order.contains("塑料瓶"));
        // The untick in the closed popup still removes 塑料瓶, sent by the same id as a swipe delete.
        assertEquals("[\"L2\"]", server.orderTypeUpdates().get(0).get("ids").toString());
    }

    @Test
    public void oneLineMustStayAndARefusalKeepsTheScreen() {
        UpdateOrderActivity a = openChange(0);
        // Deleting the only line is refused with a toast, and the line stays.
        swipe(a, 0, R.id.tv_delect);
        waitForToast("至少选择一个类型");
        assertEquals(List.of("冰箱"), lines(a));

        pick(swipe(a, 0, R.id.tv_add), 3, 0); // 家电: 空调 on
        assertEquals(List.of("空调", "冰箱"), lines(a));
        // The PUT changes the order on the server so it no longer accepts edits; the save is then
        // refused, the screen stays open and 空调 never reaches the order.
        call("PUT", "/order", "{\"orderNo\":\"R2024052100003\"}");
        click(a, R.id.tv_comfire);
        waitForToast("该订单不能修改");
        assertFalse(a.isFinishing());
        assertFalse(call("GET", "/order/R2024052100003", null).contains("空调"));
    }
}
