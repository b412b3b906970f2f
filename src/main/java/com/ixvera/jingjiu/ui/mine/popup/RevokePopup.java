/*
 * Shows a fixed dialog built from popup_revoke whose only behaviour is the close icon dismissing
 * it. initView runs from the constructor, after the base class has set up the binding.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupRevokeBinding;

public class RevokePopup extends BindingBasePopup<PopupRevokeBinding> {

    public RevokePopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_revoke;
    }
}
