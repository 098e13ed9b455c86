/*
 * Runs the phone login screen in one of two modes held in loginType: password login (-1, the
 * starting value) and code login (1). Two TextWatchers recolor the main button whenever either
 * field changes, and the mode decides which fields must be filled. Tapping the button checks the
 * number, then either opens LoginCodeActivity or calls LoginPresenter.login, whose result returns
 * through onLoginSuccess or onLoginFailed. On success the token, phone and password go into
 * UserSession, the HTTP helper is set up again, a refresh event is posted and the screen closes.
 */
package com.dorvobex.user.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.eventbus.UserInfoRefreshEvent;
import com.dorvobex.user.http.HttpHelper;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginOneActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_area_code)
    LinearLayout llAreaCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_see_i)
    ImageView ivSeeI;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_horizontal)
    TextView tvHorizontal;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_switch_login)
    TextView tvSwitchLogin;
    @BindView(R.id.activity_login_one)
    LinearLayout activityLoginOne;
    /**
     * Only 1 and -1 are ever assigned. Any value other than 1 is treated as password login by the
     * watchers and the click handler.
     */
    private int loginType = -1; // 1 验证码登录  -1密码登录
    private String tag = "LoginOneActivity";
    /**
     * Starts true, so the first tap on the eye icon reveals the password.
     */
    private boolean passwordHidden = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_one;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete type, and the click handler later casts presenter back to it.
     */
    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the password from the other field because in password mode the button
                // state depends on both inputs.
                String password = etPassword.getText().toString();
                boolean notEmpty = !TextUtils.isEmpty(editable.toString());
                // In code mode only the phone matters. Example: with phone "138" and an empty
                // password, mode 1 gives shape_blue_bg_i5 and mode -1 gives shape_blue_bg2.
                if (loginType == 1) {
                    if (notEmpty) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg_i5);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg2);
                    }
                } else {
                    if (notEmpty && !TextUtils.isEmpty(password)) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg_i5);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg2);
                    }
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the phone watcher: in password mode both fields must be non-empty for
                // the active background.
                boolean notEmpty = !TextUtils.isEmpty(editable.toString());
                String phone = etPhone.getText().toString();
                //判断密码的长度0
                if (loginType == 1) {
                    if (notEmpty) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg_i5);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg2);
                    }
                } else {
                    if (notEmpty && !TextUtils.isEmpty(phone)) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg_i5);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg2);
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

        // Prefills the last stored number. Moving the selection to its end puts the cursor after
        // the last digit.
        String phone = UserSession.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }

        // Setting the password after the phone decides the button color. Each setText runs its
        // watcher, and only this second one sees both fields filled, so with both values stored
        // the button ends active.
        String password = UserSession.getPassword();
        if (!TextUtils.isEmpty(password)) {
            etPassword.setText(password);
        }
        // Forces the password-mode layout to match loginType's starting value of -1. It hides the
        // switch link, and a GONE view receives no taps, so code mode cannot be entered from this
        // screen.
        llPassword.setVisibility(View.VISIBLE);
        tvHorizontal.setVisibility(View.VISIBLE);
        tvGetCode.setText("登录");
        tvSwitchLogin.setText("验证码登录");
        tvSwitchLogin.setVisibility(View.GONE);


        // White status bar with dark icons, matching the code screen.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    @Override
    public void onLoginSuccess(String token, String phone) {
        // Loading was shown before the request, so both outcomes hide it first.
        hideLoading();
        UserSession.setLoginStatus("1");
        UserSession.setToken(token);
        // The same token is saved under both keys.
        UserSession.setAuthToken(token);

        AppUtils.showToast(activity, "登录成功");
        // The session values are written before this call and before the refresh event, so both
        // run with the new login already stored.
        HttpHelper.init();
        // Stores the trimmed field contents, while login received the untrimmed values. The stored
        // and sent values therefore differ if the user typed surrounding spaces.
        UserSession.setPhone(etPhone.getText().toString().trim());
        UserSession.setPassword(etPassword.getText().toString().trim());

        //更新用户信息
        EventBus.getDefault().post(new UserInfoRefreshEvent("更新用户信息"));

        AppUtils.loginChanged = true;
        finish();
    }

    @Override
    public void onLoginFailed(String msg, String code) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.tv_getCode, R.id.ll_area_code, R.id.iv_see_i, R.id.tv_switch_login})
    public void onViewClicked(View view) {

        // Both fields are read once here and used by several cases below.
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        switch (view.getId()) {
            case R.id.tv_getCode:
                String buttonText = tvGetCode.getText().toString();
                // Checks run in order: empty number, then a length other than 11, then the
                // mode-specific checks. Example: "1380013800" has 10 digits and stops at the
                // length check.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                Log.e(tag, "onViewClicked: " + (phone.length() != 11) + "lenght=" + phone.length() + ",loginType=" + loginType);
                if (phone.length() != 11) {
                    showToast("请正确输入您的手机号");
                    return;
                }
                //验证码登录
                if (loginType == 1) {
                    // The code-mode branch continues only while the button shows the label set
                    // when switching to code mode.
                    if (!buttonText.equals("获取验证码")) {
                        return;
                    }
                    //获取验证码
                    Intent intent = new Intent(activity, LoginCodeActivity.class);
                    // The mode is passed as a string, which gives "1" here.
                    intent.putExtra("type", "" + loginType);
                    startActivity(intent);
                } else {
                    // The password is not trimmed, so a password of spaces alone passes this
                    // check.
                    if (TextUtils.isEmpty(password)) {
                        showToast("请输入密码");
                        return;
                    }
                    // Loading shown here is hidden in both result callbacks.
                    showLoading();
                    ((LoginPresenter) presenter).login(phone, password);
                }
                break;
            case R.id.ll_area_code:
                break;
            case R.id.iv_see_i:
                //显示密码
                int length = etPassword.getText().toString().trim().length();
                // Both branches flip the masking, put the cursor at the trimmed length and invert
                // passwordHidden. Example: for "ab " the cursor lands at 2.
                if (passwordHidden) {
                    ivSeeI.setImageResource(R.mipmap.ic_sees);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(length);
                    passwordHidden = !passwordHidden;
                } else {
                    ivSeeI.setImageResource(R.mipmap.ic_no_see);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(length);
                    passwordHidden = !passwordHidden;
                }
                break;
            case R.id.tv_switch_login:
                //密码切换验证登录
                if (loginType == 1) {
                    //切换到密码登录
                    loginType = -1;
                    // Back in password mode, the password row is shown and the button uses the
                    // same both-filled rule as the watchers.
                    llPassword.setVisibility(View.VISIBLE);
                    tvHorizontal.setVisibility(View.VISIBLE);
                    tvGetCode.setText("登录");
                    tvSwitchLogin.setText("验证码登录");
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg_i5);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg2);
                    }
                } else {
                    //切换到验证码登录
                    loginType = 1;
                    // Code mode hides the password row, and the number alone makes the button
                    // active.
                    llPassword.setVisibility(View.GONE);
                    tvHorizontal.setVisibility(View.GONE);
                    tvGetCode.setText("获取验证码");
                    tvSwitchLogin.setText("密码登录");
                    if (!TextUtils.isEmpty(phone)) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg_i5);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_blue_bg2);
                    }
                }
                break;
        }
    }
}
