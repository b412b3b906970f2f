/*
 * Renders wallet bill entries from WalletBean with a title, time and signed amount. Bill type "1"
 * colors the amount color_FC334C, and every other type, including null, uses color_333333.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.WalletBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WalletAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {
    public WalletAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WalletBean item) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvNum = holder.findView(R.id.tv_num);

        tvTitle.setText("" + item.getTitle());
        tvTime.setText(item.getCreateTime());
        if ("1".equals(item.getBillType())) {
            tvNum.setTextColor(getContext().getColor(R.color.color_FC334C));
        } else {
            tvNum.setTextColor(getContext().getColor(R.color.color_333333));

        }
        // The sign comes from the bean and is joined to the amount as plain text, for example "+"
        // and 20 show +20.
        tvNum.setText(item.getSign() + item.getChangeMoney());
    }
}
