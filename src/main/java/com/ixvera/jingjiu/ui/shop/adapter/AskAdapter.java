/*
 * Binds each question into one item_ask row: the product picture, product name, question content,
 * time and an answer count, plus a delete control and a follow control. Whether those two show
 * depends on the viewer and on the list type. Delete and follow taps are registered as child
 * clicks for the host screen to handle.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class AskAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    private Drawable drawable;

    public AskAdapter() {
        super(R.layout.item_ask);
        addChildClickViewIds(R.id.tv_delete, R.id.tv_follow);
    }

    /**
     * List type set by the host, and only "3" shows the follow control. It starts empty, so the
     * control stays hidden until setType is called, and a change reaches only rows bound
     * afterwards.
     */
    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsBean bean) {
        RoundedImageView iv_goods = holder.getView(R.id.iv_goods);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_follow = holder.getView(R.id.tv_follow);

        Glide.with(getContext()).load(bean.getPicture()).into(iv_goods);
        tv_name.setText(bean.getGoodsName() + "");
        // Content is passed without concatenation, so a null shows as empty text rather than the
        // word null.
        tv_content.setText(bean.getContent());
        tv_time.setText(bean.getCreateTime() + "");
        tv_number.setText(bean.getSum() + "人回答");

        // The delete control appears only when the question's user id equals the logged-in
        // account's id.
        if (AccountManger.getInstance().getUserId().equals(bean.getUserId())) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        if ("3".equals(type)) {
            tv_follow.setVisibility(View.VISIBLE);
            tv_follow.setText("已关注");
            drawable = getContext().getDrawable(R.mipmap.ic_square_like_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_follow.setCompoundDrawables(drawable, null, null, null);
            tv_follow.setTextColor(getContext().getColor(R.color.color_FF6464));
        } else {
            tv_follow.setVisibility(View.GONE);
        }
    }
}
