/*
 * Renders live chat rows from LiveMsgBean. The sender is labelled "我:" when the nickname equals
 * the logged-in account name, and otherwise by the nickname. The cmd code picks the content: "0"
 * is the message text, "2" and "3" are join and leave notices, and "4" is a gift line with its
 * image and an "x" count. The gift views are made visible only for "4".
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.LiveMsgBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveMsgAdapter extends BaseQuickAdapter<LiveMsgBean, BaseViewHolder> {

    public LiveMsgAdapter() {
        super(R.layout.item_msg_live);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMsgBean item) {
        ImageView ivGift = holder.findView(R.id.iv_gift);
        TextView tvNumber = holder.findView(R.id.tv_number);
        if (AccountManger.getInstance().getUserName().equals(item.getNickName())) {
            holder.setText(R.id.tv_name, "我:");
        } else {
            holder.setText(R.id.tv_name, item.getNickName() + ":");
        }
        // A cmd outside "0", "2", "3" and "4" sets neither the content nor the gift views, so the
        // row keeps what the recycled view held.
        if ("0".equals(item.getCmd())) {
            holder.setText(R.id.tv_content, "" + item.getMsg());
            ivGift.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }
        if ("2".equals(item.getCmd())) {
            holder.setText(R.id.tv_content, "加入直播间");
            ivGift.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }
        if ("3".equals(item.getCmd())) {
            holder.setText(R.id.tv_content, "离开直播间");
            ivGift.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }
        if ("4".equals(item.getCmd())) {
            ivGift.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, item.getMsg());
            // The gift URL is loaded as given, without the BaseRequestApi.getImageUrl step the
            // other adapters apply.
            Glide.with(getContext()).load(item.getUrl()).into(ivGift);
            tvNumber.setText("x" + item.getGoodsNum());
        }
    }
}
