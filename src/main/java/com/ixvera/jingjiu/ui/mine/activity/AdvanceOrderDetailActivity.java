/*
 * Shows a presale order's details and lets the user pay the deposit or the balance, copy the order
 * number, open the shop, see the full order, or start a refund for one item. On creation the
 * activity sets up the goods list and the click handlers, then asks OrderDetailPresenter for the
 * order by the "id" extra. The presenter answers through detailBean, which stores the bean and
 * fills the views. The order status and process pick one of four layouts: deposit due, balance
 * due, closed, or paid. Each pending layout starts a countdown that reloads the order when it
 * ends. The click handlers read the stored bean, so they depend on detailBean having run at least
 * once.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAdvanceOrderDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.DetailGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OrderDetailBean;
import com.ixvera.jingjiu.ui.presenter.OrderDetailPresenter;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 预购订单详情
 */
public class AdvanceOrderDetailActivity extends BindingBaseActivity<ActivityAdvanceOrderDetailBinding> implements View.OnClickListener, OrderDetailPresenter.OrderDetailView {

    /**
     * The base class inflates this layout into mBinding before initViewsAndEvents runs.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advance_order_detail;
    }

    private OrderDetailPresenter orderDetailPresenter;
    /**
     * The order id from the launching intent. It is sent to the presenter on every load and passed
     * on to OrderDetailActivity.
     */
    private String id = "";
    private DetailGoodsAdapter detailGoodsAdapter;
    /**
     * Stays null until the first detailBean callback. The deposit, balance and shop click branches
     * dereference it.
     */
    private OrderDetailBean orderBean;
    private TimerUtil timerUtil;
    /**
     * The status of the last loaded order, passed to the refund screen. It stays empty until the
     * first load.
     */
    private String orderState = "";

    @Override
    protected void initViewsAndEvents() {
        // This one bundle is reused for every screen launched below. Keys put for one launch stay
        // in it for later launches.
        bundle = new Bundle();
        initTitle("订单详情");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        id = getIntent().getStringExtra("id");

        mBinding.rlvDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        detailGoodsAdapter = new DetailGoodsAdapter();
        mBinding.rlvDetail.setAdapter(detailGoodsAdapter);

        // Only the refund child view of a goods row reacts. It passes the row's item and the
        // current orderState, and uses request code 666, which onActivityResult checks.
        detailGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                if (view.getId() == R.id.tv_refund) {
                    bundle.putSerializable("bean", detailGoodsAdapter.getItem(i));
                    bundle.putString("orderState",orderState);
                    openActivityForResult(ApplyRefundActivity.class, bundle, 666);
                }
            }
        });
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);
        mBinding.toPay.setOnClickListener(this);
        mBinding.toDeposit.setOnClickListener(this);
        mBinding.tvShopName.setOnClickListener(this);
        mBinding.tvToOrder.setOnClickListener(this);
        // The presenter must exist before getOrder below, which calls it straight away.
        orderDetailPresenter = new OrderDetailPresenter();

        getOrder();

    }

    /**
     * Loads or reloads the order, with the result arriving in detailBean. The countdown callbacks
     * also call it, so the layout switches when a payment window opens or closes.
     */
    public void getOrder() {
        orderDetailPresenter.getOrderDetail(mActivity, id, this);
    }

    @Override
    public void onClick(View v) {
        // The deposit launch sends preMoney. The balance branch below sends endMoney instead. Both
        // use waitPayTime as the end time and forward the bean's payment-method flags.
        if (v.getId() == R.id.to_deposit) {
            //定金
            bundle.putString("orderNo", orderBean.getOrderNo());
            bundle.putString("money", orderBean.getPreMoney());
            //13表示预购
            bundle.putString("activityType", "13");
            bundle.putString("endTime", orderBean.getWaitPayTime());
            bundle.putString("isByAliPay", orderBean.getIsByAliPay());
            bundle.putString("isByWeChatPay", orderBean.getIsByWeChatPay());
            bundle.putString("isByBalance", orderBean.getIsBalance());
            openActivity(PayMoneyActivity.class, bundle);
        }


        // The balance launch differs from the deposit one only in sending endMoney.
        if (v.getId() == R.id.to_pay) {
            //尾款
            bundle.putString("orderNo", orderBean.getOrderNo());
            bundle.putString("money", orderBean.getEndMoney());
            //13表示预购
            bundle.putString("activityType", "13");
            bundle.putString("endTime", orderBean.getWaitPayTime());
            bundle.putString("isByAliPay", orderBean.getIsByAliPay());
            bundle.putString("isByWeChatPay", orderBean.getIsByWeChatPay());
            bundle.putString("isByBalance", orderBean.getIsBalance());
            openActivity(PayMoneyActivity.class, bundle);
        }

        if (v.getId() == R.id.tv_copy) {
            // Copies the text shown on screen, not the bean field, so it matches whatever
            // detailBean last displayed.
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvOrderNumber.getText().toString()));
            toast("复制成功");
        }

        // A click on the shop name does nothing when the order has no shop bean.
        if (v.getId() == R.id.tv_shop_name && orderBean.getShopBean() != null) {
            bundle.putString("shopId", orderBean.getShopBean().getId());
            openActivity(StoreActivity.class, bundle);
        }

        // Opens the general order detail screen with the same order id.
        if (v.getId() == R.id.tv_to_order) {
            bundle.putString("id", id);
            openActivity(OrderDetailActivity.class, bundle);
        }
    }

    @Override
    public void detailBean(OrderDetailBean orderBean) {
        this.orderBean = orderBean;
        detailGoodsAdapter.setNewInstance(orderBean.getOrderGoodsDetailsVOList());
        // With no address the whole address block keeps its previous content.
        if (orderBean.getAddress() != null){
            String reciverName = orderBean.getAddress().getReciverName();
            // Names longer than five characters are cut and marked with an ellipsis. For example,
            // a seven-character name keeps its first five characters followed by "…".
            if (reciverName.length()>5){
                reciverName = reciverName.substring(0,5)+"…";
            }
            // Sex code "1" and code "2" each add a title suffix. Any other value shows the bare
            // name.
            if ("1".equals(orderBean.getAddress().getSex())) {
                mBinding.tvName.setText(reciverName + "(先生)");
            } else if ("2".equals(orderBean.getAddress().getSex())) {
                mBinding.tvName.setText(reciverName + "(女生)");
            } else {
                mBinding.tvName.setText(reciverName + "");
            }
            mBinding.tvPhone.setText(orderBean.getAddress().getReciverTelephone() + "");
            // The three area fields and the detailed address are joined with no separator.
            mBinding.tvAddress.setText(orderBean.getAddress().getAreap() + orderBean.getAddress().getAreac() +
                    orderBean.getAddress().getAreax() + orderBean.getAddress().getDetailedAddress());
            if (!StringUtils.isEmpty(orderBean.getAddress().getAddressLabel())){
                mBinding.tvLabel.setVisibility(View.VISIBLE);
                mBinding.tvLabel.setText(orderBean.getAddress().getAddressLabel());
            }else {
                mBinding.tvLabel.setVisibility(View.GONE);
            }
        }

        if (orderBean.getShopBean() != null) {
            mBinding.tvShopName.setText(orderBean.getShopBean().getShopName() + "");
        }

        // Status "1" means payment is pending. Within it, process "1" is the balance stage and any
        // other process value is the deposit stage.
        if ("1".equals(orderBean.getOrderStatus())) {
            if ("1".equals(orderBean.getOrderProcess())) {
                //支付尾款
                timerUtil = null;
                String aStartTime = orderBean.getAcStartPriceTime();
                String aEndTime = orderBean.getAcEndPriceTime();
                Date startTime = DateUtils.YmdHmsToDate(aStartTime);
                Date endTime = DateUtils.YmdHmsToDate(aEndTime);
                long startDate = DateUtils.getTime(startTime);
                long endDate = DateUtils.getTime(endTime);
                long currentDate = System.currentTimeMillis();
                // Negative differences mean the moment is still ahead. For example, with the start
                // at 10:00 and now at 9:30, startTimeDis is -30 minutes, so the first branch
                // counts down 30 minutes.
                long startTimeDis = currentDate - startDate;
                long endTimeDis = currentDate - endDate;
                //未到尾款开始时间,显示距离尾款开始时间剩余
                if (startTimeDis < 0) {
                    // The countdown length goes through the static TimerUtil.millisInFuture, which
                    // is set just before each timer is created and started.
                    TimerUtil.millisInFuture = startDate - currentDate;
                    timerUtil = new TimerUtil(mBinding.tvDownTime);
                    timerUtil.halfHourTimers();
                    mBinding.tvDesc.setText("距付尾款开始剩余:");
                    mBinding.tvStatue.setText("订单待付尾款");
                    mBinding.tvPayState.setText("应付尾款");
                    mBinding.tvRealPrice.setText(orderBean.getEndMoney() + "");
                    mBinding.tvDesc.setVisibility(View.VISIBLE);
                    mBinding.toPay.setVisibility(View.VISIBLE);

                    // Before the balance window opens, the pay button is shown greyed out and made
                    // unclickable.
                    mBinding.toPay.setBackground(getResources().getDrawable(R.drawable.shape_round_14radius_666666));
                    mBinding.toPay.setClickable(false);
                    mBinding.linDesc.setVisibility(View.VISIBLE);
                    // When the countdown ends, "presale_change" is posted on EventBus and the
                    // order is reloaded. The new times then select the open-window branch.
                    timerUtil.setOnTimeFinishCallback(() -> {
                        EventBus.getDefault().post("presale_change");
                        getOrder();
                    });

                }
                //已过尾款开始时间,未到结束时间,显示距离结束时间剩余
                else if (startTimeDis > 0 && endTimeDis < 0) {
                    TimerUtil.millisInFuture = endDate - currentDate;
                    timerUtil = new TimerUtil(mBinding.tvDownTime);
                    timerUtil.halfHourTimers();
                    mBinding.tvDesc.setText("距付尾款结束剩余:");
                    mBinding.tvStatue.setText("订单待付尾款");
                    mBinding.tvPayState.setText("应付尾款");
                    mBinding.tvRealPrice.setText(orderBean.getEndMoney() + "");
                    mBinding.tvDesc.setVisibility(View.VISIBLE);
                    mBinding.toPay.setVisibility(View.VISIBLE);
                    mBinding.toPay.setBackground(getResources().getDrawable(R.drawable.shape_round_gradient_14radius_theme));
                    mBinding.toPay.setClickable(true);
                    mBinding.linDesc.setVisibility(View.VISIBLE);
                    timerUtil.setOnTimeFinishCallback(() -> {
                        EventBus.getDefault().post("presale_change");
                        getOrder();
                    });
                } else {
                    //已过尾款结束时间
                    mBinding.tvDesc.setVisibility(View.GONE);
                    mBinding.toPay.setVisibility(View.GONE);
                    mBinding.linDesc.setVisibility(View.GONE);
                    mBinding.tvStatue.setText("订单已关闭");
                    mBinding.tvPayState.setText("已付定金");
                    mBinding.tvRealPrice.setText(orderBean.getPreMoney() + "");
                }
                // The deposit button is hidden in every balance-stage case.
                mBinding.toDeposit.setVisibility(View.GONE);

            } else {
                //未付定金
                mBinding.tvPayState.setText("应付定金");
                mBinding.tvStatue.setText("订单待付定金");
                mBinding.tvRealPrice.setText(orderBean.getPreMoney() + "");
                timerUtil = null;
                // Counts down to the deposit deadline. If waitPayTime has already passed, the
                // value assigned is negative.
                TimerUtil.millisInFuture = DateUtils.getTime(DateUtils.YmdHmsToDate(orderBean.getWaitPayTime())) - System.currentTimeMillis();
                timerUtil = new TimerUtil(mBinding.tvDownTime);
                timerUtil.halfHourTimers();
                mBinding.linDesc.setVisibility(View.VISIBLE);
                mBinding.toPay.setVisibility(View.GONE);
                mBinding.toDeposit.setVisibility(View.VISIBLE);
                timerUtil.setOnTimeFinishCallback(() -> {
                    EventBus.getDefault().post("presale_change");
                    getOrder();
                });
            }


            // Pay-info rows and the cancel button are hidden for any pending order.
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
        } else if ("6".equals(orderBean.getOrderStatus())) {
            //订单已关闭
            mBinding.tvPayState.setText("应付款");
            mBinding.tvStatue.setText("订单已关闭");
            mBinding.tvRealPrice.setText(orderBean.getPayMoney() + "");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.linDesc.setVisibility(View.GONE);
        } else {
            // Any status other than "1" or "6" is shown as paid.
            mBinding.tvPayState.setText("实付款");
            mBinding.tvStatue.setText("订单支付成功");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.tvRealPrice.setText(orderBean.getPayMoney() + "");
            mBinding.rlytPayPrice.setVisibility(View.VISIBLE);
            mBinding.rlytPayTime.setVisibility(View.VISIBLE);
            mBinding.rlytPayWay.setVisibility(View.VISIBLE);
            mBinding.tvToOrder.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_deliver));
            // Payment type "2", "1" and "6" each map to a named method. A null or unknown type
            // shows the no-payment text.
            if (orderBean.getPaymentType() == null) {
                mBinding.tvPayWay.setText("无需支付");
            } else if ("2".equals(orderBean.getPaymentType())) {
                mBinding.tvPayWay.setText("微信支付");
            } else if ("1".equals(orderBean.getPaymentType())) {
                mBinding.tvPayWay.setText("支付宝支付");
            } else if ("6".equals(orderBean.getPaymentType())) {
                mBinding.tvPayWay.setText("余额支付");
            } else {
                mBinding.tvPayWay.setText("无需支付");
            }

        }

        mBinding.tvAllPrice.setText("¥" + orderBean.getGoodsMoney());

        mBinding.tvDiscountPrice.setText("-¥" + orderBean.getCouponMoney());
        mBinding.tvCashIn.setText("-¥" + orderBean.getPointDeductionMoney());
        mBinding.tvIntegral.setText("-¥" + orderBean.getScoreMoney());

        mBinding.tvFreightPrice.setText("¥" + orderBean.getShippingMoney());
        // An empty buyer message is shown as "无".
        mBinding.tvRemarks.setText(StringUtils.isEmpty(orderBean.getBuyerMessage()) ? "无" : orderBean.getBuyerMessage());
        // Concatenating with "" turns a null value into the text "null".
        mBinding.tvOrderNumber.setText(orderBean.getOrderNo() + "");
        mBinding.tvOrderTime.setText(orderBean.getCreateTime() + "");
        mBinding.tvPayTime.setText(orderBean.getPayTime() + "");
        mBinding.tvPayPrice.setText(orderBean.getPayMoney() + "");


        // The adapter always receives "1", whatever the real order status is.
        detailGoodsAdapter.setOrderStatue("1");
        // Stored last, so refund clicks pass the status of the latest load.
        orderState = orderBean.getOrderStatus();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 123 from the refund screen, launched with 666, is passed back to this screen's
        // caller, and this screen then closes.
        if (requestCode == 666 && resultCode == 123) {
            setResult(123);
            finish();
        }
    }
}
