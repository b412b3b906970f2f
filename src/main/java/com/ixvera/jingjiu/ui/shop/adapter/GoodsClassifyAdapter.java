/*
 * Renders category entries in item_goods_classify and picks a highlighted or plain style from each
 * bean's own selection flag. The selection state lives in the beans, so the host must change the
 * flags and refresh the adapter for a new highlight to show.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Describe:商品分类
 */
public class GoodsClassifyAdapter extends BaseQuickAdapter<GoodsClassifyBean, BaseViewHolder> {

    public GoodsClassifyAdapter() {
        super(R.layout.item_goods_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassifyBean item) {
        LinearLayout llytItem = helper.findView(R.id.llyt_item);
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.getName());

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // selected look when its bean is unselected.
        if (item.isSelect()) {
            llytItem.setBackground(getContext().getDrawable(R.drawable.shape_round_8radius_theme_right));
            tvTitle.setTextColor(getContext().getColor(R.color.white));
        } else {
            llytItem.setBackground(getContext().getDrawable(R.drawable.shape_8radius_white));
            tvTitle.setTextColor(getContext().getColor(R.color.color_333333));
        }
    }

}
