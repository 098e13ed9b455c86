/*
 * Connects MailingListActivity to its layout. The constructor looks up every @BindView field by id
 * in the given root view. It also attaches click listeners that forward the five tab headers and
 * the back view to onViewClicked. The clickable views are kept in private fields as well, so
 * unbind can detach their listeners after clearing the activity's fields. The constructor must run
 * before the activity touches any bound field, and unbind may run only once.
 */
package com.dorvobex.user.ui.xingfuji;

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

public class MailingListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MailingListActivity target;

  /**
   * The six Ref fields hold the clickable views apart from the activity's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View backViewRef;

  private View rlTitleIRef;

  private View rlTitleIiRef;

  private View rlTitleIiiRef;

  private View rlTitleIvRef;

  private View rlTitleVRef;

  /**
   * source is the root that is searched. Each required lookup throws an exception naming the
   * field, using the description string, when the id is missing. castView does the same when the
   * view is not the expected type.
   */
  public MailingListActivity_ViewBinding(final MailingListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // Clickable views are first found as plain View, so one reference can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    backViewRef = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // click has been handled, so a quick double tap calls onViewClicked once. clickedView is
    // passed through so the switch in onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitleI = Utils.findRequiredViewAsType(source, R.id.tv_title_i, "field 'tvTitleI'", TextView.class);
    target.tvSelectI = Utils.findRequiredViewAsType(source, R.id.tv_select_i, "field 'tvSelectI'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_i, "field 'rlTitleI' and method 'onViewClicked'");
    target.rlTitleI = Utils.castView(view, R.id.rl_title_i, "field 'rlTitleI'", RelativeLayout.class);
    rlTitleIRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleIi = Utils.findRequiredViewAsType(source, R.id.tv_title_ii, "field 'tvTitleIi'", TextView.class);
    target.tvSelectIi = Utils.findRequiredViewAsType(source, R.id.tv_select_ii, "field 'tvSelectIi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_ii, "field 'rlTitleIi' and method 'onViewClicked'");
    target.rlTitleIi = Utils.castView(view, R.id.rl_title_ii, "field 'rlTitleIi'", RelativeLayout.class);
    rlTitleIiRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleIii = Utils.findRequiredViewAsType(source, R.id.tv_title_iii, "field 'tvTitleIii'", TextView.class);
    target.tvSelectIii = Utils.findRequiredViewAsType(source, R.id.tv_select_iii, "field 'tvSelectIii'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_iii, "field 'rlTitleIii' and method 'onViewClicked'");
    target.rlTitleIii = Utils.castView(view, R.id.rl_title_iii, "field 'rlTitleIii'", RelativeLayout.class);
    rlTitleIiiRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectBgI = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_i, "field 'tvSelectBgI'", TextView.class);
    target.tvSelectBgIi = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_ii, "field 'tvSelectBgIi'", TextView.class);
    target.tvSelectBgIii = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_iii, "field 'tvSelectBgIii'", TextView.class);
    // initView configures rcvData, smartRefresh and llNoData directly, so a missing or mistyped id
    // for any of them fails here at binding time rather than later as a null.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.activityMailingList = Utils.findRequiredViewAsType(source, R.id.activity_mailing_list, "field 'activityMailingList'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvTitleIv = Utils.findRequiredViewAsType(source, R.id.tv_title_iv, "field 'tvTitleIv'", TextView.class);
    target.tvSelectIv = Utils.findRequiredViewAsType(source, R.id.tv_select_iv, "field 'tvSelectIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_iv, "field 'rlTitleIv' and method 'onViewClicked'");
    target.rlTitleIv = Utils.castView(view, R.id.rl_title_iv, "field 'rlTitleIv'", RelativeLayout.class);
    rlTitleIvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleV = Utils.findRequiredViewAsType(source, R.id.tv_title_v, "field 'tvTitleV'", TextView.class);
    target.tvSelectV = Utils.findRequiredViewAsType(source, R.id.tv_select_v, "field 'tvSelectV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_v, "field 'rlTitleV' and method 'onViewClicked'");
    target.rlTitleV = Utils.castView(view, R.id.rl_title_v, "field 'rlTitleV'", RelativeLayout.class);
    rlTitleVRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectBgIv = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_iv, "field 'tvSelectBgIv'", TextView.class);
    target.tvSelectBgV = Utils.findRequiredViewAsType(source, R.id.tv_select_bg_v, "field 'tvSelectBgV'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  /**
   * Clears the activity's view references and detaches the six click listeners. A second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    MailingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing steps makes the check above fail on any later call, even
    // if a step below throws.
    this.target = null;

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
    target.tvSelectBgI = null;
    target.tvSelectBgIi = null;
    target.tvSelectBgIii = null;
    target.rcvData = null;
    target.activityMailingList = null;
    target.smartRefresh = null;
    target.tvTitleIv = null;
    target.tvSelectIv = null;
    target.rlTitleIv = null;
    target.tvTitleV = null;
    target.tvSelectV = null;
    target.rlTitleV = null;
    target.tvSelectBgIv = null;
    target.tvSelectBgV = null;
    target.tvNoData = null;
    target.llNoData = null;

    // Listeners are removed through the saved references, because target's own fields for these
    // views were just set to null.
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
