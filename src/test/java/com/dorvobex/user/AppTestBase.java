/*
 * Base class for the app's Robolectric tests. Before each test it resets EventBus, starts a
 * StubServer on a free port and publishes its address in the dorvobex.server property; after the
 * test it clears the property and stops the server. Subclasses log in with loggedIn, drive screens
 * with click and text, and poll with waitUntil, waitForAnswers and waitForToast. They read the
 * server's state back with call.
 */
package com.dorvobex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.http.HttpHelper;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Starts the server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded account's token, valid from the server's start. */
    protected static final String SEED_TOKEN = "seed-token-13800138000";
    /**
     * Replaced in every startServer, so each test talks to a newly started server.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Screens of earlier tests are never destroyed: a new default bus keeps their subscriptions out.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static field makes the next EventBus.getDefault() build a new instance.
        bus.set(null, null);
        // Port 0 lets the system pick a free port, which is why the address is read back from the
        // server rather than fixed.
        server = StubServer.start(0);
        System.setProperty("dorvobex.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so no later test sees the address of a stopped server.
        System.clearProperty("dorvobex.server");
        server.stop();
    }

    /** Logs the seeded account in as LoginOneActivity leaves the session. */
    protected void loggedIn() {
        UserSession.setLoginStatus("1");
        UserSession.setToken(SEED_TOKEN);
        UserSession.setPhone("13800138000");
        HttpHelper.init();
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    protected void waitUntil(BooleanSupplier condition) {
        // The condition is checked only after the main looper has been idled, so work that was
        // posted there counts. Past the 8-second deadline the test fails. The 20 ms sleeps give
        // other threads time to deliver.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs the main looper until every request that the app sent is answered and handled (for answers that change nothing shown). */
    protected void waitForAnswers() {
        okhttp3.Dispatcher requests;
        try {
            // OkGo keeps its OkHttpClient in a private field; that client's dispatcher counts the
            // calls still queued or running.
            java.lang.reflect.Field client = OkGo.class.getDeclaredField("client");
            client.setAccessible(true);
            requests = ((OkHttpClient) client.get(OkGo.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // an answer is posted to the main looper before its call counts as finished
        waitUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected void waitForToast(String text) {
        // The latest toast may be null at first; calling equals on the expected text turns that
        // into a plain false.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Idling afterwards runs whatever the click posted to the main looper before the caller
        // looks at the screen.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the server directly, as the seeded user, for what it now holds. */
    protected String call(String method, String path, String json) {
        try {
            // A null json sends no body, as a GET needs. Any failure, including a timeout after 5
            // s of reading, is rethrown unchecked.
            RequestBody body = json == null ? null
                    : RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            Request request = new Request.Builder().url(server.baseUrl() + path)
                    .header("Authorization", SEED_TOKEN).method(method, body).build();
            return new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()
                    .newCall(request).execute().body().string();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
