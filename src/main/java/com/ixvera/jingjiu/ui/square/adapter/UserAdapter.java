/*
 * Binds each UsedUserBean to a user row with name, labelled fan and post counts, a gender icon,
 * the avatar and a follow button. The button's text, colour and background depend on whether
 * getIsTo is "1". The button is hidden on the signed-in user's own row. Taps on tv_follow go to
 * the owner's child click listener, registered in the constructor.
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

public class UserAdapter extends BaseQuickAdapter<UsedUserBean, BaseViewHolder> {

    public UserAdapter() {
        super(R.layout.item_user);
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(BaseViewHolder holder, UsedUserBean item) {
        holder.setText(R.id.tv_name, ""+item.getNickName());
        holder.setText(R.id.tv_fans, "粉丝数"+item.getFanNum());
        holder.setText(R.id.tv_dynamic, "动态数"+item.getDtNum());
        TextView state = holder.findView(R.id.tv_state);
        ImageView live = holder.findView(R.id.iv_live);
        ImageView ic_gander = holder.findView(R.id.ic_gander);
        // Sex "1" shows the male icon and "2" the female icon. Any other value, null included,
        // hides the icon.
        if ("1".equals(item.getSex())) {
            ic_gander.setVisibility(View.VISIBLE);
            ic_gander.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
        } else if ("2".equals(item.getSex())) {
            ic_gander.setVisibility(View.VISIBLE);
            ic_gander.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
        } else {
            ic_gander.setVisibility(View.GONE);
        }
        ImageView imageView = holder.findView(R.id.user_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(imageView);
        TextView tvFollow = holder.findView(R.id.tv_follow);
        LinearLayout mLinFollow = holder.findView(R.id.lin_follow);
        // getIsTo "1" shows the unfollow text in grey on a stroked outline. Any other value, null
        // included, shows the follow text in white on the theme gradient.
        if ("1".equals(item.getIsTo())) {
            tvFollow.setText("取消关注");
            tvFollow.setTextColor(getContext().getColor(R.color.picture_color_9b));
            mLinFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_14radius_9b9b9b));
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(getContext().getColor(R.color.white));
            mLinFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_gradient_14radius_theme));

        }
        // Both the text and its container are hidden on the signed-in user's own row. getUserId()
        // must be non-null because equals is called on it.
        if (item.getUserId().equals(AccountManger.getInstance().getUserId())) {
            tvFollow.setVisibility(View.GONE);
            holder.setGone(R.id.lin_follow, true);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            holder.setGone(R.id.lin_follow, false);
        }
    }
}
