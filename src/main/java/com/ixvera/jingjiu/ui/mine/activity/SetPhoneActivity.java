/*
 * Binds a new phone number to the signed-in account in two steps: the user first requests a
 * verification code, whose request number comes back through getCodeResponse, and then submits the
 * number with the typed code. The stored request number gates the submit step, so a code must be
 * requested before confirming. When the presenter reports success, the new number is written to
 * the account cache and the screen closes.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.demo_login.login.presenter.CodePresenter;
import com.ixvera.demo_login.login.presenter.ICodeView;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySetPhoneBinding;
import com.ixvera.jingjiu.ui.presenter.SetPhonePresenter;

public class SetPhoneActivity extends BindingBaseActivity<ActivitySetPhoneBinding> implements View.OnClickListener, ICodeView, SetPhonePresenter.SetPhoneView {
    private CodePresenter mCodePresenter;
    /**
     * Null until a code request succeeds, and onClick refuses to submit while it is empty.
     */
    private String validCodeReqNo;
    private SetPhonePresenter setPhonePresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定新手机号");
        mBinding.tvCode.setOnClickListener(this);
        mBinding.btSure.setOnClickListener(this);
        // The presenter takes this activity as its ICodeView, which is how getCodeResponse gets
        // called back.
        mCodePresenter = new CodePresenter(this);
        setPhonePresenter = new SetPhonePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_phone;
    }

    /**
     * 发送验证码及提交绑定
     *
     * @param v View
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tv_code) {
            if (StringUtils.isEmpty(mBinding.edtNewPhone.getText().toString())) {
                toast(mBinding.edtNewPhone.getHint().toString());
                return;
            }
            if (!StringUtils.isMobileNO(mBinding.edtNewPhone.getText().toString())) {
                toast(getString(R.string.login_lib_str_input_correct_phone));
                return;
            }
            // Only reached once the typed number is non-empty and passes isMobileNO, so no code is
            // requested for a malformed number.
            mCodePresenter.codeRequest(mBinding.edtNewPhone.getText().toString(), "MOBILE_CHANGE_BINDING","");
        }
        if (v.getId() == R.id.bt_sure) {
            if (StringUtils.isEmpty(mBinding.edtNewPhone.getText().toString())) {
                toast(mBinding.edtNewPhone.getHint().toString());
                return;
            }
            if (!StringUtils.isMobileNO(mBinding.edtNewPhone.getText().toString())) {
                toast(getString(R.string.login_lib_str_input_correct_phone));
                return;
            }
            if (StringUtils.isEmpty(mBinding.edtLoginAffirmPwd.getText().toString().trim())) {
                toast(getString(R.string.login_lib_str_code_cant_empty));
                return;
            }
            // Checked last, after the field checks, so a user who filled everything in but never
            // tapped the code button is told to request one.
            if (TextUtils.isEmpty(validCodeReqNo)) {
                toast("请点击获取验证码");
                return;
            }
            //提交
            setPhone();
        }
    }

    /**
     * 设置新手机号
     */
    public void setPhone() {
        // Reads the phone and code fields at submit time, and the presenter calls success on this
        // view when the change goes through.
        setPhonePresenter.resetPhone(mActivity, mBinding.edtNewPhone.getText().toString(), mBinding.edtLoginAffirmPwd.getText().toString(), validCodeReqNo, this);
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // Keeps the server's request number for the later submit; a second code request overwrites
        // it with the newer one.
        validCodeReqNo = response.data;
        toast("发送成功，请注意查收。");
        //设置倒计时
        new TimerUtil(mBinding.tvCode).timers();
    }

    /**
     * 绑定成功
     */
    @Override
    public void success() {
        toast("修改成功");
        //缓存
        AccountManger.getInstance().setPhone(mBinding.edtNewPhone.getText().toString());
        finish();
    }
}
