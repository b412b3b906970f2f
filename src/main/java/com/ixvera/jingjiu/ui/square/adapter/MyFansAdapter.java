/*
 * Binds each fan row of item_user: name, fan and post counts, gender icon, avatar, and a
 * follow-back button whose text and style follow isTo. Every visual is set on each bind, so a
 * recycled row never shows values left over from another fan.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The user's fans. isTo "1" means the user follows the fan back; tv_follow goes to the child
 * click listener.
 */
public class MyFansAdapter extends BaseQuickAdapter<UsedUserBean, BaseViewHolder> {

    public MyFansAdapter() {
        super(R.layout.item_user);
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(BaseViewHolder holder, UsedUserBean item) {
        holder.setText(R.id.tv_name, "" + item.getNickName());
        holder.setText(R.id.tv_fans, "粉丝数" + item.getFanNum());
        holder.setText(R.id.tv_dynamic, "动态数" + item.getDtNum());
        // The item_user layout carries a state label and a live icon that fan rows never show.
        holder.setGone(R.id.tv_state, true);
        holder.setGone(R.id.iv_live, true);
        ImageView icGender = holder.findView(R.id.ic_gander);
        // Each branch sets visibility explicitly because a recycled row may arrive with the icon
        // hidden. A sex other than "1" or "2" hides the icon.
        if ("1".equals(item.getSex())) {
            icGender.setVisibility(View.VISIBLE);
            icGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
        } else if ("2".equals(item.getSex())) {
            icGender.setVisibility(View.VISIBLE);
            icGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
        } else {
            icGender.setVisibility(View.GONE);
        }
        ImageView avatar = holder.findView(R.id.user_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(avatar);
        TextView tvFollow = holder.findView(R.id.tv_follow);
        LinearLayout linFollow = holder.findView(R.id.lin_follow);
        // Text, colour and background are all set in each branch so a recycled row does not keep
        // the other state.
        if ("1".equals(item.getIsTo())) {
            tvFollow.setText("互相关注");
            tvFollow.setTextColor(getContext().getColor(R.color.picture_color_9b));
            linFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_14radius_9b9b9b));
        } else {
            tvFollow.setText("回关");
            tvFollow.setTextColor(getContext().getColor(R.color.white));
            linFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_gradient_14radius_theme));
        }
        // No follow button on the user's own row.
        boolean self = item.getUserId() != null && item.getUserId().equals(AccountManger.getInstance().getUserId());
        // Passing false shows the button again on a recycled row that had been the user's own.
        holder.setGone(R.id.tv_follow, self);
        holder.setGone(R.id.lin_follow, self);
    }
}
