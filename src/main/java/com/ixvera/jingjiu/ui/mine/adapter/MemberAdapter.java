/*
 * Binds invited-member rows: avatar, nickname, masked phone, registration date, an inviter-type
 * tag, and totals for members, orders and income. A divider under every row except the last
 * separates entries.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.MemberBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public MemberAdapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        RoundedImageView avatar = holder.getView(R.id.avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvType = holder.getView(R.id.type);
        TextView tvTime = holder.getView(R.id.tv_time);
        View view = holder.getView(R.id.view);

        Glide.with(getContext()).load(item.getAvatar()).into(avatar);
        tvName.setText(item.getNickname()+"");
        // Keeps the first three and last four characters around "****", so "13812345678" becomes
        // "138****5678". The mobile string must be at least 7 characters, or substring throws.
        tvPhone.setText(item.getMobile().substring(0,3)+"****"+item.getMobile().substring(7));
        // Parses the full "yyyy-MM-dd HH:mm:ss" creation time and re-formats it to just the date
        // part before adding the registration suffix.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
        try {
            tvTime.setText(sdf2.format(sdf.parse(item.getCreateTime()))+"注册");
        } catch (ParseException e) {
            tvTime.setText("注册时间未知");
            e.printStackTrace();
        }
        // Only inviter type "1" shows the type tag. Any other value, including null, hides it.
        if ("1".equals(item.getInviterType())){
            tvType.setVisibility(View.VISIBLE);
        }else {
            tvType.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_user, item.getTotalMember() + "人");
        holder.setText(R.id.tv_order, item.getTotalOrder() + "单");
        holder.setText(R.id.tv_money, item.getIncomeGold() + "元");
        // Every row but the last shows the divider view. Both cases are set, so recycled holders
        // stay correct.
        if (getItemPosition(item) == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
