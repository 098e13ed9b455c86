/*
 * Connects each annotated field of KnowledgeActivity to the view with the matching id in the given
 * root, and later clears those references. The constructor finds each view by id and casts it, and
 * fails when an id is absent or the view has another type. unbind may run only once, because it
 * nulls the stored target and a second call throws.
 */
package com.dorvobex.user.ui.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target only between construction and unbind; null marks the bindings as cleared.
   */
  private KnowledgeActivity target;

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view is reported by
    // field name.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.activityKnowledge = Utils.findRequiredViewAsType(source, R.id.activity_knowledge, "field 'activityKnowledge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    // Reads the local copy so the field can be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, any later use of the fields in the activity fails with a
    // NullPointerException instead of touching views from a finished screen.
    target.ivImage = null;
    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.activityKnowledge = null;
  }
}
