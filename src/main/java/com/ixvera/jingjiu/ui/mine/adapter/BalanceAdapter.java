/*
 * Binds wallet history rows: title, time, and a signed amount coloured by bill type.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.BalanceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {

    public BalanceAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceBean bean) {
        holder.setText(R.id.tv_title,bean.getTitle()+"");
        holder.setText(R.id.tv_time,bean.getCreateTime()+"");
        TextView tvNum = holder.findView(R.id.tv_num);
        // The sign is prefixed directly to the amount, so "+" and "10.00" show as "+10.00".
        tvNum.setText(bean.getSign()+bean.getChangeMoney());
        // Bill type "1" is shown in red and any other value in grey; equals is called on the bill
        // type itself, so a null type throws here.
        if (bean.getBillType().equals("1")){
            tvNum.setTextColor(getContext().getColor(R.color.color_FC334C));
        }else{
            tvNum.setTextColor(getContext().getColor(R.color.color_999999));
        }
    }
}
