/*
 * Shows a live room's online users with avatar, name and gift total, plus a fold-out row of
 * management actions whose visibility depends on the identity string given at construction. Each
 * bind takes the mute, purchase and admin button labels from the bean and clears an expired mute
 * on the bean itself. Every action view is registered for child clicks, so the host tells them
 * apart by id.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineUserBean, BaseViewHolder> {
    private String identity;

    public OnlineUserAdapter(String identity) {
        super(R.layout.item_online_user);
        this.identity = identity;
        addChildClickViewIds(R.id.iv_chat, R.id.tv_coin, R.id.ic_fold, R.id.tv_taboo, R.id.tv_prohibit,
                R.id.tv_blacklist, R.id.tv_kick, R.id.tv_administrators);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnlineUserBean item) {
        ImageView ic_fold = holder.findView(R.id.ic_fold);
        LinearLayout lin_fold = holder.findView(R.id.lin_fold);
        RoundedImageView iv_avatar = holder.findView(R.id.iv_avatar);
        ImageView iv_chat = holder.findView(R.id.iv_chat);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(iv_avatar);
        holder.setText(R.id.tv_username, item.getNickName());
        holder.setText(R.id.tv_coin, item.getGiftTotal() + "积分");
        // "spectator" hides the admin row, the fold toggle and chat. "admin" hides the admin row
        // but shows fold, the blacklist row and chat. Any other value shows the admin row, fold
        // and chat.
        if ("spectator".equals(identity)) {
            holder.setGone(R.id.lin_admin, true);
            holder.setGone(R.id.ic_fold, true);
            iv_chat.setVisibility(View.GONE);
        } else if ("admin".equals(identity)) {
            holder.setGone(R.id.lin_admin, true);
            holder.setGone(R.id.ic_fold, false);
            holder.setGone(R.id.lin_black, false);
            iv_chat.setVisibility(View.VISIBLE);
        } else {
            holder.setGone(R.id.lin_admin, false);
            holder.setGone(R.id.ic_fold, false);
            iv_chat.setVisibility(View.VISIBLE);
        }
        if (item.isCanSpeak()) {
            holder.setText(R.id.tv_taboo, "禁止发言");
        } else {
            holder.setText(R.id.tv_taboo, "解除禁言");
            // noSpeakTime is compared as epoch milliseconds. Once it is in the past, the bean
            // itself is switched back to speaking allowed, so later binds take the first branch. A
            // time 1000 ms earlier gives a positive difference and shows "禁止发言".
            long date = item.getNoSpeakTime();
            long nowDate = System.currentTimeMillis();
            if ((nowDate - date) > 0) {
                item.setCanSpeak(true);
                holder.setText(R.id.tv_taboo, "禁止发言");
            }
        }
        if (item.isCanBuy()) {
            holder.setText(R.id.tv_prohibit, "禁止购买");
        } else {
            holder.setText(R.id.tv_prohibit, "解除禁买");
        }
        if (item.isAdmin()) {
            holder.setText(R.id.tv_administrators, "取消管理员");
        } else {
            holder.setText(R.id.tv_administrators, "设为管理员");
        }
        // Fold state lives in the bean, so an expanded row stays expanded after scrolling, and the
        // arrow image follows it.
        if (item.isFold()) {
            lin_fold.setVisibility(View.VISIBLE);
            ic_fold.setImageResource(R.mipmap.ic_screen_up);
        } else {
            lin_fold.setVisibility(View.GONE);
            ic_fold.setImageResource(R.mipmap.ic_screen_down);
        }
    }
}
