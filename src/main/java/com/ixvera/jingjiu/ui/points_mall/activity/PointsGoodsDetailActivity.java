/*
 * Shows one points-mall item and lets the user pick a spec and go on to exchange it. The goods id
 * and the user's points arrive as intent strings, and the presenter returns the detail through
 * getDetail, which fills the banner, price, description web view, default address and exchange
 * button state. The spec popup is built once, on the first spec or exchange click. Its callback
 * stores skuId and mNumber, reprices the page and, when exchangeAfterSpec is set and the points
 * suffice, opens the order screen. The shared bundle carries num, skuId and goodsId to that
 * screen.
 */
package com.ixvera.jingjiu.ui.points_mall.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPointsGoodsDetailBinding;
import com.ixvera.jingjiu.ui.points_mall.PointsSpecPopup;
import com.ixvera.jingjiu.ui.presenter.PointsGoodsDetailPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.BannerGoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.AddressPopup;
import com.ixvera.jingjiu.ui.shop.popup.FreightPopup;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class PointsGoodsDetailActivity extends BindingBaseActivity<ActivityPointsGoodsDetailBinding> implements View.OnClickListener, PointsGoodsDetailPresenter.DetailView {
    private FreightPopup freightPopup;

    /**
     * Rebuilt on each address click, so it always receives the current addressId.
     */
    private AddressPopup addressPopup;
    private BannerGoodsAdapter bannerGoodsAdapter;
    private int mBannerPage = 0;
    private List<String> mBannerList = new ArrayList<>();

    private int page = 1;
    /**
     * Empty until a default address arrives in getDetail or the user picks one in the address
     * popup.
     */
    private String addressId = "";
    /**
     * Created lazily once and then reused, so the callback of whichever click built it stays in
     * force. Both callbacks apply the same points check and exchangeAfterSpec test.
     */
    private PointsSpecPopup specPopup;
    //规格选择后是否进入下单
    private boolean exchangeAfterSpec = false;
    //选中商品sku的id
    private String skuId = "";
    /**
     * Quantity reported by the spec popup and sent as num to the order screen; it defaults to one.
     */
    private String mNumber = "1";
    private String pointsGoodsId = "";
    /**
     * Points as the text the mall screen displayed. They are compared numerically with prices to
     * decide whether exchange is allowed.
     */
    private String userPoints;
    private GoodsDetailBean goodsDetail;
    private PointsGoodsDetailPresenter pointsGoodsDetailPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_points_goods_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The inherited bundle is recreated here and reused for every order launch, so each launch
        // overwrites num, skuId and goodsId.
        bundle = new Bundle();
        initTitle("商品详情");
        pointsGoodsId = getIntent().getStringExtra("goodsId");
        userPoints = getIntent().getStringExtra("userPoints");
        mBinding.tvDiscount.setOnClickListener(this);
        mBinding.tvFreight.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.rlBottom.setOnClickListener(this);
        pointsGoodsDetailPresenter = new PointsGoodsDetailPresenter();
        // The detail arrives through getDetail. Until then goodsDetail is null and the spec and
        // exchange clicks return early.
        pointsGoodsDetailPresenter.getPointsDetail(mActivity, pointsGoodsId, this);
        mBinding.tvExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
        // Spec selection needs the loaded detail, because the popup is built from it.
        if (v.getId() == R.id.tv_discount) {//已选
            if (goodsDetail == null) {
                return;
            }
            if (specPopup == null) {
                specPopup = new PointsSpecPopup(mActivity, 1, goodsDetail, true, new PointsSpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean bean, String num, String btnId) {
                        mBinding.tvDiscount.setText(bean.getSkuName());
                        skuId = bean.getId();
                        mNumber = num;
                        if ("0".equals(num)) {
                            mBinding.tvDiscount.setText(bean.getSkuName());
                        }
                        mBinding.tvPrice.setText("" + bean.getPrice());
                        // A negative comparison means the user's points are below the sku price,
                        // for example 300 points against a price of 500. The bottom bar is then
                        // greyed and the button made unclickable.
                        if (BigDecimalUtils.compare(userPoints, "" + bean.getPrice()) < 0) {
                            mBinding.rlBottom.setBackgroundColor(getColor(R.color.color_999999));
                            mBinding.tvExchange.setClickable(false);
                            mBinding.tvExchange.setText("积分不足");
                        } else {
                            mBinding.rlBottom.setBackgroundColor(getColor(R.color.theme));
                            mBinding.tvExchange.setClickable(true);
                            mBinding.tvExchange.setText("立即兑换");
                        }
                        // Only reached when the popup was opened from the exchange button and the
                        // points cover the price.
                        if (exchangeAfterSpec && BigDecimalUtils.compare(userPoints, "" + bean.getPrice()) >= 0) {
                            bundle.putString("num", mNumber);
                            bundle.putString("skuId", skuId);
                            bundle.putString("goodsId", pointsGoodsId);
                            openActivity(SubmitPointsOrderActivity.class, bundle);
                        }
                    }
                });
            }
            // Cleared on every spec click, even when the popup was first built by the exchange
            // button, so a spec picked from here never opens the order screen by itself.
            exchangeAfterSpec = false;
            specPopup.show();
        }
        if (v.getId() == R.id.tv_address) {//地址
            // The popup is given the current addressId. The chosen address replaces it and is
            // shown as areap, areac, areax and detailedAddress joined with no separator.
            addressPopup = new AddressPopup(mActivity, 1, addressId, new AddressPopup.ItemSelect() {
                @Override
                public void clickItem(AddressBean addressBean) {
                    addressId = addressBean.getId();
                    mBinding.ivAddress.setVisibility(View.VISIBLE);
                    mBinding.tvAddress.setText(addressBean.getAreap() + addressBean.getAreac() + addressBean.getAreax() + addressBean.getDetailedAddress());
                }
            });
            addressPopup.show();
        }
        if(v.getId() == R.id.tv_exchange){//立即兑换
            // With no sku chosen yet, the exchange goes through the spec popup first, and
            // exchangeAfterSpec makes the popup callback continue on to the order screen.
            if(StringUtils.isEmpty(skuId)){
                if (goodsDetail == null) {
                    return;
                }
                exchangeAfterSpec = true;
                if (specPopup == null) {
                    specPopup = new PointsSpecPopup(mActivity, 1, goodsDetail, true, new PointsSpecPopup.OnSelectSpec() {
                        @Override
                        public void onCallback(SkuListBean bean, String num, String btnId) {
                            mBinding.tvDiscount.setText(bean.getSkuName());
                            skuId = bean.getId();
                            mBinding.tvDiscount.setText(bean.getSkuName());
                            mNumber = num;
                            mBinding.tvPrice.setText("" + bean.getPrice());
                            boolean enough = BigDecimalUtils.compare(userPoints, "" + bean.getPrice()) >= 0;
                            mBinding.rlBottom.setBackgroundColor(getColor(enough ? R.color.theme : R.color.color_999999));
                            mBinding.tvExchange.setClickable(enough);
                            mBinding.tvExchange.setText(enough ? "立即兑换" : "积分不足");
                            // Stops after updating the page when the points fall short or the
                            // popup was reopened from the spec row.
                            if (!enough || !exchangeAfterSpec) {
                                return;
                            }
                            bundle.putString("num", mNumber);
                            bundle.putString("skuId", skuId);
                            bundle.putString("goodsId", pointsGoodsId);
                            openActivity(SubmitPointsOrderActivity.class, bundle);
                        }
                    });
                }
                specPopup.show();
            }else {
                // A sku is already chosen, so the order screen opens with the stored quantity and
                // sku. Short points are stopped earlier, because the button is made unclickable.
                bundle.putString("num", mNumber);
                bundle.putString("skuId", skuId);
                bundle.putString("goodsId", pointsGoodsId);
                openActivity(SubmitPointsOrderActivity.class, bundle);
            }
        }
    }

    /**
     * Presenter callback with the loaded detail. It stores the detail for the spec popup and fills
     * each section of the page.
     */
    @Override
    public void getDetail(GoodsDetailBean dataBean) {
        this.goodsDetail = dataBean;
        mBinding.tvPrice.setText("" + this.goodsDetail.getPrice());
        mBinding.tvName.setText(this.goodsDetail.getGoodsName());
        // The promotion price is shown with a currency sign, while the points price above is shown
        // bare.
        mBinding.tvPriceOld.setText("¥"+dataBean.getPromotionPrice());
        initWebviewText( this.goodsDetail.getDescription());
        // The banner is built only when imgIdArray is non-empty, so a video picture alone does not
        // create one.
        if (!StringUtils.isEmpty(this.goodsDetail.getImgIdArray())) {
            try {
                mBannerList.clear();
                // A video picture becomes page zero ahead of the images. For a video picture plus
                // imgIdArray "a,b", the list holds three entries and the counter starts at 1/3.
                if (!StringUtils.isEmpty(this.goodsDetail.getVideoPic())) {
                    mBannerList.add(this.goodsDetail.getVideoPic());
                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivVideo.setVisibility(View.GONE);
                }
                String[] split = this.goodsDetail.getImgIdArray().split(",");
                for (int i = 0; i < split.length; i++) {
                    mBannerList.add(split[i]);
                }
                mBinding.tvPage.setText("1/" + mBannerList.size());
                bannerGoodsAdapter = new BannerGoodsAdapter(mBannerList, mActivity);
                mBinding.bannerHome.addBannerLifecycleObserver(mActivity)
                        .setAdapter(bannerGoodsAdapter)
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The video marker shows only while page zero, the video picture,
                                // is on screen.
                                if (!StringUtils.isEmpty(PointsGoodsDetailActivity.this.goodsDetail.getVideoPic()) && position == 0) {
                                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.ivVideo.setVisibility(View.GONE);
                                }
                                // Positions are zero-based, so position 2 of three pages reads
                                // 3/3.
                                mBinding.tvPage.setText(position + 1 + "/" + mBannerList.size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        })
                        .setLoopTime(4000L)
                        .setIndicator(new CircleIndicator(mActivity));
            } catch (Exception e) {
                // Any failure while building the banner is logged and swallowed, so the address
                // and button state below are still set.
                e.printStackTrace();
            }
        }
        // A default address in the detail preselects addressId and is shown the same way as a
        // picked one.
        if (goodsDetail.getDefaultAddress() != null) {
            addressId = goodsDetail.getDefaultAddress().getId();
            mBinding.ivAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setText(goodsDetail.getDefaultAddress().getAreap() + goodsDetail.getDefaultAddress().getAreac() + goodsDetail.getDefaultAddress().getAreax() + goodsDetail.getDefaultAddress().getDetailedAddress());
        }
        // Same points rule as the spec callbacks, applied to the goods' base price before any sku
        // is chosen.
        if (BigDecimalUtils.compare(userPoints, this.goodsDetail.getPrice()) < 0) {
            mBinding.rlBottom.setBackgroundColor(getColor(R.color.color_999999));
            mBinding.tvExchange.setClickable(false);
            mBinding.tvExchange.setText("积分不足");
        } else {
            mBinding.rlBottom.setBackgroundColor(getColor(R.color.theme));
            mBinding.tvExchange.setClickable(true);
            mBinding.tvExchange.setText("立即兑换");
        }
    }

    @Override
    public void getShopFail() {

    }
    /**
     * An empty description hides the web view. Otherwise the text is wrapped by getHtmlData and
     * loaded as HTML with zoom and a wide viewport enabled.
     */
    private void initWebviewText(String desc) {
        if (StringUtils.isEmpty(desc)) {
            mBinding.wvDetail.setVisibility(View.GONE);
            return;
        } else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
        }
        String data = PointsGoodsDetailActivity.getHtmlData( desc);
        WebSettings settings = mBinding.wvDetail.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // A null base URL loads the markup without a base, so relative resource paths inside the
        // description have nothing to resolve against.
        mBinding.wvDetail.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
        mBinding.wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mBinding.wvDetail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key first steps back through the web view's own history. Returning
                // false when there is none lets the activity handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mBinding.wvDetail.canGoBack()) {
                            WebView webView = mBinding.wvDetail;
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        // This client replaces the one set above, since a web view holds a single chrome client.
        mBinding.wvDetail.setWebChromeClient(webChromeClient);

    }
    /**
     * Wraps a description fragment in a full page whose viewport fits the device width and whose
     * style stretches images to full width. For example, "<p>x</p>" becomes the head, then
     * <p>x</p>, then the closing tags.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        String end = "</body></html>";
        bodyHTML = head + bodyHTML + end;
        return bodyHTML;
    }
}
