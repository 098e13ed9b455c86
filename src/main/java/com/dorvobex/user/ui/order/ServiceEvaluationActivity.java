/*
 * Drives a rating screen that has a back link, one checkbox row and a row of five options where
 * only one is shown as chosen at a time. The companion binding class fills the view fields and
 * routes every click to onViewClicked, which switches on the clicked view's id. A checkbox tap
 * flips the checked field and swaps its icon. An option tap stores the option's number in
 * selectedOption and calls that option's helper, which repaints all five options. Those two fields
 * are the only state the handlers keep between taps.
 */
package com.dorvobex.user.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvobex.user.R;
import com.dorvobex.user.bean.OederListBean;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 服务评价
 */
public class ServiceEvaluationActivity extends BaseActivity implements OrderListView {
    /**
     * Filled by the binding class's constructor from the inflated layout, so every id used below
     * must exist in the layout returned by getLayoutId, or binding fails before any handler runs.
     */
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_txt_i)
    TextView tvTxtI;
    /**
     * Icon for the single checkbox row; onViewClicked swaps it between the choose and unchoose
     * images to mirror the checked field.
     */
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_head_picture)
    CircleImageView ivHeadPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * ivSelectI..ivSelectV pair with tvSelectI..tvSelectV further down; each select helper sets
     * all ten, so index k of one group always belongs with index k of the other.
     */
    @BindView(R.id.iv_select_i)
    ImageView ivSelectI;
    @BindView(R.id.ll_select_i)
    LinearLayout llSelectI;
    @BindView(R.id.iv_select_ii)
    ImageView ivSelectIi;
    @BindView(R.id.ll_select_ii)
    LinearLayout llSelectIi;
    @BindView(R.id.iv_select_iii)
    ImageView ivSelectIii;
    @BindView(R.id.ll_select_iii)
    LinearLayout llSelectIii;
    @BindView(R.id.iv_select_iv)
    ImageView ivSelectIv;
    @BindView(R.id.ll_select_iv)
    LinearLayout llSelectIv;
    @BindView(R.id.iv_select_v)
    ImageView ivSelectV;
    @BindView(R.id.ll_select_v)
    LinearLayout llSelectV;
    @BindView(R.id.activity_service_evaluation)
    LinearLayout activityServiceEvaluation;
    @BindView(R.id.tv_select_i)
    TextView tvSelectI;
    @BindView(R.id.tv_select_ii)
    TextView tvSelectIi;
    @BindView(R.id.tv_select_iii)
    TextView tvSelectIii;
    @BindView(R.id.tv_select_iv)
    TextView tvSelectIv;
    @BindView(R.id.tv_select_v)
    TextView tvSelectV;


    /**
     * The layout must hold every id bound in the binding class, including those only toggled here.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_evaluation;
    }

    @Override
    protected void initData() {


    }

    /**
     * The base class gets its presenter through createPresenter. This screen supplies an
     * OrderListPresenter, which matches the OrderListView interface it implements.
     */
    public BasePresenter newPresenter() {
        return createPresenter();
    }

    /**
     * Builds a new presenter on each call, and newPresenter goes through here, so two calls yield
     * two separate instances.
     */
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("服务评价");
    }

    /**
     * One handler serves all seven clickable rows; any id not listed in a case falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.back_view, R.id.ll_select, R.id.ll_select_i, R.id.ll_select_ii, R.id.ll_select_iii, R.id.ll_select_iv, R.id.ll_select_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            // Toggle with the icon kept in step: with checked false, one tap sets it true and
            // shows the choose image, and a second tap restores false and the unchoose image.
            case R.id.ll_select:
                if (checked) {
                    checked = false;
                    ivSelect.setImageResource(R.mipmap.checkbox_unchoose_img);
                } else {
                    checked = true;
                    ivSelect.setImageResource(R.mipmap.checkbox_choose_img);
                }
                break;
            // The stored number is 1-based and follows row order, so tapping the third row stores
            // 3 before its repaint runs.
            case R.id.ll_select_i:
                selectedOption = 1;
                selectOptionI();
                break;
            case R.id.ll_select_ii:
                selectedOption = 2;
                selectOptionIi();
                break;
            case R.id.ll_select_iii:
                selectedOption = 3;
                selectOptionIii();
                break;
            case R.id.ll_select_iv:
                selectedOption = 4;
                selectOptionIv();
                break;
            case R.id.ll_select_v:
                selectedOption = 5;
                selectOptionV();
                break;
        }
    }

    /**
     * Resets options one to four to white text and the default image, then marks option five with
     * the theme colour and choose image; because every option is repainted, the previous highlight
     * clears whichever row it was on.
     */
    private void selectOptionV() {

        tvSelectI.setTextColor(getResources().getColor(R.color.white));
        ivSelectI.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIi.setTextColor(getResources().getColor(R.color.white));
        ivSelectIi.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIii.setTextColor(getResources().getColor(R.color.white));
        ivSelectIii.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIv.setTextColor(getResources().getColor(R.color.white));
        ivSelectIv.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectV.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        ivSelectV.setImageResource(R.mipmap.checkbox_choose_img);

    }

    /**
     * Same full repaint, but option four is the one highlighted.
     */
    private void selectOptionIv() {
        tvSelectI.setTextColor(getResources().getColor(R.color.white));
        ivSelectI.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIi.setTextColor(getResources().getColor(R.color.white));
        ivSelectIi.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIii.setTextColor(getResources().getColor(R.color.white));
        ivSelectIii.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIv.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        ivSelectIv.setImageResource(R.mipmap.checkbox_choose_img);
        tvSelectV.setTextColor(getResources().getColor(R.color.white));
        ivSelectV.setImageResource(R.mipmap.ic_defult_head_i);

    }

    /**
     * Same full repaint, with option three highlighted.
     */
    private void selectOptionIii() {

        tvSelectI.setTextColor(getResources().getColor(R.color.white));
        ivSelectI.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIi.setTextColor(getResources().getColor(R.color.white));
        ivSelectIi.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIii.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        ivSelectIii.setImageResource(R.mipmap.checkbox_choose_img);
        tvSelectIv.setTextColor(getResources().getColor(R.color.white));
        ivSelectIv.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectV.setTextColor(getResources().getColor(R.color.white));
        ivSelectV.setImageResource(R.mipmap.ic_defult_head_i);

    }

    /**
     * Same full repaint, with option two highlighted.
     */
    private void selectOptionIi() {
        tvSelectI.setTextColor(getResources().getColor(R.color.white));
        ivSelectI.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIi.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        ivSelectIi.setImageResource(R.mipmap.checkbox_choose_img);
        tvSelectIii.setTextColor(getResources().getColor(R.color.white));
        ivSelectIii.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIv.setTextColor(getResources().getColor(R.color.white));
        ivSelectIv.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectV.setTextColor(getResources().getColor(R.color.white));
        ivSelectV.setImageResource(R.mipmap.ic_defult_head_i);
    }

    /**
     * Same full repaint, with option one highlighted.
     */
    private void selectOptionI() {
        tvSelectI.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        ivSelectI.setImageResource(R.mipmap.checkbox_choose_img);
        tvSelectIi.setTextColor(getResources().getColor(R.color.white));
        ivSelectIi.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIii.setTextColor(getResources().getColor(R.color.white));
        ivSelectIii.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectIv.setTextColor(getResources().getColor(R.color.white));
        ivSelectIv.setImageResource(R.mipmap.ic_defult_head_i);
        tvSelectV.setTextColor(getResources().getColor(R.color.white));
        ivSelectV.setImageResource(R.mipmap.ic_defult_head_i);

    }

    /**
     * Starts false, so the first tap on the checkbox row sets it true.
     */
    private boolean checked = false;
    /**
     * Holds 5 until one of the option rows is tapped; only onViewClicked writes it, and no repaint
     * runs until that tap.
     */
    private int selectedOption = 5;

    @Override
    public void showOrderList(OederListBean listBean, String refresh) {

    }

    @Override
    public void showCancelResult(String msg, String code) {

    }

    @Override
    public void showError(String error, String code) {

    }
}
