/*
 * Lets the user turn message notifications on or off with one switch, keeping the choice in
 * SPUtils' default preferences under the "message" key as "open" or "close".
 */
package com.ixvera.jingjiu.ui.mine.activity;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityNoticeSettingBinding;
import com.blankj.utilcode.util.SPUtils;
import com.github.iielse.switchbutton.SwitchView;

public class NoticeSettingActivity extends BindingBaseActivity<ActivityNoticeSettingBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息通知设置");
        // Only the stored value "open" starts the switch on; a missing key or "close" starts it
        // off.
        if ("open".equals(SPUtils.getInstance().getString("message"))) {
            mBinding.swCamera.setOpened(true);
        } else {
            mBinding.swCamera.setOpened(false);
        }
        mBinding.swCamera.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each callback sets the switch state and writes the preference together, so the
                // two stay matched.
                mBinding.swCamera.setOpened(true);
                SPUtils.getInstance().put("message", "open");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                mBinding.swCamera.setOpened(false);
                SPUtils.getInstance().put("message", "close");
            }
        });
    }

}
