/*
 * Connects OrderFinishActivity's fields to the views of its layout. The constructor finds each
 * required view by id in source and casts it into the activity's field. The back view, the avatar
 * and the evaluation button also get a debouncing click listener that forwards the view to
 * onViewClicked. unbind may run only once; it clears the fields and takes those three listeners
 * off again.
 */
package com.dorvobex.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderFinishActivity_ViewBinding implements Unbinder {
  private OrderFinishActivity target;

  /**
   * Untyped references to the three clickable views, which unbind still needs after it has nulled
   * the activity's fields.
   */
  private View backViewRef;
  private View ivHeadPictureRef;
  private View ivPingjiaRef;

  /**
   * A missing id, or a view of the wrong type, makes Butter Knife throw with the given
   * description, so the layout must provide every one of these ids.
   */
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    backViewRef = view;
    // Quick repeated taps are ignored until the main thread turns clicks back on, so one tap on
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.rcvProgress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcvProgress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_picture, "field 'ivHeadPicture' and method 'onViewClicked'");
    target.ivHeadPicture = Utils.castView(view, R.id.iv_head_picture, "field 'ivHeadPicture'", CircleImageView.class);
    ivHeadPictureRef = view;
    // The avatar is clickable and forwards to onViewClicked like the others, although the activity
    // takes no action for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pingjia, "field 'ivPingjia' and method 'onViewClicked'");
    target.ivPingjia = Utils.castView(view, R.id.iv_pingjia, "field 'ivPingjia'", TextView.class);
    ivPingjiaRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityOrderFinish = Utils.findRequiredViewAsType(source, R.id.activity_order_finish, "field 'activityOrderFinish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target field is cleared before anything else, so a second call finds null and throws.
    OrderFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null; activity code that runs after unbind must
    // not use them.
    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.rcvData = null;
    target.tvPrice = null;
    target.tvOrderNumber = null;
    target.rcvProgress = null;
    target.ivHeadPicture = null;
    target.tvName = null;
    target.ivPingjia = null;
    target.activityOrderFinish = null;

    // Each listener captures the activity, so removing it drops the view's hold on the activity;
    // the reference is then nulled too.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    ivHeadPictureRef.setOnClickListener(null);
    ivHeadPictureRef = null;
    ivPingjiaRef.setOnClickListener(null);
    ivPingjiaRef = null;
  }
}
