/*
 * Drives the order list screen under Robolectric against the test server that AppTestBase
 * provides. Each test logs in, builds MyOrderListActivity, switches tabs by clicking their title
 * views, and waits for rows or the no-data view before asserting on row texts. The static helpers
 * list, rowText, tap and waitForAnswer are shared with the other order tests, so changing their
 * signatures affects those tests too. Server state carries over between steps of one test, so a
 * later request sees orders cancelled, deleted or reloaded earlier. Request failures are produced
 * by pointing the dorvobex.server property at a closed port.
 */
package com.dorvobex.user.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public class MyOrderListActivityTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume, but callers must still wait for
     * the server's answer before the list reflects it.
     */
    private MyOrderListActivity open() {
        return Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
    }

    static RecyclerView list(MyOrderListActivity a) {
        return a.findViewById(R.id.rcv_data);
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        view.performClick();
        // performClick alone may leave work posted to the main looper; idling it runs those tasks,
        // so the click's effects are visible before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForRows(MyOrderListActivity a, int rows) {
        // Both checks are needed: the list is GONE while the no-data view shows, and the count
        // tells this answer apart from one with a different number of rows; equal counts need
        // waitForAnswer instead.
        waitUntil(() -> list(a).getVisibility() == View.VISIBLE && list(a).getChildCount() == rows);
    }

    private void waitForNoData(MyOrderListActivity a) {
        waitUntil(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    /** Every answer re-binds the rows, and a re-bound row builds new rows of its types. */
    static void waitForAnswer(Consumer<BooleanSupplier> waitUntil, MyOrderListActivity a, Runnable request) {
        // Keeps a reference to the first type row of the first order row before the request,
        // because an answer that leaves the row count unchanged (such as a load-more that adds
        // nothing) cannot be waited for by count.
        View typeRow = ((RecyclerView) list(a).getChildAt(0).findViewById(R.id.rcv_item_data)).getChildAt(0);
        request.run();
        // This is an identity comparison: the wait ends only once that child has been replaced by
        // a newly built view, so the first order row must exist both before and after the request.
        waitUntil.accept(() -> ((RecyclerView) list(a).getChildAt(0).findViewById(R.id.rcv_item_data)).getChildAt(0) != typeRow);
    }

    @Test
    public void tabsListTheOrdersOfTheirStatus() {
        loggedIn();
        MyOrderListActivity a = open();
        // Each test starts on a tab with no orders, so the no-data view is the sign that the first
        // load has answered.
        waitForNoData(a);
        assertEquals(View.GONE, list(a).getVisibility());

        // rl_title_ii holds two orders: row 0 reads as an immediate visit with a 50-100 kg band,
        // and row 1 has a time slot and a visible cancel button.
        click(a, R.id.rl_title_ii);
        waitForRows(a, 2);
        View level2 = list(a).getChildAt(0);
        assertEquals("张三", rowText(level2, R.id.tv_name));
        assertEquals("立即上门回收", rowText(level2, R.id.tv_time_i));
        assertEquals("五象新区总部基地3栋1202", rowText(level2, R.id.tv_detail_address));
        assertEquals("广西壮族自治区南宁市良庆区秋月路18号", rowText(level2, R.id.tv_address));
        assertEquals("预估重量：50-100公斤", rowText(level2, R.id.tv_weight));
        assertEquals("接单时间：2024-05-21 08:15:00", rowText(level2, R.id.tv_jiedan));
        // Each order row holds its own RecyclerView of type rows, each showing a name and a unit
        // price.
        View type = ((RecyclerView) level2.findViewById(R.id.rcv_item_data)).getChildAt(0);
        assertEquals("冰箱", rowText(type, R.id.tv_name));
        assertEquals("50.00元/台", rowText(type, R.id.tv_content));
        View level1 = list(a).getChildAt(1);
        assertEquals("2024-05-21 09:00-11:00", rowText(level1, R.id.tv_time_i));
        assertEquals("预估重量：5-50公斤", rowText(level1, R.id.tv_weight));
        assertEquals(View.VISIBLE, level1.findViewById(R.id.tv_cancel).getVisibility());

        click(a, R.id.rl_title_iv);
        // rl_title_iv holds more orders than one answer returns, so the first answer shows exactly
        // 20 rows.
        waitForRows(a, 20);
        View finished = list(a).getChildAt(0);
        // 1.20 x 12.0 + 1.50 x 2.0
        assertEquals("¥ 17.4", rowText(finished, R.id.tv_all_money));
        assertEquals("完成时间：2024-05-15 10:05:00", rowText(finished, R.id.tv_finish_time));
        // Finished orders show a total and a finish time, and hide the cancel button.
        assertEquals(View.GONE, finished.findViewById(R.id.tv_cancel).getVisibility());
        // The tapped tab's title is drawn in text_title_color.
        assertEquals(a.getResources().getColor(R.color.text_title_color),
                ((TextView) a.findViewById(R.id.tv_title_iv)).getCurrentTextColor());

        // rl_title_v is empty at the start of a test, so the no-data view returns.
        click(a, R.id.rl_title_v);
        waitForNoData(a);
    }

    @Test
    public void aTypeWithoutAPriceCountsAsNothing() {
        // R2024051500002, the first finished order: 废铁 comes without a price
        server.orders().get(1).getAsJsonArray("orderTypeList").get(1).getAsJsonObject().addProperty("price", "");
        // The price is blanked in the server's data before the list opens, so the first finished
        // page already carries the blank value.
        loggedIn();
        MyOrderListActivity a = open();
        waitForNoData(a);
        click(a, R.id.rl_title_iv);
        waitForRows(a, 20);
        View finished = list(a).getChildAt(0);
        assertEquals("¥ 14.4", rowText(finished, R.id.tv_all_money)); // 1.20 x 12.0 + nothing for 废铁
        View iron = ((RecyclerView) finished.findViewById(R.id.rcv_item_data)).getChildAt(1);
        // The type row shows a zero price for the blank value instead of failing.
        assertEquals("¥ 0.0", rowText(iron, R.id.tv_price));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndPullingReloadsTheFirst() {
        loggedIn();
        MyOrderListActivity a = open();
        waitForNoData(a);
        click(a, R.id.rl_title_iv);
        waitForRows(a, 20);
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);

        // The second page holds one order, appended after the 20 rows of the first.
        refresh.loadMore();
        waitForRows(a, 21);
        assertEquals("下单时间：2024-04-01 09:00:00", rowText(list(a).getChildAt(20), R.id.tv_xiadan));

        // After deleting the first finished order on the server, refresh must restart at page one:
        // appending would exceed 20 rows, and the first row would not be the 2024-04-20 order.
        call("DELETE", "/order/deleted?orderNos=R2024051500002", null);
        refresh.refresh();
        waitUntil(() -> list(a).getChildCount() == 20
                && rowText(list(a).getChildAt(0), R.id.tv_xiadan).equals("下单时间：2024-04-20 09:00:00"));
    }

    @Test
    public void cancelAndDeleteReloadTheFirstPageEvenAfterLoadingMore() {
        loggedIn();
        MyOrderListActivity a = open();
        waitForNoData(a);
        click(a, R.id.rl_title_ii);
        waitForRows(a, 2);
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        // Load-more on this tab adds no rows, so waitForAnswer confirms the paging answer arrived
        // before the cancel.
        waitForAnswer(this::waitUntil, a, refresh::loadMore);

        // Cancelling row 0 must reload page one, leaving only the other order, and the server then
        // holds status 300 for R2024052100003.
        tap(list(a).getChildAt(0).findViewById(R.id.tv_cancel));
        waitForRows(a, 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("预估重量：5-50公斤", rowText(list(a).getChildAt(0), R.id.tv_weight));
        assertTrue(call("GET", "/order/R2024052100003", null).contains("\"status\":\"300\""));

        waitForAnswer(this::waitUntil, a, () -> click(a, R.id.rl_title_v)); // the old tab's one row would do for waitForRows
        waitForRows(a, 1);
        // The cancelled order now shows on this tab, recognised by its weight band.
        assertEquals("预估重量：50-100公斤", rowText(list(a).getChildAt(0), R.id.tv_weight));
        waitForAnswer(this::waitUntil, a, refresh::loadMore);
        // The toast is cleared so the delete's toast cannot be confused with the cancel's
        // identical text.
        ShadowToast.reset();
        // With the list past page one again, the delete must still reload to the no-data view, and
        // the server then reports the order as missing.
        tap(list(a).getChildAt(0).findViewById(R.id.tv_delect));
        waitForNoData(a);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(call("GET", "/order/R2024052100003", null).contains("订单不存在"));
    }

    @Test
    public void eachListLoadsItsOwnPagesAndAFailedLoadMoreEndsAndIsRetried() {
        loggedIn();
        MyOrderListActivity a = open();
        // Two instances of the screen are open at once, and each must page on its own.
        MyOrderListActivity b = open();
        waitForNoData(a);
        waitForNoData(b);
        click(a, R.id.rl_title_iv);
        waitForRows(a, 20);
        click(b, R.id.rl_title_iv);
        waitForRows(b, 20);
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).loadMore();
        waitForRows(a, 21);

        SmartRefreshLayout refresh = b.findViewById(R.id.smart_refresh);
        // Port 1 on loopback refuses connections, so b's next request fails; restoring the
        // property lets the retry succeed, so it is read per request.
        System.setProperty("dorvobex.server", "http://127.0.0.1:1");
        refresh.loadMore();
        waitForToast("请求失败");
        // The failed load-more must have ended the loading state before the retry.
        assertFalse(refresh.isLoading());
        System.setProperty("dorvobex.server", server.baseUrl());
        refresh.loadMore();
        // b reaches 21 rows from its own second page even though a already loaded its second page,
        // so page numbers are kept per list.
        waitForRows(b, 21);
    }

    @Test
    public void aFailedRequestShowsTheMessageNotTheCode() {
        loggedIn();
        // Pointing at the closed port before the activity opens makes its first request fail, and
        // the toast must carry the failure message.
        System.setProperty("dorvobex.server", "http://127.0.0.1:1");
        open();
        waitForToast("请求失败");
    }
}
