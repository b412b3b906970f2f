/*
 * Shows a live room's managers page by page and lets the anchor remove one or open a chat. A
 * request goes through getData to userList, which records the page's size in lastPageSize;
 * load-more stops once a page came back short. Removing a manager calls the server first, and the
 * row is taken out only in the callback, found by user id rather than by position.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityStaffBinding;
import com.ixvera.jingjiu.ui.live.adapter.StaffAdapter;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.ixvera.jingjiu.ui.presenter.AdminOperatePresenter;
import com.ixvera.jingjiu.ui.presenter.UserAdminPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.List;

/**
 * Lists the managers of the live room whose id arrives as the "mLiveId" extra. A row's manager
 * role can be taken away (setManager toggles it) or the user opened in chat; the list pages by
 * pull-to-refresh and load-more.
 */
public class StaffActivity extends BindingBaseActivity<ActivityStaffBinding> implements UserAdminPresenter.UserAdminView {

    /**
     * 1-based page number; userList treats page 1 as a fresh list.
     */
    private int page = 1;
    /**
     * Size of the last page received; a value under SIZE means there are no more pages. It starts
     * at 0, so a load-more before the first answer stops at once.
     */
    private int lastPageSize = 0;
    private String mLiveId = "";
    private StaffAdapter staffAdapter;
    private UserAdminPresenter userAdminPresenter;
    private AdminOperatePresenter adminOperatePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_staff;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("管理员");
        mLiveId = getIntent().getStringExtra("mLiveId");
        mBinding.rvStaff.setLayoutManager(new LinearLayoutManager(mActivity));
        staffAdapter = new StaffAdapter();
        mBinding.rvStaff.setAdapter(staffAdapter);
        staffAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OnlineUserBean item = staffAdapter.getItem(position);
                if (view.getId() == R.id.tv_remove) {
                    // The row is removed only when the server call reports back through setAdmin;
                    // nothing else removes it.
                    adminOperatePresenter.setUserAdmin(mActivity, mLiveId, item.getUserId(), new AdminOperatePresenter.AdminOperateView() {
                        @Override
                        public void setAdmin() {
                            // Looks the row up by user id, because positions can shift while the
                            // call runs.
                            removeStaff(item.getUserId());
                        }
                    });
                }
                if (view.getId() == R.id.iv_chat) {
                    // Same account set-up as the other live lists before a user chat opens.
                    AccountManger.getInstance().setShopId("");
                    AccountManger.getInstance().setUserType("1");
                    AccountManger.getInstance().setImUserId(item.getUserId());
                    ContactUtils.startChatActivity(item.getUserId(), V2TIMConversation.V2TIM_C2C, item.getNickName(), "");
                }
            }
        });
        // Both presenters exist before the first request and before any tap can reach them.
        userAdminPresenter = new UserAdminPresenter();
        adminOperatePresenter = new AdminOperatePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a full page of SIZE rows the next page is asked for; a page of
                // SIZE − 1 rows or none ends loading.
                if (lastPageSize < BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts from page 1, whose answer replaces the rows.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        // The empty third argument is passed as is; the answer arrives in userList.
        userAdminPresenter.getAdminList(mActivity, mLiveId, "", page, this);
    }

    @Override
    public void userList(List<OnlineUserBean> list) {
        // Recorded before the page check so that load-more sees this page's size, with 0 for null.
        lastPageSize = list == null ? 0 : list.size();
        // Page 1 chooses between the no-data view and the list and replaces the rows; later pages
        // only append.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvStaff.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvStaff.setVisibility(View.VISIBLE);
            }
            staffAdapter.setNewInstance(list);
        } else {
            staffAdapter.addData(list);
        }
    }

    private void removeStaff(String userId) {
        // The manager role of this user was taken away, so the row leaves the list.
        List<OnlineUserBean> data = staffAdapter.getData();
        // Removes the first row with this id; no match leaves the list unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(data.get(i).getUserId())) {
                staffAdapter.removeAt(i);
                break;
            }
        }
        // When the last manager is gone, the no-data view is shown.
        if (staffAdapter.getItemCount() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        }
    }
}
