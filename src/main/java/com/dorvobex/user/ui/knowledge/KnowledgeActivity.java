/*
 * Displays the activity_knowledge layout, and its only runtime work is setting the header title.
 * The base class calls getLayoutId, initView and initData. The annotated fields are filled by
 * KnowledgeActivity_ViewBinding from the inflated layout.
 */
package com.dorvobex.user.ui.knowledge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvobex.user.R;
import com.dorvobex.user.ui.base.BaseOtherActivity;

public class KnowledgeActivity extends BaseOtherActivity {


    @BindView(R.id.iv_image)
    ImageView ivImage;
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
    @BindView(R.id.activity_knowledge)
    LinearLayout activityKnowledge;

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout resource, so every id bound below must exist in it
        // or binding throws.
        return R.layout.activity_knowledge;
    }


    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Relies on titleTxt already being bound when initData runs.
        titleTxt.setText("小知识");

    }

}
