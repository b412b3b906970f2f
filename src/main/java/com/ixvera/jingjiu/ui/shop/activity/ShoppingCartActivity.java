/*
 * Shows the logged-in user's cart as an expandable list of groups, each holding cart items, with a
 * paged two-column grid of recommended goods below it. Presenters send requests and call back into
 * this activity through carList, success, getRecommendList, getDetail and getShopFail. The right
 * title button switches between a settlement bar and an edit bar with delete and collect actions.
 * Each of those actions gathers the user-selected items from mDatas into comma-joined id strings.
 * A spec change first remembers the item's group and child positions, then fetches the goods
 * detail, and the popup callback writes the chosen sku back into that item.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.MainActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShoppingCartBinding;
import com.ixvera.jingjiu.ui.presenter.CarPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.ShopMainPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.ShoppingCarAdapter;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.HomeBannerBean;
import com.ixvera.jingjiu.ui.shop.bean.ShoppingCarDataBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.popup.ShopCarSpecPopup;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：购物车
 */
public class ShoppingCartActivity extends BindingBaseActivity<ActivityShoppingCartBinding> implements View.OnClickListener, CarPresenter.CarView, ShopMainPresenter.ShopMainView, ShoppingCarAdapter.OnChangeCountListener, GoodsDetailPresenter.DetailView {

    /**
     * Sends the cart list, delete, collect, edit and select requests; each answer comes back
     * through the CarView methods of this activity.
     */
    private CarPresenter carPresenter;
    private ShopMainPresenter shopMainPresenter;
    private ShoppingCarAdapter shoppingCarAdapter;
    private GoodsAdapter goodsAdapter;
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * The recommendation page is 1-based. Refresh resets it to 1 and load-more increments it, and
     * getRecommendList reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Holds the comma-joined ids of the selected cart items. It is rebuilt on every order, delete
     * or collect click, and deleteCar and collectionCar read it.
     */
    private String cartIds = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initViewsAndEvents() {
        // The one Bundle is shared by both navigation paths, the goods detail id and the order
        // cartIds, so keys put earlier stay in it.
        bundle = new Bundle();

        initTitle("购物车");
        // The title text "管理" or "完成" is the only record of edit mode, and onClick reads it to
        // decide which way to toggle.
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("管理");
        mBinding.includeTitle.rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBinding.includeTitle.rightTitle.setOnClickListener(this);

        carPresenter = new CarPresenter();
        shopMainPresenter = new ShopMainPresenter();

        mBinding.flBottom.setVisibility(View.VISIBLE);

        mBinding.rvLike.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvLike.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });

        // The adapter gets the select-all, total price, count and collection views of both bottom
        // bars so it can update them itself. This activity is its listener for count changes, spec
        // changes and select-all.
        shoppingCarAdapter = new ShoppingCarAdapter(mActivity,
                mBinding.includeSettlement.llSelectAll,
                mBinding.includeDelete.llSelectAll2,
                mBinding.includeSettlement.ivSelectAll,
                mBinding.includeDelete.ivSelectAll2,
                mBinding.includeSettlement.llTotalPrice,
                mBinding.includeSettlement.tvTotalPrice,
                mBinding.includeSettlement.tvNum,
                mBinding.includeDelete.llCollection,
                mBinding.includeSettlement.tvSettlementCount,
                this);
        mBinding.elvShoppingCart.setAdapter(shoppingCarAdapter);

        mBinding.includeSettlement.llOrder.setOnClickListener(this);

        // Only the first recommendation page is requested here; the cart itself is loaded in
        // onResume.
        getRecommend();

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page makes getRecommendList replace the grid instead of appending,
                // and the cart is reloaded too, but only when logged in.
                page = 1;
                getRecommend();

                // The refresh indicator is stopped right after the requests are issued, before any
                // response arrives.
                mBinding.refreshLayout.finishRefresh();

                getShopCar();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means there is no more data. For example, if SIZE were 10,
                // then on page 2 with 17 items loaded, 17 < 20 stops paging; with 20 items loaded
                // the page becomes 3.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                getRecommend();

                mBinding.refreshLayout.finishLoadMore();
            }
        });

        // Used only by showSku to load the goods detail for the spec popup.
        goodsDetailPresenter = new GoodsDetailPresenter();

        mBinding.includeDelete.llDelete.setOnClickListener(this);
        mBinding.includeDelete.llCollection.setOnClickListener(this);

        mBinding.shoppingCartNull.toHome.setOnClickListener(this);
    }

    public void getShopCar() {
        // When logged out no request is made, and the list keeps whatever it last showed.
        if (AccountManger.getInstance().isLogin()) {
            carPresenter.getCarList(mActivity,this);
        }
    }

    public void getRecommend() {
        shopMainPresenter.getRecommend(mActivity, page,this);
    }

    public void deleteCar() {
        carPresenter.deleteCar(mActivity,cartIds,this);
    }

    public void collectionCar() {
        carPresenter.collectionCar(mActivity,goodsIds,cartIds,this);
    }

    public void editCar(String id,String skuId,String num,boolean isSel) {
        carPresenter.editCar(mActivity,id,skuId,num,isSel,this);
    }

    public void editCarNum(String cartId,String num) {
        carPresenter.editCarNum(mActivity,cartId,num,this);
    }

    public void selectCar(String ids,boolean isSelect) {
        // The ids are passed on unchanged; the adapter decides which cart ids a select-all covers.
        carPresenter.selectAll(mActivity,ids,isSelect,this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            // When not logged in, the edit mode stays unchanged.
            if (!AccountManger.getInstance().checkLogin(mActivity)) {
                return;
            }
            // Entering edit mode hides the settlement bar, shows the delete/collect bar and tells
            // the adapter; the else branch reverses all three.
            if (mBinding.includeTitle.rightTitle.getText().equals("管理")) {
                mBinding.includeTitle.rightTitle.setText("完成");
                mBinding.includeSettlement.relSettlement.setVisibility(View.GONE);
                mBinding.includeDelete.relEdit.setVisibility(View.VISIBLE);
                shoppingCarAdapter.setEdit(true);
            } else {
                mBinding.includeTitle.rightTitle.setText("管理");
                mBinding.includeSettlement.relSettlement.setVisibility(View.VISIBLE);
                mBinding.includeDelete.relEdit.setVisibility(View.GONE);
                shoppingCarAdapter.setEdit(false);
            }
        }
        if (v.getId() == R.id.ll_order) {
            // Walks every item of every group and joins the user-selected ids with commas.
            // Selected items with ids 5 and 9 give "5,9". With nothing selected it only shows a
            // toast and returns.
            cartIds = "";
            goodsIds = "";
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getCartVoList().size(); j++) {
                    if (mDatas.get(i).getCartVoList().get(j).isUserSel()) {
                        if (StringUtils.isEmpty(cartIds)) {
                            cartIds = "" + mDatas.get(i).getCartVoList().get(j).getId();
                        } else {
                            cartIds = cartIds + "," + mDatas.get(i).getCartVoList().get(j).getId();
                        }
                        if (StringUtils.isEmpty(goodsIds)) {
                            goodsIds = "" + mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        } else {
                            goodsIds = goodsIds + "," + mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        }
                    }
                }
            }
            LogUtils.d(cartIds);
            if (StringUtils.isEmpty(cartIds)) {
                toast("请选择需要结算的商品");
                return;
            }
            // Only cartIds goes to the order screen; goodsIds is built here but not passed on.
            bundle.putString("cartIds",cartIds);
            openActivity(SubmitOrderActivity.class, bundle);
        }
        if (v.getId() == R.id.ll_delete) {
            // The selection is gathered the same way as for ordering, and deleteCar then sends
            // cartIds. The success callback reloads the cart.
            cartIds = "";
            goodsIds = "";
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getCartVoList().size(); j++) {
                    if (mDatas.get(i).getCartVoList().get(j).isUserSel()) {
                        if (StringUtils.isEmpty(cartIds)) {
                            cartIds = "" + mDatas.get(i).getCartVoList().get(j).getId();
                        } else {
                            cartIds = cartIds + "," + mDatas.get(i).getCartVoList().get(j).getId();
                        }
                        if (StringUtils.isEmpty(goodsIds)) {
                            goodsIds = "" + mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        } else {
                            goodsIds = goodsIds + "," + mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        }
                    }
                }
            }
            LogUtils.d(cartIds);
            if (StringUtils.isEmpty(cartIds)) {
                toast("请选择要删除的商品");
                return;
            }
            deleteCar();
        }
        if (v.getId() == R.id.ll_collection) {
            // Same gathering again; collectionCar sends both goodsIds and cartIds.
            cartIds = "";
            goodsIds = "";
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getCartVoList().size(); j++) {
                    if (mDatas.get(i).getCartVoList().get(j).isUserSel()) {
                        if (StringUtils.isEmpty(cartIds)) {
                            cartIds = "" + mDatas.get(i).getCartVoList().get(j).getId();
                        } else {
                            cartIds = cartIds + "," + mDatas.get(i).getCartVoList().get(j).getId();
                        }
                        if (StringUtils.isEmpty(goodsIds)) {
                            goodsIds = "" + mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        } else {
                            goodsIds = goodsIds + "," + mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        }
                    }
                }
            }
            LogUtils.d(cartIds);
            if (StringUtils.isEmpty(cartIds)) {
                toast("请选择要收藏的商品");
                return;
            }
            collectionCar();
        }
        if (v.getId() == R.id.to_home) {
            openActivity(MainActivity.class);
        }
    }

    /**
     * Holds the last cart list from the presenter. The button handlers and the spec popup index
     * into it by group and child position, so it must match what the adapter shows.
     */
    private List<ShoppingCarDataBean.DatasBean> mDatas = new ArrayList<>();

    @Override
    public void carList(List<ShoppingCarDataBean.DatasBean> list) {
        // The list must be non-null here, because size() is called before anything else.
        LogUtils.d(list.size());
        mDatas = list;
        initExpandableListViewData(list);
    }

    @Override
    public void success() {
        // Every reported success re-fetches the cart. It calls the presenter directly, so unlike
        // getShopCar there is no login check.
        toast("操作成功");
        carPresenter.getCarList(mActivity,this);
    }

    private void initExpandableListViewData(List<ShoppingCarDataBean.DatasBean> list) {
        if (list != null && list.size() > 0) {
            mBinding.flBottom.setVisibility(View.VISIBLE);

            shoppingCarAdapter.setData(list);
            // Every group is expanded after new data arrives, because group clicks are blocked
            // just below and users cannot open a group themselves.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                mBinding.elvShoppingCart.expandGroup(i);
            }
            //设置一级Item不可被点击，将一级item的点击事件拦截
            mBinding.elvShoppingCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            mBinding.elvShoppingCart.setVisibility(View.VISIBLE);
            mBinding.shoppingCartNull.linNoData.setVisibility(View.GONE);
            mBinding.includeSettlement.llTotalPrice.setVisibility(View.VISIBLE);
            mBinding.includeSettlement.llOrder.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list shows the empty view with its go-home button and hides the
            // bottom bar. onResume passes null when logged out.
            mBinding.elvShoppingCart.setVisibility(View.GONE);
            mBinding.shoppingCartNull.linNoData.setVisibility(View.VISIBLE);

            mBinding.flBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecommendList(List<GoodsBean> list) {
        // Page 1 replaces the grid and toggles the nothing-found view. Later pages only append, so
        // an empty later page leaves the visibility as it was.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvLike.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvLike.setVisibility(View.VISIBLE);
            }
            goodsAdapter.setNewInstance(list);
        } else {
            goodsAdapter.addData(list);
        }
    }

    @Override
    public void onChangeCount(String id,String skuId, int num, boolean sel) {
        // One count change sends two requests, a full edit with sku and selection and a count-only
        // edit. Each success triggers its own cart reload.
        editCar(id,skuId, num + "", sel);
        editCarNum(id,num+"");
    }

    private GoodsDetailPresenter goodsDetailPresenter;

    private String goodsIds = "";
    private ShopCarSpecPopup specPopup;
    /**
     * Set by showSku and read when the detail arrives, so that the popup edits the right item in
     * mDatas.
     */
    private int groupPosition;
    private int childPosition;

    @Override
    public void showSku(String goodsId, String skuId, int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // The progress dialog stays until getDetail runs, either with the detail or with null
        // through getShopFail.
        ProgressUtil.showProgress(mActivity, "");
        goodsDetailPresenter.getGoodsDetail(mActivity, goodsId, this);
    }

    @Override
    public void selectAll(String ids, boolean sel) {
        selectCar(ids,sel);
    }

    @Override
    public void getDetail(GoodsDetailBean goodsDetailBean) {
        ProgressUtil.hideProgress();
        // With no detail, the current data is rebound instead of opening the popup.
        if (goodsDetailBean == null) {
            initExpandableListViewData(mDatas);
        } else {
            // The popup opens with the item's current skuId preselected.
            specPopup = new ShopCarSpecPopup(mActivity, 1, goodsDetailBean, mDatas.get(groupPosition).getCartVoList().get(childPosition).getSkuId(), false, false, new ShopCarSpecPopup.OnSelectSpec() {
                @Override
                public void onCallback(SkuListBean bean, String num, String specName) {
                    // A quantity of "0" leaves the item and the server untouched.
                    if ("0".equals(num)) {
                        return;
                    }
                    // The local item is changed and the list redrawn before the requests go out,
                    // so the new spec shows at once. The edits then send the item's existing count
                    // and selection with the new sku.
                    mDatas.get(groupPosition).getCartVoList().get(childPosition).setSkuId(bean.getId());
                    mDatas.get(groupPosition).getCartVoList().get(childPosition).setPrice(bean.getPrice());
                    mDatas.get(groupPosition).getCartVoList().get(childPosition).setGoodsPicture(bean.getPicture());
                    mDatas.get(groupPosition).getCartVoList().get(childPosition).setSkuName(specName);
                    shoppingCarAdapter.notifyDataSetChanged();

                    editCar(mDatas.get(groupPosition).getCartVoList().get(childPosition).getId(),mDatas.get(groupPosition).getCartVoList().get(childPosition).getSkuId(),mDatas.get(groupPosition).getCartVoList().get(childPosition).getNum() + "",mDatas.get(groupPosition).getCartVoList().get(childPosition).isUserSel());

                    editCarNum(mDatas.get(groupPosition).getCartVoList().get(childPosition).getId(),mDatas.get(groupPosition).getCartVoList().get(childPosition).getNum() + "");
                }
            });

            specPopup.show();
        }
    }

    @Override
    public void getShopFail() {
        // Failure reuses the null-detail path, which hides the progress dialog and redraws the
        // cart.
        getDetail(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When logged in, the bar is shown here, but initExpandableListViewData can hide it again
        // if the cart turns out empty.
        if (AccountManger.getInstance().isLogin()) {
            mBinding.flBottom.setVisibility(View.VISIBLE);
        } else {
            mBinding.flBottom.setVisibility(View.GONE);
        }

        if (AccountManger.getInstance().isLogin()) {
            getShopCar();
        } else {
            initExpandableListViewData(null);
        }

        // The recommendation section and load-more are enabled only when isDirectedPush is 1. With
        // no user info they keep their previous state.
        if (AccountManger.getInstance().getUserInfo() != null) {
            if (AccountManger.getInstance().getUserInfo().isDirectedPush() == 1) {
                mBinding.llCnxh.setVisibility(View.VISIBLE);
                mBinding.rlCnxh.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setEnableLoadMore(true);
            } else {
                mBinding.llCnxh.setVisibility(View.GONE);
                mBinding.rlCnxh.setVisibility(View.GONE);
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getBannerList(List<HomeBannerBean> list) {

    }

    @Override
    public void getClassify(List<ClassifyBean> classifyBeanList) {

    }
}
