/*
 * Binds each UserGiftBean in a ranked list to an item_sort row, showing nickname, avatar, gift
 * gold with the 积分 suffix, and a two-digit rank number. The first three positions get medal
 * styling. Because row views are recycled, the layout's original styling is saved on each view the
 * first time it is bound, and later positions restore from that saved copy.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.UserGiftBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class SortAdapter extends BaseQuickAdapter<UserGiftBean, BaseViewHolder> {
    public SortAdapter() {
        super(R.layout.item_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftBean item) {
        LinearLayout lin_item = helper.findView(R.id.lin_item);
        View view_circular = helper.findView(R.id.view_circular);
        ImageView iv_ranking = helper.findView(R.id.iv_ranking);
        RoundedImageView iv_avatar = helper.findView(R.id.iv_avatar);
        TextView tv_num = helper.findView(R.id.tv_num);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_consumption = helper.findView(R.id.tv_consumption);
        // Prefixing with "" turns a null nickname into the text "null" rather than throwing.
        tv_name.setText(""+item.getNickname());
        tv_consumption.setText(item.getGiftGold()+"积分");
        Glide.with(getContext()).load(item.getAvatar()).into(iv_avatar);
        // The tag is written before any top-three styling is applied, so on a view's first binding
        // it captures the layout's own background, ring visibility and background, badge
        // visibility and drawable, and number colours. A recycled view keeps this tag, so it is
        // captured only once per view.
        if (lin_item.getTag(R.id.lin_item) == null) {
            lin_item.setTag(R.id.lin_item, new Object[]{lin_item.getBackground(), view_circular.getVisibility(),
                    view_circular.getBackground(), iv_ranking.getVisibility(), iv_ranking.getDrawable(), tv_num.getTextColors()});
        }

        // Positions 0, 1 and 2 get the first, second and third place background, ring, badge and
        // number colour. Later rows get back the layout's own values of these.
        if (getItemPosition(item)==0){
            lin_item.setBackground(getContext().getDrawable(R.drawable.shape_gradient_fff1f1));
            view_circular.setVisibility(View.VISIBLE);
            view_circular.setBackground(getContext().getDrawable(R.drawable.shape_stroke_22radius_ffbd46));
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.ic_first);
            tv_num.setTextColor(getContext().getColor(R.color.color_first));
        }
        if (getItemPosition(item)==1){
            lin_item.setBackground(getContext().getDrawable(R.drawable.shape_gradient_fdf1ff));
            view_circular.setVisibility(View.VISIBLE);
            view_circular.setBackground(getContext().getDrawable(R.drawable.shape_stroke_22radius_bdc1ce));
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.ic_second);
            tv_num.setTextColor(getContext().getColor(R.color.color_second));
        }
        if (getItemPosition(item)==2){
            lin_item.setBackground(getContext().getDrawable(R.drawable.shape_gradient_f2f7ff));
            view_circular.setVisibility(View.VISIBLE);
            view_circular.setBackground(getContext().getDrawable(R.drawable.shape_stroke_22radius_ff915f));
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.ic_third);
            tv_num.setTextColor(getContext().getColor(R.color.color_third));
        }
        if (getItemPosition(item)>2){
            // The indices 0 to 5 must match the order in which the array was filled at the tag's
            // creation, or these casts fail or restore the wrong property.
            Object[] defaults = (Object[]) lin_item.getTag(R.id.lin_item);
            lin_item.setBackground((Drawable) defaults[0]);
            view_circular.setVisibility((Integer) defaults[1]);
            view_circular.setBackground((Drawable) defaults[2]);
            iv_ranking.setVisibility((Integer) defaults[3]);
            iv_ranking.setImageDrawable((Drawable) defaults[4]);
            tv_num.setTextColor((ColorStateList) defaults[5]);
        }
        // Ranks are one more than the position and are zero-padded below ten. Position 0 shows
        // "01.", position 8 shows "09.", and position 9 reaches the else branch and shows "10.".
        if (getItemPosition(item)<9){
            tv_num.setText("0"+(getItemPosition(item)+1)+".");
        }else {
            tv_num.setText((getItemPosition(item)+1)+".");
        }

    }
}
