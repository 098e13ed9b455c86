/*
 * Butter Knife binding for FragmentInformation: the constructor assigns the five @BindView fields
 * from the inflated view, and unbind clears them so the fragment no longer holds those views.
 * Unbind can succeed only once for each binding.
 */
package com.dorvobex.user.ui.fragment.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class FragmentInformation_ViewBinding implements Unbinder {
  private FragmentInformation target;

  public FragmentInformation_ViewBinding(FragmentInformation target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout that lacks any of these ids fails when binding happens.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
  }
}
