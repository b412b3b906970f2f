/*
 * Shows one order's details, loaded by the id passed in the Intent, and offers the follow-up
 * actions allowed by its status. initViewsAndEvents wires the views and starts the detail request.
 * The loaded OrderDetailBean arrives in detailBean, which fills the screen and toggles the action
 * buttons by the order status code. Button taps go through onClick to a presenter or another
 * screen, all sharing one reused Bundle. Cancel, receive and delete results post "order_change" on
 * EventBus and close the screen; receive and delete also set result 123, and child screens
 * returning 123 are passed up the same way.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityOrderDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.DetailGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CancelCaseBean;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderDetailBean;
import com.ixvera.jingjiu.ui.mine.popup.CancelOrderPopup;
import com.ixvera.jingjiu.ui.presenter.CancelOrderPresenter;
import com.ixvera.jingjiu.ui.presenter.OrderDeletePresenter;
import com.ixvera.jingjiu.ui.presenter.OrderDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.ReceivePresenter;
import com.ixvera.jingjiu.ui.presenter.RemindPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.jingjiu.ui.shop.popup.InvoicePopup;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 订单详情
 */
public class OrderDetailActivity extends BindingBaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener, OrderDetailPresenter.OrderDetailView, CancelOrderPresenter.CancelOrderView, RemindPresenter.RemindView, ReceivePresenter.ReceiveView, OrderDeletePresenter.OrderDeleteView {
    /**
     * One presenter per order operation; each is given this activity as its view and reports back
     * through the matching callback below.
     */
    private OrderDetailPresenter orderDetailPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private RemindPresenter remindPresenter;
    private ReceivePresenter receivePresenter;
    private OrderDeletePresenter orderDeletePresenter;

    private InvoicePopup invoicePopup;

    private CancelOrderPopup cancelOrderPopup;
    private DetailGoodsAdapter detailGoodsAdapter;
    /**
     * Null until the first detailBean callback; replaced on every reload, including the one the
     * payment countdown triggers.
     */
    private OrderDetailBean orderBean;

    /**
     * Order id from the launching Intent; sent with every request and passed to child screens. If
     * the extra is missing, getStringExtra replaces the empty default with null.
     */
    private String id = "";
    /**
     * Copied from the bean at the end of detailBean so the refund screen receives the current
     * status.
     */
    private String orderState = "";
    private String invoiceId = "";
    /**
     * Rebuilt on each load of an order awaiting payment (2010) to drive the countdown in
     * tvDownTime.
     */
    private TimerUtil timerUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // One Bundle is reused for every navigation, so keys put by an earlier tap stay in it for
        // later ones.
        bundle = new Bundle();
        this.initTitle("订单详情");
        this.initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        id = getIntent().getStringExtra("id");
        mBinding.rlvDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        detailGoodsAdapter = new DetailGoodsAdapter();
        mBinding.rlvDetail.setAdapter(detailGoodsAdapter);

        // A tap on a goods row opens its goods detail, passing the goods id under "id".
        detailGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                bundle.putString("id", detailGoodsAdapter.getItem(i).getGoodsId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        detailGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Refund statuses "0" and "5070" open the refund application with the goods item,
                // order status and order id. Any other status opens the after-sale detail by
                // refund id and closes this screen. Both use request code 666, which
                // onActivityResult checks.
                if (view.getId() == R.id.tv_refund) {
                    //申请退款
                    if ("0".equals(detailGoodsAdapter.getItem(i).getRefundStatus()) || "5070".equals(detailGoodsAdapter.getItem(i).getRefundStatus())) {
                        bundle.putSerializable("bean", detailGoodsAdapter.getItem(i));
                        bundle.putString("orderState", orderState);
                        bundle.putString("orderId", id);
                        openActivityForResult(ApplyRefundActivity.class, bundle, 666);
                    } else {
                        bundle.putString("id", detailGoodsAdapter.getItem(i).getRefundId());
                        openActivityForResult(AfterSaleServiceDetailActivity.class, bundle, 666);
                        finish();
                    }

                }

            }
        });
        // All action buttons share onClick, which branches on the view id.
        mBinding.tvLogistics.setOnClickListener(this);
        mBinding.tvPay.setOnClickListener(this);
        mBinding.tvEvaluate.setOnClickListener(this);
        mBinding.tvOrderRemind.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
        mBinding.tvShopName.setOnClickListener(this);
        mBinding.tvInvoice.setOnClickListener(this);
        // The detail presenter must exist before getOrderData runs. The other presenters are only
        // used from click handlers, so they can be created after the request starts.
        orderDetailPresenter = new OrderDetailPresenter();
        getOrderData();
        cancelOrderPresenter = new CancelOrderPresenter();
        remindPresenter = new RemindPresenter();
        receivePresenter = new ReceivePresenter();
        orderDeletePresenter = new OrderDeletePresenter();
    }

    /**
     * Asks the presenter for this order's details; the reply comes back through detailBean.
     */
    private void getOrderData() {
        orderDetailPresenter.getOrderDetail(mActivity, id, this);
    }

    /**
     * Each branch tests a different view id, so only one runs per tap even though they are
     * separate if statements.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_logistics) {
            //物流
            bundle.putString("businessId", id);
            bundle.putString("type", "1");
            // The logistics screen shows the first goods item's picture as its image.
            bundle.putString("image", orderBean.getOrderGoodsDetailsVOList().get(0).getGoodsPicture()); //商品图标
            openActivity(LogisticsDetailActivity.class, bundle);
        }
        // Blocks payment once the deadline has passed. With a deadline of 10:30:00 and a tap at
        // 10:31:00, the difference is 60000 ms, which is greater than 0, so a toast is shown and
        // nothing opens. At exactly the deadline the difference is 0 and payment continues.
        if (view.getId() == R.id.tv_pay) {
            //支付
            if (System.currentTimeMillis() - DateUtils.getTime(DateUtils.YmdHmsToDate(orderBean.getWaitPayTime())) > 0) {
                toast("订单已超时,请重新购买");
                return;
            }
            // Passes the amount, deadline and payment-method fields from the loaded bean to the
            // payment screen.
            bundle.putString("orderNo", orderBean.getId());
            bundle.putString("money", orderBean.getPayMoney());
            bundle.putString("endTime", orderBean.getWaitPayTime());
            bundle.putString("isByAliPay", orderBean.getIsByAliPay());
            bundle.putString("isByWeChatPay", orderBean.getIsByWeChatPay());
            bundle.putString("isPayByOther", orderBean.getIsPayByOther());
            bundle.putString("payByOtherInfo", orderBean.getPayByOtherInfo());
            bundle.putString("isByBalance", orderBean.getIsBalance());
            openActivity(PayMoneyActivity.class, bundle);
        }
        if (view.getId() == R.id.tv_evaluate) {
            //评价
            if (orderBean == null) {
                return;
            }
            bundle.putString("id", id);
            bundle.putString("shopId", orderBean.getShopId());
            // The goods list is cast to Serializable so it fits in the Bundle; the evaluation
            // screen is opened for result with 666.
            bundle.putSerializable("goods", (Serializable) orderBean.getOrderGoodsDetailsVOList());
            openActivityForResult(WriteEvaluateActivity.class, bundle, 666);
        }
        if (view.getId() == R.id.tv_order_remind) {
            //催单
            remindOrder();
        }
        // A new popup is built on each tap. The cause id it returns is sent as the cancel reason,
        // and success arrives through success().
        if (view.getId() == R.id.tv_cancel) {
            //取消
            cancelOrderPopup = new CancelOrderPopup(mActivity, 1, new CancelOrderPopup.SureClick() {
                @Override
                public void sure(String cancelId) {
                    cancelOrder(cancelId);
                }
            });
            cancelOrderPopup.show();
        }
        // Only the dialog's right button sends the receive request; the left one just closes the
        // dialog.
        if (view.getId() == R.id.tv_confirm) {
            //确认收货

            showTwoBtnDialog("提示", "确认收货吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    receiveOrder();
                }
            });
        }
        if (view.getId() == R.id.tv_copy) {
            //复制订单号
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the order number as shown on screen, which detailBean set from getOrderNo,
            // into the clipboard with no label.
            ClipData clip = ClipData.newPlainText(null, mBinding.tvOrderNumber.getText().toString());
            cmb.setPrimaryClip(clip);
            toast("复制成功");
        }
        if (view.getId() == R.id.tv_delete) {
            // Same two-button confirmation as receiving; only the right button sends the delete
            // request.
            showTwoBtnDialog("提示", "确认删除订单吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    deleteOrder();
                }
            });
        }
        if (view.getId() == R.id.tv_shop_name) {
            // The store screen needs the shop id from the loaded order, so taps before the first
            // load are ignored.
            if (orderBean == null) {
                return;
            }
            bundle.putString("shopId", orderBean.getShopId());
            openActivity(StoreActivity.class, bundle);
        }

        if (view.getId() == R.id.tv_invoice) {
            // An order that already has an invoice opens the invoice detail. Otherwise the invoice
            // popup is shown, and a chosen invoice profile is submitted through applyInvoice.
            if (orderBean.isInvoice()) {
                bundle.putString("orderId", id);
                bundle.putString("states", orderBean.getOrderStatus());
                openActivity(InvoiceDetailActivity.class, bundle);
            } else {
                invoicePopup = new InvoicePopup(mActivity, 1, "", new InvoicePopup.InvoiceSelect() {
                    @Override
                    public void invoice(InvoiceBean bean) {
                        if (bean == null) return; // 不开发票: nothing to apply for
                        invoiceId = bean.getId();
                        applyInvoice(id, bean.getId());
                    }
                });
                invoicePopup.show();
            }
        }

    }


    /**
     * Posts the order id and chosen invoice profile id to the invoice apply endpoint.
     */
    public void applyInvoice(String orderId, String invoiceUserId) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/invoice/apply/add"))
                .addParam("invoiceUserId", invoiceUserId)
                .addParam("orderId", orderId)
                .build().postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success the local bean and label are updated without reloading the
                        // order, and "order_change" is posted for other listeners.
                        orderBean.setInvoice(true);
                        mBinding.tvInvoice.setText("查看发票");
                        EventBus.getDefault().post("order_change");
                    }

                    // On failure the flag and the "申请发票" label stay as they were.
                    @Override
                    public void onFail(String err, String msg) {

                    }
                });
    }


    /**
     * Each wrapper below sends this screen's order id to its presenter; results come back through
     * success, receiveSuccess or deleteSuccess.
     */
    public void cancelOrder(String causeId) {
        cancelOrderPresenter.cancelOrder(mActivity, id, causeId, this);
    }

    public void remindOrder() {
        remindPresenter.remindOrder(mActivity, id, this);
    }

    public void receiveOrder() {
        receivePresenter.receive(mActivity, id, this);
    }

    public void deleteOrder() {
        orderDeletePresenter.deleteOrder(mActivity, id, this);
    }

    /**
     * Fills the screen from a loaded order, then applies status rules in sequence. The first
     * if/else splits awaiting-payment (2010) from all other statuses. The later separate ifs add
     * to that for specific codes. Views a rule does not touch keep the visibility they already
     * had.
     */
    @Override
    public void detailBean(OrderDetailBean bean) {
        orderBean = bean;
        detailGoodsAdapter.setNewInstance(orderBean.getOrderGoodsDetailsVOList());
        if (bean.getAddress() != null) {
            // Builds the recipient line. For example, name "Wang", sex "1" and phone "100" give
            // "Wang(先生)  100". A sex other than "1" or "2" adds no suffix.
            String sexData = "";
            if ("1".equals(bean.getAddress().getSex())){
                sexData = "(先生)";
            }else if ("2".equals(bean.getAddress().getSex())){
                sexData = "(女士)";
            }
            mBinding.tvName.setText((bean.getAddress().getReciverName()) + sexData + "  " + bean.getAddress().getReciverTelephone());

            // Adds a styled tag for the address label only when the label is non-empty.
            if (!TextUtils.isEmpty(bean.getAddress().getAddressLabel())) {
                TagConfig config = new TagConfig(Type.TEXT);
                config.setText(bean.getAddress().getAddressLabel());
                config.setLeftPadding(ConvertUtils.dp2px(8));
                config.setRightPadding(ConvertUtils.dp2px(8));
                config.setTopPadding(ConvertUtils.dp2px(1));
                config.setBottomPadding(ConvertUtils.dp2px(1));
                config.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_address_label_bg_order));
                config.setRadius(ConvertUtils.dp2px(2));
                config.setMarginRight(ConvertUtils.dp2px(10));
                config.setTextSize(ConvertUtils.sp2px(12));
                config.setStrokeColor(ContextCompat.getColor(mActivity, R.color.color_address_label_order));
                config.setStrokeWidth(ConvertUtils.dp2px(0.5f));
                config.setTextColor(ContextCompat.getColor(mActivity, R.color.color_address_label_order));
                mBinding.tvName.addTag(config);
            }


            // The full address is the three area fields followed by the detailed address, joined
            // with no separators.
            mBinding.tvAddress.setText(bean.getAddress().getAreap() + bean.getAddress().getAreac() + bean.getAddress().getAreax() + bean.getAddress().getDetailedAddress());
        }

        mBinding.tvShopName.setText(bean.getShopName() + "");
        mBinding.tvStatue.setText("订单" + bean.getOrderStatusName());

        // Awaiting payment: hides the paid-price, pay-time and pay-way rows and shows the cancel
        // and pay buttons plus the countdown.
        if ("2010".equals(bean.getOrderStatus())) {
            //待付款
            mBinding.tvPayState.setText("应付款");
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
            mBinding.tvCancel.setVisibility(View.VISIBLE);
            mBinding.tvPay.setVisibility(View.VISIBLE);
            timerUtil = null;
            // The static remaining time is set before the timer is built and started. With a
            // deadline of 10:30:00 and a load at 10:20:00, it is 600000 ms.
            TimerUtil.millisInFuture = DateUtils.getTime(DateUtils.YmdHmsToDate(bean.getWaitPayTime())) - System.currentTimeMillis();
            timerUtil = new TimerUtil(mBinding.tvDownTime);
            timerUtil.halfHourTimers();
            mBinding.linDesc.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.tvDownTime.setVisibility(View.VISIBLE);
            // When the countdown ends, the order is requested again, so detailBean runs again with
            // the refreshed status.
            timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    getOrderData();
                }
            });
        } else {
            // For every status other than 2010, the paid amount, pay time and pay way are shown
            // and the countdown, cancel and pay controls are hidden.
            mBinding.tvPayState.setText("实付款");
            mBinding.rlytPayPrice.setVisibility(View.VISIBLE);
            mBinding.rlytPayTime.setVisibility(View.VISIBLE);
            mBinding.rlytPayWay.setVisibility(View.VISIBLE);
            mBinding.tvPayTime.setText(bean.getPayTime() + "");
            mBinding.tvPayWay.setText(bean.getPayTypeName());
            mBinding.tvPayPrice.setText("¥" + bean.getPayMoney());
            mBinding.tvDownTime.setVisibility(View.GONE);
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.tvPay.setVisibility(View.GONE);
        }

        // These checks refine the else branch above for specific codes. Each shows only the
        // buttons that status allows.
        if ("2020".equals(bean.getOrderStatus())) {
            //待发货
            mBinding.tvOrderRemind.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_deliver));
        }

        if ("2030".equals(bean.getOrderStatus())) {
            //待收货
            mBinding.tvLogistics.setVisibility(View.VISIBLE);
            mBinding.tvConfirm.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_receiver));
        }

        if ("2040".equals(bean.getOrderStatus())) {
            //待评价
            mBinding.tvEvaluate.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.VISIBLE);
            mBinding.tvDesc.setText("您的评价将会给其他买家参考");
            mBinding.tvDesc.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_complete));
        }
        if ("2050".equals(bean.getOrderStatus())) {
            //已完成
            mBinding.tvEvaluate.setVisibility(View.GONE);
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_finish));
        }
        // Statuses 2070 and 2060 get the same treatment: delete is shown, and the payment rows are
        // hidden again with the "应付款" label, overriding the else branch.
        if ("2070".equals(bean.getOrderStatus())) {
            mBinding.tvEvaluate.setVisibility(View.GONE);
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
            mBinding.tvPayState.setText("应付款");
        }
        if ("2060".equals(bean.getOrderStatus())) {
            mBinding.tvEvaluate.setVisibility(View.GONE);
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.rlytPayPrice.setVisibility(View.GONE);
            mBinding.rlytPayTime.setVisibility(View.GONE);
            mBinding.rlytPayWay.setVisibility(View.GONE);
            mBinding.tvPayState.setText("应付款");
        }

        // The invoice button appears only for 2020 through 2050. Its text depends on whether an
        // invoice already exists, which matches the branch onClick takes.
        if ("2020".equals(orderBean.getOrderStatus()) || "2030".equals(orderBean.getOrderStatus())
                || "2040".equals(orderBean.getOrderStatus()) || "2050".equals(orderBean.getOrderStatus())) {
            //待发货 待收货 待评价 已完成
            mBinding.tvInvoice.setVisibility(View.VISIBLE);
            if (orderBean.isInvoice()) {
                mBinding.tvInvoice.setText("查看发票");
            } else {
                mBinding.tvInvoice.setText("申请发票");
            }
        } else {
            mBinding.tvInvoice.setVisibility(View.GONE);
        }

        mBinding.tvAllPrice.setText("¥" + bean.getGoodsMoney());
        // Coupon, point-deduction and score amounts are shown as subtractions from the goods
        // total, while freight is shown as an addition.
        mBinding.tvDiscountPrice.setText("-¥" + bean.getCouponMoney());
        mBinding.tvCashIn.setText("-¥" + bean.getPointDeductionMoney());
        mBinding.tvIntegral.setText("-¥" + bean.getScoreMoney());
        mBinding.tvFreightPrice.setText("¥" + bean.getShippingMoney());
        mBinding.tvRealPrice.setText(bean.getPayMoney() + "");
        // "无" is shown when the buyer left no message.
        mBinding.tvRemarks.setText(StringUtils.isEmpty(bean.getBuyerMessage()) ? "无" : bean.getBuyerMessage());
        mBinding.tvOrderNumber.setText(bean.getOrderNo() + "");
        mBinding.tvOrderTime.setText(bean.getCreateTime() + "");

        // Passes the status to the goods adapter after its list has been set.
        detailGoodsAdapter.setOrderStatue(bean.getOrderStatus());
        orderState = bean.getOrderStatus();
    }

    /**
     * Success callback for any presenter view here that declares success(). It tells EventBus
     * listeners the order changed and closes without setting a result.
     */
    @Override
    public void success() {
        EventBus.getDefault().post("order_change");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child opened with request code 666 that returns 123 makes this screen return 123 too
        // and close, so the caller can react in turn.
        if (requestCode == 666 && resultCode == 123) {
            setResult(123);
            finish();
        }
    }

    /**
     * After receipt is confirmed, posts "order_change", returns 123 to the caller and closes.
     */
    @Override
    public void receiveSuccess() {
        EventBus.getDefault().post("order_change");
        setResult(123);
        finish();
    }

    /**
     * After deletion, posts "order_change", returns 123 to the caller and closes, like
     * receiveSuccess.
     */
    @Override
    public void deleteSuccess() {
        EventBus.getDefault().post("order_change");
        setResult(123);
        finish();
    }

    @Override
    public void getCauseSuccess(List<CancelCaseBean> list) {

    }
}
