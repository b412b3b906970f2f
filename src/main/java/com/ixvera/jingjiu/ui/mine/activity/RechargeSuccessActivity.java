/*
 * Shows the result of a top-up: the "title" extra sent by RechargeBalanceActivity goes into
 * tvRemark. The confirm button, the right title button and the back key all go through close(), so
 * every way out ends the screen the same way.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityRechargeSuccessBinding;

/**
 * 充值结果
 *
 */
public class RechargeSuccessActivity extends BindingBaseActivity<ActivityRechargeSuccessBinding> {

    private String titleText = "";


    @Override
    protected void initViewsAndEvents() {
        initTitle("充值结果");
        titleText = getIntent().getStringExtra("title");
        mBinding.tvRemark.setText(titleText);
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        mBinding.includeTitle.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    public void close() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge_success;
    }

}
