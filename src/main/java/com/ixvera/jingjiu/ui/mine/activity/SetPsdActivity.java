/*
 * Sets a first password or changes an existing one for the signed-in user, choosing the endpoint
 * from the account's isHavePassword flag. The change path also sends the cached phone number plus
 * the verification code and request number passed in through the intent extras "captcha" and
 * "validCodeReqNo". Both paths run the same checks on the two password fields before posting. On
 * success, both clear the push alias, log the account out, unwind the stack to MainActivity and
 * open the login route.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.MainActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySetPsdBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.RegexUtils;

/**
 * 设置密码
 */
public class SetPsdActivity extends BindingBaseActivity<ActivitySetPsdBinding> {
    private String phone = ""; //手机号
    /**
     * Both come from intent extras and are used only by resetPsd; if an extra is absent,
     * getStringExtra returns null and replaces the empty default.
     */
    private String captcha = "";
    private String validCodeReqNo = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_psd;
    }

    @Override
    protected void initViewsAndEvents() {
        // The same flag is read again on submit, so the title and the chosen request agree as long
        // as the cached user info is unchanged in between.
        if (AccountManger.getInstance().getUserInfo().getIsHavePassword()) {
            initTitle("修改密码");
        } else {
            initTitle("设置密码");
        }
        phone = AccountManger.getInstance().getPhone();
        captcha = getIntent().getStringExtra("captcha");
        validCodeReqNo = getIntent().getStringExtra("validCodeReqNo");


        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mBinding.edtLoginNewPwd.getText().toString())) {
                    toast("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(mBinding.edtLoginAffirmPwd.getText().toString())) {
                    toast("请输入确认密码");
                    return;
                }
                if (!mBinding.edtLoginNewPwd.getText().toString().equals(mBinding.edtLoginAffirmPwd.getText().toString())) {
                    toast("两次输入密码不一致,请检查后重新输入");
                    return;
                }
                // Anything under 6 characters gets this more specific message before the pattern
                // check, which would reject it as well.
                if (mBinding.edtLoginNewPwd.getText().toString().length() < 6) {
                    toast("新密码长度过短,请检查后重新输入");
                    return;
                }
                // The lookaheads reject all-digit and all-letter input, and the class allows only
                // ASCII letters and digits, 6 to 12 long: "abc123" passes, "123456" and "abcdef"
                // fail, and "abc12345678901" fails on length.
                if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", mBinding.edtLoginNewPwd.getText().toString())) {
                    toast("请输入数字和字母6-12位密码");
                    return;
                }
                if (AccountManger.getInstance().getUserInfo().getIsHavePassword()) {
                    resetPsd();
                } else {
                    setPsd();
                }
            }
        });
    }

    public void setPsd() {
        // Unlike resetPsd, this sends only the new password, with no account or code parameters.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/set-password"))
                .addParam("password", mBinding.edtLoginNewPwd.getText().toString())
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                // A response the server marks unsuccessful shows its message and leaves the user
                // on this screen to try again.
                if (!data.isSucc()) {
                    toast(data.msg);
                    return;
                }
                toast("修改成功");
                //退出极光清除用户缓存
                JPushInterface.deleteAlias(mActivity, 0);
                // Logging out and unwinding to MainActivity before opening the login route means
                // the user must sign in again with the new password.
                AccountManger.getInstance().logout();
                AppManager.getAppManager().returnToActivity(MainActivity.class);
                //跳转登录界面
                ARouter.getInstance().build("/login/login").navigation();
                finish();
            }

            @Override
            public void onFail(String errno, String error) {

            }
        });
    }

    public void resetPsd() {
        // Identifies the account by the cached phone number and proves it with the code and
        // request number forwarded by the previous screen.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/reset-password")).
                addParam("accountNo", phone).
                addParam("password", mBinding.edtLoginNewPwd.getText().toString()).
                addParam("validCode", captcha).
                addParam("validCodeReqNo", validCodeReqNo).
                build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (!data.isSucc()) {
                    toast(data.msg);
                    return;
                }
                toast("修改成功");
                //退出极光清除用户缓存
                JPushInterface.deleteAlias(mActivity, 0);
                AccountManger.getInstance().logout();
                AppManager.getAppManager().returnToActivity(MainActivity.class);
                //跳转登录界面
                ARouter.getInstance().build("/login/login").navigation();
                finish();

            }

            @Override
            public void onFail(String errno, String error) {

            }
        });
    }
}
