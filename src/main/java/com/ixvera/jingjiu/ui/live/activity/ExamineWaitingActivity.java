/*
 * Screen shown while certification is under review; tapping tvExamine opens ExamineResultActivity
 * and closes this one.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityExamineWaitingBinding;

public class ExamineWaitingActivity extends BindingBaseActivity<ActivityExamineWaitingBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("实名认证");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        mBinding.tvExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the start puts the result screen in place of this one on
                // the back stack.
                openActivity(ExamineResultActivity.class);
                finish();
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_examine_waiting;
    }
}
