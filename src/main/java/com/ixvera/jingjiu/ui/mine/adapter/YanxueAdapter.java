package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.YanxueBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The user's study trip sign-ups: picture, name, time, place, amount paid and state, as the
 * detail screen shows them.
 */
public class YanxueAdapter extends BaseQuickAdapter<YanxueBean, BaseViewHolder> {

    public YanxueAdapter() {
        super(R.layout.my_yanxue_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, YanxueBean item) {
        ImageView ivImage = holder.findView(R.id.iv_image);
        ImageLoader.loadNetImage(getContext(), BaseRequestApi.getImageUrl(item.picture), R.mipmap.banner_default, ivImage);
        holder.setText(R.id.tv_title, item.studyName);
        holder.setText(R.id.tv_time, item.startTime + "-" + item.endTime);
        holder.setText(R.id.tv_address, item.address);
        // Same rule as the detail screen: a zero amount is free.
        holder.setText(R.id.tv_price, BigDecimalUtils.compare("0", item.money) == 0 ? "免费" : "￥" + item.money);
        holder.setText(R.id.tv_state, "2".equals(item.type) ? "已报名" : "已过期");
    }
}
