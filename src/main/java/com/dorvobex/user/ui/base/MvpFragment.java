/*
 * BaseFragment.onCreate already calls createPresenter for presenter, and this onCreate calls it
 * again for mvpPresenter. A subclass therefore gets two separate presenter instances; both are
 * attached in onCreate and on every resume. initAfterPresenter runs once both exist.
 */
package com.dorvobex.user.ui.base;

import android.os.Bundle;

import com.lzy.okgo.OkGo;

/**
 * Adds mvpPresenter, which is created after BaseFragment.onCreate has attached presenter.
 */
public abstract class MvpFragment<V,P extends BasePresenter<V>> extends BaseFragment{

    protected P mvpPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
        mvpPresenter.attachView((V) this,getActivity());
        initAfterPresenter();
    }

    protected abstract void initAfterPresenter();

    @Override
    public abstract P createPresenter();

    @Override
    public void onResume() {
        super.onResume();
        mvpPresenter.attachView((V) this,getActivity());
    }

    @Override
    public void onDestroy() {
        // mvpPresenter is detached before super.onDestroy, which detaches presenter.
        mvpPresenter.detachView();
        // Cancels requests tagged with the fragment itself; super.onDestroy then cancels the ones
        // tagged with presenter.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
