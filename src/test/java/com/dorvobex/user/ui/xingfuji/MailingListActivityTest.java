/*
 * Robolectric tests for the parcel list screen, driven against the stub server that AppTestBase
 * reaches through call() and server. Parcels are seeded with place(), and the screen is opened
 * through open() so it receives the exact intent the 幸福寄 button fires. waitRows and waitUntil poll
 * because every tab load answers asynchronously. Tabs are switched by clicking the title layouts.
 * offline() swaps the server system property for one step, so the tests rely on each request
 * reading that property when it is sent.
 */
package com.dorvobex.user.ui.xingfuji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

public class MailingListActivityTest extends AppTestBase {

    /** Places n parcels from the seeded sender to the seeded contact (status 100). */
    private void place(int n) {
        // Each pass posts one identical order, so n of 0 posts nothing and n of 7 gives seven
        // status-100 rows.
        for (int i = 0; i < n; i++) {
            call("POST", "/express/order", "{\"cuaNo\":\"CUA1001\",\"eraNo\":\"ERA1001\",\"goodsType\":\"1\","
                    + "\"reserveTime\":\"\",\"sendType\":\"1\",\"weight\":\"1\"}");
        }
    }

    /** 寄件单 as reached from 幸福寄's tv_jjd. */
    private MailingListActivity open() {
        // Session and area code must be set before setup(), because onCreate runs inside setup()
        // and the screen's first requests use them.
        loggedIn();
        UserSession.setAreaCode("450108");
        XingFuJiActivity x = Robolectric.buildActivity(XingFuJiActivity.class, new Intent()).setup().get();
        click(x, R.id.tv_jjd);
        // Reusing the intent the 幸福寄 screen started means MailingListActivity gets whatever extras
        // the real button puts on it.
        Intent intent = shadowOf(x).getNextStartedActivity();
        assertEquals(MailingListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MailingListActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(MailingListActivity a) {
        return a.findViewById(R.id.rcv_data);
    }

    private void waitRows(MailingListActivity a, int n) {
        // Both conditions must hold: the child count alone could match a stale list mid-reload, so
        // n of 0 also waits for ll_no_data to show, and any other n waits for it to hide.
        // getChildCount counts attached views, so it equals the item count only while every row is
        // laid out.
        waitUntil(() -> rows(a).getChildCount() == n
                && (n == 0) == (a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE));
    }

    private static String rowText(MailingListActivity a, int i, int id) {
        // Throws if row i isn't attached or if the id is not a TextView.
        return ((TextView) rows(a).getChildAt(i).findViewById(id)).getText().toString();
    }

    private static boolean shown(MailingListActivity a, int i, int id) {
        return rows(a).getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void tapRow(MailingListActivity a, int i, int id) {
        rows(a).getChildAt(i).findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so callers can assert right after
        // tapping.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a step while the server can't be reached; the screen tells of the failed request. */
    private void offline(Runnable step) {
        // Clearing toasts first keeps waitForToast from matching a 请求失败 left by an earlier step.
        ShadowToast.reset();
        System.setProperty("dorvobex.server", "http://127.0.0.1:1");
        step.run();
        waitForToast("请求失败");
        System.setProperty("dorvobex.server", server.baseUrl());
    }

    @Test
    public void tabsListTheirParcelsPageByPage() {
        // Seven parcels against a page of six: the first load shows 6, loadMore appends the
        // seventh (7), and refresh goes back to page one (6).
        place(7);
        MailingListActivity a = open();
        assertEquals("寄件单", text(a, R.id.title_txt));
        waitRows(a, 6); // 已下单 (100), first page of six
        assertTrue(rowText(a, 0, R.id.tv_order_number).startsWith("订单号：E"));
        assertEquals("张三", rowText(a, 0, R.id.tv_jj_name));
        assertEquals("广州市", rowText(a, 0, R.id.tv_sj_city));
        assertTrue(shown(a, 0, R.id.tv_cancel) && !shown(a, 0, R.id.tv_delect));
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        refresh.loadMore();
        waitRows(a, 7);
        refresh.refresh();
        waitRows(a, 6);

        // The 200, 201 and 400 tabs each show one order the stub server holds from the start,
        // recognised by its fixed order number.
        click(a, R.id.rl_title_ii); // 已接单 (200)
        waitUntil(() -> rows(a).getChildCount() == 1 && rowText(a, 0, R.id.tv_order_number).equals("订单号：E2024052000901"));
        click(a, R.id.rl_title_iii); // 待付款 (201)
        waitUntil(() -> rows(a).getChildCount() == 1 && rowText(a, 0, R.id.tv_order_number).equals("订单号：E2024051800902"));
        assertTrue(shown(a, 0, R.id.tv_fukuan) && !shown(a, 0, R.id.tv_cancel));
        // The pay button only toasts its own text; no request is checked here.
        tapRow(a, 0, R.id.tv_fukuan);
        assertEquals("付款", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rl_title_iv); // 已完成 (400)
        waitUntil(() -> rows(a).getChildCount() == 1 && rowText(a, 0, R.id.tv_order_number).equals("订单号：E2024051000903"));
        assertTrue(shown(a, 0, R.id.rl_order));
        click(a, R.id.rl_title_v); // 已取消 (300)
        // Nothing was cancelled in this test, so the cancelled tab waits for the empty-state view.
        waitRows(a, 0);
    }

    @Test
    public void cancelAndDeleteChangeTheServerAndReloadTheTab() throws Exception {
        place(2);
        MailingListActivity a = open();
        waitRows(a, 2);
        // A successful cancel reloads the tab, dropping to one row, and moves that order to status
        // 300 on the server.
        tapRow(a, 0, R.id.tv_cancel);
        waitRows(a, 1);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new JSONObject(call("GET", "/express/order/list?status=300", null)).getJSONArray("data").length());

        // The other parcel was cancelled elsewhere meanwhile: the refusal is shown, nothing reloads.
        String other = new JSONObject(call("GET", "/express/order/list?status=100", null))
                .getJSONArray("data").getJSONObject(0).getString("id");
        // A PUT with an empty body cancels the order on the stub server, as the two rows of the
        // cancelled tab later show.
        call("PUT", "/express/order/" + other, "{}");
        tapRow(a, 0, R.id.tv_cancel);
        waitForToast("该订单不能取消");
        assertEquals(1, rows(a).getChildCount());

        click(a, R.id.rl_title_v);
        // The cancelled tab swaps the cancel button for delete on each row.
        waitRows(a, 2);
        assertTrue(shown(a, 0, R.id.tv_delect) && !shown(a, 0, R.id.tv_cancel));
        // Deleting removes the row and the order; the other cancelled order stays on the server.
        tapRow(a, 0, R.id.tv_delect);
        waitRows(a, 1);
        assertEquals(1, new JSONObject(call("GET", "/express/order/list?status=300", null)).getJSONArray("data").length());
    }

    @Test
    public void failedRequestsAndAnIncompleteRowLeaveTheListInStep() throws Exception {
        // Eight parcels make a first page of six and a second page of two.
        place(8);
        MailingListActivity a = open();
        waitRows(a, 6);
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        // The failed loadMore must not advance the page counter. Otherwise the retry would ask for
        // page three and the list would stay at 6.
        offline(refresh::loadMore);
        refresh.loadMore();
        waitRows(a, 8); // the page that failed, not the one after it
        // A failed cancel neither reloads nor drops rows, so all eight remain.
        offline(() -> tapRow(a, 0, R.id.tv_cancel));
        assertEquals(8, rows(a).getChildCount());

        // Two parcels are cancelled; the server sends the older one without its cuaNo.
        JSONArray placed = new JSONObject(call("GET", "/express/order/list?status=100", null)).getJSONArray("data");
        // Cancel the first two orders the status-100 list returns.
        call("PUT", "/express/order/" + placed.getJSONObject(0).getString("id"), "{}");
        call("PUT", "/express/order/" + placed.getJSONObject(1).getString("id"), "{}");
        // StubServer keeps its orders in a private field, so reflection reaches it. This breaks if
        // that field is renamed.
        Field stored = StubServer.class.getDeclaredField("expressOrders");
        stored.setAccessible(true);
        for (JsonObject o : (List<JsonObject>) stored.get(server)) {
            if (o.get("id").getAsString().equals(placed.getJSONObject(1).getString("id"))) o.remove("cuaNo");
        }
        click(a, R.id.rl_title_v);
        // The record without cuaNo is left out of the list instead of failing the whole tab, so
        // only the complete order shows.
        waitRows(a, 1);
        assertEquals("订单号：" + placed.getJSONObject(0).getString("orderNo"), rowText(a, 0, R.id.tv_order_number));
        // A failed delete leaves both cancelled orders on the server.
        offline(() -> tapRow(a, 0, R.id.tv_delect));
        assertEquals(2, new JSONObject(call("GET", "/express/order/list?status=300", null)).getJSONArray("data").length());
    }
}
