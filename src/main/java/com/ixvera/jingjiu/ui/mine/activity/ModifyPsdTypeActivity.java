/*
 * Offers two routes for the login password. One opens ModifyPsdActivity directly. The other opens
 * VerificationPhoneActivity with type "1", whereas the pay-password menu uses "2".
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityModifyPsdTypeBinding;

public class ModifyPsdTypeActivity extends BindingBaseActivity<ActivityModifyPsdTypeBinding> implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_psd_type;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title reflects whether the cached user already has a login password.
        if (AccountManger.getInstance().getUserInfo().getIsHavePassword()) {
            initTitle("修改密码");
        } else {
            initTitle("设置密码");
        }
        mBinding.linPsd.setOnClickListener(this);
        mBinding.linPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        bundle = new Bundle();
        if (view.getId() == R.id.lin_psd) {
            // This branch passes no bundle. The one built above is used only by the phone route.
            openActivity(ModifyPsdActivity.class);
        }
        if (view.getId() == R.id.lin_phone) {
            bundle.putString("type", "1");
            openActivity(VerificationPhoneActivity.class, bundle);
        }
    }
}
