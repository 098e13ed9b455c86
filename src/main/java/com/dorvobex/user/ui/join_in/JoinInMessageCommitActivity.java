/*
 * Collects a join message and greys or colours the submit button as the text changes. On submit it
 * reads the user's id and name from the session and hands them, with the trimmed text, to the
 * presenter. The presenter answers through showResult, which decides whether the form closes. The
 * suggestion field is rewritten both by the text watcher and at submit time, so the value sent is
 * always the trimmed text read at the moment of the click.
 */
package com.dorvobex.user.ui.join_in;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;

/**
 * Form that sends a join message through the presenter and closes once it is accepted.
 */
public class JoinInMessageCommitActivity extends BaseActivity implements JoinInView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView rightBtn;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.btn_commit_suggestion)
    TextView btnCommitSuggestion;
    @BindView(R.id.activity_join_in_message_commit)
    LinearLayout activityJoinInMessageCommit;

    /**
     * Sent unchanged as the type of every message from this form.
     */
    private String proposalType = "1";

    private String suggestion = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_in_message_commit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("加盟留言");
    }

    @Override
    protected void initData() {
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The colour is only a hint, because the button stays clickable when the field is
                // empty and the real check happens at submit.
                suggestion = s.toString();
                if (TextUtils.isEmpty(suggestion)) {
                    btnCommitSuggestion.setBackgroundResource(R.color.gray_color_666);
                } else {
                    btnCommitSuggestion.setBackgroundResource(R.color.theme_bule_color_i);
                }
            }
        });
    }

    @OnClick({R.id.back_view, R.id.btn_commit_suggestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.btn_commit_suggestion:
                // Read at click time so the latest session values are sent, and userId is passed
                // as the presenter's first argument.
                String userId = UserSession.getUserId();
                String username = UserSession.getUsername();
                // Trimmed here but not in the watcher, so text of only spaces, say "   ", colours
                // the button yet trims to "" and gets the prompt toast instead of sending a
                // request.
                suggestion = etSuggestion.getText().toString().trim();
                if (TextUtils.isEmpty(suggestion)) {
                    AppUtils.showToast(activity, "请输入您的留言");
                } else {
                    ((JoinInPresenter) presenter).submitProposal(userId, username, suggestion, proposalType);
                }
                break;
        }
    }

    @Override
    public JoinInPresenter createPresenter() {
        return new JoinInPresenter();
    }

    /**
     * The presenter calls this after a parsed reply and after a failed request. Only state "0"
     * closes the form; otherwise the message is shown and the text stays for another try.
     */
    @Override
    public void showResult(String message, String state) {
        if (!"0".equals(state)) {
            AppUtils.showToast(activity, message);
            return;
        }
        AppUtils.showToast(activity, "留言成功");
        finish();
    }
}
