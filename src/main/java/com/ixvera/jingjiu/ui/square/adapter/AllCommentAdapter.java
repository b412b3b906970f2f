/*
 * Binds each reply row: avatar, author marker, name, text with an optional reply-to prefix, time,
 * and a like count with a filled or empty heart. The marker depends on authorId, which callers
 * supply through setAuthorId.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.square.bean.CommentBean;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All replies of one comment. The author's replies are marked; a tap on the like count goes to
 * the child click listener.
 */
public class AllCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    private String authorId = "";

    public AllCommentAdapter() {
        super(R.layout.item_reply);
        addChildClickViewIds(R.id.tv_num);
    }

    /**
     * Nothing is redrawn here; rows already bound keep their marker until they are bound again.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        Drawable drawableLike = getContext().getDrawable(R.mipmap.ic_like);
        // setCompoundDrawables draws with the drawable's own bounds, so both hearts get bounds
        // from their minimum size; without them the heart would have empty bounds.
        drawableLike.setBounds(0, 0, drawableLike.getMinimumWidth(), drawableLike.getMinimumHeight());
        Drawable drawableLikeSelect = getContext().getDrawable(R.mipmap.ic_like_select);
        drawableLikeSelect.setBounds(0, 0, drawableLikeSelect.getMinimumWidth(), drawableLikeSelect.getMinimumHeight());

        RoundedImageView ivAvatar = helper.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getDiscussAvatar()))
                .error(R.mipmap.ic_default_wide).into(ivAvatar);
        // The marker is hidden when authorId is null or differs from the replier's id.
        helper.setGone(R.id.is_author, authorId == null || !authorId.equals(item.getDiscussUserId()));
        helper.setText(R.id.tv_name, item.getDiscussNickname());
        // A non-empty reply-to name gives "回复 name:content"; otherwise the content stands alone.
        if (!StringUtils.isEmpty(item.getBeDiscussNickname())) {
            helper.setText(R.id.tv_content, "回复 " + item.getBeDiscussNickname() + ":" + item.getDiscussContent());
        } else {
            helper.setText(R.id.tv_content, item.getDiscussContent());
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_num, item.getLikeNum() + "");
        TextView tvNum = helper.findView(R.id.tv_num);
        tvNum.setCompoundDrawables(item.getIsLike() ? drawableLikeSelect : drawableLike, null, null, null);
    }
}
