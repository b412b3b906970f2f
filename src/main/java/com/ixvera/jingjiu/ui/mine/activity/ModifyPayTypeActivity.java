/*
 * Offers two ways to change the pay password. The old-password route opens ModifyPayActivity at
 * step 1 with type "psd". The phone route opens VerificationPhoneActivity with type "2".
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityModifyPayTypeBinding;

public class ModifyPayTypeActivity extends BindingBaseActivity<ActivityModifyPayTypeBinding> implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pay_type;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改支付密码");
        mBinding.linPsd.setOnClickListener(this);
        mBinding.linPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle is made on every click, so extras from an earlier choice never leak into
        // the next launch.
        bundle = new Bundle();
        if (view.getId() == R.id.lin_psd) {
            // Step 1 forces the old-password check first, and "psd" later selects the reset call
            // over the captcha-based set.
            bundle.putInt("step", 1);
            bundle.putString("type", "psd");
            openActivity(ModifyPayActivity.class, bundle);
        }
        if (view.getId() == R.id.lin_phone) {
            bundle.putString("type", "2");
            openActivity(VerificationPhoneActivity.class, bundle);
        }
    }
}
