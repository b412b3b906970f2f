/*
 * Lists invoice requests with title, amount, time and a status badge. The badge text comes from
 * the status name field while its background is chosen from the numeric status.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean, BaseViewHolder> {
    public InvoiceListAdapter() {
        super(R.layout.item_invoice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean item) {
        TextView tvState = helper.getView(R.id.tv_state);

        helper.setText(R.id.tv_title, item.getTitleName());
        // The amount is prefixed with the yuan sign and printed as received.
        helper.setText(R.id.tv_money, "¥" + item.getAmount());
        helper.setText(R.id.tv_time, item.getCreateTime());
        tvState.setText(item.getStatusName());
        // Status 2 gets the theme-coloured badge; all other statuses share the second background.
        if (2 == item.getStatus()) {
            tvState.setBackground(getContext().getDrawable(R.drawable.shape_round_4radius_theme));
        } else {
            tvState.setBackground(getContext().getDrawable(R.drawable.shape_round_4radius_fdbf2d));
        }
    }
}
