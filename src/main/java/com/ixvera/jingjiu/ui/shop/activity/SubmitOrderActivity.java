/*
 * Builds and submits a shop order from the item, cart, live-room, team or activity data passed in
 * the Intent. Each call to confirmOrder sends the current per-shop choices to
 * OrderConfirmPresenter, and the result comes back to getConfirm, which redraws the address, shop
 * list and totals. The coupon, deduction and points popups change a shop in the list and call
 * confirmOrder again, so the server recomputes the prices. Pressing submit sets isSubmit and sends
 * one more confirm. getConfirm then calls createOrder, and createSuccess either pays a zero amount
 * at once through PayPresenter or opens the payment screen, then closes this screen.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySubmitOrderBinding;
import com.ixvera.jingjiu.ui.mine.activity.AddressActivity;
import com.ixvera.jingjiu.ui.mine.activity.PayMoneyActivity;
import com.ixvera.jingjiu.ui.mine.activity.PaySuccessActivity;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.jingjiu.ui.mine.bean.PayBean;
import com.ixvera.jingjiu.ui.presenter.OrderConfirmPresenter;
import com.ixvera.jingjiu.ui.presenter.PayPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.SubmitAdapter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.ConfirmBean;
import com.ixvera.jingjiu.ui.shop.bean.PayOrderBean;
import com.ixvera.jingjiu.ui.shop.bean.SubmitBean;
import com.ixvera.jingjiu.ui.shop.popup.CouponPopup;
import com.ixvera.jingjiu.ui.shop.popup.DeductPopup;
import com.ixvera.jingjiu.ui.shop.popup.FreightPopup;
import com.ixvera.jingjiu.ui.shop.popup.IntegralPopup;
import com.ixvera.jingjiu.ui.shop.popup.InvoicePopup;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters: getConfirm and createSuccess come from
 * OrderConfirmPresenter, and payBean comes from PayPresenter.
 */
public class SubmitOrderActivity extends BindingBaseActivity<ActivitySubmitOrderBinding> implements View.OnClickListener, OrderConfirmPresenter.OrderConfirmView, PayPresenter.PayView {
    private SubmitAdapter submitAdapter;
    /**
     * Holds the per-shop request data sent with every confirm and create call. It is replaced by
     * the server's shop list on each response unless a submit is in progress.
     */
    private List<SubmitBean> submitList = new ArrayList<>();

    private FreightPopup freightPopup;
    private CouponPopup couponPopup;
    private DeductPopup deductPopup;
    private InvoicePopup invoicePopup;
    private IntegralPopup integralPopup;

    private int isTeam = 0;
    private String teamId = "", goodsId = "", cartIds = "", num = "", liveId = "", shareUserId = "",
            addressId = "", activityId = "", buyType = "", skuId = "";

    private AddressBean addressBean;
    private OrderConfirmPresenter orderConfirmPresenter;

    /**
     * Set only by the submit button. It tells getConfirm to keep the local list and create the
     * order instead of redrawing from the response.
     */
    private boolean isSubmit = false;//是否提交订单
    private String coupon_id = "", type = "";
    private boolean agree = true;//是否同意预付
    private String activityType = "";//活动类型
    private String deduction_type = "";
    private String integral_type = "";

    private PayPresenter payPresenter;
    /**
     * Index of the shop whose deduction choice is held in deduction_type, so getConfirm can put
     * the choice back onto the fresh shop list.
     */
    private int parent = 0;//是哪个商家在修改积分抵扣
    /**
     * Index of the shop whose points choice is held in integral_type. It is used the same way as
     * parent.
     */
    private int integralParent = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initViewsAndEvents() {
        payPresenter = new PayPresenter();

        // The base-class bundle is reused for every screen opened from here, so keys put earlier,
        // such as the address keys, are still present when the payment screens open.
        bundle = new Bundle();
        initTitle("确认订单");
        orderConfirmPresenter = new OrderConfirmPresenter();
        num = getIntent().getStringExtra("num");
        liveId = getIntent().getStringExtra("liveId");//直播间id
        addressId = getIntent().getStringExtra("addressId");
        activityId = getIntent().getStringExtra("activityId");
        cartIds = getIntent().getStringExtra("cartIds");//选中的商品id
        buyType = getIntent().getStringExtra("buyType");
        skuId = getIntent().getStringExtra("skuId");
        shareUserId = getIntent().getStringExtra("shareUserId");

        isTeam = getIntent().getIntExtra("isTeam", 0);
        teamId = getIntent().getStringExtra("teamId");
        goodsId = getIntent().getStringExtra("goodsId");//商品id

        type = getIntent().getStringExtra("type");
        activityType = getIntent().getStringExtra("activityType");//活动类型

        // Only liveId, teamId, type and activityType are turned from null into an empty string.
        // Missing extras such as num or cartIds are passed to the presenter exactly as
        // getStringExtra returned them.
        if (StringUtils.isEmpty(liveId)) {
            liveId = "";
        }
        if (StringUtils.isEmpty(teamId)) {
            teamId = "";
        }
        if (StringUtils.isEmpty(type)) {
            type = "";
        }
        if (StringUtils.isEmpty(activityType)) {
            activityType = "";
        }
        mBinding.rvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        submitAdapter = new SubmitAdapter();
        mBinding.rvShop.setAdapter(submitAdapter);
        // Each child click reads the shop at the clicked position. Callbacks then write either
        // through submitAdapter.getItem or submitList.get, and both index the shop list from the
        // latest response.
        submitAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Double shopTotalMoney = Double.parseDouble(submitAdapter.getItem(position).getShopTotalMoney());
                Double couponMoney = Double.parseDouble(submitAdapter.getItem(position).getCouponMoney());
                Double freight = Double.parseDouble(submitAdapter.getItem(position).getFreight());

                switch (view.getId()) {
                    case R.id.lin_coupon:
                    case R.id.select_coupon:
                        // Stores the picked coupon on the shop, then sends a new confirm so the
                        // server recomputes that shop's totals with the coupon applied.
                        couponPopup = new CouponPopup(mActivity, 1, submitAdapter.getItem(position).getCouponList(), submitAdapter.getItem(position).getCouponId(), new CouponPopup.CouponSelect() {
                            @Override
                            public void itemSelect(String couponId) {
                                submitAdapter.getItem(position).setCouponId(couponId);

                                confirmOrder();
                            }
                        });
                        couponPopup.show();
                        break;
                    //抵扣
                    case R.id.tv_deduct:
                        // The popup gets the shop's balance, current deduction, type and pay
                        // money. Its callback saves the new amount on the shop, keeps the type and
                        // the shop index in fields, then confirms again.
                        deductPopup = new DeductPopup(mActivity, 1, submitAdapter.getItem(position).getPointBalanceNum(),
                                submitAdapter.getItem(position).getPointDeductionNum(), submitAdapter.getItem(position).getType(),
                                submitAdapter.getItem(position).getPayMoney() + "", new DeductPopup.DeductCount() {
                            @Override
                            public void count(String deductionNum, String deductionType) {
                                submitList.get(position).setPointDeductionNum(deductionNum);
                                deduction_type = deductionType;
                                parent = position;

                                confirmOrder();
                            }
                        });
                        deductPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                        deductPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//setSoftInputMode方法。以更改显示的有关属性
                        deductPopup.show();
                        break;
                    // Shows the shipping detail only. Nothing is stored and no new confirm is
                    // sent.
                    case R.id.tv_deliver:
                        freightPopup = new FreightPopup(mActivity, 1, submitAdapter.getItem(position).getShippingAmountDetail());
                        freightPopup.showCenter();
                        break;
                    case R.id.tv_select_invoice:
                        // The currently chosen invoice id is passed in, or an empty string if the
                        // shop has none. The choice is kept on the shop locally and only that row
                        // is redrawn, so the id reaches the server with the next confirm or create
                        // call.
                        invoicePopup = new InvoicePopup(mActivity, 1, submitAdapter.getItem(position).getUserInvoice() != null ? submitAdapter.getItem(position).getUserInvoice().getId() : "", new InvoicePopup.InvoiceSelect() {
                            @Override
                            public void invoice(InvoiceBean bean) {
                                if (bean == null) {
                                    submitList.get(position).setInvoiceId("");
                                } else {
                                    submitList.get(position).setInvoiceId(bean.getId());
                                }

                                submitList.get(position).setUserInvoice(bean);
                                submitAdapter.notifyItemChanged(position);
                            }
                        });
                        invoicePopup.show();
                        break;
                    case R.id.tv_select_integral:
                        //积分选择
                        integralPopup = new IntegralPopup(mActivity, 1, submitAdapter.getItem(position).getScorePointBalanceNum(),
                                submitAdapter.getItem(position).getScorePointDeductionNum(), submitAdapter.getItem(position).getIntegralType(),
                                submitAdapter.getItem(position).getPayMoney() + "", new IntegralPopup.DeductCount() {
                            @Override
                            public void count(String deductionNum, String deductionType) {
                                submitList.get(position).setScorePointDeductionNum(deductionNum);
                                integral_type = deductionType;
                                integralParent = position;

                                confirmOrder();
                            }
                        });
                        integralPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                        integralPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//setSoftInputMode方法。以更改显示的有关属性
                        integralPopup.show();
                        break;
                }
            }
        });

        mBinding.linAddAddress.setOnClickListener(this);
        mBinding.linSelectAddress.setOnClickListener(this);
        mBinding.swAgree.setOnClickListener(this);

        orderConfirmPresenter = new OrderConfirmPresenter();

        // Sends the first confirm request, which fills the address, shop list and totals.
        confirmOrder();

        // Extra taps within 3000 ms of an accepted tap are ignored, so a fast double tap cannot
        // start two confirm-and-create rounds.
        ClickUtils.applySingleDebouncing(mBinding.linSubmit, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: prepay consent first, then the address. Submission starts
                // only after both pass.
                if (!agree) {
                    toast("您不同意支付定金,无法提交");
                    return;
                }
                for (int i = 0; i < submitList.size(); i++) {
                    LogUtils.d(submitList.get(i).getRemark());
                }
                if (StringUtils.isEmpty(addressId)) {
                    toast("请添加收货地址");
                    return;
                }

                // Confirms again before creating the order, so the order is built from the
                // server's latest view of the current choices.
                isSubmit = true;
                confirmOrder();
            }
        });
    }

    /**
     * Sends all order inputs plus the current submitList. The response arrives in getConfirm.
     */
    public void confirmOrder() {
        orderConfirmPresenter.orderConfirm(mActivity, num, liveId, shareUserId, addressId, activityId,
                cartIds, buyType, skuId, goodsId, submitList, teamId, activityType, this);
    }

    /**
     * Sends the same inputs as confirmOrder to createOrder, and the response arrives in
     * createSuccess. The orderNo argument is not used in the request.
     */
    public void submitOrder(String orderNo) {
        orderConfirmPresenter.createOrder(mActivity, num, liveId, shareUserId, addressId, activityId,
                cartIds, buyType, skuId, goodsId, submitList, teamId, activityType, this);
    }

    @Override
    public void onClick(View v) {
        // Both address rows open the same picker with the current address id. Only the request
        // code differs, 111 or 222.
        if (v.getId() == R.id.lin_add_address) {
            bundle.putString("type", "order");
            bundle.putString("addressId", addressId);
            openActivityForResult(AddressActivity.class, bundle, 111);
        }
        if (v.getId() == R.id.lin_select_address) {
            bundle.putString("type", "order");
            bundle.putString("addressId", addressId);
            openActivityForResult(AddressActivity.class, bundle, 222);
        }

        if (v.getId() == R.id.sw_agree) {
            // Copies the switch state into agree, which the submit button checks and getConfirm
            // shows on the switch again.
            if (mBinding.swAgree.isOpened()) {
                agree = true;
            } else {
                agree = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way: an accepted pick, result 666, replaces
        // addressId and confirms again so freight and totals follow the new address.
        if (requestCode == 111 && resultCode == 666) {
            addressId = data.getStringExtra("addressId");
            confirmOrder();
        }
        if (requestCode == 222 && resultCode == 666) {
            addressId = data.getStringExtra("addressId");
            confirmOrder();
        }
    }

    @Override
    public void getConfirm(ConfirmBean bean) {
        //1-支持 0-不支持
        if ("1".equals(bean.getIsSupportDeliverGoods())) {
            if (bean.getAddress() == null) {
                mBinding.tvAdd.setVisibility(View.VISIBLE);
                mBinding.linAddAddress.setVisibility(View.VISIBLE);
                mBinding.linSelectAddress.setVisibility(View.GONE);
                mBinding.linSubmit.setBackground(getDrawable(R.drawable.shape_round_999999));
            } else {
                addressBean = bean.getAddress();
                mBinding.linAddAddress.setVisibility(View.GONE);
                mBinding.linSelectAddress.setVisibility(View.VISIBLE);

                String sex = "";
                // Sex "1" or "2" appends a title after the name, and any other value adds nothing.
                // For example, name "A", sex "1" and phone "123" give "A(先生)  123".
                if ("1".equals(addressBean.getSex())) {
                    sex = "(先生)";
                } else if ("2".equals(addressBean.getSex())) {
                    sex = "(女士)";
                }
                mBinding.tvName.setText(addressBean.getReciverName() + sex + "  " + addressBean.getReciverTelephone());
                // A non-empty address label is drawn as an outlined, padded tag on the name view.
                if (!TextUtils.isEmpty(addressBean.getAddressLabel())) {
                    TagConfig config = new TagConfig(Type.TEXT);
                    config.setText(addressBean.getAddressLabel());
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
                mBinding.tvAddress.setText(addressBean.getAreap() + addressBean.getAreac() + addressBean.getAreax() + addressBean.getDetailedAddress());

                // A returned address overrides addressId, so the server's default address becomes
                // the one used for submit.
                addressId = addressBean.getId();
                mBinding.linSubmit.setBackground(getDrawable(R.drawable.shape_gradient_theme));
            }
            mBinding.tvRemind.setVisibility(View.GONE);
        } else {
            mBinding.linAddAddress.setVisibility(View.VISIBLE);
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            mBinding.linSelectAddress.setVisibility(View.GONE);
            mBinding.tvAdd.setVisibility(View.GONE);
            mBinding.linSubmit.setBackground(getDrawable(R.drawable.shape_round_999999));
        }
        // Outside a submit, the response's shop list becomes the local data and the adapter
        // contents. During a submit the local list is kept, so the user's choices go into
        // createOrder unchanged.
        if (!isSubmit) {
            submitList = bean.getShopList();
            submitAdapter.setNewInstance(bean.getShopList());
        }
        //预付-阶梯
        if ("prepare".equals(type)) {
            mBinding.linStage.setVisibility(View.VISIBLE);
            mBinding.linRemind.setVisibility(View.VISIBLE);

            mBinding.tvDeposit1.setText("¥" + bean.getPrePayMoney());
            mBinding.tvDeposit2.setText("¥" + bean.getPrePayMoney());
            mBinding.tvDeposit3.setText("¥" + bean.getPrePayMoney());
            mBinding.tvBalance.setText("¥" + bean.getEndPayMoney());
            // The start and end times are joined with a separator in between.
            mBinding.tvTime.setText(bean.getAcStartPriceTime() + "-" + bean.getAcEndPriceTime() + "支付尾款");
            // Shows the agree flag on the switch in every prepaid response. The agree flag itself
            // changes only in onClick.
            mBinding.swAgree.setOpened(agree);
            mBinding.tvTotalPrice.setText(bean.getPrePayMoney() + "");
        } else {
            mBinding.tvTotalPrice.setText(bean.getOrderTotalMoney() + "");
        }

        // During a submit, addressId can still be empty if the response held no address. In that
        // case the flag is reset and no order is created, so a later tap starts a fresh round.
        if (isSubmit) {
            if (StringUtils.isEmpty(addressId)) {
                toast("请添加收货地址");
                isSubmit = false;
                return;
            }
            isSubmit = false;
            submitOrder(bean.getOrderNo());
        }

        // The server returns fresh shop items, so the deduction and points choices held in the
        // activity are put back onto the shops at parent and integralParent, when present.
        if (parent < submitAdapter.getData().size()) {
            submitAdapter.getItem(parent).setType(deduction_type);
        }
        if (integralParent < submitAdapter.getData().size()) {
            submitAdapter.getItem(integralParent).setIntegralType(integral_type);
        }
    }

    @Override
    public void createSuccess(PayOrderBean bean) {
        // A pay amount equal to 0 skips the payment screen and pays through PayPresenter, whose
        // result arrives in payBean. Any other amount opens PayMoneyActivity with the order
        // number, money and the allowed payment methods.
        if (BigDecimalUtils.compare(bean.getPayMoney(), "0") == 0) {
            payPresenter.pay(mActivity, bean.getOrderNo(), null, "0", this);
        } else {
            bundle.putString("orderNo", bean.getOrderNo());
            bundle.putString("money", bean.getPayMoney());
            bundle.putString("activityType", activityType);
            bundle.putString("endTime", bean.getEndTime());
            bundle.putString("isByAliPay", bean.getIsByAliPay());
            bundle.putString("isByWeChatPay", bean.getIsByWeChatPay());
            bundle.putString("isPayByOther", bean.getIsPayByOther());
            bundle.putString("payByOtherInfo", bean.getPayByOtherInfo());
            bundle.putString("isByBalance", bean.getIsBalance());
            openActivity(PayMoneyActivity.class, bundle);
        }

        // Runs in both branches, so this screen closes right after the payment request or the
        // payment screen is started.
        finish();
    }

    @Override
    public void onEventMainThread(String bean) {
        super.onEventMainThread(bean);
        // An "invoice_change" event refreshes the invoice popup's list only if an invoice popup
        // has already been created.
        if ("invoice_change".equals(bean)) {
            if (invoicePopup != null) {
                invoicePopup.notifyList();
            }
        }
    }

    @Override
    public void payBean(PayBean bean) {
        // Opens the success screen after a zero-amount payment. "type" overwrites the "order"
        // value that any earlier address pick left in the shared bundle.
        bundle.putString("type", "other");
        bundle.putString("activityType", activityType);
        openActivity(PaySuccessActivity.class, bundle);
    }

    @Override
    public void paySuccess() {

    }

    @Override
    public void payFail() {

    }
}
