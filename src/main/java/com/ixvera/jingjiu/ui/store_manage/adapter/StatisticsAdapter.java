/*
 * Binds income and expense bill entries: title, amount, a type label, creation time and a
 * description line carrying the order number.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.StatisticsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StatisticsAdapter extends BaseQuickAdapter<StatisticsBean, BaseViewHolder> {

    public StatisticsAdapter() {
        super(R.layout.item_income_statistics);
    }

    @Override
    protected void convert(BaseViewHolder holder, StatisticsBean bean) {
        holder.setText(R.id.tv_title,""+bean.getTitle());
        holder.setText(R.id.tv_money,""+bean.getChangeMoney());
        // Only bill type "1" is labeled income; any other value, including null, gets the expense
        // label.
        if ("1".equals(bean.getBillType())){
            holder.setText(R.id.tv_type,"收入");
        }else {
            holder.setText(R.id.tv_type,"支出");
        }
        holder.setText(R.id.tv_time,""+bean.getCreateTime());
        holder.setText(R.id.tv_desc,"说明：店铺结算，账单编号"+bean.getOrderNo());
    }
}
