/*
 * Shows a paged list of the fans of the user whose id comes in the "userid" extra. getData
 * requests the current page, and getList either replaces the list and toggles the empty view (page
 * 1) or appends to it. Pull to refresh resets to page 1; load more only moves to the next page
 * when every page so far was full. Follow-state events from the event bus update matching rows in
 * place.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFansBinding;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.mine.adapter.FansAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.ixvera.jingjiu.ui.presenter.UserFansPresenter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 粉丝页面
 */
public class UserFansActivity extends BindingBaseActivity<ActivityFansBinding> implements UserFansPresenter.UserFansView {


    private FansAdapter fansAdapter;
    private int page = 1;
    private UserFansPresenter userFansPresenter;
    private String id = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("TA的粉丝");
        mBinding.includeTitle.viewLine.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("userid");
        mBinding.rvFans.setLayoutManager(new LinearLayoutManager(mActivity));
        fansAdapter = new FansAdapter();
        mBinding.rvFans.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping yourself opens AnchorActivity and tapping anyone else opens
                // HomepageActivity; the shared bundle is reused and its "userid" overwritten.
                if (fansAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                    bundle.putString("userid", fansAdapter.getItem(position).getUserId());
                    openActivity(AnchorActivity.class, bundle);
                } else {
                    bundle.putString("userid", fansAdapter.getItem(position).getUserId());
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        });
        userFansPresenter = new UserFansPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer items than page times SIZE means the last page was short, e.g. if SIZE is
                // 10, 17 items on page 2 is below 20, so loading stops.
                if (fansAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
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
        userFansPresenter.getFans(mActivity, id, page, this);
    }

    @Override
    public void getList(List<FansBean> list) {
        // Only page 1 decides between the empty view and the list; later empty pages just append
        // nothing.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvFans.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvFans.setVisibility(View.VISIBLE);
            }
            fansAdapter.setNewInstance(list);
        } else {
            fansAdapter.addData(list);
        }
    }

    /**
     * An event's content is a user id, and its pass value "true" or "false" sets that user's isTo
     * to "1" or "0"; other pass values change nothing. The whole list is then redrawn.
     */
    @Subscribe
    public void onEventMainThread(BenMessageEvent event) {
        LogUtils.d("数据回显", event.getContent(), event.getPass());
        for (int i = 0; i < fansAdapter.getItemCount(); i++) {
            if (fansAdapter.getItem(i).getUserId().equals(event.getContent()) && "true".equals(event.getPass())) {
                fansAdapter.getItem(i).setIsTo("1");
            }
            if (fansAdapter.getItem(i).getUserId().equals(event.getContent()) && "false".equals(event.getPass())) {
                fansAdapter.getItem(i).setIsTo("0");
            }
        }
        fansAdapter.notifyDataSetChanged();
    }
}
