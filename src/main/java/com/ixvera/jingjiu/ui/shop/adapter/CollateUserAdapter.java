/*
 * Binds each user row of item_collate_user with an avatar, a name and a needed number, and
 * registers tv_collate taps as child clicks for the host screen to handle.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.CollateUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CollateUserAdapter extends BaseQuickAdapter<CollateUserBean, BaseViewHolder> {

    public CollateUserAdapter() {
        super(R.layout.item_collate_user);
        addChildClickViewIds(R.id.tv_collate);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollateUserBean bean) {
        RoundedImageView ivAvatar = holder.findView(R.id.iv_avatar);

        // The avatar path goes through BaseRequestApi.getImageUrl, and a wide default image shows
        // if loading fails.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(bean.getAvatar()))
                .error(R.mipmap.ic_default_wide)
                .into(ivAvatar);

        // Appending an empty string turns the values into text, so a null name shows as the word
        // null.
        holder.setText(R.id.tv_name, bean.getNickName() + "");
        holder.setText(R.id.tv_count, bean.getNeedNumber() + "");
    }
}
