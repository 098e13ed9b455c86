/*
 * Connects a ServiceEvaluationActivity to the views of an inflated layout and later disconnects
 * it. The constructor looks up each required id in the source view, casts it to the field's type
 * and stores it in the activity, failing at once if an id is absent or has the wrong type. Seven
 * clickable views also get a debouncing listener that forwards to the activity's onViewClicked and
 * are kept in fields here. unbind nulls all of those fields and removes the listeners, and it
 * throws if called a second time.
 */
package com.dorvobex.user.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its sign that the bindings
   * are already cleared.
   */
  private ServiceEvaluationActivity target;

  /**
   * These seven references exist only so that unbind can detach the click listeners it attached.
   */
  private View viewBackView;

  private View viewSelect;

  private View viewSelectI;

  private View viewSelectIi;

  private View viewSelectIii;

  private View viewSelectIv;

  private View viewSelectV;

  /**
   * Runs each lookup in a fixed order; any missing or mistyped id throws right there, so later
   * fields stay unset.
   */
  public ServiceEvaluationActivity_ViewBinding(final ServiceEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the error that Butter Knife raises when the id is missing or
    // its view has another type.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The clickable views are found and cast in two steps because the same view object must both
    // fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBackView = view;
    // The anonymous listener keeps a reference to the final target, which is why unbind later
    // removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on unchanged, so onViewClicked can tell the seven sources apart
        // by getId.
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTxtI = Utils.findRequiredViewAsType(source, R.id.tv_txt_i, "field 'tvTxtI'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are display-only are looked up and cast in one call, with no listener and no
    // saved reference.
    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_head_picture, "field 'ivHeadPicture'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSelectI = Utils.findRequiredViewAsType(source, R.id.iv_select_i, "field 'ivSelectI'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_i, "field 'llSelectI' and method 'onViewClicked'");
    target.llSelectI = Utils.castView(view, R.id.ll_select_i, "field 'llSelectI'", LinearLayout.class);
    viewSelectI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectIi = Utils.findRequiredViewAsType(source, R.id.iv_select_ii, "field 'ivSelectIi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_ii, "field 'llSelectIi' and method 'onViewClicked'");
    target.llSelectIi = Utils.castView(view, R.id.ll_select_ii, "field 'llSelectIi'", LinearLayout.class);
    viewSelectIi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectIii = Utils.findRequiredViewAsType(source, R.id.iv_select_iii, "field 'ivSelectIii'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_iii, "field 'llSelectIii' and method 'onViewClicked'");
    target.llSelectIii = Utils.castView(view, R.id.ll_select_iii, "field 'llSelectIii'", LinearLayout.class);
    viewSelectIii = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_select_iv, "field 'ivSelectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_iv, "field 'llSelectIv' and method 'onViewClicked'");
    target.llSelectIv = Utils.castView(view, R.id.ll_select_iv, "field 'llSelectIv'", LinearLayout.class);
    viewSelectIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectV = Utils.findRequiredViewAsType(source, R.id.iv_select_v, "field 'ivSelectV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_v, "field 'llSelectV' and method 'onViewClicked'");
    target.llSelectV = Utils.castView(view, R.id.ll_select_v, "field 'llSelectV'", LinearLayout.class);
    viewSelectV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound like any other view.
    target.activityServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.activity_service_evaluation, "field 'activityServiceEvaluation'", LinearLayout.class);
    target.tvSelectI = Utils.findRequiredViewAsType(source, R.id.tv_select_i, "field 'tvSelectI'", TextView.class);
    target.tvSelectIi = Utils.findRequiredViewAsType(source, R.id.tv_select_ii, "field 'tvSelectIi'", TextView.class);
    target.tvSelectIii = Utils.findRequiredViewAsType(source, R.id.tv_select_iii, "field 'tvSelectIii'", TextView.class);
    target.tvSelectIv = Utils.findRequiredViewAsType(source, R.id.tv_select_iv, "field 'tvSelectIv'", TextView.class);
    target.tvSelectV = Utils.findRequiredViewAsType(source, R.id.tv_select_v, "field 'tvSelectV'", TextView.class);
  }

  /**
   * Releases the activity's view fields and the listeners so the views stop holding the activity.
   */
  @Override
  public void unbind() {
    ServiceEvaluationActivity target = this.target;
    // A second call throws IllegalStateException instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the activity is already marked unbound at that
    // point.
    this.target = null;

    // After this block, any handler that still touches these fields would hit a null reference.
    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvTxtI = null;
    target.ivSelect = null;
    target.llSelect = null;
    target.ivHeadPicture = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivSelectI = null;
    target.llSelectI = null;
    target.ivSelectIi = null;
    target.llSelectIi = null;
    target.ivSelectIii = null;
    target.llSelectIii = null;
    target.ivSelectIv = null;
    target.llSelectIv = null;
    target.ivSelectV = null;
    target.llSelectV = null;
    target.activityServiceEvaluation = null;
    target.tvSelectI = null;
    target.tvSelectIi = null;
    target.tvSelectIii = null;
    target.tvSelectIv = null;
    target.tvSelectV = null;

    // Each listener is removed before its reference is dropped, since the view itself would
    // otherwise keep the listener and, through it, the activity.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSelectI.setOnClickListener(null);
    viewSelectI = null;
    viewSelectIi.setOnClickListener(null);
    viewSelectIi = null;
    viewSelectIii.setOnClickListener(null);
    viewSelectIii = null;
    viewSelectIv.setOnClickListener(null);
    viewSelectIv = null;
    viewSelectV.setOnClickListener(null);
    viewSelectV = null;
  }
}
