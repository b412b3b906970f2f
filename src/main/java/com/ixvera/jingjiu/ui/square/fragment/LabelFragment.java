/*
 * Shows a paged two-column grid of GoodsBean items fetched through LabelPresenter. The "index"
 * argument chooses the source: history for 0, collection for 1. Tapping an item hands it back to
 * the hosting activity with result code 666 and finishes that activity. Pull-to-refresh resets
 * page and load-more advances it; both then re-issue the request. Results arrive in goodsList,
 * which reads the same page field to decide whether to replace or append, so page must not change
 * between a request and its callback.
 */
package com.ixvera.jingjiu.ui.square.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentLabelBinding;
import com.ixvera.jingjiu.ui.presenter.LabelPresenter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.adapter.TicketAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LabelFragment extends BindingBaseFragment<FragmentLabelBinding> implements LabelPresenter.LabelView {

    /**
     * This is read from arguments in initView. Values other than 0 and 1 never trigger a request.
     */
    private int index = 0;
    private TicketAdapter ticketAdapter;
    /**
     * Page numbers are 1-based. The field is shared by the request methods and by goodsList.
     */
    private int page = 1;
    private LabelPresenter labelPresenter;


    @Override
    protected void initViewsAndEvents(View mRoot, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_label;
    }

    @Override
    public void lazyInit(View mRootView, Bundle bundle) {

    }

    public void initView() {
        // A missing "index" key reads as 0, so history loads.
        index = getArguments().getInt("index");

        mBinding.rvLabel.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ticketAdapter = new TicketAdapter();
        mBinding.rvLabel.setAdapter(ticketAdapter);

        ticketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The extra requires each adapter item to be Serializable. The caller must check
                // for result code 666 to read "bean".
                intent.putExtra("bean", ticketAdapter.getItem(position));
                mActivity.setResult(666, intent);
                mActivity.finish();
            }
        });

        // The presenter must exist before the first getHistory or getCollection call below.
        labelPresenter = new LabelPresenter();
        if (index == 0) {
            getHistory();
        }

        if (1 == index) {
            getCollection();
        }

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the list holds fewer items than page × SIZE, the last page came back short,
                // so there is nothing more to load. For example, on page 2 another request goes
                // out only when at least 2 × SIZE items are shown.
                if (ticketAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    if (index == 0) {
                        getHistory();
                    }

                    if (1 == index) {
                        getCollection();
                    }
                    // This ends the load-more spinner right after the request is issued, not when
                    // goodsList receives the data.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes goodsList replace the adapter contents instead of
                // appending.
                page = 1;
                if (index == 0) {
                    getHistory();
                }

                if (1 == index) {
                    getCollection();
                }
                mBinding.srLayout.finishRefresh();
            }
        });

    }

    public void getCollection() {
        labelPresenter.getCollection(mActivity, page, this);
    }

    public void getHistory() {
        labelPresenter.getHistory(mActivity, page, this);
    }

    @Override
    public void goodsList(List<GoodsBean> beanList) {
        // On page 1 the adapter data is replaced and the empty-state view is toggled. A null or
        // empty result shows linNothing and hides the grid.
        if (page == 1) {
            if (beanList != null && beanList.size() != 0) {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvLabel.setVisibility(View.VISIBLE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvLabel.setVisibility(View.GONE);
            }
            ticketAdapter.setNewInstance(beanList);
        } else {
            // Later pages only append; visibility is left as page 1 set it.
            ticketAdapter.addData(beanList);
        }
    }
}
