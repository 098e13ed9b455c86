package com.dorvobex.user.ui.base;

import android.os.Bundle;

import com.lzy.okgo.OkGo;

/**
 * Adds presenter3, which is created after BaseFragment.onCreate has attached presenter.
 */
public abstract class MvpFragment<V,P extends BasePresenter<V>> extends BaseFragment{

    protected P presenter3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter runs again here, after the call made in BaseFragment.onCreate.
        presenter3 = createPresenter();
        presenter3.attachView((V) this,getActivity());
        initAfterPresenter();
    }

    protected abstract void initAfterPresenter();

    @Override
    public abstract P createPresenter();

    @Override
    public void onResume() {
        super.onResume();
        presenter3.attachView((V) this,getActivity());
    }

    @Override
    public void onDestroy() {
        // presenter3 is detached before super.onDestroy, which detaches presenter.
        presenter3.detachView();
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
