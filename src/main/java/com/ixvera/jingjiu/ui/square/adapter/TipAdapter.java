/*
 * Shows each GoodsBean as a row holding only its goods name, made into text with "" so a null name
 * is shown as "null".
 */
package com.ixvera.jingjiu.ui.square.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TipAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public TipAdapter() {
        super(R.layout.item_tips);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        holder.setText(R.id.tv_name, ""+item.getGoodsName());

    }
}
