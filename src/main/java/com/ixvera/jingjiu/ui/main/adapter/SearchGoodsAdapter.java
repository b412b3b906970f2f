/*
 * Binds each search-result goods row from item_search_goods; convert reads nothing from the
 * GoodsBean and only strikes through the old-price text.
 */
package com.ixvera.jingjiu.ui.main.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public SearchGoodsAdapter() {
        super(R.layout.item_search_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        // OR-ing the strike flag keeps the flags the paint already has, and because OR is
        // idempotent, rebinding a recycled holder changes nothing further.
        TextView tv_old_price = holder.findView(R.id.tv_old_price);
        //设置中划线
        tv_old_price.setPaintFlags(tv_old_price.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
