/*
 * Shows a paged list of won prizes filtered by the "type" argument, fed by LuckRecordPresenter
 * through the raffleList callback. Tapping mail stores the record id and opens AddressActivity for
 * a result. onActivityResult then calls apply with that id and the returned address id, and
 * applySuccess reloads from page one. Tapping logistics opens LogisticsDetailActivity with the
 * record id. page is shared by refresh, load-more and the callback, which reads it to choose
 * between replacing and appending rows.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentRaffleBinding;
import com.ixvera.jingjiu.ui.mine.activity.AddressActivity;
import com.ixvera.jingjiu.ui.mine.activity.LogisticsDetailActivity;
import com.ixvera.jingjiu.ui.mine.adapter.RaffleAdapter;
import com.ixvera.jingjiu.ui.mine.bean.RaffleBean;
import com.ixvera.jingjiu.ui.presenter.LuckRecordPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The prizes won, of the prize type in the "type" argument ("" all), page by page. A physical
 * prize not yet asked for is mailed to an address the user picks; once shipped its logistics can
 * be seen.
 */
public class RaffleFragment extends BindingBaseFragment<FragmentRaffleBinding> implements LuckRecordPresenter.LuckRecordView {
    /**
     * onActivityResult checks this code, so only an address pick can trigger apply.
     */
    private static final int REQUEST_ADDRESS = 100;
    private String type = "";
    /**
     * Starts at 1 and is compared with the item count to decide whether another page may exist.
     */
    private int page = 1;
    private RaffleAdapter raffleAdapter;
    private LuckRecordPresenter luckRecordPresenter;
    /**
     * The record whose mail button was tapped; the picked address is sent for it.
     */
    private String recordId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_raffle;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // getArguments() must not be null, or this throws a NullPointerException. A Bundle without
        // "type" makes type null rather than keeping the "" default.
        type = getArguments().getString("type");
        luckRecordPresenter = new LuckRecordPresenter();
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        raffleAdapter = new RaffleAdapter();
        mBinding.rvRecord.setAdapter(raffleAdapter);
        // Each tap starts at most one branch, since a view has one id.
        raffleAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            RaffleBean item = raffleAdapter.getItem(position);
            if (v.getId() == R.id.tv_mail) {
                recordId = item.getId();
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                openActivityForResult(AddressActivity.class, bundle, REQUEST_ADDRESS);
            }
            if (v.getId() == R.id.tv_logistics) {
                Bundle bundle = new Bundle();
                bundle.putString("businessId", item.getId());
                openActivity(LogisticsDetailActivity.class, bundle);
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means there is nothing more.
                if (raffleAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Worked case: with a page size of 10 and page 2, 20 items pass the check and
                    // page becomes 3; 17 items would have stopped at the branch above.
                    page++;
                    getData();
                    // Called right after getData returns, without waiting for raffleList, so the
                    // load-more state closes before the new rows arrive.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that raffleList sees page 1 and replaces the list
                // instead of appending to it.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        getData();
    }

    public void getData() {
        luckRecordPresenter.getRecorder(mActivity, type, page, this);
    }

    /**
     * AddressActivity answers 666 with the picked "addressId".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Apply is sent only when the code matches, AddressActivity returned 666, an Intent came
        // back and a record was tapped. A missing "addressId" extra reaches apply as null.
        if (requestCode == REQUEST_ADDRESS && resultCode == 666 && data != null && recordId != null) {
            luckRecordPresenter.apply(mActivity, recordId, data.getStringExtra("addressId"), this);
        }
    }

    @Override
    public void raffleList(List<RaffleBean> list) {
        // On page 1 the rows are replaced and the empty view is toggled, so an empty first page
        // hides the list. On later pages a null list is skipped and nothing is appended.
        if (page == 1) {
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvRecord.setVisibility(empty ? View.GONE : View.VISIBLE);
            raffleAdapter.setNewInstance(list);
        } else if (list != null) {
            raffleAdapter.addData(list);
        }
    }

    @Override
    public void applySuccess() {
        toast("申请成功");
        // Reloads from page 1 so that the applied record is fetched again with its new state.
        page = 1;
        getData();
    }
}
