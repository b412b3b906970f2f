/*
 * Binds each OnlineUserBean to an item_block row, loading the avatar through Glide and showing the
 * nickname, and registers the remove and chat views so taps on them reach the adapter's
 * child-click listener.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class BlockAdapter extends BaseQuickAdapter<OnlineUserBean, BaseViewHolder> {
    public BlockAdapter() {
        super(R.layout.item_block);
        // Registering these ids sends taps on them to the host's child-click listener along with
        // the row position.
        addChildClickViewIds(R.id.tv_remove, R.id.iv_chat);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnlineUserBean item) {
        RoundedImageView iv_avatar = holder.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(iv_avatar);
        // Concatenating with "" turns a null nickname into the text "null" instead of passing null
        // to setText.
        holder.setText(R.id.tv_name, item.getNickName() + "");
    }
}
