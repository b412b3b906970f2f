/*
 * Final screen of account cancellation. Leaving it, by the title bar's back area or by the system
 * back key, clears the push alias, logs the account out, goes back to MainActivity and opens the
 * login route. Both exits run the same steps in the same order and then finish this screen.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySubmitSuccessBinding;

public class SubmitSuccessActivity extends BindingBaseActivity<ActivitySubmitSuccessBinding> {
    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        mBinding.includeTitle.rlBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the JPush alias with sequence 0 before logout, so pushes tied to the
                // alias stop for this device.
                JPushInterface.deleteAlias(mActivity, 0);
                AccountManger.getInstance().logout();
                try {
                    // MainActivity is found by its class name at runtime. If the lookup fails, the
                    // stack trace is printed and the login navigation and finish still run.
                    AppManager.getAppManager().returnToActivity(Class.forName("com.ixvera.jingjiu.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance().build("/login/login").navigation();
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so that the system back key cannot return to the
        // cancellation flow without logging out.
        JPushInterface.deleteAlias(mActivity, 0);
        AccountManger.getInstance().logout();
        try {
            AppManager.getAppManager().returnToActivity(Class.forName("com.ixvera.jingjiu.MainActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        ARouter.getInstance().build("/login/login").navigation();
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_success;
    }
}
