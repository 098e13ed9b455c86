/*
 * Binds SelectMapAddressActivity's views for ButterKnife: it looks up each bound field in the
 * given root view and wires the back, city and right-button views to onViewClicked. unbind
 * reverses both steps, first clearing the activity's fields and then detaching the three click
 * listeners. It can run only once per binding, because a second call throws. Every view lookup is
 * required, so a layout missing one of these ids fails when the binding is built.
 */
package com.dorvobex.user.ui.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorvobex.user.R;

public class SelectMapAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SelectMapAddressActivity target;

  private View viewBackView;

  private View viewTvRight;

  private View viewTvCity;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing from
   * source, and castView also fails when the view has the wrong type.
   */
  public SelectMapAddressActivity_ViewBinding(final SelectMapAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    // Keeps the clickable view so unbind can detach its listener after the activity's field has
    // been cleared.
    viewBackView = view;
    // The debouncing listener suppresses repeated clicks that arrive before the first one has been
    // handled, then calls the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The city label is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTxt = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'etTxt'", EditText.class);
    // The map view is bound here before initView calls onCreate on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    target.activitySelectMapAddress = Utils.findRequiredViewAsType(source, R.id.activity_select_map_address, "field 'activitySelectMapAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectMapAddressActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvCity = null;
    target.etTxt = null;
    target.mMapView = null;
    target.rcvAddress = null;
    target.activitySelectMapAddress = null;

    // Listeners are removed from the kept views, since the activity's fields pointing to the same
    // views are already null.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
  }
}
