/*
 * Changes the login password. Local checks run in a fixed order and the first failure shows a
 * toast and stops. After the server accepts the change, the user is signed out and sent to the
 * login route.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.MainActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityModiftyPsdBinding;
import com.ixvera.jingjiu.ui.presenter.ModifyPsdPresenter;
import com.blankj.utilcode.util.RegexUtils;

public class ModifyPsdActivity extends BindingBaseActivity<ActivityModiftyPsdBinding> implements ModifyPsdPresenter.ModifyPsdView {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modifty_psd;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
        modifyPsdPresenter = new ModifyPsdPresenter();
        mBinding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(v);
                // Each check returns at its first failure, so only one message appears at a time,
                // in this order: empty fields, mismatch, length, same as old, format.
                if (StringUtils.isEmpty(mBinding.edtLoginPwd.getText())) {
                    toast("请输入旧密码");
                    return;
                }
                if (StringUtils.isEmpty(mBinding.edtLoginNewPwd.getText())) {
                    toast("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(mBinding.edtLoginAffirmPwd.getText())) {
                    toast("请输入确认密码");
                    return;
                }
                if (!mBinding.edtLoginNewPwd.getText().toString().equals(mBinding.edtLoginAffirmPwd.getText().toString())) {
                    toast("两次输入密码不一致,请检查后再次输入");
                    return;
                }
                // The length check runs before the regex so that short input gets its own message,
                // even though the regex also rejects it.
                if (mBinding.edtLoginNewPwd.getText().toString().length() < 6) {
                    toast("新密码长度过短,请检查后重新输入");
                    return;
                }
                if (mBinding.edtLoginPwd.getText().toString().equals(mBinding.edtLoginNewPwd.getText().toString())) {
                    toast("新旧密码相同,请重新设置");
                    return;
                }
                // The lookaheads reject all-digit and all-letter strings, and the body allows only
                // 6 to 12 letters or digits. For example, "abc123" passes, while "123456" fails
                // and a 13-character mix fails.
                if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", mBinding.edtLoginNewPwd.getText().toString())) {
                    toast("请输入数字和字母6-12位密码");
                    return;
                }
                modify();
            }
        });
    }

    private ModifyPsdPresenter modifyPsdPresenter;

    public void modify() {
        // Only the old and new passwords are sent. The confirmation field is checked on the device
        // only.
        modifyPsdPresenter.modifyPsd(mActivity, mBinding.edtLoginPwd.getText().toString(), mBinding.edtLoginNewPwd.getText().toString(), this);
    }

    /**
     * 修改成功
     */
    @Override
    public void success() {
        toast("修改成功");
        //修改成功后，清除极光推送别名并退出登录
        JPushInterface.deleteAlias(mActivity, 0);
        AccountManger.getInstance().logout();
        // The account is cleared before the activity stack returns to MainActivity and the login
        // route is opened. This screen then closes itself.
        AppManager.getAppManager().returnToActivity(MainActivity.class);
        ARouter.getInstance().build("/login/login").navigation();
        finish();
    }
}
