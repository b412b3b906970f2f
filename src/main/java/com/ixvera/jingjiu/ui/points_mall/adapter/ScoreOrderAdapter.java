/*
 * Supplies rows to a marquee view, one per recent redemption. Each row loads the buyer's avatar
 * through BaseRequestApi.getImageUrl and builds a single coloured line of buyer name, the phrase
 * 刚刚兑换了 and the goods name.
 */
package com.ixvera.jingjiu.ui.points_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.points_mall.bean.ScoreOrderLastBean;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class ScoreOrderAdapter extends CommonAdapter<ScoreOrderLastBean> {
    /**
     * The context is kept for Glide image loading in convert.
     */
    private Context context;
    public ScoreOrderAdapter(Context context, List<ScoreOrderLastBean> data) {
        super(context, R.layout.item_score_order, data);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, ScoreOrderLastBean item, int position) {
        ImageView circleImageView = holder.getView(R.id.civ_head);
        Glide.with(context).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(circleImageView);
        // Each setForegroundColor applies to the text appended just before it. The name and the
        // phrase are #333333, and the goods name is #FA2532. For a buyer "A" and goods "B" the
        // line reads "A 刚刚兑换了 B".
        SpanUtils.with(holder.getView(R.id.tv_text))
                .append(item.getBuyerName()+" ").setForegroundColor(Color.parseColor("#333333"))
                .append("刚刚兑换了 ").setForegroundColor(Color.parseColor("#333333"))
                .append(item.getGoodsName()+"").setForegroundColor(Color.parseColor("#FA2532"))
                .create();
    }
}
