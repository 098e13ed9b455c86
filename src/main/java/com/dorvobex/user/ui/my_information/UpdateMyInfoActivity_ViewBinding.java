/*
 * Binds UpdateMyInfoActivity's view fields to views found under the given root, and sends clicks
 * on back_view, tv_right, ll_nan and ll_nv to its onViewClicked. The clickable views are also kept
 * here so unbind can remove their listeners after nulling the activity's fields. unbind clears the
 * target reference, so a second call throws.
 */
package com.dorvobex.user.ui.my_information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;
import com.dorvobex.user.view.AddAndSubEditText;

public class UpdateMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. Once it is null, the bindings count as
   * cleared.
   */
  private UpdateMyInfoActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View viewBackView;

  private View viewTvRight;

  private View viewLlNan;

  private View viewLlNv;

  /**
   * findRequiredView throws with the quoted description when an id is absent, so
   * activity_update_my_info must contain every listed id.
   */
  public UpdateMyInfoActivity_ViewBinding(final UpdateMyInfoActivity target, View source) {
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
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tv_right is the confirm button. Like the other click targets, it is found once, cast into
    // the field and given a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etTxt = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'etTxt'", AddAndSubEditText.class);
    target.ivI = Utils.findRequiredViewAsType(source, R.id.iv_i, "field 'ivI'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nan, "field 'llNan' and method 'onViewClicked'");
    target.llNan = Utils.castView(view, R.id.ll_nan, "field 'llNan'", LinearLayout.class);
    viewLlNan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_horizontal, "field 'tvHorizontal'", TextView.class);
    target.ivIi = Utils.findRequiredViewAsType(source, R.id.iv_ii, "field 'ivIi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nv, "field 'llNv' and method 'onViewClicked'");
    target.llNv = Utils.castView(view, R.id.ll_nv, "field 'llNv'", LinearLayout.class);
    viewLlNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityUpdateMyInfo = Utils.findRequiredViewAsType(source, R.id.activity_update_my_info, "field 'activityUpdateMyInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateMyInfoActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.etTxt = null;
    target.ivI = null;
    target.llNan = null;
    target.tvHorizontal = null;
    target.ivIi = null;
    target.llNv = null;
    target.activityUpdateMyInfo = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlNan.setOnClickListener(null);
    viewLlNan = null;
    viewLlNv.setOnClickListener(null);
    viewLlNv = null;
  }
}
