/*
 * Shows a shop's withdrawal history as a paged list with an optional date-range filter, plus two
 * withdrawal totals at the top. Setup sends two requests through ShopWithdrawalPresenter, one for
 * the totals and one for the first page. Results come back through the withdrawal and
 * withdrawalList callbacks. The page field is shared state: refresh, date picking and clearing
 * reset it to 1, and load-more raises it. withdrawalList reads page to choose between replacing
 * and appending rows, so page must be set before each getData call.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWithdrawalRecordsBinding;
import com.ixvera.jingjiu.ui.presenter.ShopWithdrawalPresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.WithdrawalRecordsAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopWithdrawalBean;
import com.ixvera.jingjiu.ui.store_manage.bean.WithdrawalRecordsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WithdrawalRecordsActivity extends BindingBaseActivity<ActivityWithdrawalRecordsBinding> implements View.OnClickListener, ShopWithdrawalPresenter.ShopWithdrawalView {
    private WithdrawalRecordsAdapter withdrawalRecordsAdapter;
    private ShopWithdrawalPresenter shopWithdrawalPresenter;
    /**
     * One-based page index sent with every list request, and compared with the adapter's item
     * count to detect the last page.
     */
    private int page = 1;
    /**
     * startTime and endTime stay null until a range is picked; clearing sets them to empty strings
     * instead.
     */
    private String startTime;
    private String endTime;
    private String status = "";
    private CalendarScreenDialog calendarScreenDialog;
    private String shopId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawal_records;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现记录");
        // shopId is null when the intent carries no shopId extra, and that value goes as-is to
        // both presenter calls.
        shopId = getIntent().getStringExtra("shopId");
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        withdrawalRecordsAdapter = new WithdrawalRecordsAdapter();
        mBinding.rvRecord.setAdapter(withdrawalRecordsAdapter);
        shopWithdrawalPresenter = new ShopWithdrawalPresenter();
        shopWithdrawalPresenter.getWithdrawal(mActivity,shopId, this);
        mBinding.startTime.setOnClickListener(this);
        mBinding.endTime.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fewer rows than page times the page size means the last request came back short.
                // With a page size of 10, page 2 and 17 rows gives 17 < 20, so loading stops; with
                // 20 rows, page becomes 3.
                if (withdrawalRecordsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        shopWithdrawalPresenter.getList(mActivity,shopId, status, startTime, endTime, page, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_time ||view.getId() == R.id.end_time){
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String viewStartTime, String viewEndTime) {
                    startTime = viewStartTime;
                    endTime = viewEndTime;
                    mBinding.startTime.setText(viewStartTime);
                    mBinding.endTime.setText(viewEndTime);

                    page = 1;
                    getData();
                }
            });
            calendarScreenDialog.show();
        }
        if (view.getId() == R.id.iv_clear){
            startTime = "";
            endTime = "";
            mBinding.startTime.setText("");
            mBinding.endTime.setText("");

            page = 1;
            getData();
        }
    }

    @Override
    public void withdrawal(ShopWithdrawalBean shopWithdrawalBean) {
        // Prefixing an empty string turns each amount into text whatever its type; a null object
        // would show as the word null.
        mBinding.tvSettled.setText("" + shopWithdrawalBean.getWithdrawnMoney());
        mBinding.tvProcess.setText("" + shopWithdrawalBean.getWithdrawnProcessMoney());
    }

    @Override
    public void withdrawalList(List<WithdrawalRecordsBean> withdrawalRecordsBeans) {
        // On page 1, an empty or null result hides the list and shows the empty-state view but
        // leaves the adapter's old rows in place. Later pages are appended.
        if (page == 1) {
            if (withdrawalRecordsBeans == null || withdrawalRecordsBeans.size() == 0){
                mBinding.rvRecord.setVisibility(View.GONE);
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            }else {
                mBinding.rvRecord.setVisibility(View.VISIBLE);
                mBinding.noData.linNothing.setVisibility(View.GONE);
                withdrawalRecordsAdapter.setNewInstance(withdrawalRecordsBeans);
            }
        } else {
            withdrawalRecordsAdapter.addData(withdrawalRecordsBeans);
        }
    }


}
