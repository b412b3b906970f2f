/*
 * Shows and toggles the personalized recommendation setting, read from the cached UserInfo through
 * isDirectedPush. A tap does not move the switch by itself: each listener sets it back and only
 * then acts. The server is asked to change the setting, then getData reloads the user and sets the
 * switch from the fresh value. Turning off asks for confirmation first; turning on does not.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import com.ixvera.base.bean.UserInfo;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPushSettingBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.github.iielse.switchbutton.SwitchView;

/**
 * @describe：个性化推荐设置
 */
public class PushSettingActivity extends BindingBaseActivity<ActivityPushSettingBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("个性化推荐设置");
        // A value of 1 shows the switch on; any other value shows it off.
        if (AccountManger.getInstance().getUserInfo().isDirectedPush() == 1) {
            mBinding.swCamera.setOpened(true);
        } else {
            mBinding.swCamera.setOpened(false);
        }
        mBinding.swCamera.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {
                // Reverts the visual change, so the switch moves only once the reloaded profile
                // says so.
                view.toggleSwitch(false);
                setState();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Keeps the switch on while the dialog is open. Cancel leaves the setting
                // unchanged.
                view.toggleSwitch(true);
                showTwoBtnDialog("管理个性化内容推荐", "关闭后,你将不再收到基于个性化因素推荐内容", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        setState();
                    }
                });
            }
        });
    }


    /**
     * Sends no parameters, so the request itself names no target state. On success the profile is
     * reloaded to learn the result.
     */
    public void setState() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/updatePushStatus"))
                .build()
                .postBodyAsync(new ICallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        getData();


                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    public void getData() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/getUserInfo"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<UserInfo>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        // The shared cache is updated first, so screens reading AccountManger see
                        // the new value, and the switch is then drawn from it.
                        AccountManger.getInstance().setUserInfo(data.data);
                        if (AccountManger.getInstance().getUserInfo().isDirectedPush() == 1) {
                            mBinding.swCamera.setOpened(true);
                        } else {
                            mBinding.swCamera.setOpened(false);
                        }


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // The toggle already succeeded on the server, so show the opposite of the cached state.
                        mBinding.swCamera.setOpened(AccountManger.getInstance().getUserInfo().isDirectedPush() != 1);
                        toast(errorMsg);
                    }
                });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_push_setting;
    }
}
