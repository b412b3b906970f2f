/*
 * Binds one transaction per row: order number, status text, the order, refund, platform and real
 * amounts, and finish time.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.TransactionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TransactionAdapter extends BaseQuickAdapter<TransactionBean, BaseViewHolder>{

    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionBean bean) {
        // Each value is prefixed with an empty string so it is set as text; a null object shows as
        // the word null.
        holder.setText(R.id.tv_id,""+bean.getOrderNo());
        holder.setText(R.id.tv_state,""+bean.getOrderStatusText());
        holder.setText(R.id.tv_order_money,""+bean.getOrderMoney());
        holder.setText(R.id.tv_return_money,""+bean.getRefundMoney());
        holder.setText(R.id.tv_platform_money,""+bean.getPlatformMoney());
        holder.setText(R.id.tv_real_money,""+bean.getRealMoney());
        holder.setText(R.id.tv_time,""+bean.getFinishTime());
    }
}
