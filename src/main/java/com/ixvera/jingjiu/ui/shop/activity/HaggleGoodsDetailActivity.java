/*
 * Shows a bargain goods and collects the choices needed to start the bargain. initViewsAndEvents
 * requests the detail by the activity goods id. getDetail stores it, fills the views and takes the
 * default address id if there is one. A tap on "Bargain" opens the spec popup, and each chosen
 * spec runs haggle, which either sends the user to pick an address or passes spec, address and ids
 * on. The static showBanner and showDetail helpers are also used by PresaleGoodsDetailActivity.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityHaggleGoodsDetailBinding;
import com.ixvera.jingjiu.ui.mine.activity.AddressActivity;
import com.ixvera.jingjiu.ui.presenter.HaggleGoodsPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.BannerGoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.SpecPopup;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a bargain ("zero money") goods: "id" is the activity goods id, "goodsId" the goods,
 * "activityType" the activity. "Bargain" picks a spec and an address and hands them to
 * SelectHaggleGoodsActivity, which starts the bargain and closes this screen.
 */
public class HaggleGoodsDetailActivity extends BindingBaseActivity<ActivityHaggleGoodsDetailBinding> implements View.OnClickListener, HaggleGoodsPresenter.HaggleGoodsView {

    private String id = "";
    private String goodsId = "";
    private String activityType = "";
    /**
     * Empty until the detail brings a default address or the address screen returns one. haggle
     * treats empty as "no address yet".
     */
    private String addressId = "";
    private String skuId = "";
    private GoodsDetailBean goodsDetail;
    private SpecPopup specPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_haggle_goods_detail;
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
        mBinding.tvHaggle.setOnClickListener(this);
        mBinding.linStore.setOnClickListener(this);
        // The presenter is not kept because the detail is the only request this screen makes.
        new HaggleGoodsPresenter().getDetail(mActivity, id, this);
    }

    @Override
    public void getDetail(GoodsDetailBean bean) {
        goodsDetail = bean;
        mBinding.tvPrice.setText("" + bean.getAcPrice());
        mBinding.linePrice.setText("¥" + bean.getPrice());
        mBinding.linePrice.setPaintFlags(mBinding.linePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvName.setText("" + bean.getGoodsName());
        mBinding.tvSale.setText("已售" + bean.getSales());
        mBinding.tvShopName.setText("" + bean.getShopName());
        if (bean.getDefaultAddress() != null) {
            addressId = bean.getDefaultAddress().getId();
        }
        showBanner(mBinding.bannerHome, bean);
        showDetail(mBinding.wvDetail, bean.getDescription());
    }

    /**
     * The goods pictures, a JSON array text, become the banner pages.
     */
    static void showBanner(com.youth.banner.Banner banner, GoodsDetailBean bean) {
        List<String> images = new ArrayList<>();
        try {
            if (!StringUtils.isEmpty(bean.getImgIdArray())) {
                // Backslashes are removed before parsing, so escaped text such as [\"a.jpg\"]
                // parses as a one-element array. Each element is turned into a string with + "".
                JSONArray array = new JSONArray(bean.getImgIdArray().replace("\\", ""));
                for (int i = 0; i < array.length(); i++) {
                    images.add(array.get(i) + "");
                }
            }
        } catch (Exception e) {
            // A parse error is only logged. Any images added before the error stay in the list.
            e.printStackTrace();
        }
        // The single picture is used only when the array gave nothing, so the banner has at least
        // one page whenever the goods has a picture.
        if (images.isEmpty() && !StringUtils.isEmpty(bean.getPicture())) {
            images.add(bean.getPicture());
        }
        banner.setAdapter(new BannerGoodsAdapter(images, banner.getContext()));
    }

    static void showDetail(android.webkit.WebView webView, String detail) {
        // An empty description hides the web view instead of loading an empty page.
        if (StringUtils.isEmpty(detail)) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            // The text is wrapped by GoodsDetailActivity.getHtmlData before loading, with no base
            // URL.
            webView.loadDataWithBaseURL(null, GoodsDetailActivity.getHtmlData(detail), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View v) {
        // Until getDetail has run, every tap only shows a toast, because both branches need
        // goodsDetail.
        if (goodsDetail == null) {
            toast("请稍等…");
            return;
        }
        if (v.getId() == R.id.lin_store) {
            bundle.putString("shopId", goodsDetail.getShopId());
            openActivity(StoreActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_haggle) {
            // The popup is built once and then reused, so it keeps the goodsDetail it was given on
            // the first tap.
            if (specPopup == null) {
                specPopup = new SpecPopup(mActivity, 1, goodsDetail, false, false, "", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String number, String action) {
                        skuId = skuListBean.getId();
                        mBinding.tvSpec.setText("已选：" + skuListBean.getSkuName());
                        // Every spec confirmed in the popup starts haggle again with the new
                        // skuId.
                        haggle();
                    }
                });
            }
            specPopup.show();
        }
    }

    /**
     * Without an address the address list opens first, to pick one.
     */
    private void haggle() {
        if (StringUtils.isEmpty(addressId)) {
            Bundle extras = new Bundle();
            extras.putString("type", "order");
            // Request code 111 is matched in onActivityResult, which runs haggle again once an
            // address comes back.
            openActivityForResult(AddressActivity.class, extras, 111);
            return;
        }
        bundle.putString("skuId", skuId);
        bundle.putString("addressId", addressId);
        bundle.putString("id", id);
        bundle.putString("name", goodsDetail.getGoodsName());
        bundle.putString("image", goodsDetail.getPicture());
        bundle.putString("goodsId", goodsId);
        bundle.putString("activityType", activityType);
        openActivity(SelectHaggleGoodsActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or no data, leaves addressId as it was, and the user must tap
        // "Bargain" again.
        if (requestCode == 111 && resultCode == 666 && data != null) {
            addressId = data.getStringExtra("addressId");
            haggle();
        }
    }
}
