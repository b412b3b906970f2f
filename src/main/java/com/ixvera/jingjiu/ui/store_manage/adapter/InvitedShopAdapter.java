/*
 * Renders a list of invited shops, showing the logo loaded with Glide, the name, a star-rating
 * line and a level label chosen from the shop level code.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.InvitedShopBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitedShopAdapter extends BaseQuickAdapter<InvitedShopBean, BaseViewHolder> {

    public InvitedShopAdapter() {
        super(R.layout.item_invited_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvitedShopBean bean) {
        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        Glide.with(getContext()).load(bean.getShopLogo()).into(ivAvatar);
        holder.setText(R.id.tv_name,bean.getShopName());
        holder.setText(R.id.tv_star,"店铺等级:"+bean.getShopStar()+"星");
        // Codes "1", "2" and "3" map to the three level labels. Calling equals on the literal
        // tolerates null, and any other code leaves tv_level with whatever text the view already
        // had.
        if ("1".equals(bean.getShopLevel())){
            holder.setText(R.id.tv_level,"初级店铺");
        }
        if ("2".equals(bean.getShopLevel())){
            holder.setText(R.id.tv_level,"中级店铺");
        }
        if ("3".equals(bean.getShopLevel())){
            holder.setText(R.id.tv_level,"高级店铺");
        }

    }
}
