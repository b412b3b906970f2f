/*
 * Shows at most two replies under a comment, each with avatar, nickname, an author badge, content,
 * time and a like count whose icon follows the liked flag. The host passes the post author's id
 * through setAuthorId and receives taps through the registered child click and long-click ids.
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

public class ReplayAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public ReplayAdapter() {
        super(R.layout.item_reply);
        // Taps on the avatar, name and like count, and long presses on the content block, go to
        // the host's child listeners instead of the item click.
        addChildClickViewIds(R.id.iv_avatar, R.id.tv_name, R.id.tv_num);
        addChildLongClickViewIds(R.id.lin_content);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two: a base count of 5 gives 2, and a base count of 1 gives 1.
        return super.getItemCount() <= 2 ? super.getItemCount() : 2;
    }

    /**
     * Compared with each reply's user id to decide the author badge; it only affects rows bound
     * after it is set.
     */
    private String authorId = "";

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // setCompoundDrawables draws with the drawable's own bounds, so each like icon first gets
        // bounds equal to its minimum size.
        Drawable drawableLike = getContext().getDrawable(R.mipmap.ic_like);
        drawableLike.setBounds(0, 0, drawableLike.getMinimumWidth(), drawableLike.getMinimumHeight());

        Drawable drawableLikeSelect = getContext().getDrawable(R.mipmap.ic_like_select);
        drawableLikeSelect.setBounds(0, 0, drawableLikeSelect.getMinimumWidth(), drawableLikeSelect.getMinimumHeight());

        RoundedImageView ivAvatar = helper.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getDiscussAvatar()))
                .error(R.mipmap.ic_default_wide).into(ivAvatar);

        TextView authorView = helper.findView(R.id.is_author);
        if (authorId.equals(item.getDiscussUserId())) {
            authorView.setVisibility(View.VISIBLE);
        } else {
            authorView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getDiscussNickname());
        // When the reply targets another user, the content is prefixed with a reply label and that
        // user's nickname.
        if (!StringUtils.isEmpty(item.getBeDiscussNickname())) {
            helper.setText(R.id.tv_content, "回复 " + item.getBeDiscussNickname() + ":" + item.getDiscussContent());
        } else {
            helper.setText(R.id.tv_content, item.getDiscussContent());
        }

        helper.setText(R.id.tv_time, item.getCreateTime());
        // Appending an empty string turns the count into text, so the string-resource overload of
        // setText is not chosen.
        helper.setText(R.id.tv_num, item.getLikeNum() + "");

        TextView tvNum = helper.findView(R.id.tv_num);
        tvNum.setCompoundDrawables(item.getIsLike()?drawableLikeSelect:drawableLike,null,null,null);

    }

}
