/*
 * Paged list of my new followers from NewFansPresenter, loaded on start, on refresh and on
 * load-more. fansList replaces rows on page 1 and appends them on later pages. Tapping a row opens
 * that user's homepage. Tapping its follow button for a user not yet followed back stores the row
 * in tag and asks FollowUserPresenter to follow, and followSuccess then marks that row as mutual
 * and redraws it.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityNewlyFollowBinding;
import com.ixvera.jingjiu.ui.message.adapter.NewFansAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.NewFansPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Paged list of the users who newly followed me; a row's button follows one back.
 */
public class NewlyFollowActivity extends BindingBaseActivity<ActivityNewlyFollowBinding> implements NewFansPresenter.NewFansView, FollowUserPresenter.FollowUserView {

    private NewFansPresenter newFansPresenter;
    private FollowUserPresenter followUserPresenter;
    private NewFansAdapter fansAdapter;
    /**
     * The page last asked for; fansList reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * The row whose follow-back button was tapped last; followSuccess marks this row.
     */
    private int tag = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_newly_follow;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("新增关注");
        bundle = new Bundle();
        mBinding.rvFans.setLayoutManager(new LinearLayoutManager(mActivity));
        fansAdapter = new NewFansAdapter();
        // tv_follow must be registered as a child click id, or the child listener below never
        // fires for it.
        fansAdapter.addChildClickViewIds(R.id.tv_follow);
        mBinding.rvFans.setAdapter(fansAdapter);
        // Taps elsewhere on the row reach this item listener. The same bundle is reused and its
        // key is overwritten each time.
        fansAdapter.setOnItemClickListener((adapter, view, position) -> {
            bundle.putString("userid", fansAdapter.getItem(position).getUserId());
            openActivity(HomepageActivity.class, bundle);
        });
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // "回关" follows back; a mutual follow has nothing to do.
            if (view.getId() == R.id.tv_follow && !"1".equals(fansAdapter.getItem(position).getIsTo())) {
                // tag holds one position only. A second tap before the first answer moves it, so
                // followSuccess marks the last tapped row.
                tag = position;
                followUserPresenter.followUser(mActivity, fansAdapter.getItem(position).getUserId(), this);
            }
        });
        newFansPresenter = new NewFansPresenter();
        followUserPresenter = new FollowUserPresenter();
        // The first page loads before the refresh listener is attached; page is still 1 here.
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page was the last one.
                if (fansAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Example: two full pages give 2 × SIZE rows, not less than 2 × SIZE, so page
                    // 3 is asked for; a short page 2 would have ended loading above.
                    page++;
                    getData();
                    // The indicator closes as soon as the request is sent, not when fansList runs.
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
        // Each call asks for the current page, so page must be set before this.
        newFansPresenter.getNewFans(mActivity, page, this);
    }

    @Override
    public void fansList(List<FansBean> data) {
        // Page 1 replaces the rows and decides the empty view; later pages append.
        if (page == 1) {
            // On page 1 a null or empty result shows the no-data view and hides the list.
            boolean empty = data == null || data.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvFans.setVisibility(empty ? View.GONE : View.VISIBLE);
            fansAdapter.setNewInstance(data);
        } else {
            // Later pages are appended as they are given.
            fansAdapter.addData(data);
        }
    }

    @Override
    public void followSuccess() {
        // Sets the same "1" that the click handler checks to skip mutual follows, then redraws
        // only that row.
        fansAdapter.getItem(tag).setIsTo("1");
        fansAdapter.notifyItemChanged(tag);
    }
}
