/*
 * Covers MainActivity's start-up and navigation. The bottom tabs swap the shown page, icon and
 * caption colour, and back must be pressed twice to finish. Missing permissions are requested at
 * start. An update check shows an offer that downloads an APK from the test server into update.apk
 * and starts an install intent. No install follows when the download is another package, and no
 * offer appears when no newer version exists. The helpers read the tab bar by child position, so
 * they depend on its layout.
 */
package com.dorvobex.user.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    /**
     * start() grants all of these; otherwise a permission request would be the next started
     * activity and break the null checks on started activities below.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
            Manifest.permission.INTERNET, Manifest.permission.INSTALL_LOCATION_PROVIDER};

    private MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tab i is the i-th child of menu_container, so reordering the tab bar shifts every index used
     * here.
     */
    private static View tab(MainActivity main, int i) {
        return ((LinearLayout) main.findViewById(R.id.menu_container)).getChildAt(i);
    }

    private static int icon(MainActivity main, int i) {
        // Each tab is a LinearLayout whose first child is a FrameLayout wrapping the icon. These
        // casts fail if that nesting changes.
        ImageView image = (ImageView) ((FrameLayout) ((LinearLayout) tab(main, i)).getChildAt(0)).getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static int caption(MainActivity main, int i) {
        // The caption is the tab's second child. Its colour marks selection: text_black for the
        // current tab, text_gray for the others.
        return ((TextView) ((LinearLayout) tab(main, i)).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        MainActivity main = start();
        View home = main.findViewById(R.id.rl_title);
        assertTrue(home.isShown());
        tab(main, 1).performClick();
        // Tab pages attach later, so the test waits for title_txt before reading it.
        waitUntil(() -> main.findViewById(R.id.title_txt) != null);
        assertFalse(home.isShown());
        assertEquals("资讯", text(main, R.id.title_txt));
        assertEquals(R.mipmap.home_unclick_img, icon(main, 0));
        assertEquals(R.mipmap.info_click_img, icon(main, 1));
        int black = main.getColor(R.color.text_black), gray = main.getColor(R.color.text_gray);
        assertEquals(gray, caption(main, 0));
        assertEquals(black, caption(main, 1));

        tab(main, 2).performClick();
        waitUntil(() -> main.findViewById(R.id.rcv_mine) != null);
        assertTrue(main.findViewById(R.id.rcv_mine).isShown());
        // title_txt is still found after switching, so the previous page stays attached but
        // hidden.
        assertFalse(main.findViewById(R.id.title_txt).isShown());
        assertEquals(R.mipmap.mine_click_img, icon(main, 2));
        tab(main, 0).performClick();
        waitUntil(home::isShown);
        assertFalse(main.findViewById(R.id.rcv_mine).isShown());
        assertEquals(R.mipmap.home_click_img, icon(main, 0));
        assertEquals(black, caption(main, 0));
        assertEquals(gray, caption(main, 2));

        // The first back press only shows the toast; the second press finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void startAsksForTheMissingPermissions() {
        // Only CAMERA is granted, so the request lists the other permissions and leaves CAMERA
        // out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        List<String> asked = Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(asked.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(asked.contains(Manifest.permission.CAMERA));
    }

    /**
     * Returns the latest dialog only while it is showing and contains tv_agree, which marks the
     * update offer. The progress dialog, or no dialog at all, yields null.
     */
    private Dialog offer() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_agree) != null ? d : null;
    }

    @Test
    public void updateOfferedDownloadsAndInstalls() throws Exception {
        MainActivity main = start();
        waitUntil(() -> offer() != null);
        Dialog offer = offer();
        assertEquals("版本更新", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        // The content joins the server's notes with the installed version, 1.0.0, and the offered
        // one, 1.1.0.
        assertEquals("更新内容：修复已知问题，优化回收下单体验；\n当前版本：1.0.0；\n更新版本：1.1.0。",
                ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_agree).performClick();
        assertFalse(offer.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing() && progress.findViewById(R.id.progressbar) != null);
        waitUntil(() -> !progress.isShowing());
        // The label reads 100% once the progress dialog has closed.
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_progress_bar)).getText().toString());
        File apk = new File(main.getExternalFilesDir(null), "update.apk");
        // The saved file must match, byte for byte, what the server serves at this download path.
        try (InputStream served = new URL(server.baseUrl() + "/app/download/dorvobex-1.1.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is exposed through the app's FileProvider authority, with read permission
        // granted to whoever handles the view intent.
        assertEquals("content://com.dorvobex.user.fileprovider/files/update.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void laterClosesTheOffer() {
        MainActivity main = start();
        waitUntil(() -> offer() != null);
        offer().findViewById(R.id.tv_cancel).performClick();
        assertNull(offer());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aDownloadOfAnotherPackageIsNotInstalled() throws Exception {
        File other = File.createTempFile("other", ".apk");
        Files.write(other.toPath(), new byte[5000]);
        // Serves a 5000-byte file in place of the real APK. The property is cleared in finally so
        // later tests download the real one.
        System.setProperty("dorvobex.apk", other.getPath());
        try {
            MainActivity main = start();
            waitUntil(() -> offer() != null);
            offer().findViewById(R.id.tv_agree).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            waitUntil(() -> !progress.isShowing());
            // The file is still saved in full, but no install intent is started for it.
            assertEquals(5000, new File(main.getExternalFilesDir(null), "update.apk").length());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            System.clearProperty("dorvobex.apk");
            other.delete();
        }
    }

    @Test
    public void noNewerVersionShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // With the installed versionCode raised to 2, the check finds nothing newer, logs under
        // the MainActivity tag and shows no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        start();
        waitUntil(() -> ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("无新版本")));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
