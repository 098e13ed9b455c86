/*
 * Binds JoinInMessageCommitActivity's annotated fields to its layout and routes taps on the back
 * control and the submit button into its single onViewClicked handler. A lookup fails immediately
 * if a required view is absent or has the wrong type. A layout change that drops or retypes one of
 * these ids therefore crashes at bind time rather than later. unbind reverses everything and may
 * run only once.
 */
package com.dorvobex.user.ui.join_in;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class JoinInMessageCommitActivity_ViewBinding implements Unbinder {
  private JoinInMessageCommitActivity target;

  private View viewBack;

  /**
   * Saved alongside viewBack so unbind can remove the submit listener after the activity's fields
   * are nulled.
   */
  private View viewCommit;

  public JoinInMessageCommitActivity_ViewBinding(JoinInMessageCommitActivity target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_suggestion, "field 'btnCommitSuggestion' and method 'onViewClicked'");
    target.btnCommitSuggestion = Utils.castView(view, R.id.btn_commit_suggestion, "field 'btnCommitSuggestion'", TextView.class);
    viewCommit = view;
    // Debounced, so a quick double tap on submit does not fire two submitProposal requests for the
    // same text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityJoinInMessageCommit = Utils.findRequiredViewAsType(source, R.id.activity_join_in_message_commit, "field 'activityJoinInMessageCommit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinInMessageCommitActivity target = this.target;
    // Throws on a second call, and this.target is cleared before the fields so the check holds
    // from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backView = null;
    target.ivRight = null;
    target.rightBtn = null;
    target.etSuggestion = null;
    target.btnCommitSuggestion = null;
    target.activityJoinInMessageCommit = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    // The anonymous listener captured the activity, so removing it stops the view from holding on
    // to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
