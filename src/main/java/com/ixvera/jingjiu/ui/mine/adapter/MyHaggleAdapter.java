/*
 * Binds the user's bargaining records with product details and a state that picks one of three
 * layouts. Expired shows the failure state and a retry button. Complete shows the success state.
 * Anything else shows a live countdown to the expiry time plus a help button. The retry and help
 * views are registered for child clicks so the host can act on them.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.MyHaggleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyHaggleAdapter extends BaseQuickAdapter<MyHaggleBean, BaseViewHolder> {
    public MyHaggleAdapter() {
        super(R.layout.item_my_haggle);
        // Both buttons are child click targets, so the host's child click listener receives their
        // taps.
        addChildClickViewIds(R.id.tv_again, R.id.tv_help);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyHaggleBean item) {
        baseViewHolder.setText(R.id.tv_shop, item.getShopName() + "");
        baseViewHolder.setText(R.id.tv_goods, item.getGoodsName() + "");
        baseViewHolder.setText(R.id.tv_sku, item.getSkuName() + "");
        baseViewHolder.setText(R.id.tv_price, item.getMoney() + "");
        baseViewHolder.setText(R.id.tv_num, "x" + item.getBuyNum());
        RoundedImageView ivGoods = baseViewHolder.findView(R.id.iv_goods);
        RelativeLayout relOverdue = baseViewHolder.findView(R.id.rel_overdue);
        LinearLayout linCountdown = baseViewHolder.findView(R.id.lin_countdown);

        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getSkuPicture())).error(R.mipmap.ic_default_wide)
                .into(ivGoods);
        TextView tvHelp = baseViewHolder.findView(R.id.tv_help);
        TextView tvAgain = baseViewHolder.findView(R.id.tv_again);
        TextView tvHour = baseViewHolder.findView(R.id.tv_hour);
        TextView tvMinute = baseViewHolder.findView(R.id.tv_minute);
        TextView tvSecond = baseViewHolder.findView(R.id.tv_second);
        TextView tvMillisecond = baseViewHolder.findView(R.id.tv_millisecond);

        // The expired flag is checked first, so a record flagged both expired and complete is
        // shown as failed.
        if ("1".equals(item.getWhetherExpired())){
            relOverdue.setVisibility(View.VISIBLE);
            linCountdown.setVisibility(View.GONE);
            tvHelp.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_state, "砍价失败");
        }else if("1".equals(item.getWhetherComplete())){
            relOverdue.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_state, "砍价成功");
        } else {
            relOverdue.setVisibility(View.VISIBLE);
            linCountdown.setVisibility(View.VISIBLE);
            tvHelp.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.GONE);
            // Remaining time is expiry minus now in milliseconds; an expiry 90000 ms away gives
            // 90000. It is written to a static field shared by every TimerUtil, so it is set
            // immediately before this row's timer is created and started.
            TimerUtil.millisInFuture = DateUtils.getTime(DateUtils.YmdHmsToDate(item.getExpiredTime())) - System.currentTimeMillis();
            new TimerUtil(tvHour, tvMinute, tvSecond, tvMillisecond).halfMillSecondTimers();
            baseViewHolder.setText(R.id.tv_state, "砍价中");
        }

    }
}
