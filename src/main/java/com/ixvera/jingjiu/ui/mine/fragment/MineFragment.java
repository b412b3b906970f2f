/*
 * Drives the account screen. It fills the profile header and order badges from
 * HomeUserInfoPresenter, keeps the merchant application from ApplyInfoPresenter, and reads the
 * platform service chat target from RulePresenter under key "app.platServiceId". Each presenter
 * calls back into its view method (userInfo, applyInfo, getRule), which stores state that onClick
 * later reads, and nearly every click must first pass AccountManger's checkLogin. When logged in,
 * onResume reloads user and merchant data and clears applyInfo if the account changed; otherwise
 * it resets the header to a logged-out state, and a "sign_in" event reloads user info.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.bean.UserInfo;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentMineBinding;
import com.ixvera.jingjiu.ui.mine.activity.AddressActivity;
import com.ixvera.jingjiu.ui.mine.activity.BalanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.CouponActivity;
import com.ixvera.jingjiu.ui.mine.activity.ExamineActivity;
import com.ixvera.jingjiu.ui.mine.activity.ExamineEnterpriseActivity;
import com.ixvera.jingjiu.ui.mine.activity.FootActivity;
import com.ixvera.jingjiu.ui.mine.activity.InviteActivity;
import com.ixvera.jingjiu.ui.mine.activity.InvoiceListActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyOrderActivity;
import com.ixvera.jingjiu.ui.mine.activity.OwnedActivity;
import com.ixvera.jingjiu.ui.mine.activity.PersonDataActivity;
import com.ixvera.jingjiu.ui.mine.activity.SettingActivity;
import com.ixvera.jingjiu.ui.mine.activity.SettleActivity;
import com.ixvera.jingjiu.ui.mine.activity.SubscribeActivity;
import com.ixvera.jingjiu.ui.mine.activity.TeamActivity;
import com.ixvera.jingjiu.ui.mine.activity.WantActivity;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsMallActivity;
import com.ixvera.jingjiu.ui.presenter.ApplyInfoPresenter;
import com.ixvera.jingjiu.ui.presenter.HomeUserInfoPresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.List;

public class MineFragment extends BindingBaseFragment<FragmentMineBinding> implements View.OnClickListener, HomeUserInfoPresenter.HomeUserInfoView, ApplyInfoPresenter.ApplyInfoView, RulePresenter.RuleView {

    /**
     * Fetches the profile for the header; answers arrive in userInfo.
     */
    private HomeUserInfoPresenter homeUserInfoPresenter;
    /**
     * Status bar height in pixels from StatusBarUtils, applied once to the spacer view.
     */
    private int mStatusBarHeight;
    /**
     * One Bundle shared by every click, so keys set earlier, such as "index" or "type", stay in it
     * for later launches.
     */
    private Bundle bundle;
    private ApplyInfoPresenter applyInfoPresenter;
    /**
     * Latest merchant application for applyUserId's account; the personal and enterprise clicks
     * treat null as no application yet.
     */
    private ApplyInfoBean applyInfo;
    /**
     * The account applyInfo was loaded for. Another account's resume clears applyInfo.
     */
    private String applyUserId;
    private RulePresenter rulePresenter;
    /**
     * Chat title for the platform service; stays empty until getRule answers.
     */
    private String platServiceName = "";
    /**
     * Null until getRule answers. The customer chat click does nothing while it is null.
     */
    private String platServiceId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    public void initView() {
        bundle = new Bundle();
        homeUserInfoPresenter = new HomeUserInfoPresenter();
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Sizes the spacer to the status bar so the header starts below the system bar.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        mBinding.ivSetting.setOnClickListener(this);
        mBinding.userAvatar.setOnClickListener(this);
        mBinding.username.setOnClickListener(this);
        mBinding.rlWant.setOnClickListener(this);
        mBinding.rlOwned.setOnClickListener(this);
        mBinding.rlFoot.setOnClickListener(this);
        mBinding.rlSubscribe.setOnClickListener(this);
        mBinding.linWallet.setOnClickListener(this);
        mBinding.linGroup.setOnClickListener(this);
        mBinding.linCoupon.setOnClickListener(this);
        mBinding.linCustomer.setOnClickListener(this);
        mBinding.linAddress.setOnClickListener(this);
        mBinding.tvOrder.setOnClickListener(this);
        mBinding.rlytPay.setOnClickListener(this);
        mBinding.rlytDeliver.setOnClickListener(this);
        mBinding.rlytReceiver.setOnClickListener(this);
        mBinding.rlytAfterSale.setOnClickListener(this);
        mBinding.rlytEvaluate.setOnClickListener(this);
        mBinding.rlPersonal.setOnClickListener(this);
        mBinding.rlEnterprise.setOnClickListener(this);
        mBinding.linInvite.setOnClickListener(this);
        mBinding.linInvoice.setOnClickListener(this);
        mBinding.linPointsMall.setOnClickListener(this);
        // Both do nothing when logged out; the rule request below is made regardless.
        getUserInfo();
        getShopInfo();
        rulePresenter = new RulePresenter();
        // The answer arrives in getRule, which sets platServiceId and platServiceName.
        rulePresenter.getRule(mActivity,"app.platServiceId",this);
    }

    public void getUserInfo() {
        // No request without a login; the header then keeps whatever onResume put there.
        if (AccountManger.getInstance().isLogin()) {
            homeUserInfoPresenter.getUserinfo(mActivity, this);
        }
    }
    public void getShopInfo() {
        if (AccountManger.getInstance().isLogin()) {
            // A new presenter per call; its answer lands in applyInfo, which also records which
            // account it belongs to.
            applyInfoPresenter = new ApplyInfoPresenter();
            applyInfoPresenter.applyInfo(mActivity,this);
        }
    }
    @Override
    public void onClick(View view) {
        // Separate ifs, not else-if: each view id matches at most one branch, and checkLogin runs
        // only inside the matching one.
        if (view.getId() == R.id.iv_setting) {
            openActivity(SettingActivity.class);
        }
        // Any of these ids opens the personal data screen once the login check passes.
        if (view.getId() == R.id.user_avatar || view.getId() == R.id.username || view.getId() == R.id.tv_desc || view.getId() == R.id.lin_collection || view.getId() == R.id.lin_dynamic) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(PersonDataActivity.class);
            }
        }
        if (view.getId() == R.id.rl_want) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(WantActivity.class);
            }
        }
        if (view.getId() == R.id.rl_owned) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(OwnedActivity.class);
            }
        }
        if (view.getId() == R.id.rl_foot) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(FootActivity.class);
            }
        }
        if (view.getId() == R.id.rl_subscribe) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(SubscribeActivity.class);
            }
        }
        if (view.getId() == R.id.lin_wallet) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(BalanceActivity.class);
            }
        }
        if (view.getId() == R.id.lin_group) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(TeamActivity.class);
            }
        }
        if (view.getId() == R.id.lin_coupon) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(CouponActivity.class);
            }
        }
        if (view.getId() == R.id.lin_customer) {
            // Before opening the chat, it clears the shop id and sets user type "3" in
            // AccountManger. Then it passes platServiceId and platServiceName as the chat peer.
            if (AccountManger.getInstance().checkLogin(mActivity) && platServiceId != null) {
                AccountManger.getInstance().setShopId("");
                AccountManger.getInstance().setUserType("3");
                ContactUtils.startChatActivity(platServiceId,1,platServiceName,"");
            }
        }
        if (view.getId() == R.id.lin_address) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(AddressActivity.class);
            }
        }
        if (view.getId() == R.id.tv_order) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The "index" value differs per entry: 0 for the order link, 1 pay, 2 deliver, 3
                // receive, 4 evaluate, 5 after-sale; the rest of the shared bundle is whatever
                // earlier clicks left.
                bundle.putInt("index", 0);
                openActivity(MyOrderActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.rlyt_pay) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putInt("index", 1);
                openActivity(MyOrderActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.rlyt_deliver) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putInt("index", 2);
                openActivity(MyOrderActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.rlyt_receiver) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putInt("index", 3);
                openActivity(MyOrderActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.rlyt_evaluate) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putInt("index", 4);
                openActivity(MyOrderActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.rlyt_after_sale) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putInt("index", 5);
                openActivity(MyOrderActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.rl_personal) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // With no application known yet, settling starts as type "1". With one,
                // companyType 1 opens ExamineActivity, and any other type shows only a toast whose
                // text depends on whether shopState is 4.
                if(applyInfo==null){
                    bundle.putString("type","1");
                    openActivity(SettleActivity.class,bundle);
                }else{
                    if(applyInfo.companyType==1){
                        openActivity(ExamineActivity.class,bundle);
                    }else{
                        if(applyInfo.shopState==4){
                            toast("您已成功申请企业商家,请至后台查看");
                        }else{
                            toast("您申请的是企业商家,请等待审核结果");
                        }
                    }
                }
            }
        }
        if (view.getId() == R.id.rl_enterprise) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // Mirror of the personal branch: null starts settling as type "2", companyType 1
                // gets only a toast, and any other type opens ExamineEnterpriseActivity. For
                // example, companyType 1 with shopState 2 shows the waiting toast here but opens
                // ExamineActivity from the personal entry.
                if(applyInfo==null){
                    bundle.putString("type","2");
                    openActivity(SettleActivity.class,bundle);
                }else{
                    if(applyInfo.companyType==1){
                        if(applyInfo.shopState==4){
                            toast("您已成功申请个人商家,请至后台查看");
                        }else{
                            toast("您申请的是个人商家,请等待审核结果");
                        }
                    }else{
                        openActivity(ExamineEnterpriseActivity.class,bundle);
                    }
                }
            }
        }
        if (view.getId() == R.id.lin_invite) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(InviteActivity.class);
            }
        }
        if (view.getId() == R.id.lin_invoice) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(InvoiceListActivity.class);
            }
        }
        if (view.getId() == R.id.lin_points_mall) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(PointsMallActivity.class);
            }
        }


    }

    @Override
    public void userInfo(UserInfo userInfo) {
        // Cached in AccountManger, then drawn; BaseRequestApi.getImageUrl turns the avatar path
        // into the image address Glide loads.
        AccountManger.getInstance().setUserInfo(userInfo);
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(userInfo.getAvatar())).into(mBinding.userAvatar);
        mBinding.username.setText(userInfo.getNickName());
        // Sex "1" and "2" pick the two gender icons; any other value, null included, hides the
        // icon.
        if ("1".equals(userInfo.getSex())) {
            mBinding.ivGender.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(R.mipmap.ic_gender_man).into(mBinding.ivGender);
        } else if ("2".equals(userInfo.getSex())) {
            mBinding.ivGender.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(R.mipmap.ic_gender_woman).into(mBinding.ivGender);
        } else {
            mBinding.ivGender.setVisibility(View.GONE);
        }
        // Concatenated with "" because TextView.setText(int) would treat a bare int as a string
        // resource id.
        mBinding.tvWantNum.setText("" + userInfo.getWantNum());
        mBinding.tvOwnedNum.setText("" + userInfo.getHaveNum());
        mBinding.tvFootNum.setText("" + userInfo.getFootNum());
        mBinding.tvSubscribeNum.setText("" + userInfo.getSubscribeNum());
        // Without sell data, the five badges keep their previous text and visibility.
        if (userInfo.getSell() != null) {
            mBinding.tvUnreadPay.setText("" + userInfo.getSell().getWaitPay());
            mBinding.tvUnreadDeliver.setText("" + userInfo.getSell().getWaitDelivery());
            mBinding.tvUnreadReceiver.setText("" + userInfo.getSell().getWaitReceipt());
            mBinding.tvUnreadEvaluate.setText("" + userInfo.getSell().getNeedCommentNum());
            mBinding.tvUnreadSale.setText("" + userInfo.getSell().getRefund());
            // A zero count hides its badge: for example, waitPay 0 and refund 2 hide the pay badge
            // and show "2" on after-sale.
            if (userInfo.getSell().getWaitPay() == 0) {
                mBinding.tvUnreadPay.setVisibility(View.GONE);
            } else {
                mBinding.tvUnreadPay.setVisibility(View.VISIBLE);
            }
            if (userInfo.getSell().getWaitDelivery() == 0) {
                mBinding.tvUnreadDeliver.setVisibility(View.GONE);
            } else {
                mBinding.tvUnreadDeliver.setVisibility(View.VISIBLE);
            }
            if (userInfo.getSell().getWaitReceipt() == 0) {
                mBinding.tvUnreadReceiver.setVisibility(View.GONE);
            } else {
                mBinding.tvUnreadReceiver.setVisibility(View.VISIBLE);
            }
            if (userInfo.getSell().getNeedCommentNum() == 0) {
                mBinding.tvUnreadEvaluate.setVisibility(View.GONE);
            } else {
                mBinding.tvUnreadEvaluate.setVisibility(View.VISIBLE);
            }
            if (userInfo.getSell().getRefund() == 0) {
                mBinding.tvUnreadSale.setVisibility(View.GONE);
            } else {
                mBinding.tvUnreadSale.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountManger.getInstance().isLogin()) {
            // If a different account is now logged in, the previous account's application is
            // dropped. Clicks made before the new answer arrives then take the null branch.
            if (!AccountManger.getInstance().getUserId().equals(applyUserId)) {
                applyInfo = null;
            }
            getUserInfo();
            getShopInfo();
        } else {
            // Logged out: no requests are made, and the header and every badge are reset by hand,
            // since userInfo is the only other place that draws them.
            Glide.with(mActivity).load(R.mipmap.ava_default).into(mBinding.userAvatar);
            mBinding.username.setText("未登录");
            mBinding.tvWantNum.setText("0");
            mBinding.tvOwnedNum.setText("0");
            mBinding.tvFootNum.setText("0");
            mBinding.tvSubscribeNum.setText("0");
            mBinding.tvUnreadDeliver.setVisibility(View.GONE);
            mBinding.tvUnreadEvaluate.setVisibility(View.GONE);
            mBinding.tvUnreadPay.setVisibility(View.GONE);
            mBinding.tvUnreadReceiver.setVisibility(View.GONE);
            mBinding.tvUnreadSale.setVisibility(View.GONE);
            mBinding.ivGender.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyInfo(ApplyInfoBean info) {
       this.applyInfo = info;
       // Records the account logged in when the answer arrives; onResume compares it to detect an
       // account switch.
       this.applyUserId = AccountManger.getInstance().getUserId();
    }

    @Override
    public void classifyList(List<ClassifyBean> arrayList) {

    }

    @Override
    public void getRule(String type, RuleBean data) {
        // configValue becomes the chat peer id and title its display name; once set, the customer
        // click opens the chat.
        platServiceId = data.getConfigValue();
        platServiceName = data.getTitle();
    }

    @Override
    public void onEventMainThread(String string) {
        super.onEventMainThread(string);
        // A "sign_in" event refreshes only the header; merchant data waits for the next onResume.
        if (string.equals("sign_in")) {
            getUserInfo();
        }
    }
}
