/*
 * Robolectric tests for the ordering screen. It loads sender addresses from /address and contacts
 * from /express/address, preselects one of each, quotes a price, and takes pickup slot, goods kind
 * and weight from popups before posting the order and finishing. Tests change the stub server with
 * call(), then either open the screen or post a RefreshEvent. In these tests false reloads the
 * sender list and true reloads the contact list. Popups are fetched as the latest shown window,
 * and their RecyclerView rows exist only after a looper idle, which row() and tap() perform.
 */
package com.dorvobex.user.ui.xingfuji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.BaseSjrAddressBean;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.eventbus.RefreshEvent;
import com.dorvobex.user.ui.address.AddAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class XingFuJiActivityTest extends AppTestBase {

    /** Opens 幸福寄 as the home screen does (no extras), logged in, in 良庆区. */
    private XingFuJiActivity open() {
        loggedIn();
        UserSession.setAreaCode("450108");
        return Robolectric.buildActivity(XingFuJiActivity.class, new Intent()).setup().get();
    }

    private static PopupWindow popup(XingFuJiActivity a) {
        // Returns whichever popup was shown last, so it must be called after the click that opens
        // the wanted one.
        return shadowOf(a.getApplication()).getLatestPopupWindow();
    }

    /** Row i of a list in the popup (rows are built on the looper's next turn). */
    private static View row(PopupWindow p, int listId, int i) {
        // Without this idle the RecyclerView has no children yet and getChildAt returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) p.getContentView().findViewById(listId)).getChildAt(i);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject lastParcel() throws Exception {
        JSONArray list = new JSONObject(call("GET", "/express/order/list?status=100", null)).getJSONArray("data");
        // Asserts exactly one status-100 order, so each test that uses it may place only one
        // order.
        assertEquals(1, list.length());
        return list.getJSONObject(0);
    }

    private static String day(int plus) {
        // Uses the device's default calendar and time zone. For example, day(1) is tomorrow as
        // yyyy-MM-dd, the date prefix of reserveTime.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void loadShowsDefaultSenderCommonReceiverPriceAndPickupDays() {
        // A second sender made default and a second contact made common: the flagged entries (not
        // the first ones) are preselected and priced (same city: 6 for the first kg).
        call("POST", "/address", "{\"name\":\"王五\",\"phone\":\"13600000001\",\"areaCode\":\"450103\","
                + "\"abbreviation\":\"万象城\",\"door\":\"8楼\",\"label\":\"公司\",\"isDefault\":\"1\"}");
        // The contact is flagged common (isCommonly 1), so it, not the seeded contact, becomes the
        // preselected receiver.
        call("POST", "/express/address", "{\"name\":\"赵六\",\"phone\":\"13600000002\",\"areaCode\":\"450102\","
                + "\"address\":\"朝阳路1号\",\"label\":\"朋友\",\"isCommonly\":\"1\"}");
        XingFuJiActivity a = open();
        // The price arrives last, after both lists and the quote, so waiting on it means the
        // address fields are filled too. Here sender and receiver are both in one city, so the
        // quote is 6.00.
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 6.00"));
        assertEquals("幸福寄", text(a, R.id.title_txt));
        assertEquals("万象城8楼", text(a, R.id.tv_jjr_address));
        assertEquals("王五", text(a, R.id.tv_jjr_user_name));
        assertEquals("公司", text(a, R.id.tv_bq_i));
        assertEquals("广西壮族自治区南宁市兴宁区朝阳路1号", text(a, R.id.tv_sjr_address));
        assertEquals("13600000002", text(a, R.id.tv_sjr_user_phone));

        // The time popup lists three days in rcv_time_i. The first day's slots start with
        // immediate pickup and number five.
        click(a, R.id.tv_select_time);
        PopupWindow p = popup(a);
        assertTrue(p.isShowing());
        assertEquals(3, ((RecyclerView) p.getContentView().findViewById(R.id.rcv_time_i)).getChildCount());
        // row() idles the looper, so the slot count read on the next line sees the bound rows.
        assertEquals("立即上门回收", ((TextView) row(p, R.id.rcv_time_ii, 0).findViewById(R.id.tv_time_ii)).getText().toString());
        assertEquals(5, ((RecyclerView) p.getContentView().findViewById(R.id.rcv_time_ii)).getChildCount());
    }

    @Test
    public void senderAndReceiverChosenInPopupsArePricedAndOrdered() throws Exception {
        // Not made default, so the seeded sender stays preselected and the seeded contact, in
        // another city, gives 12.00.
        call("POST", "/address", "{\"name\":\"王五\",\"phone\":\"13600000001\",\"areaCode\":\"450103\","
                + "\"abbreviation\":\"万象城\",\"door\":\"8楼\",\"label\":\"公司\",\"isDefault\":\"0\"}");
        String eraNo = new JSONObject(call("POST", "/express/address", "{\"name\":\"赵六\",\"phone\":\"13600000002\","
                + "\"areaCode\":\"450109\",\"address\":\"蒲庙镇\",\"label\":\"客户\",\"isCommonly\":\"0\"}"))
                .getJSONObject("data").getString("eraNo");
        XingFuJiActivity a = open();
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 12.00"));

        click(a, R.id.ll_jjr);
        PopupWindow p = popup(a);
        // Row 1 is the newly added sender; tapping its item selects it and dismisses the popup.
        tap(row(p, R.id.rcv_pop_address, 1), R.id.ll_item);
        assertFalse(p.isShowing());
        assertEquals("万象城8楼", text(a, R.id.tv_jjr_address));

        click(a, R.id.ll_sjr);
        PopupWindow q = popup(a);
        assertEquals("常用联系人", ((TextView) q.getContentView().findViewById(R.id.tv_pop_title)).getText().toString());
        // Row 1 of the contact popup is the newly added contact.
        tap(row(q, R.id.rcv_pop_address, 1), R.id.ll_item);
        assertEquals("广西壮族自治区南宁市邕宁区蒲庙镇", text(a, R.id.tv_sjr_address));
        assertEquals("赵六", text(a, R.id.tv_sjr_user_name));
        // The change of receiver triggers a new quote, dropping the price from 12.00 to 6.00.
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 6.00")); // now within one city

        click(a, R.id.tv_select_time);
        // Slot 1 of today is picked only because ordering requires a pickup time.
        tap(row(popup(a), R.id.rcv_time_ii, 1), R.id.ll_time_item);
        click(a, R.id.tv_xiadan);
        waitUntil(a::isFinishing);
        JSONObject parcel = lastParcel();
        // The order uses the sender picked in the popup, whose cuaNo the server generated, not the
        // seeded CUA1001.
        assertTrue(parcel.getString("cuaNo").startsWith("CUA") && !parcel.getString("cuaNo").equals("CUA1001"));
        assertEquals(eraNo, parcel.getString("eraNo"));
        assertEquals("王五", parcel.getString("senderName"));
    }

    @Test
    public void addAndEditOpenAddAddressAndTheListReloadsOnRefreshEvent() {
        XingFuJiActivity a = open();
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 12.00"));

        click(a, R.id.ll_jjr);
        // Adding from the sender popup opens AddAddressActivity with type "2" and shouPop false.
        tap(popup(a).getContentView(), R.id.ll_add_address);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("type"));
        assertFalse(add.getBooleanExtra("shouPop", true));
        // AddAddressActivity saves the new default and posts RefreshEvent(false).
        call("POST", "/address", "{\"name\":\"王五\",\"phone\":\"13600000001\",\"areaCode\":\"450103\","
                + "\"abbreviation\":\"万象城\",\"door\":\"8楼\",\"label\":\"家\",\"isDefault\":\"1\"}");
        // The save is simulated: the server call above plus the event AddAddressActivity would
        // post.
        EventBus.getDefault().post(new RefreshEvent(false));
        waitUntil(() -> text(a, R.id.tv_jjr_address).equals("万象城8楼"));

        click(a, R.id.ll_sjr);
        // The edit icon on a contact row opens AddAddressActivity with type "1", shouPop true and
        // that row's bean as extra.
        tap(row(popup(a), R.id.rcv_pop_address, 0), R.id.iv_editxt);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("type"));
        assertTrue(edit.getBooleanExtra("shouPop", false));
        assertEquals("1", ((BaseSjrAddressBean) edit.getSerializableExtra("address")).getId());
        // Renaming contact 1 on the server, then posting RefreshEvent(true), makes the contact
        // list reload and show the new name.
        call("PUT", "/express/address", "{\"id\":\"1\",\"name\":\"李小四\"}");
        EventBus.getDefault().post(new RefreshEvent(true));
        waitUntil(() -> text(a, R.id.tv_sjr_user_name).equals("李小四"));
        // The sender chosen earlier is still shown after the contact reload.
        assertEquals("万象城8楼", text(a, R.id.tv_jjr_address));
    }

    @Test
    public void pickupSlotGoodsKindAndWeightAreQuotedAndOrdered() throws Exception {
        XingFuJiActivity a = open();
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 12.00"));

        click(a, R.id.tv_select_time);
        PopupWindow t = popup(a);
        // Picking day 1 (tomorrow) refills the slot list; its third slot is 14:00-16:00.
        tap(row(t, R.id.rcv_time_i, 1), R.id.ll_item);
        assertEquals("14:00-16:00", ((TextView) row(t, R.id.rcv_time_ii, 2).findViewById(R.id.tv_time_ii)).getText().toString());
        tap(row(t, R.id.rcv_time_ii, 2), R.id.ll_time_item);
        assertFalse(t.isShowing());
        // The chosen slot is shown as 明天(date) followed by the slot.
        assertTrue(text(a, R.id.tv_select_time).startsWith("明天(") && text(a, R.id.tv_select_time).endsWith(")14:00-16:00"));

        click(a, R.id.tv_infomation);
        PopupWindow g = popup(a);
        // The goods popup lays kinds out in grid rows. Child 1 of row 1 is 数码产品, which the order
        // sends as goodsType 5.
        View grid = row(g, R.id.rcv_data, 1);
        tap(((ViewGroup) grid).getChildAt(1), R.id.ll_item); // 数码产品
        EditText input = g.getContentView().findViewById(R.id.et_input);
        // Minus at the 1 kg floor is refused with a toast and the input stays at 1.
        tap(g.getContentView(), R.id.tv_delect);
        assertEquals("重量最少为1kg", ShadowToast.getTextOfLatestToast());
        assertEquals("1", input.getText().toString());
        // Two presses of plus take the weight from 1 to 3 kg. Confirming closes the popup and
        // requotes from 12.00 at 1 kg to 22.00 at 3 kg.
        tap(g.getContentView(), R.id.tv_add);
        tap(g.getContentView(), R.id.tv_add);
        tap(g.getContentView(), R.id.tv_comfire);
        assertFalse(g.isShowing());
        assertEquals("数码产品/3 kg", text(a, R.id.tv_infomation));
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 22.00"));

        click(a, R.id.tv_infomation);
        // The info link opens WebViewActivity, and that screen does not finish as soon as it is
        // built.
        tap(popup(a).getContentView(), R.id.tv_liaojie);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(WebViewActivity.class, web).setup().get().isFinishing());

        click(a, R.id.tv_xiadan);
        waitUntil(a::isFinishing);
        JSONObject parcel = lastParcel();
        assertEquals("5", parcel.getString("goodsType"));
        assertEquals("3", parcel.getString("weight"));
        // reserveTime joins tomorrow's date and the slot with a space.
        assertEquals(day(1) + " 14:00-16:00", parcel.getString("reserveTime"));
        assertEquals("22.00", parcel.getString("totalPrice"));
    }

    @Test
    public void placeOrderNamesTheFirstMissingFieldThenPostsAndCloses() throws Exception {
        // Deleting the seeded sender and contact leaves both lists empty.
        call("DELETE", "/address/CUA1001", null);
        call("DELETE", "/express/address/1", null);
        XingFuJiActivity a = open();
        // Once the empty answers arrive, the placeholder views tv_jjr and tv_sjr stay visible.
        waitForAnswers(); // the empty lists leave the screen as the layout shows it
        waitUntil(() -> a.findViewById(R.id.tv_jjr).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.tv_sjr).getVisibility() == View.VISIBLE);
        // Ordering checks in a fixed order: sender, receiver, pickup time, weight. Each missing
        // field stops with its own toast, so the test fills them one by one.
        click(a, R.id.tv_xiadan);
        assertEquals("请选择寄件地址", ShadowToast.getTextOfLatestToast());

        // No sender yet: the card opens AddAddressActivity directly; its save reloads the list.
        click(a, R.id.ll_jjr);
        assertFalse(shadowOf(a).getNextStartedActivity().getBooleanExtra("shouPop", true));
        call("POST", "/address", "{\"name\":\"王五\",\"phone\":\"13600000001\",\"areaCode\":\"450108\","
                + "\"abbreviation\":\"总部基地\",\"door\":\"1栋\",\"label\":\"家\",\"isDefault\":\"1\"}");
        EventBus.getDefault().post(new RefreshEvent(false));
        waitUntil(() -> text(a, R.id.tv_jjr_address).equals("总部基地1栋"));
        click(a, R.id.tv_xiadan);
        assertEquals("请选择收件地址", ShadowToast.getTextOfLatestToast());

        click(a, R.id.ll_sjr);
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("shouPop", false));
        call("POST", "/express/address", "{\"name\":\"赵六\",\"phone\":\"13600000002\",\"areaCode\":\"440106\","
                + "\"address\":\"天河路1号\",\"label\":\"朋友\",\"isCommonly\":\"1\"}");
        EventBus.getDefault().post(new RefreshEvent(true));
        // A 450108 sender with a 440106 receiver is quoted 12.00, so waiting on the price means
        // the contact has loaded.
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 12.00"));
        click(a, R.id.tv_xiadan);
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_select_time);
        tap(row(popup(a), R.id.rcv_time_ii, 0), R.id.ll_time_item); // 立即上门回收
        click(a, R.id.tv_infomation);
        EditText input = popup(a).getContentView().findViewById(R.id.et_input);
        // Confirming an empty weight is refused with 请输入重量.
        input.setText("");
        tap(popup(a).getContentView(), R.id.tv_comfire);
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());
        // Closing without confirming leaves the weight unset, so ordering then asks for it and no
        // order reaches the server.
        tap(popup(a).getContentView(), R.id.iv_close);
        click(a, R.id.tv_xiadan);
        assertEquals("请选择重量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new JSONObject(call("GET", "/express/order/list?status=100", null)).getJSONArray("data").length());

        click(a, R.id.tv_infomation);
        ((EditText) popup(a).getContentView().findViewById(R.id.et_input)).setText("2");
        // Typing 2 and confirming sets the weight without using the plus button.
        tap(popup(a).getContentView(), R.id.tv_comfire);
        click(a, R.id.tv_xiadan);
        waitUntil(a::isFinishing);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        JSONObject parcel = lastParcel();
        assertEquals("", parcel.getString("reserveTime")); // immediate pickup sends no time
        assertEquals("2", parcel.getString("weight"));
        assertEquals("赵六", parcel.getString("recipientName"));
    }

    @Test
    public void orderNeedsListedAddressesAndOneKgCarriesTheModeAndTellsFailures() throws Exception {
        XingFuJiActivity a = open();
        waitUntil(() -> text(a, R.id.tv_price).equals("¥ 12.00"));
        click(a, R.id.tv_select_time);
        // A pickup slot is picked first so that only the address and weight checks can block the
        // order below.
        tap(row(popup(a), R.id.rcv_time_ii, 1), R.id.ll_time_item);

        // The only sender and the only contact are deleted (their edit screens post RefreshEvent).
        call("DELETE", "/address/CUA1001", null);
        // The deleted sender was the selected one. The reload clears the choice and shows the
        // placeholder, and ordering is blocked again.
        EventBus.getDefault().post(new RefreshEvent(false));
        waitUntil(() -> a.findViewById(R.id.tv_jjr).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_xiadan);
        assertEquals("请选择寄件地址", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_jjr);
        // The list is empty again, so the card opens AddAddressActivity directly instead of a
        // popup.
        assertEquals(AddAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        call("POST", "/address", "{\"name\":\"王五\",\"phone\":\"13600000001\",\"areaCode\":\"450108\","
                + "\"abbreviation\":\"总部基地\",\"door\":\"1栋\",\"label\":\"家\",\"isDefault\":\"1\"}");
        EventBus.getDefault().post(new RefreshEvent(false));
        waitUntil(() -> text(a, R.id.tv_jjr_address).equals("总部基地1栋"));

        call("DELETE", "/express/address/1", null);
        EventBus.getDefault().post(new RefreshEvent(true));
        // The same happens on the receiver side after the contact is deleted and
        // RefreshEvent(true) reloads.
        waitUntil(() -> a.findViewById(R.id.tv_sjr).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_xiadan);
        assertEquals("请选择收件地址", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_sjr);
        assertEquals(AddAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        call("POST", "/express/address", "{\"name\":\"赵六\",\"phone\":\"13600000002\",\"areaCode\":\"440106\","
                + "\"address\":\"天河路1号\",\"label\":\"朋友\",\"isCommonly\":\"1\"}");
        EventBus.getDefault().post(new RefreshEvent(true));
        waitUntil(() -> text(a, R.id.tv_sjr_user_name).equals("赵六"));

        click(a, R.id.tv_infomation);
        ((EditText) popup(a).getContentView().findViewById(R.id.et_input)).setText("0");
        tap(popup(a).getContentView(), R.id.tv_comfire);
        assertEquals("重量最少为1kg", ShadowToast.getTextOfLatestToast());
        tap(popup(a).getContentView(), R.id.iv_close);
        click(a, R.id.tv_xiadan);
        assertEquals("请选择重量", ShadowToast.getTextOfLatestToast());
        // tv_ziji picks the second send mode, which the order carries as sendType 2.
        click(a, R.id.tv_ziji);

        // No network: the failed quote and the failed order are told, and the screen stays.
        System.setProperty("dorvobex.server", "http://127.0.0.1:1");
        click(a, R.id.tv_infomation);
        ((EditText) popup(a).getContentView().findViewById(R.id.et_input)).setText("2");
        tap(popup(a).getContentView(), R.id.tv_comfire);
        waitForToast("请求失败");
        // The reset keeps the second wait from being satisfied by the quote's failure toast.
        ShadowToast.reset();
        click(a, R.id.tv_xiadan);
        waitForToast("请求失败");
        assertFalse(a.isFinishing());
        System.setProperty("dorvobex.server", server.baseUrl());
        // The retry uses the 2 kg typed while offline: the weight was kept even though its quote
        // failed.
        click(a, R.id.tv_xiadan);
        waitUntil(a::isFinishing);
        JSONObject parcel = lastParcel();
        assertEquals("王五", parcel.getString("senderName"));
        assertEquals("赵六", parcel.getString("recipientName"));
        assertEquals("2", parcel.getString("weight"));
        assertEquals("2", parcel.getString("sendType"));
    }

    @Test
    public void leavingWhileTheListsLoadDropsTheirAnswers() throws Exception {
        // A server that takes the connections and never answers; they fail once the user has left.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            // The timeout makes accept() give up after five seconds rather than hang the test if
            // no request arrives.
            silent.setSoTimeout(5000);
            System.setProperty("dorvobex.server", "http://127.0.0.1:" + silent.getLocalPort());
            loggedIn();
            org.robolectric.android.controller.ActivityController<XingFuJiActivity> screen =
                    Robolectric.buildActivity(XingFuJiActivity.class, new Intent()).setup();
            // Accepting one connection proves a list request is in flight when the screen is torn
            // down.
            java.net.Socket first = silent.accept();
            screen.pause().stop().destroy();
            // Closing the accepted socket, and then the server socket at the end of the try block,
            // makes the pending requests fail only after destroy.
            first.close();
        }
        // Without the cancel at destroy, the failures reach the detached screen and throw here.
        waitForAnswers();
    }
}
