/*
 * Binds the city picker's seven view fields from the given root and routes clicks on tv_cancel and
 * dialog to the activity's onViewClicked through debounced listeners. unbind, allowed once, nulls
 * those fields and detaches both listeners.
 */
package com.dorvobex.user.ui.address;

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

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View viewTvCancel;

  private View viewDialog;

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with the quoted field description, so the
    // layout ids must match these.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog, "field 'dialog' and method 'onViewClicked'");
    target.dialog = Utils.castView(view, R.id.dialog, "field 'dialog'", TextView.class);
    viewDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views need no click handler, so each is looked up and cast in one call.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    target.activitySelectCity = Utils.findRequiredViewAsType(source, R.id.activity_select_city, "field 'activitySelectCity'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'sortListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.dialog = null;
    target.tvCity = null;
    target.sideBar = null;
    target.etInput = null;
    target.activitySelectCity = null;
    target.sortListView = null;

    // Clearing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewDialog.setOnClickListener(null);
    viewDialog = null;
  }
}
