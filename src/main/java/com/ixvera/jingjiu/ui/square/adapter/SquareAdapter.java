/*
 * Binds SquareBean posts into cards with a cover image, a play badge, the poster's avatar and
 * name, the like icon and count, and the post text. Only the like icon is registered for child
 * clicks, so the host handles like taps through its child-click listener and then rebinds the row
 * to show the new state.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class SquareAdapter extends BaseQuickAdapter<SquareBean, BaseViewHolder> {

    public SquareAdapter() {
        super(R.layout.item_square);
        addChildClickViewIds(R.id.iv_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareBean item) {
        RoundedImageView picView = helper.findView(R.id.iv_img);
        ImageView ivPlay = helper.findView(R.id.iv_play);
        RoundedImageView ivAvatar = helper.findView(R.id.iv_avatar);
        ImageView ivLike = helper.findView(R.id.iv_like);

        // The cover uses getVideoPic and falls back to getVideoUrlString when that is empty.
        // Either value is passed through getImageUrl before loading.
        String videoUrl = StringUtils.isEmpty(item.getVideoPic()) ? item.getVideoUrlString() : item.getVideoPic();
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(videoUrl)).into(picView);

        // Posts of video type "1" hide the play badge. Any other value, including null, shows it,
        // because "1".equals(null) is false.
        if ("1".equals(item.getVideoType())) {
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
        }

        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(ivAvatar);

        if (item.isLike()) {
            ivLike.setImageDrawable(getContext().getDrawable(R.mipmap.ic_like_select));
        } else {
            ivLike.setImageDrawable(getContext().getDrawable(R.mipmap.ic_like));
        }

        // Appending an empty string turns each value into text, so a null field is shown as the
        // word null.
        helper.setText(R.id.tv_user, item.getNickName() + "");
        helper.setText(R.id.tv_like, item.getLikeNum() + "");
        helper.setText(R.id.tv_title, item.getVideoContent() + "");
    }
}
