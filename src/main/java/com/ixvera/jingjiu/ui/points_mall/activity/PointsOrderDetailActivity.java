/*
 * Shows one points order fetched by its "id" extra and offers the actions its status allows.
 * initViewsAndEvents wires the click handlers and asks PointsOrderDetailPresenter for the order.
 * The presenter answers through detailBean, which fills the goods, address and status views and
 * keeps the bean for later clicks. Confirming receipt and deleting go through their own
 * presenters, whose success callbacks post "order_change" on EventBus, return result 123 and close
 * the screen.
 */
package com.ixvera.jingjiu.ui.points_mall.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPointsOrderDetailBinding;
import com.ixvera.jingjiu.ui.mine.activity.LogisticsDetailActivity;
import com.ixvera.jingjiu.ui.mine.bean.OrderDetailBean;
import com.ixvera.jingjiu.ui.presenter.PointsOrderDeletePresenter;
import com.ixvera.jingjiu.ui.presenter.PointsOrderDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.PointsReceivePresenter;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DateUtils;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import org.greenrobot.eventbus.EventBus;

public class PointsOrderDetailActivity extends BindingBaseActivity<ActivityPointsOrderDetailBinding> implements View.OnClickListener, PointsOrderDetailPresenter.OrderDetailView, PointsReceivePresenter.ReceiveView, PointsOrderDeletePresenter.OrderDeleteView {

    private PointsOrderDetailPresenter orderDetailPresenter;
    private PointsReceivePresenter receivePresenter;
    private PointsOrderDeletePresenter orderDeletePresenter;
    /**
     * Order id from the launching intent; every presenter call sends it, and the logistics screen
     * receives it as "businessId".
     */
    private String id = "";
    private TimerUtil timerUtil;
    /**
     * Set by detailBean; null until the first detail response arrives.
     */
    private OrderDetailBean orderBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_points_order_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // One Bundle is made per screen and reused to launch the logistics detail, so repeated
        // clicks overwrite the same keys.
        bundle = new Bundle();
        initTitle("订单详情");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        id = getIntent().getStringExtra("id");
        mBinding.tvLogistics.setOnClickListener(this);
        mBinding.tvOrderRemind.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
        orderDetailPresenter = new PointsOrderDetailPresenter();
        getOrderData();
        receivePresenter = new PointsReceivePresenter();
        orderDeletePresenter = new PointsOrderDeletePresenter();
    }

    /**
     * Also called again when the payment countdown ends, so detailBean can run more than once on
     * the same screen.
     */
    private void getOrderData() {
        orderDetailPresenter.getOrderDetail(mActivity, id, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_logistics) {
            bundle.putString("businessId", id);
            bundle.putString("type", "1");
            // Reads orderBean, so this relies on detailBean having run and on the goods list
            // holding at least one item; only the first item's picture is passed.
            bundle.putString("image", orderBean.getOrderGoodsDetailsVOList().get(0).getGoodsPicture());
            openActivity(LogisticsDetailActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_order_remind) {
            remindOrder();
        }
        if (v.getId() == R.id.tv_confirm) {
            // Receipt is only confirmed from the dialog's right ("确认") button; the left button
            // does nothing.
            showTwoBtnDialog("提示", "确认收货吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    receiveOrder();
                }

                @Override
                public void leftClick() {

                }
            });
        }
        if (v.getId() == R.id.tv_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the order number as shown in tvOrderNumber, not a value from orderBean, with
            // no clip label.
            ClipData clipData = ClipData.newPlainText(null, mBinding.tvOrderNumber.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            toast("复制成功");
        }
        if (v.getId() == R.id.tv_delete) {
            showTwoBtnDialog("提示", "确认删除订单吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    deleteOrder();
                }

                @Override
                public void leftClick() {

                }
            });
        }
    }

    public void remindOrder() {
        orderDetailPresenter.remindOrder(mActivity, id, this);
    }

    /**
     * Success arrives in receiveSuccess, which ends the screen.
     */
    public void receiveOrder() {
        receivePresenter.receive(mActivity, id, this);
    }

    public void deleteOrder() {
        orderDeletePresenter.deleteOrder(mActivity, id, this);
    }


    @Override
    public void detailBean(OrderDetailBean orderBean) {
        // Kept so the logistics click can read the goods picture later.
        this.orderBean = orderBean;
        // Every goods field comes from the first entry of the goods list only, so the list must
        // hold at least one entry.
        Glide.with(mActivity).load(orderBean.getOrderGoodsDetailsVOList().get(0).getGoodsPicture()).into(mBinding.ivImg);
        mBinding.tvGoodsName.setText(orderBean.getOrderGoodsDetailsVOList().get(0).getGoodsName());
        mBinding.tvNumber.setText(orderBean.getOrderGoodsDetailsVOList().get(0).getNum());
        mBinding.tvPrice.setText(orderBean.getOrderGoodsDetailsVOList().get(0).getPayMoney());
        mBinding.tvSpec.setText(orderBean.getOrderGoodsDetailsVOList().get(0).getSkuName());
        // tvDeduct shows the same payMoney value as tvPrice.
        mBinding.tvDeduct.setText(orderBean.getOrderGoodsDetailsVOList().get(0).getPayMoney());
        mBinding.tvIcon.setText("会员积分（当前积分：" + orderBean.getIncomeGold() + ")");
        if (null != orderBean.getAddress()) {
            String sex = "";
            // Sex "1" appends (先生) and "2" appends (女士); any other value, including null, appends
            // nothing.
            if ("1".equals(orderBean.getAddress().getSex())) {
                sex = "(先生)";
            } else if ("2".equals(orderBean.getAddress().getSex())) {
                sex = "(女士)";
            }
            mBinding.tvName.setText(orderBean.getAddress().getReciverName() + sex + "  " + orderBean.getAddress().getReciverTelephone());
            if (!TextUtils.isEmpty(orderBean.getAddress().getAddressLabel())) {
                // The address label is drawn as an outlined tag on tvName, with paddings and sizes
                // converted from dp and sp to pixels for the current screen.
                TagConfig config = new TagConfig(Type.TEXT);
                config.setText(orderBean.getAddress().getAddressLabel());
                config.setLeftPadding(ConvertUtils.dp2px(8));
                config.setRightPadding(ConvertUtils.dp2px(8));
                config.setTopPadding(ConvertUtils.dp2px(1));
                config.setBottomPadding(ConvertUtils.dp2px(1));
                config.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_address_label_bg_order));
                config.setRadius((float) ConvertUtils.dp2px(2));
                config.setMarginRight(ConvertUtils.dp2px(10));
                config.setTextSize((float) ConvertUtils.sp2px(12));
                config.setStrokeColor(ContextCompat.getColor(mActivity, R.color.theme));
                config.setStrokeWidth(ConvertUtils.dp2px(0.5f));
                config.setTextColor(ContextCompat.getColor(mActivity, R.color.theme));
                mBinding.tvName.addTag(config);

            }
            // The address parts are joined with no separator, and a null part appears as the text
            // "null".
            mBinding.tvAddress.setText(orderBean.getAddress().getAreap() + orderBean.getAddress().getAreac() + orderBean.getAddress().getAreax() + orderBean.getAddress().getDetailedAddress());
        }
        mBinding.tvStatue.setText("订单" + orderBean.getOrderStatusName());
        // Only the 2010 test has an else branch, which hides the countdown for every other status;
        // the later tests only change the views they name.
        if ("2010".equals(orderBean.getOrderStatus())) {
            timerUtil = null;
            // The static millisInFuture is set before the TimerUtil is built and started and holds
            // the time left until waitPayTime; for example, a waitPayTime 10 minutes from now
            // gives 600000 ms.
            TimerUtil.millisInFuture = DateUtils.getTime(DateUtils.YmdHmsToDate(orderBean.getWaitPayTime())) - System.currentTimeMillis();
            timerUtil = new TimerUtil(mBinding.tvDownTime);
            timerUtil.halfHourTimers();
            mBinding.linDesc.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.tvDownTime.setVisibility(View.VISIBLE);
            // When the countdown ends the order is fetched again, so the view re-renders with
            // whatever status the server then returns.
            timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    getOrderData();
                }
            });
        } else {
            mBinding.tvDownTime.setVisibility(View.GONE);
        }
        if ("2020".equals(orderBean.getOrderStatus())) {
            mBinding.tvOrderRemind.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_deliver));
        }
        if ("2030".equals(orderBean.getOrderStatus())) {
            mBinding.tvLogistics.setVisibility(View.VISIBLE);
            mBinding.tvConfirm.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_receiver));
        }
        if ("2040".equals(orderBean.getOrderStatus())) {
            mBinding.linDesc.setVisibility(View.VISIBLE);
            mBinding.tvDesc.setText("您的评价将会给其他买家参考");
            mBinding.tvDesc.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_complete));
        }
        if ("2050".equals(orderBean.getOrderStatus())) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_finish));
        }
        if ("2070".equals(orderBean.getOrderStatus())) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
        }
        if ("2060".equals(orderBean.getOrderStatus())) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
        }
        // Appending "" turns the value into text, so a null order number shows as "null".
        mBinding.tvOrderNumber.setText(orderBean.getOrderNo() + "");
        mBinding.tvOrderTime.setText(orderBean.getCreateTime() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 666 paired with result code 123 is handled: the same result is passed
        // on to this screen's caller and the screen closes.
        if (requestCode == 666 && resultCode == 123) {
            setResult(123);
            finish();
        }
    }

    @Override
    public void receiveSuccess() {
        // Subscribers that listen for the "order_change" string are notified before the screen
        // returns result 123 and closes.
        EventBus.getDefault().post("order_change");
        setResult(123);
        finish();
    }

    @Override
    public void deleteSuccess() {
        EventBus.getDefault().post("order_change");
        setResult(123);
        finish();
    }

}
