// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a WebView put into the given parent, with back-key and lifecycle handling.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /** with */
    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    /** handleKeyEvent: the back key goes back in the page history while there is one. */
    public boolean a(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** getWebLifeCycle */
    public WebLifeCycle b() {
        return new WebLifeCycle();
    }

    public static class Builder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** setAgentWebParent */
        public Builder a(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** useDefaultIndicator, createAgentWeb and ready: steps with nothing to set up here. */
        public Builder a() {
            return this;
        }

        /** go: puts a WebView into the parent and loads the url in it. */
        public AgentWeb a(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            parent.addView(webView, layoutParams);
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }

    /** WebLifeCycle */
    public class WebLifeCycle {

        /** onResume */
        public void a() {
            webView.onResume();
            webView.resumeTimers();
        }

        /** onPause */
        public void b() {
            webView.onPause();
            webView.pauseTimers();
        }

        /** onDestroy */
        public void c() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
