/*
 * Binds WebViewActivity's seven view fields to the views with matching resource ids under source,
 * and clears them again on unbind. None of these views gets a listener, so unbinding only nulls
 * fields.
 */
package com.dorvobex.user.ui.xingfuji;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view has another type;
   * the quoted field name goes into that error.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'activityWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.webView = null;
    target.activityWebView = null;
  }
}
