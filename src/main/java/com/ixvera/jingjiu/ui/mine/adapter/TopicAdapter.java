/*
 * Binds TopicBean rows with an avatar, the topic title, and a follow button whose text and style
 * come from the bean's followed flag. The adapter-wide type set through setType decides whether
 * that button is shown at all. tv_state is registered as a child click view, so the host handles
 * follow and unfollow taps and updates the bean.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    private String type;//"1" shows the follow button

    public TopicAdapter() {
        super(R.layout.item_topic);
        this.addChildClickViewIds(R.id.tv_state);
    }

    /**
     * Changing the type does not notify the adapter, so only rows bound afterwards reflect it.
     * Call this before setting data, or refresh after.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicBean item) {
        RoundedImageView ivAvatar = holder.findView(R.id.user_avatar);

        Glide.with(getContext())
                .load(BaseRequestApi.getImageUrl(item.getImgUrl()))
                .into(ivAvatar);
        holder.setText(R.id.tv_title, "" + item.getTopicTitle());
        TextView tvState = holder.findView(R.id.tv_state);
        // A followed topic offers 取消关注 with a grey outline. Otherwise the
        // button shows +关注 on the theme gradient.
        if (item.isFollowed()) {
            tvState.setText("取消关注");
            tvState.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_14radius_9b9b9b));
            tvState.setTextColor(getContext().getColor(R.color.color_9b9b9b));
        } else {
            tvState.setText("+关注");
            tvState.setBackground(getContext().getDrawable(R.drawable.shape_round_gradient_14radius_theme));
            tvState.setTextColor(getContext().getColor(R.color.white));
        }
        // Any value other than "1", including the initial null, hides the button after it has been
        // styled.
        if ("1".equals(type)) {
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
    }
}
