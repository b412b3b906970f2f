/*
 * Shows the user's own comments, each with commenter avatar and name, time, comment text, and the
 * cover and caption of the commented video. The edit icon is registered as a child click target,
 * so the host handles edits through the adapter's child click listener.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.MyCommentBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentBean, BaseViewHolder> {
    public MyCommentAdapter() {
        super(R.layout.item_my_comment);
        // Registering the id makes taps on the edit icon reach the child click listener rather
        // than the row click.
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCommentBean item) {

        RoundedImageView ivAvatar = baseViewHolder.findView(R.id.iv_avatar);
        ImageView ivVideoImg = baseViewHolder.findView(R.id.video_img);
        // Both images go through BaseRequestApi.getImageUrl. If a load fails, Glide shows the
        // default wide placeholder.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getDiscussAvatar())).error(R.mipmap.ic_default_wide)
                .into(ivAvatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getVideoPic())).error(R.mipmap.ic_default_wide)
                .into(ivVideoImg);

        // The "" concatenation turns null fields into the text "null". The creation time is passed
        // as is.
        baseViewHolder.setText(R.id.tv_name, item.getDiscussNickname() + "");
        baseViewHolder.setText(R.id.tv_time, item.getCreateTime());
        baseViewHolder.setText(R.id.tv_comment, item.getDiscussContent() + "");
        baseViewHolder.setText(R.id.video_content, item.getVideoContent() + "");
    }
}
