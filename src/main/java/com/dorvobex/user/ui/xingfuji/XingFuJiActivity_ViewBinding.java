/*
 * Wires XingFuJiActivity to its layout. The constructor looks up each view field by resource id
 * under source and stores it on the activity. Nine of those views also get a click listener, and
 * every listener forwards to the activity's single onViewClicked. unbind must run at most once; it
 * nulls every bound field, then removes the nine listeners using the views saved in this object.
 */
package com.dorvobex.user.ui.xingfuji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class XingFuJiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it to detect a repeated call.
   */
  private XingFuJiActivity target;

  /**
   * These nine fields hold the views that received listeners, so unbind can detach them even after
   * the activity's own fields are nulled.
   */
  private View backViewClick;
  private View tvJjdClick;
  private View llJjrClick;
  private View llSjrClick;
  private View tvZijiClick;
  private View tvShangmenClick;
  private View tvSelectTimeClick;
  private View tvInfomationClick;
  private View tvXiadanClick;

  public XingFuJiActivity_ViewBinding(final XingFuJiActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it keeps the untyped view that both gets cast into the
    // activity field and receives the listener.
    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The view is fetched untyped, then cast, because the same instance is also stored and given a
    // listener; a missing view or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    backViewClick = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so onViewClicked must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jjd, "field 'tvJjd' and method 'onViewClicked'");
    target.tvJjd = Utils.castView(view, R.id.tv_jjd, "field 'tvJjd'", TextView.class);
    tvJjdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvJjr is bound for display only; the clickable sender area is llJjr, bound next.
    target.tvJjr = Utils.findRequiredViewAsType(source, R.id.tv_jjr, "field 'tvJjr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jjr, "field 'llJjr' and method 'onViewClicked'");
    target.llJjr = Utils.castView(view, R.id.ll_jjr, "field 'llJjr'", LinearLayout.class);
    llJjrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the sender pair, tvSjr only shows text, while llSjr takes the clicks.
    target.tvSjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'tvSjr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sjr, "field 'llSjr' and method 'onViewClicked'");
    target.llSjr = Utils.castView(view, R.id.ll_sjr, "field 'llSjr'", LinearLayout.class);
    llSjrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ziji, "field 'tvZiji' and method 'onViewClicked'");
    target.tvZiji = Utils.castView(view, R.id.tv_ziji, "field 'tvZiji'", TextView.class);
    tvZijiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangmen, "field 'tvShangmen' and method 'onViewClicked'");
    target.tvShangmen = Utils.castView(view, R.id.tv_shangmen, "field 'tvShangmen'", TextView.class);
    tvShangmenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infomation, "field 'tvInfomation' and method 'onViewClicked'");
    target.tvInfomation = Utils.castView(view, R.id.tv_infomation, "field 'tvInfomation'", TextView.class);
    tvInfomationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvI and tvPrice get no listener and are only read or written by the activity.
    target.tvI = Utils.findRequiredViewAsType(source, R.id.tv_i, "field 'tvI'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiadan, "field 'tvXiadan' and method 'onViewClicked'");
    target.tvXiadan = Utils.castView(view, R.id.tv_xiadan, "field 'tvXiadan'", TextView.class);
    tvXiadanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every field from here to the end is display-only and has no matching click field to clear.
    target.activityXingFuJi = Utils.findRequiredViewAsType(source, R.id.activity_xing_fu_ji, "field 'activityXingFuJi'", LinearLayout.class);
    target.tvBqI = Utils.findRequiredViewAsType(source, R.id.tv_bq_i, "field 'tvBqI'", TextView.class);
    target.tvJjrAddress = Utils.findRequiredViewAsType(source, R.id.tv_jjr_address, "field 'tvJjrAddress'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvJjrUserName = Utils.findRequiredViewAsType(source, R.id.tv_jjr_user_name, "field 'tvJjrUserName'", TextView.class);
    target.tvJjrUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_jjr_user_phone, "field 'tvJjrUserPhone'", TextView.class);
    target.ivJjrEditxt = Utils.findRequiredViewAsType(source, R.id.iv_jjr_editxt, "field 'ivJjrEditxt'", ImageView.class);
    target.llJjrItem = Utils.findRequiredViewAsType(source, R.id.ll_jjr_item, "field 'llJjrItem'", LinearLayout.class);
    target.tvBqIi = Utils.findRequiredViewAsType(source, R.id.tv_bq_ii, "field 'tvBqIi'", TextView.class);
    target.tvSjrAddress = Utils.findRequiredViewAsType(source, R.id.tv_sjr_address, "field 'tvSjrAddress'", TextView.class);
    target.llIi = Utils.findRequiredViewAsType(source, R.id.ll_ii, "field 'llIi'", LinearLayout.class);
    target.tvSjrUserName = Utils.findRequiredViewAsType(source, R.id.tv_sjr_user_name, "field 'tvSjrUserName'", TextView.class);
    target.tvSjrUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_sjr_user_phone, "field 'tvSjrUserPhone'", TextView.class);
    target.ivSjrEditxt = Utils.findRequiredViewAsType(source, R.id.iv_sjr_editxt, "field 'ivSjrEditxt'", ImageView.class);
    target.llSjrItem = Utils.findRequiredViewAsType(source, R.id.ll_sjr_item, "field 'llSjrItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XingFuJiActivity target = this.target;
    // unbind may run only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no references to these views after unbinding.
    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvJjd = null;
    target.tvJjr = null;
    target.llJjr = null;
    target.tvSjr = null;
    target.llSjr = null;
    target.tvZiji = null;
    target.tvShangmen = null;
    target.tvSelectTime = null;
    target.tvInfomation = null;
    target.tvI = null;
    target.tvPrice = null;
    target.tvXiadan = null;
    target.activityXingFuJi = null;
    target.tvBqI = null;
    target.tvJjrAddress = null;
    target.ll = null;
    target.tvJjrUserName = null;
    target.tvJjrUserPhone = null;
    target.ivJjrEditxt = null;
    target.llJjrItem = null;
    target.tvBqIi = null;
    target.tvSjrAddress = null;
    target.llIi = null;
    target.tvSjrUserName = null;
    target.tvSjrUserPhone = null;
    target.ivSjrEditxt = null;
    target.llSjrItem = null;

    // Listeners are removed because each anonymous listener captures target, and leaving them
    // attached would keep the activity reachable from its views.
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    tvJjdClick.setOnClickListener(null);
    tvJjdClick = null;
    llJjrClick.setOnClickListener(null);
    llJjrClick = null;
    llSjrClick.setOnClickListener(null);
    llSjrClick = null;
    tvZijiClick.setOnClickListener(null);
    tvZijiClick = null;
    tvShangmenClick.setOnClickListener(null);
    tvShangmenClick = null;
    tvSelectTimeClick.setOnClickListener(null);
    tvSelectTimeClick = null;
    tvInfomationClick.setOnClickListener(null);
    tvInfomationClick = null;
    tvXiadanClick.setOnClickListener(null);
    tvXiadanClick = null;
  }
}
