/*
 * Binds eleven LoginOneActivity fields to views in the given root. It attaches debounced click
 * listeners to the area-code row, the eye icon, the main button and the mode switch link, all
 * forwarding to onViewClicked, which tells them apart by view id. A lookup fails when an id is
 * missing or the view has another type. unbind clears the target reference first, nulls every
 * field, then detaches and drops the four listener views; a second call throws.
 */
package com.dorvobex.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class LoginOneActivity_ViewBinding implements Unbinder {
  private LoginOneActivity target;

  /**
   * These four view fields exist so unbind can remove the listeners after the activity's matching
   * fields are nulled.
   */
  private View llAreaCodeView;

  private View ivSeeIView;

  private View tvGetCodeView;

  private View tvSwitchLoginView;

  public LoginOneActivity_ViewBinding(LoginOneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    View view;
    // Clickable views use findRequiredView and then castView, so the same object is stored on the
    // target and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
    target.llAreaCode = Utils.castView(view, R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
    llAreaCodeView = view;
    // Captures the constructor's target parameter, so it keeps forwarding after this.target is
    // cleared, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without clicks need only a single typed lookup.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_i, "field 'ivSeeI' and method 'onViewClicked'");
    target.ivSeeI = Utils.castView(view, R.id.iv_see_i, "field 'ivSeeI'", ImageView.class);
    ivSeeIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.tvHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_horizontal, "field 'tvHorizontal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Taps here reach the branch that checks the input and then starts code entry or password
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onViewClicked'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    tvSwitchLoginView = view;
    // Bound even though the activity hides this link in initData; it receives taps only if made
    // visible.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityLoginOne = Utils.findRequiredViewAsType(source, R.id.activity_login_one, "field 'activityLoginOne'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginOneActivity target = this.target;
    // Throwing here makes a double unbind fail at once instead of at the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAreaCode = null;
    target.llAreaCode = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ivSeeI = null;
    target.llPassword = null;
    target.tvHorizontal = null;
    target.tvGetCode = null;
    target.tvSwitchLogin = null;
    target.activityLoginOne = null;

    // Listeners are removed last, using the views held here because the activity's fields are
    // already null.
    llAreaCodeView.setOnClickListener(null);
    llAreaCodeView = null;
    ivSeeIView.setOnClickListener(null);
    ivSeeIView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSwitchLoginView.setOnClickListener(null);
    tvSwitchLoginView = null;
  }
}
