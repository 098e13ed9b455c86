/*
 * Shows a web page whose address and header title come from the launching intent's "url" and
 * "title" extras. initData reads them and builds one AgentWeb inside mLinearLayout. The activity
 * then forwards key events and its pause, resume and destroy calls to that AgentWeb. The
 * chromeClient field turns JavaScript alerts into native dialogs.
 */
package com.dorvobex.user.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.dorvobex.user.R;
import com.dorvobex.user.ui.base.BaseOtherActivity;
import android.support.v7.app.AlertDialog;

public class WebViewActivity extends BaseOtherActivity {

    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    AgentWeb agentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    private String url;

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        titleTxt.setText(getIntent().getStringExtra("title"));
        loadUrl(url);
    }


    /**
     * Builds AgentWeb only once, filling the container and using the default progress indicator;
     * later calls are ignored, so the first url stays loaded.
     */
    private void loadUrl(String url) {
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("WebViewActivity", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; only keys it does not handle reach the default activity
        // handling.
        if (agentWeb != null) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause, and resumed before its
        // onResume below.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
