/*
 * Lists income records of one type within a start and end time, paged with pull-to-refresh. The
 * type and an initial range come from the fragment arguments. changeData can replace the range at
 * any time, and rangeChanged keeps initView from restoring the argument range afterwards. Every
 * request goes through getData to IncomePresenter. Its incomeList() reply replaces rows on page 1
 * and appends them on later pages.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentIncomeBinding;
import com.ixvera.jingjiu.ui.mine.adapter.IncomeListAdapter;
import com.ixvera.jingjiu.ui.mine.bean.IncomeListBean;
import com.ixvera.jingjiu.ui.presenter.IncomePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class IncomeFragment extends BindingBaseFragment<FragmentIncomeBinding> implements IncomePresenter.IncomeView {
    private IncomeListAdapter incomeListAdapter;
    private IncomePresenter incomePresenter;
    private String startTime = "";
    private String endTime = "";
    private String type = "";
    private int page = 1;
    /**
     * Set by changeData; once true, initView keeps the range given there instead of the arguments.
     */
    private boolean rangeChanged = false;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_income;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        type= getArguments().getString("type");
        // If changeData ran before the view was built, its range takes priority over the
        // arguments; type is always taken from them.
        if (!rangeChanged) {
            startTime=getArguments().getString("startTime");
            endTime=getArguments().getString("endTime");
        }
        incomeListAdapter = new IncomeListAdapter();
        mBinding.rvRecords.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvRecords.setAdapter(incomeListAdapter);
        incomePresenter = new IncomePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging stops on a short page: with a SIZE of 10 and 14 rows at page 2, 14 < 20,
                // so the footer shows no more data.
                if (incomeListAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 with the current range, whether that range came from the
                // arguments or from changeData.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        // getData is public and may run before initView, so the presenter is created on first use.
        if (incomePresenter == null){
            incomePresenter=new IncomePresenter();
        }
        incomePresenter.getIncome(mActivity, page, startTime, endTime, type, this);
    }
    /**
     * Replaces the range and restarts at page 1, so incomeList replaces rows instead of appending.
     * Before the view exists, initView loads the new range.
     */
    public void changeData(String startTime,String endTime){
        this.startTime=startTime;
        this.endTime=endTime;
        rangeChanged=true;
        page=1;
        if (incomeListAdapter != null) {
            getData();
        }
    }


    @Override
    public void incomeList(List<IncomeListBean> list) {
        // Page 1 also chooses between the empty placeholder and the list before the rows are
        // replaced.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvRecords.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvRecords.setVisibility(View.VISIBLE);
            }
            incomeListAdapter.setNewInstance(list);
        } else {
            // Later pages append to the rows already shown.
            incomeListAdapter.addData(list);
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
