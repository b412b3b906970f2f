/*
 * Shows a presale goods and leads to the deposit order. initViewsAndEvents keeps a
 * PresaleDetailPresenter and requests the detail by the presale activity goods id. detailBean
 * stores it, fills the views and takes the default address id. "Buy" needs a login, then the spec
 * popup records the spec and number and asks the same presenter for a stock check. checkSuccess
 * then opens SubmitOrderActivity. The banner and description reuse HaggleGoodsDetailActivity's
 * static helpers.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPresaleGoodsDetailBinding;
import com.ixvera.jingjiu.ui.presenter.PresaleDetailPresenter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.SpecPopup;

/**
 * The detail of a presale goods: "id" is the presale activity goods, "goodsId" the goods,
 * "activityType" the activity. "Buy" picks spec and number, checks the stock and then opens the
 * order submission for the deposit.
 */
public class PresaleGoodsDetailActivity extends BindingBaseActivity<ActivityPresaleGoodsDetailBinding> implements View.OnClickListener, PresaleDetailPresenter.PresaleView {

    private String id = "";
    private String goodsId = "";
    private String activityType = "";
    private String addressId = "";
    private String skuId = "";
    /**
     * Starts at "1" and is replaced by the number chosen in the popup.
     */
    private String number = "1";
    private GoodsDetailBean goodsDetail;
    /**
     * Kept as a field because the stock check is requested later through the same presenter.
     */
    private PresaleDetailPresenter presaleDetailPresenter;
    private SpecPopup specPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_presale_goods_detail;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        id = extras.getString("id", "");
        goodsId = extras.getString("goodsId", "");
        activityType = extras.getString("activityType", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("商品详情");
        bundle = new Bundle();
        mBinding.tvBuyNow.setOnClickListener(this);
        mBinding.linStore.setOnClickListener(this);
        presaleDetailPresenter = new PresaleDetailPresenter();
        presaleDetailPresenter.getPresaleDetail(mActivity, id, this);
    }

    @Override
    public void detailBean(GoodsDetailBean bean) {
        goodsDetail = bean;
        mBinding.tvPrice.setText("" + bean.getAcPrice());
        mBinding.linePrice.setText("¥" + bean.getPrice());
        mBinding.linePrice.setPaintFlags(mBinding.linePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvName.setText("" + bean.getGoodsName());
        mBinding.tvSale.setText("已售" + bean.getSales());
        // Start and end times are shown exactly as the detail gives them.
        mBinding.tvTime.setText("预售时间：" + bean.getAcStartTime() + " 至 " + bean.getAcEndTime());
        mBinding.tvShopName.setText("" + bean.getShopName());
        // Without a default address, addressId stays "" and is passed on empty in checkSuccess.
        if (bean.getDefaultAddress() != null) {
            addressId = bean.getDefaultAddress().getId();
        }
        HaggleGoodsDetailActivity.showBanner(mBinding.bannerHome, bean);
        HaggleGoodsDetailActivity.showDetail(mBinding.wvDetail, bean.getDescription());
    }

    @Override
    public void onClick(View v) {
        // Until detailBean has run, every tap only shows a toast.
        if (goodsDetail == null) {
            toast("请稍等…");
            return;
        }
        if (v.getId() == R.id.lin_store) {
            bundle.putString("shopId", goodsDetail.getShopId());
            openActivity(StoreActivity.class, bundle);
        }
        // Only buying asks for a login. Opening the shop works without one.
        if (v.getId() == R.id.tv_buy_now && AccountManger.getInstance().checkLogin(mActivity)) {
            // The popup is built once, with the goodsDetail known at the first tap.
            if (specPopup == null) {
                specPopup = new SpecPopup(mActivity, 1, goodsDetail, false, true, "2", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String num, String action) {
                        // Spec and number are stored before the check because checkSuccess reads
                        // them from the fields.
                        skuId = skuListBean.getId();
                        number = num;
                        mBinding.tvSpec.setText("已选：" + skuListBean.getSkuName());
                        // The order opens only once the stock check passes.
                        presaleDetailPresenter.checkNum(mActivity, id, PresaleGoodsDetailActivity.this);
                    }
                });
            }
            specPopup.show();
        }
    }

    @Override
    public void checkSuccess() {
        bundle.putString("buyType", "1");
        bundle.putString("liveId", "");
        bundle.putString("addressId", addressId);
        bundle.putString("num", number + "");
        bundle.putString("shareUserId", "");
        // The presale activity goods id is sent as activityId, and the plain goods id goes
        // separately as goodsId.
        bundle.putString("activityId", id);
        bundle.putString("goodsId", goodsId);
        bundle.putString("skuId", skuId);
        bundle.putString("activityType", activityType);
        bundle.putString("type", "prepare"); // the submission shows the deposit and the balance
        openActivity(SubmitOrderActivity.class, bundle);
    }
}
