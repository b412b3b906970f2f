/*
 * Binds reply comments into rows of the item_reply layout, showing at most two because
 * getItemCount caps the count. Each bound row loads the avatar through Glide, marks replies whose
 * poster id matches the id given to setAuthorId, and prefixes the content with the replied-to
 * nickname when there is one. It also picks the like icon from the item's like flag. The
 * constructor registers clicks on the avatar, name and like count, and long presses on the content
 * area, for the owning screen's listeners.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReplayAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    /**
     * Starts empty so the equals check in convert works before setAuthorId is called; a null
     * passed to setAuthorId would make that check throw.
     */
    private String authorId = "";

    public ReplayAdapter() {
        super(R.layout.item_reply);
        addChildClickViewIds(R.id.iv_avatar, R.id.tv_name, R.id.tv_num);
        addChildLongClickViewIds(R.id.lin_content);
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        //未点赞的显示用图片
        Drawable likeIcon = getContext().getDrawable(R.mipmap.ic_like);
        // A drawable needs bounds before setCompoundDrawables can draw it, so each icon is sized
        // to its own minimum width and height.
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
        Drawable likedIcon = getContext().getDrawable(R.mipmap.ic_like_select);
        likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(), likedIcon.getMinimumHeight());
        RoundedImageView imageView = helper.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getDiscussAvatar())).into(imageView);
        TextView tvAuthor = helper.findView(R.id.is_author);
        // Because the comparison is made on authorId, a reply with a null user id counts as not
        // from the author and its tag is hidden.
        if (authorId.equals(item.getDiscussUserId())) {
            tvAuthor.setVisibility(View.VISIBLE);
        } else {
            tvAuthor.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getDiscussNickname());
        // An empty or null replied-to nickname means a top-level reply, so the content is shown
        // without a prefix.
        if (!StringUtils.isEmpty(item.getBeDiscussNickname())) {
            helper.setText(R.id.tv_content, "回复 " + item.getBeDiscussNickname() + ":" + item.getDiscussContent());
        } else
            helper.setText(R.id.tv_content, item.getDiscussContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_num, item.getLikeNum() + "");

        TextView tvNum = helper.findView(R.id.tv_num);
        if (item.getIsLike()) {
            tvNum.setCompoundDrawables(likedIcon, null, null, null);
        } else {
            tvNum.setCompoundDrawables(likeIcon, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        // With five replies the adapter reports 2 rows, so only the first two are shown.
        return super.getItemCount() > 2 ? 2 : super.getItemCount();
    }
}
