/*
 * Tests RecoveryActivity, the order screen that Home's first service opens. It covers the session
 * contact and default address, picking items by category, and the time popup with 立即上门回收 and
 * reserved days. It also covers the cart popup, the submit checks for time and then address, and
 * choosing or editing addresses through the popup and AddAddressActivity. start builds the screen
 * and waits for both the catalogue and the later pickup-day answer, so a late answer cannot undo a
 * chosen day.
 */
package com.dorvobex.user.ui.garbage_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.address.AddAddressActivity;
import com.dorvobex.user.ui.order.MyOrderListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RecoveryActivityTest extends OrderScreenTestBase {

    @Test
    public void ordersTheChosenItemAtTheChosenSlot() throws Exception {
        loggedIn();
        UserSession.setContactPhone("13800138000"); // as FragmentMine leaves the session
        // The order count is read before the screen opens, so the submit can be shown to add
        // exactly one.
        int before = orders().length();
        RecoveryActivity a = start();
        RecyclerView cats = a.findViewById(R.id.rcv_item), items = a.findViewById(R.id.rcv_type);
        assertEquals("张三  13800138000", text(a, R.id.tv_phone));
        assertEquals("五象新区总部基地3栋1202", text(a, R.id.tv_address));
        // The default address lies in a district with five categories; 青秀区 has two.
        assertEquals(5, cats.getChildCount());
        tap(cats, 1, R.id.ll_item); // 塑料
        assertEquals("塑料瓶", rowText(items, 0, R.id.tv_name));
        tap(items, 0, R.id.ll_item);
        assertEquals("已选择1种回收物", text(a, R.id.tv_number_txt));

        PopupWindow times = openTimes(a, R.id.ll_select_time);
        RecyclerView days = in(times, R.id.rcv_time_i), slots = in(times, R.id.rcv_time_ii);
        assertEquals(3, days.getChildCount());
        // Slot row 0 reads 立即上门回收 before any day is chosen.
        assertEquals("立即上门回收", rowText(slots, 0, R.id.tv_time_ii));
        tap(days, 1, R.id.ll_item);
        JSONObject day = reservationDay(1);
        String slot = day.getJSONArray("timeList").getString(0);
        tap(slots, 0, R.id.ll_time_item);
        // Picking a slot closes the popup and writes the day, the date in brackets and then the
        // slot, with no separator, into tv_select_time.
        assertFalse(times.isShowing());
        assertEquals(day.getString("day") + "(" + day.getString("goDate") + ")" + slot, text(a, R.id.tv_select_time));

        click(a, R.id.tv_order_now);
        PopupWindow done = waitForPopup(a, R.id.tv_see_order);
        assertEquals(before + 1, orders().length());
        JSONObject order = orders().getJSONObject(0);
        assertEquals("RTS108-21", order.getJSONArray("orderTypeList").getJSONObject(0).getString("rrtsNo"));
        assertEquals(day.getString("dayDate") + " " + slot, order.getString("reserveTime"));
        // CUA1001 is the default address, the same id deleted in submitAsksForTimeThenAddress to
        // leave the user without one.
        assertEquals("CUA1001", order.getString("cuaNo"));
        assertEquals("13800138000", order.getString("contactsPhone"));

        in(done, R.id.tv_see_order).performClick();
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cartRemovesClearsAndSubmits() throws Exception {
        loggedIn();
        RecoveryActivity a = start();
        RecyclerView cats = a.findViewById(R.id.rcv_item), items = a.findViewById(R.id.rcv_type);
        tap(items, 0, R.id.ll_item); // 纸板
        tap(cats, 2, R.id.ll_item);
        tap(items, 0, R.id.ll_item); // 废铁
        tap(items, 1, R.id.ll_item); // 易拉罐
        click(a, R.id.iv_card);
        PopupWindow cart = waitForPopup(a, R.id.rcv_card);
        RecyclerView rows = in(cart, R.id.rcv_card);
        assertEquals(3, rows.getChildCount());
        // Deleting row 1 (废铁) moves 易拉罐 up to row 1 and lowers the counter to two.
        tap(rows, 1, R.id.iv_delect);
        assertEquals(2, rows.getChildCount());
        assertEquals("易拉罐", rowText(rows, 1, R.id.tv_name));
        assertEquals("已选择2种回收物", text(a, R.id.tv_number_txt));
        // tv_clear empties the cart and hides the badge.
        in(cart, R.id.tv_clear).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.tv_number).getVisibility());
        in(cart, R.id.rl_card).performClick();
        assertFalse(cart.isShowing());

        // A time is set first, so the refusal that follows comes from the empty cart alone.
        tap(openTimes(a, R.id.ll_select_time).getContentView().findViewById(R.id.rcv_time_ii), 0, R.id.ll_time_item);
        click(a, R.id.tv_order_now);
        assertEquals("请选择下单内容", ShadowToast.getTextOfLatestToast());
        tap(items, 1, R.id.ll_item); // 易拉罐 again
        // Clicking the count opens the same cart popup, whose order button submits.
        click(a, R.id.tv_number);
        in(waitForPopup(a, R.id.rcv_card), R.id.tv_order_now).performClick();
        PopupWindow done = waitForPopup(a, R.id.tv_see_order);
        JSONObject order = orders().getJSONObject(0);
        assertEquals(1, order.getJSONArray("orderTypeList").length());
        assertEquals("RTS108-32", order.getJSONArray("orderTypeList").getJSONObject(0).getString("rrtsNo"));
        assertEquals("0", order.getString("isReserve")); // 立即上门回收 sends no reserveTime

        in(done, R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
        // Closing the success popup finishes the screen without starting the order list.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void submitAsksForTimeThenAddress() throws Exception {
        loggedIn();
        // Deleting the only address and setting the area code by hand leaves a logged-in user with
        // no address, which hides the address block.
        call("DELETE", "/address/CUA1001", null);
        UserSession.setAreaCode("450108"); // as a location fix leaves it
        int before = orders().length();
        RecoveryActivity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.ll_address).getVisibility());
        tap(a.findViewById(R.id.rcv_type), 0, R.id.ll_item);
        click(a, R.id.tv_order_now);
        // Submit checks run in order: content, then time, then address; none of these refused
        // submits reaches the server.
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());
        tap(in(openTimes(a, R.id.ll_select_time), R.id.rcv_time_ii), 0, R.id.ll_time_item);
        click(a, R.id.tv_order_now);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders().length());

        click(a, R.id.tv_add_address);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        // The add link starts AddAddressActivity with type 2, while the edit icon below sends type
        // 1.
        assertEquals("2", add.getStringExtra("type"));
    }

    @Test
    public void addressIsChosenInItsPopupAndEditedThroughAddAddress() throws Exception {
        loggedIn();
        addQingxiuAddress();
        RecoveryActivity a = start();
        RecyclerView cats = a.findViewById(R.id.rcv_item), items = a.findViewById(R.id.rcv_type);
        click(a, R.id.ll_address);
        PopupWindow pop = waitForPopup(a, R.id.rcv_pop_address);
        RecyclerView rows = in(pop, R.id.rcv_pop_address);
        assertEquals(2, rows.getChildCount());
        tap(rows, 1, R.id.ll_item);
        assertFalse(pop.isShowing());
        assertEquals("青秀山1号", text(a, R.id.tv_address));
        assertEquals("公司", text(a, R.id.tv_top_bq));
        waitUntil(() -> cats.getChildCount() == 2); // 青秀区's catalogue
        // Prices come with the chosen district's catalogue and show as yuan per kilogram.
        assertEquals("1.30元/公斤", rowText(items, 0, R.id.tv_price));

        click(a, R.id.ll_address);
        // Row 0's edit icon opens AddAddressActivity for the default address.
        tap(in(waitForPopup(a, R.id.rcv_pop_address), R.id.rcv_pop_address), 0, R.id.iv_editxt);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("type"));
        AddAddressActivity e = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.et_detail_address)).setText("5栋101");
        click(e, R.id.tv_save);
        // Saving the edit refreshes the shown address; the screen falls back to the default
        // address and reloads its five categories.
        waitUntil(() -> "五象新区总部基地5栋101".equals(text(a, R.id.tv_address)));
        assertTrue(e.isFinishing());
        waitUntil(() -> cats.getChildCount() == 5); // back on the default address in 良庆区

        click(a, R.id.ll_address);
        in(waitForPopup(a, R.id.ll_add_address), R.id.ll_add_address).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals("2", add.getStringExtra("type"));
        // The popup's add row sends shouPop false; true is passed as the fallback so a missing
        // extra fails the check.
        assertFalse(add.getBooleanExtra("shouPop", true));
    }

    @Test
    public void cartAfterAnAddressChangeShowsAndRemovesTheRightItems() throws Exception {
        loggedIn();
        addQingxiuAddress();
        RecoveryActivity a = start();
        cartAfterAnAddressChange(a);
        // RecoveryActivity reports the count in tv_number_txt, where OrderNowActivity uses
        // tv_number.
        assertEquals("已选择1种回收物", text(a, R.id.tv_number_txt));
    }

    private RecoveryActivity start() {
        RecoveryActivity a = Robolectric.buildActivity(RecoveryActivity.class).setup().get();
        RecyclerView items = a.findViewById(R.id.rcv_type);
        waitUntil(() -> items.getChildCount() > 0);
        waitForAnswers(); // the pickup days are asked again after the catalogue; a late answer resets the chosen day
        return a;
    }
}
