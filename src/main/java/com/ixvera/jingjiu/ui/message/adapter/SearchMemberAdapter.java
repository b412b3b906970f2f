/*
 * Binds Tencent IM group member records into item_group_member rows. It loads the face URL
 * directly with Glide, without BaseRequestApi.getImageUrl, shows the nickname, and colours the
 * name by the member's role.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

public class SearchMemberAdapter extends BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder> {
    public SearchMemberAdapter() {
        super(R.layout.item_group_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMGroupMemberFullInfo item) {
        RoundedImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(getContext()).load(item.getFaceUrl()).into(ivAvatar);
        helper.setText(R.id.tv_name, item.getNickName());
        TextView tvName = helper.getView(R.id.tv_name);
        // role 400 marks the group owner
        if (item.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER) {
            // Members with the owner role get the gold name colour and every other role gets the
            // dark default. Both branches set the colour, so recycled rows are reset on each bind.
            tvName.setTextColor(getContext().getColor(R.color.color_ffd700));
        } else {
            tvName.setTextColor(getContext().getColor(R.color.color_333333));
        }
    }
}
