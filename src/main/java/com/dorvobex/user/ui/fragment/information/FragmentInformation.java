/*
 * Information tab fragment: Butter Knife fills the five header fields from fragment_info, then
 * initView sets the title text and hides the back control. The presenter is built by
 * newInformationPresenter and handed to the base class through createPresenter.
 */
package com.dorvobex.user.ui.fragment.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvobex.user.R;
import com.dorvobex.user.ui.base.BaseFragment;
import com.dorvobex.user.ui.base.BasePresenter;

public class FragmentInformation extends BaseFragment implements InformationView {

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        titleTxt.setText("资讯");
        backView.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newInformationPresenter();
    }

    /**
     * Returns the concrete InformationPresenter type, which createPresenter then passes back as a
     * BasePresenter.
     */
    public InformationPresenter newInformationPresenter() {
        return new InformationPresenter();
    }
}
