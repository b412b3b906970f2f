/*
 * Lists the new fans gained during one live session, given by the "mLiveId" extra, with paging,
 * pull-to-refresh and a follow toggle on each row. getData asks FansInLivePresenter for the
 * current page, and the presenter answers through fansList, which replaces the list on page 1 and
 * appends to it on later pages. Tapping a follow button records the row in tag and calls
 * FollowUserPresenter, whose followSuccess callback flips that row's follow flag.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityNewFansBinding;
import com.ixvera.jingjiu.ui.live.bean.FansInLiveBean;
import com.ixvera.jingjiu.ui.mine.adapter.FansInLiveAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.ixvera.jingjiu.ui.presenter.FansInLivePresenter;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewFansActivity extends BindingBaseActivity<ActivityNewFansBinding> implements FansInLivePresenter.FansInLiveView, FollowUserPresenter.FollowUserView {

    private FansInLivePresenter fansPresenter;
    private List<FansBean> fansList = new ArrayList();
    private FansInLiveAdapter userAdapter;
    private int page = 1;
    private String liveId;
    /**
     * Row position of the last follow request; followSuccess reads it to know which row to update.
     */
    private int tag = 1;
    private FollowUserPresenter followUserPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_fans;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("新增粉丝");
        liveId = getIntent().getStringExtra("mLiveId");
        // One bundle is reused for every row tap, and each tap overwrites its "userid" entry
        // before a screen is opened.
        bundle = new Bundle();
        mBinding.rvFans.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new FansInLiveAdapter();
        mBinding.rvFans.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                bundle.putString("userid", userAdapter.getItem(position).getUserId());
                // Tapping your own entry opens AnchorActivity and tapping any other user opens
                // HomepageActivity; both get the same userid.
                if ((userAdapter.getItem(position).getUserId()).equals(AccountManger.getInstance().getUserId())){
                    openActivity(AnchorActivity.class, bundle);
                }else {
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        });
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Among a row's child views, only the follow button starts a follow request.
                if (view.getId() == R.id.tv_follow) {
                    tag = position;
                    userFollow(userAdapter.getItem(position).getUserId());
                }
            }
        });
        fansPresenter = new FansInLivePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page holds BaseRequestApi.SIZE rows, so fewer than page × SIZE loaded
                // rows means the last page came back short and nothing more is left. For example,
                // on page 2 anything under 2 × SIZE rows ends paging.
                if (userAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so that fansList replaces the list instead of appending
                // to it.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        followUserPresenter = new FollowUserPresenter();
    }

    public void getData() {
        fansPresenter.addFansInLive(mActivity, liveId, page, this);
    }

    public void userFollow(String userId) {
        followUserPresenter.followUser(mActivity, userId, this);
    }

    @Override
    public void followSuccess() {
        // The follow request succeeded, so the flag is inverted here: "1" becomes "0", and any
        // other value, null included, becomes "1".
        if ("1".equals(userAdapter.getItem(tag).getIsTo())) {
            userAdapter.getItem(tag).setIsTo("0");
        } else {
            userAdapter.getItem(tag).setIsTo("1");
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void fansList(List<FansInLiveBean> fans) {
        if (page == 1) {
            // On the first page a null or empty result shows the empty-state view and hides the
            // list; later pages leave visibility as it is.
            if (fans == null || fans.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvFans.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvFans.setVisibility(View.VISIBLE);

            }
            userAdapter.setNewInstance(fans);
        } else {
            userAdapter.addData(fans);

        }

    }
}
