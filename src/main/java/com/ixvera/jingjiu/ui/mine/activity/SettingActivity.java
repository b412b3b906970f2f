/*
 * Settings hub: each row opens a sub-screen, a web page or a dialog, and rows tied to account data
 * first pass through AccountManger.checkLogin. onResume refreshes the login-dependent parts, the
 * teenager-mode label and the visibility of the logout area, every time the screen comes back. Two
 * presenters report back through callbacks: RulePresenter delivers the consumer-rights content to
 * getRule, and VersionPresenter delivers release info to success. success compares that info with
 * the installed version code and may start an update check. Clearing the cache and logging out
 * both go through a confirmation dialog first.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.CacheUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.SpSaveListUtils;
import com.ixvera.base.utils.ThreadPoolUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.login.LoginActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySettingBinding;
import com.ixvera.jingjiu.ui.main.bean.VersionBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.VersionPresenter;
import com.nature.update.util.CheckVersionRunnable;

public class SettingActivity extends BindingBaseActivity<ActivitySettingBinding> implements View.OnClickListener, RulePresenter.RuleView, VersionPresenter.VersionView {
    private RulePresenter rulePresenter;
    private VersionPresenter versionPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        versionPresenter = new VersionPresenter();
        initTitle("设置");
        bundle=new Bundle();
        // Computing the cache size can throw; if it does, the label keeps its layout default and
        // the screen still opens.
        try {
            mBinding.tvCache.setText(CacheUtils.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.linSecurity.setOnClickListener(this);
        mBinding.linTeenagers.setOnClickListener(this);
        mBinding.linNotice.setOnClickListener(this);
        mBinding.linDirectional.setOnClickListener(this);
        mBinding.linAuthority.setOnClickListener(this);
        mBinding.linBlacklist.setOnClickListener(this);
        mBinding.linHelp.setOnClickListener(this);
        mBinding.linAboutUs.setOnClickListener(this);
        mBinding.linClearCache.setOnClickListener(this);
        mBinding.linCheck.setOnClickListener(this);
        mBinding.linCancellation.setOnClickListener(this);
        mBinding.tvQuit.setOnClickListener(this);
        mBinding.linAgreement.setOnClickListener(this);
        mBinding.linPolicy.setOnClickListener(this);
        mBinding.linConsumer.setOnClickListener(this);
        rulePresenter=new RulePresenter();
        //获取版本号
        mBinding.tvVersion.setText("v"+CommonUtil.getVersion(mActivity));
    }

    @Override
    public void onClick(View view) {
        // Each id is tested with its own if rather than else-if, so every test is evaluated on
        // each click.
        if (view.getId()==R.id.lin_security){
            //账号与安全
            if (AccountManger.getInstance().checkLogin(mActivity)) openActivity(AccountSecurityActivity.class);
        }
        if (view.getId()==R.id.lin_teenagers){
            //青少年模式
            if (AccountManger.getInstance().checkLogin(mActivity)) openActivity(TeenagersActivity.class);
        }
        // Notice settings, app permissions and the about screen open without a login check, while
        // the account-bound rows do not.
        if (view.getId()==R.id.lin_notice){
            //消息提醒
            openActivity(NoticeSettingActivity.class);
        }
        if (view.getId()==R.id.lin_directional){
            //指向性推送
            if (AccountManger.getInstance().checkLogin(mActivity)) openActivity(PushSettingActivity.class);
        }
        if (view.getId()==R.id.lin_authority){
            //应用权限
            openActivity(PurviewActivity.class);
        }
        if (view.getId()==R.id.lin_blacklist){
            //黑名单
            if (AccountManger.getInstance().checkLogin(mActivity)) openActivity(BlackListActivity.class);
        }
        if (view.getId()==R.id.lin_agreement){
            //用户协议
            openWebActivity("用户协议","https://www.app-host.example/share/registrationAgreement.html");
        }
        if (view.getId()==R.id.lin_policy){
            //隐私政策
            openWebActivity("隐私政策","https://www.app-host.example/share/privacyAgreement.html");
        }
        if (view.getId()==R.id.lin_consumer){
            //消费者权益保障
            rulePresenter.getRule(mActivity,"consumer.protocol",this);
        }
        if (view.getId()==R.id.lin_help){
            //帮助中心
            if (AccountManger.getInstance().checkLogin(mActivity)) openActivity(HelpActivity.class);
        }
        if (view.getId()==R.id.lin_about_us){
            //关于我们
            openActivity(ForUsActivity.class);
        }
        if (view.getId()==R.id.lin_clear_cache){
            //清除缓存
            showTwoDialog("提示", "确定清除本地缓存", "取消", "确定", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    CacheUtils.clearAllCache(SettingActivity.this);
                    toast("清理成功");
                    // The label is set directly to zero rather than recomputed after clearing.
                    mBinding.tvCache.setText("0KB");
                }

                @Override
                public void leftClick() {

                }
            });
        }
        if (view.getId()==R.id.lin_check){
            //检查更新
            showUpdate();
        }
        if (view.getId()==R.id.lin_cancellation){
            //帐号注销
            if (AccountManger.getInstance().checkLogin(mActivity)) openActivity(CancellationActivity.class);
        }
        if (view.getId()==R.id.tv_quit){
            //退出登录
            showTwoDialog("提示", "确定退出当前账号?", "取消", "确定", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    //退出极光
                    JPushInterface.deleteAlias(mActivity,0);
                    SpSaveListUtils listUtils =new SpSaveListUtils(mActivity,"history");
                    listUtils.clearList("history");
                    SpSaveListUtils listUtils2 =new SpSaveListUtils(mActivity,"label");
                    listUtils2.clearList("label");
                    AccountManger.getInstance().logout();
                    SPUtils.getInstance().clear(mActivity);
                    openActivity(LoginActivity.class);
                    SettingActivity.this.finish();
                }

                @Override
                public void leftClick() {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the teenager screen or from login updates both
        // the label and the logout row.
        if (AccountManger.getInstance().isLogin()){
            //判断青少年模式是否开启
            if ("1".equals(AccountManger.getInstance().getUserInfo().getTeenagersStatus())){
                mBinding.tvTeenagers.setText("已开启");
            }else {
                mBinding.tvTeenagers.setText("未开启");
            }
            mBinding.llExit.setVisibility(View.VISIBLE);
        }else {
            mBinding.llExit.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRule(String ruleKey, RuleBean ruleBean) {
        // The rule's config value is passed as the page address to open, under a fixed title.
        openWebActivity("消费者保障权益",ruleBean.getConfigValue());
    }

    private void showUpdate() {
        versionPresenter.getVersion(mActivity,this);
    }

    @Override
    public void success(VersionBean bean) {

        // Only a server version code strictly greater than the installed one starts an update; an
        // equal code, such as 12 against 12, shows the up-to-date toast instead.
        if (bean.version.intValue() > CommonUtil.getVersionCode(mActivity)) {
            CheckVersionRunnable runnable = CheckVersionRunnable.from(mActivity)
                    .setDownLoadUrl(bean.url)
                    .setHandleQzgx(bean.musted.intValue() == 1)
                    .setServerUpLoadLocalVersion(bean.version + "")
                    .setServerVersion(bean.version + "")
                    .setUpdateMsg(bean.content)
                    .setUpdateTitle(bean.name)
                    .isUseCostomDialog(true)
                    .setNotifyTitle(getResources().getString(R.string.app_name))
                    .setVersionShow("");
            // The update runnable is handed to a pool thread instead of running on the UI thread.
            ThreadPoolUtils.newInstance().execute(runnable);
        } else {
            toast("已经是最新版本");
        }

    }
}
