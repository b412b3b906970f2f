/*
 * Confirms that real-name certification passed with a two-button dialog. The right button opens
 * PreLiveActivity and closes this screen. The left button's handler does nothing, so this screen
 * stays open.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.view.View;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityExamineSuccessBinding;

public class ExamineSuccessActivity extends BindingBaseActivity<ActivityExamineSuccessBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("实名认证");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        showTwoBtnDialog("", "实名认证已通过", "取消", "开直播", new BindingQuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                openActivity(PreLiveActivity.class);
                finish();
            }

            @Override
            public void leftClick() {

            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_examine_success;
    }
}
