/*
 * Shows a group's members as an avatar grid. The caller appends placeholder items at the end, and
 * those positions show action icons instead of members. An owner sees an add and a remove tile;
 * others see only an add tile. The owner flag decides how many trailing tiles are icons.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

/**
 * @ClassName: GroupMemberAdapter
 * @Description: 群成员 Adapater
 */
public class GroupMemberAdapter extends BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder> {

    /**
     * Set through setOwner before data is bound; changing it later only affects rows bound
     * afterwards.
     */
    private boolean isOwner = false;

    public GroupMemberAdapter() {
        super(R.layout.item_group_member);
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    @Override
    protected void convert(BaseViewHolder holder, V2TIMGroupMemberFullInfo item) {
        RoundedImageView image = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);

        if (isOwner) {
            // The owner layout reserves the last two data positions. With 5 items, positions 0–2
            // are members, 3 shows the add icon and 4 the remove icon, with names hidden.
            if (getItemPosition(item) == getDefItemCount() - 1) {
                Glide.with(getContext()).load(R.mipmap.ic_group_reduce).into(image);
                holder.setGone(R.id.tv_name, true);
            } else if (getItemPosition(item) == getDefItemCount() - 2) {
                Glide.with(getContext()).load(R.mipmap.ic_group_add).into(image);
                holder.setGone(R.id.tv_name, true);
            } else {
                holder.setGone(R.id.tv_name, false);
                Glide.with(getContext()).load(item.getFaceUrl()).into(image);
                holder.setText(R.id.tv_name, item.getNickName());
            }
        } else {
            // Without owner rights, only the last data position is an icon tile (add); all earlier
            // items are members.
            if (getItemPosition(item) == getDefItemCount() - 1) {
                Glide.with(getContext()).load(R.mipmap.ic_group_add).into(image);
                holder.setGone(R.id.tv_name, true);
            } else {
                holder.setGone(R.id.tv_name, false);
                Glide.with(getContext()).load(item.getFaceUrl()).into(image);
                holder.setText(R.id.tv_name, item.getNickName());
            }
        }

    }
}
