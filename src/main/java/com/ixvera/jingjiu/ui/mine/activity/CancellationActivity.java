/*
 * Opening step of account cancellation: the screen only shows its content and moves on to the
 * reason picker when the submit area is tapped.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCancellationBinding;

public class CancellationActivity extends BindingBaseActivity<ActivityCancellationBinding> {


    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");

        mBinding.linSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CancellationReasonActivity.class);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation;
    }
}
