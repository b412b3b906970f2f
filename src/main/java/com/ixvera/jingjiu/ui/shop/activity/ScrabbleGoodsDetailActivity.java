/*
 * Shows the detail page of a group-buy goods activity and starts purchases from it. On start it
 * reads the activity id, goods id and activity type from the intent, sends requests through
 * several presenters, and fills the screen as their view callbacks arrive. detailBean stores the
 * goods detail that most buttons wait for, while the other callbacks fill the group, evaluation,
 * recommendation and footprint lists. Each buy path opens a spec popup whose callback stores
 * skuId, buyCount and teamId and then calls check(). Only when the presenter answers with
 * checkNumSuccess does toSubmit put these fields and addressId into the bundle and open the order
 * screen.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.ixvera.jingjiu.databinding.ActivityScrabbleGoodsDetailBinding;
import com.ixvera.jingjiu.ui.presenter.AddOwnedPresenter;
import com.ixvera.jingjiu.ui.presenter.CollectionPresenter;
import com.ixvera.jingjiu.ui.presenter.EvaluatePresenter;
import com.ixvera.jingjiu.ui.presenter.FootprintPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsRecommendPresenter;
import com.ixvera.jingjiu.ui.presenter.ScrabbleDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.BannerGoodsAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.CollateUserAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.EvaluateAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsRecommendAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.MarkAdapter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.CollateUserBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateCountBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.AddressPopup;
import com.ixvera.jingjiu.ui.shop.popup.FreightPopup;
import com.ixvera.jingjiu.ui.shop.popup.ParticipatePopup;
import com.ixvera.jingjiu.ui.shop.popup.RecommendPopup;
import com.ixvera.jingjiu.ui.shop.popup.ScrabblePopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePhotoPopup;
import com.ixvera.jingjiu.ui.shop.popup.SharePopup;
import com.ixvera.jingjiu.ui.shop.popup.SpecPopup;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DateUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Serves as the view for seven presenters, so each request started here returns through one of the
 * interface methods further down rather than through a return value.
 */
public class ScrabbleGoodsDetailActivity extends BindingBaseActivity<ActivityScrabbleGoodsDetailBinding> implements View.OnClickListener, ScrabbleDetailPresenter.ScrabbleView, FootprintPresenter.FootprintView, CollectionPresenter.CollectionView, GoodsRecommendPresenter.RecommendView, EvaluatePresenter.EvaluateView, AddOwnedPresenter.AddOwnedView, SharePresenter.ShareView {

    /**
     * Measured once in initViewsAndEvents and used as the height of the spacer view at the top of
     * the layout.
     */
    private int mStatusBarHeight;
    /**
     * Location icon shown beside the address text once an address is known, whether it is the
     * default address or one picked in the popup.
     */
    private Drawable drawable;
    /**
     * Countdown to the activity's end time; detailBean destroys any previous instance before
     * building a new one, because the detail can be loaded more than once.
     */
    private TimerUtil mTimerUtil;

    private List<MarkBean> markList = new ArrayList<>();
    private MarkAdapter markAdapter;
    private CollateUserAdapter collateUserAdapter;
    private GoodsRecommendAdapter goodsRecommendAdapter;
    private EvaluateAdapter evaluateAdapter;

    /**
     * Group activity id from the intent; used for the detail, the group list, the quantity check,
     * the share link and as activityId on the order screen.
     */
    private String id = "";
    /**
     * Goods id from the intent; used for evaluations, recommendations, collecting and the owned
     * list.
     */
    private String goodsId = "";
    /**
     * Compared with 0 in the banner click handler to decide whether the tap opens the video.
     */
    private int mBannerPage = 0;
    private BannerGoodsAdapter bannerGoodsAdapter;
    /**
     * Banner sources: the video cover comes first when there is one, followed by the images parsed
     * from the detail's image array.
     */
    private List<String> mBannerList = new ArrayList<>();

    /**
     * Null until detailBean runs, which is why most click branches show a wait toast and return
     * while it is still null.
     */
    private GoodsDetailBean goodsDetail;
    private CollectionPresenter collectionPresenter;
    private GoodsRecommendPresenter goodsRecommendPresenter;
    private EvaluatePresenter evaluatePresenter;
    private AddressPopup addressPopup;
    /**
     * Empty until a default address arrives or one is picked; it is passed unchanged to the order
     * screen and to the address popup.
     */
    private String addressId = "";
    private FootprintPresenter footprintPresenter;
    /**
     * Footprint page number; footprintList replaces the list when it is 1 and appends otherwise.
     */
    private int page = 1;
    private AddOwnedPresenter addOwnedPresenter;
    /**
     * Set by every spec popup callback before the quantity check runs, so the check and the order
     * screen see the latest choice; tv_have skips its popup when it is already set.
     */
    private String skuId = "";
    /**
     * Only the spec popup opened from tv_have sets this; it is sent along with skuId when the
     * goods are added to the owned list.
     */
    private String skuName = "";
    /**
     * Null until shareLink delivers it; the share popup reads it at the moment it is built.
     */
    private String shareUrl;
    private ScrabbleDetailPresenter scrabbleDetailPresenter;
    /**
     * Group to join; the join callbacks fill it and the plain buy paths clear it to "", so an
     * empty value on the order screen means no existing group is joined.
     */
    private String teamId = "";
    private FreightPopup freightPopup;
    /**
     * Quantity from the spec popup, kept as the popup returned it and passed to the order screen
     * as "num".
     */
    private String buyCount = "";
    private String activityType = "";
    private RecommendPopup recommendPopup;
    private SharePresenter sharePresenter;
    private SpecPopup soloBuySpecPopup;
    private SpecPopup specPopup;
    /**
     * True after tv_car and false after tv_buy_now; tv_discount leaves it unchanged. toSubmit uses
     * it to choose activityType "0" instead of the intent's type.
     */
    private boolean isOnly = false;
    private ScrabblePopup scrabblePopup;
    private SharePopup sharePopup;
    private SharePhotoPopup sharePhotoPopup;
    private ParticipatePopup participatePopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scrabble_goods_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // A new bundle is created here and reused for every later navigation, so keys put by one
        // screen change stay in it for the next.
        bundle = new Bundle();
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;

        // These three extras decide what every later request loads; they are read before any
        // presenter call.
        id = getIntent().getStringExtra("id");
        goodsId = getIntent().getStringExtra("goodsId");
        activityType = getIntent().getStringExtra("activityType");
        mBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluateAdapter = new EvaluateAdapter();
        mBinding.rvEvaluate.setAdapter(evaluateAdapter);
        mBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        goodsRecommendAdapter = new GoodsRecommendAdapter();
        mBinding.rvRecommend.setAdapter(goodsRecommendAdapter);
        // A tap on a recommended item opens the ordinary goods detail screen for that item's id.
        goodsRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bundle.putString("id", goodsRecommendAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });

        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        markAdapter = new MarkAdapter();
        mBinding.rvHistory.setAdapter(markAdapter);

        mBinding.rvUser.setLayoutManager(new LinearLayoutManager(mActivity));
        collateUserAdapter = new CollateUserAdapter();
        mBinding.rvUser.setAdapter(collateUserAdapter);
        // A child tap in the group list asks the user to log in if needed, refuses to join the
        // user's own group, and otherwise goes through the participate popup and then a spec
        // popup.
        collateUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    // The comparison is between the sharer's user id and the logged-in user's id;
                    // when they match the join is blocked with a toast.
                    if (collateUserAdapter.getItem(position).getShareUserId().equals(AccountManger.getInstance().getUserId())) {
                        toast("不能参与自己的团");
                        return;
                    }

                    participatePopup = new ParticipatePopup(mActivity, 1, collateUserAdapter.getItem(position), new ParticipatePopup.JoinGroup() {
                        @Override
                        public void join(String teamId) {
                            // A new spec popup is created on every join, and it replaces the
                            // shared specPopup field, so a later tv_discount or tv_buy_now tap
                            // that reuses the field gets this join callback.
                            specPopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                                @Override
                                public void onCallback(SkuListBean skuListBean, String num, String type) {
                                    mBinding.tvDiscount.setText(skuListBean.getSkuName());
                                    skuId = skuListBean.getId();
                                    // A quantity of "0" means only a spec was chosen: the spec
                                    // name and skuId are kept, but no check or order follows.
                                    if ("0".equals(num)) {
                                        return;
                                    }

                                    // The field is qualified because the callback parameter of the
                                    // same name hides it.
                                    ScrabbleGoodsDetailActivity.this.teamId = teamId;
                                    buyCount = num;
                                    check();
                                }
                            });
                            specPopup.show();
                        }
                    });
                    participatePopup.showCenter();
                }
            }
        });

        drawable = mActivity.getDrawable(R.mipmap.ic_address_select);
        // setCompoundDrawables draws a drawable using its own bounds, so without these bounds the
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        mBinding.rlBack.setOnClickListener(this);
        mBinding.ivStep.setOnClickListener(this);
        mBinding.tvCar.setOnClickListener(this);
        mBinding.tvDiscount.setOnClickListener(this);
        mBinding.tvBuyNow.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.tvFreight.setOnClickListener(this);
        mBinding.tvReceived.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.tvHave.setOnClickListener(this);
        mBinding.tvAllCollate.setOnClickListener(this);
        mBinding.linStore.setOnClickListener(this);
        mBinding.ivCollection.setOnClickListener(this);
        mBinding.tvCustomer.setOnClickListener(this);

        scrabbleDetailPresenter = new ScrabbleDetailPresenter();
        // Starts the main detail request; its result arrives in detailBean, and the buttons that
        // depend on it stay blocked until then.
        scrabbleDetailPresenter.getScrabbleDetail(mActivity, id, this);
        footprintPresenter = new FootprintPresenter();
        collectionPresenter = new CollectionPresenter();
        mBinding.srHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footprint request is only repeated when the last page came back full. For
                // example, if SIZE were 10 and page is 2, having 17 items means 17 < 20, so
                // loading stops with no more data; having 20 items moves on to page 3.
                if (markAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srHistory.finishLoadMoreWithNoMoreData();
                } else {
                    // page is raised before the request so that footprintList appends the new
                    // items rather than replacing the list.
                    page++;
                    getFootPrint();
                    mBinding.srHistory.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getFootPrint();
                mBinding.srHistory.finishRefresh();
            }
        });

        evaluatePresenter = new EvaluatePresenter();
        // Requests the first 3 evaluations and the first 6 recommendations; a tap on tv_all opens
        // the full recommendation list in a popup.
        evaluatePresenter.getEvaluate(mActivity, "", goodsId, 1, 3, "", this);
        goodsRecommendPresenter = new GoodsRecommendPresenter();
        goodsRecommendPresenter.getRecommend(mActivity, goodsId, 1, 6, this);
        // Requests the first 2 open groups for this activity; collateList hides the section when
        // none come back.
        scrabbleDetailPresenter.getGroup(mActivity, id, 1, 2, this);
        addOwnedPresenter = new AddOwnedPresenter();
        sharePresenter = new SharePresenter();
        shareUrl();
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // A clickable drawer consumes touches, so taps on empty parts of the drawer do not
                // reach the page underneath it.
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
     * Requests the share link for this activity; the answer arrives in shareLink and is stored in
     * shareUrl.
     */
    public void shareUrl() {
        sharePresenter.getShareUrl(mActivity, "", "", id, "", this);
    }

    public void getFootPrint() {
        footprintPresenter.getFootprint(mActivity, page, this);
    }

    public void addOwned() {
        // Uses the current skuId and skuName; addSuccess then marks the goods as owned in the
        // local detail.
        addOwnedPresenter.addOwned(mActivity, goodsId, skuName, skuId, this);
    }

    /**
     * Asks the presenter to check the chosen sku for this activity; a success reply continues to
     * toSubmit through checkNumSuccess.
     */
    public void check() {
        scrabbleDetailPresenter.checkNum(mActivity, id, skuId, this);
    }

    @Override
    public void onClick(View view) {
        // The checks below are separate ifs with no else, so each view id is compared in turn and
        // the branches that return early are the ones that stop the rest.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
        // Opening the footprint drawer always reloads from page 1 so that the list starts fresh.
        if (view.getId() == R.id.iv_step) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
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

            // The popup is built once and then reused, but the join and tv_have branches also
            // assign this field, so the callback that runs is whichever one was installed last.
            if (specPopup == null) {
                specPopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String num, String type) {
                        mBinding.tvDiscount.setText(skuListBean.getSkuName());
                        skuId = skuListBean.getId();
                        if ("0".equals(num)) {
                            return;
                        }

                        teamId = "";
                        buyCount = num;
                        check();
                    }
                });
            }
            specPopup.show();
        }
        if (view.getId() == R.id.tv_car) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }

            // Buying alone sets isOnly, which toSubmit turns into activityType "0"; the separate
            // soloBuySpecPopup is built with its first flag set to false, unlike the group popup.
            isOnly = true;
            if (soloBuySpecPopup == null) {
                soloBuySpecPopup = new SpecPopup(mActivity, 1, goodsDetail, false, true, "1", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String num, String type) {
                        mBinding.tvDiscount.setText(skuListBean.getSkuName());
                        skuId = skuListBean.getId();
                        if ("0".equals(num)) {
                            return;
                        }

                        // Clearing teamId means a previously chosen group is not carried into this
                        // order.
                        teamId = "";
                        buyCount = num;

                        check();
                    }
                });
            }
            soloBuySpecPopup.show();
        }
        if (view.getId() == R.id.tv_buy_now) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            isOnly = false;
            if (specPopup == null) {
                specPopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(SkuListBean skuListBean, String num, String type) {
                        mBinding.tvDiscount.setText(skuListBean.getSkuName());
                        skuId = skuListBean.getId();
                        if ("0".equals(num)) {
                            return;
                        }

                        teamId = "";
                        buyCount = num;

                        check();
                    }
                });
            }
            specPopup.show();
        }
        if (view.getId() == R.id.iv_share) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }

            // The share popup is rebuilt on every tap, so it uses whatever shareUrl holds at that
            // moment, possibly still null.
            sharePopup = new SharePopup(mActivity, 1, "2"
                    , mActivity.getString(R.string.app_name), goodsDetail.getGoodsName(), shareUrl, goodsDetail.getPicture()
                    , new SharePopup.ShareView() {
                @Override
                public void sharePhoto() {
                    // shareUrl is filled asynchronously by shareLink from the request made in
                    // initViewsAndEvents; until it is, the link is asked for again.
                    if (StringUtils.isEmpty(shareUrl)) {
                        toast("请稍等…");
                        ScrabbleGoodsDetailActivity.this.shareUrl();
                        return;
                    }
                    // The QR code encodes the share link at size 70 and is shown in the photo
                    // popup together with the goods picture, promotion price and name.
                    Bitmap bitmap = ZXingUtils.createQRCode(shareUrl, 70);
                    sharePhotoPopup = new SharePhotoPopup(mActivity, 1, bitmap, goodsDetail.getPicture(), goodsDetail.getPromotionPrice() + ""
                            , goodsDetail.getGoodsName());
                    sharePhotoPopup.show();
                    // Closing the photo popup also closes the share popup below it, so the user
                    // returns straight to the detail page.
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
                toast("请稍等…");
                return;
            }
            // Shows the freight template description from the loaded detail.
            freightPopup = new FreightPopup(mActivity, 1, goodsDetail.getFreightTemplateDesc());
            freightPopup.show();
        }
        if (view.getId() == R.id.tv_received) {
            // Evaluations are opened with the activity id, not the goods id.
            bundle.putString("id", id);
            openActivity(EvaluateActivity.class, bundle);
        }
        if (view.getId() == R.id.tv_all) {
            recommendPopup = new RecommendPopup(mActivity, 1, goodsId);
            recommendPopup.show();
        }
        if (view.getId() == R.id.tv_address) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // The popup starts with the current addressId; a selected address replaces it and is
            // shown as province, city, district and detailed address joined without separators.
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
        if (view.getId() == R.id.tv_have) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // A "1" from getMyHave means the goods are already in the owned list; addSuccess
                // sets this value after a successful add, so a second tap is refused.
                if ("1".equals(goodsDetail.getMyHave())) {
                    toast("已在我有列表内");
                    return;
                }
                if (!StringUtils.isEmpty(skuId)) {
                    addOwned();
                } else {
                    // This spec popup is created with both flags false and is assigned to the
                    // shared specPopup field, replacing the buy callback for later reuse.
                    specPopup = new SpecPopup(mActivity, 1, goodsDetail, false, false, "1", new SpecPopup.OnSelectSpec() {
                        @Override
                        public void onCallback(SkuListBean skuListBean, String num, String type) {
                            skuId = skuListBean.getId();
                            skuName = skuListBean.getSkuName();
                            if ("0".equals(num)) {
                                return;
                            }
                            addOwned();
                        }
                    });
                    specPopup.show();
                }
            }
        }
        // The full group list needs a logged-in user, and it does not wait for goodsDetail,
        // although joining a group from it passes goodsDetail to the spec popup.
        if (view.getId() == R.id.tv_all_collate) {
            if (!AccountManger.getInstance().checkLogin(mActivity)) {
                return;
            }
            scrabblePopup = new ScrabblePopup(mActivity, 1, id, new ScrabblePopup.JoinGroup() {
                @Override
                public void join(String teamId) {
                    specPopup = new SpecPopup(mActivity, 1, goodsDetail, true, true, "1", new SpecPopup.OnSelectSpec() {
                        @Override
                        public void onCallback(SkuListBean skuListBean, String num, String type) {
                            mBinding.tvDiscount.setText(skuListBean.getSkuName());
                            skuId = skuListBean.getId();
                            if ("0".equals(num)) {
                                return;
                            }

                            ScrabbleGoodsDetailActivity.this.teamId = teamId;
                            buyCount = num;
                            check();
                        }
                    });
                    specPopup.show();
                }
            });
            scrabblePopup.showCenter();
        }
        if (view.getId() == R.id.lin_store) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            // Puts the shop id into the shared bundle and opens the store screen.
            bundle.putString("shopId", goodsDetail.getShopId());
            openActivity(StoreActivity.class, bundle);
        }
        if (view.getId() == R.id.iv_collection) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                //收藏和取消
                collectionPresenter.addOrCancel(mActivity, "2", goodsId, this);
            }
        }
        // No listener is set for this id in initViewsAndEvents, so this branch runs only if the
        // layout or a base class sends clicks for it here.
        if (view.getId() == R.id.tv_shop_car) {
            openActivity(ShoppingCartActivity.class);
        }
        if (view.getId() == R.id.tv_customer) {
            if (goodsDetail == null) {
                toast("请稍等…");
                return;
            }
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The shop id and user type "2" are stored on the account manager before the chat
                // opens.
                AccountManger.getInstance().setShopId(goodsDetail.getShopId());
                AccountManger.getInstance().setUserType("2");

                Gson gson = new Gson();
                ChatGoodsInfoBean chatGoodsInfoBean = new ChatGoodsInfoBean();

                chatGoodsInfoBean.setIm_type("4");
                chatGoodsInfoBean.setGoodsId(id);//活动id
                chatGoodsInfoBean.setActivityGoodsId(goodsId);//商品id
                chatGoodsInfoBean.setGoodsImg(goodsDetail.getPicture());//图片
                chatGoodsInfoBean.setGoodsName(goodsDetail.getGoodsName());
                chatGoodsInfoBean.setGoodsDetailType("" + activityType);//商品类型
                chatGoodsInfoBean.setPrice(goodsDetail.getPromotionPrice() + "");//价格

                //商品信息以 JSON 形式作为自定义消息发给客服
                String sendStr = gson.toJson(chatGoodsInfoBean);
                // The message is sent as raw bytes to the shop's service account; its result is
                // only logged, and the chat screen opens below without waiting for it.
                V2TIMManager.getInstance().sendC2CCustomMessage(sendStr.getBytes(), goodsDetail.getKfAccount(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.e("111", "自定义商品发送成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("chuyibo", "发送单聊自定义消息失败");

                    }
                });

                // The conversation is a one-to-one chat with the service account, titled with the
                // shop name followed by a service label.
                ContactUtils.startChatActivity(goodsDetail.getKfAccount(), V2TIMConversation.V2TIM_C2C, goodsDetail.getShopName() + "-客服", "");
            }
        }
    }

    @Override
    public void detailBean(GoodsDetailBean bean) {
        // Stored first, because the click branches and callbacks read goodsDetail instead of the
        // bean parameter.
        goodsDetail = bean;

        // The large price is the activity price and the struck line is the normal goods price; the
        // same two values appear again on the solo and group buy buttons further down.
        mBinding.tvPrice.setText(goodsDetail.getGroupActivityProdDetail().getAcPrice() + "");
        mBinding.linePrice.setText("¥" + goodsDetail.getGroupActivityProdDetail().getGoodsPrice());
        mBinding.tvSale.setText("销量" + goodsDetail.getRealSales());

        mBinding.tvName.setText(goodsDetail.getGoodsName());
        mBinding.tvShopName.setText(goodsDetail.getShopName());
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(goodsDetail.getShopLogo())).into(mBinding.ivBusiness);
        initWebviewText(goodsDetail.getDescription());

        // The banner is built only when the image array is not empty; any parse error is caught
        // and printed, and the banner is left as it was.
        if (!StringUtils.isEmpty(goodsDetail.getImgIdArray())) {
            try {
                // Cleared so that a repeat detail load after a participate_change event does not
                // add the images a second time.
                mBannerList.clear();
                if (!StringUtils.isEmpty(goodsDetail.getVideoPic())) {
                    mBannerList.add(goodsDetail.getVideoPic());
                    mBinding.ivVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivVideo.setVisibility(View.GONE);
                }
                String jsonData = goodsDetail.getImgIdArray();
                // Backslashes are removed so that an escaped array such as [\"a.jpg\"] becomes
                // ["a.jpg"] before it is parsed as JSON.
                if (jsonData.contains("\\")) {
                    jsonData = jsonData.replace("\\", "");
                }
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    mBannerList.add(jsonArray.get(i).toString());
                }
                // The counter starts at page 1 out of all entries, video cover included; for
                // example, a video cover and three images give "1/4".
                mBinding.tvPage.setText("1" + "/" + mBannerList.size());
                bannerGoodsAdapter = new BannerGoodsAdapter(mBannerList, mActivity);
                mBinding.bannerHome.addBannerLifecycleObserver(mActivity).setAdapter(bannerGoodsAdapter).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The video preview opens only while the video icon is visible and
                        // mBannerPage is 0, and it receives full URLs built from the video path
                        // and the cover path.
                        if (mBinding.ivVideo.getVisibility() == View.VISIBLE && mBannerPage == 0) {
                            // 跳转视频播放页面中
                            Intent intent = new Intent(mActivity, TCVideoPreviewActivity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("path",
                                    BaseRequestApi.getImageUrl(goodsDetail.getVideoUrl()));
                            intent.putExtra("coverpath",
                                    BaseRequestApi.getImageUrl(goodsDetail.getVideoPic()));
                            startActivity(intent);
                        }
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The video icon is shown only on page 0 and only when a cover exists; the
                        // counter shows the position plus one, so position 2 of 4 reads "3/4".
                        if (!StringUtils.isEmpty(goodsDetail.getVideoPic()) && position == 0) {
                            mBinding.ivVideo.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.ivVideo.setVisibility(View.GONE);
                        }
                        mBinding.tvPage.setText((position + 1) + "/" + mBannerList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }).setLoopTime(4000).setIndicator(new CircleIndicator(mActivity));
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
        mBinding.tvGoodsEvaluate.setText("商品评价" + "(" + goodsDetail.getEvaluates() + ")");

        // With a default address, addressId is filled so that a later purchase needs no address
        // pick.
        if (goodsDetail.getDefaultAddress() != null) {
            addressId = goodsDetail.getDefaultAddress().getId();
            mBinding.tvAddress.setText(goodsDetail.getDefaultAddress().getAreap() + goodsDetail.getDefaultAddress().getAreac() + goodsDetail.getDefaultAddress().getAreax() + goodsDetail.getDefaultAddress().getDetailedAddress());
            mBinding.tvAddress.setCompoundDrawables(drawable, null, null, null);
        }

        mBinding.tvOnlyPrice.setText("¥" + goodsDetail.getGroupActivityProdDetail().getGoodsPrice());
        mBinding.tvGroupPrice.setText("¥" + goodsDetail.getGroupActivityProdDetail().getAcPrice());

        // Stopping the old timer before building a new one keeps two countdowns from updating the
        // same text views after a reload.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        // The end time is parsed from a year-month-day hour-minute-second string into
        // milliseconds; for example, an end 90,000 ms away gives 90,000 remaining, and an end
        // already past makes nowTime - distanceTime positive.
        long distanceTime = DateUtils.getTime(DateUtils.YmdHmsToDate(goodsDetail.getGroupActivityProdDetail().getAcEndTime()));
        long nowTime = System.currentTimeMillis();
        // The remaining milliseconds are stored in TimerUtil's static field before the new timer
        // is built and started.
        TimerUtil.millisInFuture = distanceTime - nowTime;
        if (nowTime - distanceTime > 0) {
            toast("拼团已结束");
            // The "scrabble_change" event is posted both here and when the countdown finishes, so
            // that other subscribers can update.
            EventBus.getDefault().post("scrabble_change");
            finish();
        }
        mTimerUtil = new TimerUtil(mBinding.countDown.tvDay, mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond, mBinding.countDown.tvMillisecond);
        mTimerUtil.halfDayTimers();
        mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
            @Override
            public void onFinish() {
                toast("拼团已结束");
                EventBus.getDefault().post("scrabble_change");
                finish();
            }
        });

        // The group size, the good-review rate as a percentage, and the freight template name are
        // shown last.
        mBinding.tvGroupNumber.setText(goodsDetail.getGroupActivityProdDetail().getGroupNumber() + "");
        mBinding.tvReceived.setText("好评率" + goodsDetail.getWellEvaluatesRate() + "%");
        mBinding.tvFreight.setText(bean.getFreightTemplateName());
    }

    @Override
    public void collateList(List<CollateUserBean> collateUserBeans) {
        // A null or empty list hides the whole group section instead of showing an empty list.
        if (collateUserBeans == null || collateUserBeans.size() == 0) {
            mBinding.linGroupNumber.setVisibility(View.GONE);
        } else {
            mBinding.linGroupNumber.setVisibility(View.VISIBLE);
            collateUserAdapter.setNewInstance(collateUserBeans);
        }
    }

    @Override
    public void checkNumSuccess() {
        // This is the only way into toSubmit in this class, so an order screen opens only after
        // the presenter accepts the chosen sku.
        toSubmit();
    }

    public void toSubmit() {
        // buyType "1", an empty liveId and an empty shareUserId are always sent; the other values
        // come from the fields set by the last spec popup callback.
        bundle.putString("buyType", "1");
        bundle.putString("liveId", "");
        bundle.putString("addressId", addressId);
        bundle.putString("num", buyCount);

        bundle.putString("shareUserId", "");
        bundle.putString("activityId", id);
        bundle.putString("skuId", skuId);
        bundle.putString("teamId", teamId);
        // A solo buy sends activityType "0"; otherwise the activity type from the intent is passed
        // on.
        if (isOnly) {
            bundle.putString("activityType", "0");
        } else {
            bundle.putString("activityType", activityType);
        }
        openActivity(SubmitOrderActivity.class, bundle);
    }

    private void initWebviewText(String webviewText) {
        // An empty description hides the web view instead of loading an empty page.
        if (StringUtils.isEmpty(webviewText)) {
            mBinding.wvDetail.setVisibility(View.GONE);
            return;
        }
        mBinding.wvDetail.setVisibility(View.VISIBLE);
        // The body is wrapped in a full page first so that the viewport and image-width rules
        // apply to it.
        webviewText = getHtmlData(webviewText);
        WebSettings webSettings = mBinding.wvDetail.getSettings();
        //支持重新布局
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕大小的一种方式
        webSettings.setUseWideViewPort(true);

        //支持js脚本
        webSettings.setJavaScriptEnabled(true);

        //加载并显示
        mBinding.wvDetail.loadDataWithBaseURL(null, "" + webviewText, "text/html", "utf-8", null);

        // Every override here only calls the default behaviour, so links and errors are handled as
        // the framework does by default.
        mBinding.wvDetail.setWebViewClient(new WebViewClient() {
            //当web视图加载指定的url时调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            //在页面加载过程中调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //页面加载完成之后调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //加载资源时调用
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            //加载出错时调用
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // This chrome client is replaced by the one set at the end of this method, because a web
        // view keeps only one chrome client.
        mBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            //获得网页的加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            //获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        //点击返回键时，网页能后退则后退而不是退出
        mBinding.wvDetail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is used; when the web view has no
                // history, false lets the activity handle the key and close the page.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wvDetail.canGoBack()) {
                        //返回上个页面
                        mBinding.wvDetail.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            //获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        mBinding.wvDetail.setWebChromeClient(webChromeClient);
    }

    /**
     * 将正文包装成完整的HTML页面
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to the device width without user zoom, and the style
        // stretches every image to 100% width with its height scaled in proportion.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void footprintList(List<MarkBean> list) {
        // Page 1 replaces the list, which covers both refresh and reopening the drawer; any later
        // page is appended.
        if (page == 1) {
            markAdapter.setNewInstance(list);
        } else {
            markAdapter.addData(list);
        }
    }

    @Override
    public void collectionSuccess() {
        // The server has already toggled the state by this point, so the local flag and the icon
        // are simply flipped to match it.
        if (goodsDetail.getIsCollection()) {
            goodsDetail.setIsCollection(false);
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_no);
        } else {
            goodsDetail.setIsCollection(true);
            mBinding.ivCollection.setImageResource(R.mipmap.ic_collection_goods);
        }
    }

    @Override
    public void getRecommend(List<GoodsBean> list) {
        goodsRecommendAdapter.setNewInstance(list);
    }

    @Override
    public void evaluateList(List<EvaluateBean> list) {
        evaluateAdapter.setNewInstance(list);
    }

    @Override
    public void addSuccess() {
        toast("添加成功");
        // Marks the goods as owned so that the tv_have branch refuses a second add without asking
        // the server.
        goodsDetail.setMyHave("1");
    }

    @Override
    public void shareLink(String shareLink) {
        // Fills shareUrl, which the share popup and the QR code depend on; sharePhoto asks for the
        // link again while it is still empty.
        shareUrl = shareLink;
    }

    @Override
    public void getCount(EvaluateCountBean bean) {

    }

    @Override
    public void onEventMainThread(String event) {
        // A change in group participation reloads the whole detail, which also refreshes the
        // banner and restarts the countdown in detailBean.
        if ("participate_change".equals(event)) {
            scrabbleDetailPresenter.getScrabbleDetail(mActivity, id, this);
        }
        // The address list is refreshed only when its popup is open, because otherwise there is
        // nothing on screen to update.
        if ("edit_address".equals(event) && addressPopup != null && addressPopup.isShowing()) {
            addressPopup.getData();
        }
    }
}
