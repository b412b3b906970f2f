/*
 * Shows the reward from a sign-in. initView, run from the constructor, writes the SignBean's
 * gained experience into tvIconNum and lets the confirm button close the dialog. Because signBean
 * is read during construction, the bean passed in has to be non-null.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupSignInBinding;
import com.ixvera.jingjiu.ui.mine.bean.SignBean;

public class SignInPopup extends BindingBasePopup<PopupSignInBinding> {

    private SignBean signBean;

    public SignInPopup(Activity activity, int type, SignBean signBean) {
        super(activity, type);
        this.signBean = signBean;
        initView();
    }

    public void initView() {
        mBinding.tvIconNum.setText(signBean.getGainExp()+"");
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_sign_in;
    }
}
