/*
 * Resets a forgotten password using a phone verification code. The get-code button validates the
 * phone and requests a code of type MOBILE_PASSWORD_FORGET through CodePresenter. getCodeResponse
 * keeps the returned request number and starts a countdown on that button. Submit checks the
 * phone, code, request number and password in order, then passes all four to
 * ForgetPresenter.forgetRequest. getForgetResponse confirms and closes the screen, while onClick
 * handles the back button and the password-visibility eye.
 */
package com.ixvera.demo_login.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_login.R;
import com.ixvera.demo_login.databinding.ActivityForgetPasswordBinding;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.demo_login.login.presenter.CodePresenter;
import com.ixvera.demo_login.login.presenter.ForgetPresenter;
import com.ixvera.demo_login.login.presenter.ICodeView;
import com.ixvera.demo_login.login.presenter.IForgetView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;

public class ForgetPasswordActivity extends BindingBaseActivity<ActivityForgetPasswordBinding> implements IForgetView, ICodeView, View.OnClickListener {

    private ForgetPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Request number from the last code request; submit refuses to proceed while it is empty.
     */
    private String validCodeReqNo;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViewsAndEvents() {
        mBinding.rlBack.setOnClickListener(this);
        mBinding.ivForgetPasswordEye.setOnClickListener(this);
        StatusBarUtils.translucentStatusBar(ForgetPasswordActivity.this, true, false);
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
        initClick();
    }


    private void initClick() {
        ClickUtils.applySingleDebouncing(mBinding.tvForgetPasswordCode, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check uses trimmed text, so a phone of only spaces counts as empty,
                // while isMobileNO receives the untrimmed text.
                if (TextUtils.isEmpty(mBinding.edtForgetPasswordPhone.getText().toString().trim())) {
                    toast(getString(R.string.login2_input_phone));
                    return;
                }
                if (!StringUtils.isMobileNO(mBinding.edtForgetPasswordPhone.getText().toString())) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }

                // After a handled tap, further taps are ignored for 3000 ms; the third argument is
                // sent as an empty string.
                mCodePresenter.codeRequest(mBinding.edtForgetPasswordPhone.getText().toString().trim(), "MOBILE_PASSWORD_FORGET", "");
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.tvForgetPasswordSubmit, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed only for the empty and length checks; the regex below tests the
                // untrimmed text. For example "abc123 " passes the length check as 6 chars but
                // fails the regex because of the space.
                String password = mBinding.edtForgetPasswordPassword.getText().toString().trim();

                if (TextUtils.isEmpty(mBinding.edtForgetPasswordPhone.getText().toString())) {
                    ToastUtils.showCustom(mActivity, getString(R.string.login_lib_str_input_phone));
                    return;
                }
                if (!StringUtils.isMobileNO(mBinding.edtForgetPasswordPhone.getText().toString())) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }

                if (TextUtils.isEmpty(mBinding.edtForgetPasswordCode.getText().toString().trim())) {
                    toast(getString(R.string.login_lib_str_cant_empty_code));
                    return;
                }

                // Ordered after the code field check, so a typed code without a prior request is
                // caught here.
                if (TextUtils.isEmpty(validCodeReqNo)) {
                    toast("请点击获取验证码");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    toast(getString(R.string.login_lib_cant_empty_password));
                    return;
                }
                // For example "abc12" (5 chars) fails and shows the field's hint as the message.
                if (password.length() < 6 || password.length() > 12) {
                    toast(mBinding.edtForgetPasswordPassword.getHint().toString());
                    return;
                }
                // Allows 6 to 12 letters or digits, but not all digits or all letters: "abc123"
                // passes, "123456" fails.
                if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", mBinding.edtForgetPasswordPassword.getText().toString())) {
                    toast(getString(R.string.login_lib_str_intpu_want_password));
                    return;
                }

                // All three fields are sent trimmed, along with the request number from
                // getCodeResponse.
                mPresenter.forgetRequest(mBinding.edtForgetPasswordPhone.getText().toString().trim(),
                        mBinding.edtForgetPasswordCode.getText().toString().trim(),
                        mBinding.edtForgetPasswordPassword.getText().toString().trim(), validCodeReqNo);
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.iv_forget_password_eye) {
            // Here the icon's selected state itself decides visibility: selected shows plain text,
            // unselected masks it.
            mBinding.ivForgetPasswordEye.setSelected(!mBinding.ivForgetPasswordEye.isSelected());
            if (mBinding.ivForgetPasswordEye.isSelected()) {
                mBinding.edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation changes.
            mBinding.edtForgetPasswordPassword.setSelection(mBinding.edtForgetPasswordPassword.getText().length());
        }
    }


    @Override
    public void getCodeResponse(CodeResponse response) {
        // A null response is ignored: no request number is stored and no countdown starts.
        if (response != null) {
            validCodeReqNo = response.data;
            toast("发送成功，请注意查收。");
            TimerUtil timerUtil = new TimerUtil(mBinding.tvForgetPasswordCode);
            timerUtil.timers();
        }
    }

    @Override
    public void getForgetResponse(BaseResponse reponse) {
        // Any non-null response is treated as success; a null one leaves the screen open with no
        // message.
        if (reponse != null) {
            toast("修改成功");
            finish();
        }
    }
}
