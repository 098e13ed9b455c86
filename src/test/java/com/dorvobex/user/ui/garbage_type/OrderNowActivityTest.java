/*
 * Tests the order screen reached from the map. It covers picking items across categories, weight
 * classes, uploading photos before a heavy order and the cart popup. It also covers choosing
 * another address with its own catalogue, a reserved pickup slot and failure toasts. Every test
 * goes through fromMap, so the screen gets its area code from GarbageTypeActivity's intent, then
 * waits until the item list has rows. Results are checked against the orders the test server
 * holds, read newest first through orders().
 */
package com.dorvobex.user.ui.garbage_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.MapView;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.order.MyOrderListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class OrderNowActivityTest extends OrderScreenTestBase {

    @Test
    public void heavyOrderUploadsItsPhotosFirst() throws Exception {
        loggedIn();
        UserSession.setContactPhone("13800138000"); // as FragmentMine leaves the session
        OrderNowActivity a = fromMap();
        // cats lists categories and items lists the chosen category's items, so index 0 in items
        // means the first item of whichever category was tapped last.
        RecyclerView cats = a.findViewById(R.id.rcv_item), items = a.findViewById(R.id.rcv_type);
        assertEquals("张三   13800138000", text(a, R.id.tv_detail_address));
        tap(items, 0, R.id.ll_item); // 纸板
        tap(cats, 1, R.id.ll_item);
        tap(items, 0, R.id.ll_item); // 塑料瓶
        assertEquals("2", text(a, R.id.tv_number));
        click(a, R.id.tv_weight_iii);
        // The heaviest weight class shows the add-picture row and makes a photo required, hence
        // the toast when submitting without one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_picture).getVisibility());
        click(a, R.id.tv_order_now);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        // Two small files in the public pictures directory are what the image selector lists.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String s : new String[]{"photo-one", "photo-two"}) {
            Files.write(new File(pictures, s + ".jpg").toPath(), s.getBytes(StandardCharsets.UTF_8));
        }
        click(a, R.id.ll_add_picture);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        ListView files = picker.findViewById(android.R.id.list);
        assertEquals(2, files.getCount());
        // Both files are selected and confirmed; the picker's result code and intent are then fed
        // back to the order screen as the system would deliver them.
        for (int i = 0; i < 2; i++) files.performItemClick(files.getChildAt(i), i, i);
        picker.findViewById(android.R.id.button1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView grid = a.findViewById(R.id.rcv_image);
        // The photo grid lays out as one row holding both thumbnails.
        waitUntil(() -> grid.getChildCount() == 1 && ((ViewGroup) grid.getChildAt(0)).getChildCount() == 2);

        int before = orders().length();
        click(a, R.id.tv_order_now);
        PopupWindow done = waitForPopup(a, R.id.tv_see_order);
        assertEquals(before + 1, orders().length());
        JSONObject order = orders().getJSONObject(0);
        // predictWeight is 3 for tv_weight_iii; the light class tv_weight_i in the next test sends
        // 1.
        assertEquals("3", order.getString("predictWeight"));
        assertEquals(2, order.getJSONArray("orderTypeList").length());
        assertEquals("13800138000", order.getString("contactsPhone"));
        assertEquals("0", order.getString("isReserve")); // 立即上门回收 by default
        String[] links = order.getString("predictImg").split(", ");
        assertEquals(2, links.length);
        // predictImg joins the uploaded links with a comma and a space. Stripping the server's
        // base URL from the second link and fetching it returns the second file's bytes, which
        // shows the photos were uploaded before the order was sent.
        assertEquals("photo-two", call("GET", links[1].substring(server.baseUrl().length()), null));

        in(done, R.id.tv_see_order).performClick();
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void lightOrderAtAChosenSlotForAnotherAddress() throws Exception {
        loggedIn();
        addQingxiuAddress();
        OrderNowActivity a = fromMap();
        RecyclerView cats = a.findViewById(R.id.rcv_item), items = a.findViewById(R.id.rcv_type);
        // Submitting with an empty cart is refused before anything else is checked.
        click(a, R.id.tv_order_now);
        assertEquals("请选择下单内容", ShadowToast.getTextOfLatestToast());

        click(a, R.id.ll_address);
        // Row 1 of the address popup is the added 青秀区 address; choosing it reloads the catalogue
        // for that district.
        tap(in(waitForPopup(a, R.id.rcv_pop_address), R.id.rcv_pop_address), 1, R.id.ll_item);
        assertEquals("青秀山1号", text(a, R.id.tv_address));
        waitUntil(() -> cats.getChildCount() == 2); // 青秀区's catalogue
        tap(items, 0, R.id.ll_item); // 纸板 at 1.30
        click(a, R.id.iv_card);
        PopupWindow cart = waitForPopup(a, R.id.rcv_card);
        // Deleting the only cart row hides the count badge, and the popup's order button with an
        // empty cart only closes the popup.
        tap(in(cart, R.id.rcv_card), 0, R.id.iv_delect);
        assertEquals(View.GONE, a.findViewById(R.id.tv_number).getVisibility());
        in(cart, R.id.tv_order_now).performClick();
        assertFalse(cart.isShowing());
        tap(items, 0, R.id.ll_item);
        click(a, R.id.tv_order_now);
        // An item without a weight class is refused; the light class shows a note that no photo is
        // needed.
        assertEquals("请选择物品重量", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_weight_i);
        assertEquals("未满100公斤，不需要添加照片", text(a, R.id.tv_tishi));

        PopupWindow times = openTimes(a, R.id.tv_tohome);
        // Day 2 of the time popup is chosen, then its second slot. reservationDay(2) reads the
        // same day from the server so the shown texts and the sent reserveTime can be compared.
        tap(in(times, R.id.rcv_time_i), 2, R.id.ll_item);
        JSONObject day = reservationDay(2);
        String slot = day.getJSONArray("timeList").getString(1);
        tap(in(times, R.id.rcv_time_ii), 1, R.id.ll_time_item);
        assertEquals(day.getString("day") + "(" + day.getString("goDate") + ")", text(a, R.id.tv_tohome));
        assertEquals(slot, text(a, R.id.tv_tohome_time));

        click(a, R.id.tv_order_now);
        PopupWindow done = waitForPopup(a, R.id.tv_see_order);
        JSONObject order = orders().getJSONObject(0);
        assertEquals("1", order.getString("predictWeight"));
        assertEquals("", order.getString("predictImg"));
        // reserveTime is the day's dayDate, a space and the slot; areaCode follows the chosen
        // address, not the map's fix.
        assertEquals(day.getString("dayDate") + " " + slot, order.getString("reserveTime"));
        assertEquals("450103", order.getString("areaCode"));
        assertEquals("RTS103-11", order.getJSONArray("orderTypeList").getJSONObject(0).getString("rrtsNo"));
        in(done, R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cartAfterAnAddressChangeShowsAndRemovesTheRightItems() throws Exception {
        loggedIn();
        addQingxiuAddress();
        OrderNowActivity a = fromMap();
        cartAfterAnAddressChange(a);
        assertEquals("1", text(a, R.id.tv_number));
    }

    @Test
    public void aFailedUploadOrOrderIsReported() throws Exception {
        loggedIn();
        OrderNowActivity a = fromMap();
        tap(a.findViewById(R.id.rcv_type), 0, R.id.ll_item); // 纸板
        click(a, R.id.tv_weight_iii);
        click(a, R.id.ll_add_picture);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath()))));
        // Pointing the server property at an unreachable port makes every later request fail, and
        // the toast shows -1 as the code.
        System.setProperty("dorvobex.server", "http://127.0.0.1:1"); // the network is gone
        click(a, R.id.tv_order_now);
        waitForToast("请求失败 -1");
        // The toast is reset so the second wait needs a new toast from the light order, not the
        // heavy order's earlier one.
        ShadowToast.reset();
        click(a, R.id.tv_weight_i);
        click(a, R.id.tv_order_now);
        waitForToast("请求失败 -1");
    }

    /** The way the app reaches it: 马上下单 on the collection-point map, after the location fix. */
    private OrderNowActivity fromMap() {
        GarbageTypeActivity g = Robolectric.buildActivity(GarbageTypeActivity.class).setup().get();
        // A marker on the map shows the fix has been handled, so the area code the order intent
        // carries is in place.
        waitUntil(() -> !((MapView) g.findViewById(R.id.map)).getMap().getMapScreenMarkers().isEmpty());
        click(g, R.id.tv_todo);
        OrderNowActivity a = Robolectric.buildActivity(OrderNowActivity.class, shadowOf(g).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.rcv_type)).getChildCount() > 0);
        return a;
    }
}
