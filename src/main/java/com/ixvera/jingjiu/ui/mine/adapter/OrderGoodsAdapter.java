/*
 * Binds the goods lines of one order: name, specification, price, quantity as "x" plus count, and
 * product picture. Every row except the last shows a divider line.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderGoodsBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getGoodsName() + "");
        baseViewHolder.setText(R.id.tv_spec, item.getSkuName() + "");
        baseViewHolder.setText(R.id.tv_price, item.getPrice() + "");
        baseViewHolder.setText(R.id.tv_number, "x" + item.getNum());

        RoundedImageView roundedImageView = baseViewHolder.findView(R.id.iv_img);
        // The picture path is resolved through BaseRequestApi.getImageUrl, and a failed load falls
        // back to the default wide image.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getGoodsPicture())).error(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide).into(roundedImageView);
        // Only the final row hides its divider. Both branches set visibility, so recycled holders
        // are reset.
        if (getItemPosition(item) == getItemCount() - 1) {
            baseViewHolder.setGone(R.id.view_line, true);
        } else {
            baseViewHolder.setGone(R.id.view_line, false);
        }
    }
}
