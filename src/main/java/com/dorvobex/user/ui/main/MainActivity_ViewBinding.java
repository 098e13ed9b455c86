/*
 * Binds MainActivity's menuContainer and mainFragmentContainer from the inflated view and clears
 * them on unbind. findRequiredViewAsType fails when a view is missing or has another type. unbind
 * may run only once, because a second call throws.
 */
package com.dorvobex.user.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", LinearLayout.class);
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuContainer = null;
    target.mainFragmentContainer = null;
  }
}
