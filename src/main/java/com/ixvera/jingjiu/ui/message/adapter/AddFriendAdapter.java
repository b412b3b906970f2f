/*
 * Binds search results for adding friends: avatar, nickname and mobile number per row. Taps on the
 * avatar and on the add button go to the host as child clicks. The add button is hidden on the row
 * that belongs to the signed-in account.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName: AddFriendAdapter
 * @Description: 添加朋友 Adapater
 */
public class AddFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public AddFriendAdapter() {
        super(R.layout.item_add_friend);
        // Child-click ids let the host tell an avatar tap from an add-friend tap.
        addChildClickViewIds(R.id.civ_head, R.id.stv_add_friend);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendBean item) {
        CircleImageView image = holder.getView(R.id.civ_head);
        holder.setText(R.id.tv_name, item.nickName + "");
        holder.setText(R.id.tv_id, item.mobile + "");
        ImageLoader.loadNetImage(getContext(), BaseRequestApi.getImageUrl(item.avatar), image);
        // Nobody can add themselves, so the button is hidden when the row's userId matches the
        // current account id.
        if (item.userId.equals(AccountManger.getInstance().getUserId())) {
            holder.setGone(R.id.stv_add_friend, true);
        } else {
            holder.setGone(R.id.stv_add_friend, false);
        }

    }
}
