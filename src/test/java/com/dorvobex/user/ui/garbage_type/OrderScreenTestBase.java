/*
 * Helpers shared by the OrderNowActivity and RecoveryActivity tests. They click and read recycler
 * rows with the main looper idled and find the latest popup and its views. openTimes opens the
 * pickup-time popup only once it has slots. Other helpers add a second address on the test server
 * and read back its orders and reservation days. cartAfterAnAddressChange is a scenario both
 * subclasses run before each checks the count in its own way.
 */
package com.dorvobex.user.ui.garbage_type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.json.JSONArray;
import org.json.JSONObject;

/** Lists, popups and the server's orders, shared by the two order screens' tests. */
abstract class OrderScreenTestBase extends AppTestBase {

    static void tap(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        // Idling runs the click's posted work so the next read sees the updated rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static PopupWindow popup(Activity a) {
        return shadowOf(a.getApplication()).getLatestPopupWindow();
    }

    static <T extends android.view.View> T in(PopupWindow p, int id) {
        return p.getContentView().findViewById(id);
    }

    /** Waits until the popup holding view id shows. */
    PopupWindow waitForPopup(Activity a, int id) {
        // A popup may be recorded before its content holds the view, so the id must be found too;
        // the final idle lets its list lay out.
        waitUntil(() -> popup(a) != null && popup(a).isShowing() && in(popup(a), id) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return popup(a);
    }

    /** Opens the time popup once the reservation days have come (before, a click only toasts). */
    PopupWindow openTimes(Activity a, int opener) {
        waitUntil(() -> {
            PopupWindow p = popup(a);
            boolean ready = p != null && p.isShowing() && in(p, R.id.rcv_time_ii) != null
                    && ((RecyclerView) in(p, R.id.rcv_time_ii)).getChildCount() > 0;
            if (!ready) {
                // A click before the days arrive can open a popup without slots. That popup is
                // dismissed and the opener clicked again until a fresh popup has slot rows.
                if (p != null && p.isShowing()) p.dismiss(); // opened before the days came
                click(a, opener);
            }
            return ready;
        });
        return waitForPopup(a, R.id.rcv_time_ii);
    }

    /** A second address, in 青秀区 (two categories there). */
    void addQingxiuAddress() {
        // Its areaCode 450103 differs from the default address's, which is why choosing it reloads
        // a smaller catalogue.
        call("POST", "/address", "{\"abbreviation\":\"青秀山\",\"areaCode\":\"450103\",\"door\":\"1号\",\"gender\":\"0\","
                + "\"isDefault\":\"0\",\"label\":\"公司\",\"lat\":\"22.7921\",\"lng\":\"108.3892\",\"name\":\"李四\","
                + "\"phone\":\"13700137000\",\"position\":\"青秀山1号\"}");
    }

    /**
     * 废铁 and 塑料瓶 picked, the address changed to 青秀区 (fewer categories) with the cart opened
     * before and after: the first category shows, and removing 废铁 from the cart unselects only it.
     * The screen's count is then checked after 废铁 is picked again.
     */
    void cartAfterAnAddressChange(Activity a) {
        RecyclerView cats = a.findViewById(R.id.rcv_item), items = a.findViewById(R.id.rcv_type);
        tap(cats, 2, R.id.ll_item);
        tap(items, 0, R.id.ll_item); // 废铁
        tap(cats, 1, R.id.ll_item);
        tap(items, 0, R.id.ll_item); // 塑料瓶
        click(a, R.id.iv_card);
        // Clicking rl_card closes the cart popup.
        in(waitForPopup(a, R.id.rcv_card), R.id.rl_card).performClick();
        click(a, R.id.ll_address);
        tap(in(waitForPopup(a, R.id.rcv_pop_address), R.id.rcv_pop_address), 1, R.id.ll_item);
        waitUntil(() -> cats.getChildCount() == 2); // 青秀区: 纸类, 金属
        click(a, R.id.iv_card);
        in(waitForPopup(a, R.id.rcv_card), R.id.rl_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the catalogue shrinks, the item list shows the new first category even though
        // index 2 was chosen before.
        assertEquals("纸板", rowText(items, 0, R.id.tv_name)); // still the first category's

        tap(cats, 1, R.id.ll_item);
        tap(items, 0, R.id.ll_item); // 废铁
        click(a, R.id.iv_card);
        PopupWindow cart = waitForPopup(a, R.id.rcv_card);
        tap(in(cart, R.id.rcv_card), 0, R.id.iv_delect);
        // A single delete leaves the cart empty, so it held one row at that point.
        assertEquals(0, ((RecyclerView) in(cart, R.id.rcv_card)).getChildCount());
        in(cart, R.id.rl_card).performClick();
        tap(items, 0, R.id.ll_item); // 废铁 again, now unselected
    }

    /** The user's orders the server now holds, newest first. */
    JSONArray orders() throws Exception {
        // pageSize=1000 fetches every order in one page, so length() counts them all.
        return new JSONObject(call("GET", "/order/list?pageSize=1000", null)).getJSONObject("data").getJSONArray("records");
    }

    JSONObject reservationDay(int i) throws Exception {
        // Reads the reservation days the server lists for area 450108; tests match entry i with
        // row i of the time popup.
        return new JSONObject(call("GET", "/rese/list?areaCode=450108", null)).getJSONArray("data").getJSONObject(i);
    }
}
