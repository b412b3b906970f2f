/*
 * Shows a popup whose only button, tv_sure, dismisses it. It holds no state and reports nothing
 * back to the caller.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopDeliverSuccessBinding;

public class DeliverSuccessPopup extends BindingBasePopup<PopDeliverSuccessBinding> {
    public DeliverSuccessPopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        // No callback is called here, so the caller is not told when the popup closes.
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_deliver_success;
    }
}
