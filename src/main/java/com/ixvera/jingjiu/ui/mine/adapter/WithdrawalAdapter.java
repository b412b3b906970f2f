/*
 * Shows withdrawal records from WithdrawalDetailBean with a destination title, creation time,
 * amount, and a colored review state derived from the status string.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.WithdrawalDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalDetailBean, BaseViewHolder> {
    public WithdrawalAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WithdrawalDetailBean item) {
        // This raw type text is always replaced below by the destination label, so the row never
        // shows it.
        holder.setText(R.id.tv_title, "" + item.getWithdrawUserType());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_money, "" + item.getMoney());
        //提现钱包来源(1:支付宝 2:微信)
        if ("1".equals(item.getWithdrawUserType())) {
            holder.setText(R.id.tv_title, "提现到支付宝");
        } else {
            // Any type other than "1", including null, is labelled as a WeChat withdrawal.
            holder.setText(R.id.tv_title, "提现到微信");
        }
        //状态(0:待审核 1:未通过 2:审核成功)
        TextView tvState = holder.findView(R.id.tv_state);
        if ("0".equals(item.getStatus())) {//0:待审核
            tvState.setText("审核中");
            tvState.setTextColor(getContext().getColor(R.color.color_f0962d));
        } else if ("1".equals(item.getStatus())) {//1:未通过
            tvState.setText("审核驳回");
            tvState.setTextColor(getContext().getColor(R.color.color_FE3019));
        } else {//2:审核成功
            // Every status other than "0" and "1", including null, displays as 已到账.
            tvState.setText("已到账");
            tvState.setTextColor(getContext().getColor(R.color.color_333333));
        }
    }
}
