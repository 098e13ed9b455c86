/*
 * Starts WebViewActivity with url and title extras. It checks that the title bar shows the title
 * and that the WebView, the first child of mLinearLayout, was asked to load exactly that url.
 */
package com.dorvobex.user.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebViewActivityTest extends AppTestBase {

    @Test
    public void showsThePageOfItsUrlUnderItsTitle() {
        String url = server.baseUrl() + "/static/banner1.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "活动详情");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("活动详情", text(web, R.id.title_txt));
        LinearLayout parent = web.findViewById(R.id.mLinearLayout);
        // getLastLoadedUrl records the request only; under Robolectric no page is fetched.
        assertEquals(url, shadowOf((WebView) parent.getChildAt(0)).getLastLoadedUrl());
    }
}
