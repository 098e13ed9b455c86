/*
 * Binds UpdateOrderActivity's views from a layout root and wires the back and confirm views to its
 * onViewClicked; unbind undoes this. Each required view is looked up by id and cast to its field's
 * type. The two clickable views are also kept here, so their listeners can be removed on unbind. A
 * binding can be cleared only once.
 */
package com.dorvobex.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class UpdateOrderActivity_ViewBinding implements Unbinder {
  private UpdateOrderActivity target;

  private View viewBack;

  private View viewConfirm;

  public UpdateOrderActivity_ViewBinding(final UpdateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The lookup fails with an error naming the field and the method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBack = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comfire, "field 'tvComfire' and method 'onViewClicked'");
    target.tvComfire = Utils.castView(view, R.id.tv_comfire, "field 'tvComfire'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityUpdateOrder = Utils.findRequiredViewAsType(source, R.id.activity_update_order, "field 'activityUpdateOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.rcvData = null;
    target.tvComfire = null;
    target.activityUpdateOrder = null;

    // The listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
