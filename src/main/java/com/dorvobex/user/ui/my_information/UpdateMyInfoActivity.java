/*
 * The "type" extra read in initView picks the controls: a text box for name or phone, and two
 * choice rows for sex. The phone text box is capped at 11 characters. The confirm button checks
 * that name or phone text is not empty, then calls MyInfoPresenter.updateMyInfo with the value in
 * that field's argument slot. showResult stores the value in UserSession on a "0" code and posts
 * UserInfoRefreshEvent, which MyInfoActivity.onMessage uses to redraw. Any other code keeps the
 * screen open.
 */
package com.dorvobex.user.ui.my_information;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.eventbus.UserInfoRefreshEvent;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.view.AddAndSubEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one profile field chosen by the "type" extra: "1" name, "2" sex, "3" phone. On a "0"
 * result it stores the value in UserSession, posts UserInfoRefreshEvent and closes.
 */
public class UpdateMyInfoActivity extends BaseActivity implements MyInfoView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_txt)
    AddAndSubEditText etTxt;
    @BindView(R.id.iv_i)
    ImageView ivI;
    @BindView(R.id.ll_nan)
    LinearLayout llNan;
    @BindView(R.id.tv_horizontal)
    TextView tvHorizontal;
    @BindView(R.id.iv_ii)
    ImageView ivIi;
    @BindView(R.id.ll_nv)
    LinearLayout llNv;
    @BindView(R.id.activity_update_my_info)
    LinearLayout activityUpdateMyInfo;


    /**
     * Holds "1", "2" or "3". On confirm and in showResult, any value other than "1" or "2" is
     * handled as phone.
     */
    private String infoType;
    /**
     * "0" means the ll_nan row is chosen and "1" means the ll_nv row. The sex branch of initView
     * sets it from UserSession, and the two rows toggle it.
     */
    private String sex = "1";
    private String logTag = "UpdateMyInfoActivity";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MyInfoPresenter newPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        infoType = getIntent().getStringExtra("type");
        tvRight.setText("确定");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setBackgroundResource(R.drawable.shape_blue_bg_i5);
        switch (infoType) {
            case "1":
                titleTxt.setText("姓名");
                etTxt.setVisibility(View.VISIBLE);
                String name = UserSession.getName();
                etTxt.setText(name);
                llNan.setVisibility(View.GONE);
                llNv.setVisibility(View.GONE);
                tvHorizontal.setVisibility(View.GONE);

                break;
            case "2":
                titleTxt.setText("性别");
                String savedSex = UserSession.getSex();
                // A stored "1" preselects the second row. Any other value, including null,
                // preselects the first row and sets sex to "0". setImageResource(0) clears a row's
                // mark.
                if("1".equals(savedSex)){
                    sex = "1";
                    ivI.setImageResource(0);
                    ivIi.setImageResource(R.mipmap.ic_select_sex);
                }else {
                    sex = "0";
                    ivI.setImageResource(R.mipmap.ic_select_sex);
                    ivIi.setImageResource(0);
                }
                etTxt.setVisibility(View.GONE);

                llNan.setVisibility(View.VISIBLE);
                llNv.setVisibility(View.VISIBLE);
                break;
            case "3":
                titleTxt.setText("联系电话");
                String phone = UserSession.getPhone();
                etTxt.setText(phone);
                // The length filter limits phone input to 11 characters.
                etTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                etTxt.setVisibility(View.VISIBLE);
                llNan.setVisibility(View.GONE);
                llNv.setVisibility(View.GONE);
                tvHorizontal.setVisibility(View.GONE);
                break;
        }
        // Tapping the right-hand drawable of the text box empties it.
        etTxt.setOnDrawableRightListener(new AddAndSubEditText.OnDrawableRightListener() {
            @Override
            public void onDrawableRightClick(View v) {
                etTxt.setText("");
            }
        });

        // Moves the cursor to the end of any prefilled text.
        etTxt.setSelection(etTxt.getText().length());

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_view, R.id.tv_right, R.id.ll_nan, R.id.ll_nv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_right:
            {
                // updateMyInfo takes phone in its third slot, name in its fourth and sex in its
                // fifth, with the rest sent empty.
                String s = etTxt.getText().toString();
                if("1".equals(infoType)){
                    // An empty name shows a toast and sends nothing.
                    if(TextUtils.isEmpty(s)){
                        AppUtils.showToast(activity,"请输入您的姓名");
                        return;
                    }
                    ((MyInfoPresenter)presenter).updateMyInfo("","","",s,"");
                }else if("2".equals(infoType)){
                    ((MyInfoPresenter)presenter).updateMyInfo("","","","",sex);

                }else {
                    // An empty phone shows a toast and sends nothing.
                    if(TextUtils.isEmpty(s)){
                        AppUtils.showToast(activity,"请输入您的联系电话");
                        return;
                    }
                    ((MyInfoPresenter)presenter).updateMyInfo("","",s,"","");

                }
            }
                break;
            case R.id.ll_nan:
                // Choosing the first row marks ivI, clears ivIi and sets sex to "0". The second
                // row does the reverse and sets "1".
                ivI.setImageResource(R.mipmap.ic_select_sex);
                ivIi.setImageResource(0);
                sex = "0";

                break;
            case R.id.ll_nv:
                sex = "1";
                ivI.setImageResource(0);
                ivIi.setImageResource(R.mipmap.ic_select_sex);
                break;
        }
    }

    @Override
    public void showResult(String result_msg, String result_code) {
        // On a "0" code, the new value is read from the text box when the result arrives. For sex,
        // the stored value is the sex field instead of the text.
        if (!AppUtils.handleErrorCode(activity, result_code)) {
            AppUtils.showToast(activity, result_msg);
            if("0".equals(result_code)) {
                String newValue = etTxt.getText().toString();
                    AppUtils.log(logTag,"更改的信息："+newValue);
                if ("1".equals(infoType)) {
                    UserSession.setName(newValue);
                } else if ("2".equals(infoType)) {
                    UserSession.setSex(sex);
                } else {
                    UserSession.setPhone(newValue);
                }
                // Posting before finishing lets MyInfoActivity redraw from the UserSession just
                // updated.
                EventBus.getDefault().post(new UserInfoRefreshEvent("更新用户信息"));
                activity.finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_my_info;
    }
}
