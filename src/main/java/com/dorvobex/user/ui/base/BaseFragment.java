/*
 * Base for fragments that have a presenter. onCreate registers on EventBus when EventBusRegister
 * is present, keeps the host activity as context, and creates and attaches the presenter.
 * onCreateView inflates the layout only once and reuses that root view afterwards, but binds it
 * and calls initView every time. lazyLoaded is set the first time the fragment is visible and has
 * a root view. onDestroy unbinds, detaches the presenter and cancels network requests.
 */
package com.dorvobex.user.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment implements LoadingView {
    protected P presenter;
    private Unbinder unbinder;
    private View rootView;
    /**
     * Set once, either by onActivityCreated or by setUserVisibleHint, whichever first sees a
     * visible fragment with a root view; the code here never resets it.
     */
    private boolean lazyLoaded = false;
    protected Context context;
    protected LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().register(this);
        }
        // Kept from onCreate; showLoading later uses it to build the dialog.
        context = getActivity();
        presenter = createPresenter();
        presenter.attachView((V) this, getActivity());
    }

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            // A null parent means the root's layout attributes are not resolved against the
            // container.
            rootView = inflater.inflate(getLayoutId(), null);//直接加载布局
        }
        // This runs on every onCreateView, including when the cached rootView is reused, so
        // initView can run more than once per instance.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // A reused rootView may still sit in its previous container; it is removed so the fragment
        // can add it to a new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);//防止重复添加
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the flag is set here; this class starts no loading of its own.
        if (getUserVisibleHint()) {
            if (rootView == null) {
                return;
            }
            if (lazyLoaded) {
                return;
            }
            lazyLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass always gets the hint; the first visible one after the view exists also
        // sets lazyLoaded.
        if (isVisibleToUser && isVisible() && rootView != null && !lazyLoaded) {
            lazyLoaded = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract int getLayoutId();


    /**
     * 初始化控件
     */
    protected abstract void initView();

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView((V) this, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The view is detached and the presenter's requests (tagged with itself) are cancelled.
        presenter.detachView();
        OkGo.getInstance().cancelTag(presenter);
        // cancelAll then cancels every pending OkGo request, not just the ones tagged with this
        // presenter.
        OkGo.getInstance().cancelAll();
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
