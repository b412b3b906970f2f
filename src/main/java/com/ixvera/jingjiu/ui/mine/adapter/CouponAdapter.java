/*
 * Renders coupons into item_coupon in one of two modes, chosen by the type field. Type "1" styles
 * each coupon by whether it is selected, and any other value styles it by its use state. After the
 * styling branch, every row gets the same text: amount, spend threshold, name, expiry and range
 * label. setType only stores the mode, so rows already on screen keep their old look until they
 * are bound again.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Empty by default, so the adapter starts in use-state mode until setType("1") is called.
     */
    private String type = "";

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView tvType = helper.findView(R.id.tv_type);
        LinearLayout linBg = helper.findView(R.id.lin_bg);
        TextView tvMoney = helper.findView(R.id.tv_money);
        TextView tvCurrency = helper.findView(R.id.tv_currency);
        TextView tvCondition = helper.findView(R.id.tv_condition);
        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvTime = helper.findView(R.id.tv_time);
        TextView tvLimit = helper.findView(R.id.tv_limit);

        // In selection mode the coupon flagged "1" gets the ic_coupon_noselect background with
        // grey text. Every other coupon, including one whose flag is null, gets ic_coupon_select
        // with red amount text.
        if ("1".equals(type)) {
            if ("1".equals(item.getIsClecked())) {
                // A newline after each character stacks the label vertically, one character per
                // line.
                tvType.setText("已\n选\n择");
                linBg.setBackground(getContext().getDrawable(R.mipmap.ic_coupon_noselect));
                tvMoney.setTextColor(getContext().getColor(R.color.color_999999));
                tvCurrency.setTextColor(getContext().getColor(R.color.color_999999));
                tvCondition.setTextColor(getContext().getColor(R.color.color_999999));
                tvTitle.setTextColor(getContext().getColor(R.color.color_666666));
                tvTime.setTextColor(getContext().getColor(R.color.color_666666));
                tvLimit.setTextColor(getContext().getColor(R.color.color_666666));
                tvType.setTextColor(getContext().getColor(R.color.color_666666));
            } else {
                tvType.setText("立\n即\n使\n用");
                linBg.setBackgroundResource(R.mipmap.ic_coupon_select);
                // These branches set all seven text colors, so a recycled row never keeps the grey
                // palette of a previously selected coupon.
                helper.setTextColor(R.id.tv_money, Color.parseColor("#D74941"));
                helper.setTextColor(R.id.tv_currency, Color.parseColor("#D74941"));
                helper.setTextColor(R.id.tv_condition, Color.parseColor("#D74941"));
                helper.setTextColor(R.id.tv_title, Color.parseColor("#FFEFE0"));
                helper.setTextColor(R.id.tv_time, Color.parseColor("#FFEFE0"));
                helper.setTextColor(R.id.tv_limit, Color.parseColor("#FFEFE0"));
                helper.setTextColor(R.id.tv_type, Color.parseColor("#CD3E35"));
            }
        } else {
            //1-未使用 2-已使用 3-已过期
            if ("1".equals(item.getState())) {
                // State "1" uses the can-use background and a red palette. States "2" and "3"
                // share the used background and grey palette and differ only in the label. A state
                // outside 1–3 applies no style and leaves whatever the recycled view last showed.
                tvType.setText("未\n使\n用");
                linBg.setBackground(getContext().getDrawable(R.mipmap.ic_coupon_can_use));
                tvMoney.setTextColor(getContext().getColor(R.color.color_d74941));
                tvCurrency.setTextColor(getContext().getColor(R.color.color_d74941));
                tvCondition.setTextColor(getContext().getColor(R.color.color_d84a42));
                tvTitle.setTextColor(getContext().getColor(R.color.color_ffefe0));
                tvTime.setTextColor(getContext().getColor(R.color.color_ffefe0));
                tvLimit.setTextColor(getContext().getColor(R.color.color_ffefe0));
                tvType.setTextColor(getContext().getColor(R.color.color_cd3e35));
            }
            if ("2".equals(item.getState())) {
                tvType.setText("已\n使\n用");
                linBg.setBackground(getContext().getDrawable(R.mipmap.ic_coupon_used));
                tvMoney.setTextColor(getContext().getColor(R.color.color_999999));
                tvCurrency.setTextColor(getContext().getColor(R.color.color_999999));
                tvCondition.setTextColor(getContext().getColor(R.color.color_999999));
                tvTitle.setTextColor(getContext().getColor(R.color.color_666666));
                tvTime.setTextColor(getContext().getColor(R.color.color_666666));
                tvLimit.setTextColor(getContext().getColor(R.color.color_666666));
                tvType.setTextColor(getContext().getColor(R.color.color_666666));
            }
            if ("3".equals(item.getState())) {
                tvType.setText("已\n过\n期");
                linBg.setBackground(getContext().getDrawable(R.mipmap.ic_coupon_used));
                tvMoney.setTextColor(getContext().getColor(R.color.color_999999));
                tvCurrency.setTextColor(getContext().getColor(R.color.color_999999));
                tvCondition.setTextColor(getContext().getColor(R.color.color_999999));
                tvTitle.setTextColor(getContext().getColor(R.color.color_666666));
                tvTime.setTextColor(getContext().getColor(R.color.color_666666));
                tvLimit.setTextColor(getContext().getColor(R.color.color_666666));
                tvType.setTextColor(getContext().getColor(R.color.color_666666));
            }
        }
        // The amount goes through MoneyUtils.getPrice before display, and so does the threshold
        // below.
        tvMoney.setText(MoneyUtils.getPrice(item.getMoney()) + "");
        // The threshold is parsed as a double and compared with zero. "0" or "0.00" shows the
        // no-threshold label, while "100" shows "满", the formatted 100 and "可用". parseDouble
        // throws on null or non-numeric text, so atLeast has to hold a number.
        if (Double.parseDouble(item.getAtLeast()) - 0 == 0) {
            tvCondition.setText("无门槛");
        } else {
            tvCondition.setText("满" + MoneyUtils.getPrice(item.getAtLeast()) + "可用");
        }
        tvTitle.setText(item.getCouponName() + "");
        // Logs each bound coupon name at error level through LogUtils.
        LogUtils.e("标题 = "+item.getCouponName());
        tvTime.setText("有效期至:" + item.getEndTime());
        // Only range type 1 counts as platform-wide. Every other value, including 0, shows the
        // shop-limited label.
        if (item.getRangeType() == 1) {
            tvLimit.setText("平台通用");
        } else {
            tvLimit.setText("指定店铺可用");
        }
    }
}
