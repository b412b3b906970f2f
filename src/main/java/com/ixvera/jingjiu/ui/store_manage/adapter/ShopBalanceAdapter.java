/*
 * Binds one settlement record per row: id, order total, refund, points and deduction amounts, shop
 * revenue and finish time, all written as text into item_shop_balance.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopBalanceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShopBalanceAdapter extends BaseQuickAdapter<ShopBalanceBean, BaseViewHolder>{

    public ShopBalanceAdapter() {
        super(R.layout.item_shop_balance);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopBalanceBean bean) {
        holder.setText(R.id.tv_id,bean.getId());
        // Prefixing an empty string converts each value to text; a null object shows as the word
        // null.
        holder.setText(R.id.order_money,""+bean.getOrderTotal());
        holder.setText(R.id.tv_return_money,""+bean.getRefundMoney());
        holder.setText(R.id.tv_integral,""+bean.getScoreMoney());
        holder.setText(R.id.tv_point,""+bean.getPointDeductionMoney());
        holder.setText(R.id.tv_shop_income,""+bean.getShopRevenueMoney());
        holder.setText(R.id.tv_finish_time,""+bean.getFinishTime());

    }
}
