/*
 * Binds withdrawal records to rows for the records screen, showing the amount and account with
 * labels, the creation time and a status label.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.WithdrawalRecordsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalRecordsAdapter extends BaseQuickAdapter<WithdrawalRecordsBean, BaseViewHolder> {

    public WithdrawalRecordsAdapter() {
        super(R.layout.item_withdrawal_records);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalRecordsBean bean) {
        holder.setText(R.id.tv_money, "提现金额:" + bean.getAmount());
        holder.setText(R.id.tv_time, bean.getCreateTime());
        holder.setText(R.id.tv_account, "提现账户:" + bean.getAccount());
        //状态(0:审核中 1:审核驳回 2:已到账), as the user's own withdrawals read
        holder.setText(R.id.tv_state, "0".equals(bean.getStatus()) ? "审核中" : "1".equals(bean.getStatus()) ? "审核驳回" : "已到账");
    }
}
