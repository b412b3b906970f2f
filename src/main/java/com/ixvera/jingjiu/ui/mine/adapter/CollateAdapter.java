/*
 * Binds group-buy order rows from CollateBean into item_collate: shop name, goods image, name,
 * spec, price and quantity, then a footer that depends on the item's status string. Status "1"
 * starts a countdown to the team end time, which drives four TextViews for hours, minutes, seconds
 * and milliseconds. That timer is kept as the tag of lin_time, so when a row is recycled the next
 * bind can find it and stop it. Taps on tv_invite and tv_shop_name go to the host through the
 * adapter's child-click listener.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CollateBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CollateAdapter extends BaseQuickAdapter<CollateBean, BaseViewHolder> {
    public CollateAdapter() {
        super(R.layout.item_collate);
        // Registering these ids makes BaseQuickAdapter forward their taps to the child-click
        // listener with the row position, so the host can look up the matching CollateBean.
        addChildClickViewIds(R.id.tv_invite,R.id.tv_shop_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollateBean item) {
        helper.setText(R.id.tv_shop_name,item.getShopName()+"");
        RoundedImageView ivGoods = helper.findView(R.id.iv_goods);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getGoodsPicture())).into(ivGoods);
        helper.setText(R.id.tv_goods_name,item.getGoodsName()+"");
        helper.setText(R.id.tv_spec,item.getSkuName()+"");
        helper.setText(R.id.tv_price,item.getActivityProdPrice()+"");
        // The quantity is prefixed with "x", so a count of 3 shows as "x3".
        helper.setText(R.id.tv_number,"x" + item.getProdCount());

        TextView tvHour = helper.findView(R.id.tv_hour);
        TextView tvMinute = helper.findView(R.id.tv_minute);
        TextView tvSecond = helper.findView(R.id.tv_second);
        TextView tvMillisecond = helper.findView(R.id.tv_millisecond);

        View lineView = helper.findView(R.id.view_line);
        RelativeLayout relBottom = helper.findView(R.id.rel_bottom);
        LinearLayout linTime = helper.findView(R.id.lin_time);
        TextView tv_invite = helper.findView(R.id.tv_invite);
        TextView tvAgain = helper.findView(R.id.tv_again);
        // A reused row stops the countdown it was bound with before, so one timer writes to it.
        if (linTime.getTag() instanceof TimerUtil) {
            ((TimerUtil) linTime.getTag()).onDestroy();
        }

        //状态 1-待成团 2-拼团成功 3-拼团失败
        if ("1".equals(item.getStatus())){
            helper.setText(R.id.tv_state,"待成团");
            relBottom.setVisibility(View.VISIBLE);
            linTime.setVisibility(View.VISIBLE);
            tv_invite.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.GONE);
            //拼团结束时间
            long collateTime = DateUtils.getTime(DateUtils.YmdHmsToDate(item.getTeamEndTime()));
            long currentTime = System.currentTimeMillis();
            // The remaining time is the end time minus now, in milliseconds. An end 10 minutes
            // away gives 600000, and an end already passed gives a negative value. It is handed
            // over through a class-level TimerUtil field, so it is assigned immediately before the
            // timer below is built and started.
            TimerUtil.millisInFuture = collateTime - currentTime;
            TimerUtil mt= new TimerUtil(tvHour, tvMinute, tvSecond, tvMillisecond);
            mt.halfMillSecondTimers();
            // Storing the timer as the tag is what lets the check at the top of a later bind find
            // it and end it.
            linTime.setTag(mt);
            lineView.setVisibility(View.VISIBLE);
        }
        // Status "2" hides the whole footer, the countdown, both buttons and the divider.
        if ("2".equals(item.getStatus())){
            helper.setText(R.id.tv_state,"拼团成功");
            relBottom.setVisibility(View.GONE);
            linTime.setVisibility(View.GONE);
            tv_invite.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // Status "3" keeps the footer and divider but shows tv_again in place of the invite button
        // and hides the countdown. A status outside 1–3 matches no branch, so the row keeps the
        // state text and visibility from its previous binding.
        if ("3".equals(item.getStatus())){
            helper.setText(R.id.tv_state,"拼团失败");
            relBottom.setVisibility(View.VISIBLE);
            linTime.setVisibility(View.GONE);
            tv_invite.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
