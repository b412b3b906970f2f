/*
 * Builds its message from endTime. When StringUtils.isEmpty reports endTime empty, it shows a
 * plain "leave anyway?" line; otherwise it shows the payment deadline. Both buttons dismiss the
 * popup, and only leave then calls HintClick.leave().
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupPayHintBinding;

/**
 * Asks before leaving an unpaid order, showing until when it can still be paid. Continue only
 * closes; leave closes and tells HintClick.
 */
public class PayHintPopup extends BindingBasePopup<PopupPayHintBinding> implements View.OnClickListener {

    private HintClick hintClick;

    public interface HintClick {
        void leave();
    }

    public PayHintPopup(Activity activity, int type, String endTime, HintClick hintClick) {
        super(activity, type);
        this.hintClick = hintClick;
        if (StringUtils.isEmpty(endTime)) {
            mBinding.tvTime.setText("订单未支付，确定要离开吗？");
        } else {
            mBinding.tvTime.setText("请于" + endTime + "前完成支付，超时订单将自动取消");
        }
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvLeave.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_pay_hint;
    }

    @Override
    public void onClick(View v) {
        // dismiss() runs before leave(), so the popup is already closing when the caller acts on
        // leaving.
        dismiss();
        if (v.getId() == R.id.tv_leave) {
            hintClick.leave();
        }
    }
}
