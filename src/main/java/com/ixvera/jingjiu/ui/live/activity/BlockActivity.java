/*
 * Shows a paged list of users blocked in one live session, chosen by the "mLiveId" extra, and lets
 * the viewer unblock or chat with each one. LiveBlockPresenter fetches a page and calls back list.
 * For page 1 that replaces the adapter contents, and for later pages it appends. The refresh
 * layout drives page and getData. Unblocking goes through BlockPresenter, whose removeSuccess
 * callback deletes the row whose position was saved in tag, so each tap must set tag before remove
 * is called.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityBlockBinding;
import com.ixvera.jingjiu.ui.live.adapter.BlockAdapter;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.ixvera.jingjiu.ui.mine.bean.BlackListBean;
import com.ixvera.jingjiu.ui.presenter.BlockPresenter;
import com.ixvera.jingjiu.ui.presenter.LiveBlockPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.List;

public class BlockActivity extends BindingBaseActivity<ActivityBlockBinding> implements LiveBlockPresenter.LiveBlockView, BlockPresenter.BlockView {


    /**
     * One-based page number sent with each list request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;

    /**
     * Row count of the most recent page, read by load-more to decide whether another page may
     * exist; it starts at 0.
     */
    private int lastPageSize = 0;

    private BlockAdapter blockAdapter;

    private LiveBlockPresenter liveBlockPresenter;

    /**
     * Adapter position of the row whose remove request was last sent; it stays -1 until the first
     * remove tap.
     */
    private int tag = -1;

    private BlockPresenter blockPresenter;
     private String mLiveId = "";


    @Override
    protected void initViewsAndEvents() {
        initTitle("黑名单");
        mLiveId = getIntent().getStringExtra("mLiveId");

        mBinding.rvBlock.setLayoutManager(new LinearLayoutManager(mActivity));
        blockAdapter = new BlockAdapter();
        mBinding.rvBlock.setAdapter(blockAdapter);
        blockAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?,
                    ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_remove) {
                    // Saved before the request because removeSuccess gets no position of its own.
                    tag = position;
                    remove(blockAdapter.getItem(position).getUserId());
                }
                if (view.getId() == R.id.iv_chat) {
                    // Shared account state is overwritten before the chat opens: an empty shop id,
                    // user type "1" and this row's user id.
                    AccountManger.getInstance().setShopId("");
                    AccountManger.getInstance().setUserType("1");
                    AccountManger.getInstance().setImUserId(blockAdapter.getItem(position).getUserId());
                    ContactUtils.startChatActivity(blockAdapter.getItem(position).getUserId(), V2TIMConversation.V2TIM_C2C,
                            blockAdapter.getItem(position).getNickName(), "");

                }            }
        });


        liveBlockPresenter = new LiveBlockPresenter();

        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the list is complete. If SIZE were 10, a last page
                // of 7 rows means no more data and 10 rows means ask for the next page.
                if (lastPageSize < BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // page is advanced before the request so that list sees a page above 1 and
                    // appends instead of replacing.
                    page++;
                    getData();
                    // The load-more indicator closes as soon as the request starts, not when its
                    // rows arrive; refresh does the same.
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
        blockPresenter = new BlockPresenter();
    }

    public void getData() {
        liveBlockPresenter.getBlockList(mActivity, mLiveId, page, this);
    }

    public void remove(String userId) {
        blockPresenter.removeBlock(mActivity, userId, this);

    }


    @Override
    public void list(List<OnlineUserBean> onlineUserBeans) {
        // A null page counts as 0 rows, which ends paging on the next load-more.
        lastPageSize = onlineUserBeans == null ? 0 : onlineUserBeans.size();
        if (page == 1) {
            if (onlineUserBeans == null || onlineUserBeans.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvBlock.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvBlock.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the whole list, so a refresh drops the rows of any later pages.
            blockAdapter.setNewInstance(onlineUserBeans);
        } else {
            blockAdapter.addData(onlineUserBeans);
        }
    }

    @Override
    public void blockList(List<BlackListBean> blackListBeans) {

    }

    @Override
    public void removeSuccess() {
        // Removes the row at the position saved in tag when remove was tapped, then redraws the
        // whole list.
        blockAdapter.removeAt(tag);
        blockAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_block;
    }


}
