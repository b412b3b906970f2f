/*
 * Shows each GoodsBean as a row with its picture, loaded by Glide from the URL that BaseRequestApi
 * builds, and its goods name.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TicketAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public TicketAdapter() {
        super(R.layout.item_ticket);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        RoundedImageView imageView = holder.findView(R.id.iv_img);
        // No error image is set here, unlike the avatar in the feed adapter.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).into(imageView);
        // Prefixing "" makes a String, so a null name is shown as "null".
        holder.setText(R.id.tv_title, ""+item.getGoodsName());

    }
}
