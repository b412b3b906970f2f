/*
 * Binds each GoodsBean into an item_goods card with name, price, struck-through promotion price,
 * sales count and picture loaded by Glide.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Describe:商品
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        TextView tvOldPrice = helper.findView(R.id.tv_old_price);
        // The strike-through flag is OR-ed into the existing flags, so repeated binds on a
        // recycled view leave it set once.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        RoundedImageView ivImage = helper.findView(R.id.iv_img);
        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvSaleNumber = helper.findView(R.id.tv_sale_number);
        TextView tvPrice = helper.findView(R.id.tv_price);
        tvTitle.setText(item.getGoodsName());
        tvPrice.setText(item.getPrice() + "");
        // The struck-through field shows the promotion price with a ¥ prefix, while the price
        // field above has no prefix.
        tvOldPrice.setText("¥" + item.getPromotionPrice());

        // A failed load shows ic_default_wide in place of the picture.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture()))
                .error(R.mipmap.ic_default_wide)
                .into(ivImage);
        tvSaleNumber.setText("销量" + item.getRealSales());
        tvOldPrice.setVisibility(View.VISIBLE);
    }
}
