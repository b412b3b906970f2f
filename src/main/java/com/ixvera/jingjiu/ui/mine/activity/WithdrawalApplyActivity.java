/*
 * Shows the confirmation screen after a withdrawal request. It reads the amount and method code
 * from the launching Intent and writes them into the bound layout once, with no further
 * interaction.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWithdrawApplyBinding;

/**
 * 提现申请成功
 */
public class WithdrawalApplyActivity extends BindingBaseActivity<ActivityWithdrawApplyBinding> {
    private String money;
    private String type;

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现申请成功");
        money = getIntent().getStringExtra("money");
        type = getIntent().getStringExtra("type");
        // Codes 1, 2 and 3 each set a different method label below. Any other code, or none,
        // leaves tvType as the layout defines it.
        if ("1".equals(type)) {
            mBinding.tvType.setText("提现方式:支付宝");
        }
        if ("2".equals(type)) {
            mBinding.tvType.setText("提现方式:微信");
        }
        if ("3".equals(type)) {
            mBinding.tvType.setText("提现方式:银行卡");
        }
        mBinding.tvMoney.setText(money + "元");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_apply;
    }
}
