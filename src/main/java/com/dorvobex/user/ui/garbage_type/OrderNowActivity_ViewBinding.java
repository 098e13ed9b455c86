/*
 * Wires the order screen's views to OrderNowActivity fields and routes its clickable views to the
 * activity's onViewClicked. The constructor finds each view by id in the given root and casts it
 * to the field's type. For clickable views it installs a listener that calls target.onViewClicked
 * and keeps the view so unbind can detach the listener later. unbind must follow the constructor
 * and run only once. It clears every field and listener the constructor set.
 */
package com.dorvobex.user.ui.garbage_type;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class OrderNowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private OrderNowActivity target;

  /**
   * Each view given a click listener is held only so unbind can remove it; display-only views are
   * not kept.
   */
  private View viewBackView;

  private View viewLlAddress;

  private View viewTvAddAddress;

  private View viewTvTohome;

  private View viewTvTohomeTime;

  private View viewTvWeightI;

  private View viewIvAddAddress;

  private View viewTvWeightIi;

  private View viewTvWeightIii;

  private View viewTvNumber;

  private View viewLlAddPicture;

  private View viewIvCard;

  private View viewTvOrderNow;

  private View viewRlCard;

  /**
   * Lookups run in a fixed order, and the first id missing from source throws, leaving later
   * fields unset. castView also throws when a view's class does not match the field's declared
   * type.
   */
  public OrderNowActivity_ViewBinding(final OrderNowActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The description string names the field and the handler, and it appears only in the error
    // raised when back_view is absent.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBackView = view;
    // The debouncing listener drops a click that arrives before the main thread runs the re-enable
    // it posted. That flag is shared by every such listener, so a fast second tap on any bound
    // view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right, like every field bound through findRequiredViewAsType, is for display only and
    // gets no listener.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_address, "field 'ivAddAddress' and method 'onViewClicked'");
    target.ivAddAddress = Utils.castView(view, R.id.iv_add_address, "field 'ivAddAddress'", ImageView.class);
    viewIvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tohome, "field 'tvTohome' and method 'onViewClicked'");
    target.tvTohome = Utils.castView(view, R.id.tv_tohome, "field 'tvTohome'", TextView.class);
    viewTvTohome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tohome_time, "field 'tvTohomeTime' and method 'onViewClicked'");
    target.tvTohomeTime = Utils.castView(view, R.id.tv_tohome_time, "field 'tvTohomeTime'", TextView.class);
    viewTvTohomeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three RecyclerViews are bound for display only; clicks on their items do not pass
    // through onViewClicked.
    target.rcvItem = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'rcvItem'", RecyclerView.class);
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_weight_i, "field 'tvWeightI' and method 'onViewClicked'");
    target.tvWeightI = Utils.castView(view, R.id.tv_weight_i, "field 'tvWeightI'", TextView.class);
    viewTvWeightI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_ii, "field 'tvWeightIi' and method 'onViewClicked'");
    target.tvWeightIi = Utils.castView(view, R.id.tv_weight_ii, "field 'tvWeightIi'", TextView.class);
    viewTvWeightIi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_iii, "field 'tvWeightIii' and method 'onViewClicked'");
    target.tvWeightIii = Utils.castView(view, R.id.tv_weight_iii, "field 'tvWeightIii'", TextView.class);
    viewTvWeightIii = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_picture, "field 'llAddPicture' and method 'onViewClicked'");
    target.llAddPicture = Utils.castView(view, R.id.ll_add_picture, "field 'llAddPicture'", LinearLayout.class);
    viewLlAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    viewIvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    viewTvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id tv_order_now is bound to a field named tvOrderNowBtn, so the handler switches on
    // R.id.tv_order_now while the activity refers to tvOrderNowBtn.
    view = Utils.findRequiredView(source, R.id.tv_order_now, "field 'tvOrderNowBtn' and method 'onViewClicked'");
    target.tvOrderNowBtn = Utils.castView(view, R.id.tv_order_now, "field 'tvOrderNowBtn'", TextView.class);
    viewTvOrderNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.activityOrderNow = Utils.findRequiredViewAsType(source, R.id.activity_order_now, "field 'activityOrderNow'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvTopBq = Utils.findRequiredViewAsType(source, R.id.tv_top_bq, "field 'tvTopBq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    viewRlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_right is bound here without a listener; in GarbageTypeActivity_ViewBinding the same id is
    // routed to the handler.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderNowActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are detached; together the two steps undo every
    // assignment the constructor made.
    target.titleTxt = null;
    target.backView = null;
    target.rightBtn = null;
    target.ivAddAddress = null;
    target.tvAddAddress = null;
    target.tvTohome = null;
    target.tvTohomeTime = null;
    target.rcvItem = null;
    target.rcvType = null;
    target.tvWeightI = null;
    target.tvWeightIi = null;
    target.tvWeightIii = null;
    target.llPhoto = null;
    target.rcvImage = null;
    target.llAddPicture = null;
    target.ivCard = null;
    target.tvNumber = null;
    target.tvOrderNowBtn = null;
    target.tvTishi = null;
    target.activityOrderNow = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.tvTopBq = null;
    target.llAddress = null;
    target.rlCard = null;
    target.ivRight = null;
    target.llTop = null;

    // Each listener is detached and its view reference dropped, so these views stop holding the
    // activity through the target captured by the anonymous listener.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewIvAddAddress.setOnClickListener(null);
    viewIvAddAddress = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
    viewTvTohome.setOnClickListener(null);
    viewTvTohome = null;
    viewTvTohomeTime.setOnClickListener(null);
    viewTvTohomeTime = null;
    viewTvWeightI.setOnClickListener(null);
    viewTvWeightI = null;
    viewTvWeightIi.setOnClickListener(null);
    viewTvWeightIi = null;
    viewTvWeightIii.setOnClickListener(null);
    viewTvWeightIii = null;
    viewLlAddPicture.setOnClickListener(null);
    viewLlAddPicture = null;
    viewIvCard.setOnClickListener(null);
    viewIvCard = null;
    viewTvNumber.setOnClickListener(null);
    viewTvNumber = null;
    viewTvOrderNow.setOnClickListener(null);
    viewTvOrderNow = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewRlCard.setOnClickListener(null);
    viewRlCard = null;
  }
}
