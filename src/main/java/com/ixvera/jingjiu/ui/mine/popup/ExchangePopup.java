/*
 * Shows the static content of popup_exchange with a close image that only dismisses the popup. It
 * holds no state and calls nothing on the caller.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupExchangeBinding;

public class ExchangePopup extends BindingBasePopup<PopupExchangeBinding> {

    public ExchangePopup(Activity activity, int type) {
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
        return R.layout.popup_exchange;
    }
}
