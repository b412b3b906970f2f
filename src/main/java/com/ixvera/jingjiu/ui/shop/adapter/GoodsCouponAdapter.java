/*
 * Binds coupon rows for a goods page from GoodsDiscountBean, showing amount, name, validity, usage
 * range and spend threshold. The coupon state picks one of four looks: state 0 shows a claim label
 * with accent colours and the active coupon background, while states 1, 2 and every other value
 * share one grey look on the expired background and differ only in the label text. Taps on the
 * vertical label go to the host through the child-click mechanism, apart from whole-row clicks.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDiscountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

public class GoodsCouponAdapter extends BaseQuickAdapter<GoodsDiscountBean, BaseViewHolder> {
    public GoodsCouponAdapter() {
        super(R.layout.item_goods_coupon);
        // Registering tv_type here lets the host's child-click listener receive taps on the state
        // label; without it those taps only count as row clicks.
        addChildClickViewIds(R.id.tv_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDiscountBean item) {
        ShapeTextView tv_type = holder.getView(R.id.tv_type);
        LinearLayout lin_item = holder.getView(R.id.lin_item);
        // The amount goes through MoneyUtils.getPrice; the empty-string prefix turns the result
        // into text, so a null result shows as the word null.
        holder.setText(R.id.tv_money, "" + MoneyUtils.getPrice(item.getMoney()));
        holder.setText(R.id.tv_title, "" + item.getCouponName());
        // The end time is shown exactly as the bean holds it, after the "validity:" prefix, with
        // no date formatting here.
        holder.setText(R.id.tv_time, "有效期:" + item.getEndTime());
        // Only rangeType 1 means usable across the whole platform; 0, 2 or any other value shows
        // the "only at specified stores" text.
        if (item.getRangeType() == 1) {
            holder.setText(R.id.tv_limit, "平台通用");
        } else {
            holder.setText(R.id.tv_limit, "指定店铺可用");
        }
        // Every branch sets the label text, the row background, all seven text colours and the
        // tv_type shape. Recycled holders keep whatever the last bind set, so a branch that
        // skipped one would leak the previous coupon's look.
        if (item.getState() == 0) {
            // A newline after each character stacks the label vertically, one character per line,
            // in the narrow side strip.
            holder.setText(R.id.tv_type, "立\n即\n领\n取");
            lin_item.setBackgroundResource(R.mipmap.ic_goods_coupon);
            holder.setTextColor(R.id.tv_currency, Color.parseColor("#D74941"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#D74941"));
            holder.setTextColor(R.id.tv_condition, Color.parseColor("#D74941"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FFEFE0"));
            holder.setTextColor(R.id.tv_limit, Color.parseColor("#FFEFE0"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#FFEFE0"));
            holder.setTextColor(R.id.tv_type, Color.parseColor("#CD3E35"));
            // The shape builder rebuilds tv_type's background on each bind, with a radius of 20
            // and a solid fill that differs from the grey states' white fill.
            tv_type.getShapeDrawableBuilder().setRadius(20)
                    .setSolidColor(Color.parseColor("#FFEEDF"))
                    .intoBackground();

        } else if (item.getState() == 1) {
            // State 1 (already claimed) greys every text with #999999 and swaps to the expired
            // background image, which states 2 and above also use.
            holder.setText(R.id.tv_type, "已\n领\n取");
            lin_item.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            holder.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            tv_type.getShapeDrawableBuilder()
                    .setRadius(20)
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        } else if (item.getState() == 2) {
            // State 2 (already used) styles exactly like state 1; only the label text differs.
            holder.setText(R.id.tv_type, "已\n使\n用");
            lin_item.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            holder.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            tv_type.getShapeDrawableBuilder()
                    .setRadius(20)
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        } else {
            // Catch-all: negative states and any state above 2 are all shown as expired.
            holder.setText(R.id.tv_type, "已\n过\n期");
            lin_item.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            holder.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            tv_type.getShapeDrawableBuilder()
                    .setRadius(20)
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        }

        // The threshold is compared with "0" through the helper: an at-least of "0" shows "no
        // threshold", while "100" shows "full " + getPrice("100") + " usable". The condition text
        // is set after the colours, but the colour branches never touch this text, so the order
        // does not matter.
        if (BigDecimalUtils.compare(item.getAtLeast(), "0") == 0) {
            holder.setText(R.id.tv_condition, "无门槛");
        } else {
            holder.setText(R.id.tv_condition, "满" + MoneyUtils.getPrice(item.getAtLeast()) + "可用");
        }
    }
}
