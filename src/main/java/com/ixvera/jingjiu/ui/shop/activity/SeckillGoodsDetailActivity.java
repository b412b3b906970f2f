/*
 * Shows the detail page of a flash-sale (seckill) item: price, banner images and video, an HTML
 * description, shop info, reviews, recommendations and a countdown to the sale's start or end.
 * initViewsAndEvents creates one presenter per feature and fires the first requests. Each
 * presenter reports back through the matching callback interface this activity implements, and
 * those callbacks fill the views. detailBean stores goodsDetail, and most taps return early until
 * it is set. The chosen SKU, quantity and address are kept in fields, so the spec, buy-now, "have"
 * and submit paths all read and write the same selection.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySeckillGoodsDetailBinding;
import com.ixvera.jingjiu.ui.message.pop.BuyGoodsNoPop;
import com.ixvera.jingjiu.ui.presenter.AddOwnedPresenter;
import com.ixvera.jingjiu.ui.presenter.CollectionPresenter;
import com.ixvera.jingjiu.ui.presenter.EvaluatePresenter;
import com.ixvera.jingjiu.ui.presenter.FootprintPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsRecommendPresenter;
import com.ixvera.jingjiu.ui.presenter.SeckillDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.BannerGoodsAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.EvaluateAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsRecommendAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.MarkAdapter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateCountBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.AddressPopup;
import com.ixvera.jingjiu.ui.shop.popup.FreightPopup;
import com.ixvera.jingjiu.ui.shop.popup.RecommendPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePhotoPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePopup;
import com.ixvera.jingjiu.ui.shop.popup.SpecPopup;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DateUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.demo.videorecord.videopreview.TCVideoPreviewActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ChatGoodsInfoBean;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements every presenter's view interface, so each request passes this as the listener and the
 * presenter's result arrives in the callback of the same name further down.
 */
public class SeckillGoodsDetailActivity extends BindingBaseActivity<ActivitySeckillGoodsDetailBinding> implements View.OnClickListener,
        SeckillDetailPresenter.SeckillView, FootprintPresenter.FootprintView,
        CollectionPresenter.CollectionView, GoodsRecommendPresenter.RecommendView, EvaluatePresenter.EvaluateView,
        AddOwnedPresenter.AddOwnedView, SharePresenter.ShareView {

    private List<EvaluateBean> evaluateList = new ArrayList<>();

    private List<MarkBean> markList = new ArrayList<>();
    private MarkAdapter markAdapter;

    private int mStatusBarHeight;

    /**
     * Two keys that must not be mixed up: id is sent for the seckill detail, the share link,
     * adding to owned, and as activityId on submit, while goodsId is sent for evaluations,
     * recommendations, collection and the evaluation page.
     */
    private String goodsId = "";
    private String id = "";
    /**
     * Current footprint page, starting at 1. Refresh and opening the drawer reset it to 1, and
     * footprintList reads it to choose between replacing and appending the list.
     */
    private int page = 1;
    /**
     * Countdown for the sale window, created in detailBean and stopped in onDestroy. It stays null
     * when the sale has already ended.
     */
    private TimerUtil mTimerUtil;
    private EvaluateAdapter evaluateAdapter;
    private GoodsRecommendAdapter goodsRecommendAdapter;
    private GoodsRecommendPresenter goodsRecommendPresenter;
    private RecommendPopup recommendPopup;
    private EvaluatePresenter evaluatePresenter;
    private FootprintPresenter footprintPresenter;
    private CollectionPresenter collectionPresenter;
    private SeckillDetailPresenter seckillDetailPresenter;
    /**
     * Null until the first detailBean callback, so click branches that read it return early or
     * show a wait toast first.
     */
    private GoodsDetailBean goodsDetail;
    private FreightPopup freightPopup;
    private SharePopup sharePopup;
    private SharePhotoPopup sharePhotoPopup;
    /**
     * Filled asynchronously by shareLink. Share-photo checks it and requests it again when it is
     * still empty.
     */
    private String shareUrl;
    private SpecPopup havePopup;
    private AddressPopup addressPopup;
    private Drawable drawable;
    private AddOwnedPresenter addOwnedPresenter;
    private SharePresenter sharePresenter;
    /**
     * Spec popup from the discount row, built lazily and kept. Buy-now reuses it when it exists,
     * so the two taps share one popup.
     */
    private SpecPopup specPopup;
    private BannerGoodsAdapter bannerGoodsAdapter;
    /**
     * Checked by the banner click handler together with the video icon's visibility to decide
     * whether a tap opens the video.
     */
    private int mBannerPage = 0;
    /**
     * Banner sources in display order: the video cover first when there is one, then each image
     * parsed from the detail's image array.
     */
    private List<String> mBannerList = new ArrayList<>();
    /**
     * Starts as the detail's default address id and is replaced by a pick in the address popup.
     * submit forwards it to the order screen.
     */
    private String addressId = "";
    /**
     * Selected SKU. An empty skuId makes buy-now and "have" open a spec popup first, and a
     * non-empty one lets them act at once.
     */
    private String skuId = "";
    private String skuName = "";
    private String activityType = "";
    /**
     * Quantity string from the spec popup. It stays empty until a spec is chosen and is forwarded
     * as "num" on submit.
     */
    private String number = "";

    @Override
    protected void initViewsAndEvents() {
        // One Bundle is kept for every openActivity call in this screen, so keys put for one
        // target, for example "id" or "shopId", are still present when a later tap opens another
        // screen.
        bundle = new Bundle();
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Sizes the placeholder view to the real status bar height so the content below starts
        // under the status bar.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        id = getIntent().getStringExtra("id");
        goodsId = getIntent().getStringExtra("goodsId");
        activityType = getIntent().getStringExtra("activityType");
        LogUtils.e("type = " + activityType);

        mBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluateAdapter = new EvaluateAdapter();
        mBinding.rvEvaluate.setAdapter(evaluateAdapter);

        mBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        goodsRecommendAdapter = new GoodsRecommendAdapter();
        mBinding.rvRecommend.setAdapter(goodsRecommendAdapter);
        // Opening a recommended item reuses the shared bundle and puts that item's id under "id"
        // before starting GoodsDetailActivity.
        goodsRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bundle.putString("id", goodsRecommendAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class,bundle);
            }
        });

        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        markAdapter = new MarkAdapter();
        mBinding.rvHistory.setAdapter(markAdapter);

        seckillDetailPresenter = new SeckillDetailPresenter();
        getGoodsDetail();

        footprintPresenter = new FootprintPresenter();
        collectionPresenter = new CollectionPresenter();
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.getEvaluate(mActivity, "", goodsId, 1, 3, "", this);
        goodsRecommendPresenter = new GoodsRecommendPresenter();
        goodsRecommendPresenter.getRecommend(mActivity, goodsId, 1, 6, this);

        // Pages the footprint list in the drawer. Both paths end the refresh or load-more state as
        // soon as the request is sent, not when footprintList delivers the data.
        mBinding.srHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The adapter holds fewer items than full pages would give only when the last page
                // came back short. For example, if SIZE is 10, on page 2 with 15 items 15 < 20
                // stops loading, while 20 items bumps page to 3 and fetches again.
                if (markAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srHistory.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getFootPrint();
                    mBinding.srHistory.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so footprintList replaces the list instead of
                // appending to it.
                page = 1;
                getFootPrint();
                mBinding.srHistory.finishRefresh();
            }
        });

        // setCompoundDrawables draws a drawable only within its bounds, so the address icon gets
        // its intrinsic size here once and is then reused whenever an address is shown.
        drawable = mActivity.getDrawable(R.mipmap.ic_address_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBinding.rlBack.setOnClickListener(this);
        mBinding.ivStep.setOnClickListener(this);
        mBinding.tvDiscount.setOnClickListener(this);
        mBinding.tvBuyNow.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.tvFreight.setOnClickListener(this);
        mBinding.tvReceived.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.tvHave.setOnClickListener(this);
        mBinding.linStore.setOnClickListener(this);
        mBinding.ivCollection.setOnClickListener(this);
        mBinding.tvShopCar.setOnClickListener(this);
        mBinding.tvCustomer.setOnClickListener(this);
        addOwnedPresenter = new AddOwnedPresenter();
        sharePresenter = new SharePresenter();
        shareUrl();
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Making the opened drawer clickable lets it consume taps on its empty areas, so
                // they are not passed to the page beneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Requests the seckill detail by id. The result arrives in detailBean, and this is also called
     * again when the start countdown finishes.
     */
    public void getGoodsDetail() {
        seckillDetailPresenter.getSeckillDetail(mActivity, id, this);

    }

    /**
     * Requests the share link by id. shareLink stores the result; until then shareUrl stays null.
     */
    public void shareUrl() {
        sharePresenter.getShareUrl(mActivity, "", "", id, "", this);
    }

    /**
     * Fetches the footprint page held in page. footprintList decides from the same field whether
     * to replace or append.
     */
    public void getFootPrint() {
        footprintPresenter.getFootprint(mActivity, page, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
        if (view.getId() == R.id.iv_step) {
            // Opening the footprint drawer needs a login, and it always reloads from page 1 so the
            // drawer starts from fresh data.
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                page = 1;
                getFootPrint();
                mBinding.drawerLayout.openDrawer(Gravity.END);
            }
        }
        if (view.getId() == R.id.tv_discount) {
            if (goodsDetail == null) {
                return;
            }
            // The spec popup is built once here and kept. A later buy-now tap reuses it, and
            // choosing a spec there does not submit.
            if (specPopup == null) {
                specPopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String num, String action) {
                        mBinding.tvDiscount.setText(skuListBean.getSkuName());
                        // Storing the pick here means a later buy-now or "have" tap sees a
                        // non-empty skuId and skips its own popup.
                        skuId = skuListBean.getId();
                        skuName = skuListBean.getSkuName();
                        number = num;
                        if ("0".equals(num)) {
                            mBinding.tvDiscount.setText(skuListBean.getSkuName());
                        }
                    }
                });
            }
            specPopup.show();
        }
        if (view.getId() == R.id.tv_buy_now) {
            if (goodsDetail == null) {
                return;
            }

            // The sale window is checked before login. Start and end strings are parsed to dates,
            // then to epoch milliseconds, and compared with the current clock.
            Date date = DateUtils.YmdHmsToDate(goodsDetail.getAcStartTime());
            Date date1 = DateUtils.YmdHmsToDate(goodsDetail.getAcEndTime());
            long previousTime = DateUtils.getTime(date);
            long previousTime1 = DateUtils.getTime(date1);
            long nowTime = System.currentTimeMillis();
            // A start still ahead ends with a toast. For example, a start at 10:00:00 with the
            // clock at 09:59:30 gives 30000 ms > 0, so no popup or order follows.
            if (previousTime - nowTime > 0) {
                toast("还未到秒杀时间");
                return;
            }
            // Once the end time has passed, a custom XPopup is shown instead of the order flow,
            // and its toView callback closes this activity.
            if (nowTime - previousTime1 > 0) {
                new XPopup.Builder(mActivity)
                        .dismissOnTouchOutside(true)
                        .asCustom(new BuyGoodsNoPop(mActivity, new BuyGoodsNoPop.ClickView() {
                            @Override
                            public void toView() {
                                finish();
                            }
                        }))
                        .show();
                return;
            }

            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // With no SKU chosen yet, a spec popup must run first. With one chosen, the order
                // screen opens straight away.
                if (StringUtils.isEmpty(skuId)) {
                    if (goodsDetail == null) {
                        return;
                    }
                    // Reuses the discount row's popup when it exists, and that popup's callback
                    // only stores the choice. A fresh popup is built only when none exists, and
                    // its callback submits.
                    SpecPopup buyPopup = specPopup;
                    if (buyPopup == null) {
                        buyPopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                            @Override
                            public void onCallback(SkuListBean skuListBean, String num, String action) {
                                // A quantity of "0" only updates the label. Any other value stores
                                // SKU, name and quantity before submit so the bundle carries the
                                // new choice.
                                if ("0".equals(num)) {
                                    mBinding.tvDiscount.setText(skuListBean.getSkuName());
                                } else {
                                    mBinding.tvDiscount.setText(skuListBean.getSkuName());
                                    skuId = skuListBean.getId();
                                    skuName = skuListBean.getSkuName();
                                    number = num;
                                    submit();
                                }
                            }
                        });
                    }
                    buyPopup.show();
                } else {
                    submit();
                }
            }
        }
        if (view.getId() == R.id.iv_share) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // A new share popup is built on each tap, using the goods name, picture and the share
            // link as it stands at that moment.
            sharePopup = new SharePopup(mActivity, 1, "2",
                    mActivity.getString(R.string.app_name)
                    , goodsDetail.getGoodsName(), shareUrl, goodsDetail.getPicture(),
                    new SharePopup.ShareView() {
                        @Override
                        public void sharePhoto() {
                            // The photo poster needs the link for its QR code. When the link is
                            // still missing, it is requested again and the user is asked to retry.
                            if (StringUtils.isEmpty(shareUrl)) {
                                toast("请稍等…");
                                SeckillGoodsDetailActivity.this.shareUrl();
                                return;
                            }
                            // Encodes the share link as a QR bitmap that the poster popup shows
                            // next to the picture, promotion price and name.
                            Bitmap bitmap = ZXingUtils.createQRCode(shareUrl, 70);
                            sharePhotoPopup = new SharePhotoPopup(mActivity, 1, bitmap,
                                    goodsDetail.getPicture(), goodsDetail.getPromotionPrice() + "", goodsDetail.getGoodsName());
                            sharePhotoPopup.show();
                            // Closing the poster also closes the share popup under it, so one
                            // dismissal leaves no popup open.
                            sharePhotoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (sharePopup != null && sharePopup.isShowing()) {
                                        sharePopup.dismiss();
                                    }
                                }
                            });
                        }

                        @Override
                        public void report() {

                        }
                    });
            sharePopup.show();
        }
        if (view.getId() == R.id.tv_freight) {
            if (goodsDetail == null) {
                return;
            }
            // The freight popup shows the template description text from the detail, built anew on
            // each tap.
            freightPopup = new FreightPopup(mActivity, 1, goodsDetail.getFreightTemplateDesc());
            freightPopup.show();
        }
        if (view.getId() == R.id.tv_received) {
            // The evaluation list is keyed by goodsId, not by the seckill id.
            bundle.putString("id", goodsId);
            openActivity(EvaluateActivity.class, bundle);
        }
        if (view.getId() == R.id.tv_all) {
            recommendPopup = new RecommendPopup(mActivity, 1, goodsId);
            recommendPopup.show();
        }
        if (view.getId() == R.id.tv_address) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The popup receives the current addressId. A pick replaces addressId, shows the
                // joined area fields and detailed address, and adds the bounded icon.
                addressPopup = new AddressPopup(mActivity, 1, addressId, new AddressPopup.ItemSelect() {
                    @Override
                    public void clickItem(AddressBean bean) {
                        addressId = bean.getId();
                        mBinding.tvAddress.setText(bean.getAreap() + bean.getAreac() + bean.getAreax() + bean.getDetailedAddress());
                        mBinding.tvAddress.setCompoundDrawables(drawable, null, null, null);
                    }
                });
                addressPopup.show();
            }
        }
        if (view.getId() == R.id.tv_have) {
            if (goodsDetail == null) {
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // myHave "1" means the goods is already in the owned list. addSuccess sets that
                // value, so a second tap after a success stops here.
                if ("1".equals(goodsDetail.getMyHave())) {
                    toast("已在我有列表内");
                    return;
                }
                // With a SKU already chosen the add goes straight to addOwned. Otherwise a new
                // spec popup opens each time.
                if (!StringUtils.isEmpty(skuId)) {
                    addOwned();
                } else {
                    havePopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                        @Override
                        public void onCallback(SkuListBean skuListBean, String num, String action) {
                            skuId = skuListBean.getId();
                            skuName = skuListBean.getSkuName();
                            number = num;
                            // SKU, name and quantity are stored even when the quantity is "0", but
                            // the add is skipped in that case.
                            if ("0".equals(num)) {
                                return;
                            }
                            addOwned();
                        }
                    });
                    havePopup.show();
                }
            }
        }
        if (view.getId() == R.id.lin_store) {
            if (goodsDetail == null) {
                return;
            }
            bundle.putString("shopId", goodsDetail.getShopId());
            openActivity(StoreActivity.class, bundle);
        }
        if (view.getId() == R.id.iv_collection) {
            if (goodsDetail == null) {
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // Collecting is a toggle request. The icon is flipped only in collectionSuccess,
                // after the server reports success.
                collectionPresenter.addOrCancel(mActivity, "2", goodsId, this);
            }
        }
        if (view.getId() == R.id.tv_shop_car) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(ShoppingCartActivity.class);
            }
        }
        if (view.getId() == R.id.tv_customer) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The shop id, user type and serialized goods card are written to AccountManger
                // before the C2C chat with the shop's service account opens.
                AccountManger.getInstance().setShopId(goodsDetail.getShopId());
                AccountManger.getInstance().setUserType("2");
                Gson gson = new Gson();
                // 商品信息随客服会话一起发送
                ChatGoodsInfoBean chatGoodsInfoBean = new ChatGoodsInfoBean();
                // The card carries id as goodsId and goodsId as activityGoodsId, plus image URL,
                // name, type, both prices and sales as strings.
                chatGoodsInfoBean.setIm_type("4");
                chatGoodsInfoBean.setGoodsId(id);
                chatGoodsInfoBean.setActivityGoodsId(goodsId);
                chatGoodsInfoBean.setGoodsImg(BaseRequestApi.getImageUrl(goodsDetail.getPicture()));
                chatGoodsInfoBean.setGoodsName(goodsDetail.getGoodsName());
                chatGoodsInfoBean.setGoodsDetailType(activityType+"");
                chatGoodsInfoBean.setPrice(goodsDetail.getPrice() + "");
                chatGoodsInfoBean.setMarketPrice(goodsDetail.getPromotionPrice() + "");
                chatGoodsInfoBean.setSalesNum(goodsDetail.getSales() + "");
                AccountManger.getInstance().setGoodsInfo(gson.toJson(chatGoodsInfoBean));
                // The chat title is the shop name followed by "-客服".
                ContactUtils.startChatActivity(goodsDetail.getKfAccount(), V2TIMConversation.V2TIM_C2C, goodsDetail.getShopName() + "-客服", "");
            }
        }
    }

    /**
     * Fills the shared bundle with the current selection and opens SubmitOrderActivity. Callers
     * reach here only with skuId set, either already or just before the call.
     */
    public void submit() {
        bundle.putString("buyType", "1");
        bundle.putString("liveId", "");
        bundle.putString("addressId", addressId);
        // Concatenating with an empty string leaves number as it is. number is empty when no spec
        // was chosen before this call.
        bundle.putString("num", number + "");
        bundle.putString("shareUserId", "");
        bundle.putString("activityId", id);
        bundle.putString("goodsId", goodsId);
        bundle.putString("skuId", skuId);
        bundle.putString("activityType", activityType);
        openActivity(SubmitOrderActivity.class, bundle);
    }

    public void addOwned() {
        // Adds the goods to the owned list under the seckill id with the current SKU. addSuccess
        // reports the result.
        addOwnedPresenter.addOwned(mActivity, id, skuName, skuId, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_seckill_goods_detail;
    }

    private void initWebviewText(String detail) {
        // Empty HTML hides the WebView entirely. Otherwise the settings and clients are applied
        // anew on every detail load.
        if (StringUtils.isEmpty(detail)) {
            mBinding.wvDetail.setVisibility(View.GONE);
        } else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
            // The body is wrapped by getHtmlData so images scale to the screen width.
            String mHtmlData = getHtmlData(detail);
            WebSettings settings = mBinding.wvDetail.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);
            // With a null base URL, the HTML is loaded as inline data rather than fetched from a
            // page address.
            mBinding.wvDetail.loadDataWithBaseURL(null, "" + mHtmlData, "text/html", "utf-8", null);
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
                    // A back press inside the WebView first walks its own history and consumes the
                    // key. With no history it returns false and the activity handles back.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (mBinding.wvDetail.canGoBack()) {
                                mBinding.wvDetail.goBack();
                                return true;
                            }
                            return false;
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
            // A WebView keeps only the last chrome client set, so this one replaces the client
            // attached a few lines earlier.
            mBinding.wvDetail.setWebChromeClient(webChromeClient);
        }
    }

    /**
     * 获取html网页信息
     */
    public static String getHtmlData(String bodyHTML) {
        // Adds a device-width viewport that blocks user zoom and a rule making every img 100%
        // wide. For example, "<p>x</p>" becomes head, then "<p>x</p>", then the closing tags.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String mHtmlData = head + bodyHTML + end;
        return mHtmlData;
    }

    /**
     * Main detail callback. It stores goodsDetail and fills every section: prices, text, shop,
     * description, banner, collect icon, address, countdown, rating and freight. It runs again
     * whenever getGoodsDetail is called.
     */
    @Override
    public void detailBean(GoodsDetailBean bean) {
        goodsDetail = bean;
        mBinding.tvPrice.setText(goodsDetail.getAcPrice() + "");
        mBinding.linePrice.setText("¥" + goodsDetail.getPrice());
        // OR-ing the strike-through flag keeps the paint's existing flags and crosses out the
        // original price next to the sale price.
        mBinding.linePrice.setPaintFlags(mBinding.linePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mBinding.tvSale.setText("月销" + goodsDetail.getSales());
        mBinding.tvName.setText(goodsDetail.getGoodsName());
        mBinding.tvShopName.setText(goodsDetail.getShopName());
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(goodsDetail.getShopLogo())).into(mBinding.ivBusiness);
        initWebviewText(goodsDetail.getDescription());

        // The banner is built only when the image array string is non-empty. The list is cleared
        // first so a reload does not duplicate entries.
        if (!StringUtils.isEmpty(goodsDetail.getImgIdArray())) {
            try {
                mBannerList.clear();
                if (!StringUtils.isEmpty(goodsDetail.getVideoPic())) {
                    mBannerList.add(goodsDetail.getVideoPic());
                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivVideo.setVisibility(View.GONE);
                }
                String str = goodsDetail.getImgIdArray();
                // Backslashes are removed before parsing, so an escaped string such as [\"a.jpg\"]
                // becomes a valid JSON array.
                if (str.contains("\\")) {
                    str = str.replace("\\", "");
                }
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is added as a string after the optional video cover. With
                    // a cover and two images the list holds three entries and the counter shows
                    // "1/3".
                    mBannerList.add(jsonArray.get(i) + "");
                }

                mBinding.tvPage.setText(1 + "/" + mBannerList.size());
                bannerGoodsAdapter = new BannerGoodsAdapter(mBannerList, mActivity);
                mBinding.bannerHome.addBannerLifecycleObserver(mActivity)
                        .setAdapter(bannerGoodsAdapter)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // The video icon is visible only while page 0 shows the cover, so
                                // together with mBannerPage at 0 a tap opens the video preview
                                // only from the cover slide.
                                if (mBinding.ivVideo.getVisibility() == View.VISIBLE && mBannerPage == 0) {
                                    Intent intent = new Intent(mActivity, TCVideoPreviewActivity.class);
                                    intent.putExtra("type", 4);
                                    intent.putExtra("path", BaseRequestApi.getImageUrl(goodsDetail.getVideoUrl()));
                                    intent.putExtra("coverpath", BaseRequestApi.getImageUrl(goodsDetail.getVideoPic()));
                                    startActivity(intent);
                                }
                            }
                        })
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The video icon appears only on the first page and only when a
                                // cover exists, and the counter shows the page as 1-based over the
                                // list size.
                                if (!StringUtils.isEmpty(goodsDetail.getVideoPic())
                                        && position == 0) {
                                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.ivVideo.setVisibility(View.GONE);
                                }
                                mBinding.tvPage.setText((position + 1) + "/" + mBannerList.size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setLoopTime(4000)
                        .setIndicator(new CircleIndicator(mActivity));
            } catch (Exception e) {
                // A parse failure is only printed, so the banner keeps whatever entries were added
                // before the failure and its settings are not applied.
                e.printStackTrace();
            }
        }

        // Sets the collect icon from the server flag. collectionSuccess later flips the flag and
        // icon locally.
        if (goodsDetail.getIsCollection()) {
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_goods);
        } else {
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_no);
        }
        mBinding.tvSubscribe.setText(goodsDetail.getShopCollectNum() + "订阅");
        mBinding.tvGoods.setText(goodsDetail.getGoodsNum() + "商品");
        mBinding.tvGoodsEvaluate.setText("商品评价(" + goodsDetail.getEvaluates() + ")");

        // A default address from the server preselects addressId, so buy-now can submit without
        // opening the address popup.
        if (goodsDetail.getDefaultAddress() != null) {
            addressId = goodsDetail.getDefaultAddress().getId();
            mBinding.tvAddress.setText(goodsDetail.getDefaultAddress().getAreap()
                    + goodsDetail.getDefaultAddress().getAreac()
                    + goodsDetail.getDefaultAddress().getAreax()
                    + goodsDetail.getDefaultAddress().getDetailedAddress());
            mBinding.tvAddress.setCompoundDrawables(drawable, null, null, null);
        }


        // Sale start and end are turned into epoch milliseconds to choose one of three states: not
        // started, running, or ended.
        Date date = DateUtils.YmdHmsToDate(goodsDetail.getAcStartTime());
        Date date1 = DateUtils.YmdHmsToDate(goodsDetail.getAcEndTime());
        long previousTime = DateUtils.getTime(date);
        long previousTime1 = DateUtils.getTime(date1);
        long nowTime = System.currentTimeMillis();

        // The field is cleared before a new countdown may be created, and stays null when the sale
        // has ended.
        mTimerUtil = null;
        long difference = previousTime - nowTime;
        if (difference > 0) {
            mBinding.tvDesc.setText("距离活动开始仅剩");
            // millisInFuture is static, so it is written just before each TimerUtil is built. For
            // example, a start 90000 ms ahead counts down from 1 min 30 s.
            TimerUtil.millisInFuture = difference;
            mTimerUtil = new TimerUtil(mBinding.countDown.tvDay, mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond, mBinding.countDown.tvMillisecond);
            mTimerUtil.halfDayTimers();

            mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    // When the start countdown ends, the detail is fetched again, and the next
                    // detailBean pass lands in the running branch with an end countdown.
                    getGoodsDetail();
                }
            });
        } else if (nowTime - previousTime > 0) {
            // Once the sale has started, the remaining time is measured to the end instead.
            difference = previousTime1 - nowTime;
            if (difference > 0) {
                mBinding.tvDesc.setText("距离活动结束仅剩");
                TimerUtil.millisInFuture = difference;
                mTimerUtil = new TimerUtil(mBinding.countDown.tvDay, mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond, mBinding.countDown.tvMillisecond);
                mTimerUtil.halfDayTimers();

                mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                    @Override
                    public void onFinish() {
                        toast("活动已结束");
                        // When the end countdown finishes, a "seckill_change" string is posted on
                        // the default EventBus for subscribers elsewhere in the app.
                        EventBus.getDefault().post("seckill_change");
                    }
                });
            } else {
                // The end time has already passed, so the countdown row is hidden and only the
                // ended text stays.
                mBinding.tvDesc.setText("活动已结束");
                mBinding.countDown.linTime.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvDesc.setText("活动已结束");
            mBinding.countDown.linTime.setVisibility(View.GONE);
        }
        // The good-review rate is shown followed by a percent sign, for example "好评率98%" for a
        // rate of 98.
        mBinding.tvReceived.setText("好评率" + goodsDetail.getWellEvaluatesRate() + "%");
        mBinding.tvFreight.setText(goodsDetail.getFreightTemplateName());
    }

    @Override
    public void getCount(EvaluateCountBean bean) {

    }

    /**
     * Flips the local collect flag and icon after a successful toggle. goodsDetail is non-null
     * here because the collect tap returns early without it.
     */
    @Override
    public void collectionSuccess() {
        if (goodsDetail.getIsCollection()) {
            goodsDetail.setIsCollection(false);
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_no);
        } else {
            goodsDetail.setIsCollection(true);
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_goods);
        }
    }

    @Override
    public void evaluateList(List<EvaluateBean> list) {
        evaluateAdapter.setNewInstance(list);
    }

    /**
     * Page 1 replaces the drawer list and any later page appends, so the result matches the page
     * value that triggered the request.
     */
    @Override
    public void footprintList(List<MarkBean> list) {
        if (page == 1) {
            markAdapter.setNewInstance(list);
        } else {
            markAdapter.addData(list);
        }
    }

    @Override
    public void getRecommend(List<GoodsBean> list) {
        goodsRecommendAdapter.setNewInstance(list);
    }

    /**
     * Marks the goods as owned locally, so the next "have" tap stops at the already-owned toast
     * without another request.
     */
    @Override
    public void addSuccess() {
        toast("添加成功");
        goodsDetail.setMyHave("1");
    }

    /**
     * Stores the share link for the share popup and the QR code. It may arrive after the user has
     * already tapped share.
     */
    @Override
    public void shareLink(String url) {
        this.shareUrl = url;
    }

    /**
     * An "edit_address" event reloads the address popup's data only while that popup is showing,
     * so edited addresses appear without reopening it.
     */
    @Override
    public void onEventMainThread(String data) {
        super.onEventMainThread(data);
        if ("edit_address".equals(data)) {
            if (addressPopup != null && addressPopup.isShowing()) {
                addressPopup.getData();
            }
        }
    }

    /**
     * The countdown is stopped and released before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        super.onDestroy();
    }
}
