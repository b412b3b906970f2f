package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.WithdrawalRecordsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows for the list in WithdrawalRecordsActivity, using item_withdrawal_records.
 */
public class WithdrawalRecordsAdapter extends BaseQuickAdapter<WithdrawalRecordsBean, BaseViewHolder> {

    public WithdrawalRecordsAdapter() {
        super(R.layout.item_withdrawal_records);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalRecordsBean bean) {

    }
}
