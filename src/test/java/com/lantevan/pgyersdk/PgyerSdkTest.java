/*
 * Tests the SDK's id generation, the JSON of its reports, and its force-update dialog.
 * SendDataFactory builds reports from the static PgyerSdk.context, the FpsMonitor samples and
 * device data, and hands each serialized report to the static reportListener. Because that
 * listener and the fps samples are static, they are shared across tests in the same run, which is
 * why tearDown clears the listener.
 */
package com.lantevan.pgyersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.lantevan.pgyersdk.report.MessageEvent;
import com.lantevan.pgyersdk.report.PerfMetrics;
import com.lantevan.pgyersdk.util.ForceUpdateHelper;
import com.lantevan.pgyersdk.util.FpsMonitor;
import com.lantevan.pgyersdk.util.PgyerUtils;
import com.lantevan.pgyersdk.util.ReportSerializer;
import com.lantevan.pgyersdk.util.SendDataFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PgyerSdkTest {

    @After
    public void tearDown() {
        // A listener left set would keep collecting reports built in later tests.
        PgyerSdk.reportListener = null;
    }

    @Test
    public void traceAndDeviceIdsAre32LowercaseHex() {
        Context context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID makes the device id deterministic, so it can be compared with a
        // literal below.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        PgyerUtils utils = PgyerUtils.getInstance();

        assertTrue(utils.isValidId(PgyerUtils.generateTraceId()));
        assertTrue(utils.isValidId(PgyerUtils.generateId()));
        // An id generated with a one-day offset in milliseconds is still 32 lowercase hex
        // characters.
        assertTrue(utils.isValidId(PgyerUtils.generateIdWithOffset(86400000L)));
        assertNotEquals(PgyerUtils.generateTraceId(), PgyerUtils.generateTraceId());
        // prefix, then the first 16 hex of MD5("abc"), padded with 'f' to 32
        assertEquals("ffff016817022c88900150983cd24fb0", DeviceUtils.getDeviceId(context));
    }

    @Test
    public void reportsCarryDeviceViewportAndFpsInTheirJson() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The report reads device and viewport data through this static context, so it is set
        // before anything is built.
        PgyerSdk.context = context;
        final List<String> reports = new ArrayList<>();
        PgyerSdk.reportListener = reports::add;
        // Thirty samples of 20 appear in the reports below as 50.0 fps, both in detail.fps and
        // viewPort.f.
        for (int i = 0; i < 30; i++) {
            FpsMonitor.addSample(20f);
        }

        // Delivery is synchronous: the listener holds the JSON as soon as this call returns.
        SendDataFactory.buildErrorReport(new IllegalStateException("boom"));
        assertEquals(1, reports.size());
        JSONObject error = new JSONObject(reports.get(0));
        assertEquals(256, error.getInt("type"));
        assertTrue(PgyerUtils.getInstance().isValidId(error.getString("messageID")));
        assertEquals(PgyerSdk.getSdkVersion(), error.getString("version"));
        assertTrue(error.getString("userAgent").length() > 0);
        JSONObject detail = error.getJSONObject("data").getJSONObject("detail");
        assertEquals(256, error.getJSONObject("data").getInt("message"));
        assertEquals("boom", detail.getString("err"));
        // file names the class where the exception was created, which is this test class.
        assertEquals(PgyerSdkTest.class.getName(), detail.getString("file"));
        assertTrue(detail.getString("trace").startsWith("java.lang.IllegalStateException: boom"));
        assertEquals(50.0, detail.getDouble("fps"), 0.01);
        JSONObject viewPort = error.getJSONObject("viewPort");
        assertEquals(50.0, viewPort.getDouble("f"), 0.01);
        assertTrue(viewPort.getDouble("w") > 0 && viewPort.getDouble("h") > 0);
        JSONObject device = error.getJSONObject("deviceData");
        assertEquals(DeviceUtils.getDeviceId(context), device.getString("deviceID"));
        assertEquals(DeviceUtils.getDeviceName(context), device.getString("name"));
        assertEquals("android", device.getString("ostype"));
        assertTrue(device.has("network") && device.has("freeRam"));

        // a generic 1281 report carries its own fps into the viewport
        MessageEvent event = new MessageEvent();
        event.setMessage(1281);
        PerfMetrics metrics = new PerfMetrics();
        metrics.setFps(42f);
        event.setDetail(metrics);
        SendDataFactory.buildReport(1281, event);
        assertEquals(2, reports.size());
        JSONObject generic = new JSONObject(reports.get(1));
        assertEquals(1281, generic.getInt("type"));
        assertEquals(42.0, generic.getJSONObject("viewPort").getDouble("f"), 0.01);

        // the memory report goes to no listener; its value is under detail.view
        JSONObject memory =
                new JSONObject(ReportSerializer.serialize(SendDataFactory.buildMemoryReport(1234L)));
        assertEquals(2, reports.size());
        assertEquals(1024, memory.getInt("type"));
        assertEquals(1234L, memory.getJSONObject("data").getJSONObject("detail").getLong("view"));
    }

    @Test
    public void forceUpdateButtonOpensTheDownloadUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ForceUpdateHelper helper = ForceUpdateHelper.getInstance();
        helper.setTitle("发现新版本");
        helper.setDownloadUrl("http://127.0.0.1:8080/files/app.apk");
        helper.setChangelog("修复若干问题");
        helper.show(activity);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The click's work is posted, so the looper is idled before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The positive button starts an ACTION_VIEW intent whose data is the configured download
        // URL.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8080/files/app.apk", intent.getDataString());
    }
}
