/*
 * Binds MyHeadActivity's eight view fields to views in a root view. Clicks on back_view and
 * iv_right go to onViewClicked through debounced listeners, and the other six fields are only
 * looked up. unbind clears every field and both listeners, and throws if it is called again.
 */
package com.dorvobex.user.ui.my_information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;
import com.dorvobex.user.view.RoundImageView;

public class MyHeadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding is already released.
   */
  private MyHeadActivity target;

  private View backViewClickView;

  private View ivRightClickView;

  public MyHeadActivity_ViewBinding(final MyHeadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, so the layout must contain every id bound
    // here, including iv_head_picture.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    backViewClickView = view;
    // Debounced: further clicks are ignored until the current click's handling has returned to the
    // main loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The view must really be a RoundImageView, or this cast throws.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", RoundImageView.class);
    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_head_picture, "field 'ivHeadPicture'", ImageView.class);
    target.activityMyHead = Utils.findRequiredViewAsType(source, R.id.activity_my_head, "field 'activityMyHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the clears below.
    MyHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.imgView = null;
    target.ivHeadPicture = null;
    target.activityMyHead = null;

    // The listeners capture target, so each is detached before its view reference is dropped.
    backViewClickView.setOnClickListener(null);
    backViewClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
  }
}
