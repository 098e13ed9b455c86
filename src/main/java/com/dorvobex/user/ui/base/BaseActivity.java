/*
 * Base for screens that have a presenter. onCreate registers on EventBus if the subclass carries
 * EventBusRegister, creates and attaches the presenter, styles the status bar, sets the subclass
 * layout, binds views with ButterKnife, and then calls initView and initData in that order.
 * onResume attaches the same presenter again. onDestroy clears any pending loading timeout, hides
 * the dialog, unbinds views, cancels the presenter's requests, detaches it and unregisters from
 * EventBus. The activity also acts as its own LoadingView, with a timeout on the loading dialog.
 */
package com.dorvobex.user.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.dorvobex.user.R;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.utils.NetworkUtils;
import com.dorvobex.user.utils.ToastUtils;
import com.dorvobex.user.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements LoadingView, NetworkUtils.NetworkChangeListener {

    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;
    protected P presenter;
    protected Activity activity;
    /**
     * True from showLoading until hideLoading; the delayed timeout runnable reads it to decide
     * whether the request is still running.
     */
    public boolean requesting = false;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, which
     * is where the timeout runnable touches the dialog.
     */
    private Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is created and attached before initView and initData run, so subclasses
        // can use it there.
        presenter = createPresenter();
        presenter.attachView((V) this, this);
        activity = this;
        initStatusBar();
        // The layout must be set before bindViews, because ButterKnife finds the bound views in
        // the content view.
        setContentView(getLayoutId());
        bindViews();
        initView(savedInstanceState);
        initData();

    }

    protected void bindViews() {
        unbinder = ButterKnife.bind(activity);
    }


    /**
     * 设置初始化状态栏
     */
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white_F9)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void onIvBackClick(View view) {
        finish();
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Each call replaces the earlier call's check with its own. If requesting is still true
        // 10000 ms later, the dialog is closed and a timeout message is shown.
        requesting=true;
        loadingDialog.showDialog();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requesting) {
                    hideLoading();
                    AppUtils.showMessage(activity, "请求超时");
                }
            }
        }, 10000);
    }

    @Override
    public void hideLoading() {
        // requesting is cleared only once a dialog exists, which showLoading always creates first.
        if (loadingDialog != null) {
            requesting=false;
            loadingDialog.dismissDialog();
        }
    }

    public void showToast(CharSequence charSequence) {
        ToastUtils.show(charSequence);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the timeout runnable from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The presenter's requests (it tags them with itself) are cancelled when it is destroyed.
        OkGo.getInstance().cancelTag(presenter);
        presenter.detachView();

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
        // attachView only reassigns the view reference, so calling it on every resume is harmless.
        presenter.attachView((V) this, this);
    }

    public void back(View view) {
        onBackPressed();
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onNetworkChanged(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void onNetworkError() {
        ToastUtils.show("网络连接异常，请检查网络");
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Called once in onCreate, before the layout is set.
     */
    public abstract P createPresenter();

}
