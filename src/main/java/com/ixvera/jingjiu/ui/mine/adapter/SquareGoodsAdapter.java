/*
 * Shows one tile per GoodsBean with the goods image and the goods name. The stored picture path is
 * resolved through BaseRequestApi.getImageUrl before Glide loads it, and ic_default_wide replaces
 * the image when the load fails. No child views are registered, so taps reach the host only
 * through the adapter's item click handling.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class SquareGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public SquareGoodsAdapter() {
        super(R.layout.item_square_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        RoundedImageView ivGoods = holder.findView(R.id.iv_goods);
        Glide.with(getContext())
                .load(BaseRequestApi.getImageUrl(item.getGoodsPic()))
                .error(R.mipmap.ic_default_wide)
                .into(ivGoods);
        holder.setText(R.id.tv_name, "" + item.getGoodsName());
    }
}
