/*
 * Shows the signed-in user's profile header and a fixed five-entry menu. Menu and header taps are
 * gated on UserSession's login state, and only the value "1" counts as signed in. initView builds
 * the menu and, if the user is signed in, asks MinePresenter to load user info. The presenter
 * answers through showUserInfo or showMessage, and showUserInfo both writes the fields into
 * UserSession and fills the header. Later updates come from EventBus: a refresh event reloads
 * through the presenter, and a logout event resets the header. The customer-service popup is
 * rebuilt each time it is requested and dims the window while it is open.
 */
package com.dorvobex.user.ui.fragment.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.bean.OrderItemBean;
import com.dorvobex.user.bean.UserInfoBean;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.LogoutEvent;
import com.dorvobex.user.eventbus.UserInfoRefreshEvent;
import com.dorvobex.user.ui.adapter.OrderItemCheckAdapter;
import com.dorvobex.user.ui.base.BaseFragment;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.login.LoginOneActivity;
import com.dorvobex.user.ui.my_address.MyAddressActivity;
import com.dorvobex.user.ui.my_information.MyInfoActivity;
import com.dorvobex.user.ui.order.MyOrderListActivity;
import com.dorvobex.user.ui.suggestion.SuggestionActivity;
import com.dorvobex.user.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class FragmentMine extends BaseFragment implements MineView {

    @BindView(R.id.iv_head_picture)
    CircleImageView ivHeadPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rcv_mine)
    RecyclerView rcvMine;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Menu entries in display order; each entry's index is the case that handles it in the click
     * switch in initView.
     */
    private ArrayList<OrderItemBean> orderItems;
    private PopupWindow popupWindow;
    /**
     * This number appears on the popup's call button and is dialled as a tel: URI.
     */
    private String kefuPhone = "19300000000";
    private String logTag = "FragmentMine";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The order of adds fixes the positions: for example, tapping the fourth entry (index 3)
        // reaches case 3 and opens SuggestionActivity.
        orderItems = new ArrayList<>();
        orderItems.add(new OrderItemBean("我的回收订单", R.mipmap.ic_my_order, true));
        orderItems.add(new OrderItemBean("我的地址", R.mipmap.ic_my_address, true));
        orderItems.add(new OrderItemBean("客服电话", R.mipmap.ic_kefu_phone, true));
        orderItems.add(new OrderItemBean("意见反馈", R.mipmap.ic_yjfg, true));
        orderItems.add(new OrderItemBean("招募环卫士", R.mipmap.ic_zp, false));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvMine.setLayoutManager(manager);
        OrderItemCheckAdapter adapter = new OrderItemCheckAdapter(context, R.layout.adapter_mine_layout, orderItems);
        rcvMine.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap checks the login state first; any value other than "1", including
                // null, sends the user to LoginOneActivity and skips the switch.
                String state = UserSession.getLoginState();
                AppUtils.log(logTag, "这是登录状态： " + state);
                if (!"1".equals(state)) {
                    startActivity(new Intent(context, LoginOneActivity.class));
                    return;
                }
                switch (position) {
                    case 0:
                        startActivity(new Intent(context, MyOrderListActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(context, MyAddressActivity.class));
                        break;
                    case 2:
                        showKefuPopup();
                        break;
                    case 3:
                        startActivity(new Intent(context, SuggestionActivity.class));
                        break;
                    // The fifth entry opens the same customer-service popup as the third.
                    case 4:
                        showKefuPopup();
                        break;
                }
            }
        });
        // User info is loaded only when the user is already signed in; otherwise the header keeps
        // its layout defaults until a refresh event triggers a load.
        String state = UserSession.getLoginState();
        AppUtils.log(logTag, "这是登录状态： " + state);
        if ("1".equals(state)) {
            ((MinePresenter) presenter).loadUserInfo();
        }
    }

    // 显示客服弹窗
    private void showKefuPopup() {
        // Any earlier popup is dismissed and dropped first, so repeated taps never stack popups
        // and only the newest one is referenced.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_kefu_layout, null);
        // The final true makes the popup focusable, so key presses such as back go to the popup.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popView);
        TextView tvCallPhone = (TextView) popView.findViewById(R.id.tv_call_phone);
        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvCallPhone.setText("呼叫    " + kefuPhone);
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        // The window is dimmed after the popup is shown; the dismiss listener below restores full
        // opacity on any dismissal, and both buttons dismiss.
        AppUtils.setBackgroundAlpha(context, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(context, 1f);
            }
        });
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background before the dialer appears.
                popupWindow.dismiss();
                try {
                    Uri uri = Uri.parse("tel:" + kefuPhone);
                    // ACTION_DIAL only opens the dialer with the number filled in; a failure, such
                    // as no app handling the intent, is printed and not shown to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return newMinePresenter();
    }

    public MinePresenter newMinePresenter() {
        return new MinePresenter();
    }

    @OnClick(R.id.rl_info)
    public void onViewClicked(View view) {
        // This is the same login gate the menu uses; the switch handles only rl_info, the single
        // view bound to this handler.
        String state = UserSession.getLoginState();
        AppUtils.log(logTag, "这是登录状态： " + state);
        if (!"1".equals(state)) {
            startActivity(new Intent(context, LoginOneActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.rl_info:
                startActivity(new Intent(context, MyInfoActivity.class));
                break;
        }
    }


    @Override
    public void showUserInfo(final UserInfoBean resultInfo) {
        // Loading is hidden before the null check, so a null result still ends the loading
        // indicator started in onMessage.
        hideLoading();
        if (resultInfo == null) {
            return;
        }
        String cauNo = resultInfo.getCauNo();
        String name = resultInfo.getName();
        String phone = resultInfo.getContactPhone();
        // String concatenation turns the sex value into text; only "1" selects ic_defult_head_ii
        // as the placeholder below, and any other value selects ic_defult_head_i.
        String sex = resultInfo.getSex() + "";
        String birthday = resultInfo.getBirthday();
        String avatar = resultInfo.getAvatar();
        // 保存用户信息
        UserSession.setName(name);
        UserSession.setCauNo(cauNo);
        UserSession.setContactPhone(phone);
        UserSession.setSex(sex);
        UserSession.setBirthday(birthday);
        UserSession.setAvatar(avatar);
        tvName.setText(name);
        tvPhone.setText("联系电话：" + phone);
        // The placeholder is shown while the avatar loads.
        Glide.with(context)
                .load(avatar)
                .placeholder(sex.equals("1") ? R.mipmap.ic_defult_head_ii : R.mipmap.ic_defult_head_i)
                .into(ivHeadPicture);
    }

    @Override
    public void showMessage(String msg) {
        // This only ends the loading state; msg is not displayed.
        hideLoading();
    }

    /**
     * 接收到刷新的消息，重新加载用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserInfoRefreshEvent event) {
        AppUtils.log("更新 ", "onMessage: " + event.getMessage());
        // Loading is shown here and hidden again by showUserInfo or showMessage once the presenter
        // answers.
        showLoading();
        ((MinePresenter) presenter).loadUserInfo();
    }

    /**
     * 接收到退出登录的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogoutEvent event) {
        // This resets the header views only; this method leaves UserSession values as they are.
        ivHeadPicture.setImageResource(R.mipmap.ic_defult_head_i);
        tvName.setText("用户名");
        tvPhone.setText("联系电话：");
    }
}
