/*
 * A popup that shows the layout returned by getLayoutId through the base class's generic binding.
 * The constructor passes the activity and type straight to the base class, then sets the close
 * icon's click handler.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopInvoiceRuleBinding;

/**
 * Shows the invoice rules fixed in pop_invoice_rule. The close control only dismisses.
 */
public class InvoiceRulePopup extends BindingBasePopup<PopInvoiceRuleBinding> {

    public InvoiceRulePopup(Activity activity, int type) {
        super(activity, type);
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_invoice_rule;
    }
}
