/*
 * Fills item_gift cells from GiftBean items with the picture (via Glide), the name and the price,
 * and gives a highlighted background to the cell whose bean reports itself selected. Selection is
 * read from the beans on each bind, so a changed flag appears only after the row is bound again.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.widget.LinearLayout;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.GiftBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftBean item) {
        RoundedImageView ivGift = holder.findView(R.id.iv_gift);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).into(ivGift);
        holder.setText(R.id.name, "" + item.getGiftName());
        holder.setText(R.id.number, "" + item.getGiftPrice());
        LinearLayout lin_item = holder.findView(R.id.lin_item);
        if (item.isSelect()) {
            lin_item.setBackground(getContext().getDrawable(R.drawable.shape_white_22radius_theme));
        } else {
            // Clearing the background matters because a recycled cell would otherwise keep the
            // highlight of an earlier selected gift.
            lin_item.setBackground(null);
        }
    }
}
