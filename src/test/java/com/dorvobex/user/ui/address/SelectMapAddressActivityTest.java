/*
 * Checks SelectMapAddressActivity, which lists places for a city and keyword, highlights one row
 * and puts the map marker on it. On confirm it returns that row's title, address, region, city,
 * code and coordinates. The dorvobex.location property sets the location fix, and dorvobex.search
 * can make searches fail. A tapped row moves the highlight, and a tap on the map searches again.
 * Confirming with no rows shows a toast and keeps the screen open.
 */
package com.dorvobex.user.ui.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SelectMapAddressActivityTest extends AppTestBase {
    /** A fix in 柳州市, outside the city searched, so it adds no search of its own. */
    private static final String LIUZHOU = "24.312,109.412";

    @After
    public void clearLocation() {
        System.clearProperty("dorvobex.location");
        System.clearProperty("dorvobex.search");
    }

    private static SelectMapAddressActivity open(String city, String keyword) {
        return Robolectric.buildActivity(SelectMapAddressActivity.class,
                new Intent().putExtra("cityName", city).putExtra("abbreviation", keyword)).setup().get();
    }

    /** The rows' titles, with a * on the highlighted one. */
    private static String rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rcv_address);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            ImageView mark = r.findViewById(R.id.iv_select);
            // The highlight is recognised by the mark's drawable resource, the selected mipmap.
            sb.append(shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.ic_pop_selected ? "*" : "")
                    .append(((TextView) r.findViewById(R.id.tv_title)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    private static String marker(Activity a) {
        // Reads the first marker on the map and formats its latitude, then its longitude.
        LatLng p = ((MapView) a.findViewById(R.id.mapview)).getMap().getMapScreenMarkers().get(0).getPosition();
        return p.latitude + "," + p.longitude;
    }

    private void typeAndWait(Activity a, String keyword) {
        ((EditText) a.findViewById(R.id.et_txt)).setText(keyword);
        // An always-true condition makes waitUntil idle the main looper once and return at once,
        // running only work already posted.
        waitUntil(() -> true);
    }

    @Test
    public void suggestsForTheKeywordAndReturnsTheTappedRow() {
        System.setProperty("dorvobex.location", LIUZHOU);
        SelectMapAddressActivity a = open("南宁市", "五象");
        waitUntil(() -> rows(a).length() > 0);
        assertEquals("定位地址|确定|南宁市", text(a, R.id.title_txt) + "|" + text(a, R.id.tv_right) + "|" + text(a, R.id.tv_city));
        // The first row starts highlighted, and the marker sits on it.
        assertEquals("*五象新区社区服务中心 五象湖公园 五象新区总部基地", rows(a));
        assertEquals("22.7505,108.3795", marker(a));
        ((RecyclerView) a.findViewById(R.id.rcv_address)).getChildAt(2).performClick();
        // Tapping the third row moved both the highlight and the marker to it.
        waitUntil(() -> true);
        assertEquals("五象新区社区服务中心 五象湖公园 *五象新区总部基地", rows(a));
        assertEquals("22.762,108.389", marker(a));
        click(a, R.id.tv_right);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bundle r = shadowOf(a).getResultIntent().getExtras();
        // The returned extras are the highlighted row's, with the coordinates passed as strings.
        assertEquals("五象新区总部基地|秋月路9号|广西壮族自治区南宁市良庆区|南宁市|450108|22.762|108.389",
                r.getString("pTitle") + "|" + r.getString("address") + "|" + r.getString("proviceStr") + "|"
                        + r.getString("city") + "|" + r.getString("cCode") + "|" + r.getString("lat") + "|" + r.getString("lng"));
    }

    @Test
    public void aFixInTheCityListsThePlacesNearIt() {
        SelectMapAddressActivity a = open("南宁市", "五象");
        // Without the location property, the list settles on a single highlighted row; polling
        // continues until it does.
        waitUntil(() -> rows(a).equals("*五象新区社区服务中心"));
    }

    @Test
    public void typingAndMapTapsSearchAgainAndConfirmReturnsTheHighlightedRow() {
        System.setProperty("dorvobex.location", LIUZHOU);
        SelectMapAddressActivity a = open("南宁市", "");
        typeAndWait(a, "青秀");
        assertEquals("*国际会展中心 青秀山风景区 万象城 凤岭北社区服务中心 南宁东站", rows(a));
        ((RecyclerView) a.findViewById(R.id.rcv_address)).getChildAt(2).performClick();
        // A tap on the map replaces the list with one highlighted row and shows a toast.
        a.findViewById(R.id.mapview).performClick();
        waitUntil(() -> rows(a).equals("*万象城"));
        assertEquals("市青秀区民族大道136号", ShadowToast.getTextOfLatestToast());
        // A keyword with no match empties the list, so confirming is refused and the screen stays
        // open.
        typeAndWait(a, "无此地");
        click(a, R.id.tv_right);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        typeAndWait(a, "良庆");
        // A new matching keyword highlights its first row again, and that row is what confirm
        // returns.
        assertTrue(rows(a).startsWith("*五象新区社区服务中心 "));
        click(a, R.id.tv_right);
        assertEquals("五象新区社区服务中心", shadowOf(a).getResultIntent().getStringExtra("pTitle"));
    }

    @Test
    public void failedSearchesAfterATapOrTypingLeaveNothingToConfirm() {
        System.setProperty("dorvobex.location", LIUZHOU);
        SelectMapAddressActivity a = open("南宁市", "五象");
        waitUntil(() -> rows(a).length() > 0);
        // Set only after the first results arrive, so the map tap and the typing that follow both
        // fail.
        System.setProperty("dorvobex.search", "fail");
        a.findViewById(R.id.mapview).performClick();
        typeAndWait(a, "青秀");
        // Failed searches empty the list rather than keep the old rows, which leaves nothing to
        // confirm.
        waitUntil(() -> rows(a).isEmpty());
        click(a, R.id.tv_right);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCityLabelPicksTheCityToSearchIn() {
        SelectMapAddressActivity a = open("柳州市", "");
        waitUntil(() -> rows(a).equals("*五星商业步行街"));
        // The city label starts the city picker for a result, passing the current city.
        click(a, R.id.tv_city);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("柳州市", pick.intent.getStringExtra("city"));
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
        ListView list = cities.findViewById(R.id.lv_contact);
        // Typing waits until the city list has an adapter to filter.
        waitUntil(() -> list.getAdapter() != null);
        ((EditText) cities.findViewById(R.id.et_input)).setText("南宁");
        waitUntil(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The picker's result is handed back by hand, after which the screen searches in the new
        // city.
        shadowOf(a).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.rcv_address)).getChildCount() == 19);
        assertEquals("南宁市", text(a, R.id.tv_city));
    }
}
