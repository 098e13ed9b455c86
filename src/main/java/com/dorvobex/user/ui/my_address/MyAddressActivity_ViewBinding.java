/*
 * Connects MyAddressActivity's view fields to views found in a root view and routes clicks on
 * back_view, tv_right, ll_top and ll_add_address to onViewClicked. The constructor fills the
 * fields and keeps each clickable view so that unbind can detach its listener. unbind clears every
 * field and listener and can run only once, because a second call throws.
 */
package com.dorvobex.user.ui.my_address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is already released.
   */
  private MyAddressActivity target;

  private View backViewClickView;

  private View tvRightClickView;

  private View llTopClickView;

  /**
   * ll_add_address has no field in the activity, so this reference is the only way unbind can
   * reach its listener.
   */
  private View llAddAddressClickView;

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, since those need both the raw view for the listener and the
    // cast field.
    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    backViewClickView = view;
    // DebouncingOnClickListener ignores further clicks from debounced views until the current
    // click's handling has gone back to the main loop, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    target.activityMyAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_address, "field 'activityMyAddress'", LinearLayout.class);
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "method 'onViewClicked'");
    llAddAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the clears below run.
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.rcvAddress = null;
    target.activityMyAddress = null;

    // Listeners capture target, so each is removed before the view reference is dropped.
    backViewClickView.setOnClickListener(null);
    backViewClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    llTopClickView.setOnClickListener(null);
    llTopClickView = null;
    llAddAddressClickView.setOnClickListener(null);
    llAddAddressClickView = null;
  }
}
