/*
 * Shows one group-buy order: it fetches the order by the id passed in the intent, then fills
 * status, group members, countdown, address, payment and price views from the result.
 * initViewsAndEvents sets up the two lists and the click handlers and asks
 * CollateOrderDetailPresenter for the data, which comes back through collateData. Clicks and the
 * share callback read the stored collateOrderDetailBean, so they depend on that response having
 * arrived. While a group is still open, a TimerUtil counts down to the team end time and closes
 * the screen when it runs out; collateData and onDestroy both stop any running timer.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCollateOrderDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.DetailGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.adapter.GroupUserAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CollateOrderDetailBean;
import com.ixvera.jingjiu.ui.mine.bean.GroupUserBean;
import com.ixvera.jingjiu.ui.presenter.CollateOrderDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleActivity;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.share.utils.UMShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: collateData receives the order from
 * CollateOrderDetailPresenter, and shareLink receives the invite link from SharePresenter.
 */
public class CollateOrderDetailActivity extends BindingBaseActivity<ActivityCollateOrderDetailBinding> implements View.OnClickListener, CollateOrderDetailPresenter.CollateOrderDetailView, SharePresenter.ShareView {

    private DetailGoodsAdapter detailGoodsAdapter;
    private GroupUserAdapter groupUserAdapter;
    private CollateOrderDetailPresenter collateOrderDetailPresenter;
    /**
     * Replaced in initViewsAndEvents by the "orderId" intent extra, which is null if the caller
     * did not put that extra.
     */
    private String orderId = "";
    /**
     * Null until the first collateData call; all click branches except the shop-name one read it
     * without a null check.
     */
    private CollateOrderDetailBean collateOrderDetailBean;
    private SharePresenter sharePresenter;
    private String shareUrl = "";
    /**
     * Only created for team status "1"; otherwise it stays null.
     */
    private TimerUtil mTimerUtil;

    @Override
    protected void initViewsAndEvents() {
        // This one Bundle carries the extras for every screen opened from here, so each put
        // overwrites the same key and keys from an earlier click stay in it.
        bundle = new Bundle();
        initTitle("订单详情");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        orderId = getIntent().getStringExtra("orderId");
        mBinding.rlvDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        detailGoodsAdapter = new DetailGoodsAdapter();
        mBinding.rlvDetail.setAdapter(detailGoodsAdapter);
        //跳转拼团商品详情
        detailGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Opens the goods detail with activityType "14", whichever row is tapped, because
                // the order has a single activity and goods id.
                bundle.putString("id", collateOrderDetailBean.getActivityId());
                bundle.putString("goodsId", collateOrderDetailBean.getGoodsId());
                bundle.putString("activityType", "14");
                openActivity(ScrabbleGoodsDetailActivity.class, bundle);
            }
        });
        LinearLayoutManager horizontalManager = new LinearLayoutManager(mActivity);
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvUser.setLayoutManager(horizontalManager);
        groupUserAdapter = new GroupUserAdapter();
        mBinding.rvUser.setAdapter(groupUserAdapter);
        collateOrderDetailPresenter = new CollateOrderDetailPresenter();
        // Fires the only data request; the result arrives asynchronously in collateData.
        collateOrderDetailPresenter.getCollateOrder(mActivity, orderId, this);
        mBinding.tvDrawback.setOnClickListener(this);
        mBinding.tvInvite.setOnClickListener(this);
        mBinding.tvToOrder.setOnClickListener(this);
        mBinding.tvAgain.setOnClickListener(this);
        mBinding.tvShopName.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);
        sharePresenter = new SharePresenter();

    }

    /**
     * Asks for a share link with activityType "14" and an empty fourth argument; the link is
     * delivered to shareLink, which posts it to WeChat.
     */
    public void shareUrl() {
        sharePresenter.getShareUrl(mActivity, collateOrderDetailBean.getActivityId(), "14", collateOrderDetailBean.getGoodsId(), "", this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_drawback) {
            //退款
            if (detailGoodsAdapter.getItemCount() == 0) {
                return;
            }
            bundle.putSerializable("bean", detailGoodsAdapter.getItem(0));
            bundle.putString("orderState", "2");
            // Request code 666 is matched in onActivityResult to close this screen once the refund
            // screen returns result 123.
            openActivityForResult(ApplyRefundActivity.class, bundle, 666);
        }
        if (v.getId() == R.id.tv_invite) {
            //邀请拼团
            shareUrl();
        }
        if (v.getId() == R.id.tv_to_order) {
            //查看订单
            bundle.putString("id", orderId);
            openActivity(OrderDetailActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_again) {
            //再次开团
            bundle.putString("id", collateOrderDetailBean.getActivityId());
            bundle.putString("goodsId", collateOrderDetailBean.getGoodsId());
            // Starting a new group uses activityType "1", unlike the "14" used to open the goods
            // detail.
            bundle.putString("activityType", "1");
            openActivity(ScrabbleActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_shop_name) {
            // The shop-name click is the only branch that checks for missing data first, so
            // tapping it before the order loads is ignored.
            if (collateOrderDetailBean == null || collateOrderDetailBean.getShopBean() == null) {
                return;
            }
            bundle.putString("shopId", collateOrderDetailBean.getShopBean().getId());
            openActivity(StoreActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
            // Copies the order number as currently displayed, so before the data arrives it copies
            // whatever the layout shows.
            ClipData clipData = ClipData.newPlainText(null, mBinding.tvOrderNumber.getText().toString());
            clipboard.setPrimaryClip(clipData);
            toast("复制成功");
        }
    }

    @Override
    public void collateData(CollateOrderDetailBean collateOrderDetailBean) {
        this.collateOrderDetailBean = collateOrderDetailBean;
        // collateData can run more than once, so any earlier countdown is stopped first and two
        // timers never update the same views.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        //0 失败  1ing 2 成功
        if ("0".equals(this.collateOrderDetailBean.getTeamStatus())) {
            mBinding.tvStatue.setText("拼团失败");
            mBinding.tvDrawback.setVisibility(View.GONE);
            mBinding.tvInvite.setVisibility(View.GONE);
            mBinding.tvToOrder.setVisibility(View.GONE);
            mBinding.tvAgain.setVisibility(View.VISIBLE);
            mBinding.linGroup.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
        }
        if ("1".equals(this.collateOrderDetailBean.getTeamStatus())) {
            mBinding.tvStatue.setText("订单待成团");
            mBinding.linLine1.setVisibility(View.VISIBLE);
            mBinding.linLine2.setVisibility(View.GONE);
            mBinding.tvDrawback.setVisibility(View.GONE);
            mBinding.tvInvite.setVisibility(View.VISIBLE);
            mBinding.tvToOrder.setVisibility(View.GONE);
            mBinding.tvAgain.setVisibility(View.GONE);
            mBinding.linGroup.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_deliver));
            // Example: two members joined and getLeftNum() is 3, so the text reads "3人拼团成功," and
            // the list below holds 5 cells.
            mBinding.tvLeft.setText(this.collateOrderDetailBean.getLeftNum() + "人拼团成功,");
            List<GroupUserBean> list = new ArrayList<>();
            // addAll throws on null, so a status-"1" order must carry a group user list.
            list.addAll(this.collateOrderDetailBean.getGroupUserList());
            // Pads the member row with one blank GroupUserBean per missing member, giving empty
            // avatar and identity type for open slots.
            for (int i = 0; i < this.collateOrderDetailBean.getLeftNum(); i++) {
                GroupUserBean bean = new GroupUserBean();
                bean.setAvatar("");
                bean.setIdentityType("");
                list.add(bean);
            }
            groupUserAdapter.setNewInstance(list);
            // Converts the end time text to epoch milliseconds so it can be compared with the
            // current clock.
            long endTime = DateUtils.getTime(DateUtils.YmdHmsToDate(this.collateOrderDetailBean.getTeamEndTime()));
            long now = System.currentTimeMillis();
            long last = endTime - now;

            // Only a strictly past end time closes the screen; for example, end 12:00:00 and now
            // 12:00:05 gives 5000 > 0, so it posts "collate_change" and finishes. An exactly equal
            // time gives a countdown of 0 instead.
            if (now - endTime > 0) {
                toast("拼团已结束");
                EventBus.getDefault().post("collate_change");
                finish();
                return;
            }
            // millisInFuture is a static field, so it must be set before the TimerUtil is built
            // for the new countdown to use it. Example: 90 seconds left gives last = 90000.
            TimerUtil.millisInFuture = last;
            mTimerUtil = new TimerUtil(mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond, mBinding.countDown.tvMillisecond);
            mTimerUtil.halfMillSecondTimers();
            // On expiry it does the same as the already-ended case: toast, post "collate_change"
            // on EventBus, and close.
            mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    toast("拼团已结束");
                    EventBus.getDefault().post("collate_change");
                    finish();
                }
            });
        }
        if ("2".equals(this.collateOrderDetailBean.getTeamStatus())) {
            mBinding.tvStatue.setText("订单已成团");
            mBinding.linLine1.setVisibility(View.GONE);
            mBinding.linLine2.setVisibility(View.VISIBLE);
            mBinding.tvDrawback.setVisibility(View.GONE);
            mBinding.tvInvite.setVisibility(View.GONE);
            mBinding.tvToOrder.setVisibility(View.VISIBLE);
            mBinding.tvAgain.setVisibility(View.GONE);
            mBinding.linGroup.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_deliver));
            // A formed group shows only real members, with no blank slots added.
            groupUserAdapter.setNewInstance(this.collateOrderDetailBean.getGroupUserList());
        }
        if ("3".equals(this.collateOrderDetailBean.getTeamStatus())) {
            mBinding.tvStatue.setText("拼团失败");
            mBinding.tvDesc.setVisibility(View.VISIBLE);
            mBinding.tvDrawback.setVisibility(View.GONE);
            mBinding.tvInvite.setVisibility(View.GONE);
            mBinding.tvToOrder.setVisibility(View.GONE);
            mBinding.tvAgain.setVisibility(View.VISIBLE);
            mBinding.linGroup.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
        }
        // Runs after the team-status branches, so for an unpaid order "订单待付款" replaces whatever
        // status text they set.
        if ("1".equals(this.collateOrderDetailBean.getOrderStatus())) {
            mBinding.tvPayState.setText("应付款");
            mBinding.tvStatue.setText("订单待付款");
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
        } else {
            mBinding.tvPayState.setText("实付款");
            mBinding.rlytPayPrice.setVisibility(View.VISIBLE);
            mBinding.rlytPayTime.setVisibility(View.VISIBLE);
            mBinding.rlytPayWay.setVisibility(View.VISIBLE);
            mBinding.tvPayTime.setText(this.collateOrderDetailBean.getPayTime() + "");

            // Payment codes map "2", "1" and "6" to their labels; null and any other code both
            // show "无需支付".
            if (this.collateOrderDetailBean.getPaymentType() == null) {
                mBinding.tvPayWay.setText("无需支付");
            } else if ("2".equals(this.collateOrderDetailBean.getPaymentType())) {
                mBinding.tvPayWay.setText("微信支付");
            } else if ("1".equals(this.collateOrderDetailBean.getPaymentType())) {
                mBinding.tvPayWay.setText("支付宝支付");
            } else if ("6".equals(this.collateOrderDetailBean.getPaymentType())) {
                mBinding.tvPayWay.setText("余额支付");
            } else {
                mBinding.tvPayWay.setText("无需支付");
            }
            mBinding.tvPayPrice.setText(this.collateOrderDetailBean.getPayMoney() + "");
        }
        if (this.collateOrderDetailBean.getAddress() != null) {
            String name = this.collateOrderDetailBean.getAddress().getReciverName();
            // Receiver names longer than five characters are cut to five plus an ellipsis, for
            // example "ABCDEFG" becomes "ABCDE…". A null name with a non-null address would throw
            // here.
            if (name.length() > 5) {
                name = name.substring(0, 5) + "…";
            }
            // Sex "1" and "2" add a title suffix; any other value shows the name alone.
            if ("1".equals(this.collateOrderDetailBean.getAddress().getSex())) {
                mBinding.tvName.setText(name + "(先生)");
            } else if ("2".equals(this.collateOrderDetailBean.getAddress().getSex())) {
                mBinding.tvName.setText(name + "(女生)");
            } else {
                mBinding.tvName.setText(name + "");
            }
            mBinding.tvPhone.setText(this.collateOrderDetailBean.getAddress().getReciverTelephone() + "");
            // The four address parts are joined with no separator between them.
            mBinding.tvAddress.setText(this.collateOrderDetailBean.getAddress().getAreap() + this.collateOrderDetailBean.getAddress().getAreac() + this.collateOrderDetailBean.getAddress().getAreax() + this.collateOrderDetailBean.getAddress().getDetailedAddress());
            if (!StringUtils.isEmpty(this.collateOrderDetailBean.getAddress().getAddressLabel())) {
                mBinding.tvLabel.setVisibility(View.VISIBLE);
                mBinding.tvLabel.setText(this.collateOrderDetailBean.getAddress().getAddressLabel());
            } else {
                mBinding.tvLabel.setVisibility(View.GONE);
            }
        }
        if (this.collateOrderDetailBean.getShopBean() != null) {
            mBinding.tvShopName.setText(this.collateOrderDetailBean.getShopBean().getShopName() + "");
        }
        // Each goods row is told order status "1" here, whatever getOrderStatus() returns.
        detailGoodsAdapter.setNewInstance(this.collateOrderDetailBean.getOrderGoodsDetailsVOList());
        detailGoodsAdapter.setOrderStatue("1");
        // Amounts are shown as returned, with "¥" added; the coupon, point and score deductions
        // are prefixed "-¥".
        mBinding.tvAllPrice.setText("¥" + this.collateOrderDetailBean.getGoodsMoney());
        mBinding.tvDiscountPrice.setText("-¥" + this.collateOrderDetailBean.getCouponMoney());
        mBinding.tvCashIn.setText("-¥" + this.collateOrderDetailBean.getPointDeductionMoney());
        mBinding.tvIntegral.setText("-¥" + this.collateOrderDetailBean.getScoreMoney());
        mBinding.tvFreightPrice.setText("¥" + this.collateOrderDetailBean.getShippingMoney());
        mBinding.tvRealPrice.setText(this.collateOrderDetailBean.getPayMoney() + "");
        // An empty buyer message is shown as "无".
        mBinding.tvRemarks.setText(StringUtils.isEmpty(this.collateOrderDetailBean.getBuyerMessage()) ? "无" : this.collateOrderDetailBean.getBuyerMessage());
        mBinding.tvOrderNumber.setText(this.collateOrderDetailBean.getOrderNo() + "");
        mBinding.tvOrderTime.setText(this.collateOrderDetailBean.getCreateTime() + "");

    }


    @Override
    public void shareLink(String url) {
        this.shareUrl = url;
        // Uses the first goods row's name and picture as the share title and image, so the order
        // needs at least one goods item; the share result callback is left empty.
        UMShareUtils.getInstance().shareUMWebToWx(mActivity, shareUrl, mActivity.getString(R.string.app_name), collateOrderDetailBean.getOrderGoodsDetailsVOList().get(0).getGoodsName(), collateOrderDetailBean.getOrderGoodsDetailsVOList().get(0).getGoodsPicture(), 0, new UMShareUtils.OnShareInfoListener() {
            @Override
            public void onInfo(String type) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the detail screen only when the refund screen started with request code 666
        // returns result code 123.
        if (requestCode == 666 && resultCode == 123) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, so its callback cannot call finish
        // or touch views afterwards.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_collate_order_detail;
    }
}
