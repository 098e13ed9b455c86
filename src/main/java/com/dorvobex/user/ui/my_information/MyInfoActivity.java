/*
 * Shows the signed-in user's name, phone, sex, avatar and birthday from UserSession. Name, sex and
 * phone edits go to UpdateMyInfoActivity through a "type" extra, and the avatar row opens
 * MyHeadActivity. The birthday is edited here: a date picker sends the pick through
 * MyInfoPresenter.updateMyInfo, and showResult either commits it to UserSession or restores the
 * old label. showUserInfo sets the birth fields that initData reads, so the picker opens on the
 * stored birthday only when showUserInfo has run before initData. Logout clears session fields,
 * posts LogoutEvent and closes the screen.
 */
package com.dorvobex.user.ui.my_information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.LogoutEvent;
import com.dorvobex.user.eventbus.UserInfoRefreshEvent;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.utils.DateUtils;
import com.dorvobex.user.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Shows the signed-in user's profile from UserSession and opens UpdateMyInfoActivity for name, sex
 * or phone. The birthday is edited here with a picker. After a field edit, onMessage receives the
 * UserInfoRefreshEvent that UpdateMyInfoActivity posts and redraws from UserSession.
 */
@EventBusRegister
public class MyInfoActivity extends BaseActivity implements MyInfoView {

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
    @BindView(R.id.img_view)
    RoundImageView imgView;
    @BindView(R.id.iv_head_picture)
    CircleImageView ivHeadPicture;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.activity_my_info)
    LinearLayout activityMyInfo;


    private String logTag = "MyInfoActivity";

    /**
     * The casts of presenter to MyInfoPresenter in this class rely on this method returning that
     * type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MyInfoPresenter newPresenter() {
        return new MyInfoPresenter();
    }

    /**
     * Parts of the stored birthday after splitting on "-", kept as strings such as "1990" and
     * "05". They stay null until showUserInfo finds a non-empty birthday.
     */
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    private TimePickerView timePicker;
    /**
     * True only between a picker selection and the showResult that answers it, so results from
     * other requests are ignored.
     */
    private boolean birthdayChanged;
    /**
     * Formatted date sent to the server, written to UserSession only after a "0" result.
     */
    private String selectedBirthday;
    /**
     * Birthday label text from before the pick, put back when the save does not succeed.
     */
    private String savedBirthdayLabel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("个人信息");

        showUserInfo();

    }

    @Override
    protected void initData() {
        // 获取现在的时间
        Date nowDate = new Date(System.currentTimeMillis());
        // Splits today's date into numbers by formatting with one pattern at a time and parsing
        // each string. Double.parseDouble ignores the trailing space, so a month string of "03 "
        // becomes 3.
        SimpleDateFormat dFormat = new SimpleDateFormat("yyyy ");
        String date = dFormat.format(nowDate);
        int year = (int) Double.parseDouble(date);
        dFormat = new SimpleDateFormat("MM ");
        date = dFormat.format(nowDate);
        int month = (int) Double.parseDouble(date);
        dFormat = new SimpleDateFormat("dd ");
        date = dFormat.format(nowDate);
        int day = (int) Double.parseDouble(date);

        Calendar calendar = Calendar.getInstance();

        // When a birthday was loaded, calendar is moved onto it so the picker opens there.
        // Calendar.MONTH is zero-based, so month "05" is set as 4. A parse error is printed, and
        // the picker is still built.
        if (!TextUtils.isEmpty(birthYear)) {
            try {
                calendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
                calendar.set(Calendar.MONTH, Integer.parseInt(birthMonth) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(birthDay));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                String dateValue = format.format(calendar.getTime());
                AppUtils.log(logTag, "initData:修改的时间 " + dateValue);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // The picker range runs from 1 January 1900 (month 0) to today. endDate subtracts one from
        // the month for the same zero-based reason.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, day);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String dateValue = format.format(calendar.getTime());

        AppUtils.log(logTag, "initData:时间选择 " + dateValue);
        // Only the year, month and day columns are shown, because just the first three setType
        // flags are true. The columns carry 年/月/日 labels, the picker starts at calendar, and it is
        // limited to startDate through endDate.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Marks that the next showResult answers this birthday save. The label changes at
                // once, but UserSession is written only after a "0" result; otherwise the label
                // goes back.
                birthdayChanged = true;
                String dateShow = DateUtils.formatChineseDate(date.getTime());
                // The old label is captured before it is overwritten, so showResult can restore
                // it.
                savedBirthdayLabel = tvBirthday.getText().toString();
                tvBirthday.setText(dateShow);
                // The loading indicator stays up until showResult hides it.
                showLoading();
                // This value fills the second argument of updateMyInfo, which is the birthday
                // slot. The other four slots stay empty, so only the birthday is sent.
                selectedBirthday = DateUtils.formatDate(date.getTime());
                ((MyInfoPresenter) presenter).updateMyInfo("",selectedBirthday,"","","");
            }
        }).setDate(calendar)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .build();
    }

    /**
     * Reads every shown field from UserSession each time, so calling it again after a save redraws
     * the current values. Any sex other than "0", including null or empty, shows 女 with the
     * ic_defult_head_ii placeholder. A sex of "0" shows 男 with ic_defult_head.
     */
    private void showUserInfo() {
        String name = UserSession.getName();
        tvName.setText(name);
        String phone = UserSession.getPhone();
        tvPhone.setText(phone);
        String sex = UserSession.getSex();
        if(!"0".equals(sex)){
            tvSex.setText("女");
            Glide.with(activity)
                    .load(UserSession.getHeadImage())
                    .placeholder(R.mipmap.ic_defult_head_ii)
                    .into(ivHeadPicture);//设置圆形图片
        }else {
            tvSex.setText("男");
            Glide.with(activity)
                    .load(UserSession.getHeadImage())
                    .placeholder(R.mipmap.ic_defult_head)
                    .into(ivHeadPicture);//设置圆形图片
        }
        // The birthday is split on "-" and used as year, month and day. For example, "1990-05-12"
        // gives the label 1990年05月12日. A null or empty birthday leaves both the label and the
        // birth fields unchanged.
        String birthday = UserSession.getBirthday();
        if(!TextUtils.isEmpty(birthday)){
            String[] split = birthday.split("-");
            birthYear = split[0];
            birthMonth = split[1];
            birthDay = split[2];
            tvBirthday.setText(birthYear+"年"+birthMonth+"月"+birthDay+"日");

        }

    }

    @OnClick({R.id.back_view, R.id.ll_head, R.id.ll_name, R.id.ll_sex,R.id.ll_sr, R.id.ll_phone,R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // Logout sets the login state to "2" and clears the token and user id. It then
                // posts LogoutEvent so other subscribers can react before this screen finishes.
                UserSession.setLoginState("2");
                UserSession.setToken("");
                UserSession.setUserId("");
                AppUtils.showToast(activity,"退出成功");
                EventBus.getDefault().post(new LogoutEvent("退出登录","200"));

                finish();
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.ll_head:
                startActivity(new Intent(activity, MyHeadActivity.class));
                break;
            case R.id.ll_name:
                // The "type" extra picks the field in UpdateMyInfoActivity: "1" for name, "2" for
                // sex and "3" for phone.
                startActivity(new Intent(activity, UpdateMyInfoActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_sex:
                startActivity(new Intent(activity, UpdateMyInfoActivity.class).putExtra("type", "2"));
                break;
            case R.id.ll_phone:
                startActivity(new Intent(activity, UpdateMyInfoActivity.class).putExtra("type", "3"));
                break;
            case R.id.ll_sr:
                // Relies on initData having already built timePicker.
                timePicker.show();
                break;
        }
    }

    /**
     * Runs on the main thread because showUserInfo writes to views. It redraws after
     * UpdateMyInfoActivity saves a field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserInfoRefreshEvent event) {
        AppUtils.log(logTag, "MyinfoActivity 更新：" + event.getMessage());
        showUserInfo();
    }

    /**
     * Loading is always hidden first. Results that do not follow a birthday pick stop there. A "0"
     * code that handleErrorCode does not handle is stored and clears the flag. Every other outcome
     * leaves the flag set, so the old label comes back. For example, code "1" shows the message
     * toast and restores the label, while a code handled by handleErrorCode restores the label
     * without that toast.
     */
    @Override
    public void showResult(String result_msg, String result_code) {
        hideLoading();
        if (!birthdayChanged) {
            return;
        }
        if (!AppUtils.handleErrorCode(activity, result_code)) {
            AppUtils.showToast(activity, result_msg);
            if ("0".equals(result_code)) {
                //需保存这边的修改
                UserSession.setBirthday(selectedBirthday);
                birthdayChanged = false;
            }
        }
        if (birthdayChanged) {
            tvBirthday.setText(savedBirthdayLabel);
            birthdayChanged = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }
}
