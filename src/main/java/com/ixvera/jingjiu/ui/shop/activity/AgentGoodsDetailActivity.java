/*
 * Shows one product's detail page and lets the user pick a SKU, buy, share, favourite, add to
 * their owned list, chat with the shop, or add the goods to a live session. Startup reads the
 * intent extras and fires the detail, evaluation, recommendation and share-link requests. Each
 * presenter is handed this activity and reports back through the view callbacks further down,
 * which fill the views and store state such as goodsDetail, shareUrl and the footprint page. Click
 * handlers wait on goodsDetail: until getDetail has stored it, they only toast and return. When
 * isAdd is set, a bottom bar replaces the buy bar and the page either adds the goods to a live
 * session or returns the goods as JSON to the caller.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAgentGoodsDetailBinding;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.presenter.AddGoodsToLivePresenter;
import com.ixvera.jingjiu.ui.presenter.AddOwnedPresenter;
import com.ixvera.jingjiu.ui.presenter.CollectionPresenter;
import com.ixvera.jingjiu.ui.presenter.EvaluatePresenter;
import com.ixvera.jingjiu.ui.presenter.FootprintPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsRecommendPresenter;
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
import com.ixvera.jingjiu.ui.shop.popup.GoodsCouponPopup;
import com.ixvera.jingjiu.ui.shop.popup.RecommendPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePhotoPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePopup;
import com.ixvera.jingjiu.ui.shop.popup.SpecPopup;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.videorecord.videopreview.TCVideoPreviewActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ChatGoodsInfoBean;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the callback interface of every presenter it uses. Each request passes this, so
 * results arrive in getDetail, evaluateList, getRecommend, footprintList, collectionSuccess,
 * addSuccess, addToLiveSuccess and shareLink.
 */
public class AgentGoodsDetailActivity extends BindingBaseActivity<ActivityAgentGoodsDetailBinding> implements View.OnClickListener, SharePresenter.ShareView, GoodsDetailPresenter.DetailView, EvaluatePresenter.EvaluateView, GoodsRecommendPresenter.RecommendView, FootprintPresenter.FootprintView, CollectionPresenter.CollectionView, AddOwnedPresenter.AddOwnedView, AddGoodsToLivePresenter.AddGoodsToLiveView {
    private EvaluateAdapter evaluateAdapter;
    private SpecPopup specPopup;
    private FreightPopup freightPopup;
    private GoodsCouponPopup goodsCouponPopup;
    private SharePopup sharePopup;
    private RecommendPopup recommendPopup;
    private AddressPopup addressPopup;
    private SpecPopup goodsSpecPopup;
    private BannerGoodsAdapter bannerGoodsAdapter;
    /**
     * Stays null until getDetail runs, so almost every click branch checks it and shows a wait
     * toast instead of going on.
     */
    private GoodsDetailBean goodsDetail;
    private int mStatusBarHeight;
    private GoodsDetailPresenter goodsDetailPresenter;
    private SharePresenter sharePresenter;
    private List<EvaluateBean> evaluateList = new ArrayList<>();
    private String id = "";
    private EvaluatePresenter evaluatePresenter;
    private GoodsRecommendPresenter goodsRecommendPresenter;
    private GoodsRecommendAdapter goodsRecommendAdapter;
    private MarkAdapter markAdapter;
    private FootprintPresenter footprintPresenter;
    private Drawable drawable;
    private CollectionPresenter collectionPresenter;
    private int mBannerPage = 0;
    /**
     * Banner sources in display order: the video cover first when the goods has one, then each
     * image from the image array.
     */
    private List<String> mBannerList = new ArrayList<>();
    /**
     * Current footprint page, starting at 1. footprintList replaces the list on page 1 and appends
     * on any later page.
     */
    private int page = 1;
    /**
     * Filled from the default address in getDetail or from the address popup, and passed on to the
     * agreement screen when buying.
     */
    private String addressId = "";
    private AddOwnedPresenter addOwnedPresenter;
    private AddGoodsToLivePresenter addGoodsToLivePresenter;
    private String liveId = "";
    /**
     * Null until shareLink delivers it. The share popup is built with whatever value it holds at
     * click time.
     */
    private String shareUrl;
    private SharePhotoPopup sharePhotoPopup;
    /**
     * Normalised to an empty string in initViewsAndEvents so it can always go into the purchase
     * bundle.
     */
    private String shareUserId = "";
    /**
     * Empty until a SKU is picked in a spec popup. The owned-list click uses this to decide
     * between adding at once and opening the spec popup first.
     */
    private String skuId = "";
    private String skuName = "";
    private boolean isLive = false;
    private boolean isAdd = false;// 是否是加购商品，如果是则获取商品信息后返回该页面

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agent_goods_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // One bundle is created here and reused by every openActivity call in this class, so keys
        // put by one click stay set for later launches.
        bundle = new Bundle();
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isLive = getIntent().getBooleanExtra("isLive", false);
        // getStringExtra returns null when the extra is missing, and unlike shareUserId this value
        // is not normalised.
        liveId = getIntent().getStringExtra("liveId");
        id = getIntent().getStringExtra("id");
        shareUserId = getIntent().getStringExtra("shareUserId");
        if (StringUtils.isEmpty(shareUserId)) {
            shareUserId = "";
        }
        // Add mode swaps the buy bar for the add bar. The same visibility is set again after the
        // presenters are created.
        if (isAdd) {
            mBinding.linAdd.setVisibility(View.VISIBLE);
            mBinding.rlytBottom.setVisibility(View.GONE);
        } else {
            mBinding.linAdd.setVisibility(View.GONE);
            mBinding.rlytBottom.setVisibility(View.VISIBLE);
        }
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams layoutParams = mBinding.statusBarView.getLayoutParams();
        // Sizes the spacer view to the status bar height so content starts below the status bar.
        layoutParams.height = mStatusBarHeight;
        mBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluateAdapter = new EvaluateAdapter();
        mBinding.rvEvaluate.setAdapter(evaluateAdapter);

        // Three columns, and the recommendation request below asks for 6 items, which gives two
        // rows.
        mBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        goodsRecommendAdapter = new GoodsRecommendAdapter();
        mBinding.rvRecommend.setAdapter(goodsRecommendAdapter);

        goodsRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //START_TO:跳转到商品详情
                Intent intent = new Intent(AgentGoodsDetailActivity.this, AgentGoodsDetailActivity.class);
                intent.putExtra("id", goodsRecommendAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        markAdapter = new MarkAdapter();
        mBinding.rvHistory.setAdapter(markAdapter);
        markAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //START_TO:关闭侧滑，并跳转到商品详情
                mBinding.drawerLayout.closeDrawers();
                bundle.putString("id", markAdapter.getItem(position).getGoodsId());
                Intent intent = new Intent(AgentGoodsDetailActivity.this, AgentGoodsDetailActivity.class);
                intent.putExtra("id", markAdapter.getItem(position).getGoodsId());
                startActivity(intent);
            }
        });

        // setCompoundDrawables draws nothing without bounds, so the icon gets its minimum size
        // here before it is attached to the address text.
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
        mBinding.edtSearch.setOnClickListener(this);
        mBinding.ivCollection.setOnClickListener(this);
        mBinding.tvShopCar.setOnClickListener(this);
        mBinding.linAdd.setOnClickListener(this);
        mBinding.tvCustomer.setOnClickListener(this);
        mBinding.tvEnsure.setOnClickListener(this);
        // Adds the strike-through flag while keeping the existing flags, so the original price
        // shows crossed out.
        mBinding.linePrice.setPaintFlags(mBinding.linePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        goodsDetailPresenter = new GoodsDetailPresenter();
        // The detail request drives most of the page. Its result lands in getDetail, or in
        // getShopFail if the goods is no longer available.
        goodsDetailPresenter.getGoodsDetail(mActivity, id, this);
        evaluatePresenter = new EvaluatePresenter();
        // Fetches the first page of 3 evaluations as a preview. The full list is reached through
        // the received label.
        evaluatePresenter.getEvaluate(mActivity, "", id, 1, 3, "", this);
        goodsRecommendPresenter = new GoodsRecommendPresenter();
        // Recommendations are page 1 with 6 items and are delivered to getRecommend.
        goodsRecommendPresenter.getRecommend(mActivity, id, 1, 6, this);
        footprintPresenter = new FootprintPresenter();
        collectionPresenter = new CollectionPresenter();
        mBinding.srHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page that came back short means there is nothing more. Example: if SIZE were
                // 10 and page is 2, holding 15 items gives 15 < 20, so no more data is shown.
                // Holding 20 moves on to page 3.
                if (markAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srHistory.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getFootPrint();
                    // finishLoadMore runs right after the request is sent, not when footprintList
                    // receives the data.
                    mBinding.srHistory.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes footprintList replace the list rather than append to
                // it.
                page = 1;
                getFootPrint();
                mBinding.srHistory.finishRefresh();
            }
        });

        addOwnedPresenter = new AddOwnedPresenter();
        addGoodsToLivePresenter = new AddGoodsToLivePresenter();
        if (isAdd) {
            mBinding.rlytBottom.setVisibility(View.GONE);
            mBinding.linAdd.setVisibility(View.VISIBLE);
        }
        sharePresenter = new SharePresenter();
        // The share link is requested at startup so it is usually ready by the time the share
        // popup is opened.
        shareUrl();
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {


            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // A clickable drawer takes the touches itself, so taps on empty drawer space do
                // not reach the page underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * The link arrives asynchronously in shareLink. sharePhoto calls this again if the link is
     * still empty.
     */
    public void shareUrl() {
        sharePresenter.getShareUrl(mActivity, "", "", id, "", this);
    }

    /**
     * Uses the current page field, so callers set page before calling. Results go to
     * footprintList.
     */
    public void getFootPrint() {
        footprintPresenter.getFootprint(mActivity, page, this);
    }

    /**
     * On success addToLiveSuccess sets result 999 and closes the page.
     */
    public void addToLive() {
        addGoodsToLivePresenter.addToLive(mActivity, liveId, id, this);
    }

    /**
     * The checks below are separate ifs, not else-if, so each compares against the clicked id on
     * its own. Guard branches return early, which ends the whole handler.
     */
    @Override

    public void onClick(View view) {
        //返回
        if (view.getId() == R.id.rl_back) {
            finish();
        }
        //浏览记录
        if (view.getId() == R.id.iv_step) {
            // The drawer opens only when checkLogin returns true. The footprint list always
            // restarts at page 1.
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                page = 1;
                getFootPrint();
                mBinding.drawerLayout.openDrawer(Gravity.END);
            }
        }
        //查看规格
        if (view.getId() == R.id.tv_discount) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // In add mode no SKU is picked, because the goods is returned or added to the live
            // session as a whole.
            if (isAdd) {
                toast("无需选择");
                return;
            }
            // The spec popup is built once and cached. Both this label and the buy button use the
            // same instance, so whichever is clicked first creates it, with the same callback
            // either way.
            if (goodsSpecPopup == null) {
                goodsSpecPopup = new SpecPopup(mActivity, 1, goodsDetail, false, true, "2", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String number, String isBuy) {
                        // An empty isBuy means the user only picked a SKU, which is stored and
                        // shown on the label. Otherwise the purchase goes to the agency agreement
                        // screen.
                        if (StringUtils.isEmpty(isBuy)) {
                            skuId = skuListBean.getId();
                            skuName = skuListBean.getSkuName();
                            mBinding.tvDiscount.setText(skuName);
                        } else {
                            // The shared bundle carries the buy type, live id, address, quantity,
                            // sharer, fixed activity id and type, and the chosen SKU to the
                            // agreement screen.
                            bundle.putString("buyType", "0");
                            bundle.putString("liveId", liveId);
                            bundle.putString("addressId", addressId);
                            bundle.putString("num", "" + number);
                            bundle.putString("shareUserId", shareUserId);
                            bundle.putString("activityId", "16");
                            bundle.putString("activityType", "16");
                            bundle.putString("skuId", skuListBean.getId());
                            openActivity(AgencyAgreementActivity.class, bundle);
                        }


                    }
                });
            }
            goodsSpecPopup.show();

        }
        //立即购买
        if (view.getId() == R.id.tv_buy_now) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (goodsSpecPopup == null) {
                goodsSpecPopup = new SpecPopup(mActivity, 1, goodsDetail, false, true, "2", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String number, String isBuy) {
                        // A selection without the buy flag only stores the chosen SKU.
                        if (StringUtils.isEmpty(isBuy)) {
                            skuId = skuListBean.getId();
                            skuName = skuListBean.getSkuName();
                            mBinding.tvDiscount.setText(skuName);
                            return;
                        }
                        // Same purchase bundle as the spec label's callback, sent to the agency
                        // agreement screen.
                        bundle.putString("buyType", "0");
                        bundle.putString("liveId", liveId);
                        bundle.putString("addressId", addressId);
                        bundle.putString("num", "" + number);
                        bundle.putString("shareUserId", shareUserId);
                        bundle.putString("activityId", "16");
                        bundle.putString("activityType", "16");
                        bundle.putString("skuId", skuListBean.getId());
                        openActivity(AgencyAgreementActivity.class, bundle);
                    }
                });
            }
            goodsSpecPopup.show();
        }
        //分享
        if (view.getId() == R.id.iv_share) {

            //region
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // Built anew on each click, so it takes the shareUrl held at that moment, which may
            // still be null.
            sharePopup = new SharePopup(mActivity, 1, "2", mActivity.getString(R.string.app_name), goodsDetail.getGoodsName(), shareUrl, goodsDetail.getPicture(), new SharePopup.ShareView() {
                @Override
                public void sharePhoto() {
                    // With no link yet, the link is requested again and the user is asked to wait.
                    // Tapping again after shareLink arrives builds the image.
                    if (StringUtils.isEmpty(shareUrl)) {
                        toast("请稍等…");
                        AgentGoodsDetailActivity.this.shareUrl();
                        return;
                    }
                    // Encodes the share link as a QR bitmap, with size argument 70, to put on the
                    // poster together with the picture, price and name.
                    Bitmap bitmap = ZXingUtils.createQRCode(shareUrl, 70);
                    sharePhotoPopup = new SharePhotoPopup(mActivity, 1, bitmap, goodsDetail.getPicture(), goodsDetail.getPromotionPrice() + "", goodsDetail.getGoodsName());
                    sharePhotoPopup.show();
                    // Closing the poster popup also closes the share popup beneath it, so the user
                    // returns straight to the page.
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
            //endregion
        }
        //运费
        if (view.getId() == R.id.tv_freight) {
            // The add-mode check comes before the null check here, the reverse of the spec and
            // address branches.
            if (isAdd) {
                toast("无需选择");
                return;
            }
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            freightPopup = new FreightPopup(mActivity, 1, goodsDetail.getFreightTemplateDesc());
            freightPopup.show();
        }
        //评价已领卷,跳转评价全部
        if (view.getId() == R.id.tv_received) {
            // Passes the goods id in the shared bundle so the evaluation screen can load all
            // reviews for this goods.
            bundle.putString("id", id);
            openActivity(EvaluateActivity.class, bundle);
        }
        //广告宣传，全部
        if (view.getId() == R.id.tv_all) {
            recommendPopup = new RecommendPopup(mActivity, 1, id);
            recommendPopup.show();
        }
        //收货地址
        if (view.getId() == R.id.tv_address) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (isAdd) {
                toast("无需选择");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // Opens with the current addressId. A pick updates addressId for later purchases
                // and shows the full address with the location icon.
                addressPopup = new AddressPopup(mActivity, 1, addressId, new AddressPopup.ItemSelect() {
                    @Override
                    public void clickItem(AddressBean addressBean) {
                        addressId = addressBean.getId();
                        mBinding.tvAddress.setText(addressBean.getAreap() + addressBean.getAreac() + addressBean.getAreax() + addressBean.getDetailedAddress());
                        mBinding.tvAddress.setCompoundDrawables(drawable, null, null, null);
                    }
                });
                addressPopup.show();
            }
        }
        //加入我拥有
        if (view.getId() == R.id.tv_have) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // "1" marks goods already in the owned list. addSuccess sets it, so a second click
                // is stopped here.
                if ("1".equals(goodsDetail.getMyHave())) {
                    toast("已在我有列表内");
                    return;
                }
                // A SKU picked earlier is used directly. Otherwise a spec popup collects one
                // first. A quantity of "0" stores the SKU but skips the add.
                if (!StringUtils.isEmpty(skuId)) {
                    addOwned();
                } else {
                    specPopup = new SpecPopup(mActivity, 1, goodsDetail, false, false, "", new SpecPopup.OnSelectSpec() {
                        @Override
                        public void onCallback(SkuListBean skuListBean, String number, String isBuy) {
                            skuId = skuListBean.getId();
                            skuName = skuListBean.getSkuName();
                            if ("0".equals(number)) {
                                return;
                            }
                            addOwned();
                        }
                    });
                    specPopup.show();
                }
            }
        }
        //购物车
        if (view.getId() == R.id.tv_shop_car) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(ShoppingCartActivity.class);
            }
        }
        //进店
        if (view.getId() == R.id.lin_store) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            bundle.putString("shopId", goodsDetail.getShopId());
            openActivity(StoreActivity.class, bundle);
        }
        //搜索
        if (view.getId() == R.id.edt_search) {
            openActivity(SearchActivity.class);
        }
        //收藏
        if (view.getId() == R.id.iv_collection) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // Toggles the favourite on the server. collectionSuccess then flips the local flag
                // and the icon.
                collectionPresenter.addOrCancel(mActivity, "2", id, this);
            }
        }
        //加入直播
        if (view.getId() == R.id.lin_add) {
            // In live mode the goods is added to the live session. Otherwise the whole detail bean
            // goes back to the caller as JSON with result code 888.
            if (isLive) {
                if (goodsDetail == null) {
                    toast("请稍等…");
                    return;
                }

                addToLive();
            } else {
                //返回商品信息到上一页面
                if (goodsDetail == null) {
                    toast("请稍等…");
                    return;
                }
                Gson gson = new Gson();
                Intent intent = new Intent();
                intent.putExtra("goods", gson.toJson(goodsDetail));
                setResult(888, intent);
                finish();
            }
        }
        //客服，单聊
        if (view.getId() == R.id.tv_customer) {

            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // Shop id and user type are stored in the account manager before the chat page
                // opens.
                AccountManger.getInstance().setShopId(goodsDetail.getShopId());
                AccountManger.getInstance().setUserType("2");

                //发送商品消息

                Gson gson = new Gson();

                // A custom goods card carrying the id, activity id, image, name, promotion type
                // and price, sent with the fixed im_type value shown.
                ChatGoodsInfoBean chatGoodsInfoBean = new ChatGoodsInfoBean();

                chatGoodsInfoBean.setIm_type("4");
                chatGoodsInfoBean.setGoodsId(goodsDetail.getGoodsId());
                chatGoodsInfoBean.setActivityGoodsId(goodsDetail.getActivityId());
                chatGoodsInfoBean.setGoodsImg(goodsDetail.getPicture());
                chatGoodsInfoBean.setGoodsName(goodsDetail.getGoodsName());
                chatGoodsInfoBean.setGoodsDetailType(goodsDetail.getPromotionType() + "");
                chatGoodsInfoBean.setPrice(goodsDetail.getPromotionPrice() + "");

                // The JSON bytes go as a one-to-one custom message to the shop's service account.
                // Both outcomes are only logged.
                V2TIMManager.getInstance().sendC2CCustomMessage(gson.toJson(chatGoodsInfoBean).getBytes(), goodsDetail.getKfAccount(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.e(mActivity.getString(R.string.app_name), "自定义商品发送成功");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.i(mActivity.getString(R.string.app_name), "发送单聊自定义消息失败");
                    }
                });

                // The chat opens right away without waiting for the send callback, titled with the
                // shop name plus a service suffix.
                ContactUtils.startChatActivity(goodsDetail.getKfAccount(), V2TIMConversation.V2TIM_C2C, goodsDetail.getShopName() + "-客服", "");
            }
        }
        //优惠券,确定
        if (view.getId() == R.id.tv_ensure) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }

            // Picking a coupon sets its state to 1 in goodsDetail's own coupon list, so the mark
            // stays when the popup is opened again.
            goodsCouponPopup = new GoodsCouponPopup(mActivity, 1, goodsDetail.getCouponVOList(), new GoodsCouponPopup.CouponClick() {
                @Override
                public void clickItem(int position) {
                    goodsDetail.getCouponVOList().get(position).setState(1);
                }
            });
            goodsCouponPopup.show();
        }
    }


    @Override
    public void getDetail(GoodsDetailBean goodsDetail) {
        // Stores the bean first, since the click guards and later callbacks read the field, then
        // fills price, name, shop and description.
        this.goodsDetail = goodsDetail;
        mBinding.tvPrice.setText(goodsDetail.getPromotionPrice() + "");
        mBinding.linePrice.setText("¥" + goodsDetail.getPrice());
        mBinding.tvSale.setText("月销" + goodsDetail.getMonthlySales());
        mBinding.tvName.setText(goodsDetail.getGoodsName());
        mBinding.tvShopName.setText(goodsDetail.getShopName());
        //logo
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(goodsDetail.getShopLogo())).into(mBinding.ivBusiness);
        initWebviewText(goodsDetail.getDescription());


        // The banner is set up only when an image array is present. Without one the banner and
        // page counter are left untouched.
        if (!StringUtils.isEmpty(goodsDetail.getImgIdArray())) {
            try {
                mBannerList.clear();
                // The video cover goes in as item 0, so banner position 0 is the video whenever
                // one exists.
                if (!StringUtils.isEmpty(goodsDetail.getVideoPic())) {
                    mBannerList.add(goodsDetail.getVideoPic());
                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivVideo.setVisibility(View.GONE);

                }
                String imgIds = goodsDetail.getImgIdArray();
                // Removes escaping backslashes so the text parses as a JSON array, e.g.
                // [\"a.jpg\"] becomes ["a.jpg"].
                if (imgIds.contains("\\")) {
                    imgIds = imgIds.replace("\\", "");
                }
                JSONArray jsonArray = new JSONArray(imgIds);
                for (int i = 0; i < jsonArray.length(); i++) {
                    mBannerList.add(jsonArray.get(i).toString());
                }
                // Starts the counter at the first item. With a video cover and 3 images it reads
                // 1/4.
                mBinding.tvPage.setText("1/" + mBannerList.size());
                bannerGoodsAdapter = new BannerGoodsAdapter(mBannerList, mActivity);
                mBinding.bannerHome.addBannerLifecycleObserver(mActivity).setAdapter(bannerGoodsAdapter).addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The play icon shows only on position 0 of goods that have a video,
                        // matching the cover placed first above.
                        if (!StringUtils.isEmpty(goodsDetail.getVideoPic()) && position == 0) {
                            mBinding.ivVideo.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.ivVideo.setVisibility(View.GONE);
                        }
                        // Positions are zero-based, so position 2 of 4 items shows 3/4.
                        mBinding.tvPage.setText(position + 1 + "/" + mBannerList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the video preview with the full video and cover URLs when the play
                        // icon is showing and mBannerPage is 0.
                        if (mBinding.ivVideo.getVisibility() == View.VISIBLE && mBannerPage == 0) {
                            Intent intent = new Intent(mActivity, TCVideoPreviewActivity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("path", BaseRequestApi.getImageUrl(goodsDetail.getVideoUrl()));
                            intent.putExtra("coverpath", BaseRequestApi.getImageUrl(goodsDetail.getVideoPic()));
                            startActivity(intent);
                        }
                    }
                }).setLoopTime(4000)
                        .setIndicator(new CircleIndicator(mActivity));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (goodsDetail.getIsCollection()) {
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_goods);
        } else {
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_no);
        }
        mBinding.tvSubscribe.setText(goodsDetail.getShopCollectNum() + "订阅");
        mBinding.tvGoods.setText(goodsDetail.getGoodsNum() + "商品");
        mBinding.tvGoodsEvaluate.setText("商品评价(" + goodsDetail.getEvaluates() + ")");
        // A default address pre-selects addressId, so a purchase can go ahead without opening the
        // address popup.
        if (goodsDetail.getDefaultAddress() != null) {
            addressId = goodsDetail.getDefaultAddress().getId();
            mBinding.tvAddress.setText(goodsDetail.getDefaultAddress().getAreap() + goodsDetail.getDefaultAddress().getAreac() + goodsDetail.getDefaultAddress().getAreax() + goodsDetail.getDefaultAddress().getDetailedAddress());
            mBinding.tvAddress.setCompoundDrawables(drawable, null, null, null);
        }
        // The rate is shown as given with a percent sign added, e.g. 98 shows as 好评率98%.
        mBinding.tvReceived.setText("好评率" + goodsDetail.getWellEvaluatesRate() + "%");
        mBinding.tvFreight.setText(goodsDetail.getFreightTemplateName());
    }

    @Override
    public void getShopFail() {
        toast("商品已下架");
        finish();
    }

    public void addOwned() {
        // Sends the goods id with the SKU chosen in a spec popup. On success addSuccess marks the
        // goods as owned.
        addOwnedPresenter.addOwned(mActivity, id, skuName, skuId, this);
    }

    private void initWebviewText(String description) {
        // An empty description hides the web view entirely instead of loading an empty page.
        if (StringUtils.isEmpty(description)) {
            mBinding.wvDetail.setVisibility(View.GONE);
            return;
        }
        mBinding.wvDetail.setVisibility(View.VISIBLE);
        String newContent = getHtmlData(description);
        WebSettings settings = mBinding.wvDetail.getSettings();
        //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);
        // Single-column layout together with the wide viewport fits the description to the screen
        // width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // The wrapped HTML loads with no base URL, so relative links in the description have no
        // host to resolve against.
        mBinding.wvDetail.loadDataWithBaseURL(null, newContent + "", "text/html", "utf-8", null);
        // Each override only calls super, so loading behaves as the default client does.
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
        // The chrome client set at the end of this method replaces this one, and both only call
        // super.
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
                // Back first steps back through web view history, if any. Returning false
                // otherwise lets the page handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mBinding.wvDetail.canGoBack()) {
                        mBinding.wvDetail.goBack(); //后退
                        return true;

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
        mBinding.wvDetail.setWebChromeClient(webChromeClient);
    }

    /**
     * Wraps a body fragment in a full page with a device-width viewport and images at 100% width.
     * For example, <p>x</p> becomes <html><head>…</head><body><p>x</p></body></html>.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void getCount(EvaluateCountBean count) {

    }

    @Override
    public void evaluateList(List<EvaluateBean> list) {
        // Replaces the preview list with the 3 evaluations requested at startup.
        evaluateAdapter.setNewInstance(list);
    }

    @Override
    public void getRecommend(List<GoodsBean> list) {
        goodsRecommendAdapter.setNewInstance(list);
    }

    @Override
    public void footprintList(List<MarkBean> list) {
        // Page 1 comes from a refresh or the drawer opening, so it replaces the list. Later pages
        // come from load-more and are appended.
        if (page == 1) {
            markAdapter.setNewInstance(list);
        } else {
            markAdapter.addData(list);
        }
    }

    @Override
    public void collectionSuccess() {
        // No data comes back, so the local flag and the icon are flipped. The click branch checks
        // goodsDetail is non-null before sending the request.
        if (goodsDetail.getIsCollection()) {
            goodsDetail.setIsCollection(false);
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_no);

        } else {
            goodsDetail.setIsCollection(true);
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_goods);
        }
    }

    @Override
    public void addSuccess() {
        toast("添加成功");
        // Records ownership locally so the owned-list click now stops with the already-in-list
        // toast.
        goodsDetail.setMyHave("1");
    }

    @Override
    public void addToLiveSuccess() {
        // Result 999 tells the caller the goods was added to the live session, as opposed to 888
        // for returned goods.
        setResult(999);
        finish();
    }

    @Override
    public void shareLink(String shareUrl) {

        // Stores the link for the share popup and the QR poster.
        this.shareUrl = shareUrl;
    }

    @Override
    public void onEventMainThread(String evenName) {
        super.onEventMainThread(evenName);


        //修改地址成功后刷新地址列表
        if ("edit_address".equals(evenName) && addressPopup != null && addressPopup.isShowing()) {
            addressPopup.getData();
        }


    }


}
