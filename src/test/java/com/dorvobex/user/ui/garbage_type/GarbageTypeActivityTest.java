/*
 * Checks the collection-point map screen after the location fix. It marks the nearby points,
 * stores the fix's area code in UserSession and ends centred on a marker. Clicking iv_dw recentres
 * the map on the fix, and tv_todo starts OrderNowActivity with that area code.
 */
package com.dorvobex.user.ui.garbage_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GarbageTypeActivityTest extends AppTestBase {

    @Test
    public void marksNearbyPointsRecentresAndOrders() {
        loggedIn();
        GarbageTypeActivity g = Robolectric.buildActivity(GarbageTypeActivity.class).setup().get();
        AMap map = ((MapView) g.findViewById(R.id.map)).getMap();
        // the fix at 22.7500,108.3800 (良庆区): the five points within 20 km, 桂林's left out
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        assertEquals("450108", UserSession.getAreaCode());
        boolean found = false;
        for (Marker m : map.getMapScreenMarkers()) {
            // Positions are compared with == on exact doubles; found needs only one of the five
            // markers to match.
            found |= m.getPosition().latitude == 22.7530 && m.getPosition().longitude == 108.3825;
        }
        assertTrue(found);
        LatLng centre = map.getCameraPosition().target;
        // The camera ends on a marker, not the fix, so the later recentre on the fix is
        // observable.
        assertTrue(centre.latitude != 22.75 || centre.longitude != 108.38); // on the last marker

        click(g, R.id.iv_dw);
        assertEquals(22.75, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(108.38, map.getCameraPosition().target.longitude, 1e-9);

        click(g, R.id.tv_todo);
        Intent order = shadowOf(g).getNextStartedActivity();
        assertEquals(OrderNowActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("450108", order.getStringExtra("areaCode"));
    }
}
