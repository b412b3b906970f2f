/*
 * Lists the user's invoice records page by page, with pull-to-refresh, load-more and a three-way
 * status filter, and shows a total amount. InvoiceListPresenter does the requests and calls back
 * into this activity through invoiceMoney and invoiceRecord. page and state form the query state
 * that getData sends, and invoiceRecord uses page to decide whether to replace or append the list.
 * Tapping a row opens InvoiceDetailActivity for that record's order id.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityInvoiceListBinding;
import com.ixvera.jingjiu.ui.mine.adapter.InvoiceListAdapter;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceListBean;
import com.ixvera.jingjiu.ui.presenter.InvoiceListPresenter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票记录
 */
public class InvoiceListActivity extends BindingBaseActivity<ActivityInvoiceListBinding> implements InvoiceListPresenter.InvoiceListView {

    /**
     * One-based page number; it is reset to 1 on refresh and on each filter change, so the next
     * response replaces the list.
     */
    private int page = 1;
    /**
     * Status filter sent with each request: empty for all records, or "1" or "2" as set by the
     * picker.
     */
    private String state = "";
    private InvoiceListAdapter invoiceListAdapter;
    private InvoiceListPresenter invoiceListPresenter;
    private OptionsPickerView typePicker;
    private List<String> typeList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("发票管理");
        // One bundle is reused for every row click; putString overwrites the orderId key each
        // time.
        bundle=new Bundle();
        invoiceListPresenter = new InvoiceListPresenter();
        invoiceListPresenter.getMoney(mActivity, this);

        invoiceListAdapter = new InvoiceListAdapter();
        mBinding.rvInvoice.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvInvoice.setAdapter(invoiceListAdapter);
        invoiceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bundle.putString("orderId",invoiceListAdapter.getItem(position).getOrderId());
                openActivity(InvoiceDetailActivity.class,bundle);
            }
        });
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer items than page times SIZE means the last page came back short, so there
                // is nothing more to fetch. For example, with a page size of 10 and 17 items on
                // page 2, 17 < 20 stops loading, while 20 items would request page 3.
                if (invoiceListAdapter.getItemCount() < (page * BaseRequestApi.SIZE)) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The indicator is closed right after the request is sent; the new rows arrive
                    // later through invoiceRecord.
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

        // Order matters: picker indexes 0, 1 and 2 map to these labels and to the state values set
        // in initTypePicker.
        typeList.add("全部发票");
        typeList.add("开票中");
        typeList.add("已开票");
        initTypePicker();
        mBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePicker.show();
            }
        });
    }

    /**
     * 获取列表
     */
    public void getData() {
        invoiceListPresenter.getRecord(mActivity, page, state, this);
    }

    /**
     * 初始化类型筛选器
     */
    public void initTypePicker() {
        typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBinding.tvType.setText(typeList.get(options1));
                page = 1;
                switch (options1) {
                    case 0:
                        state = "";
                        break;
                    case 1:
                        state = "1";
                        break;
                    case 2:
                        state = "2";
                        break;
                }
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
    public void invoiceMoney(String money) {
        // Shows the total delivered by getMoney.
        mBinding.tvMoney.setText("" + money);
    }

    @Override
    public void invoiceRecord(List<InvoiceListBean> invoiceRecord) {
        // On page 1, a null or empty result swaps the list for the empty view; otherwise the rows
        // replace the adapter's data. Later pages append.
        if (page == 1) {
            if (invoiceRecord == null || invoiceRecord.size() == 0) {
                mBinding.rvInvoice.setVisibility(View.GONE);
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            } else {
                mBinding.rvInvoice.setVisibility(View.VISIBLE);
                mBinding.noData.linNothing.setVisibility(View.GONE);
                //设置新数据
                invoiceListAdapter.setNewInstance(invoiceRecord);
            }
        } else {
            //增加数据
            invoiceListAdapter.addData(invoiceRecord);
        }
    }
}
