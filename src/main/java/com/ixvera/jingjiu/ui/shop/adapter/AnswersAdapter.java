/*
 * Binds each answer to a question into one item_answers row: the avatar through Glide, the
 * nickname, time and content as text, and a like control whose icon, text and color follow the
 * answer's like flag. Taps on the like text are registered as child clicks, so the screen that
 * owns the adapter handles the like action and refreshes the row. The divider under a row is
 * hidden only on the last row.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class AnswersAdapter extends BaseQuickAdapter<QuestionsBean.AnswerVosBean, BaseViewHolder> {

    public AnswersAdapter() {
        super(R.layout.item_answers);
        // Registering tv_like lets the host's item-child-click listener receive like taps; the
        // adapter itself keeps no like state.
        addChildClickViewIds(R.id.tv_like);
    }

    private Drawable unlikedDrawable;
    private Drawable likedDrawable;


    @Override
    protected void convert(BaseViewHolder holder, QuestionsBean.AnswerVosBean bean) {
        RoundedImageView iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_like = holder.getView(R.id.tv_like);
        View view = holder.getView(R.id.view);

        Glide.with(getContext()).load(bean.getAvatar()).into(iv_avatar);
        // Appending an empty string turns each value into text, so a null value shows as the word
        // null.
        tv_name.setText(bean.getNickname() + "");
        tv_time.setText(bean.getCreateTime() + "");
        tv_content.setText(bean.getContent() + "");

        // setCompoundDrawables draws with the drawable's own bounds, so each icon is first given
        // its minimum size; without this the icon would have zero size and not show.
        likedDrawable = getContext().getDrawable(R.mipmap.ic_zan_select);
        likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
        unlikedDrawable = getContext().getDrawable(R.mipmap.ic_zan_unselect);
        unlikedDrawable.setBounds(0, 0, unlikedDrawable.getMinimumWidth(), unlikedDrawable.getMinimumHeight());

        if (bean.getLikeFlag() == 1) {
            tv_like.setCompoundDrawables(likedDrawable, null, null, null);
            tv_like.setText(bean.getLikeSum() + "");
            tv_like.setTextColor(getContext().getColor(R.color.color_FF6464));
        } else {
            tv_like.setText("点赞");
            tv_like.setCompoundDrawables(unlikedDrawable, null, null, null);
            tv_like.setTextColor(getContext().getColor(R.color.color_333333));
        }

        // getItemPosition gives the bean's index in the data, so with 3 answers the one at index 2
        // matches 3 - 1 and loses its divider.
        if (getItemCount() - 1 == getItemPosition(bean)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
