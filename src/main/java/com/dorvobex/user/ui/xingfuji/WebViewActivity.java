/*
 * Single WebView screen: initView configures the WebView, and initData reads the title and url
 * extras from the launching Intent and loads the page. Back presses walk the page history before
 * closing the activity.
 */
package com.dorvobex.user.ui.xingfuji;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvobex.user.R;
import com.dorvobex.user.ui.base.BaseOtherActivity;

/**
 * Shows the page named by the "url" extra, under the "title" extra. Without a url the page stays
 * empty.
 */
public class WebViewActivity extends BaseOtherActivity {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.activity_web_view)
    LinearLayout activityWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xingfuji_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Scripts on loaded pages run only because of this setting.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData() {
        // A missing title extra gives null, which the TextView shows as empty text.
        titleTxt.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // isEmpty covers both a missing extra (null) and an empty string, so neither reaches
        // loadUrl.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history; only with no earlier page does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
