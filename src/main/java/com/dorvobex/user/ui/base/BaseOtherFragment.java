/*
 * Base for fragments without a presenter. onCreate registers on EventBus when EventBusRegister is
 * present and keeps the host activity as context. onCreateView inflates, binds and initializes the
 * root view only the first time; later calls reuse it and detach it from any old parent.
 * lazyLoaded marks the first time the fragment is visible with a view. onDestroy cancels requests
 * tagged with the fragment and unregisters from EventBus.
 */
package com.dorvobex.user.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.dorvobex.user.eventbus.EventBusRegister;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseOtherFragment extends Fragment {
    private View rootView;
    /**
     * Set once, by onActivityCreated or setUserVisibleHint, and never reset in this class.
     */
    private boolean lazyLoaded = false;
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().register(this);
        }
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding and initView run only inside this branch, so each runs once per fragment
        // instance, however many times the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);//直接加载布局
            ButterKnife.bind(this, rootView);
            initView();
        }
        // The cached root may still be in its previous container; removing it lets the fragment
        // add it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);//防止重复添加
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        // sets the flag.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the OkGo requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
        if (getClass().isAnnotationPresent(EventBusRegister.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
