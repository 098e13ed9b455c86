package com.dorvobex.user.ui.base;

import android.os.Bundle;

import com.lzy.okgo.OkGo;

/**
 * Adds mvpPresenter, which is created only after BaseActivity.onCreate has already run initView and
 * initData.
 */
public abstract class MvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter runs again here, after the call made in BaseActivity.onCreate.
        mvpPresenter = createPresenter();
        mvpPresenter.attachView((V) this,this);
        initAfterPresenter();
    }
    protected abstract void initAfterPresenter();

    @Override
    public abstract P createPresenter();


    @Override
    protected void onResume() {
        super.onResume();
        mvpPresenter.attachView((V) this,this);
    }

    @Override
    protected void onDestroy() {
        // mvpPresenter is detached before super.onDestroy, which then detaches presenter.
        mvpPresenter.detachView();
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
