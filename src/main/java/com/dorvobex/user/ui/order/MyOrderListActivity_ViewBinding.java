/*
 * Wires the order list screen's views into MyOrderListActivity. The constructor finds each
 * required view by id in the given source view and stores it in the matching activity field. The
 * back button and the five rl_title_* tabs also get a click listener that passes the clicked view
 * to the activity's onViewClicked. Those six clickable views are kept here as well, so that unbind
 * can take their listeners off again. unbind may run only once after construction; it clears the
 * activity's fields and this object's view references, so the views no longer hold the activity.
 */
package com.dorvobex.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvobex.user.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value here means the bindings
   * are gone, and a second unbind call throws.
   */
  private MyOrderListActivity target;

  /**
   * Untyped references to the clickable views, kept apart from the activity's typed fields because
   * unbind nulls those fields before it removes the listeners from these views.
   */
  private View backViewRef;
  private View rlTitleIRef;
  private View rlTitleIiRef;
  private View rlTitleIiiRef;
  private View rlTitleIvRef;
  private View rlTitleVRef;

  /**
   * Every lookup is required. If source has no view with an id, or the view has another type,
   * Butter Knife throws with the given description in its message, so the layout must keep all of
   * these ids.
   */
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // Clickable views are first found as plain Views so the same object can be cast into the field
    // and also receive the listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    backViewRef = view;
    // The debouncing listener ignores a click that comes right after another, until the main
    // thread turns clicks back on, so a quick double tap reaches onViewClicked once; the activity
    // tells the callers apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitleI = Utils.findRequiredViewAsType(source, R.id.tv_title_i, "field 'tvTitleI'", TextView.class);
    target.tvSelectI = Utils.findRequiredViewAsType(source, R.id.tv_select_i, "field 'tvSelectI'", TextView.class);
    // Each tab gets its own listener object, but all of them forward to the same
    // onViewClicked(View) with the tapped layout as argument.
    view = Utils.findRequiredView(source, R.id.rl_title_i, "field 'rlTitleI' and method 'onViewClicked'");
    target.rlTitleI = Utils.castView(view, R.id.rl_title_i, "field 'rlTitleI'", RelativeLayout.class);
    rlTitleIRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleIi = Utils.findRequiredViewAsType(source, R.id.tv_title_ii, "field 'tvTitleIi'", TextView.class);
    target.tvSelectIi = Utils.findRequiredViewAsType(source, R.id.tv_select_ii, "field 'tvSelectIi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_ii, "field 'rlTitleIi' and method 'onViewClicked'");
    target.rlTitleIi = Utils.castView(view, R.id.rl_title_ii, "field 'rlTitleIi'", RelativeLayout.class);
    rlTitleIiRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleIii = Utils.findRequiredViewAsType(source, R.id.tv_title_iii, "field 'tvTitleIii'", TextView.class);
    target.tvSelectIii = Utils.findRequiredViewAsType(source, R.id.tv_select_iii, "field 'tvSelectIii'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_iii, "field 'rlTitleIii' and method 'onViewClicked'");
    target.rlTitleIii = Utils.castView(view, R.id.rl_title_iii, "field 'rlTitleIii'", RelativeLayout.class);
    rlTitleIiiRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleIv = Utils.findRequiredViewAsType(source, R.id.tv_title_iv, "field 'tvTitleIv'", TextView.class);
    target.tvSelectIv = Utils.findRequiredViewAsType(source, R.id.tv_select_iv, "field 'tvSelectIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_iv, "field 'rlTitleIv' and method 'onViewClicked'");
    target.rlTitleIv = Utils.castView(view, R.id.rl_title_iv, "field 'rlTitleIv'", RelativeLayout.class);
    rlTitleIvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five tv_select_bg_* views are looked up only; they get no listener, so taps on a tab are
    // handled through its rl_title_* layout.
    target.tvSelectBgI = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_i, "field 'tvSelectBgI'", TextView.class);
    target.tvSelectBgIi = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_ii, "field 'tvSelectBgIi'", TextView.class);
    target.tvSelectBgIii = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_iii, "field 'tvSelectBgIii'", TextView.class);
    target.tvSelectBgIv = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_iv, "field 'tvSelectBgIv'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.activityMyOrderList = Utils.findRequiredViewAsType(source, R.id.activity_my_order_list, "field 'activityMyOrderList'", LinearLayout.class);
    target.tvTitleV = Utils.findRequiredViewAsType(source, R.id.tv_title_v, "field 'tvTitleV'", TextView.class);
    target.tvSelectV = Utils.findRequiredViewAsType(source, R.id.tv_select_v, "field 'tvSelectV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_v, "field 'rlTitleV' and method 'onViewClicked'");
    target.rlTitleV = Utils.castView(view, R.id.rl_title_v, "field 'rlTitleV'", RelativeLayout.class);
    rlTitleVRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectBgV = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_v, "field 'tvSelectBgV'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and then nulling the field lets the rest of the method clear the
    // activity, while a repeated call sees null and throws.
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that runs after unbind
    // must not touch them.
    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvTitleI = null;
    target.tvSelectI = null;
    target.rlTitleI = null;
    target.tvTitleIi = null;
    target.tvSelectIi = null;
    target.rlTitleIi = null;
    target.tvTitleIii = null;
    target.tvSelectIii = null;
    target.rlTitleIii = null;
    target.tvTitleIv = null;
    target.tvSelectIv = null;
    target.rlTitleIv = null;
    target.tvSelectBgI = null;
    target.tvSelectBgIi = null;
    target.tvSelectBgIii = null;
    target.tvSelectBgIv = null;
    target.rcvData = null;
    target.activityMyOrderList = null;
    target.tvTitleV = null;
    target.tvSelectV = null;
    target.rlTitleV = null;
    target.tvSelectBgV = null;
    target.smartRefresh = null;
    target.llNoData = null;

    // Each listener object captures the activity, so removing it breaks the view's link to the
    // activity; the reference is then nulled so this binding holds no views.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    rlTitleIRef.setOnClickListener(null);
    rlTitleIRef = null;
    rlTitleIiRef.setOnClickListener(null);
    rlTitleIiRef = null;
    rlTitleIiiRef.setOnClickListener(null);
    rlTitleIiiRef = null;
    rlTitleIvRef.setOnClickListener(null);
    rlTitleIvRef = null;
    rlTitleVRef.setOnClickListener(null);
    rlTitleVRef = null;
  }
}
