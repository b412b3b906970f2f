/*
 * Binds each address in the list to one rounded image through Glide, after mapping it with
 * getImageUrl.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The licence and certificate pictures, one image address a row.
 */
public class ZzxxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZzxxAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        RoundedImageView ivImg = holder.findView(R.id.iv_img);
        // The wide default picture shows only when loading fails; nothing is shown in its place
        // while the image loads.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(url)).error(R.mipmap.ic_default_wide).into(ivImg);
    }
}
