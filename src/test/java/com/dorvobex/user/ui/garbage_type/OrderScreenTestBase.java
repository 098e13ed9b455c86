package com.dorvobex.user.ui.garbage_type;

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
                if (p != null && p.isShowing()) p.dismiss(); // opened before the days came
                click(a, opener);
            }
            return ready;
        });
        return waitForPopup(a, R.id.rcv_time_ii);
    }

    /** The user's orders the server now holds, newest first. */
    JSONArray orders() throws Exception {
        return new JSONObject(call("GET", "/order/list?pageSize=1000", null)).getJSONObject("data").getJSONArray("records");
    }

    JSONObject reservationDay(int i) throws Exception {
        return new JSONObject(call("GET", "/rese/list?areaCode=450108", null)).getJSONArray("data").getJSONObject(i);
    }
}
