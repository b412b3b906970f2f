/*
 * Binds each OnlineUserBean to an item_staff row with avatar, nickname and gift total in 积分. It
 * registers the chat icon and remove label as clickable children, so taps on them reach the
 * adapter's child-click listener.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class StaffAdapter extends BaseQuickAdapter<OnlineUserBean, BaseViewHolder> {
    public StaffAdapter() {
        super(R.layout.item_staff);
        addChildClickViewIds(R.id.iv_chat, R.id.tv_remove);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserBean item) {
        RoundedImageView iv_avatar = helper.findView(R.id.iv_avatar);
        // The raw avatar value is passed through BaseRequestApi.getImageUrl before Glide loads it.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(iv_avatar);
        helper.setText(R.id.tv_name, "" + item.getNickName());
        // An empty gift total falls back to the literal "0积分" instead of showing a bare unit.
        if (!StringUtils.isEmpty(item.getGiftTotal())) {
            helper.setText(R.id.tv_coin, "" + item.getGiftTotal() + "积分");
        } else {
            helper.setText(R.id.tv_coin, "0积分");
        }

    }
}
