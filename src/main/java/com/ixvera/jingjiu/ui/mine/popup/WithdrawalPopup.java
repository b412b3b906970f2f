/*
 * Shows the withdrawal rules in a dialog. initView wires the close icon and then asks
 * RulePresenter for the "withdrawalRules" key. The getRule callback writes that rule's config
 * value into tvRule as plain text. The text stays at its layout default if the rule never arrives.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupWithdrawBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class WithdrawalPopup extends BindingBasePopup<PopupWithdrawBinding> implements RulePresenter.RuleView {

    private RulePresenter rulePresenter;

    public WithdrawalPopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        rulePresenter = new RulePresenter();
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The request is made after the listeners are set, so the dialog can already be closed
        // while the rule is loading.
        rulePresenter.getRule(mActivity, "withdrawalRules", this);
    }

    @Override
    public void getRule(String key, RuleBean data) {
        mBinding.tvRule.setText(data.getConfigValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_withdraw;
    }
}
