/*
 * Exercises the Home tab of MainActivity. It covers the located city in tv_position, the
 * district's banners drawn by Glide and the service cells that open screens or the login screen.
 * It also covers the city change round trip through ChangePositionActivity. Each test may set the
 * location through the dorvobex.location system property before start builds the activity.
 * clearLocation removes the property after every test so a fix never carries into the next one.
 */
package com.dorvobex.user.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.ui.change_position.ChangePositionActivity;
import com.dorvobex.user.ui.garbage_type.RecoveryActivity;
import com.dorvobex.user.ui.join_in.JoinInActivity;
import com.dorvobex.user.ui.knowledge.KnowledgeActivity;
import com.dorvobex.user.ui.login.LoginOneActivity;
import com.dorvobex.user.ui.main.MainActivity;
import com.dorvobex.user.ui.xingfuji.XingFuJiActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class FragmentHomeTest extends AppTestBase {

    /**
     * The activity under test; start sets it, so every test calls start before any helper.
     */
    private MainActivity main;

    @After
    public void clearLocation() {
        System.clearProperty("dorvobex.location");
    }

    private void start() {
        // Permissions are granted before the build so the activity starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.INTERNET, Manifest.permission.INSTALL_LOCATION_PROVIDER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private BannerViewPager banner() {
        return main.findViewById(R.id.banner_view);
    }

    /** The image of a banner page once Glide has put the served 240x120 picture in it, else null. */
    private static Drawable loaded(View page) {
        Drawable d = ((ImageView) page.findViewById(R.id.banner_image)).getDrawable();
        // Only a bitmap 240 pixels wide counts, so a placeholder or the default image still reads
        // as not loaded.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 240 ? d : null;
    }

    private boolean pagesLoaded(int count) {
        // A page count other than the expected one fails at once, so a single default page never
        // passes a check for two.
        if (banner().getChildCount() != count) return false;
        for (int i = 0; i < count; i++) {
            if (loaded(banner().getChildAt(i)) == null) return false;
        }
        return true;
    }

    private void clickCell(int i) {
        // Home's service cells are children of the recycler's first row, so cell i is child i of
        // that row.
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.rcv_center)).getChildAt(0);
        row.getChildAt(i).findViewById(R.id.ll_item).performClick();
    }

    private String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Null when nothing more was started, which lets tests assert that a click opened no
        // screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstFixShowsCityAndLoadsItsDistrictsBanners() {
        System.setProperty("dorvobex.location", "22.812,108.387");  // 青秀区: one banner
        start();
        waitUntil(() -> "南宁市".equals(text(main, R.id.tv_position)) && pagesLoaded(1));
    }

    @Test
    public void bannersShowOnePageEachLoadedByGlide() {
        start();  // 良庆区: two banners
        waitUntil(() -> pagesLoaded(2));
        assertEquals("南宁市", text(main, R.id.tv_position));
    }

    @Test
    public void failedFixSaysWhyAndShowsTheDefaultBanner() {
        System.setProperty("dorvobex.location", "fail");
        start();
        waitForToast("缺少定位权限");
        assertEquals("定位失败", text(main, R.id.tv_position));
        waitForAnswers(); // the default page shows before the banners of no district come
        // Only one page exists then, and its image comes from the default banner resource, not a
        // download.
        waitUntil(() -> banner().getChildCount() == 1);
        ImageView image = banner().getChildAt(0).findViewById(R.id.banner_image);
        assertEquals(R.mipmap.ic_default_banner, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedOutServicesAndCityOpenLogin() {
        start();
        // Logged out, both a cell and the city label lead to the login screen; the final null
        // check shows each click started exactly one screen.
        clickCell(0);
        assertEquals(LoginOneActivity.class.getName(), next());
        click(main, R.id.tv_position);
        assertEquals(LoginOneActivity.class.getName(), next());
        assertNull(next());
    }

    @Test
    public void servicesOpenTheirScreens() {
        loggedIn();
        start();
        clickCell(0);
        assertEquals(RecoveryActivity.class.getName(), next());
        clickCell(1);
        assertEquals(XingFuJiActivity.class.getName(), next());
        clickCell(2);
        assertEquals(KnowledgeActivity.class.getName(), next());
        click(main, R.id.tv_phone);
        assertEquals(JoinInActivity.class.getName(), next());
        click(main, R.id.ll_main_center);
        // The centre button starts nothing and only toasts.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void chosenCityShowsOnHome() {
        loggedIn();
        start();
        // The city is clicked only after the fix, so the picker receives the located city in its
        // intent, as the check on tv_city_name shows.
        waitUntil(() -> "南宁市".equals(text(main, R.id.tv_position)));
        click(main, R.id.tv_position);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Intent pick = started.intent;
        assertEquals(ChangePositionActivity.class.getName(), pick.getComponent().getClassName());
        // Home starts the picker for a result with request code 101, and receiveResult below
        // answers that request.
        assertEquals(101, started.requestCode);

        ChangePositionActivity change = Robolectric.buildActivity(ChangePositionActivity.class, pick).setup().get();
        assertEquals("南宁市", text(change, R.id.tv_city_name));
        ListView list = change.findViewById(R.id.lv_contact);
        waitUntil(() -> list.getAdapter() != null);
        // Position 3 is clicked without a view; the test does not fix which city that is and
        // compares against whatever the result intent carries.
        list.performItemClick(null, 3, 3);
        String city = shadowOf(change).getResultIntent().getStringExtra("city");
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // A cancelled result with no data leaves the shown city unchanged; only RESULT_OK with the
        // picker's intent replaces it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("南宁市", text(main, R.id.tv_position));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertEquals(city, text(main, R.id.tv_position));
    }
}
