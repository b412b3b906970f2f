/*
 * Shows one after-sale (refund) request to the seller and lets the seller act on it. On start it
 * reads the "goodsId" extra and asks the detail presenter to load the record. The presenter calls
 * back serviceDetail, which picks the status text, icon and action buttons from refundStatus, then
 * fills in the receiver, goods, voucher image and payment fields. An action button opens a popup,
 * and confirming it calls auditing with a status code and the popup's text. After a successful
 * audit the record is loaded again and a "service_change" string is posted on the default
 * EventBus.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ArithUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShopServiceDetailBinding;
import com.ixvera.jingjiu.ui.presenter.AuditingPresenter;
import com.ixvera.jingjiu.ui.presenter.ShopServiceDetailPresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.ImageAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.ReturnAddressBean;
import com.ixvera.jingjiu.ui.store_manage.bean.ServiceDetailBean;
import com.ixvera.jingjiu.ui.store_manage.popup.AgreePopup;
import com.ixvera.jingjiu.ui.store_manage.popup.RefusePopup;
import com.ixvera.jingjiu.ui.store_manage.popup.ReturnAddressPopup;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopServiceDetailActivity extends BindingBaseActivity<ActivityShopServiceDetailBinding> implements ShopServiceDetailPresenter.ShopServiceDetailView, AuditingPresenter.AuditingView, View.OnClickListener {
    private ShopServiceDetailPresenter shopServiceDetailPresenter;
    /**
     * Key of the request, used both to load the detail and to submit audit decisions.
     */
    private String id = "";
    private ImageAdapter imageAdapter;
    private RefusePopup refusePopup;
    /**
     * Set only in serviceDetail; onClick and auditing read it, so the buttons need a loaded record
     * before they are used.
     */
    private ServiceDetailBean detailBean;
    private AuditingPresenter auditingPresenter;
    private AgreePopup agreePopup;
    private ReturnAddressPopup returnAddressPopup;

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单详情");
        initStatusBar(false);
        id = getIntent().getStringExtra("goodsId");
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        shopServiceDetailPresenter = new ShopServiceDetailPresenter();
        // This activity is passed as the view, so the presenter's result comes back through
        // serviceDetail.
        shopServiceDetailPresenter.getServiceDetail(mActivity, id, this);
        auditingPresenter = new AuditingPresenter();
        // All six buttons share onClick, which tells them apart by view id.
        mBinding.tvRefuse1.setOnClickListener(this);
        mBinding.tvRefuse2.setOnClickListener(this);
        mBinding.tvRefuse3.setOnClickListener(this);
        mBinding.tvAgree.setOnClickListener(this);
        mBinding.tvConfirm1.setOnClickListener(this);
        mBinding.tvConfirm2.setOnClickListener(this);
    }

    @Override
    public void serviceDetail(ServiceDetailBean detailBean) {
        this.detailBean = detailBean;
        // The refundStatus checks are separate ifs, so visibility changes from earlier checks and
        // the layout's defaults stay unless a later branch overrides them. Status -1 hides the
        // whole bottom bar but leaves the status icon unchanged.
        if (-1 == detailBean.getRefundStatus()) {
            //售后关闭
            mBinding.tvStatue.setText("售后已关闭");
            mBinding.linBottom.setVisibility(View.GONE);
        }
        if (1 == this.detailBean.getRefundStatus()) {
            //审核
            mBinding.tvStatue.setText("申请中");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_service_wait));
            // Apply type 1 ("未收到货", goods not received) shows tvRefuse1 and tvConfirm1, which send
            // codes "2" and "1". Any other type shows tvRefuse2 and tvAgree, which send "4" and
            // "3".
            if (this.detailBean.getRefundApplyType() == 1) {
                mBinding.tvRefuse1.setVisibility(View.VISIBLE);
                mBinding.tvConfirm1.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvRefuse2.setVisibility(View.VISIBLE);
                mBinding.tvAgree.setVisibility(View.VISIBLE);

            }
        }
        if (2 == this.detailBean.getRefundStatus()) {
            //拒绝售后
            mBinding.tvStatue.setText("已拒绝售后申请");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_service_failed));
            mBinding.linBottom.setVisibility(View.GONE);
        } else if (3 == this.detailBean.getRefundStatus()) {
            //退款完成
            mBinding.tvStatue.setText("订单已退款");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_service_success));
            mBinding.linBottom.setVisibility(View.GONE);
        }
        // Status 4 hides every button except tvConfirm2 (code "5") and shows the
        // waiting-for-return description.
        if (4 == this.detailBean.getRefundStatus()) {
            mBinding.tvAgree.setVisibility(View.GONE);
            mBinding.tvRefuse1.setVisibility(View.GONE);
            mBinding.tvRefuse2.setVisibility(View.GONE);
            mBinding.tvConfirm1.setVisibility(View.GONE);
            mBinding.tvConfirm2.setVisibility(View.VISIBLE);
            mBinding.tvStatue.setText("已同意售后申请");
            mBinding.tvDesc.setVisibility(View.VISIBLE);
            mBinding.tvDesc.setText("等待用户将商品寄回");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_service_success));
        } else {
            mBinding.tvDesc.setVisibility(View.GONE);
        }
        // Status 5 offers tvRefuse3 (code "6") and tvConfirm2 (code "5").
        if (5 == this.detailBean.getRefundStatus()) {
            mBinding.tvRefuse3.setVisibility(View.VISIBLE);
            mBinding.tvAgree.setVisibility(View.GONE);
            mBinding.tvConfirm2.setVisibility(View.VISIBLE);
            mBinding.tvStatue.setText("用户已将商品寄回");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_service_success));
        }
        if (6 == this.detailBean.getRefundStatus()) {
            //买家撤销
            mBinding.tvStatue.setText("买家已撤销");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.linBottom.setVisibility(View.GONE);
        }
        if (7 == this.detailBean.getRefundStatus()) {
            //退款完成
            mBinding.tvStatue.setText("订单已退款");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.linBottom.setVisibility(View.GONE);
        }
        if (8 == this.detailBean.getRefundStatus()) {
            //拒绝售后
            mBinding.tvStatue.setText("已拒绝售后申请");
            mBinding.ivStatus.setImageDrawable(getDrawable(R.mipmap.ic_order_paying));
            mBinding.linBottom.setVisibility(View.GONE);
        }
        // The return-address block depends only on whether a refundDelivery object is present. It
        // joins name, mobile, address and post code with ", ".
        if (this.detailBean.getRefundDelivery() == null) {
            mBinding.linReturns.setVisibility(View.GONE);
        } else {
            mBinding.linReturns.setVisibility(View.VISIBLE);
            mBinding.tvRefundAddress.setText(this.detailBean.getRefundDelivery().getReceiverName() + "收, "
                    + this.detailBean.getRefundDelivery().getReceiverMobile() + ", "
                    + this.detailBean.getRefundDelivery().getReceiverAddr() + ", "
                    + this.detailBean.getRefundDelivery().getReceiverPostCode());
            mBinding.tvReturnRemarks.setText(""+this.detailBean.getSellerMsg());
        }

        String name = detailBean.getReceiverName();
        // The receiver name must be non-null. Names longer than 5 characters keep their first 5
        // characters plus "…", so a 7-character name shows as 5 characters followed by "…".
        if (name.length() > 5) {
            name = name.substring(0, 5) + "…";
        }

        // Sex code "1" appends "(先生)" and "2" appends "(女生)"; any other value shows the name
        // alone.
        if ("1".equals(detailBean.getReceiverSex())) {
            mBinding.tvName.setText(name + "(先生)");
        } else if ("2".equals(detailBean.getReceiverSex())) {
            mBinding.tvName.setText(name + "(女生)");
        } else {
            mBinding.tvName.setText("" + name);
        }
        mBinding.tvPhone.setText("" + detailBean.getReceiverMobile());
        mBinding.tvAddress.setText(detailBean.getReceiverProvinceName() + detailBean.getReceiverCityName() + detailBean.getReceiverDistrictName() + detailBean.getReceiverAddress());
        if (!StringUtils.isEmpty(detailBean.getReceiverLabel())) {
            mBinding.tvLabel.setVisibility(View.VISIBLE);
            mBinding.tvLabel.setText(detailBean.getReceiverLabel());
        } else {
            mBinding.tvLabel.setVisibility(View.GONE);
        }
        mBinding.tvShopName.setText("" + detailBean.getShopName());
        mBinding.tvTitle.setText("" + detailBean.getGoodsName());
        // The stored picture path goes through BaseRequestApi.getImageUrl before Glide loads it
        // into rivPic.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(detailBean.getGoodsPicture())).into(mBinding.rivPic);
        mBinding.tvDes.setText("" + detailBean.getSkuName());
        mBinding.tvPrice.setText("" + ArithUtils.saveSecond(detailBean.getPrice()));
        mBinding.tvSaleNum.setText("x" + detailBean.getNum());
        mBinding.tvRefundReason.setText("" + detailBean.getRefundReason_dictText());
        // refundApplyType is compared through String.valueOf, using the same codes as the button
        // choice above: 1 shows "not received" and any other value shows "received".
        if ("1".equals(String.valueOf(detailBean.getRefundApplyType()))) {
            mBinding.tvGoodsStates.setText("未收到货");
        } else {
            mBinding.tvGoodsStates.setText("已收到货");
        }
        mBinding.tvRefundExplain.setText("" + detailBean.getRefundExplain());
        // refundVoucher holds image URLs separated by commas. For example, "a.jpg,b.jpg" gives two
        // ImageInfo entries, each using the same URL for the full image and the thumbnail, shown
        // in a 3-column grid. These URLs are used as given, without getImageUrl.
        if (!StringUtils.isEmpty(detailBean.getRefundVoucher())) {
            mBinding.ngvView.setVisibility(View.VISIBLE);
            String[] urls = detailBean.getRefundVoucher().split(",");
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(urls[i]);// 大图片url
                info.setThumbnailUrl(urls[i]);// 缩略图url
                imageInfo.add(info);
            }
            mBinding.ngvView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            imageAdapter = new ImageAdapter();
            mBinding.ngvView.setAdapter(imageAdapter);
            imageAdapter.setNewInstance(imageInfo);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The preview screen gets the whole list plus the tapped index under
                    // "IMAGE_INFO" and "CURRENT_ITEM". The cast to Serializable relies on the list
                    // being an ArrayList.
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            mBinding.ngvView.setVisibility(View.GONE);
        }
        // Coupon, point-deduction and score amounts are deductions and get a "-¥" prefix; the real
        // price field gets no currency sign.
        mBinding.tvAllPrice.setText("¥" + detailBean.getGoodsMoney());
        mBinding.tvDiscountPrice.setText("-¥" + detailBean.getCouponMoney());
        mBinding.tvCashIn.setText("-¥" + detailBean.getPointDeductionMoney());
        mBinding.tvIntegral.setText("-¥" + detailBean.getScoreMoney());
        mBinding.tvFreightPrice.setText("¥" + detailBean.getShippingMoney());
        mBinding.tvRealPrice.setText("" + detailBean.getPayMoney());
        mBinding.tvRemarks.setText(StringUtils.isEmpty(detailBean.getMemo()) ? "无" : detailBean.getMemo());
        mBinding.tvOrderNumber.setText("" + detailBean.getOrderNo());
        mBinding.tvOrderTime.setText("" + detailBean.getCreateTime());
        // refundType codes "0" to "3" map to payment labels; any other value leaves tvPayWay as
        // the layout or an earlier load set it.
        if ("0".equals(detailBean.getRefundType())) {
            mBinding.tvPayWay.setText("无需支付");
        }
        if ("1".equals(detailBean.getRefundType())) {
            mBinding.tvPayWay.setText("余额支付");
        }
        if ("2".equals(detailBean.getRefundType())) {
            mBinding.tvPayWay.setText( "支付宝支付");
        }
        if ("3".equals(detailBean.getRefundType())) {
            mBinding.tvPayWay.setText( "微信支付");
        }
        mBinding.tvPayPrice.setText("¥" + detailBean.getPayMoney());
        mBinding.tvPayTime.setText(detailBean.getPayTime());
    }

    @Override
    public void auditingSuccess(String o) {
        // Reloading the record makes serviceDetail redraw the buttons for the new status. For
        // example, moving from 1 to 4 explicitly hides the refuse, agree and first confirm
        // buttons. The posted string lets other subscribers refresh their own lists.
        shopServiceDetailPresenter.getServiceDetail(mActivity, id, this);
        EventBus.getDefault().post("service_change");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refuse1) {
            //填写拒绝理由
            refusePopup = new RefusePopup(mActivity, 1, new RefusePopup.ClickRefuse() {
                @Override
                public void sure(String str) {
                    auditing("2", str);
                }
            });
            refusePopup.showCenter();
        }
        if (v.getId() == R.id.tv_refuse2) {
            refusePopup = new RefusePopup(mActivity, 1, new RefusePopup.ClickRefuse() {
                @Override
                public void sure(String str) {
                    auditing("4", str);
                }
            });
            refusePopup.showCenter();
        }
        if (v.getId() == R.id.tv_refuse3) {
            refusePopup = new RefusePopup(mActivity, 1, new RefusePopup.ClickRefuse() {
                @Override
                public void sure(String str) {
                    auditing("6", str);
                }
            });
            refusePopup.showCenter();
        }
        if (v.getId() == R.id.tv_agree) {
            // Agreeing needs a return address. If the record has none, the address popup first
            // stores the chosen refundAddrId in detailBean so that auditing sends it, and only
            // then opens the agree popup with code "3".
            if (StringUtils.isEmpty(detailBean.getRefundAddress())) {
                returnAddressPopup = new ReturnAddressPopup(mActivity, 1, new ReturnAddressPopup.ItemSelect() {
                    @Override
                    public void clickItem(ReturnAddressBean bean) {
                        detailBean.setRefundAddress(bean.getRefundAddrId());
                        showAgree("3");
                    }
                });
                returnAddressPopup.show();
            } else {
                showAgree("3");
            }
        }
        // The confirm buttons send code "1" (apply type 1 while status is 1) and code "5" (status
        // 4 or 5).
        if (v.getId() == R.id.tv_confirm1) {
            showAgree("1");
        }
        if (v.getId() == R.id.tv_confirm2) {
            showAgree("5");
        }
    }

    /**
     * Every decision sends the request id, the record's current refund address, the status code
     * and the remark. The presenter reports back through auditingSuccess on this activity.
     */
    public void auditing(String status, String remark) {
        auditingPresenter.auditing(mActivity, id, detailBean.getRefundAddress(), status, remark, this);
    }

    /**
     * Nothing is sent until the user confirms the agree popup; its text then becomes the remark
     * for the given code.
     */
    public void showAgree(String type) {
        agreePopup = new AgreePopup(mActivity, 1, new AgreePopup.AgreeText() {
            @Override
            public void text(String str) {
                auditing(type, str);
            }
        });
        agreePopup.showCenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        // By data binding's naming rule, ActivityShopServiceDetailBinding is generated from this
        // layout, so every view reached through mBinding must exist in it.
        return R.layout.activity_shop_service_detail;
    }
}
