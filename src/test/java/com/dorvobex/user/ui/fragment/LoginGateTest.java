/*
 * Checks that, once logged in, the Home and Mine tabs of MainActivity open their own screens
 * rather than the login screen. It also provides static helpers that other tests reuse. startMain
 * grants the runtime permissions before building the activity. tapCell switches tab, idles the
 * main looper, clicks a cell and reads the class of the next started activity. card reads a text
 * view inside the rl_info card.
 */
package com.dorvobex.user.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.ui.garbage_type.RecoveryActivity;
import com.dorvobex.user.ui.main.MainActivity;
import com.dorvobex.user.ui.my_information.MyInfoActivity;
import com.dorvobex.user.ui.order.MyOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginGateTest extends AppTestBase {

    /** Starts the tabs with the permissions granted, so the first started screen is the one a tap opens. */
    public static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tab (0 Home, 2 Mine), then cell `position` of its recycler `list`; answers the screen started. */
    public static String tapCell(MainActivity main, int tab, int list, int position) {
        ((ViewGroup) main.findViewById(R.id.menu_container)).getChildAt(tab).performClick();
        // Idling runs the work posted by the tab switch before the recycler is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = main.findViewById(list);
        // Home's recycler holds a single row whose children are the cells, so position picks a
        // child of row 0; Mine's recycler has one row per entry, so position picks the row itself.
        // Example: tapCell(main, 0, rcv_center, 0) clicks child 0 of row 0.
        ViewGroup row = (ViewGroup) rows.getChildAt(tab == 0 ? 0 : position);
        (tab == 0 ? row.getChildAt(position) : row).findViewById(R.id.ll_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only screens
        // started after the previous read.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** A text of Mine's card (Home's cells use the same ids). */
    public static String card(MainActivity main, int id) {
        return ((TextView) main.findViewById(R.id.rl_info).findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInTheGatesOfHomeAndMineOpenTheirScreens() {
        loggedIn();
        MainActivity main = startMain();
        assertEquals(RecoveryActivity.class.getName(), tapCell(main, 0, R.id.rcv_center, 0));
        assertEquals(MyOrderListActivity.class.getName(), tapCell(main, 2, R.id.rcv_mine, 0));
        click(main, R.id.rl_info);
        assertEquals(MyInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
