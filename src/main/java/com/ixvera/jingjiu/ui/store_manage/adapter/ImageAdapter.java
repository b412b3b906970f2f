/*
 * Binds each ImageInfo to the item_image layout by loading its thumbnail URL into a rounded image
 * view with Glide, using the adapter's context.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageInfo bean) {
        RoundedImageView ivCover = holder.getView(R.id.iv_img);
        Glide.with(getContext()).load(bean.getThumbnailUrl()).into(ivCover);

    }
}
