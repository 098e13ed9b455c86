/*
 * Connects FragmentHome's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the position label, the phone label and the center layout to onViewClicked. The
 * constructor fills the fields and keeps the three clickable views. unbind reverses this by
 * clearing every field and detaching those listeners. unbind works only once, because it clears
 * target before anything else, so a second call throws.
 */
package com.dorvobex.user.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvobex.user.R;
import com.dorvobex.user.view.RoundImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.CircleIndicatorView;

public class FragmentHome_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private FragmentHome target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View tvPositionView;
    private View tvPhoneView;
    private View llMainCenterView;

    public FragmentHome_ViewBinding(final FragmentHome target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        tvPositionView = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted click too quickly, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", CircleIndicatorView.class);
        target.rcvCenter = Utils.findRequiredViewAsType(source, R.id.rcv_center, "field 'rcvCenter'", RecyclerView.class);
        target.rcvBottom = Utils.findRequiredViewAsType(source, R.id.rcv_bottom, "field 'rcvBottom'", RecyclerView.class);
        target.tvMTitle = Utils.findRequiredViewAsType(source, R.id.tv_m_title, "field 'tvMTitle'", TextView.class);
        target.tvBlueLeft = Utils.findRequiredViewAsType(source, R.id.tv_blue_left, "field 'tvBlueLeft'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", RoundImageView.class);
        // ll_main_center has no field in FragmentHome, so only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.ll_main_center, "method 'onViewClicked'");
        llMainCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentHome target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind stops at the check above instead of
        // running again.
        this.target = null;

        target.tvPosition = null;
        target.tvPhone = null;
        target.rlTitle = null;
        target.bannerView = null;
        target.indicatorView = null;
        target.rcvCenter = null;
        target.rcvBottom = null;
        target.tvMTitle = null;
        target.tvBlueLeft = null;
        target.smartRefresh = null;
        target.roundImageView = null;
        target.rlBanner = null;
        target.imgView = null;

        // Each anonymous listener captured target, so detaching them drops the views' references
        // to the fragment.
        tvPositionView.setOnClickListener(null);
        tvPositionView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        llMainCenterView.setOnClickListener(null);
        llMainCenterView = null;
    }
}
