/*
 * Drives AddAddressActivity against the StubServer and reads what was saved back with call. With
 * shouPop false the new row appears in /address/list; with shouPop true it appears in
 * /express/address/receipt/list. Places come from SelectMapAddressActivity, from a province, city
 * and area wheel popup, or from a result intent built by hand and delivered with receiveResult.
 * Two tests first open XingFuJiActivity, then wait for its sender or receiver label to show the
 * saved place. One test walks the save checks field by field.
 */
package com.dorvobex.user.ui.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.BaseSjrAddressBean;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.xingfuji.XingFuJiActivity;
import com.dorvobex.user.view.WheelView;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AddAddressActivityTest extends AppTestBase {

    /**
     * Sets the text directly with no key events; text-change listeners still fire.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps the switch and lets its animation end, when it takes the new state. */
    private static void switchOn(Activity a) {
        SwitchButton sb = a.findViewById(R.id.sb_defalut);
        // A down at (5,5) followed by an up 50 ms later forms a tap. Idling the looper for a
        // second lets the toggle animation run out.
        long t = SystemClock.uptimeMillis();
        sb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sb.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The named values of a server row, joined by |. */
    private static String fields(JSONObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        // optString yields an empty string for a missing key, so a missing field leaves an empty
        // slot: keys a and b with only a = x give "x|".
        for (String k : keys) sb.append(sb.length() > 0 ? "|" : "").append(o.optString(k));
        return sb.toString();
    }

    private JSONArray list(String path) throws Exception {
        return new JSONObject(call("GET", path, null)).getJSONArray("data");
    }

    /** The order screen listens for RefreshEvent; it shows the default sender and receiver. */
    private XingFuJiActivity orderScreen() {
        loggedIn();
        // Set before the screen is built, so the area code is already in the session when it
        // starts. The wait ends only once both the sender and receiver labels are filled.
        UserSession.setAreaCode("450108");
        XingFuJiActivity x = Robolectric.buildActivity(XingFuJiActivity.class).setup().get();
        waitUntil(() -> text(x, R.id.tv_sjr_address).length() > 0 && text(x, R.id.tv_jjr_address).length() > 0);
        return x;
    }

    private static AddAddressActivity open(Intent intent) {
        return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
    }

    @Test
    public void mapModeAddsThePickedPlaceAndRefreshesTheOrderScreen() throws Exception {
        XingFuJiActivity x = orderScreen();
        // type 2 with shouPop false opens a new entry: the add title shows and the delete button
        // stays hidden.
        AddAddressActivity a = open(new Intent().putExtra("type", "2").putExtra("shouPop", false));
        assertEquals("新增地址", text(a, R.id.title_txt));
        assertEquals(View.GONE, a.findViewById(R.id.tv_delect).getVisibility());
        type(a, R.id.et_name, "王五");
        click(a, R.id.tv_nv);
        type(a, R.id.et_phone, "13600136000");
        click(a, R.id.ll_select_address);
        // The picker is started for a result, and its intent carries the city to search.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectMapAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("南宁市", pick.intent.getStringExtra("cityName"));
        SelectMapAddressActivity map = Robolectric.buildActivity(SelectMapAddressActivity.class, pick.intent).setup().get();
        type(map, R.id.et_txt, "五象");
        RecyclerView rows = map.findViewById(R.id.rcv_address);
        // Waits for the three suggestion rows, then picks the second.
        waitUntil(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).performClick();
        click(map, R.id.tv_right);
        // Robolectric does not chain the two activities, so the picker's result code and intent
        // are handed back to the screen by hand.
        shadowOf(a).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("五象湖公园", text(a, R.id.tv_title_address));
        assertEquals("五象大道", text(a, R.id.tv_add_address));
        type(a, R.id.et_detail_address, "8号楼");
        click(a, R.id.tv_gongsi);
        switchOn(a);
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        JSONArray held = list("/address/list");
        // The server starts with one address, so the new one is the second row.
        assertEquals(2, held.length());
        assertEquals("五象湖公园|五象大道|8号楼|公司|1|王五|13600136000|450108|22.754|108.385|1", fields(held.getJSONObject(1),
                "abbreviation", "position", "door", "label", "gender", "name", "phone", "areaCode", "lat", "lng", "isDefault"));
        // The order screen, still alive, shows the new place's abbreviation followed by its door
        // in its tv_jjr_address label.
        waitUntil(() -> text(x, R.id.tv_jjr_address).equals("五象湖公园8号楼"));
    }

    @Test
    public void saveNamesTheFirstMissingFieldAndSendsNothing() throws Exception {
        loggedIn();
        AddAddressActivity a = open(new Intent().putExtra("type", "2"));
        // Each save shows the toast for the first field still missing. After that toast is
        // checked, the matching fill supplies the field, so the next save moves on to the next
        // check.
        String[] toasts = {"请输入名字", "请输入电话", "请选择地址", "请输入门牌号", "请设置标签"};
        // The address is put straight into its label, skipping the picker. The last fill does
        // nothing, since the label toast is the last check.
        Runnable[] fills = {
                () -> type(a, R.id.et_name, "王五"),
                () -> type(a, R.id.et_phone, "13600136000"),
                () -> ((TextView) a.findViewById(R.id.tv_title_address)).setText("五象湖公园"),
                () -> type(a, R.id.et_detail_address, "8号楼"),
                () -> {}};
        // A name made only of spaces still counts as missing, so the first save names the name
        // field.
        type(a, R.id.et_name, "  ");
        for (int i = 0; i < toasts.length; i++) {
            click(a, R.id.tv_save);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        assertFalse(a.isFinishing());
        // Still one row: none of the five saves reached the server.
        assertEquals(1, list("/address/list").length());
    }

    @Test
    public void contactModeAddsFromTheWheelsAndRefreshesTheOrderScreen() throws Exception {
        XingFuJiActivity x = orderScreen();
        AddAddressActivity a = open(new Intent().putExtra("type", "2").putExtra("shouPop", true));
        assertEquals("亲人朋友客户", text(a, R.id.tv_jia) + text(a, R.id.tv_gongsi) + text(a, R.id.tv_sydw));
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_phone, "13600136000");
        click(a, R.id.ll_select_address);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = popup.getContentView();
        WheelView province = v.findViewById(R.id.options1), city = v.findViewById(R.id.options2), area = v.findViewById(R.id.options3);
        // The province wheel starts at index 19. Tapping the first cell of the second hot-city row
        // moves it to 18 and the city wheel to 0.
        assertEquals(19, province.getCurrentItem());
        RecyclerView hot = v.findViewById(R.id.rcv_hot_city);
        // Idling lets the hot-city list lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) hot.getChildAt(1)).getChildAt(0).performClick(); // 广州市
        assertEquals("18/0", province.getCurrentItem() + "/" + city.getCurrentItem());
        area.setCurrentItem(2); // 海珠区
        // Finishing closes the popup and writes province, city and area together into the place
        // label.
        v.findViewById(R.id.ll_finish).performClick();
        assertFalse(popup.isShowing());
        assertEquals("广东省广州市海珠区", text(a, R.id.tv_title_address));
        type(a, R.id.et_detail_address, "江南大道中1号");
        click(a, R.id.tv_gongsi);
        switchOn(a);
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);
        // The new contact is second, behind the contact the server starts with.
        JSONArray held = list("/express/address/receipt/list");
        assertEquals(2, held.length());
        assertEquals("440105|江南大道中1号|朋友|王五|1",
                fields(held.getJSONObject(1), "areaCode", "address", "label", "name", "isCommonly"));
        waitUntil(() -> text(x, R.id.tv_sjr_address).equals("广东省广州市海珠区江南大道中1号"));
    }

    @Test
    public void contactModeWithoutATypeAddsAContact() throws Exception {
        loggedIn();
        // With no type extra at all, the screen still opens as a new entry and saves a contact.
        AddAddressActivity a = open(new Intent().putExtra("shouPop", true));
        assertEquals("新增地址", text(a, R.id.title_txt));
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_phone, "13600136000");
        click(a, R.id.ll_dingwei);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The result is built from the picker's own intent plus the extras the screen reads back,
        // so no picker activity has to run.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent(pick.intent).putExtra("pTitle", "万象城")
                .putExtra("address", "民族大道136号").putExtra("city", "南宁市").putExtra("cCode", "450103").putExtra("proviceStr", "广西壮族自治区南宁市青秀区")
                .putExtra("lat", "22.816").putExtra("lng", "108.399"));
        click(a, R.id.tv_jia);
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);
        assertEquals("450103|民族大道136号|王五", fields(list("/express/address/receipt/list").getJSONObject(1), "areaCode", "address", "name"));
    }

    @Test
    public void contactModeChangesThePlaceFromTheMapAndDeletes() throws Exception {
        loggedIn();
        // The existing contact is fetched from the server and turned by Gson into the bean the
        // edit screen takes.
        BaseSjrAddressBean bean = new Gson().fromJson(list("/express/address/receipt/list").getString(0), BaseSjrAddressBean.class);
        // type 1 together with the bean opens edit mode, filled from the bean.
        Intent edit = new Intent().putExtra("type", "1").putExtra("address", bean).putExtra("shouPop", true);
        AddAddressActivity a = open(edit);
        assertEquals("编辑地址|李四|广东省广州市天河区|天河路383号", text(a, R.id.title_txt) + "|" + text(a, R.id.et_name)
                + "|" + text(a, R.id.tv_title_address) + "|" + text(a, R.id.et_detail_address));
        click(a, R.id.ll_dingwei);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The picker is aimed at the contact's own city.
        assertEquals("广州市", pick.intent.getStringExtra("cityName"));
        Intent result = new Intent(pick.intent).putExtra("pTitle", "国际会展中心").putExtra("address", "民族大道111号")
                .putExtra("city", "南宁市").putExtra("cCode", "450103").putExtra("proviceStr", "广西壮族自治区南宁市青秀区")
                .putExtra("lat", "22.812").putExtra("lng", "108.387");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The returned region replaces the place label, and the returned address fills the detail
        // field.
        assertEquals("广西壮族自治区南宁市青秀区|民族大道111号", text(a, R.id.tv_title_address) + "|" + text(a, R.id.et_detail_address));
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);
        // Edited in place: still row 0, with the new area code, address and latitude, and the
        // label kept.
        assertEquals("450103|民族大道111号|22.812|亲人",
                fields(list("/express/address/receipt/list").getJSONObject(0), "areaCode", "address", "lat", "label"));

        // A second screen opened from the same intent deletes the only contact, leaving the
        // receipt list empty.
        AddAddressActivity d = open(edit);
        click(d, R.id.tv_delect);
        waitUntil(d::isFinishing);
        assertEquals(0, list("/express/address/receipt/list").length());
    }
}
