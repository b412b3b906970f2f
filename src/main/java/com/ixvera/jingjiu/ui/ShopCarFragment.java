/*
 * Shows the user's shopping cart as an expandable list grouped by store, with a paged two-column
 * grid of recommended goods beneath it. Presenters make the requests and answer through the view
 * callbacks: carList fills the cart, getRecommendList fills the grid, getDetail opens a spec
 * picker, and success reloads the cart after any cart change. The cart adapter reports count, spec
 * and select-all changes back through the listener methods, which forward them to CarPresenter.
 * The shared fields mDatas, groupPosition/childPosition and cartIds/goodsIds carry state between
 * those callbacks. The cart reloads on resume and whenever the fragment becomes visible.
 */
package com.ixvera.jingjiu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentShopcarBinding;
import com.ixvera.jingjiu.ui.presenter.CarPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.ShopMainPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.SubmitOrderActivity;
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

import org.greenrobot.eventbus.EventBus;

public class ShopCarFragment extends BindingBaseFragment<FragmentShopcarBinding> implements View.OnClickListener, CarPresenter
        .CarView, ShopMainPresenter.ShopMainView, ShoppingCarAdapter.OnChangeCountListener, GoodsDetailPresenter.DetailView {
    /**
     * One-based recommendation page: reset to 1 on refresh and incremented on load-more.
     * getRecommendList reads it to choose between replacing and appending.
     */
    private int page = 1;
    private CarPresenter carPresenter;
    private GoodsDetailPresenter goodsDetailPresenter;
    /**
     * A single Bundle is reused for both the detail and the order screens, so keys put for one
     * launch ("id" or "cartIds") stay in it for later launches.
     */
    private Bundle bundle;
    private ShopMainPresenter shopMainPresenter;
    private GoodsAdapter goodsAdapter;
    private ShoppingCarAdapter shoppingCarAdapter;// 适配器：绑定数据
    private ShopCarSpecPopup specPopup;
    /**
     * Comma-separated ids of the selected cart items and their goods, rebuilt from scratch on each
     * order, delete or collection click. deleteCar and collectionCar read them as last built.
     */
    private String cartIds = "";
    private String goodsIds = "";
    /**
     * Replaced wholesale by carList; it starts empty, so a button click before the first load
     * finds nothing selected.
     */
    private List<ShoppingCarDataBean.DatasBean> mDatas = new ArrayList<>();
    /**
     * Group and child index of the cart item whose spec is being changed, written by showSku and
     * read when the detail arrives in getDetail.
     */
    private int groupPosition;
    private int childPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shopcar;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {


        initView();
    }

    /**
     * Presenters are created before getRecommend runs, because it uses shopMainPresenter.
     * goodsDetailPresenter is created later but is only used after a user action in showSku.
     */
    public void initView() {
        bundle = new Bundle();
        carPresenter = new CarPresenter();
        shopMainPresenter = new ShopMainPresenter();
        mBinding.flBottom.setVisibility(View.VISIBLE);
        mBinding.rvLike.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvLike.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            //商品列表点击
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked recommended item's id goes to the detail screen under the "id" key.
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        // 创建适配器对象
        shoppingCarAdapter = new ShoppingCarAdapter(mActivity, mBinding.includeSettlement.llSelectAll, mBinding
                .includeDelete.llSelectAll2, mBinding.includeSettlement.ivSelectAll, mBinding
                .includeDelete.ivSelectAll2, mBinding.includeSettlement.llTotalPrice, mBinding.includeSettlement.tvTotalPrice,
                mBinding.includeSettlement.tvNum, mBinding
                .includeDelete.llCollection, mBinding.includeSettlement.tvSettlementCount, this);
        // 绑定适配器
        mBinding.elvShoppingCart.setAdapter(shoppingCarAdapter);
        mBinding.includeSettlement.llOrder.setOnClickListener(this);

        getRecommend();
//刷新
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short page means the end of the data. For example, if SIZE is 10 and page 2
                // brought the total to 17 items, 17 < 20, so no further page is requested.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page is advanced before the request so that getRecommendList sees page >
                    // 1 and appends.
                    page++;
                    getRecommend();
                    mBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the next result replaces the grid instead of adding to it.
                page = 1;
                getRecommend();
                mBinding.refreshLayout.finishRefresh();
                // Pull-to-refresh also reloads the cart, not only the recommendations.
                getShopCar();
            }
        });
        goodsDetailPresenter = new GoodsDetailPresenter();

        mBinding.includeDelete.llDelete.setOnClickListener(this);
        mBinding.includeDelete.llCollection.setOnClickListener(this);
        mBinding.shoppingCartNull.toHome.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
    }

    /*
    购物车列表
     */
    public void getShopCar() {
        // Guards against a call that comes before initView has created the presenter, such as one
        // from setUserVisibleHint.
        if (carPresenter == null) {
            carPresenter = new CarPresenter();
        }
        // The result comes back through carList, or the presenter's failure path.
        carPresenter.getCarList(mActivity, this);
    }

    /*
推荐列表
 */
    public void getRecommend() {
        shopMainPresenter.getRecommend(mActivity, page, this);
    }

    /*
    删除
     */
    public void deleteCar() {
        // Sends cartIds as last built by onClick; the caller must rebuild it first.
        carPresenter.deleteCar(mActivity, cartIds, this);
    }

    /*
    批量收藏
     */
    public void collectionCar() {
        // Sends both the goods ids and the cart ids of the current selection.
        carPresenter.collectionCar(mActivity, goodsIds, cartIds, this);
    }

    /*
    编辑修改
     */
    public void editCar(String cartId, String skuId, String num, boolean userSel) {
        // The count travels as a string, and the selection flag is sent along with it, so one
        // request can change the spec, the count and the selection.
        carPresenter.editCar(mActivity, cartId, skuId, num, userSel, this);
    }
/*
    修改数量
 */
    public void editCarNum(String cartId, String num) {

    }

/*
    门店选中
 */

    public void selectCar(String ids, boolean userSel) {
        // ids come straight from the adapter's select-all callback.
        carPresenter.selectAll(mActivity, ids, userSel, this);
    }

    @Override
    public void onClick(View v) {
        // The edit mode lives only in the label text: "管理" switches to the delete/collect bar and
        // puts the adapter in edit mode, and any other text switches back to the settlement bar.
        if (v.getId() == R.id.tv_edit) {
            if (mBinding.tvEdit.getText().equals("管理")) {
                mBinding.tvEdit.setText("完成");
                mBinding.includeSettlement.relSettlement.setVisibility(View.GONE);
                mBinding.includeDelete.relEdit.setVisibility(View.VISIBLE);
                shoppingCarAdapter.setEdit(true);
            } else {
                mBinding.tvEdit.setText("管理");
                mBinding.includeSettlement.relSettlement.setVisibility(View.VISIBLE);
                mBinding.includeDelete.relEdit.setVisibility(View.GONE);
                shoppingCarAdapter.setEdit(false);

            }
        }
        // Collects every child with isUserSel across all groups; groups whose cart list is null
        // are skipped by the loop condition. Selected items with ids 5 and 9 give cartIds "5,9".
        if (v.getId() == R.id.ll_order) {
            cartIds = "";
            goodsIds = "";
            for (int i = 0;i<mDatas.size();i++){
                for (int j = 0; mDatas.get(i).getCartVoList() != null && j < mDatas.get(i).getCartVoList().size(); j++) {
                    if (mDatas.get(i).getCartVoList().get(j).isUserSel()) {
                        //商品被选中
                        if (StringUtils.isEmpty(cartIds)){
                            cartIds = mDatas.get(i).getCartVoList().get(j).getId()+"";
                        }else {
                            cartIds = cartIds+","+mDatas.get(i).getCartVoList().get(j).getId();
                        }
                        if (StringUtils.isEmpty(goodsIds)){
                            goodsIds = mDatas.get(i).getCartVoList().get(j).getGoodsId()+"";
                        }else {
                            goodsIds = goodsIds+","+mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        }
                    }
                }
            }
            LogUtils.d(cartIds);
            // With nothing selected, a toast is shown and no order screen opens.
            if (StringUtils.isEmpty(cartIds)){
                toast("请选择需要结算的商品");
                return;
            }
            // Only the cart ids go to the order screen, under "cartIds".
            bundle.putString("cartIds", cartIds);
            openActivity(SubmitOrderActivity.class, bundle);
        }
        // Deletion builds the same id lists from the same selection rule before calling deleteCar.
        if (v.getId() == R.id.ll_delete) {
            //删除
            cartIds = "";
            goodsIds = "";
            for (int i = 0;i<mDatas.size();i++){
                for (int j = 0; mDatas.get(i).getCartVoList() != null && j < mDatas.get(i).getCartVoList().size(); j++) {
                    if (mDatas.get(i).getCartVoList().get(j).isUserSel()) {
                        //商品被选中
                        if (StringUtils.isEmpty(cartIds)){
                            cartIds = mDatas.get(i).getCartVoList().get(j).getId()+"";
                        }else {
                            cartIds = cartIds+","+mDatas.get(i).getCartVoList().get(j).getId();
                        }
                        if (StringUtils.isEmpty(goodsIds)){
                            goodsIds = mDatas.get(i).getCartVoList().get(j).getGoodsId()+"";
                        }else {
                            goodsIds = goodsIds+","+mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        }
                    }
                }
            }
            LogUtils.d(cartIds);
            if (StringUtils.isEmpty(cartIds)){
                toast("请选择要删除的商品");
                return;
            }
            deleteCar();

        }
        // Collection uses the same selection walk, then sends both id lists through collectionCar.
        if (v.getId() == R.id.ll_collection) {
            cartIds = "";
            goodsIds = "";
            for (int i = 0;i<mDatas.size();i++){
                for (int j = 0; mDatas.get(i).getCartVoList() != null && j < mDatas.get(i).getCartVoList().size(); j++) {
                    if (mDatas.get(i).getCartVoList().get(j).isUserSel()) {
                        //商品被选中
                        if (StringUtils.isEmpty(cartIds)){
                            cartIds = mDatas.get(i).getCartVoList().get(j).getId()+"";
                        }else {
                            cartIds = cartIds+","+mDatas.get(i).getCartVoList().get(j).getId();
                        }
                        if (StringUtils.isEmpty(goodsIds)){
                            goodsIds = mDatas.get(i).getCartVoList().get(j).getGoodsId()+"";
                        }else {
                            goodsIds = goodsIds+","+mDatas.get(i).getCartVoList().get(j).getGoodsId();
                        }
                    }
                }
            }
            LogUtils.d(cartIds);
            if (StringUtils.isEmpty(cartIds)){
                toast("请选择要删除的商品");
                return;
            }
            collectionCar();
        }
        // Posts the string "page1" on the default EventBus; whichever subscriber handles that
        // event decides what happens next.
        if (v.getId() == R.id.to_home) {
            EventBus.getDefault().post("page1");
        }
    }

    @Override
    public void carList(List<ShoppingCarDataBean.DatasBean> data) {
        LogUtils.d(data.size());
        // Kept as the live list: the click handlers and getDetail all index into this reference.
        this.mDatas = data;
        initExpandableListViewData(data);
    }

    private void initExpandableListViewData(List<ShoppingCarDataBean.DatasBean> data) {
        // 刷新数据
        if (null != data && data.size() > 0) {
            mBinding.flBottom.setVisibility(View.VISIBLE);
            shoppingCarAdapter.setData(data);
            /*
             * 循环遍历组的总数，然后让每个组都选择展开
             */
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                mBinding.elvShoppingCart.expandGroup(i);
            }

            // 设置ExpandableListView点击事件监听器
            mBinding.elvShoppingCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // 返回值如果为true，那么说明自己实现了开关操作，不需要ExpandableListView自己的点击处理
                    // 返回值为false时，请求交给ExpandableListView内部处理，可以实现开关。
                    return true;
                }
            });
            mBinding.elvShoppingCart.setVisibility(View.VISIBLE);
            mBinding.shoppingCartNull.linNoData.setVisibility(View.GONE);
            mBinding.includeSettlement.llTotalPrice.setVisibility(View.VISIBLE);
            mBinding.includeSettlement.llOrder.setVisibility(View.VISIBLE);
        } else {
            mBinding.elvShoppingCart.setVisibility(View.GONE);
            mBinding.shoppingCartNull.linNoData.setVisibility(View.VISIBLE);
            mBinding.flBottom.setVisibility(View.GONE);

        }
    }

    @Override
    public void success() {
        // Each cart change (edit, delete, collect, select) ends here, and the full list is fetched
        // again so the view matches the server.
        carPresenter.getCarList(mActivity, this);
    }

    /*
    详情回传
     */
    @Override
    public void getDetail(GoodsDetailBean bean) {
        // The progress shown in showSku is hidden before the null check, so it is dismissed even
        // when no detail came back.
        ProgressUtil.hideProgress();
        if (bean == null)
            return;

        // groupPosition and childPosition were set in showSku before the detail request, and they
        // index into the current mDatas. If the cart list is replaced before this callback runs,
        // they point into the new list.
        specPopup = new ShopCarSpecPopup(mActivity, 1, bean, mDatas.get(groupPosition).getCartVoList().get(childPosition).getSkuId(), false, false, new ShopCarSpecPopup.OnSelectSpec() {
            @Override
            public void onCallback(SkuListBean bean, String select, String quantity) {
                // A select value of "0" leaves the item unchanged and sends nothing.
                if ("0".equals(select)) {
                    return;
                }
                // The local item is updated and redrawn first, then editCar sends the cart id, the
                // new sku id, the current count and the selection flag.
                mDatas.get(groupPosition).getCartVoList().get(childPosition).setSkuId(bean.getId());
                mDatas.get(groupPosition).getCartVoList().get(childPosition).setPrice(bean.getPrice());
                mDatas.get(groupPosition).getCartVoList().get(childPosition).setGoodsPicture(bean.getPicture());
                mDatas.get(groupPosition).getCartVoList().get(childPosition).setSkuName(bean.getSkuName());
                shoppingCarAdapter.notifyDataSetChanged();
                editCar(mDatas.get(groupPosition).getCartVoList().get(childPosition).getId(), mDatas.get(groupPosition).getCartVoList().get(childPosition).getSkuId(),
                        mDatas.get(groupPosition).getCartVoList().get(childPosition).getNum() + "", mDatas.get(groupPosition).getCartVoList().get(childPosition).isUserSel());
                editCarNum(mDatas.get(groupPosition).getCartVoList().get(childPosition).getId(),
                        mDatas.get(groupPosition).getCartVoList().get(childPosition).getNum() + "");
            }
        });
        // The popup is built anew for each detail response, with the item's current sku id so it
        // can start from that spec.
        specPopup.show();
    }

    @Override
    public void getShopFail() {

    }

    @Override
    public void getRecommendList(List<GoodsBean> data) {
        // The first page replaces the grid and toggles the empty view; a null or empty first page
        // shows the no-data layout.
        if (page == 1) {
            if (data == null || data.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvLike.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvLike.setVisibility(View.VISIBLE);


            }
            goodsAdapter.setNewInstance(data);
        } else {
            // Later pages are appended without touching the empty view.
            goodsAdapter.addData(data);
        }
    }

    @Override
    public void getBannerList(List<HomeBannerBean> data) {

    }

    @Override
    public void getClassify(List<ClassifyBean> data) {


    }

    @Override
    public void onChangeCount(String cartId, String skuId, int num, boolean userSel) {
        // The adapter's int count is turned into a string, and the same editCar request used for
        // spec changes carries it along with the sku and selection.
        editCar(cartId, skuId, num + "", userSel);
        editCarNum(cartId, num + "");

    }

    /*
    读取规格
     */
    @Override
    public void showSku(String goodsId, String cartId, int parent, int child) {
        // The positions are stored for getDetail, and a progress dialog stays up until that
        // callback runs.
        groupPosition = parent;
        childPosition = child;
        ProgressUtil.showProgress(mActivity, "");
        goodsDetailPresenter.getGoodsDetail(mActivity, goodsId, this);
    }

    @Override
    public void selectAll(String ids, boolean userSel) {
        // Select-all from the adapter is sent to the server through selectCar; success then
        // reloads the list.
        selectCar(ids, userSel);
    }

    @Override
    public void lazyInit(View view, Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart reloads each time the fragment resumes, so it reflects changes made on other
        // screens.
        getShopCar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The cart also reloads when the fragment becomes visible to the user, which a pager can
        // report without a resume.
        if (isVisibleToUser) {
            getShopCar();
        }
    }
}
