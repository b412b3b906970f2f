/*
 * Shows the user's blocked list page by page and lets each entry be unblocked. BlockPresenter
 * loads pages into blockList and reports unblocks through removeSuccess. Two pieces of state carry
 * between these calls: the size of the last page, which decides load-more, and the tapped row's
 * position, which removeSuccess uses to drop that row.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityBlacklistBinding;
import com.ixvera.jingjiu.ui.mine.adapter.BlackListAdapter;
import com.ixvera.jingjiu.ui.mine.bean.BlackListBean;
import com.ixvera.jingjiu.ui.presenter.BlockPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BlackListActivity extends BindingBaseActivity<ActivityBlacklistBinding> implements BlockPresenter.BlockView {
    private BlackListAdapter blackListAdapter;
    private BlockPresenter blockPresenter;
    private int page = 1;
    /**
     * Size of the most recently received page, set in blockList and read by load-more.
     */
    private int lastPageSize;


    @Override
    protected void initViewsAndEvents() {
        initTitle("黑名单");
        mBinding.rvBlack.setLayoutManager(new LinearLayoutManager(mActivity));
        blackListAdapter = new BlackListAdapter();
        mBinding.rvBlack.setAdapter(blackListAdapter);
        blackListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is saved on every child click, before the view id is checked.
                // removeSuccess later removes whatever row this holds.
                tag = position;
                if (view.getId() == R.id.tv_delete) {
                    remove(blackListAdapter.getItem(position).getUserId());
                }
            }
        });
        blockPresenter = new BlockPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than SIZE means there is nothing more to load. For example, with
                // SIZE 10, a last page of 5 items is fewer than 10, so loading stops.
                if (lastPageSize < BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // Closes the load-more spinner straight after issuing the request; rows are
                    // appended later in blockList.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_blacklist;
    }

    public void getData() {
        blockPresenter.getBlockList(mActivity, page, this);
    }

    public void remove(String userId) {
        // Only the user id goes to the server. The row to remove is remembered separately in tag.
        blockPresenter.removeBlock(mActivity, userId, this);
    }

    @Override
    public void blockList(List<BlackListBean> list) {
        // A null list counts as size 0, so load-more stops after it.
        lastPageSize = list == null ? 0 : list.size();
        // The first page replaces the adapter contents and switches the empty view; later pages
        // are appended.
        if (page == 1) {
            if (list != null && list.size() != 0) {
                mBinding.linNothing.setVisibility(View.GONE);
            } else {
                mBinding.linNothing.setVisibility(View.VISIBLE);
            }
            blackListAdapter.setNewInstance(list);
        } else {
            blackListAdapter.addData(list);
        }
    }

    /**
     * Stays -1 until a row child is tapped, then holds that row's adapter position.
     */
    private int tag = -1;

    @Override
    public void removeSuccess() {
        // Removes the row saved at tap time and shows the empty view once the last row is gone.
        blackListAdapter.removeAt(tag);
        blackListAdapter.notifyDataSetChanged();
        if (blackListAdapter.getItemCount() == 0) {
            mBinding.linNothing.setVisibility(View.VISIBLE);
        }
    }
}
