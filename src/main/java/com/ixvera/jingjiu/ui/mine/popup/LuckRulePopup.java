/*
 * Shows the static rules layout popup_luck_rule with a close image that only dismisses it. No
 * state is kept and nothing is reported back to the caller.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupLuckRuleBinding;

public class LuckRulePopup extends BindingBasePopup<PopupLuckRuleBinding> {
    public LuckRulePopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        // The close image is the only view wired.
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_luck_rule;
    }
}
