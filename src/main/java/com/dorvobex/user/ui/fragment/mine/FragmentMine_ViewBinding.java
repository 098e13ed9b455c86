/*
 * Butter Knife binding for FragmentMine: it fills six view fields and wires the rl_info click to
 * onViewClicked, and unbind reverses both. The click target is kept in rlInfoView so that unbind
 * can detach its listener.
 */
package com.dorvobex.user.ui.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMine_ViewBinding implements Unbinder {
  private FragmentMine target;

  private View rlInfoView;

  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_head_picture, "field 'ivHeadPicture'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // This is looked up as a plain View first because it serves both the rlInfo field and the
    // click handler; the description string names both in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvMine = Utils.findRequiredViewAsType(source, R.id.rcv_mine, "field 'rcvMine'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMine target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPicture = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlInfo = null;
    target.rcvMine = null;
    target.llRoot = null;

    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
