/*
 * Account and security screen with three rows: login password, payment password and phone binding.
 * Labels and navigation both depend on the user info held by AccountManger, which is read again on
 * each use. A row whose password already exists opens a modify screen; otherwise the row opens
 * VerificationPhoneActivity with a type code in the bundle. A "pay_psd_success" event refreshes
 * the payment label.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAccountSecurityBinding;
import com.blankj.utilcode.util.LogUtils;

public class AccountSecurityActivity extends BindingBaseActivity<ActivityAccountSecurityBinding> implements View.OnClickListener {

    @Override
    protected void initViewsAndEvents() {

        initTitle("账号与安全");
        mBinding.linPsd.setOnClickListener(this);
        mBinding.linPayPsd.setOnClickListener(this);
        mBinding.linBindPhone.setOnClickListener(this);

        // The login password state is a boolean, while the payment state below is a string in
        // which only "1" means set.
        if (AccountManger.getInstance().getUserInfo().getIsHavePassword()) {
            mBinding.loginPsd.setText("修改登录密码");
        } else {
            mBinding.loginPsd.setText("设置登录密码");
        }

        LogUtils.e("是否设置了支付密码 = " + AccountManger.getInstance().getUserInfo().getIsSetPayPassword());

        if ("1".equals(AccountManger.getInstance().getUserInfo().getIsSetPayPassword())) {
            mBinding.payPsd.setText("修改支付密码");
        } else {
            mBinding.payPsd.setText("设置支付密码");
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle on every click keeps a type code from one tap from carrying into the
        // next.
        bundle = new Bundle();

        //登录密码
        if (v.getId() == R.id.lin_psd) {
            if (AccountManger.getInstance().getUserInfo().getIsHavePassword()) {
                //修改登录密码
                openActivity(ModifyPsdTypeActivity.class);
            } else {
                //设置登录密码
                bundle.putString("type", "1");
                openActivity(VerificationPhoneActivity.class, bundle);
            }
        }

        //支付密码
        if (v.getId() == R.id.lin_pay_psd) {
            if ("1".equals(AccountManger.getInstance().getUserInfo().getIsSetPayPassword())) {
                openActivity(ModifyPayTypeActivity.class);
            } else {
                bundle.putString("type", "4");
                openActivity(VerificationPhoneActivity.class, bundle);
            }
        }

        //绑定手机号
        if (v.getId() == R.id.lin_bind_phone){
            // Phone binding always goes through verification with type "3"; the other rows use "1"
            // and "4" only when no password exists yet.
            bundle.putString("type", "3");
            openActivity(VerificationPhoneActivity.class, bundle);
        }

    }


    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        //设置支付密码回调
        if ("pay_psd_success".equals(msg)) {
            // Only the payment label is refreshed here; the login label keeps the text set in
            // initViewsAndEvents.
            if ("1".equals(AccountManger.getInstance().getUserInfo().getIsSetPayPassword())) {
                mBinding.payPsd.setText("修改支付密码");
            } else {
                mBinding.payPsd.setText("设置支付密码");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_security;
    }

}
