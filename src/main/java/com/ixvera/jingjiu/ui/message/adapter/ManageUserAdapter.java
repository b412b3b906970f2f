/*
 * Binds group members for a management list. Each row shows a selection mark from the bean's
 * selected flag, an avatar with a default fallback image, and the name. The divider is hidden on
 * the last row.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.GroupUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @ClassName: ManageUserAdapter
 */
public class ManageUserAdapter extends BaseQuickAdapter<GroupUserBean, BaseViewHolder> {

    public ManageUserAdapter() {
        super(R.layout.item_manage_member);

    }

    @Override
    protected void convert(BaseViewHolder holder, GroupUserBean item) {

        ImageView ivSelect = holder.getView(R.id.iv_select);
        // Selection lives on the bean, so the host flips it and rebinds the row to update the
        // icon.
        if (item.isSelect()) {
            ivSelect.setImageResource(R.mipmap.ic_edit_select);
        } else {
            ivSelect.setImageResource(R.mipmap.ic_edit_unselect);
        }
        RoundedImageView avatar = holder.findView(R.id.iv_avatar);
        // If the avatar fails to load, the default avatar image is shown instead.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).error(R.mipmap.ava_default).into(avatar);
        holder.setText(R.id.name,item.getName() + "");

        // Hides the divider under the final item only.
        if (getItemPosition(item) == getItemCount() - 1){
            holder.setGone(R.id.view,true);
        }else {
            holder.setGone(R.id.view,false);
        }

    }

}
