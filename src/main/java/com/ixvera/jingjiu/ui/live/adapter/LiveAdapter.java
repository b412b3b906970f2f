/*
 * Binds LiveBean items to item_live cards with the avatar, the thumbnail and the theme as title.
 * It also picks an audio or video badge and a status label from string codes.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.widget.ImageView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.LiveBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    public LiveAdapter() {
        super(R.layout.item_live);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveBean item) {
        RoundedImageView iv_avatar = holder.findView(R.id.iv_avatar);
        // The avatar goes through ImageLoader with ava_default as its fallback image, while the
        // thumbnail below is loaded by Glide with no fallback.
        ImageLoader.loadNetImage(getContext(), BaseRequestApi.getImageUrl(item.getAvatar()), R.mipmap.ava_default, iv_avatar);
        RoundedImageView iv_thumb = holder.findView(R.id.iv_thumb);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getThumb())).into(iv_thumb);
        holder.setText(R.id.tv_title, item.getTheme() + "");
        ImageView iv_type = holder.findView(R.id.iv_type);
        // Only the code "1" selects the audio icon. Every other value, null included, shows the
        // video icon.
        if ("1".equals(item.getLiveType())) {
            iv_type.setImageDrawable(getContext().getDrawable(R.mipmap.ic_audio_live));
        } else {
            iv_type.setImageDrawable(getContext().getDrawable(R.mipmap.ic_video_live));
        }
        // Each of the statuses "1", "2" and "3" sets a label. Any other value leaves tv_state with
        // whatever text the recycled view last held.
        if ("1".equals(item.getStatus())) {
            //未开
            holder.setText(R.id.tv_state, "未开播");
        } else if ("2".equals(item.getStatus())) {
            //开了
            holder.setText(R.id.tv_state, "直播中");
        } else if ("3".equals(item.getStatus())) {
            holder.setText(R.id.tv_state, "未结束");
        }
    }
}
