/*
 * Tests the Mine tab of MainActivity. It covers the profile card filled from the logged-in session
 * and the menu rows that open screens or the login screen. It also covers a call popup that dims
 * the window and dials, a second popup that cancels, and the reset when a LogoutEvent is posted on
 * EventBus. openMine switches to tab 2 and stores the tab's root view, which shown and clickRow
 * search. tap idles the main looper after each click so started screens and popups exist before
 * the asserts.
 */
package com.dorvobex.user.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.eventbus.LogoutEvent;
import com.dorvobex.user.ui.login.LoginOneActivity;
import com.dorvobex.user.ui.main.MainActivity;
import com.dorvobex.user.ui.my_address.MyAddressActivity;
import com.dorvobex.user.ui.my_information.MyInfoActivity;
import com.dorvobex.user.ui.order.MyOrderListActivity;
import com.dorvobex.user.ui.suggestion.SuggestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FragmentMineTest extends AppTestBase {

    private MainActivity main;
    /**
     * Root of the Mine tab; lookups go through it so Home's views with the same ids are never
     * picked.
     */
    private View mine;

    /** Opens the app and its Mine tab as the user does. */
    private void openMine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.INTERNET, Manifest.permission.INSTALL_LOCATION_PROVIDER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.menu_container)).getChildAt(2).performClick();
        // The tab's content appears later than the click, so the root is searched for until it
        // exists.
        waitUntil(() -> main.findViewById(R.id.ll_root) != null);
        mine = main.findViewById(R.id.ll_root);
    }

    private String shown(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void clickRow(int i) {
        tap(((ViewGroup) mine.findViewById(R.id.rcv_mine)).getChildAt(i).findViewById(R.id.ll_item));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private PopupWindow popup() {
        // Returns the last popup the application shadow recorded, so after several popups it is
        // the most recent one shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void loggedInCardMenuAndCallPopup() {
        loggedIn();
        openMine();
        ImageView head = mine.findViewById(R.id.iv_head_picture);
        // The name and the 240-pixel-wide head picture arrive asynchronously, so both are awaited
        // together.
        waitUntil(() -> "张三".equals(shown(R.id.tv_name)) && head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 240);
        assertEquals("联系电话：13800138000", shown(R.id.tv_phone));

        clickRow(0);
        assertEquals(MyOrderListActivity.class.getName(), next());
        clickRow(1);
        assertEquals(MyAddressActivity.class.getName(), next());
        clickRow(3);
        assertEquals(SuggestionActivity.class.getName(), next());
        tap(mine.findViewById(R.id.rl_info));
        assertEquals(MyInfoActivity.class.getName(), next());

        clickRow(2);
        PopupWindow call = popup();
        assertTrue(call.isShowing());
        // While the call popup shows, the window alpha is 0.5; it returns to 1 once dialing
        // dismisses the popup.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        TextView dial = call.getContentView().findViewById(R.id.tv_call_phone);
        assertEquals("呼叫    19300000000", dial.getText().toString());
        dial.performClick();
        assertFalse(call.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
        // Dialing starts ACTION_DIAL with a tel: URI, which opens the dialer without placing the
        // call.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:19300000000", intent.getDataString());

        clickRow(4);
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup().isShowing());
        // Cancelling the second popup starts no screen.
        assertNull(next());

        // The card is checked right after the post, so the reset has to happen while the event is
        // delivered.
        EventBus.getDefault().post(new LogoutEvent("", ""));
        assertEquals("用户名", shown(R.id.tv_name));
        assertEquals("联系电话：", shown(R.id.tv_phone));
        Drawable reset = head.getDrawable();
        assertEquals(R.mipmap.ic_defult_head_i, shadowOf(reset).getCreatedFromResId());
    }

    @Test
    public void loggedOutMenuAndCardOpenLogin() {
        openMine();
        // Logged out, a menu row and the card both open the login screen, and the name keeps its
        // placeholder.
        clickRow(0);
        assertEquals(LoginOneActivity.class.getName(), next());
        tap(mine.findViewById(R.id.rl_info));
        assertEquals(LoginOneActivity.class.getName(), next());
        assertEquals("用户名", shown(R.id.tv_name));
    }
}
