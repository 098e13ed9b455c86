/*
 * Connects GarbageTypeActivity's fields to views in its layout and sends clicks on four views to
 * target.onViewClicked. The constructor looks up each id in the given root and throws when one is
 * missing or has the wrong type. Clickable views are kept so unbind can detach their listeners.
 * unbind clears those fields and listeners and may run only once.
 */
package com.dorvobex.user.ui.garbage_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorvobex.user.R;

public class GarbageTypeActivity_ViewBinding implements Unbinder {
  private GarbageTypeActivity target;

  private View viewIvDw;

  private View viewIvRight;

  private View viewBackView;

  private View viewTvTodo;

  /**
   * A missing id throws at the point it is looked up, and every later field stays unset.
   */
  public GarbageTypeActivity_ViewBinding(final GarbageTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_todo, "field 'tvTodo' and method 'onViewClicked'");
    target.tvTodo = Utils.castView(view, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    viewTvTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityGarbageClassification = Utils.findRequiredViewAsType(source, R.id.activity_garbage_classification, "field 'activityGarbageClassification'", LinearLayout.class);
    // iv_dw gets a listener but no field, so the activity reacts to it only by its id in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onViewClicked'");
    viewIvDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GarbageTypeActivity target = this.target;
    // target also serves as the bound flag; after the first unbind it is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.rightBtn = null;
    target.mMapView = null;
    target.tvTodo = null;
    target.activityGarbageClassification = null;

    // Dropping the listeners releases the anonymous classes that captured the activity as target.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvTodo.setOnClickListener(null);
    viewTvTodo = null;
    viewIvDw.setOnClickListener(null);
    viewIvDw = null;
  }
}
