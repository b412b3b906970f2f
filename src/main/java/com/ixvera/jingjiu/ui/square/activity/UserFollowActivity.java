/*
 * Shows a paged list of the users followed by one user and lets the viewer follow or unfollow each
 * of them in place. Startup wires the list, creates both presenters and asks UserFollowPresenter
 * for page 1. Its reply arrives in getUser, which replaces the rows on page 1 and appends them on
 * later pages. A follow tap stores the row in tag and calls FollowUserPresenter, and followSuccess
 * reads tag to flip that row's state. The adapter's rows and the page and tag fields are shared by
 * both presenter callbacks.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityUserFollowBinding;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.UserFollowPresenter;
import com.ixvera.jingjiu.ui.square.adapter.UserAdapter;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The users followed by the user in the "userid" extra, paged by pull-to-refresh and load-more.
 * A row opens that user's page; its button follows or unfollows the row's user.
 */
public class UserFollowActivity extends BindingBaseActivity<ActivityUserFollowBinding> implements UserFollowPresenter.UserFollowView, FollowUserPresenter.FollowUserView {

    private UserAdapter userAdapter;
    private UserFollowPresenter userFollowPresenter;
    private FollowUserPresenter followUserPresenter;
    /**
     * Page sent with each request. Refresh resets it to 1 and load-more raises it, and getUser
     * reads it to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Id of the user whose follows are listed, taken from the "userid" extra in
     * initViewsAndEvents.
     */
    private String id = "";
    /**
     * Row whose follow button was tapped last; followSuccess updates it.
     */
    private int tag = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_follow;
    }

    @Override
    protected void initViewsAndEvents() {
        // The inherited bundle is created once and reused, and each row tap overwrites its
        // "userid" before opening a screen.
        bundle = new Bundle();
        initTitle("TA的关注");
        id = getIntent().getStringExtra("userid");
        mBinding.rvFollow.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new UserAdapter();
        mBinding.rvFollow.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The user's own entry opens AnchorActivity, any other user HomepageActivity.
                bundle.putString("userid", userAdapter.getItem(position).getUserId());
                if (userAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                    openActivity(AnchorActivity.class, bundle);
                } else {
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        });
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only tv_follow is handled, and only once the login check passes; taps on other
                // child views do nothing.
                if (view.getId() == R.id.tv_follow && AccountManger.getInstance().checkLogin(mActivity)) {
                    // The position is kept because followSuccess takes no arguments and must know
                    // which row to update.
                    tag = position;
                    // isTo "1" means already followed, so the tap unfollows.
                    if ("1".equals(userAdapter.getItem(position).getIsTo())) {
                        followUserPresenter.cancelFollow(mActivity, userAdapter.getItem(position).getUserId(), UserFollowActivity.this);
                    } else {
                        followUserPresenter.followUser(mActivity, userAdapter.getItem(position).getUserId(), UserFollowActivity.this);
                    }
                }
            }
        });
        userFollowPresenter = new UserFollowPresenter();
        followUserPresenter = new FollowUserPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading stops when the rows fall short of full pages. If SIZE were 10, 17 rows
                // on page 2 end loading, while 20 rows ask for page 3.
                if (userAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before getData makes getUser treat the reply as page 1 and
                // replace all rows.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        userFollowPresenter.getFollowUser(mActivity, id, page, this);
    }

    @Override
    public void getUser(List<UsedUserBean> list) {
        // Only the first page decides the empty view; a later page is appended and leaves
        // visibility as it is.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvFollow.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvFollow.setVisibility(View.VISIBLE);
            }
            userAdapter.setNewInstance(list);
        } else {
            userAdapter.addData(list);
        }
    }

    /**
     * Required by the view interface. This screen requests no topics and ignores the call.
     */
    @Override
    public void getTopic(List<TopicBean> list) {
    }

    /**
     * Returns early when no follow button has been tapped yet (tag is -1) or the stored position
     * is beyond the current row count.
     */
    @Override
    public void followSuccess() {
        if (tag < 0 || tag >= userAdapter.getItemCount()) {
            return;
        }
        UsedUserBean item = userAdapter.getItem(tag);
        // An empty fanNum counts as 0; otherwise it must be a decimal integer string.
        int num = TextUtils.isEmpty(item.getFanNum()) ? 0 : Integer.parseInt(item.getFanNum());
        // The direction comes from the row's current isTo, the same test the tap used, so one
        // callback serves both follow and cancel. For example, isTo "1" with fanNum "3" becomes
        // "0" and "2", and Math.max keeps "0" from dropping to "-1". isTo "0" with "3" becomes "1"
        // and "4".
        if ("1".equals(item.getIsTo())) {
            item.setIsTo("0");
            item.setFanNum(Math.max(num - 1, 0) + "");
        } else {
            item.setIsTo("1");
            item.setFanNum(num + 1 + "");
        }
        userAdapter.notifyItemChanged(tag);
    }
}
