/*
 * Binds flash-sale LimitBean rows showing the image, name, stock limit, sale price, a
 * struck-through original price, a read-only progress bar of the sold percentage and an action
 * label. The string set through setType chooses the label for the whole list: "1" gives a remind
 * or cancel-remind toggle based on each item's remind flag, "2" gives "grab now", and anything
 * else, including null, gives "ended". Taps on ll_state are sent to the host as child clicks.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.LimitBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LimitAdapter extends BaseQuickAdapter<LimitBean, BaseViewHolder> {
   /**
    * Applies to every row; it stays null until setType is called, and then every row shows the
    * ended label. Changing it does not redraw rows already shown until the list is refreshed.
    */
   private String  type;

    public void setType(String type) {
        this.type = type;
    }

    public LimitAdapter() {
        super(R.layout.item_limit);
        addChildClickViewIds(R.id.ll_state);
    }

    @Override
    protected void convert(BaseViewHolder holder, LimitBean item) {
        ImageView iv_hot_img = holder.findView(R.id.iv_hot_img);
        LinearLayout ll_state=holder.findView(R.id.ll_state);
        // ImageLoader shows banner_default as the placeholder while the image loads or when it
        // fails.
        ImageLoader.loadNetImage(getContext(), BaseRequestApi.getImageUrl(item.getGoodsPicture()), R.mipmap.banner_default, iv_hot_img);
        holder.setText(R.id.tv_hot_name,""+item.getGoodsName());
        holder.setText(R.id.stock,"限量"+item.getStock()+"件");
        holder.setText(R.id.tv_price,""+item.getSeckillPrice());
        TextView line_price=holder.findView(R.id.line_price);
        line_price.setText("¥"+item.getGoodsPrice());
        // The ratio string is shown as given plus a percent sign, while the progress bar below
        // parses it. For "37.8" the text reads 37.8% and the bar gets (int) 37.8 = 37.
        holder.setText(R.id.tv_progress,item.getSeckillRatio()+"%");
        AppCompatSeekBar seekBar = holder.findView(R.id.seek_bar);
        // 设置滚动条的当前进度
        seekBar.setProgress((int) Double.parseDouble(item.getSeckillRatio()));

        // 禁用滚动条的触摸事件
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener is set again on every bind, replacing the old one on recycled
                // views.
                return true; // 返回true表示已经消费了该事件，这样滚动条就不会再响应后续的触摸事件
            }
        });
        // OR keeps existing paint flags and is idempotent, so repeated binds don't stack anything.
        line_price.setPaintFlags(line_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tv_state=holder.findView(R.id.tv_state);

        // Constant-first equals keeps a null type or null remind flag from throwing; they fall
        // through to the else branches.
        if ("1".equals(type)){
            // Only a remind flag of "0" offers "remind me" with the red gradient; any other value,
            // null included, shows "cancel reminder" with the grey gradient.
            if ("0".equals(item.getIsRemind())){

                tv_state.setText("提醒我");
                tv_state.setBackground(getContext().getDrawable( R.drawable.shape_round_gradient_20radius_ff0000));
                tv_state.setTextColor(getContext().getColor( R.color.white));
            }else {
                tv_state.setText("取消提醒");
                tv_state.setBackground(getContext().getDrawable( R.drawable.shape_round_gradient_20radius_eeeeee));
                tv_state.setTextColor(getContext().getColor( R.color.white));
            }

        }else if ("2".equals(type)){
            // Only this state uses the theme colour for its text; the other three use white.
            tv_state.setText("马上抢" );
            tv_state.setBackground(getContext().getDrawable( R.drawable.shape_round_gradient_20radius_eeeeee));
            tv_state.setTextColor(getContext().getColor( R.color.theme));

        }else {
            tv_state.setText("已结束" );
            tv_state.setBackground(getContext().getDrawable( R.drawable.shape_round_gradient_20radius_eeeeee));
            tv_state.setTextColor(getContext().getColor( R.color.white));
        }

    }
}
