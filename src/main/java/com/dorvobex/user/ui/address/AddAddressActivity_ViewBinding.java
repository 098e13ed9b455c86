/*
 * Connects the add-address screen's layout to the activity's fields. The constructor looks up each
 * view by id in the given root and stores it on the activity. It also attaches a debounced click
 * listener to twelve of those views, and each listener forwards to the activity's single
 * onViewClicked method. The view-typed fields keep those twelve clickable views so unbind can
 * detach their listeners later. unbind is meant to run once after construction: it nulls every
 * field set on the activity and every click listener, and a second call throws.
 */
package com.dorvobex.user.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dorvobex.user.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private AddAddressActivity target;

  /**
   * Each view-prefixed field below keeps a clickable view only so unbind can remove its listener;
   * none of them is read anywhere else in this class.
   */
  private View viewBackView;

  private View viewTvNan;

  private View viewTvNv;

  private View viewLlSelectAddress;

  private View viewTvJia;

  private View viewTvGongsi;

  private View viewTvSydw;

  private View viewSbDefalut;

  private View viewTvDelect;

  private View viewTvSave;

  private View viewLlDingwei;

  private View viewLlDefault;

  /**
   * Each view must exist in source. findRequiredView and castView throw with the quoted
   * description if an id is missing or the view has another type, so a layout change shows up here
   * at bind time rather than later as a null field.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast for views that need a field but no listener.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // Views that need both a field and a click handler are fetched once as a plain View, so the
    // same reference can be cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBackView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been posted,
    // so a double tap does not reach onViewClicked twice; all listeners of this type share that
    // gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view itself, so onViewClicked has to branch on its id
        // to tell these buttons apart.
        target.onViewClicked(clickedView);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nan, "field 'tvNan' and method 'onViewClicked'");
    target.tvNan = Utils.castView(view, R.id.tv_nan, "field 'tvNan'", TextView.class);
    viewTvNan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tvNv' and method 'onViewClicked'");
    target.tvNv = Utils.castView(view, R.id.tv_nv, "field 'tvNv'", TextView.class);
    viewTvNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTitleAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_address, "field 'tvTitleAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    viewLlSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    // The field names here do not follow the ids (tvLabelFamily for tv_jia), and the error text uses
    // the field name, so match both when renaming either.
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvLabelFamily' and method 'onViewClicked'");
    target.tvLabelFamily = Utils.castView(view, R.id.tv_jia, "field 'tvLabelFamily'", TextView.class);
    viewTvJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongsi, "field 'tvLabelCompany' and method 'onViewClicked'");
    target.tvLabelCompany = Utils.castView(view, R.id.tv_gongsi, "field 'tvLabelCompany'", TextView.class);
    viewTvGongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sydw, "field 'tvLabelWork' and method 'onViewClicked'");
    target.tvLabelWork = Utils.castView(view, R.id.tv_sydw, "field 'tvLabelWork'", TextView.class);
    viewTvSydw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The default switch gets the same click listener as the text buttons, so its taps are also
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sb_defalut, "field 'sbDefalut' and method 'onViewClicked'");
    target.sbDefalut = Utils.castView(view, R.id.sb_defalut, "field 'sbDefalut'", SwitchButton.class);
    viewSbDefalut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    viewTvDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_title, "field 'tvDetailTitle'", TextView.class);
    target.activityAddAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_address, "field 'activityAddAddress'", LinearLayout.class);
    // ll_dingwei and ll_default below have no field on the activity; their description names only
    // the method, and they are kept here just so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.ll_dingwei, "method 'onViewClicked'");
    viewLlDingwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default, "method 'onViewClicked'");
    viewLlDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the target's fields be cleared after this.target is already null.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above instead of nulling the fields again.
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.rightBtn = null;
    target.etName = null;
    target.tvNan = null;
    target.tvNv = null;
    target.etPhone = null;
    target.tvTitleAddress = null;
    target.tvAddress = null;
    target.llSelectAddress = null;
    target.llAddress = null;
    target.etDetailAddress = null;
    target.tvLabelFamily = null;
    target.tvLabelCompany = null;
    target.tvLabelWork = null;
    target.sbDefalut = null;
    target.tvDelect = null;
    target.tvSave = null;
    target.tvDefault = null;
    target.tvAddressTitle = null;
    target.tvDetailTitle = null;
    target.activityAddAddress = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // the captured target, so the views no longer reference it.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvNan.setOnClickListener(null);
    viewTvNan = null;
    viewTvNv.setOnClickListener(null);
    viewTvNv = null;
    viewLlSelectAddress.setOnClickListener(null);
    viewLlSelectAddress = null;
    viewTvJia.setOnClickListener(null);
    viewTvJia = null;
    viewTvGongsi.setOnClickListener(null);
    viewTvGongsi = null;
    viewTvSydw.setOnClickListener(null);
    viewTvSydw = null;
    viewSbDefalut.setOnClickListener(null);
    viewSbDefalut = null;
    viewTvDelect.setOnClickListener(null);
    viewTvDelect = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlDingwei.setOnClickListener(null);
    viewLlDingwei = null;
    viewLlDefault.setOnClickListener(null);
    viewLlDefault = null;
  }
}
