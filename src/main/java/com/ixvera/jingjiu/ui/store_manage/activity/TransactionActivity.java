/*
 * Lists a shop's transactions filtered by status and an optional date range, with pull-to-refresh,
 * load-more and three frozen-money totals. TransactionPresenter sends the requests: getSettled
 * answers through settled() and getList through list(). page, status, startTime and endTime are
 * shared state read by getData. Every filter change and every refresh reset page to 1, so list()
 * replaces the adapter's items instead of appending.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityTransactionBinding;
import com.ixvera.jingjiu.ui.presenter.TransactionPresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.TransactionAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.SettledMoneyBean;
import com.ixvera.jingjiu.ui.store_manage.bean.TransactionBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BindingBaseActivity<ActivityTransactionBinding> implements View.OnClickListener,
        TransactionPresenter.TransactionView {
    /**
     * 1-based page number; list() treats page 1 as a replacement and later pages as appends.
     */
    private int page = 1;
    private TransactionPresenter transactionPresenter;
    private OptionsPickerView typePicker;
    /**
     * The order of these labels defines the status codes: index 0 to 2 map to "1" to "3".
     */
    private List<String> typeList = new ArrayList<>();
    private TransactionAdapter transactionAdapter;
    /**
     * status "1" matches the first option. startTime and endTime start as null but become "" after
     * a clear, and both forms are passed to the presenter unchanged.
     */
    private String shopId = "", status = "1", startTime, endTime;
    private CalendarScreenDialog calendarScreenDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("交易金额");
        shopId = getIntent().getStringExtra("shopId");
        typeList.add("待结算订单");
        typeList.add("进行中订单");
        typeList.add("已结算订单");
        initTypePicker();

        transactionPresenter = new TransactionPresenter();
        // The totals are fetched once here; refresh and filter changes reload only the list.
        transactionPresenter.getSettled(mActivity, shopId, this);
        mBinding.startTime.setOnClickListener(this);
        mBinding.endTime.setOnClickListener(this);
        mBinding.relType.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        transactionAdapter = new TransactionAdapter();
        mBinding.rvRecord.setAdapter(transactionAdapter);
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Assumes another page exists only when the adapter holds a full page for every
                // page loaded. With a page size of 10 on page 2, 17 items ends loading, while 20
                // items asks for page 3.
                if (transactionAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The load-more and refresh indicators are closed right after the request is
                    // issued, not when its data arrives.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to the first page, so list() replaces the current items.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        transactionPresenter.getList(mActivity, shopId, status, startTime, endTime, page, this);
    }


    public void initTypePicker() {
        typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBinding.tvType.setText(typeList.get(options1));
                // Converts the picked index to a 1-based status string, so picking index 2 sends
                // "3".
                status = options1 + 1 + "";
                page = 1;
                getData();
            }
        }).setCancelColor(getColor(R.color.color_BFBFBF))
                .setSubmitColor(getColor(R.color.color_fd513d))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        typePicker.setPicker(typeList);
    }


    @Override
    public void onClick(View v) {
        // Both date fields open the same range dialog, which sets start and end together.
        if (v.getId() == R.id.start_time || v.getId() == R.id.end_time) {
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start, String end) {
                    startTime = start;
                    endTime = end;
                    mBinding.startTime.setText(start);
                    mBinding.endTime.setText(end);
                    page = 1;
                    getData();
                }
            });
            calendarScreenDialog.show();
        }
        if (v.getId() == R.id.rel_type) {
            typePicker.show();
        }
        // Clearing drops the date range but keeps the chosen status.
        if (v.getId() == R.id.iv_clear) {
            startTime = "";
            endTime = "";
            mBinding.startTime.setText("");
            mBinding.endTime.setText("");
            page = 1;
            getData();
        }
    }

    @Override
    public void settled(SettledMoneyBean bean) {
        // The string concatenation turns whatever the bean returns into text for each of the three
        // totals.
        mBinding.tvSettled.setText("" + bean.getStayFreezeMoney());
        mBinding.tvAfoot.setText("" + bean.getInFreezeMoney());
        mBinding.tvFinish.setText("" + bean.getAlreadyFreezeMoney());
    }

    @Override
    public void list(List<TransactionBean> list) {
        // The first page either fills the list or, when the list is null or empty, hides it and
        // shows the no-data view.
        if (page == 1) {
            if (list != null && list.size() != 0) {
                mBinding.rvRecord.setVisibility(View.VISIBLE);
                mBinding.noData.linNothing.setVisibility(View.GONE);
                transactionAdapter.setNewInstance(list);
            } else {
                mBinding.rvRecord.setVisibility(View.GONE);
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are appended to the items already in the adapter.
            transactionAdapter.addData(list);
        }
    }
}
