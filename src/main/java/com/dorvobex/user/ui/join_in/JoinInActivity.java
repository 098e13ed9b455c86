/*
 * Shows the join screen, with a back control, a link to the message form and a call option that
 * opens a bottom popup offering to dial phoneNumber. Clicks arrive through onViewClicked, which
 * the view binding wires up. The call branch builds a fresh popup each time, dims the window while
 * it is up and restores full opacity whenever it is dismissed. Nothing on this screen calls the
 * presenter, so showResult has nothing to handle.
 */
package com.dorvobex.user.ui.join_in;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvobex.user.R;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;

public class JoinInActivity extends BaseActivity implements JoinInView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView rightBtn;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.activity_join_in)
    LinearLayout activityJoinIn;

    /**
     * Held so that a second tap on the call option can close and replace the previous popup before
     * a new one is built.
     */
    private PopupWindow popupWindow;

    /**
     * Used for both the popup label and the tel: URI, so the number shown and the number dialled
     * always match.
     */
    private String phoneNumber = "12345678900";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivRight.setImageResource(R.mipmap.ic_share);
        // The share icon is loaded but then hidden, so the header shows no right-hand action.
        ivRight.setVisibility(View.GONE);
        titleTxt.setText("加盟");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_view, R.id.tv_message, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_message:
                startActivity(new Intent(activity,JoinInMessageCommitActivity.class));
                break;
            case R.id.tv_call:
                showCallPopup();
                break;
        }
    }

    private void showCallPopup() {
        // Dismissing the old popup fires its dismiss listener, which restores opacity before the
        // new popup dims the window again.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.pop_kefu_layout, null);
        // The last argument makes the popup focusable, so it takes key events and Back closes it,
        // which also runs the dismiss listener.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        TextView tv_call_phone = (TextView) contentView.findViewById(R.id.tv_call_phone);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_call_phone.setText("呼叫    " + phoneNumber);
        // Anchored to the root layout with zero offsets, so it sits flush at the bottom of the
        // window.
        popupWindow.showAtLocation(activityJoinIn, Gravity.BOTTOM, 0, 0);
        // Dim the window while the popup is shown
        AppUtils.setWindowAlpha(activity, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every way out (call, cancel or Back), so the dimming never outlives the
                // popup.
                AppUtils.setWindowAlpha(activity, 1f);
            }
        });
        tv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the window is back to full opacity before the dialer takes
                // over.
                popupWindow.dismiss();
                try {
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call. If no app handles the intent, startActivity throws
                    // and the catch only logs it.
                    Intent intent = new Intent(Intent.ACTION_DIAL, data);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showResult(String message, String state) {

    }

    @Override
    public JoinInPresenter createPresenter() {
        return new JoinInPresenter();
    }
}
