/*
 * Shows one of two paged lists in a single RecyclerView and swaps between UserAdapter and
 * TopicAdapter when a tab is tapped. The isTopic flag and the page field are shared by every step:
 * getData picks the request from isTopic, load-more tests the adapter on screen, and each list
 * callback drops responses meant for the other tab. Following or unfollowing a user flips that row
 * in place through the tag index. Unfollowing a topic reloads the topic list from page 1.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFollowBinding;
import com.ixvera.jingjiu.ui.mine.adapter.TopicAdapter;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.jingjiu.ui.presenter.FollowPresenter;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.MyFollowPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.adapter.UserAdapter;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * My follows: the followed users and, on the second tab, the followed topics. A user row can be
 * unfollowed or followed again; a topic row unfollows the topic and reloads the list.
 */
public class FollowActivity extends BindingBaseActivity<ActivityFollowBinding> implements View.OnClickListener,
        MyFollowPresenter.MyFollowView, FollowUserPresenter.FollowUserView, FollowPresenter.FollowView {

    private MyFollowPresenter myFollowPresenter;
    private FollowUserPresenter followUserPresenter;
    private FollowPresenter followPresenter;
    private UserAdapter userAdapter;
    private TopicAdapter topicAdapter;
    /**
     * One-based page of the list on screen; reset to 1 on each tab switch and refresh.
     */
    private int page = 1;
    /**
     * false lists users, true lists topics.
     */
    private boolean isTopic = false;
    /**
     * Position of the user row whose follow button was tapped last, read back in followSuccess.
     */
    private int tag = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的关注");
        // The inherited bundle is replaced once and reused for both target screens, so it may
        // still hold the key a row of the other kind set.
        bundle = new Bundle();
        mBinding.rvFollow.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new UserAdapter();
        topicAdapter = new TopicAdapter();
        topicAdapter.setType("1");
        mBinding.rvFollow.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            bundle.putString("userid", userAdapter.getItem(position).getUserId());
            openActivity(HomepageActivity.class, bundle);
        });
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the follow button is gated by checkLogin; row taps are not.
            if (view.getId() == R.id.tv_follow && AccountManger.getInstance().checkLogin(mActivity)) {
                tag = position;
                // isTo "1" is a followed user, so the tap cancels the follow.
                if ("1".equals(userAdapter.getItem(position).getIsTo())) {
                    followUserPresenter.cancelFollow(mActivity, userAdapter.getItem(position).getUserId(), this);
                } else {
                    followUserPresenter.followUser(mActivity, userAdapter.getItem(position).getUserId(), this);
                }
            }
        });
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            bundle.putString("topicId", topicAdapter.getItem(position).getId());
            openActivity(TopicActivity.class, bundle);
        });
        topicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_state) {
                // "4" is the topic type of the follow switch, as on the topic page.
                followPresenter.getFollow(mActivity, "4", topicAdapter.getItem(position).getId(), this);
            }
        });
        mBinding.tvUser.setOnClickListener(this);
        mBinding.tvTopic.setOnClickListener(this);

        myFollowPresenter = new MyFollowPresenter();
        followUserPresenter = new FollowUserPresenter();
        followPresenter = new FollowPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more measures the adapter on screen, since the two lists are paged apart;
                // with 10 per page, a topic list of 10 after page 1 allows page 2.
                BaseQuickAdapter<?, ?> adapter = isTopic ? topicAdapter : userAdapter;
                if (adapter.getItemCount() < page * BaseRequestApi.SIZE) {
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
        // onClick sets isTopic before calling here, so the request always matches the tab shown.
        if (isTopic) {
            myFollowPresenter.myTopic(mActivity, page, this);
        } else {
            myFollowPresenter.myFollow(mActivity, page, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_user || v.getId() == R.id.tv_topic) {
            // Tapping the active tab again still resets to page 1 and reloads.
            isTopic = v.getId() == R.id.tv_topic;
            mBinding.tvUser.setTextColor(mActivity.getColor(isTopic ? R.color.color_666666 : R.color.theme));
            mBinding.tvTopic.setTextColor(mActivity.getColor(isTopic ? R.color.theme : R.color.color_666666));
            mBinding.rvFollow.setAdapter(isTopic ? topicAdapter : userAdapter);
            // Clears the no-more-data state left by the previous tab's last page, so the new list
            // can load more.
            mBinding.srLayout.setNoMoreData(false);
            page = 1;
            getData();
        }
    }

    /**
     * Serves both lists, since only emptiness matters here.
     */
    private void showEmpty(List<?> list) {
        boolean empty = list == null || list.isEmpty();
        mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.rvFollow.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getUser(List<UsedUserBean> data) {
        // A user response that lands after switching to topics is dropped so it cannot replace the
        // topic rows; getTopic guards the other way.
        if (isTopic) {
            return;
        }
        // Page 1 replaces the list and updates the empty view; later pages append, and a null
        // later page adds nothing.
        if (page == 1) {
            showEmpty(data);
            userAdapter.setNewInstance(data);
        } else if (data != null) {
            userAdapter.addData(data);
        }
    }

    @Override
    public void getTopic(List<TopicBean> data) {
        if (!isTopic) {
            return;
        }
        if (page == 1) {
            showEmpty(data);
            topicAdapter.setNewInstance(data);
        } else if (data != null) {
            topicAdapter.addData(data);
        }
    }

    @Override
    public void followSuccess() {
        // One callback serves follow and unfollow, so the row flips its own state.
        UsedUserBean bean = userAdapter.getItem(tag);
        bean.setIsTo("1".equals(bean.getIsTo()) ? "0" : "1");
        userAdapter.notifyItemChanged(tag);
    }

    @Override
    public void success() {
        // An unfollowed topic leaves the list, so the first page is loaded again.
        page = 1;
        getData();
    }
}
