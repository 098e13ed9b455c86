/*
 * Follows an order from the list to its detail screens. tapFirstOrder opens MyOrderListActivity on
 * a tab, taps the first row and returns the Intent the list started; each test checks the Intent's
 * target class and then builds that activity itself. The accepted-order screen shows weight,
 * worker, types and a timeline, and dials the worker through a popup. The finished-order screen
 * leads on to ServiceEvaluationActivity, whose option rows are checked for how they toggle. Both
 * detail screens are also given an unknown order number to show the server's message.
 */
package com.dorvobex.user.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailsTest extends AppTestBase {

    /** Opens the list on a tab and taps its first order, as the user reaches the details. */
    private Intent tapFirstOrder(int tab, int rows) {
        loggedIn();
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        click(list, tab);
        RecyclerView rcv = list.findViewById(R.id.rcv_data);
        // The count must equal the tab's full first answer, so the tap lands on a bound row.
        waitUntil(() -> rcv.getVisibility() == View.VISIBLE && rcv.getChildCount() == rows);
        MyOrderListActivityTest.tap(rcv.getChildAt(0));
        // Robolectric records started activities instead of launching them, so the caller receives
        // the Intent and builds the target itself.
        return shadowOf(list).getNextStartedActivity();
    }

    private static View row(Activity a, int list, int i) {
        return ((RecyclerView) a.findViewById(list)).getChildAt(i);
    }

    private static String rowText(Activity a, int list, int i, int id) {
        return MyOrderListActivityTest.rowText(row(a, list, i), id);
    }

    private static int imageRes(Activity a, int id) {
        // Compares images by the resource id the drawable was created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void waitForAvatar(Activity a) {
        // The head picture starts with the default resource, so any other value means the worker's
        // avatar arrived.
        waitUntil(() -> imageRes(a, R.id.iv_head_picture) != R.mipmap.ic_defult_head_i);
    }

    @Test
    public void anAcceptedOrderShowsItsWeightLevelWorkerTypesTimelineAndCallsTheWorker() {
        Intent intent = tapFirstOrder(R.id.rl_title_ii, 2);
        assertEquals(OrderReceivedDetailsActivity.class.getName(), intent.getComponent().getClassName());
        OrderReceivedDetailsActivity a = Robolectric.buildActivity(OrderReceivedDetailsActivity.class, intent).setup().get();
        // The number text changes once the details answer arrives, so it gates the other
        // assertions.
        waitUntil(() -> text(a, R.id.tv_number).equals("订单编号：R2024052100003"));
        // the level-2 order: the list shows 50-100公斤 for it
        assertEquals("预估总重量：50-100公斤", text(a, R.id.tv_weight));
        assertEquals("陈师傅", text(a, R.id.tv_name));
        // The timeline may bind after the header, so its second row is awaited before it is read.
        waitUntil(() -> row(a, R.id.rcv_progress, 1) != null);
        assertEquals("冰箱", rowText(a, R.id.rcv_data, 0, R.id.tv_name));
        assertEquals("50.00元/台", rowText(a, R.id.rcv_data, 0, R.id.tv_content));
        assertEquals("已下单   2024-05-21 08:00:00", rowText(a, R.id.rcv_progress, 0, R.id.tv_time));
        assertEquals("环卫士 陈师傅 已接单，正在努力赶来", rowText(a, R.id.rcv_progress, 1, R.id.tv_desc));
        waitForAvatar(a);

        click(a, R.id.iv_phone);
        // The phone icon shows a popup rather than dialing directly; the latest popup is read from
        // the application shadow.
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView call = popup.getContentView().findViewById(R.id.tv_call_phone);
        assertEquals("呼叫    13500135000", call.getText().toString());
        // Tapping the call line both closes the popup and starts an ACTION_DIAL with a tel: URI
        // for the worker's number.
        MyOrderListActivityTest.tap(call);
        assertFalse(popup.isShowing());
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13500135000", dial.getDataString());
    }

    @Test
    public void aFinishedOrderShowsItsWorkerTypesTimelineAndOpensTheEvaluation() {
        Intent intent = tapFirstOrder(R.id.rl_title_iv, 20);
        assertEquals(OrderFinishActivity.class.getName(), intent.getComponent().getClassName());
        OrderFinishActivity a = Robolectric.buildActivity(OrderFinishActivity.class, intent).setup().get();
        // Waits for both the worker name and the third timeline row, which is the finished step.
        waitUntil(() -> text(a, R.id.tv_name).equals("刘师傅") && row(a, R.id.rcv_progress, 2) != null);
        assertEquals("废铁", rowText(a, R.id.rcv_data, 1, R.id.tv_name));
        assertEquals("1.50元/公斤", rowText(a, R.id.rcv_data, 1, R.id.tv_content));
        assertEquals("已完单   2024-05-15 10:05:00", rowText(a, R.id.rcv_progress, 2, R.id.tv_time));
        assertEquals("[上门地址] 五象新区总部基地 广西壮族自治区南宁市良庆区秋月路18号  136****6000",
                rowText(a, R.id.rcv_progress, 2, R.id.tv_desc));
        waitForAvatar(a);

        // The evaluate icon starts ServiceEvaluationActivity, and its Intent is used to build that
        // activity.
        click(a, R.id.iv_pingjia);
        Intent evaluate = shadowOf(a).getNextStartedActivity();
        ServiceEvaluationActivity e = Robolectric.buildActivity(ServiceEvaluationActivity.class, evaluate).setup().get();
        // ll_select toggles its checkbox on each click, so a second click returns it to unchosen.
        click(e, R.id.ll_select);
        assertEquals(R.mipmap.checkbox_choose_img, imageRes(e, R.id.iv_select));
        click(e, R.id.ll_select);
        assertEquals(R.mipmap.checkbox_unchoose_img, imageRes(e, R.id.iv_select));
        click(e, R.id.ll_select_ii);
        assertEquals(R.mipmap.checkbox_choose_img, imageRes(e, R.id.iv_select_ii));
        int chosen = e.getResources().getColor(R.color.theme_bule_color_i);
        assertEquals(chosen, ((TextView) e.findViewById(R.id.tv_select_ii)).getCurrentTextColor());
        // ll_select_ii and ll_select_iv act as one choice: picking iv colours it and returns ii's
        // text to white.
        click(e, R.id.ll_select_iv);
        assertEquals(chosen, ((TextView) e.findViewById(R.id.tv_select_iv)).getCurrentTextColor());
        assertEquals(e.getResources().getColor(R.color.white), ((TextView) e.findViewById(R.id.tv_select_ii)).getCurrentTextColor());
    }

    @Test
    public void bothDetailScreensShowTheServersMessageOnARefusal() {
        loggedIn();
        // R404 is unknown to the server, which refuses it with a message that each screen must
        // show as a toast.
        Intent unknown = new Intent().putExtra("orderNo", "R404");
        Robolectric.buildActivity(OrderReceivedDetailsActivity.class, unknown).setup();
        waitForToast("订单不存在");
        // The toast is reset so the second wait cannot be met by the first screen's toast with the
        // same text.
        ShadowToast.reset();
        Robolectric.buildActivity(OrderFinishActivity.class, unknown).setup();
        waitForToast("订单不存在");
    }
}
