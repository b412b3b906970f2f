/*
 * Binds the members of a group, each with an avatar and an identity badge. The badge is shown only
 * for identity type "1", and members without an avatar get a placeholder picture.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.GroupUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupUserAdapter extends BaseQuickAdapter<GroupUserBean, BaseViewHolder> {
    public GroupUserAdapter() {
        super(R.layout.item_group_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserBean item) {
        // BaseViewHolder.setGone takes true to hide, so "1" makes the badge visible and every
        // other value, including null, hides it.
        if ("1".equals(item.getIdentityType())) {
            helper.setGone(R.id.identity, false);
        } else {
            helper.setGone(R.id.identity, true);
        }

        RoundedImageView ivAvatar = helper.findView(R.id.iv_avatar);
        // An empty avatar path loads the local unknown-user image instead of building a URL from
        // nothing.
        if (StringUtils.isEmpty(item.getAvatar())) {
            Glide.with(getContext()).load(R.mipmap.ic_unknown).into(ivAvatar);
        } else {
            Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(ivAvatar);
        }
    }
}
