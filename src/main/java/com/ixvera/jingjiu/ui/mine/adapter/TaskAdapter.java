/*
 * Draws one tile per ClassifyBean with its image and name. The image path is resolved through
 * BaseRequestApi.getImageUrl, and ic_default_wide appears when loading fails. No child click views
 * are registered, so any tap handling goes through the adapter's item click listener.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TaskAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    public TaskAdapter() {
        super(R.layout.item_mine_classify);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassifyBean item) {
        TextView tvName = holder.findView(R.id.tv_name);
        RoundedImageView ivImg = holder.findView(R.id.iv_img);
        Glide.with(getContext())
                .load(BaseRequestApi.getImageUrl(item.getImage()))
                .error(R.mipmap.ic_default_wide)
                .into(ivImg);
        tvName.setText(item.getName());
    }
}
