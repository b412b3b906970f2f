/*
 * Last confirmation step of account cancellation. It reads the cancellation type, remark and
 * reason from the launching intent. Submit shows a second confirmation dialog, and only its right
 * button ("确认") sends the request. On success it opens SubmitSuccessActivity; on a failed result
 * or a request error it shows the message as a toast. Cancel just closes the screen.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySureCancellationBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;

public class SureCancellationActivity extends BindingBaseActivity<ActivitySureCancellationBinding> implements View.OnClickListener {
    private String cancelRemark = "";
    private String cancelReason = "";
    private int cancelType;

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        // getIntExtra falls back to 0 when "cancelType" is absent. getStringExtra returns null
        // when a key is absent, which replaces the empty defaults of the fields.
        cancelType = getIntent().getIntExtra("cancelType", 0);
        cancelRemark = getIntent().getStringExtra("cancelRemark");
        cancelReason = getIntent().getStringExtra("cancelReason");
        LogUtils.d(cancelType  + "****" + cancelRemark);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sure_cancellation;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
//取消
            finish();
        }
        if (v.getId() == R.id.tv_submit) {
//提交
            showTwoDialog("", "请再次确认，你已了解注销风险， 并要继续执行该操作", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // Only the right button ("确认") sends the cancellation. The left button closes
                    // the dialog and does nothing else.
                    cancellation();
                }

                @Override
                public void leftClick() {

                }
            });
        }
    }


    public void cancellation() {
        // Posts to /api/v2/user-cancel/add with "reason" as the only parameter. cancelType and
        // cancelRemark are logged in initViewsAndEvents but not sent.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user-cancel/add")).addParam("reason", cancelReason)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // A reply that arrives but reports isSucc() false is shown as the server's
                        // msg, and the user stays on this screen.
                        if (response.isSucc()) {
                            openActivity(SubmitSuccessActivity.class);
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        toast(errMsg);

                    }
                });
    }

}
