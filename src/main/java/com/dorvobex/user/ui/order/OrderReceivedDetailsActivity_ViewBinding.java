/*
 * A ButterKnife binding for OrderReceivedDetailsActivity. The constructor looks up each bound id
 * in the source view, casts it to the field's type and stores it on the activity. For the back and
 * phone views it also keeps its own reference and attaches a debounced click listener that calls
 * onViewClicked. Every lookup is required, so a missing id or a wrong view type throws while
 * binding. unbind reverses all of this and throws if it runs a second time.
 */
package com.dorvobex.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorvobex.user.R;
import com.dorvobex.user.view.MapRelativelayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderReceivedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private OrderReceivedDetailsActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after that field is
   * cleared.
   */
  private View viewBack;

  private View viewPhone;

  public OrderReceivedDetailsActivity_ViewBinding(final OrderReceivedDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The description string goes into the error message if the id is missing. Since this view is
    // both a field and a click target, it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rcvProgress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcvProgress'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_head_picture, "field 'ivHeadPicture'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mapRl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'mapRl'", MapRelativelayout.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", ScrollView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.activity_order_received_details, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderReceivedDetailsActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.rcvData = null;
    target.tvWeight = null;
    target.tvNumber = null;
    target.rcvProgress = null;
    target.mapView = null;
    target.ivHeadPicture = null;
    target.tvName = null;
    target.ivPhone = null;
    target.mapRl = null;
    target.sw = null;
    target.llRoot = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
