/*
 * Supplies item_deduct rows for a list of DeductBean and registers iv_select for child clicks, so
 * the host screen handles the selection taps.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.DeductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DeductAdapter extends BaseQuickAdapter<DeductBean, BaseViewHolder> {

    public DeductAdapter() {
        super(R.layout.item_deduct);
        addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductBean item) {
    }
}
