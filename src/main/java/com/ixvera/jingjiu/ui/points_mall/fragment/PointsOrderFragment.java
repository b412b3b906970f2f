/*
 * Shows one tab of points-mall orders, filtered by a status code picked from the "index" argument,
 * and lets the user open, delete, remind, confirm receipt of or track each order. Pages are
 * requested through PointsOrderListPresenter and arrive in orderList, which replaces the list on
 * page 1 and appends otherwise, so page must be set before each getData call. Delete and receipt
 * act on the row saved in tag when their success callback fires, update the adapter in place and
 * post "order_change" over EventBus. A delivered "order_change" event reloads page 1, as does a
 * result from the detail screen.
 */
package com.ixvera.jingjiu.ui.points_mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentOrderBinding;
import com.ixvera.jingjiu.ui.mine.activity.LogisticsDetailActivity;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsOrderDetailActivity;
import com.ixvera.jingjiu.ui.points_mall.adapter.PointsOrderListAdapter;
import com.ixvera.jingjiu.ui.points_mall.bean.PointsOrderListBean;
import com.ixvera.jingjiu.ui.presenter.PointsOrderDeletePresenter;
import com.ixvera.jingjiu.ui.presenter.PointsOrderListPresenter;
import com.ixvera.jingjiu.ui.presenter.PointsReceivePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointsOrderFragment extends BindingBaseFragment<FragmentOrderBinding> implements PointsOrderListPresenter.OrderListView, PointsOrderDeletePresenter.OrderDeleteView, PointsReceivePresenter.ReceiveView {

    /**
     * Tab position read from the arguments; 0 is the all-orders tab, which receiveSuccess treats
     * differently.
     */
    private int index = 0;
    private PointsOrderListAdapter orderListAdapter;
    /**
     * Status filter sent with every list request; it is empty for tab 0 and for any index outside
     * 1 to 4.
     */
    private String mOrderStatus = "";
    /**
     * 1-based page to request next; onLoadMore increments it, and refresh, the detail result and
     * the order_change event reset it to 1.
     */
    private int page = 1;
    private PointsOrderListPresenter orderListPresenter;
    private PointsOrderDeletePresenter orderDeletePresenter;
    private PointsReceivePresenter receivePresenter;
    /**
     * Adapter position of the last child-view click, read later by deleteSuccess and
     * receiveSuccess; it is -1 until the first such click.
     */
    private int tag = -1;
    /**
     * One Bundle is reused for every screen launched from this list, so keys put for an earlier
     * launch stay in it for later ones.
     */
    private Bundle bundle;
    /**
     * Total number of orders reported by the last list response; load more stops once the adapter
     * holds this many rows.
     */
    private int count = 0;
    /**
     * True from a load-more request until the next list response arrives.
     */
    private boolean loadingMore = false;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        bundle = new Bundle();
        // getInt returns 0 when the key is absent, which selects the all-orders tab.
        index = getArguments().getInt("index");
        if (index == 0) {
//全部
            mOrderStatus = "";
        } else if (index == 1) {
            mOrderStatus = "2020";
        } else if (index == 2) {
            mOrderStatus = "2030";
        } else if (index == 3) {
            mOrderStatus = "2050";
        } else if (index == 4) {
            mOrderStatus = "2060";
        } else {
            mOrderStatus = "";
        }
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        orderListAdapter = new PointsOrderListAdapter();
        mBinding.rvOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Request code 666 pairs with onActivityResult, which reloads page 1 when the
                // detail screen returns result code 123.
                bundle.putString("id", orderListAdapter.getItem(position).getId());
                openActivityForResult(PointsOrderDetailActivity.class, bundle, 666);
            }
        });
        orderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Saved before any dialog opens, so the success callbacks act on the row that was
                // tapped.
                tag = position;
                if (view.getId() == R.id.tv_delete) {
//删除
                    showTwoBtnDialog("提示", "确认删除订单吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            deleteOrder(orderListAdapter.getItem(position).getId());
                        }
                    });
                }
                // Unlike delete and receipt, reminding asks for no confirmation and is sent
                // through the list presenter.
                if (view.getId() == R.id.tv_order_remind) {
//提醒发货
                    remindOrder(orderListAdapter.getItem(position).getId());
                }
                if (view.getId() == R.id.tv_detail) {
//订单详情
                    bundle.putString("id", orderListAdapter.getItem(position).getId());
                    openActivityForResult(PointsOrderDetailActivity.class, bundle, 666);
                }
                if (view.getId() == R.id.tv_receipt) {
//确认收货
                    showTwoBtnDialog("提示", "确认收货吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            receiveOrder(orderListAdapter.getItem(position).getId());
                        }
                    });
                }
                if (view.getId() == R.id.tv_logistics) {
//查看物流
                    bundle.putString("businessId", orderListAdapter.getItem(position).getId());
                    bundle.putString("type", "1");
                    // Takes the first order line's picture, so the order needs at least one line.
                    bundle.putString("image", orderListAdapter.getItem(position).getOrderItemList().get(0).getPicture());
                    openActivity(LogisticsDetailActivity.class, bundle);
                }
            }
        });
        orderListPresenter = new PointsOrderListPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Equal counts mean every order is loaded; for example a total of 25 with 25 rows
                // shows the no-more-data footer. Since count starts at 0, an empty list before any
                // response also counts as complete.
                if (orderListAdapter.getItemCount() == count) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else if (!loadingMore) {
                    loadingMore = true;
                    page++;
                    getData();
                    // The load-more footer is closed right away, not when the response arrives.
                    mBinding.srLayout.finishLoadMore();
                } else {
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes orderList replace the rows instead of appending.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        orderDeletePresenter = new PointsOrderDeletePresenter();
        receivePresenter = new PointsReceivePresenter();
    }

    public void getData() {
        orderListPresenter.getOrderList(mActivity, mOrderStatus, page, this);
    }

    public void remindOrder(String id) {
        orderListPresenter.remindOrder(mActivity, id, this);
    }

    public void deleteOrder(String id) {
        orderDeletePresenter.deleteOrder(mActivity, id, this);
    }

    public void receiveOrder(String id) {
        receivePresenter.receive(mActivity, id, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Override
    public void orderList(List<PointsOrderListBean> data, int totalCount) {
        loadingMore = false;
        count = totalCount;
        if (page == 1) {
            if (data == null || data.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvOrder.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvOrder.setVisibility(View.VISIBLE);
            }
            orderListAdapter.setNewInstance(data);
        } else {
            orderListAdapter.addData(data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen opened with 666 that sets result 123 triggers a
        // reload.
        if (requestCode == 666 && resultCode == 123) {
            page = 1;
            getData();
        }
    }

    @Override
    public void deleteSuccess() {
        // Removes the row saved in tag, shows the empty view if none remain, and posts
        // order_change.
        orderListAdapter.removeAt(tag);
        orderListAdapter.notifyDataSetChanged();
        if (orderListAdapter.getItemCount() == 0) {
            mBinding.rvOrder.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post("order_change");
    }

    @Override
    public void receiveSuccess() {
        // On the all-orders tab the row stays and takes status 2050, the code tab 3 filters on; on
        // other tabs the row is removed.
        if (index == 0) {
            orderListAdapter.getItem(tag).setOrderStatus("2050");
        } else {
            orderListAdapter.removeAt(tag);
        }
        orderListAdapter.notifyDataSetChanged();
        if (orderListAdapter.getItemCount() == 0) {
            mBinding.rvOrder.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post("order_change");
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // Any other event string is ignored here after the base class has seen it.
        if ("order_change".equals(event)) {
            page = 1;
            getData();
        }
    }
}
