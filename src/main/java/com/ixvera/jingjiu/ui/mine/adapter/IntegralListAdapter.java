/*
 * Shows points records, one row per change, with a signed amount coloured by direction, the time
 * and the title. The divider under the row is hidden for the last entry.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {


    public IntegralListAdapter() {
        super(R.layout.item_integral_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        // Bill type "1" gets a plus sign and the price colour; every other type is shown as a
        // deduction with a minus sign and dark text, so the amount is expected unsigned.
        if ("1".equals(item.getBillType())) {
            helper.setText(R.id.tv_integral, "+" + item.getChangeMoney());
            helper.setTextColor(R.id.tv_integral, getContext().getColor(R.color.priceColor));
        } else {
            helper.setText(R.id.tv_integral, "-" + item.getChangeMoney());
            helper.setTextColor(R.id.tv_integral, getContext().getColor(R.color.color_333333));
        }
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
        helper.setText(R.id.tv_type, "" + item.getTitle());

        // With 5 records only position 4 hides the divider, so the list ends without a trailing
        // line.
        if(getItemPosition(item) == getItemCount()- 1){
            helper.setGone(R.id.view_line, true);
        }else{
            helper.setGone(R.id.view_line, false);
        }

    }
}
