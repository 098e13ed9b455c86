/*
 * Binds LoginCodeActivity's fields to views in the given root and routes taps on the timer and
 * get-code labels to onViewClicked, which tells them apart by id. The click listeners are
 * debounced, so a rapid second tap is dropped. The two clickable views are also kept here so that
 * unbind can detach their listeners. unbind nulls the target first and throws if it is called
 * again.
 */
package com.dorvobex.user.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;
import com.dorvobex.user.view.CodeEditText;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  /**
   * Kept apart from target.tvTime because unbind nulls the activity's field before removing the
   * listener.
   */
  private View tvTimeView;

  private View tvGetCodeView;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etCode'", CodeEditText.class);
    View view;
    // One lookup serves both the field and the click listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // Calls the target captured from the constructor parameter, not this.target, so it keeps
    // forwarding until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityLoginCode = Utils.findRequiredViewAsType(source, R.id.activity_login_code, "field 'activityLoginCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvTime = null;
    target.tvGetCode = null;
    target.activityLoginCode = null;

    // Removing the listeners stops taps from reaching an activity whose fields are already null.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
