/*
 * Shows one category's live rooms in a two-column grid and opens the player for a tapped room. The
 * category comes from the "id" argument and is sent with the current page to LiveListPresenter.
 * Its liveList callback either replaces the list on page 1 or appends to it on later pages.
 * Pull-to-refresh, load-more and three posted events all run the same set-page-then-getData
 * sequence, so page is the state shared between requests and the callback. Opening a room needs a
 * login first, then four permissions; if any is missing, a confirmation dialog comes before the
 * system request.
 */
package com.ixvera.jingjiu.ui.live.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentItemLiveBinding;
import com.ixvera.jingjiu.ui.live.activity.WatchActivity;
import com.ixvera.jingjiu.ui.live.adapter.LiveAdapter;
import com.ixvera.jingjiu.ui.live.bean.LiveBean;
import com.ixvera.jingjiu.ui.presenter.LiveListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LiveItemFragment extends BindingBaseFragment<FragmentItemLiveBinding> implements LiveListPresenter.LiveListView {

    private LiveAdapter liveAdapter;
    private LiveListPresenter liveListPresenter;
    /**
     * Page of the most recent request; liveList reads it to choose between replacing the list
     * (page 1) and appending to it.
     */
    private int page = 1;
    private String type = "";
    /**
     * Shared by every room launch; each tap overwrites its "id" entry before WatchActivity is
     * opened.
     */
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_item_live;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Views, listeners and the first request are all set up here rather than in
     * initViewsAndEvents, so nothing loads until the lazy init runs.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        bundle = new Bundle();
        // The category id passed to the presenter on every request.
        type = getArguments().getString("id");
        mBinding.rvLive.setLayoutManager(new GridLayoutManager(mActivity, 2));
        liveAdapter = new LiveAdapter();
        mBinding.rvLive.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The tap does nothing further when checkLogin returns false.
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    // If any of the four permissions is missing, the user confirms a dialog before
                    // the system request; otherwise the room opens at once.
                    if (!XXPermissions.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT)) {
                        showTwoBtnDialog("提示", "观看直播需要访问手机的文件存储权限,设备信息权限,是否允许?", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                XXPermissions.with(mActivity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).permission(Manifest.permission.READ_PHONE_STATE).permission(Manifest.permission.BLUETOOTH_CONNECT).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                                        // all is false when only some were granted, and that is
                                        // treated the same as a denial.
                                        if (!all) {
                                            toast("未获得所需权限,无法正常观看");
                                            return;
                                        }
                                        bundle.putSerializable("id", liveAdapter.getItem(position).getId());
                                        openActivity(WatchActivity.class, bundle);
                                    }

                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                        toast("未获得所需权限,无法正常观看");
                                    }
                                });
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    } else {
                        bundle.putSerializable("id", liveAdapter.getItem(position).getId());
                        openActivity(WatchActivity.class, bundle);
                    }
                }
            }
        });
        mBinding.srLive.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A count below a full set of pages means the last page came back short, so there
                // is nothing more. For example, with a page size of 10 and page 2, 17 items gives
                // 17 < 20 and stops, while 20 items asks for page 3.
                if (liveAdapter.getItemCount() < page * BaseRequestApi.SIZE)
                    mBinding.srLive.finishLoadMoreWithNoMoreData();
                else {
                    page++;
                    getData();
                    // The load-more indicator is closed as soon as getData returns, not when
                    // liveList delivers the data.
                    mBinding.srLive.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes liveList replace the whole list.
                page = 1;
                getData();
                mBinding.srLive.finishRefresh();
            }
        });
        liveListPresenter = new LiveListPresenter();
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Covers calls that reach here before initView created the presenter, such as a posted
        // event.
        if (null == liveListPresenter) {
            liveListPresenter = new LiveListPresenter();
        }
        liveListPresenter.getLiveList(mActivity, type, page, this);
    }

    /**加载数据**/
    @Override
    public void liveList(List<LiveBean> liveBeans) {
        // Without an adapter, because initView has not run yet, the response is dropped.
        if (null == liveAdapter)
            return;
        if (page == 1) {
            // An empty first page shows the placeholder and hides the list; the adapter keeps
            // whatever it held before.
            if (null == liveBeans || 0 == liveBeans.size()) {
                mBinding.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvLive.setVisibility(View.GONE);
            } else {
                mBinding.linNothing.setVisibility(View.GONE);
                mBinding.rvLive.setVisibility(View.VISIBLE);
                liveAdapter.setNewInstance(liveBeans);
            }
        } else {
            // Later pages are appended after the items already shown.
            liveAdapter.addData(liveBeans);
        }
    }

    /**
     * 刷新列表
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // A login change reloads from page 1 only while the user is logged in; the other two
        // events reload unconditionally.
        if ("im_change".equals(event)) {
            if (AccountManger.getInstance().isLogin()) {
                page = 1;
                getData();
            }
        }
        if ("leave_live".equals(event)) {
            page = 1;
            getData();
        }
        if ("refresh_live".equals(event)) {
            page = 1;
            getData();
        }
    }
}
