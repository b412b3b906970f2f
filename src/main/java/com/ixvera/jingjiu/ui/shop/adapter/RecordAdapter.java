/*
 * Lists records one row per participant, with avatar, nickname and the amount that participant cut
 * off.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.RecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean item) {
        RoundedImageView iv_avatar = holder.findView(R.id.iv_avatar);

        // The stored avatar value goes through BaseRequestApi.getImageUrl to become a loadable
        // address before Glide puts it into the rounded view.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(iv_avatar);

        holder.setText(R.id.tv_name,""+item.getNickName());
        // The amount is placed between fixed text unformatted, so a change of 5.5 shows as 砍掉5.5元.
        holder.setText(R.id.tv_price,"砍掉"+item.getChangeMoney()+"元");
    }
}
