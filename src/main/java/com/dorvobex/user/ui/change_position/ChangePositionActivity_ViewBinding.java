/*
 * Binds ChangePositionActivity's fields to the views in source. Each id is looked up as a required
 * view and cast to its field's type; if either step fails, an error is raised that includes the
 * given description. The cancel and city-name views also get click listeners that forward to
 * onViewClicked. unbind clears every field and both listeners, and may run only once.
 */
package com.dorvobex.user.ui.change_position;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;
import com.dorvobex.user.view.ClearEditText;
import com.dorvobex.user.view.SideBar;

public class ChangePositionActivity_ViewBinding implements Unbinder {
  private ChangePositionActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View cancelView;

  private View cityNameView;

  public ChangePositionActivity_ViewBinding(final ChangePositionActivity target, View source) {
    this.target = target;

    View view;
    // If tv_cancel is missing, the error includes this description.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityChangePosition = Utils.findRequiredViewAsType(source, R.id.activity_change_position, "field 'activityChangePosition'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangePositionActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvAddressName = null;
    target.tvCityName = null;
    target.activityChangePosition = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.etInput = null;

    // Clearing the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cityNameView.setOnClickListener(null);
    cityNameView = null;
  }
}
