/*
 * Shows rule text fetched for the "zeroRule" key. initView wires the close button and asks
 * RulePresenter for the rule, passing this popup as the callback. getRule then puts the rule's
 * config value into tvRule. Until that callback arrives, the text view keeps its layout default.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupRuleBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class RulePopup extends BindingBasePopup<PopupRuleBinding> implements RulePresenter.RuleView {

    private RulePresenter rulePresenter;

    public RulePopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        mBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rulePresenter = new RulePresenter();
        rulePresenter.getRule(mActivity, "zeroRule", this);
    }

    @Override
    public void getRule(String key, RuleBean data) {
        // The config value is shown as plain text, without any HTML rendering.
        mBinding.tvRule.setText(data.getConfigValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_rule;
    }
}
