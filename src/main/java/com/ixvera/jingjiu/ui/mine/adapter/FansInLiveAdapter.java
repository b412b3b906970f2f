/*
 * Binds users into item_user with name, fan and post counts, a gender icon, an avatar and a follow
 * button whose label depends on isTo. Taps on tv_follow are sent through the adapter's child-click
 * listener. The button is hidden on the signed-in user's own row.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.FansInLiveBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FansInLiveAdapter extends BaseQuickAdapter<FansInLiveBean, BaseViewHolder> {

    public FansInLiveAdapter() {
        super(R.layout.item_user);
        // Only the follow button is registered, so it is the only part of the row the child-click
        // listener reports.
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInLiveBean item) {
        helper.setText(R.id.tv_name, item.getNickName() + "");
        helper.setText(R.id.tv_fans, "粉丝数" + item.getFanNum());
        helper.setText(R.id.tv_dynamic, "动态数" + item.getDtNum());
        TextView tvState = helper.findView(R.id.tv_state);
        ImageView ivLive = helper.findView(R.id.iv_live);
        ImageView icGender = helper.findView(R.id.ic_gander);
        // Gender uses the same mapping as FansAdapter: "1" shows the male icon, "2" the female
        // icon, and anything else hides the icon.
        if ("1".equals(item.getSex())) {
            icGender.setVisibility(View.VISIBLE);
            icGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
        } else if ("2".equals(item.getSex())) {
            icGender.setVisibility(View.VISIBLE);
            icGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
        } else {
            icGender.setVisibility(View.GONE);
        }
        ImageView ivAvatar = helper.findView(R.id.user_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(ivAvatar);
        TextView tvFollow = helper.findView(R.id.tv_follow);
        // An isTo of "1" shows the mutual-follow label on an outlined background. Any other value
        // shows "回关" on a light filled background. Only text and background change in this branch;
        // the text color is not set here.
        if ("1".equals(item.getIsTo())) {
            tvFollow.setText("互相关注");
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_15radius_6bcb8f));
        } else {
            tvFollow.setText("回关");
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_round_15radius_e2f5e9));
        }
        // Same own-row check as FansAdapter: equals is called on the row's user id, so getUserId
        // must return a non-null value.
        if (item.getUserId().equals(AccountManger.getInstance().getUserId())){
            tvFollow.setVisibility(View.GONE);
        }else {
            tvFollow.setVisibility(View.VISIBLE);
        }
    }
}
