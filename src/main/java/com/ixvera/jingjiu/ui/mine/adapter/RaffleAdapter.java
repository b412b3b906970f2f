/*
 * Binds each RaffleBean to an item_raffle row with the prize title, the time, a description for
 * prize types "0" and "1", and, for type "3" only, either a mail button or a logistics button. The
 * constructor registers tv_logistics and tv_mail as child click views, so the host receives their
 * taps through the BaseQuickAdapter child click listener. The visibility of the description, mail
 * and logistics views is set on every bind, so a recycled row takes its state from the current
 * item.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.RaffleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RaffleAdapter extends BaseQuickAdapter<RaffleBean, BaseViewHolder> {
    public RaffleAdapter() {
        super(R.layout.item_raffle);
        addChildClickViewIds(R.id.tv_logistics, R.id.tv_mail);
    }

    @Override
    protected void convert(BaseViewHolder holder, RaffleBean item) {
        // Concatenating with an empty string turns any value, including null, into text before
        // setText.
        holder.setText(R.id.tv_title, "" + item.getPrizeName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        TextView tvDesc = holder.findView(R.id.tv_desc);
        TextView tvMail = holder.findView(R.id.tv_mail);
        TextView tvLogistics = holder.findView(R.id.tv_logistics);
        // tvDesc is shown only for types 0 and 1. Other types hide the description so a reused row
        // view does not keep it.
        tvDesc.setVisibility(View.GONE);
        if ("0".equals(item.getPrizeType())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText("已发放至积分账户");
        }
        if ("1".equals(item.getPrizeType())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText("已发放至我的优惠券");
        }

        // Type "3" has mail actions. An applyFlag of "1" means mailing was requested, and the
        // shipping number then decides between a disabled waiting label and an enabled logistics
        // button.
        if ("3".equals(item.getPrizeType())) {
            if ("1".equals(item.getApplyFlag())) {//申请邮寄
                tvMail.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.VISIBLE);
                // An empty shipping number disables the label, so its registered child click does
                // not fire until the item has been shipped.
                if (StringUtils.isEmpty(item.getShippingNo())) {//未发货
                    tvLogistics.setText("等待发货");
                    tvLogistics.setEnabled(false);
                } else {
                    tvLogistics.setText("查看物流");
                    tvLogistics.setEnabled(true);
                }
            } else {//未申请
                tvMail.setVisibility(View.VISIBLE);
                tvLogistics.setVisibility(View.GONE);
            }
        } else {
            tvMail.setVisibility(View.GONE);
            tvLogistics.setVisibility(View.GONE);
        }
        if ("4".equals(item.getPrizeType())) {
            tvDesc.setVisibility(View.GONE);
        }
    }
}
