/*
 * Shows the about page with the app version, a registration-number label that copies that number
 * to the clipboard and opens the government filing lookup in the in-app web page, and a row that
 * opens ZzxxActivity.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixvera.base.utils.CommonUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityForUsBinding;

public class ForUsActivity extends BindingBaseActivity<ActivityForUsBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        mBinding.tvShowEdition.setText("当前版本:" + CommonUtil.getVersion(mActivity));
        mBinding.tvIcp.setOnClickListener(v -> {
            // The number goes to the clipboard before the lookup page opens, so it is ready to
            // paste there.
            ClipboardManager clip = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText(null, "皖ICP备2024062224号-2A"));
            openWebActivity("ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn/#/Integrated/index");
        });


        mBinding.llZzxx.setOnClickListener(v -> openActivity(ZzxxActivity.class));

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_for_us;
    }

}
