/*
 * Shows a paged list of the user's fans, each with a follow toggle. FansPresenter fetches the page
 * held in the page field and hands rows back through fansList, which replaces the list on page 1
 * and appends on later pages. Tapping a row opens the user's own page or another user's homepage.
 * Tapping follow calls FollowUserPresenter and records the row index in tag, so that followSuccess
 * can flip that row's follow flag and fan count. An EventBus subscriber applies the same flip for
 * follow changes made on other screens, matching rows by user id.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFansBinding;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.ixvera.jingjiu.ui.presenter.FansPresenter;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.adapter.MyFansAdapter;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FansActivity extends BindingBaseActivity<ActivityFansBinding> implements FansPresenter.FansView, FollowUserPresenter.FollowUserView {
    private FansPresenter fansPresenter;
    private FollowUserPresenter followUserPresenter;
    private List<FansBean> fansList = new ArrayList<>();
    private MyFansAdapter userAdapter;
    /**
     * 1-based page index. Refresh resets it to 1, and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Index of the row whose follow button was tapped last. followSuccess reads it because the
     * presenter's callback carries no position.
     */
    private int tag = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的粉丝");
        // A single bundle serves every row tap; its "userid" key is overwritten on each tap before
        // the next screen opens.
        bundle = new Bundle();
        mBinding.rvFans.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new MyFansAdapter();
        mBinding.rvFans.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                bundle.putString("userid", userAdapter.getItem(position).getUserId());
                // A row for the logged-in account opens AnchorActivity, and any other user opens
                // HomepageActivity.
                if (userAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())){
                    openActivity(AnchorActivity.class,bundle);
                }else {
                    openActivity(HomepageActivity.class,bundle);
                }
            }
        });
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_follow){
                    // checkLogin gates the follow action. Following yourself is refused with a
                    // toast before any request is sent.
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        if (AccountManger.getInstance().getUserId().equals(userAdapter.getItem(position).getUserId())){
                            toast("自己无法关注自己");
                            return;
                        }else {
                            tag = position;
                            // An isTo of "1" means the row is already followed, so the tap
                            // cancels; any other value follows.
                            if ("1".equals(userAdapter.getItem(position).getIsTo())){
                                cancelFollow(userAdapter.getItem(position).getUserId());
                            }else {
                                userFollow(userAdapter.getItem(position).getUserId());
                            }

                        }
                    }
                }
            }
        });
        fansPresenter = new FansPresenter();
        getData();
        //刷新 加载
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Infers the end from a short page: fewer items than page times SIZE means the
                // last fetch was not full. With SIZE 10 on page 2, 17 items stop loading, while 20
                // items request page 3.
                if (userAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The load indicator is closed right after the request starts, not when the
                    // data arrives.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes fansList replace the adapter contents rather than
                // append.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        followUserPresenter = new FollowUserPresenter();
    }

    /**
     * 获取数据
     */
    public void getData() {
        fansPresenter.getFans(mActivity, page, this);
    }

    public void userFollow(String follow) {
        followUserPresenter.followUser(mActivity, follow, this);
    }

    public void cancelFollow(String follow) {
        followUserPresenter.cancelFollow(mActivity, follow, this);
    }

    @Override
    public void fansList(List<UsedUserBean> list) {
        if (page == 1) {
            // A null or empty first page shows the empty view and hides the list. Later empty
            // pages leave the views as they are.
            if ((list != null && list.size() == 0) ||list == null) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvFans.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvFans.setVisibility(View.VISIBLE);
            }
            userAdapter.setNewInstance(list);
        } else {
            userAdapter.addData(list);
        }
    }

    @Override
    public void followSuccess() {
        // One callback serves both follow and cancel, so the row's current isTo decides the
        // direction. For example, isTo "1" with fanNum "5" becomes "0" and "4". A blank count is
        // read as 0, and a decrement never goes below 0.
        int num = 0;
        if (!TextUtils.isEmpty(userAdapter.getItem(tag).getFanNum())){
            num = Integer.parseInt(userAdapter.getItem(tag).getFanNum());
        }
        if ("1".equals(userAdapter.getItem(tag).getIsTo())){
            userAdapter.getItem(tag).setIsTo("0");
            if (num>0){
                userAdapter.getItem(tag).setFanNum(--num+"");
            }
        }else {
            userAdapter.getItem(tag).setIsTo("1");
            userAdapter.getItem(tag).setFanNum(++num+"");
        }
        userAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(BenMessageEvent event) {
        LogUtils.d("数据回显",event.getContent(),event.getPass());
        for (int i = 0; i < userAdapter.getItemCount(); i++) {
            if (userAdapter.getItem(i).getUserId().equals(event.getContent()) && "true".equals(event.getPass())){
                int num = 0;
                if (!TextUtils.isEmpty(userAdapter.getItem(i).getFanNum())){
                    num = Integer.parseInt(userAdapter.getItem(i).getFanNum());
                }
                userAdapter.getItem(i).setFanNum(++num+"");
                userAdapter.getItem(i).setIsTo("1");
            }
            if (userAdapter.getItem(i).getUserId().equals(event.getContent()) && "false".equals(event.getPass())){
                int num = 0;
                if (!TextUtils.isEmpty(userAdapter.getItem(i).getFanNum())){
                    num = Integer.parseInt(userAdapter.getItem(i).getFanNum());
                }
                if (num>0){
                    userAdapter.getItem(i).setFanNum(--num+"");
                }
                userAdapter.getItem(i).setIsTo("0");
            }
        }
        userAdapter.notifyDataSetChanged();
    }

}
