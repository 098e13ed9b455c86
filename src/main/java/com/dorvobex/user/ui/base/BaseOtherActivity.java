/*
 * Base for activities without a presenter. onCreate registers on EventBus when EventBusRegister is
 * present, styles the status bar, sets the subclass layout, binds views, and then calls initView
 * and initData in that order. onDestroy cancels the OkGo requests tagged with the activity itself
 * and unregisters from EventBus.
 */
package com.dorvobex.user.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.dorvobex.user.R;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseOtherActivity extends AppCompatActivity {

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().register(this);
        }
        activity = this;
        initStatusBar();
        // The layout must be set before bindViews so ButterKnife can find the views.
        setContentView(getLayoutId());
        bindViews();
        initView(savedInstanceState);
        initData();

    }

    protected void bindViews() {
        ButterKnife.bind(activity);
    }


    /**
     * 设置初始化状态栏
     */
    public void initStatusBar() {
        // Unlike BaseActivity, no dark status-bar font is requested here.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white_F9)
                .init();
    }

    public void showToast(CharSequence charSequence) {
        ToastUtils.show(charSequence);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests whose tag is this activity instance are cancelled.
        OkGo.getInstance().cancelTag(this);
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void back(View view) {
        onBackPressed();
    }

    protected abstract void initView(Bundle savedInstanceState);


    protected abstract int getLayoutId();

    protected abstract void initData();


}
