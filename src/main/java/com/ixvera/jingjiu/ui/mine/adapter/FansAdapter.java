/*
 * Binds follower rows into item_fans: name, fan and post counts, a live badge, a gender icon, an
 * avatar and a follow button. The button's text, text color and background come from the userFocus
 * flag. The button is hidden on the row whose user id matches the signed-in account held by
 * AccountManger.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_name, item.getNickName() + "");
        helper.setText(R.id.tv_fans, "粉丝数" + item.getFanNum());
        helper.setText(R.id.tv_dynamic, "动态数" + item.getDtNum());
        TextView tvState = helper.findView(R.id.tv_state);
        ImageView ivLive = helper.findView(R.id.iv_live);
        // A row counts as live only when its living id is non-empty. The state text and the live
        // icon always switch together.
        if (StringUtils.isEmpty(item.getLivingId())) {
            tvState.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
            ivLive.setVisibility(View.VISIBLE);
        }


        ImageView icGender = helper.findView(R.id.ic_gander);

        // Sex "1" shows the male icon and "2" the female icon. Any other value, including null,
        // hides the icon, which also clears an icon left by a recycled row.
        if ("1".equals(item.getSex())) {
            icGender.setVisibility(View.VISIBLE);
            icGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
        } else if ("2".equals(item.getSex())) {
            icGender.setVisibility(View.VISIBLE);
            icGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
        } else {
            icGender.setVisibility(View.GONE);
        }

        RoundedImageView ivAvatar = helper.findView(R.id.user_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(ivAvatar);

        TextView tvFollow = helper.findView(R.id.tv_follow);
        // A userFocus of "1" means the follow is mutual and shows as outlined theme-colored text.
        // Otherwise a filled theme button with white text is shown. Both branches set text, color
        // and background, so recycled rows stay consistent.
        if ("1".equals(item.getUserFocus())) {
            tvFollow.setText("互相关注");
            tvFollow.setTextColor(getContext().getColor(R.color.theme));
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_15radius_6bcb8f));
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(getContext().getColor(R.color.white));
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_15radius_theme));
        }

        // Compares the row's user id with the signed-in user's id. equals is called on the row's
        // id, so getUserId must not return null.
        if (item.getUserId().equals(AccountManger.getInstance().getUserId())) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }

    }
}
