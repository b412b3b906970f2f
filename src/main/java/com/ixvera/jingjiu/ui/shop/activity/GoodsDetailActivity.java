/*
 * Shows one product's detail screen and the actions that can be taken from it. It reads the
 * product id and mode flags from the launching Intent, wires the list adapters and click handlers,
 * then sends requests for the detail, questions, reviews, recommendations and a share link. The
 * presenters report back through the view methods implemented here, which fill the adapters and
 * views. goodsDetail stays null until getDetail runs, so most buttons show a wait toast and return
 * until then. In add mode the purchase bar is swapped for an add panel that either posts the
 * product to a live session or hands it back to the caller as JSON.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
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

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGoodsDetailBinding;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsListBean;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.presenter.AddGoodsToLivePresenter;
import com.ixvera.jingjiu.ui.presenter.AddOwnedPresenter;
import com.ixvera.jingjiu.ui.presenter.AddToCarPresenter;
import com.ixvera.jingjiu.ui.presenter.CollectionPresenter;
import com.ixvera.jingjiu.ui.presenter.EvaluatePresenter;
import com.ixvera.jingjiu.ui.presenter.FootprintPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsRecommendPresenter;
import com.ixvera.jingjiu.ui.presenter.QuestionPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.activity.EvaluateActivity;
import com.ixvera.jingjiu.ui.shop.activity.QuestionAnswersActivity;
import com.ixvera.jingjiu.ui.shop.activity.QuestionDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.ShoppingCartActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.jingjiu.ui.shop.activity.SubmitOrderActivity;
import com.ixvera.jingjiu.ui.shop.adapter.BannerGoodsNewAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.CouponGoodsDetailAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.EvaluateAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsRecommendAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.MarkAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.QuestionsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateCountBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.AddressPopup;
import com.ixvera.jingjiu.ui.shop.popup.FreightPopup;
import com.ixvera.jingjiu.ui.shop.popup.GoodsCouponPopup;
import com.ixvera.jingjiu.ui.shop.popup.GoodsSpecPopup;
import com.ixvera.jingjiu.ui.shop.popup.RecommendPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePhotoPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePopup;
import com.ixvera.jingjiu.ui.shop.popup.SpecPopup;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.demo.videorecord.videopreview.TCVideoPreviewActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ChatGoodsInfoBean;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Routed screen that implements every presenter's view callback itself, so each presenter is
 * handed `this` and its results land in the fields below.
 */
@Route(path = "/app/GoodsDetailActivity")
public class GoodsDetailActivity extends BindingBaseActivity<ActivityGoodsDetailBinding> implements View.OnClickListener,
        SharePresenter.ShareView, GoodsDetailPresenter.DetailView, EvaluatePresenter.EvaluateView,
        GoodsRecommendPresenter.RecommendView, FootprintPresenter.FootprintView,
        CollectionPresenter.CollectionView, AddToCarPresenter.AddToCarView,
        AddOwnedPresenter.AddOwnedView, AddGoodsToLivePresenter.AddGoodsToLiveView, QuestionPresenter.QuestionView {
    private List<EvaluateBean> evaluateList = new ArrayList<>();
    private EvaluateAdapter evaluateAdapter;
    private GoodsRecommendAdapter goodsRecommendAdapter;
    private QuestionsAdapter questionsAdapter;
    private MarkAdapter markAdapter;
    /**
     * Product id taken from the "id" extra. It is sent with every request and put into the bundle
     * for screens that need the product. It becomes null if the extra is absent, because
     * getStringExtra replaces the "" default.
     */
    private String id = "";
    /**
     * Compared with 0 in the banner click handler, together with the video icon's visibility, to
     * choose between the video player and the image preview.
     */
    private int mBannerPage = 0;
    /**
     * Read once in initViewsAndEvents and used as the height of the placeholder view under the
     * status bar.
     */
    private int mStatusBarHeight;
    /**
     * Rebuilt by each getDetail call from the current contents of mBannerList.
     */
    private BannerGoodsNewAdapter bannerGoodsAdapter;
    /**
     * Banner entries in display order: the video URL first when the product has one, then each
     * entry of the image array. Its size is the denominator of the page counter.
     */
    private List<String> mBannerList = new ArrayList<>();
    /**
     * Receives the product's coupon list in getDetail; until then it is empty and its row stays
     * hidden.
     */
    private CouponGoodsDetailAdapter couponGoodsAdapter;
    //足迹
    private int page = 1;

    private GoodsDetailPresenter goodsDetailPresenter;
    private EvaluatePresenter evaluatePresenter;
    private GoodsRecommendPresenter goodsRecommendPresenter;
    private FootprintPresenter footprintPresenter;
    private QuestionPresenter questionPresenter;

    private CollectionPresenter collectionPresenter;
    /**
     * Null until getDetail arrives. collectionSuccess and addSuccess change it in place, so later
     * taps see the updated collection and "have" flags without a reload.
     */
    private GoodsDetailBean goodsDetail;

    private FreightPopup freightPopup;
    private RecommendPopup recommendPopup;
    private AddressPopup addressPopup;
    private SpecPopup specPopup;
    private SharePopup sharePopup;
    private SharePhotoPopup sharePhotoPopup;
    private GoodsSpecPopup goodsSpecPopup;
    /**
     * Empty until either the default address from the detail or a selection in the address popup
     * fills it. It is passed to the order screen and given back to the address popup as the
     * current choice.
     */
    private String addressId = "";
    private GoodsCouponPopup goodsCouponPopup;

    //添加清单
    private AddToCarPresenter addToCarPresenter;
    private AddOwnedPresenter addOwnedPresenter;
    /**
     * Both come from Intent extras. isAdd swaps the purchase bar for the add panel and blocks
     * spec, freight and address choices. isLive decides what the add panel does: add the product
     * on the server, or return it to the caller.
     */
    private boolean isLive, isAdd;//判断是否是直播添加商品

    /**
     * Forwarded unchanged to the cart and order requests. It is null when the extra is missing,
     * since only shareUserId is normalised.
     */
    private String liveId = "";//直播id
    private AddGoodsToLivePresenter addGoodsToLivePresenter;
    /**
     * Normalised to "" in initViewsAndEvents, so it is never null when it is forwarded to the cart
     * and order requests.
     */
    private String shareUserId = "";//分销用户id
    /**
     * Last SKU chosen in either spec popup. A non-empty value lets the "have" button call addOwned
     * directly, without opening the picker again.
     */
    private String skuId="";
    /**
     * Display text of that SKU. It is shown on the spec label and sent with addOwned.
     */
    private String skuName="";
    /**
     * Items already chosen for the live list, parsed from jsonData in add mode. It stays null
     * outside add mode or when parsing yields nothing, and the duplicate check then finds no
     * match.
     */
    private List<LiveGoodsBean> beans;
    private String jsonData;
    /**
     * Address icon. Its bounds are set once in initViewsAndEvents because setCompoundDrawables
     * draws nothing for a drawable without bounds.
     */
    private Drawable drawable;

    /**
     * Runs in a fixed order: read the extras, configure views and listeners, then send the
     * requests. Every callback it registers relies on the adapters and presenters created here.
     */
    @Override
    protected void initViewsAndEvents() {
        // One Bundle is reused for every openActivity call on this screen. Keys put for one screen
        // stay in it and travel to later ones; for example, the "id" put by a footprint tap is
        // still present when the review screen opens.
        bundle = new Bundle();
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isLive = getIntent().getBooleanExtra("isLive", false);
        liveId = getIntent().getStringExtra("liveId");
        id = getIntent().getStringExtra("id");//获取详情id
        jsonData = getIntent().getStringExtra("jsonData");
        shareUserId = getIntent().getStringExtra("shareUserId");
        // getStringExtra returns null for a missing extra. This turns that into "" before the
        // value is sent to the cart and order requests.
        if (StringUtils.isEmpty(shareUserId)) {
            shareUserId = "";
        }
        if (isAdd) {
            // In add mode, jsonData holds the caller's current selection. A null result leaves
            // beans null instead of failing.
            LiveGoodsListBean uniqueGoods = JSONUtils.parseObject(jsonData, LiveGoodsListBean.class);
            if (uniqueGoods != null) {
                beans = uniqueGoods.getList();//获取上传的已选中的东西
            }
            mBinding.linAdd.setVisibility(View.VISIBLE);
            mBinding.rlytBottom.setVisibility(View.GONE);
        } else {
            mBinding.linAdd.setVisibility(View.GONE);
            mBinding.rlytBottom.setVisibility(View.VISIBLE);
        }
        // The placeholder's layout params are changed before the first layout pass, so no
        // requestLayout call is needed here.
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        //重新设置标题栏高度
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        //评价
        mBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluateAdapter = new EvaluateAdapter();
        mBinding.rvEvaluate.setAdapter(evaluateAdapter);
        //推荐
        mBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        goodsRecommendAdapter = new GoodsRecommendAdapter();
        mBinding.rvRecommend.setAdapter(goodsRecommendAdapter);
        goodsRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Starts a fresh detail screen for the tapped product, passing only its id. isAdd,
                // isLive, liveId and shareUserId are not carried over, so the new screen opens in
                // normal mode.
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("id", goodsRecommendAdapter.getItem(position).getId());//获取列表id
                startActivity(intent);
            }
        });
        //问答
        mBinding.rvQuestions.setLayoutManager(new LinearLayoutManager(mActivity));
        questionsAdapter = new QuestionsAdapter();
        mBinding.rvQuestions.setAdapter(questionsAdapter);
        questionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The question detail opens only when checkLogin returns true. The question id is
                // put into the shared bundle, where it remains for later screens.
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    bundle.putString("questionId", questionsAdapter.getItem(position).getId());
                    openActivity(QuestionDetailActivity.class, bundle);
                }
            }
        });
        //足迹
        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        markAdapter = new MarkAdapter();
        mBinding.rvHistory.setAdapter(markAdapter);
        markAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The drawer is closed before the new detail screen starts, so it is shut when the
                // user comes back. The "id" put into the bundle is not what the Intent uses; the
                // Intent carries its own "id" extra.
                mBinding.drawerLayout.closeDrawers();
                bundle.putString("id", markAdapter.getItem(position).getGoodsId());
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("id", markAdapter.getItem(position).getGoodsId());//获取列表id
                startActivity(intent);
            }
        });
        //地址图标
        drawable = mActivity.getDrawable(R.mipmap.ic_address_select);
        // Bounds are set to the drawable's own minimum size, which is what setCompoundDrawables
        // uses to place it left of the address text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        //优惠券
        couponGoodsAdapter = new CouponGoodsDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The coupon strip scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rlvCoupon.setLayoutManager(layoutManager);
        mBinding.rlvCoupon.setAdapter(couponGoodsAdapter);
        couponGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Any coupon tap opens the full coupon popup, whichever item was tapped. The list
                // only has items after getDetail, so goodsDetail is set by the time this runs.
                showCoupon();
            }
        });


        mBinding.rlBack.setOnClickListener(this);
        mBinding.ivStep.setOnClickListener(this);
        mBinding.tvCar.setOnClickListener(this);
        mBinding.tvDiscount.setOnClickListener(this);
        mBinding.tvBuyNow.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.tvFreight.setOnClickListener(this);
        mBinding.tvReceived.setOnClickListener(this);//好评率详情
        mBinding.tvAll.setOnClickListener(this);//推荐列表详情
        mBinding.tvAddress.setOnClickListener(this);//地址列表
        mBinding.tvHave.setOnClickListener(this);//加入我有
        mBinding.linStore.setOnClickListener(this);//店铺
        mBinding.edtSearch.setOnClickListener(this);//搜索
        mBinding.ivCollection.setOnClickListener(this);
        mBinding.tvShopCar.setOnClickListener(this);
        mBinding.linAdd.setOnClickListener(this);//直播加入清单
        mBinding.tvCustomer.setOnClickListener(this);
        mBinding.tvEnsure.setOnClickListener(this);
        mBinding.sllGetCoupon.setOnClickListener(this);
        // OR-ing the flag keeps the existing paint flags. getDetail puts the promotion price in
        // this view, so that price is the one drawn struck through.
        mBinding.linePrice.setPaintFlags(mBinding.linePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        //详情
        goodsDetailPresenter = new GoodsDetailPresenter();
        // The four requests go out together and their callbacks can arrive in any order. Each
        // callback touches only its own adapter, except getDetail, which also enables the buttons
        // that need goodsDetail.
        goodsDetailPresenter.getGoodsDetail(mActivity, id, this);
        //问答
        questionPresenter = new QuestionPresenter();
        // Only the first three questions are loaded as a preview; the "all answers" button opens
        // the full list.
        questionPresenter.getQuestion(mActivity, id, "", 1, 3, this);
        //评价
        evaluatePresenter = new EvaluatePresenter();
        // The first three reviews are loaded as a preview, with empty strings for the unused
        // filters; the good-rate label opens the full review screen.
        evaluatePresenter.getEvaluate(mActivity, "", id, 1, 3, "", this);
        //推荐
        goodsRecommendPresenter = new GoodsRecommendPresenter();
        // Asks for six recommendations, which fill two rows of the three-column grid.
        goodsRecommendPresenter.getRecommend(mActivity, id, 1, 6, this);
        //足迹
        footprintPresenter = new FootprintPresenter();
        //收藏
        collectionPresenter = new CollectionPresenter();
        // Paging for the footprint drawer. page is shared with getFootPrint and footprintList,
        // which replaces the list on page 1 and appends on any later page.
        mBinding.srHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than SIZE means nothing is left. For example, on page 2, fewer
                // than 2×SIZE items in the adapter means the second page came back short, so
                // loading stops.
                if (markAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srHistory.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getFootPrint();
                    // finishLoadMore is called as soon as the request has been sent, not when
                    // footprintList receives the data.
                    mBinding.srHistory.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes footprintList replace the adapter contents instead of
                // appending to them.
                page = 1;
                getFootPrint();
                mBinding.srHistory.finishRefresh();
            }
        });
        //购物车
        addToCarPresenter = new AddToCarPresenter();
        addOwnedPresenter = new AddOwnedPresenter();
        //直播商品
        addGoodsToLivePresenter = new AddGoodsToLivePresenter();
        if (isAdd) {//是否是加入直播
            mBinding.rlytBottom.setVisibility(View.GONE);
            mBinding.linAdd.setVisibility(View.VISIBLE);
        }
        //分销接口
        sharePresenter = new SharePresenter();
        // The share link is requested up front so it is usually ready by the time the share button
        // is tapped; shareLink stores the answer.
        shareUrl();

        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerView.setClickable(true);//设置菜单后面的布局不可点击
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        mBinding.answersAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    if (goodsDetail == null) {
                        toast("请稍等…");
                        return;
                    }
                    // The whole detail object is passed as a Serializable in the shared bundle.
                    // The login check comes first, then the null check.
                    bundle.putSerializable("goodsDetail",goodsDetail);
                    openActivity(QuestionAnswersActivity.class, bundle);
                }
            }
        });
    }


    //分销
    private SharePresenter sharePresenter;
    /**
     * Null until shareLink runs. A share popup built before then receives null, and the
     * photo-share path requests the link again.
     */
    private String shareUrl;

    public void shareUrl() {
        // Only the product id is filled in; the other three arguments are empty strings. The
        // result arrives through shareLink.
        sharePresenter.getShareUrl(mActivity, "", "", id, "", this);
    }

    //足迹
    public void getFootPrint() {
        // Requests the page held in the page field; footprintList uses the same field to decide
        // whether to replace or append.
        footprintPresenter.getFootprint(mActivity, page, this);
    }

    //添加购物车
    public void addToCar(int num, String skuCode) {
        // Sends the quantity and SKU from the spec popup together with the liveId and shareUserId
        // from the launch extras. A null liveId is passed through as it is.
        addToCarPresenter.addToCar(mActivity, id, num, liveId, shareUserId, skuCode, this);
    }

    //加入直播商品清单
    public void addToLive() {
        // On success, addToLiveSuccess closes this screen with result code 999.
        addGoodsToLivePresenter.addToLive(mActivity, liveId, id, this);
    }


    @Override
    public void onClick(View view) {
        // The checks below are separate ifs, not else-ifs, but view ids are distinct, so only one
        // branch handles a given tap. Early returns only skip the rest of the method.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
        if (view.getId() == R.id.iv_step) {//点击了我的足迹
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // page is reset before the request, and the drawer opens at once while the first
                // footprint page is still loading.
                page = 1;
                getFootPrint();
                mBinding.drawerLayout.openDrawer(Gravity.END);

            }
        }
        if (view.getId() == R.id.tv_discount) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // In add mode the spec picker is refused. This is checked only after goodsDetail is
            // known to be loaded.
            if (isAdd) {
                toast("无需选择");
                return;
            }
            // The popup is built once and reused, so the callback of whichever button created it
            // first stays in force. Whichever button created it, an empty action stores the
            // chosen SKU and updates that label. It also keeps the goodsDetail it was built
            // with.
            if (goodsSpecPopup == null) {
                goodsSpecPopup = new GoodsSpecPopup(mActivity, 1, goodsDetail, new GoodsSpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(int num, String skuCode, String skuText, String action) {
                        if (StringUtils.isEmpty(action)) {
                            skuId=skuCode;
                            skuName=skuText;
                            mBinding.tvDiscount.setText(skuName);
                        } else if (action.equals("car")) {//添加购物车
                            addToCar(num, skuCode);
                        } else {//立即购买
                            // buyType "0" and an empty activityId are sent for an ordinary
                            // purchase. addressId is "" if no default address arrived and none was
                            // picked.
                            bundle.putString("buyType", "0");
                            bundle.putString("liveId", liveId);
                            bundle.putString("addressId", addressId);
                            bundle.putString("num", num+"");
                            bundle.putString("shareUserId", shareUserId);
                            bundle.putString("activityId", "");
                            bundle.putString("goodsId", id);
                            bundle.putString("skuId", skuCode);
                            openActivity(SubmitOrderActivity.class, bundle);
                        }
                    }
                });
            }
            goodsSpecPopup.show();
        }

        if (view.getId() == R.id.tv_car || view.getId() == R.id.tv_buy_now) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // Reuses the popup if the spec label already built it. The action string the popup
            // reports picks between add-to-cart, buy-now and a plain SKU choice.
            if (goodsSpecPopup == null) {
                goodsSpecPopup = new GoodsSpecPopup(mActivity, 1, goodsDetail, new GoodsSpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(int num, String skuCode, String skuText, String action) {
                        if (StringUtils.isEmpty(action)) {
                            skuId=skuCode;
                            skuName=skuText;
                            mBinding.tvDiscount.setText(skuName);
                        } else if (action.equals("car")) {//添加购物车
                            addToCar(num, skuCode);
                        } else {//立即购买
                            bundle.putString("buyType", "0");
                            bundle.putString("liveId", liveId);
                            bundle.putString("addressId", addressId);
                            bundle.putString("num", num+"");
                            bundle.putString("shareUserId", shareUserId);
                            bundle.putString("activityId", "");
                            bundle.putString("skuId", skuCode);
                            bundle.putString("goodsId", id);
                            openActivity(SubmitOrderActivity.class, bundle);
                        }
                    }
                });
            }
            goodsSpecPopup.show();
        }
        if (view.getId() == R.id.iv_share) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // A new share sheet is built on every tap, using whatever shareUrl holds at that
            // moment; it may be null if the link has not arrived yet.
            sharePopup = new SharePopup(mActivity, 1, "2", mActivity.getString(R.string.app_name),
                    goodsDetail.getGoodsName(), shareUrl, goodsDetail.getPicture(), new SharePopup.ShareView() {
                @Override
                public void sharePhoto() {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // With no link yet, another request is sent and both popups stay open, so
                        // the user can tap again once shareLink has stored the URL.
                        if (StringUtils.isEmpty(shareUrl)) {
                            toast("请稍等…");
                            GoodsDetailActivity.this.shareUrl();
                            return;
                        }
                        // The QR bitmap encodes the share link and is shown in the poster with the
                        // product picture, promotion price and name.
                        Bitmap bitmap = ZXingUtils.createQRCode(shareUrl, 70);
                        sharePhotoPopup = new SharePhotoPopup(mActivity, 1, bitmap, goodsDetail.getPicture(),
                                goodsDetail.getPromotionPrice() + "", goodsDetail.getGoodsName());
                        sharePhotoPopup.show();
                        // Closing the poster also closes the share sheet underneath, so both leave
                        // the screen together.
                        sharePhotoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (sharePopup != null && sharePopup.isShowing()) {
                                    sharePopup.dismiss();
                                }
                            }
                        });
                    } else {
                        // When checkLogin fails, the share sheet is closed rather than left open
                        // behind the login flow.
                        if (sharePopup != null && sharePopup.isShowing()) {
                            sharePopup.dismiss();
                        }
                    }
                }

                @Override
                public void report() {

                }
            });
            sharePopup.show();
        }
        if (view.getId() == R.id.tv_freight) {
            // Unlike the spec label, this branch checks add mode before checking whether the
            // detail is loaded.
            if (isAdd) {
                toast("无需选择");
                return;
            }
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // The popup shows the freight template description; the label itself was set to the
            // template name in getDetail.
            freightPopup = new FreightPopup(mActivity, 1,
                    goodsDetail.getFreightTemplateDesc());
            freightPopup.show();
        }
        if (view.getId() == R.id.tv_received) {
            // The review screen gets the product id through the shared bundle. No load check is
            // needed because id comes from the Intent.
            bundle.putString("id", id);
            openActivity(EvaluateActivity.class, bundle);
        }
        if (view.getId() == R.id.tv_all) {
            // The recommendation popup is given only the product id.
            recommendPopup = new RecommendPopup(mActivity, 1, id);
            recommendPopup.show();
        }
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
                // The popup receives the current addressId. A pick updates addressId and the
                // label, which joins areap, areac, areax and the detailed address with no
                // separator, and adds the icon.
                addressPopup = new AddressPopup(mActivity, 1, addressId, new AddressPopup.ItemSelect() {
                    @Override
                    public void clickItem(AddressBean bean) {
                        addressId = bean.getId();
                        mBinding.tvAddress.setText(bean.getAreap() + bean.getAreac() + bean.getAreax() + bean.getDetailedAddress());
                        mBinding.tvAddress.setCompoundDrawables(drawable,null,null,null);
                    }
                });
                addressPopup.show();
            }
        }
        if (view.getId() == R.id.tv_have) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // "1" marks a product already on the "have" list; addSuccess sets it, so a second
                // tap after a successful add shows this toast.
                if ("1".equals(goodsDetail.getMyHave())) {//判断是否已加过
                    toast("已在我有列表内");
                } else {//加
                    // A SKU chosen earlier in either popup is reused; otherwise the picker is
                    // opened to get one.
                    if (!StringUtils.isEmpty(skuId)){
                        addOwned();
                    }else {
                        specPopup = new SpecPopup(mActivity, 1,
                                goodsDetail, false, false, "", new SpecPopup.OnSelectSpec() {
                            @Override
                            public void onCallback(SkuListBean bean, String number, String action) {
                                // The SKU is stored even when number is "0", so the next tap on
                                // this button adds it without asking again.
                                skuId = bean.getId();
                                skuName = bean.getSkuName();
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
        }
        if (view.getId() == R.id.tv_shop_car) {//购物车
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                openActivity(ShoppingCartActivity.class);
            }
        }
        if (view.getId() == R.id.lin_store) {//店铺
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // The store screen gets the shop id through the shared bundle.
            bundle.putString("shopId", goodsDetail.getShopId());
            openActivity(StoreActivity.class, bundle);
        }
        if (view.getId() == R.id.edt_search) {//搜索
            openActivity(SearchActivity.class);
        }
        if (view.getId() == R.id.iv_collection) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The same call either adds or cancels the collection. collectionSuccess then
                // flips the local flag and icon, so the icon follows the flag rather than any
                // value from the response.
                collectionPresenter.addOrCancel(mActivity, "2", id, this);
            }
        }
        if (view.getId() == R.id.lin_add) {//直播加入清单
            // In a live session the product is added on the server. Otherwise it is checked
            // against the caller's selection and returned.
            if (isLive) {
                if (goodsDetail == null) {
                    toast("请稍等…");
                    return;
                }
                addToLive();
            } else {
                if (goodsDetail == null) {
                    toast("请稍等…");
                    return;
                }
                LogUtils.e("商品id = " + id);
                boolean alreadyAdded = false;
                if (beans != null && beans.size() > 0) {
                    LogUtils.e("bean = " + beans.toString());
                    // Compares this product's id with every selected item's id; any match blocks a
                    // second add.
                    for (int i = 0; i < beans.size(); i++) {
                        LogUtils.e("商品id = " + id + "    选择的id = " + beans.get(i).getId());
                        if (id.equals(beans.get(i).getId())) {
                            alreadyAdded = true;
                        }
                    }
                }

                if (alreadyAdded) {
                    toast("已添加过该商品");
                } else {
                    // The full detail is serialised to JSON under "goods" and returned with result
                    // code 888, then the screen closes.
                    Gson gson = new Gson();
                    Intent intent = new Intent();
                    intent.putExtra("goods", gson.toJson(goodsDetail));
                    setResult(888, intent);
                    finish();
                }
            }
        }
        if (view.getId() == R.id.tv_customer) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                //前往客服
                AccountManger.getInstance().setShopId(goodsDetail.getShopId());
                AccountManger.getInstance().setUserType("2");

                Gson gson = new Gson();
                // Builds the product card for the chat: type "4", ids, image URL, name, promotion
                // type, prices and sales, each turned into a string.
                ChatGoodsInfoBean chatGoodsInfoBean = new ChatGoodsInfoBean();
                chatGoodsInfoBean.setIm_type("4");
                chatGoodsInfoBean.setGoodsId(id);
                chatGoodsInfoBean.setActivityGoodsId(goodsDetail.getActivityId());
                chatGoodsInfoBean.setGoodsImg(BaseRequestApi.getImageUrl(goodsDetail.getPicture()));
                chatGoodsInfoBean.setGoodsName(goodsDetail.getGoodsName());
                chatGoodsInfoBean.setGoodsDetailType(goodsDetail.getPromotionType() + "");
                chatGoodsInfoBean.setPrice(goodsDetail.getPrice() + "");
                chatGoodsInfoBean.setMarketPrice(goodsDetail.getPromotionPrice() + "");
                chatGoodsInfoBean.setSalesNum(goodsDetail.getSales() + "");//销量
                // The card is stored as JSON on the account manager before the chat opens, rather
                // than being passed to startChatActivity.
                AccountManger.getInstance().setGoodsInfo(gson.toJson(chatGoodsInfoBean));
                // Opens a one-to-one conversation with the shop's service account; the title is
                // the shop name followed by a fixed suffix.
                ContactUtils.startChatActivity(goodsDetail.getKfAccount(), V2TIMConversation.V2TIM_C2C, goodsDetail.getShopName() + "-客服", "");
            }
        }
        if (view.getId() == R.id.tv_ensure || view.getId() == R.id.sll_get_coupon) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // Choosing coupon pos sets its state to 1 inside goodsDetail's own list, so later
            // popups built from that list see the change.
            goodsCouponPopup = new GoodsCouponPopup(mActivity, 1, goodsDetail.getCouponVOList(), new GoodsCouponPopup.CouponClick() {
                @Override
                public void clickItem(int pos) {
                    goodsDetail.getCouponVOList().get(pos).setState(1);
                }
            });
            goodsCouponPopup.show();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout whose views mBinding exposes.
        return R.layout.activity_goods_detail;
    }

    @Override
    public void getDetail(GoodsDetailBean bean) {
        // Stored first, so the buttons that check goodsDetail work even if filling the views below
        // throws.
        this.goodsDetail = bean;
        mBinding.tvPrice.setText(bean.getPrice() + "");
        // The struck-through label shows the promotion price with a currency sign; tvPrice shows
        // the plain price without one.
        mBinding.linePrice.setText("¥" + bean.getPromotionPrice());
        mBinding.tvSale.setText("销量" + bean.getSales() + "｜库存" + bean.getStock());
        mBinding.tvName.setText(bean.getGoodsName());
        mBinding.tvShopName.setText(bean.getShopName());
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(bean.getShopLogo())).into(mBinding.ivBusiness);
        //富文本详情
        initWebviewText(bean.getDescription());
        mBinding.tvFreight.setText(bean.getFreightTemplateName());
        // The coupon row is hidden for a null or empty list and shown with the list otherwise.
        if (bean.getCouponVOList() == null || bean.getCouponVOList().size() == 0) {//优惠券
            mBinding.llGetCoupon.setVisibility(View.GONE);
        } else {
            mBinding.llGetCoupon.setVisibility(View.VISIBLE);
            couponGoodsAdapter.setNewInstance(bean.getCouponVOList());
        }
        // The banner is built only when an image array is present. A product with only a video
        // gets no banner, and the video icon keeps its layout state.
        if (!StringUtils.isEmpty(bean.getImgIdArray())) {
            try {
                // Clearing first keeps a repeated getDetail call from doubling the entries.
                mBannerList.clear();
                if (!StringUtils.isEmpty(bean.getVideoUrl())) {
                    mBannerList.add(bean.getVideoUrl());
                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivVideo.setVisibility(View.GONE);
                }
                String imgIdArray = bean.getImgIdArray();
                // Every backslash is removed before parsing, so an escaped array such as
                // [\"a.jpg\"] becomes ["a.jpg"]. Backslashes inside the URLs are removed as well.
                if (imgIdArray.contains("\\")) {
                    imgIdArray = imgIdArray.replace("\\", "");
                }
                // A parse failure throws into the catch below. At that point the list may hold
                // only the video URL, and the counter and banner are left as they were.
                JSONArray jsonArray = new JSONArray(imgIdArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    mBannerList.add(jsonArray.get(i).toString());
                }
                // The counter starts at the first page; a video plus three images gives "1/4".
                mBinding.tvPage.setText(1 + "/" + mBannerList.size());
                // The last argument is 1 when a video URL leads the list and 0 otherwise.
                bannerGoodsAdapter = new BannerGoodsNewAdapter(mBannerList, mActivity, StringUtils.isEmpty(bean.getVideoUrl()) ? 0 : 1);
                mBinding.bannerHome.addBannerLifecycleObserver(mActivity)//添加生命周期观察者
                        .setAdapter(bannerGoodsAdapter)
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The video icon shows only on page 0, and only when a video
                                // exists.
                                if (!StringUtils.isEmpty(bean.getVideoUrl()) && position == 0) {
                                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.ivVideo.setVisibility(View.GONE);
                                }
                                // The position is 0-based, so page 2 of a list of four reads
                                // "3/4".
                                mBinding.tvPage.setText((position + 1) + "/" + mBannerList.size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // The video branch needs both the visible icon and mBannerPage
                                // equal to 0. The video URL is passed as both the path and the
                                // cover path.
                                if (mBinding.ivVideo.getVisibility() == View.VISIBLE && mBannerPage == 0) {
                                    Intent intent = new Intent(mActivity, TCVideoPreviewActivity.class);
                                    intent.putExtra("type", 4);
                                    intent.putExtra("path", BaseRequestApi.getImageUrl(bean.getVideoUrl()));
                                    intent.putExtra("coverpath", BaseRequestApi.getImageUrl(bean.getVideoUrl()));
                                    startActivity(intent);
                                } else {
                                    // Every banner entry goes into the preview, including the
                                    // video URL when present, and the preview opens at the tapped
                                    // position.
                                    List<ImageInfo> pictureAlbumList = new ArrayList<>();
                                    for (int i = 0; i < mBannerList.size(); i++) {
                                        ImageInfo info = new ImageInfo();
                                        info.setBigImageUrl(mBannerList.get(i));
                                        info.setThumbnailUrl(mBannerList.get(i));
                                        pictureAlbumList.add(info);
                                    }
                                    Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
                                    // A local bundle shadows the shared field, so the preview
                                    // extras do not leak into later navigations.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("IMAGE_INFO", (Serializable) pictureAlbumList);
                                    //进入看图首先显示的是用户点击的那张图片
                                    bundle.putInt("CURRENT_ITEM", position);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Passing 0 for both animations makes the preview appear
                                    // without a transition.
                                    overridePendingTransition(0, 0);
                                }
                            }
                        })
                        .setLoopTime(4000)
                        .setIndicator(new CircleIndicator(mActivity));
            } catch (Exception e) {
                e.printStackTrace();

            }


        }
        // The collection icon reflects the flag from the detail; collectionSuccess later swaps it
        // the same way.
        if (bean.getIsCollection()) {
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_goods);
        } else {
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_no);
        }
        // The shop's collection count feeds two labels, each with its own suffix.
        mBinding.tvSubscribe.setText(bean.getShopCollectNum() + "订阅");
        mBinding.tvGoods.setText(bean.getGoodsNum() + "商品");
        mBinding.tvGoodsEvaluate.setText("商品评价(" + bean.getEvaluates() + ")");
        mBinding.ratingBar.setStar(bean.getShopScore());
        mBinding.shopScoreText.setText(bean.getShopCollectNum() + "人订阅");
        // The default address, when present, fills addressId and the label. Without one, addressId
        // keeps its earlier value, which is "" on first load.
        if (bean.getDefaultAddress() != null) {
            addressId = bean.getDefaultAddress().getId();
            mBinding.tvAddress.setText(bean.getDefaultAddress().getAreap() + bean.getDefaultAddress().getAreac() + bean.getDefaultAddress().getAreax() +
                    bean.getDefaultAddress().getDetailedAddress());
            mBinding.tvAddress.setCompoundDrawables(drawable,null,null,null);
        }
        // The good-review rate is shown as a number followed by a percent sign.
        mBinding.tvReceived.setText("好评率" + bean.getWellEvaluatesRate() + "%");
    }

    /**
     * Required by EvaluateView; the count is not shown on this screen.
     */
    @Override
    public void getCount(EvaluateCountBean countBean) {
    }

    @Override
    public void getShopFail() {
        // Reported when the product cannot be shown. The screen toasts that the item is off sale
        // and closes.
        toast("商品已下架");
        finish();
    }

    /**
     * 加入我有
     */
    public void addOwned() {
        // Sends the current skuName and skuId fields, so a SKU must be chosen first. On success,
        // addSuccess marks the product as owned.
        addOwnedPresenter.addOwned(mActivity, id, skuName, skuId, this);
    }

    /**
     * Empty text hides the WebView. Otherwise the text is wrapped by loadHtml and loaded as a
     * page.
     */
    private void initWebviewText(String text) {
        if (StringUtils.isEmpty(text)) {
            mBinding.wvDetail.setVisibility(View.GONE);
        } else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
            WebSettings settings = mBinding.wvDetail.getSettings();
            settings.setLoadWithOverviewMode(true);
            // Single-column layout, wide viewport and overview mode together make the page fit the
            // WebView's width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);          //支持缩放
            settings.setBuiltInZoomControls(true);  //启用内置缩放装置
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // With a null base URL, the data is loaded as about:blank, so relative links in the
            // description have nothing to resolve against.
            mBinding.wvDetail.loadDataWithBaseURL(null, GoodsDetailActivity.loadHtml(mActivity, text), "text/html", "utf-8", null);
            // Every override only calls super. Having a WebViewClient at all keeps link taps
            // inside this WebView instead of handing them to another app.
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
            // The WebView holds one WebChromeClient at a time, so the client set further down
            // replaces this one.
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
            mBinding.wvDetail.setOnKeyListener(new View.OnKeyListener() { // webview can go back
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back first steps through the WebView's own history. Returning false when
                    // there is none lets the activity handle back as usual.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mBinding.wvDetail.canGoBack()) {
                            mBinding.wvDetail.goBack();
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
    }

    public static String getHtmlData(String bodyHTML) {
        // Wraps body HTML in a page with a device-width viewport and a style that scales images to
        // full width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;" +
                "}</style></head>" + "<body>" + bodyHTML + "</body></html>";
    }

    public static String loadHtml(Context context, String data) {
        // The description is placed in a padding-free div inside a page whose viewport blocks user
        // scaling and whose style sets images to 100% width with auto height, so wide images
        // shrink to fit.
        String body = "<div class=\"content\"  style=\"padding: 0rem;\">" + data + "</div></div>";
        String html = "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                "<meta http-equiv=\"Cache-Control\" content=\"no-transform\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                "<meta name=\"keywords\" content=\"\">" +
                "<style>img{width: 100%; height:auto;}</style>" +
                "</head>" + body + "</html>";
        return html;
    }

    @Override
    public void evaluateList(List<EvaluateBean> list) {
        // Replaces the review preview with the newly loaded list.
        evaluateAdapter.setNewInstance(list);
    }

    @Override
    public void getRecommend(List<GoodsBean> list) {
        // Replaces the recommendation grid with the newly loaded list.
        goodsRecommendAdapter.setNewInstance(list);
    }

    @Override
    public void footprintList(List<MarkBean> list) {
        // Page 1 replaces the list and any other page appends to it; page is set by the drawer's
        // refresh, load-more and the footprint button.
        if (page == 1) {
            markAdapter.setNewInstance(list);
        } else {
            markAdapter.addData(list);
        }
    }

    @Override
    public void collectionSuccess() {
        // Flips the local flag and icon after the server reports success. goodsDetail is non-null
        // here because the collection button checks it before sending the request.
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
        // Marks the product as owned locally, so the next tap on the "have" button shows the
        // "already listed" toast instead of sending another request.
        goodsDetail.setMyHave("1");
    }

    @Override
    public void addToLiveSuccess() {
        // Result code 999 tells the caller the product was added on the server; no data is
        // attached.
        setResult(999);
        finish();
    }

    @Override
    public void shareLink(String shareUrl) {
        // Stored for the share popups; the photo-share path checks it before drawing the QR code.
        this.shareUrl = shareUrl;
    }

    @Override
    public void questionList(List<QuestionsBean> list) {
        questionsAdapter.setNewInstance(list);
    }

    @Override
    public void onEventMainThread(String event) {
        // The base handler runs first. "edit_address" reloads the address list, but only while the
        // address popup is showing.
        super.onEventMainThread(event);
        if ("edit_address".equals(event)) {//更改地址
            if (addressPopup != null && addressPopup.isShowing()) {
                addressPopup.getData();
            }
        }
    }

    private void showCoupon() {
        // Same popup and callback as the coupon buttons. It is reached only from coupon items,
        // which exist only after getDetail has set goodsDetail.
        goodsCouponPopup = new GoodsCouponPopup(mActivity, 1, goodsDetail.getCouponVOList(), new GoodsCouponPopup.CouponClick() {
            @Override
            public void clickItem(int pos) {
                goodsDetail.getCouponVOList().get(pos).setState(1);

            }
        });
        goodsCouponPopup.show();
    }
}
