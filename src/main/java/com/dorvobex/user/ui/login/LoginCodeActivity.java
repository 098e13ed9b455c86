/*
 * Shows the SMS code entry screen. It reads a type extra from the launching intent, shows the
 * stored phone number, styles the status bar and opens the keyboard on the code field.
 * CodeEditText reports completed input through onTextFinish, which reacts only when four
 * characters have been entered. The activity implements LoginView so that createPresenter can
 * attach a LoginPresenter.
 */
package com.dorvobex.user.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.view.CodeEditText;

public class LoginCodeActivity extends BaseActivity implements LoginView, CodeEditText.OnTextFinishListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms_code)
    CodeEditText etCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.activity_login_code)
    LinearLayout activityLoginCode;
    /**
     * Copied from the "type" intent extra. LoginOneActivity passes the mode as a string, and the
     * value is null if a caller omits the extra.
     */
    private String type;
    private String tag = "LoginCodeActivity";
    private boolean enabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    public BasePresenter createPresenter() {
        // The base class sees this only as a BasePresenter, so code that needs login must cast it
        // back to LoginPresenter.
        return newPresenter();
    }

    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Registers this activity to receive completion events from the code field.
        etCode.setOnTextFinishListener(this);
        // The number comes from UserSession rather than the intent, so it is whatever was stored
        // last.
        tvPhone.setText("验证码已发送至 +86 " + UserSession.getPhone());
        Log.e(tag, "onCreate: " + type);


        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();


        // Opens the soft keyboard on the code field so input can start at once.
        AppUtils.showKeyboard(this, etCode);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_getCode, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                break;
            case R.id.tv_time:
                break;
        }
    }

    @Override
    public void onTextFinish(CharSequence sequence, int length) {
        // Only a full four-character code shows the message; shorter completions are ignored.
        if (length == 4) {
            showToast("登录中...");
        }
    }

    @Override
    public void onLoginSuccess(String token, String phone) {

    }

    @Override
    public void onLoginFailed(String msg, String code) {

    }
}
