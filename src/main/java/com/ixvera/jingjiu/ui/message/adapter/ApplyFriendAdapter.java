/*
 * Binds incoming friend requests, each with avatar, nickname and a note line. The row shows refuse
 * and accept buttons or a final status label, depending on the request status. Button and avatar
 * taps go to the host as child clicks.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.text.TextUtils;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName: ApplyFriendAdapter
 * @Description: 申请朋友 Adapater
 */
public class ApplyFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public ApplyFriendAdapter() {
        super(R.layout.item_new_apply_friend);
        addChildClickViewIds(R.id.stv_refuse, R.id.stv_add, R.id.civ_head);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendBean item) {
        CircleImageView image = holder.getView(R.id.civ_head);
        holder.setText(R.id.tv_name, item.nickName + "");
        // Without a remark, the note defaults to "我是" followed by the nickname, e.g. "我是Tom".
        if (TextUtils.isEmpty(item.remark)) {
            holder.setText(R.id.tv_id, "我是" + item.nickName);
        } else {
            holder.setText(R.id.tv_id, item.remark + "");
        }

        ImageLoader.loadNetImage(getContext(), BaseRequestApi.getImageUrl(item.avatar), image);

        // Status 1 is pending and shows both buttons. Status 2 shows the label "已通过" and status 3
        // shows "已拒绝". Any other value leaves the views as the recycled holder had them.
        switch (item.status) {
            case 1:
                holder.setGone(R.id.stv_refuse, false);
                holder.setGone(R.id.stv_add, false);
                holder.setGone(R.id.stv_text, true);
                break;
            case 2:
                holder.setGone(R.id.stv_refuse, true);
                holder.setGone(R.id.stv_add, true);
                holder.setGone(R.id.stv_text, false);
                holder.setText(R.id.stv_text, "已通过");
                break;
            case 3:
                holder.setGone(R.id.stv_refuse, true);
                holder.setGone(R.id.stv_add, true);
                holder.setGone(R.id.stv_text, false);
                holder.setText(R.id.stv_text, "已拒绝");

                break;
        }
    }
}
