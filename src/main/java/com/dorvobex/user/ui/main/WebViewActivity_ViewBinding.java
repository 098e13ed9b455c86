/*
 * Binds WebViewActivity's titleTxt and mLinearLayout from the inflated view and clears them on
 * unbind. findRequiredViewAsType fails when a view is missing or has another type. A second unbind
 * throws because the target is already cleared.
 */
package com.dorvobex.user.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.mLinearLayout = null;
  }
}
