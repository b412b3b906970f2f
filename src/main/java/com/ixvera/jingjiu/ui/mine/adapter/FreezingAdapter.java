/*
 * Lists frozen-amount entries, showing each change amount with a leading plus sign and its
 * creation time.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.FreezingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FreezingAdapter extends BaseQuickAdapter<FreezingBean, BaseViewHolder> {


    public FreezingAdapter() {
        super(R.layout.item_freezing);
    }
    @Override
    protected void convert(BaseViewHolder helper, FreezingBean item) {
        // The plus sign is always added, so the shown text assumes changeMoney is a positive
        // amount without its own sign.
        helper.setText(R.id.tv_money,"+"+item.changeMoney);
        helper.setText(R.id.tv_time,item.createTime);
    }
}
