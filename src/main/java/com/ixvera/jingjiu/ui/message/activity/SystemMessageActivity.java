/*
 * Shows platform messages in a paged list with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped item. initViewsAndEvents wires the adapter and the refresh layout, then
 * requests page 1 through MsgListPresenter. Every response lands in msgList, which replaces the
 * list on page 1 and appends otherwise, so page must be set before getData is called.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySystemMessageBinding;
import com.ixvera.jingjiu.ui.message.adapter.SystemAdapter;
import com.ixvera.jingjiu.ui.message.bean.SystemBean;
import com.ixvera.jingjiu.ui.presenter.MsgListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * <p>function:系统消息</p>
 */
public class SystemMessageActivity extends BindingBaseActivity<ActivitySystemMessageBinding> implements MsgListPresenter.MsgListView {
    private SystemAdapter systemAdapter;
    /**
     * Page number starting at 1, reset to 1 on refresh and advanced by load-more.
     */
    private int page = 1;
    private MsgListPresenter msgListPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("平台消息");
        mBinding.rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        systemAdapter = new SystemAdapter();
        mBinding.rvMessage.setAdapter(systemAdapter);
        systemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the item read only locally; the item is then serialized to JSON under the
                // "json" key of the reused bundle for MessageDetailActivity.
                if (!systemAdapter.getItem(position).isRead) {
                    systemAdapter.getItem(position).isRead = true;
                    systemAdapter.notifyDataSetChanged();
                }
                bundle.putString("json", JSONUtils.toJsonString(systemAdapter.getItem(position)));
                openActivity(MessageDetailActivity.class, bundle);
            }
        });
        msgListPresenter = new MsgListPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer items than page × SIZE means the last page came back short, e.g. with SIZE
                // 10 on page 2, 17 items stop loading, while 20 items request page 3.
                if (systemAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The indicator closes as soon as the request is issued, not when msgList
                    // arrives.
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

    public void getData() {
        msgListPresenter.getMsgList(mActivity, page, this);
    }

    public void readMsg(String id) {
        msgListPresenter.readMsg(mActivity, id, this);
    }

    @Override
    public void msgList(List<SystemBean> list) {
        // Page 1 replaces the list and toggles the empty view; later pages are appended without
        // changing visibility.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvMessage.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvMessage.setVisibility(View.VISIBLE);

            }
            systemAdapter.setNewInstance(list);
        } else {
            systemAdapter.addData(list);
        }
    }
}
