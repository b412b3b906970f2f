/*
 * Lists the IM groups the user has joined. Each row shows the name with the member count and a
 * combined avatar built from the group's face URLs. The divider is hidden under the last row.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import com.ixvera.jingjiu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tuicore.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: GroupAdapter
 * @Description: 我加入的群聊 Adapater
 */
public class GroupAdapter extends BaseQuickAdapter<V2TIMGroupInfo, BaseViewHolder> {
    /**
     * Holds only the id of the most recently bound group; each bind overwrites it.
     */
    private String groupAvatarImageId = "";

    public GroupAdapter() {
        super(R.layout.item_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, V2TIMGroupInfo item) {

        // Shows the name and count together, e.g. "Team(12)".
        holder.setText(R.id.tv_name, item.getGroupName() + "(" + item.getMemberCount() + ")");
        SynthesizedImageView image = holder.getView(R.id.group_avatar);
        List<Object> bitmapList = new ArrayList<>();
        // The face URL holds several image URLs joined by commas. "a,b" becomes two entries for
        // the combined avatar, and a URL without commas gives one.
        String[] bitmapUri = item.getFaceUrl().split(",");
        for (int i = 0; i < bitmapUri.length; i++) {
            bitmapList.add(bitmapUri[i]);
        }

        groupAvatarImageId = item.getGroupID();
        // The group id keys the combined avatar so each group's image stays with its own row when
        // views are recycled.
        image.setImageId(groupAvatarImageId);
        image.displayImage(bitmapList).load(groupAvatarImageId);
        image.setRadius(ScreenUtil.dip2px(23));

        // Hides the divider under the final item only.
        if (getItemPosition(item) == getItemCount() - 1) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setGone(R.id.view_line, false);
        }

    }

}
