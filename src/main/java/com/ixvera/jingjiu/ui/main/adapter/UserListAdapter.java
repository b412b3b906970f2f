/*
 * Binds user rows: nickname, fan and post counts, a live badge, a gender icon, the avatar, and a
 * follow button whose text and style show whether the user is already followed. Taps on the follow
 * text are reported through the adapter's child-click listener rather than handled here.
 */
package com.ixvera.jingjiu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.main.bean.UserBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public UserListAdapter() {
        super(R.layout.item_user);
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        // Concatenation turns a null nickname into the text "null" instead of failing.
        holder.setText(R.id.tv_name, item.getNickname() + "");
        holder.setText(R.id.tv_fans, "粉丝数" + item.getFansNum());
        holder.setText(R.id.tv_dynamic, "动态数" + item.getDongTaiNum());
        TextView tv_state = holder.findView(R.id.tv_state);

        ImageView ivLive = holder.findView(R.id.iv_live);
        // The live badge and state text appear only when the living id is non-empty; both branches
        // set visibility so recycled rows drop a stale badge.
        if (StringUtils.isEmpty(item.getLivingId())){
            tv_state.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        }else {
            tv_state.setVisibility(View.VISIBLE);
            ivLive.setVisibility(View.VISIBLE);
        }

        ImageView icGander = holder.findView(R.id.ic_gander);
        // Sex "1" shows the male icon, "2" the female icon, and any other value, null included,
        // hides the icon.
        if ("1".equals(item.getSex())) {
            icGander.setVisibility(View.VISIBLE);
            icGander.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
        } else if ("2".equals(item.getSex())) {
            icGander.setVisibility(View.VISIBLE);
            icGander.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
        } else {
            icGander.setVisibility(View.GONE);
        }
        ImageView imageView = holder.findView(R.id.user_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(imageView);
        TextView tvFollow = holder.findView(R.id.tv_follow);
        LinearLayout linFollow = holder.findView(R.id.lin_follow);

        // UserFocus "1" shows the cancel-follow label on a grey outline; any other value shows the
        // follow label in white on the theme gradient.
        if ("1".equals(item.getUserFocus())) {
            tvFollow.setText("取消关注");
            tvFollow.setTextColor(getContext().getColor(R.color.picture_color_9b));
            linFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_14radius_9b9b9b));
        } else {
            tvFollow.setText(" + 关注");
            tvFollow.setTextColor(getContext().getColor(R.color.white));
            linFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_gradient_14radius_theme));
        }
    }
}
