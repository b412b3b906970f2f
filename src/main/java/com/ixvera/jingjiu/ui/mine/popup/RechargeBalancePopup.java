/*
 * Asks for a recharge amount. The sure button checks the input text, parses it as a double,
 * truncates it to an int, passes the amount both as a plain number and with a yuan suffix to
 * EditFinish, and then dismisses. Empty or unparsable input shows a toast and keeps the popup
 * open.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupRechargeBalanceBinding;
import com.blankj.utilcode.util.StringUtils;

public class RechargeBalancePopup extends BindingBasePopup<PopupRechargeBalanceBinding> {
    /**
     * Amount parsed on the latest tap; it is read only right after parsing in the same click.
     */
    private double num;
    private EditFinish editFinish;

    public RechargeBalancePopup(Activity activity, int type, EditFinish editFinish) {
        super(activity, type);
        this.editFinish = editFinish;
        initView();
    }

    public void initView() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null or zero-length text counts as empty here; input of just spaces
                // passes this check and fails in parseDouble instead.
                if (StringUtils.isEmpty(mBinding.etInput.getText().toString())) {
                    ToastUtils.show(mActivity, "请输入充值金额");
                    return;
                }
                try {
                    num=Double.parseDouble(mBinding.etInput.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show(mActivity, "请输入充值金额");
                    return;
                }
                // The int cast drops the fraction: "12.9" gives amount "12" and text "12元";
                // amounts beyond the int range are capped at the int limits by the cast.
                editFinish.getResult((int)num+"",(int)num+"元");
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_recharge_balance;
    }

    /**
     * Receives the truncated amount as plain digits and as display text with the yuan suffix.
     */
    public interface EditFinish {
        void getResult(String amount, String amountText);
    }
}
