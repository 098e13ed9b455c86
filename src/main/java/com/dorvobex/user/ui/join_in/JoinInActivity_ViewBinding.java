/*
 * Wires JoinInActivity's annotated fields and its click handler to the inflated layout, and later
 * undoes that wiring. The constructor looks up each view by id and fails at once if a required
 * view is missing or has the wrong type. For the three clickable views it keeps a reference so
 * unbind can remove their listeners later. Every click is routed into the single onViewClicked
 * method, which branches on the view id.
 */
package com.dorvobex.user.ui.join_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class JoinInActivity_ViewBinding implements Unbinder {
  private JoinInActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's own field is cleared
   * separately.
   */
  private View viewBack;

  private View viewMessage;

  private View viewCall;

  public JoinInActivity_ViewBinding(JoinInActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityJoinIn = Utils.findRequiredViewAsType(source, R.id.activity_join_in, "field 'activityJoinIn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinInActivity target = this.target;
    // A second unbind is an error rather than a no-op, and this.target is nulled first so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.rightBtn = null;
    target.tvMessage = null;
    target.tvCall = null;
    target.activityJoinIn = null;

    // Listeners are removed through the saved views because the activity's fields were just nulled
    // and can no longer reach them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
