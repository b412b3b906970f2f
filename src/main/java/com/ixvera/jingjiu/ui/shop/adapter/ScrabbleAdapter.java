/*
 * Binds group-buy goods cards with picture, name, number of completed groups, group price,
 * struck-through goods price and a completion bar. The completion rate string feeds both the
 * percent label and a seek bar that is made display-only.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.ScrabbleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScrabbleAdapter extends BaseQuickAdapter<ScrabbleBean, BaseViewHolder> {
    public ScrabbleAdapter() {
        super(R.layout.item_scrabble);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScrabbleBean item) {
        ImageView iv_goods = holder.findView(R.id.iv_goods);

        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getGoodsPicture())).into(iv_goods);

        holder.setText(R.id.tv_title, "" + item.getGoodsName());
        holder.setText(R.id.tv_success, item.getCompleteTotal() + "人拼单成功");
        // tv_group gets acPrice with no currency sign, while tv_price below gets the goods price
        // prefixed with ¥.
        holder.setText(R.id.tv_group, "" + item.getAcPrice());
        holder.setText(R.id.tv_speed, item.getCompleteRate() + "%");

        AppCompatSeekBar seek_bar = holder.findView(R.id.seek_bar);
        // The rate must be a numeric string; parseDouble then the int cast truncates it, so "62.5"
        // shows as 62.5% but sets progress 62.
        seek_bar.setProgress((int) Double.parseDouble(item.getCompleteRate()));
        // Returning true consumes every touch event, so the user cannot drag the bar and it only
        // reflects the rate.
        seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        TextView tv_price = holder.findView(R.id.tv_price);
        // OR-ing the strike flag onto the current paint flags keeps the others; since it is never
        // cleared, every row bound here shows a struck price.
        tv_price.setText("¥" + item.getGoodsPrice());
        //中划线
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
