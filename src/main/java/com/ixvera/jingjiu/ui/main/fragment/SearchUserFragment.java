/*
 * Shows user search results for a keyword as a paged list, lets the signed-in user follow or
 * unfollow each row, and opens a user's homepage on tap. Paging works like the shop search:
 * refresh resets page to 1, load-more advances it, and userList replaces or appends depending on
 * page. A follow tap stores the row position in tag before calling FollowUserPresenter, and
 * followSuccess flips that row's focus flag, so tag must still point at the same row when the
 * reply arrives. The homepage is opened for a result, and onActivityResult uses openedPosition to
 * remove or update the row it came from.
 */
package com.ixvera.jingjiu.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSearchUserBinding;
import com.ixvera.jingjiu.ui.main.adapter.UserListAdapter;
import com.ixvera.jingjiu.ui.main.bean.UserBean;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.SearchUserPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchUserFragment extends BindingBaseFragment<FragmentSearchUserBinding> implements SearchUserPresenter.SearchUserView, FollowUserPresenter.FollowUserView {

    private UserListAdapter userListAdapter;
    private String name = "";
    private int page = 1;
    private SearchUserPresenter searchUserPresenter;
    private FollowUserPresenter followUserPresenter;
    /**
     * Row position of the latest follow or unfollow request; -1 until the first tap, and read by
     * followSuccess to find the row to flip.
     */
    private int tag = -1;
    private Bundle bundle;
    /**
     * Row position of the last opened homepage; onActivityResult uses it to find the row to remove
     * or update.
     */
    private int openedPosition = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        name = getArguments().getString("keyword");
        mBinding.rvUser.setLayoutManager(new LinearLayoutManager(mActivity));
        userListAdapter = new UserListAdapter();
        mBinding.rvUser.setAdapter(userListAdapter);
        userListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the follow button among a row's child views is handled; other child clicks
                // do nothing.
                if (view.getId() == R.id.tv_follow) {
                    // When checkLogin returns false, no follow or cancel request is sent.
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // Comparing the signed-in user's id with the row's id blocks following
                        // oneself; a toast is shown and no request goes out.
                        if (AccountManger.getInstance().getUserId().equals(userListAdapter.getItem(position).getId())) {
                            toast("自己无法关注自己");
                            return;
                        }
                        // Recorded before the request so followSuccess knows which row to change.
                        tag = position;
                        // A focus value of "0" sends a follow request; any other value, null
                        // included, sends a cancel.
                        if ("0".equals(userListAdapter.getItem(position).getUserFocus())) {
                            followUser("" + userListAdapter.getItem(position).getId());
                        } else {
                            cancelFollow("" + userListAdapter.getItem(position).getId());
                        }
                    }
                }
            }
        });
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openedPosition = position;
                bundle = new Bundle();
                bundle.putString("userid", userListAdapter.getItem(position).getId());
                // Request code 123 ties the homepage's result back to onActivityResult.
                openActivityForResult(HomepageActivity.class, bundle, 123);
            }
        });
        searchUserPresenter = new SearchUserPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (userListAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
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
        // Created after the first getData call, but it is only used from the follow click handler,
        // so it exists before any follow tap can happen.
        followUserPresenter = new FollowUserPresenter();
    }

    public void getData() {
        searchUserPresenter.searchUser(mActivity, name, page, this);
    }

    public void followUser(String id) {
        followUserPresenter.followUser(mActivity, id, this);
    }

    public void cancelFollow(String id) {
        followUserPresenter.cancelFollow(mActivity, id, this);
    }

    @Override
    public void userList(List<UserBean> list) {
        if (page == 1) {
            // A null list counts as no results on the first page, the same as an empty one.
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvUser.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvUser.setVisibility(View.VISIBLE);
            }
            userListAdapter.setNewInstance(list);
        } else {
            userListAdapter.addData(list);
        }
    }

    @Override
    public void followSuccess() {
        // No new state comes back from the presenter, so the local flag is toggled: "0" becomes
        // "1" and any other value becomes "0", and then only that row is redrawn.
        if ("0".equals(userListAdapter.getItem(tag).getUserFocus())) {
            userListAdapter.getItem(tag).setUserFocus("1");
        } else {
            userListAdapter.getItem(tag).setUserFocus("0");
        }
        userListAdapter.notifyItemChanged(tag);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 from the homepage removes the row that was opened; 888 carries a "state"
        // extra that replaces that row's focus value; both redraw the whole list.
        if (requestCode == 123 && resultCode == 666) {
            userListAdapter.removeAt(openedPosition);
            userListAdapter.notifyDataSetChanged();
        }
        if (requestCode == 123 && resultCode == 888) {
            String state = data.getStringExtra("state");
            userListAdapter.getItem(openedPosition).setUserFocus(state);
            userListAdapter.notifyDataSetChanged();
        }
    }

}
