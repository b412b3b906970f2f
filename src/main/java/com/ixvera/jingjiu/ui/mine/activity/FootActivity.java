/*
 * Shows the user's browsing history as dated groups (FootTimeBean), each holding a list of goods,
 * loaded page by page through MarkPresenter and filterable by a date range. getData sends the
 * shared page, startTime and endTime to the presenter, which answers through footList to replace
 * or append groups. Refresh, a new date range and a successful delete all reset page to 1 before
 * reloading. An edit mode lets the user select goods: group clicks, the select-all box and the
 * adapter's clickItem callback set the beans' select flags and recount selected groups, and delete
 * collects the ids of the selected goods.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFootBinding;
import com.ixvera.jingjiu.ui.mine.adapter.FootAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FootTimeBean;
import com.ixvera.jingjiu.ui.presenter.MarkPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FootActivity extends BindingBaseActivity<ActivityFootBinding> implements View.OnClickListener, MarkPresenter.MarkView, FootAdapter.ItemChange {

    private List<FootTimeBean> footTimeList = new ArrayList<>();


    private FootAdapter footAdapter;
    private MarkPresenter markPresenter;
    /**
     * True while edit mode is on; the adapter is given type "1" in edit mode and "0" otherwise, so
     * the two must be switched together.
     */
    private boolean edit = false;
    /**
     * 1-based page sent to the presenter; footList reads it to decide between replacing the list
     * (page 1) and appending to it.
     */
    private int page = 1;
    /**
     * Rebuilt from the selected goods on each delete click and sent by deleteData.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Number of groups whose select flag is set, recomputed after each selection change to drive
     * the select-all box.
     */
    private int count = 0;
    private CalendarScreenDialog calendarScreenDialog;
    /**
     * Empty until a range is picked in the calendar dialog, then holding full-day bounds for the
     * filter.
     */
    private String startTime = "", endTime = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的足迹");
        bundle = new Bundle();
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("编辑");
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        mBinding.ckAll.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
        mBinding.startTime.setOnClickListener(this);
        mBinding.endTime.setOnClickListener(this);

        mBinding.rvFoot.setLayoutManager(new LinearLayoutManager(mActivity));
        footAdapter = new FootAdapter(this);
        mBinding.rvFoot.setAdapter(footAdapter);
        // The adapter starts in browse mode, matching edit being false.
        footAdapter.setType("0");
        footAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A group click flips the group flag and gives every goods entry in it the same
                // value, so after this the group and its goods agree.
                if (footAdapter.getItem(position).isSelect()) {
                    footAdapter.getItem(position).setSelect(false);
                    for (int i = 0; i < footAdapter.getItem(position).getGoodsBrowseList().size(); i++) {
                        footAdapter.getItem(position).getGoodsBrowseList().get(i).setSelect(false);
                    }
                } else {
                    footAdapter.getItem(position).setSelect(true);
                    for (int i = 0; i < footAdapter.getItem(position).getGoodsBrowseList().size(); i++) {
                        footAdapter.getItem(position).getGoodsBrowseList().get(i).setSelect(true);
                    }
                }
                footAdapter.notifyDataSetChanged();
                // Counts selected groups, not goods: with 3 groups of which 2 are selected, count
                // is 2 and the box is unchecked; with no groups, 0 equals 0 and the box is
                // checked.
                count = 0;
                for (int i = 0; i < footAdapter.getItemCount(); i++) {
                    if (footAdapter.getItem(i).isSelect()) {
                        count++;
                    }
                }
                if (count == footAdapter.getItemCount()) {
                    mBinding.ckAll.setChecked(true);
                } else {
                    mBinding.ckAll.setChecked(false);
                }
            }
        });

        markPresenter = new MarkPresenter();
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page means the end was reached: if SIZE were 10, on page 2 with 15
                // groups loaded, 15 < 20 so no further page is requested.
                if (footAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes footList replace the list instead of appending.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        markPresenter.getMark(mActivity, page, startTime, endTime, this);
    }

    public void deleteData() {
        markPresenter.deleteMark(mActivity, ids, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_foot;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            // The title button toggles edit mode and its label, and shows or hides the edit bar
            // holding select-all and delete.
            if (edit) {
                mBinding.includeTitle.rightTitle.setText("编辑");
                mBinding.rlEdit.setVisibility(View.GONE);
                footAdapter.setType("0");
            } else {
                mBinding.includeTitle.rightTitle.setText("完成");
                mBinding.rlEdit.setVisibility(View.VISIBLE);
                footAdapter.setType("1");
            }
            // Redraw so each row picks up the new adapter type.
            footAdapter.notifyDataSetChanged();
            edit = !edit;
        }

        if (v.getId() == R.id.ck_all) {
            // The checkbox has already toggled by the time onClick runs, so its new state is
            // copied to every group and every goods entry.
            if (mBinding.ckAll.isChecked()) {
                for (int i = 0; i < footAdapter.getItemCount(); i++) {
                    footAdapter.getItem(i).setSelect(true);
                    for (int j = 0; j < footAdapter.getItem(i).getGoodsBrowseList().size(); j++) {
                        footAdapter.getItem(i).getGoodsBrowseList().get(j).setSelect(true);
                    }
                }
            } else {
                for (int i = 0; i < footAdapter.getItemCount(); i++) {
                    footAdapter.getItem(i).setSelect(false);
                    for (int j = 0; j < footAdapter.getItem(i).getGoodsBrowseList().size(); j++) {
                        footAdapter.getItem(i).getGoodsBrowseList().get(j).setSelect(false);
                    }
                }
            }
            footAdapter.notifyDataSetChanged();
        }
        if (v.getId() == R.id.tv_delete) {
            // A fresh list on each click keeps ids from an earlier attempt from being sent again.
            ids = new ArrayList<>();
            for (int i = 0; i < footAdapter.getItemCount(); i++) {
                for (int j = 0; j < footAdapter.getItem(i).getGoodsBrowseList().size(); j++) {
                    if (footAdapter.getItem(i).getGoodsBrowseList().get(j).isSelect()) {
                        ids.add(footAdapter.getItem(i).getGoodsBrowseList().get(j).getId());
                    }
                }
            }
            if (ids == null || ids.isEmpty()) {
                toast("请选择要删除的商品");
                return;
            }
            LogUtils.d("打印删除数据" + ids);
            deleteData();
        }

        // Both date fields open the same range dialog; its callback sets both ends at once.
        if (v.getId() == R.id.start_time || v.getId() == R.id.end_time) {
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start, String end) {
                    // Midnight on the start day and 23:59:59 on the end day, so goods viewed at
                    // any time on the end day still match.
                    startTime = start + " 00:00:00";
                    endTime = end + " 23:59:59";
                    mBinding.startTime.setText(start);
                    mBinding.endTime.setText(end);
                    // Back to page 1 so the filtered result replaces what was loaded.
                    page = 1;
                    getData();
                }
            });

            calendarScreenDialog.show();
        }


    }

    @Override
    public void footList(List<FootTimeBean> list) {
        // Only the first page decides between the empty view and the list; later pages are
        // appended as they come.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvFoot.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvFoot.setVisibility(View.VISIBLE);
            }
            footAdapter.setNewInstance(list);
        } else {
            footAdapter.addData(list);
        }
    }

    @Override
    public void success() {
        toast("删除成功");
        // Reloading from page 1 drops the deleted goods and brings back selection flags from the
        // fresh beans.
        page = 1;
        getData();
    }

    @Override
    public void clickItem() {
        // Same recount as a group click, run when the adapter reports a change inside a group.
        footAdapter.notifyDataSetChanged();
        count = 0;
        for (int i = 0; i < footAdapter.getItemCount(); i++) {
            if (footAdapter.getItem(i).isSelect()) {
                count++;
            }
        }
        if (count == footAdapter.getItemCount()) {
            mBinding.ckAll.setChecked(true);
        } else {
            mBinding.ckAll.setChecked(false);
        }
    }

    @Override
    public void itemOpen(String id) {
        // A new bundle each time, carrying only the goods id for the detail screen.
        bundle = new Bundle();
        bundle.putString("id", id);
        openActivity(GoodsDetailActivity.class, bundle);
    }
}
