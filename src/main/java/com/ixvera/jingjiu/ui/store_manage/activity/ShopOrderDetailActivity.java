/*
 * Shows the details of one shop order. Setup reads the "id" extra, styles the title bar, attaches
 * the goods list and asks OrderDetailPresenter to load the order, passing this screen as the
 * callback. The loaded bean arrives in detailBean, which fills the receiver, shop, status,
 * payment, price, order-info and shipping views. In that method, an unpaid/paid split runs first
 * and the per-status blocks after it override some of what it set. The copy button copies whatever
 * order number is on screen, so it is only meaningful after detailBean has run.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShopOrderDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.DetailGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OrderDetailBean;
import com.ixvera.jingjiu.ui.presenter.OrderDetailPresenter;
import com.luck.picture.lib.tools.DateUtils;

/**
 * 商城订单详情页面
 */
public class ShopOrderDetailActivity extends BindingBaseActivity<ActivityShopOrderDetailBinding> implements OrderDetailPresenter.OrderDetailView {
    /**
     * Set from the intent extra in initViewsAndEvents. getStringExtra returns null when the extra
     * is missing, and that value is passed on to the presenter.
     */
    private String id = "";
    private OrderDetailPresenter orderDetailPresenter;
    private OrderDetailBean orderBean;
    private String invoiceId = "";
    private DetailGoodsAdapter detailGoodsAdapter; //订单商品
    /**
     * Countdown for unpaid orders. It is replaced each time detailBean handles status "1".
     */
    private TimerUtil timerUtil;

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单详情");
        initStatusBar(false);
        id = getIntent().getStringExtra("id");
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        mBinding.rlvDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        detailGoodsAdapter = new DetailGoodsAdapter();
        mBinding.rlvDetail.setAdapter(detailGoodsAdapter);
        orderDetailPresenter = new OrderDetailPresenter();
        // The adapter and binding must exist before this request starts, because the detailBean
        // callback writes into both.
        orderDetailPresenter.getOrderDetail(mActivity, id, this);

        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, mBinding.tvOrderNumber.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                toast("复制成功");
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    public void detailBean(OrderDetailBean bean) {
        orderBean = bean;
        // Replaces the goods list with the bean's list on every call.
        detailGoodsAdapter.setNewInstance(bean.getOrderGoodsDetailsVOList());

        //收货人信息
        if (orderBean.getAddress() != null) {
            String name = bean.getAddress().getReciverName();
            // Names longer than five characters are cut and get an ellipsis. For example, a
            // seven-character name becomes its first five characters plus "…".
            if (name.length() > 5) {
                name = name.substring(0, 5) + "\u2026";
            }
            // Sex code "1" appends a male suffix and "2" a female suffix. Any other value shows
            // the name alone.
            if ("1".equals(bean.getAddress().getSex())) {
                mBinding.tvName.setText(name + "(先生)");
            } else if ("2".equals(bean.getAddress().getSex())) {
                mBinding.tvName.setText(name + "(女生)");
            } else {
                mBinding.tvName.setText(name + "");
            }
            mBinding.tvPhone.setText(bean.getAddress().getReciverTelephone() + "");
            // The province, city, district and detail parts are joined with no separators.
            mBinding.tvAddress.setText(bean.getAddress().getAreap() + bean.getAddress().getAreac() + bean.getAddress().getAreax() + bean.getAddress().getDetailedAddress());
            // The label view is shown only for a non-empty label and hidden otherwise, so a reused
            // view never keeps an old label.
            if (!StringUtils.isEmpty(bean.getAddress().getAddressLabel())) {
                mBinding.tvLabel.setVisibility(View.VISIBLE);
                mBinding.tvLabel.setText(bean.getAddress().getAddressLabel());
            } else {
                mBinding.tvLabel.setVisibility(View.GONE);
            }
        }

        if (bean.getShopBean() != null) {
            mBinding.tvShopName.setText(bean.getShopBean().getShopName() + "");
        }
        //订单状态

        if ("1".equals(bean.getOrderStatus())) {
            mBinding.tvPayState.setText("应付款");
            mBinding.tvStatue.setText("订单待付款");
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);

            timerUtil = null;
            //计算设置商品倒计时
            long orderRemainingTimeDate = DateUtils.getTime(DateUtils.YmdHmsToDate(orderBean.getWaitPayTime()));
            long orderCurrentTimes = System.currentTimeMillis();
            // millisInFuture is static, so it must be set before the TimerUtil is built and
            // started, and it is shared by all TimerUtil instances.
            TimerUtil.millisInFuture = orderRemainingTimeDate - orderCurrentTimes;
            timerUtil = new TimerUtil(mBinding.tvDownTime);
            timerUtil.halfHourTimers();
            mBinding.linDesc.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.tvDownTime.setVisibility(View.VISIBLE);

        } else {
            mBinding.tvPayState.setText("实付款");
            mBinding.rlytPayPrice.setVisibility(View.VISIBLE);
            mBinding.rlytPayTime.setVisibility(View.VISIBLE);
            mBinding.rlytPayWay.setVisibility(View.VISIBLE);
            mBinding.tvPayTime.setText(bean.getPayTime() + "");
            // Payment type "2" is WeChat, "1" is Alipay and "6" is balance. Null or any other code
            // shows "no payment needed".
            if (bean.getPaymentType() == null) {
                mBinding.tvPayWay.setText("无需支付");
            } else if ("2".equals(bean.getPaymentType())) {
                mBinding.tvPayWay.setText("微信支付");
            } else if ("1".equals(bean.getPaymentType())) {
                mBinding.tvPayWay.setText("支付宝支付");
            } else if ("6".equals(bean.getPaymentType())) {
                mBinding.tvPayWay.setText("余额支付");
            } else {
                mBinding.tvPayWay.setText("无需支付");
            }
            mBinding.tvPayPrice.setText("¥" + bean.getPayMoney());
            mBinding.tvDownTime.setVisibility(View.GONE);
        }

        // These are independent checks run after the block above, and each matches one status.
        // Statuses 6 and 0 hide the paid rows again and switch the label back to "amount payable".
        if ("2".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单待发货");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_deliver));
        }
        if ("3".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单待收货");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_receiver));
        }
        // Status 4 does not set linDesc, so it keeps the visibility it had before this call.
        if ("4".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单待评价");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_complete));
        }
        if ("5".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单已完成");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_finish));
        }
        if ("6".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单已关闭");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
            mBinding.tvPayState.setText("应付款");
        }
        if ("10".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单售后中");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
        }
        if ("0".equals(bean.getOrderStatus())) {
            mBinding.tvStatue.setText("订单已取消");
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
            mBinding.tvPayState.setText("应付款");
        }

        // Amounts are shown as the bean returns them. Deductions get a "-¥" prefix, so a coupon of
        // 5 shows as "-¥5". The real price on tvRealPrice has no currency sign.
        mBinding.tvAllPrice.setText("¥" + bean.getGoodsMoney());
        mBinding.tvDiscountPrice.setText("-¥" + bean.getCouponMoney());
        mBinding.tvCashIn.setText("-¥" + bean.getPointDeductionMoney());
        mBinding.tvIntegral.setText("-¥" + bean.getScoreMoney());
        mBinding.tvFreightPrice.setText("¥" + bean.getShippingMoney());
        mBinding.tvRealPrice.setText(bean.getPayMoney() + "");

        // An empty buyer message is shown as "无".
        mBinding.tvRemarks.setText(StringUtils.isEmpty(bean.getBuyerMessage()) ? "无" : bean.getBuyerMessage());

        mBinding.tvOrderNumber.setText(bean.getOrderNo() + "");
        mBinding.tvOrderTime.setText(bean.getCreateTime() + "");
        // The adapter is always given status "0", whatever the order's real status is.
        detailGoodsAdapter.setOrderStatue("0");

        //物流公司
        if (!StringUtils.isEmpty(bean.getShippingNumber())) {
            mBinding.linExpress.setVisibility(View.VISIBLE);
            mBinding.tvExpressName.setText(bean.getShippingCompanyName() + "");
            mBinding.tvExpressNumber.setText(bean.getShippingNumber() + "");
        }
    }

}
