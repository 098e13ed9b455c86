/*
 * Sends the broadcast action the app listens for, then checks that the receiver saved the app id
 * under appId in the private wxapi preferences.
 */
package com.dorvobex.user.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorvobex.user.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppRegisterTest extends AppTestBase {

    @Test
    public void theWeChatBroadcastRegistersTheAppId() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Broadcasts are delivered on the main looper, so it must idle before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("YOUR_APP_ID", app.getSharedPreferences("wxapi", Context.MODE_PRIVATE).getString("appId", ""));
    }
}
