/*
 * Shows the outcome of a draw in a popup: a code of "1" shows a win message with the amount from
 * data, and any other code shows a no-win message. The confirm button closes the popup.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupWinningBinding;

public class WinningPopup extends BindingBasePopup<PopupWinningBinding> {
    private String code ,data;


    public WinningPopup(Activity context, String code,String data,int type) {
        super(context, type);
        this.code = code;
        this.data = data;
        // initView reads mBinding, so it relies on the base constructor having set it up, and it
        // must run after code and data are assigned.
        initView();
    }
    private void initView() {

        // Calling equals on the literal means a null code needs no check and takes the no-win
        // branch.
        if("1".equals(code)){
            mBinding.tvDesc.setText("恭喜您");
            mBinding.tvData.setText("获得金额 ×"+data);
        }else {
            mBinding.tvDesc.setText("很遗憾");
            mBinding.tvData.setText("未抽中");
        }
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.popup_winning;
    }
}
