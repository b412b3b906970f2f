/*
 * Wires two presenters to one form. CodePresenter's answer stores validCodeReqNo and starts the
 * resend countdown. RegisterPresenter then submits the phone, password, code and that number. Both
 * buttons are debounced and check the fields in order, stopping with a toast at the first problem.
 * The other taps toggle password visibility and the agreement check, open the agreement pages, or
 * close the screen.
 */
package com.ixvera.demo_login.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_login.R;
import com.ixvera.demo_login.databinding.ActivityRegisterBinding;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.demo_login.login.bean.RegisterResponse;
import com.ixvera.demo_login.login.presenter.CodePresenter;
import com.ixvera.demo_login.login.presenter.ICodeView;
import com.ixvera.demo_login.login.presenter.IRegisterView;
import com.ixvera.demo_login.login.presenter.RegisterPresenter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;

/**
 * Registers an account by phone, SMS code and password, once the agreement is accepted; on
 * success it returns to the login screen.
 */
public class RegisterActivity extends BindingBaseActivity<ActivityRegisterBinding> implements IRegisterView, ICodeView, View.OnClickListener {

    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Null until getCodeResponse sets it; each later code answer replaces it.
     */
    private String validCodeReqNo;
    /**
     * Starts unchecked and is toggled by either the row or the check icon. Registration is blocked
     * while it is false.
     */
    private boolean isAgree = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both presenters take this activity as their view and answer through getRegisterResponse
        // and getCodeResponse.
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        mBinding.ivShowPassword.setOnClickListener(this);
        mBinding.llytAgree.setOnClickListener(this);
        mBinding.ivAgreeCheck.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tvPrivacy.setOnClickListener(this);
        mBinding.llRegisterGoLogin.setOnClickListener(this);
        initClick();
    }

    private void initClick() {
        // Taps on this button within 3000 ms of the last accepted one are ignored, so a fast
        // double tap sends one code request.
        ClickUtils.applySingleDebouncing(mBinding.tvLoginGetCode, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mBinding.edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.login_lib_str_input_phone));
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }
                mCodePresenter.codeRequest(phone, "MOBILE_REGISTER", "");
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.tvRegister, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mBinding.edtPhone.getText().toString().trim();
                String code = mBinding.edtCode.getText().toString().trim();
                // Trimming drops spaces around the password before the length and pattern checks
                // run.
                String password = mBinding.edtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.login_lib_str_input_phone));
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.login_lib_str_cant_empty_code));
                    return;
                }
                // validCodeReqNo comes only from a successful code request.
                if (TextUtils.isEmpty(validCodeReqNo)) {
                    toast("请点击获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toast(getString(R.string.login_lib_cant_empty_password));
                    return;
                }
                // 6 to 12 letters and digits, neither all digits nor all letters.
                if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", password)) {
                    // For example, abc123 passes, while 123456, abcdef and abc_12 all stop here.
                    toast(getString(R.string.login_lib_str_intpu_want_password));
                    return;
                }
                // The agreement is checked last, so any field error shows before the agreement
                // reminder.
                if (!isAgree) {
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                mPresenter.registerRequest(phone, password, code, validCodeReqNo);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_show_password) {
            // The selected state doubles as the visibility flag: when selected, the password shows
            // as plain text.
            mBinding.ivShowPassword.setSelected(!mBinding.ivShowPassword.isSelected());
            if (mBinding.ivShowPassword.isSelected()) {
                mBinding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation changes.
            mBinding.edtPassword.setSelection(mBinding.edtPassword.getText().length());
        } else if (id == R.id.llyt_agree || id == R.id.iv_agree_check) {
            // The row and the icon share this one flag, and the icon image follows it.
            isAgree = !isAgree;
            mBinding.ivAgreeCheck.setImageResource(isAgree ? R.mipmap.ic_edit_select : R.mipmap.ic_edit_unselect);
        } else if (id == R.id.tv_agreement) {
            openWebActivity("用户协议", "https://www.app.example/share/registrationAgreement.html");
        } else if (id == R.id.tv_privacy) {
            openWebActivity("隐私政策", "https://www.app.example/share/privacyAgreement.html");
        } else if (id == R.id.ll_register_go_login) {
            finish();
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // A null answer is ignored: no number is stored and no countdown starts, so the user can
        // tap again.
        if (response != null) {
            validCodeReqNo = response.data;
            toast("发送成功，请注意查收。");
            // The countdown starts only once an answer arrives, not on the tap itself.
            new TimerUtil(mBinding.tvLoginGetCode).timers();
        }
    }

    @Override
    public void getRegisterResponse(RegisterResponse data) {
        // Success needs a non-null answer whose isSucc holds. A failed answer shows the server's
        // msg; a null answer shows nothing and leaves the form as it was.
        if (data != null && data.isSucc()) {
            toast("注册成功");
            finish();
        } else if (data != null) {
            toast(data.msg);
        }
    }
}
