/*
 * Binds FansBean items into item_new_fans rows that list followers. Each row shows the nickname, a
 * live indicator, a gender icon, the avatar, and a follow button whose label and style depend on
 * whether the follow is mutual. Every visual state is set in both branches, so a recycled row
 * never keeps the visibility, text or style of an earlier item.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewFansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public NewFansAdapter() {
        super(R.layout.item_new_fans);
    }



    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_name,item.getNickName()+"");
        TextView tvState=helper.findView(R.id.tv_state);
        ImageView ivLive=helper.findView(R.id.iv_live);
        // A non-empty livingId is taken to mean the user is live; the state text and the live icon
        // are shown or hidden together.
        if(StringUtils.isEmpty(item.getLivingId())){
            tvState.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        }else{
            tvState.setVisibility(View.VISIBLE);
            ivLive.setVisibility(View.VISIBLE);
        }
        ImageView ivGander=helper.findView(R.id.ic_gander);
        // sex "1" shows the man icon and "2" shows the woman icon; any other value, including
        // null, hides the icon.
        if ("1".equals(item.getSex())) {
            ivGander.setVisibility(View.VISIBLE);
            ivGander.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
        } else if ("2".equals(item.getSex())) {
            ivGander.setVisibility(View.VISIBLE);
            ivGander.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
        } else {
            ivGander.setVisibility(View.GONE);
        }
        RoundedImageView userAvatar = helper.findView(R.id.user_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(userAvatar);
        TextView tvFollow=helper.findView(R.id.tv_follow);
        // isTo "1" shows the grey outlined mutual-follow badge; any other value, null included,
        // shows the themed gradient follow-back button.
        if("1".equals(item.getIsTo())){
            tvFollow.setText("互相关注");
            tvFollow.setTextColor(getContext().getColor(R.color.color_999999));
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_14radius_9b9b9b));
        }else{
            tvFollow.setText("回关");
            tvFollow.setTextColor(getContext().getColor(R.color.white));
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_gradient_14radius_theme));
        }
    }
}
