/*
 * Shows the user's group orders of the kind given by the "type" argument in a paged list with
 * pull-to-refresh and load-more. initView wires the list and refresh layout and sends the first
 * request. GroupOrderPresenter answers through group(), which replaces rows on page 1 and appends
 * them on later pages. Row taps open order-detail, shop or repeat screens through one shared
 * Bundle. The invite button asks SharePresenter for a link, which shareLink then sends out through
 * UMShareUtils. The fields page and loadingMore are shared by the refresh listener, the event
 * handler and group().
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentCollateBinding;
import com.ixvera.jingjiu.ui.mine.activity.CollateOrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.adapter.CollateAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CollateBean;
import com.ixvera.jingjiu.ui.presenter.GroupOrderPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.share.utils.UMShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CollateFragment extends BindingBaseFragment<FragmentCollateBinding> implements GroupOrderPresenter.GroupOrderView, SharePresenter.ShareView {
    private String type = "";
    private int page = 1;
    private CollateAdapter collateAdapter;
    private GroupOrderPresenter groupOrderPresenter;
    /**
     * One Bundle is reused for every screen this fragment opens; each click writes its keys into
     * it before calling openActivity.
     */
    private Bundle bundle;
    private SharePresenter sharePresenter;
    private String shareUrl = "";
    /**
     * Row whose child view was last clicked. shareUrl reads this row and keeps it for shareLink.
     * -1 before any click.
     */
    private int tag = -1;
    /**
     * Row captured by shareUrl so that shareLink, which receives only the URL, can read its goods
     * name and picture.
     */
    private CollateBean shareBean;
    /**
     * True from a load-more request until group() delivers rows; refresh and the collate_change
     * event clear it.
     */
    private boolean loadingMore = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_collate;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        bundle = new Bundle();
        // The list kind comes from the fragment arguments and is sent with every request, so
        // getArguments() must be non-null here.
        type = getArguments().getString("type");
        mBinding.rvCollate.setLayoutManager(new LinearLayoutManager(mActivity));
        collateAdapter = new CollateAdapter();
        mBinding.rvCollate.setAdapter(collateAdapter);
        // Tapping a row opens its order detail, keyed by the row's orderId.
        collateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bundle.putString("orderId", collateAdapter.getItem(position).getOrderId());
                openActivity(CollateOrderDetailActivity.class, bundle);
            }
        });
        collateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Set before the id checks so shareUrl() reads the clicked row.
                tag = position;
                // The three ids are checked one after another; a clicked view matches at most one
                // of them.
                if (view.getId() == R.id.tv_invite) {
                    shareUrl();
                }
                if (view.getId() == R.id.tv_again) {
                    // The repeat button opens the activity page with the row's activity id, goods
                    // id and activityType "1".
                    bundle.putString("id", collateAdapter.getItem(position).getActivityId());
                    bundle.putString("goodsId", collateAdapter.getItem(position).getGoodsId());
                    bundle.putString("activityType","1");
                    openActivity(ScrabbleActivity.class, bundle);
                }
                if (view.getId() == R.id.tv_shop_name) {
                    bundle.putString("shopId",collateAdapter.getItem(position).getShopId());
                    openActivity(StoreActivity.class, bundle);
                }
            }
        });
        groupOrderPresenter = new GroupOrderPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A second load-more while one is pending only closes the footer, so page is not
                // advanced twice before rows arrive.
                if (loadingMore) {
                    mBinding.srLayout.finishLoadMore();
                    return;
                }
                // A short last page means there is nothing more to fetch: with a SIZE of 10 and 17
                // rows at page 2, 17 < 20 and the footer shows no more data.
                if (collateAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    loadingMore = true;
                    getData();
                    // The footer closes right after getData returns, not when group() runs.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that group() replaces the rows and re-evaluates
                // the empty view.
                page = 1;
                loadingMore = false;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        sharePresenter = new SharePresenter();
    }

    public void getData() {
        groupOrderPresenter.getGroup(mActivity, type, page, this);
    }

    public void shareUrl() {
        // Reads the row that the child-click listener stored in tag; the "14" and the empty string
        // are passed to the presenter as they stand.
        shareBean = collateAdapter.getItem(tag);
        sharePresenter.getShareUrl(mActivity, collateAdapter.getItem(tag).getActivityId(), "14", collateAdapter.getItem(tag).getGoodsId(), "", this);
    }

    @Override
    public void group(List<CollateBean> list) {
        // Any reply ends the pending load-more, so the next load-more gesture can advance page
        // again.
        loadingMore = false;
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvCollate.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvCollate.setVisibility(View.VISIBLE);
            }
            collateAdapter.setNewInstance(list);
        } else {
            // Later pages only append to the rows already shown and leave the empty-view state as
            // page 1 set it.
            collateAdapter.addData(list);
        }
    }

    @Override
    public void shareLink(String url) {
        // Keeps the returned link, then shares it with the app name, plus the goods name and
        // picture of shareBean; the info listener ignores its message.
        shareUrl = url;
        UMShareUtils.getInstance().shareUMWebToWx(mActivity, shareUrl, mActivity.getString(R.string.app_name), shareBean.getGoodsName(), shareBean.getGoodsPicture(), 0, new UMShareUtils.OnShareInfoListener() {
            @Override
            public void onInfo(String message) {

            }
        });
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // A "collate_change" event reloads from page 1, the same way a pull-to-refresh does.
        if ("collate_change".equals(msg)) {
            page = 1;
            loadingMore = false;
            getData();
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
