/*
 * Fetches one refund record by id through ServiceOrderPresenter. The detail callback renders it
 * and also uses refundStatus to pick which of the four action buttons are visible. onClick works
 * from the last loaded detailBean, so every action waits until the first load has returned.
 * Revoking, and a qualifying return from the shipment form, both reload the record and set result
 * 123 for the caller; revoking also posts "order_change" on EventBus.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAfterSaleServiceDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.OrderGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailBean;
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailLifeBean;
import com.ixvera.jingjiu.ui.presenter.RevokePresenter;
import com.ixvera.jingjiu.ui.presenter.ServiceOrderPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The buyer's view of one after-sale request ("id"). By refund status it offers: revoking a
 * pending or approved request, filling in the return shipment once the shop has agreed, viewing
 * the return's logistics once sent, and applying again after a refusal. A change returns result
 * 123 to the caller.
 */
public class AfterSaleServiceDetailActivity extends BindingBaseActivity<ActivityAfterSaleServiceDetailBinding> implements View.OnClickListener,
        ServiceOrderPresenter.ServiceOrderView, RevokePresenter.RevokeView {

    private String id = "";
    /**
     * Null until detail runs; onClick ignores taps while it is null.
     */
    private RefundDetailBean detailBean;
    private ServiceOrderPresenter serviceOrderPresenter;
    private OrderGoodsAdapter goodsAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_after_sale_service_detail;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        id = extras.getString("id", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("售后详情");
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsAdapter = new OrderGoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);
        mBinding.tvRevoke.setOnClickListener(this);
        mBinding.tvWrite.setOnClickListener(this);
        mBinding.tvLogistics.setOnClickListener(this);
        mBinding.tvAgain.setOnClickListener(this);
        serviceOrderPresenter = new ServiceOrderPresenter();
        getData();
    }

    public void getData() {
        serviceOrderPresenter.getService(mActivity, id, this);
    }

    @Override
    public void detail(RefundDetailBean bean) {
        detailBean = bean;
        // The status drives both the buttons and the texts below; for example, status 4 shows
        // revoke, the shipment form button and the return address.
        int status = bean.getRefundStatus();
        // Each button shows only in the status that allows it.
        mBinding.tvRevoke.setVisibility(status == 1 || status == 4 ? View.VISIBLE : View.GONE);
        mBinding.tvWrite.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        mBinding.tvLogistics.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        mBinding.tvAgain.setVisibility(status == 2 || status == 8 ? View.VISIBLE : View.GONE);
        // Statuses 3, 6, 7 and any unlisted value leave desc empty, which hides the description
        // line.
        String desc = "";
        switch (status) {
            case 1:
                mBinding.tvStatue.setText("申请中");
                desc = "等待商家处理";
                break;
            case 2:
            case 8:
                mBinding.tvStatue.setText("商家已拒绝售后申请");
                desc = "可修改后再次申请";
                break;
            case 3:
            case 7:
                mBinding.tvStatue.setText("退款成功");
                break;
            case 4:
                mBinding.tvStatue.setText("商家已同意售后申请");
                desc = "请将商品寄回并填写退货物流";
                break;
            case 5:
                mBinding.tvStatue.setText("商品已寄回");
                desc = "等待商家确认收货";
                break;
            case 6:
                mBinding.tvStatue.setText("已撤销申请");
                break;
            // Any status not listed above, 0 included, reads as closed.
            default:
                mBinding.tvStatue.setText("售后已关闭");
                break;
        }
        mBinding.tvDesc.setText(desc);
        mBinding.tvDesc.setVisibility(desc.isEmpty() ? View.GONE : View.VISIBLE);
        RefundDetailBean.RefundDeliveryBean delivery = bean.getRefundDelivery();
        // The return address shows only in status 4, where the goods must be sent back, and only
        // when the record carries one.
        if (status == 4 && delivery != null) {
            mBinding.tvRefundAddress.setVisibility(View.VISIBLE);
            mBinding.tvRefundAddress.setText("退货地址：" + delivery.getReceiverName() + "收, "
                    + delivery.getReceiverMobile() + ", " + delivery.getReceiverAddr());
        } else {
            mBinding.tvRefundAddress.setVisibility(View.GONE);
        }
        // Concatenating with "" prints "null" for a missing value instead of throwing.
        mBinding.tvShopName.setText("" + bean.getShopName());
        goodsAdapter.setNewInstance(bean.getOrderItemList());
        mBinding.tvRefundMoney.setText("¥" + bean.getRefundMoney());
        mBinding.tvRefundReason.setText("" + bean.getRefundReason_dictText());
        // Unlike the other fields, a missing explanation shows as blank.
        mBinding.tvRefundExplain.setText(bean.getRefundExplain() == null ? "" : bean.getRefundExplain());
        mBinding.tvTime.setText("" + bean.getCreateTime());
    }

    /**
     * The lifecycle overload of the view interface is not used here.
     */
    @Override
    public void detail(RefundDetailLifeBean bean) {
    }

    @Override
    public void onClick(View v) {
        if (detailBean == null) {
            return;
        }
        if (v.getId() == R.id.tv_revoke) {
            showTwoBtnDialog("提示", "确认撤销售后申请吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    // A new presenter is made for each revoke, and its result arrives in
                    // revokeSuccess.
                    new RevokePresenter().revoke(mActivity, id, AfterSaleServiceDetailActivity.this);
                }
            });
        }
        if (v.getId() == R.id.tv_write) {
            // The full record goes to the form as "bean".
            bundle.putSerializable("bean", detailBean);
            openActivityForResult(WriteReturnInfoActivity.class, bundle, 888);
        }
        if (v.getId() == R.id.tv_logistics) {
            // Type "3" and this request's id go along; the first goods picture, when there is one,
            // goes as "image".
            bundle.putString("businessId", id);
            bundle.putString("type", "3");
            if (detailBean.getOrderItemList() != null && !detailBean.getOrderItemList().isEmpty()) {
                bundle.putString("image", detailBean.getOrderItemList().get(0).getGoodsPicture());
            }
            openActivity(LogisticsDetailActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_again) {
            // Flag "1" edits this request instead of filing a new one.
            bundle.putSerializable("bean", detailBean);
            bundle.putString("flag", "1");
            openActivityForResult(AgainRefundActivity.class, bundle, 666);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 888, so a RESULT_OK from the form is
        // ignored. Result 123 is set before the reload so the caller sees the change even if the
        // user leaves at once.
        if (requestCode == 888 && resultCode == 888) {
            setResult(123);
            getData();
        }
    }

    @Override
    public void revokeSuccess() {
        toast("已撤销");
        setResult(123);
        // Screens that listen for "order_change", such as the presale list, reload on this event.
        EventBus.getDefault().post("order_change");
        getData();
    }
}
