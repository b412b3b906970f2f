package com.ixvera.jingjiu.ui.square.popup;

import android.app.Activity;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupSuccessBinding;

/**
 * Tells that a dynamic was published, with the reward it earned (a positive number). Confirm
 * closes it; the caller leaves the screen on dismissal.
 */
public class SuccessPopup extends BindingBasePopup<PopupSuccessBinding> {

    public SuccessPopup(Activity activity, int type, String reward) {
        super(activity, type);
        mBinding.tvContent.setText("+" + reward);
        mBinding.tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_success;
    }
}
