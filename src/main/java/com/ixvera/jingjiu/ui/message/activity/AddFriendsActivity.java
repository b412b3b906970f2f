/*
 * Searches users by the text in the search field and shows them in a paged, pull-to-refresh list.
 * A search key or a refresh sets page to 1 and calls getData, which sends the trimmed text and
 * page to AddFriendsPresenter. Results return through getUserList, which replaces rows on page 1
 * and appends them on later pages. In a row, the add button opens AddFriendsRemarkActivity for
 * that user and the avatar opens HomepageActivity. page is the state that search, refresh,
 * load-more and the result callback share.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAddFriendsBinding;
import com.ixvera.jingjiu.ui.message.adapter.AddFriendAdapter;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.ixvera.jingjiu.ui.presenter.AddFriendsPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Searches users by the typed name or phone; a row's add opens the request screen for that user.
 */
public class AddFriendsActivity extends BindingBaseActivity<ActivityAddFriendsBinding> implements AddFriendsPresenter.AddFriendsView {

    private AddFriendsPresenter addFriendsPresenter;
    private AddFriendAdapter addFriendAdapter;
    /**
     * The page last asked for; getUserList reads it to choose between replacing and appending, so
     * it must be set before getData.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("添加好友");
        // One bundle serves every avatar tap; its "userid" key is overwritten each time, so it
        // carries only the latest user.
        bundle = new Bundle();
        mBinding.rlvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        addFriendAdapter = new AddFriendAdapter();
        mBinding.rlvContent.setAdapter(addFriendAdapter);
        addFriendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.stv_add_friend) {
                // The same "userId" extra the homepage's add-friend hands the request screen.
                Bundle extras = new Bundle();
                extras.putString("userId", addFriendAdapter.getItem(position).userId);
                openActivity(AddFriendsRemarkActivity.class, extras);
            } else if (view.getId() == R.id.civ_head) {
                // The homepage reads the key "userid" in lower case, unlike the "userId" the
                // request screen reads.
                bundle.putString("userid", addFriendAdapter.getItem(position).userId);
                openActivity(HomepageActivity.class, bundle);
            }
        });
        addFriendsPresenter = new AddFriendsPresenter();
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search starts again from page 1, so getUserList replaces the old results
                // instead of appending to them.
                page = 1;
                getData();
                hideSoftInput(v);
                return true;
            }
            return false;
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page was the last one.
                if (addFriendAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Example: after two full pages the adapter holds 2 × SIZE rows, which is not
                    // less than 2 × SIZE, so page 3 is asked for; if page 2 had fewer rows,
                    // loading would have stopped above.
                    page++;
                    getData();
                    // The indicator is closed as soon as the request is sent, not when getUserList
                    // runs.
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
        // The field is read again for every page, so editing it without searching changes what
        // load-more asks for.
        addFriendsPresenter.searchEmailUser(mActivity, mBinding.etSearch.getText().toString().trim(), page, this);
    }

    @Override
    public void getUserList(BasePageBean<List<FriendBean>> data) {
        // A null response or null records counts as an empty page.
        List<FriendBean> list = data == null ? null : data.records;
        // Page 1 replaces the rows and decides the empty view; later pages append.
        if (page == 1) {
            // On page 1 an empty or null result shows the no-data view and hides the list.
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rlvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
            addFriendAdapter.setNewInstance(list);
        } else if (list != null) {
            addFriendAdapter.addData(list);
        }
    }

    @Override
    public void applyFriends() {
    }
}
