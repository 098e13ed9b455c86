/*
 * Builds the home screen: a banner pager, a three-column grid of service entries and a two-column
 * grid of info cards, with a location label and a join link in the title bar. initView fills the
 * static lists and shows a default banner, then asks FragmentHomePresenter for banners of the
 * current area. The presenter answers through showBanners, which replaces the URL list and
 * rebuilds the pager. Later reloads come from CityEvent, which also changes the area, and from
 * UserInfoRefreshEvent. Both click handlers that open screens first check UserSession and send
 * logged-out users to LoginOneActivity.
 */
package com.dorvobex.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.bean.MainBottomItemBean_ii;
import com.dorvobex.user.bean.MainCenterItemBean;
import com.dorvobex.user.eventbus.CityEvent;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.UserInfoRefreshEvent;
import com.dorvobex.user.ui.adapter.MainBottomItemAdapter;
import com.dorvobex.user.ui.adapter.MainCenterItemAdapter;
import com.dorvobex.user.ui.banner.BannerImageHolder;
import com.dorvobex.user.ui.base.BaseFragment;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.change_position.ChangePositionActivity;
import com.dorvobex.user.ui.garbage_type.RecoveryActivity;
import com.dorvobex.user.ui.join_in.JoinInActivity;
import com.dorvobex.user.ui.knowledge.KnowledgeActivity;
import com.dorvobex.user.ui.login.LoginOneActivity;
import com.dorvobex.user.ui.xingfuji.XingFuJiActivity;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.view.RoundImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.CircleIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

@EventBusRegister
public class FragmentHome extends BaseFragment implements FragmentHomeView {
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.indicator_view)
    CircleIndicatorView indicatorView;
    @BindView(R.id.rcv_center)
    RecyclerView rcvCenter;
    @BindView(R.id.rcv_bottom)
    RecyclerView rcvBottom;
    @BindView(R.id.tv_m_title)
    TextView tvMTitle;
    @BindView(R.id.tv_blue_left)
    TextView tvBlueLeft;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.round_image_view)
    RoundImageView roundImageView;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.img_view)
    RoundImageView imgView;
    private List<MainCenterItemBean> centerItems;
    private List<MainBottomItemBean_ii> bottomItems;
    private MainCenterItemAdapter centerAdapter;
    private MainBottomItemAdapter bottomAdapter;
    private String locationText = "定位中";
    /**
     * Matches the ChangePositionActivity result in onActivityResult.
     */
    private final int cityRequestCode = 101;
    /**
     * Area name sent with every banner request; it starts at a fixed default and only CityEvent
     * replaces it.
     */
    private String city = "良庆区";
    /**
     * Holds URLs from the last response, while bannerImages holds drawable ids used only when this
     * list is empty; initRecyclerViews creates both.
     */
    private List<String> bannerUrls;
    private List<Integer> bannerImages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    private String tag = FragmentHome.class.getSimpleName();

    public FragmentHomePresenter newPresenter() {
        return new FragmentHomePresenter();
    }

    @Override
    protected void initView() {
        // Must run before initBanner, because it creates bannerUrls and bannerImages, which
        // initBanner reads.
        initRecyclerViews();
        initBanner();

        //按设计稿比例设置广告图片宽高
        int height = AppUtils.getScreenHeight(context);
        int width = AppUtils.getScreenWidth(context);

        ViewGroup.LayoutParams params = roundImageView.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080x1920 screen gives
        // 1080*353/375 = 1016 px wide and 1920*73/667 = 210 px high.
        params.width = width*353 / 375;
        params.height = height*73 / 667;
        roundImageView.setLayoutParams(params);

        ((FragmentHomePresenter) presenter).loadBanners(city);
        // The pager shows the default image from initBanner until the presenter calls showBanners.
        bannerView.setVisibility(View.VISIBLE);
        imgView.setVisibility(View.GONE);
    }

    /**
     * 初始化首页中部和底部列表
     */
    private void initRecyclerViews() {
        centerItems = new ArrayList<>();
        bottomItems = new ArrayList<>();
        bannerUrls = new ArrayList<>();
        bannerImages = new ArrayList<>();

        centerItems.add(new MainCenterItemBean("垃圾分类", R.mipmap.ic_ljfl));
        centerItems.add(new MainCenterItemBean("幸福寄", R.mipmap.ic_xfj));
        centerItems.add(new MainCenterItemBean("小知识", R.mipmap.ic_xzs));

        bottomItems.add(new MainBottomItemBean_ii("及时上门", "及时响应", "2小时内完成", R.mipmap.ic_jssm));
        bottomItems.add(new MainBottomItemBean_ii("即时到账", "收益秒结", "无需提现", R.mipmap.ic_jsdz));
        bottomItems.add(new MainBottomItemBean_ii("价格透明", "单价核对", "公开透明", R.mipmap.ic_jgtm));
        bottomItems.add(new MainBottomItemBean_ii("隐私保护", "虚拟拨号", "隐私安全", R.mipmap.ic_ysbh));


        // Three columns for the three center entries, so they fill one row.
        rcvCenter.setLayoutManager(new GridLayoutManager(context, 3));
        centerAdapter = new MainCenterItemAdapter(context, R.layout.rcv_center_layout, centerItems);
        rcvCenter.setAdapter(centerAdapter);
        centerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // Any status other than "1", null included, opens login instead of the chosen
                // entry.
                if (!"1".equals(UserSession.getLoginStatus())){
                    startActivity(new Intent(context, LoginOneActivity.class));
                    return;
                }

                // Positions follow the order of centerItems: 0 and 1 open their own screens, and
                // every other position, here only 2, opens KnowledgeActivity, so reordering the
                // list changes the targets.
                switch (i) {
                    case 0:
                        startActivity(new Intent(context, RecoveryActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(context, XingFuJiActivity.class));
                        break;
                    default:
                        startActivity(new Intent(context, KnowledgeActivity.class));
                        break;
                }

            }
        });


        // Two columns for the four cards give a 2x2 grid.
        rcvBottom.setLayoutManager(new GridLayoutManager(context, 2));
        bottomAdapter = new MainBottomItemAdapter(context, R.layout.rcv_bottom_layout_i, bottomItems);
        rcvBottom.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                view.getId();
            }
        });

    }

    /**
     * Called from initView and again after every banner response. With no URLs, bannerImages is
     * reset to the single default drawable so repeated calls do not stack copies; the pager is
     * then rebuilt from whichever list is in use.
     */
    private void initBanner() {
        // 没有网络图片时显示默认图片
        if (bannerUrls.size() <= 0){
            bannerImages.clear();
            bannerImages.add(R.mipmap.ic_default_banner);
        }
        List<?> banners = bannerUrls.size() > 0 ? bannerUrls : bannerImages;

        bannerView.setIndicatorStyle(2)
                .setIndicatorGap(BannerUtils.dp2px(3.0F))
                .setIndicatorWidth(BannerUtils.dp2px(3.0F), BannerUtils.dp2px(10.0F))
                .setHolderCreator(() -> createBannerHolder())
                .create(banners);
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int i) {

            }
        });
    }

    /**
     * The pager calls this through the holder creator set in initBanner, giving each page a
     * BannerImageHolder built with the fragment's context.
     */
    private ViewHolder createBannerHolder() {
        return new BannerImageHolder(0, context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the screen started with cityRequestCode updates the label;
        // a cancelled pick or null data leaves it unchanged. Unlike CityEvent, this path neither
        // reloads banners nor changes city.
        if (resultCode == Activity.RESULT_OK) {
            if (cityRequestCode == requestCode) {
                if (data == null) {
                    return;
                }
                locationText = data.getStringExtra("city");
                tvPosition.setText(locationText);
            }
        }
    }


    @OnClick({R.id.tv_position, R.id.tv_phone, R.id.ll_main_center})
    public void onViewClicked(View view) {

        // The login check runs before the switch, so tv_position, too, redirects when logged out.
        if (!"1".equals(UserSession.getLoginStatus())){
            startActivity(new Intent(context, LoginOneActivity.class));
            return;
        }

        switch (view.getId()) {
            case R.id.tv_position:
                // Passes the label currently shown so the picker can start from it; the chosen
                // value comes back through onActivityResult.
                startActivityForResult(new Intent(context, ChangePositionActivity.class).putExtra("city", tvPosition.getText().toString()), cityRequestCode);
                break;
            case R.id.tv_phone:
                startActivity(new Intent(context, JoinInActivity.class));
                break;
            case R.id.ll_main_center:
                AppUtils.showToast(context, "暂未开放");
                break;
        }
    }

    /**
     * Runs on the main thread because it updates tvPosition; the city code goes to UserSession
     * while the area name drives banner loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CityEvent event) {
        String cityName = event.getCityName();
        UserSession.saveCity(event.getCityCode());
        tvPosition.setText(cityName);

        // city is set before reloading, so this request and later UserInfoRefreshEvent reloads both use
        // the new area.
        city = event.getAreaName();
        ((FragmentHomePresenter) presenter).loadBanners(city);

    }

    /**
     * Reloads banners for the current area without changing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserInfoRefreshEvent event) {
        ((FragmentHomePresenter) presenter).loadBanners(city);

    }

    @Override
    public void showBanners(JSONArray jsonArray) {
        try {
            // Clearing first makes each response replace the previous list; a null or empty array
            // leaves it empty, so initBanner falls back to the default image.
            if (bannerUrls.size() > 0) {
                bannerUrls.clear();
            }
            if (null != jsonArray) {
                int length = jsonArray.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        // getString throws JSONException when any of these four keys is missing,
                        // which ends the loop; URLs added from earlier elements are kept.
                        String id = jsonObject.getString("id");
                        String title = jsonObject.getString("title");
                        String cafNo = jsonObject.getString("cafNo");
                        String linkUrl = jsonObject.getString("linkUrl");
                        bannerUrls.add(linkUrl);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not parsing failed, so the pager is rebuilt from whatever bannerUrls
            // now holds.
            initBanner();
        }

    }

    @Override
    public void showError(String result, String errorNo) {

    }
}
