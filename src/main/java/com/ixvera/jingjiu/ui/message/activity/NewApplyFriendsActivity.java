/*
 * Paged list of incoming friend requests, loaded with getNewFriends on start, on refresh and on
 * load-more. getUserList fills the adapter, replacing rows on page 1 and appending them on later
 * pages. The row buttons answer a request by its own id through applyVerify, and the applyVerify
 * callback reloads from page 1 so the answered row shows its new state. The avatar opens the
 * sender's homepage. page is shared between the loaders and getUserList.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityNewApplyFriendsBinding;
import com.ixvera.jingjiu.ui.message.adapter.ApplyFriendAdapter;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.ixvera.jingjiu.ui.presenter.NewFriendsPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The friend requests sent to me; each open one is approved or refused through applyChatVerify (type 2 approves,
 * 3 refuses: the status the request then has).
 */
public class NewApplyFriendsActivity extends BindingBaseActivity<ActivityNewApplyFriendsBinding> implements NewFriendsPresenter.AddFriendsView {

    private NewFriendsPresenter newFriendsPresenter;
    private ApplyFriendAdapter applyFriendAdapter;
    /**
     * The page last asked for; getUserList reads it to choose between replacing and appending
     * rows.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_apply_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("新的朋友");
        bundle = new Bundle();
        mBinding.rvApply.setLayoutManager(new LinearLayoutManager(mActivity));
        applyFriendAdapter = new ApplyFriendAdapter();
        mBinding.rvApply.setAdapter(applyFriendAdapter);
        // This listener runs only on a tap, and by then newFriendsPresenter has been created
        // below.
        applyFriendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FriendBean item = applyFriendAdapter.getItem(position);
            if (view.getId() == R.id.stv_add) {
                // item.id is the request's id. The sender's id is item.userId, which the homepage
                // gets.
                newFriendsPresenter.applyVerify(mActivity, item.id, 2, this);
            } else if (view.getId() == R.id.stv_refuse) {
                newFriendsPresenter.applyVerify(mActivity, item.id, 3, this);
            } else if (view.getId() == R.id.civ_head) {
                // One bundle is reused for every avatar tap; the key is overwritten each time.
                bundle.putString("userid", item.userId);
                openActivity(HomepageActivity.class, bundle);
            }
        });
        newFriendsPresenter = new NewFriendsPresenter();
        // The first page loads before the refresh listener is attached; page is still 1 here.
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page was the last one.
                if (applyFriendAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Example: two full pages give 2 × SIZE rows, not less than 2 × SIZE, so page
                    // 3 is asked for; a short page 2 would have ended loading above.
                    page++;
                    getData();
                    // The indicator closes as soon as the request is sent, not when the rows
                    // arrive.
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
        newFriendsPresenter.getNewFriends(mActivity, "", page, this);
    }

    @Override
    public void getApplyCount(String data) {
    }

    @Override
    public void getUserList(BasePageBean<List<FriendBean>> data) {
        // A null response or null records counts as an empty page.
        List<FriendBean> list = data == null ? null : data.records;
        // Page 1 replaces the rows and decides the empty view; later pages append.
        if (page == 1) {
            // On page 1 an empty result shows the no-data view and hides the list.
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvApply.setVisibility(empty ? View.GONE : View.VISIBLE);
            applyFriendAdapter.setNewInstance(list);
        } else if (list != null) {
            // A later page with no records leaves the list unchanged.
            applyFriendAdapter.addData(list);
        }
    }

    /**
     * The answered request shows its new status once the list is read again.
     */
    @Override
    public void applyVerify() {
        // Resetting page before getData makes getUserList replace all rows, so rows from later
        // pages are gone until loaded again.
        page = 1;
        getData();
    }
}
