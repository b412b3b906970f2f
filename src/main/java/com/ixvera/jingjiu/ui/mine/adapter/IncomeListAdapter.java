/*
 * Lists income records, each with time, settlement status, earned shares and their value, the
 * order number and the order amount in points.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.IncomeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IncomeListAdapter extends BaseQuickAdapter<IncomeListBean, BaseViewHolder> {
    public IncomeListAdapter() {
        super(R.layout.item_income_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListBean item) {
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
        // Status 2 is shown as pending settlement; any other value, including unknown codes, is
        // shown as settled.
        helper.setText(R.id.tv_state, (item.getOrderStatus() == 2) ? "待结算" : "已结算");
        // Builds text such as "收益金额:3份(价值30元)" for 3 shares worth 30, joining share count and
        // value with fixed labels.
        helper.setText(R.id.tv_desc, "收益金额:" + item.getWarehouseShare() + "份(价值" + item.getExchangeValue() + "元)");
        helper.setText(R.id.tv_order, "订单编号:" + item.getPayOrderId());
        helper.setText(R.id.tv_amount, "订单金额:" + item.getPayAmount() + "积分");
    }
}
