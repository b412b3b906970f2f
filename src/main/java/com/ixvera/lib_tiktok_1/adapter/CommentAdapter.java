/*
 * Binds top-level comments into item_comment rows: avatar, name, content, time, an author badge, a
 * like count with its icon, and a nested reply list. Each bind creates a fresh ReplayAdapter for
 * that comment's discussList. Long-clicks, row taps and like taps inside the replies are forwarded
 * to ItemClick with two indexes: the comment's position in this adapter and the reply's position
 * in the nested list. authorId, set through setAuthorId, drives the author badge at both levels.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    private ItemClick itemClick;
    /**
     * Starts as an empty string so that equals can be called without a null check. It is compared
     * against each comment's discussUserId.
     */
    private String authorId = "";

    public CommentAdapter(ItemClick itemClick) {
        super(R.layout.item_comment);
        this.itemClick = itemClick;
        // These ids receive the adapter's item-child click dispatch, and tv_content also gets
        // long-click dispatch. The host attaches the listeners.
        addChildClickViewIds(R.id.tv_content, R.id.iv_img, R.id.tv_more, R.id.tv_comment);
        addChildLongClickViewIds(R.id.tv_content);
    }

    /**
     * Only rows bound after this call use the new id. Rows already on screen keep their old badge
     * until they are rebound.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment commentBean) {
        // Bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without bounds.
        Drawable likeIcon = getContext().getDrawable(R.mipmap.ic_like);
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
        Drawable likedIcon = getContext().getDrawable(R.mipmap.ic_like_select);
        likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(), likedIcon.getMinimumHeight());
        RoundedImageView imageView = holder.findView(R.id.iv_img);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(commentBean.getDiscussAvatar())).into(imageView);
        holder.setText(R.id.tv_name, "" + commentBean.getDiscussNickname());
        holder.setText(R.id.tv_content, "" + commentBean.getDiscussContent());
        holder.setText(R.id.tv_time, commentBean.getCreateTime());
        // setGone(false) shows the badge. It appears only when the comment's author id matches
        // authorId, and the else branch hides it so recycled rows lose any stale badge.
        if (authorId.equals(commentBean.getDiscussUserId())) {
            holder.setGone(R.id.is_author, false);
        } else {
            holder.setGone(R.id.is_author, true);
        }
        LogUtils.e("pos = " + getItemPosition(commentBean));
        TextView tvLike = holder.findView(R.id.tv_comment);
        tvLike.setText("" + commentBean.getLikeNum());
        LogUtils.e("getIsLike = " + commentBean.getIsLike());
        if (commentBean.getIsLike()) {
            tvLike.setCompoundDrawables(likedIcon, null, null, null);
        } else {
            tvLike.setCompoundDrawables(likeIcon, null, null, null);
        }
        // A new layout manager and adapter are created on every bind, so no reply state carries
        // over between recycled holders.
        RecyclerView rvReply = holder.findView(R.id.rv_reply);
        rvReply.setLayoutManager(new LinearLayoutManager(getContext()));
        ReplayAdapter replayAdapter = new ReplayAdapter();
        rvReply.setAdapter(replayAdapter);
        replayAdapter.setNewInstance(commentBean.getDiscussList());
        replayAdapter.setAuthorId(authorId);
        // A long press on a reply's lin_content is reported through clickItem. Returning false
        // leaves the long press unconsumed.
        replayAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.lin_content) {
                    // getItemPosition looks up the comment's index when the click happens, so it
                    // stays correct if rows above were inserted or removed after binding.
                    itemClick.clickItem(view, getItemPosition(commentBean), position);
                }
                return false;
            }
        });
        replayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (itemClick != null) {
                    // A tap on a reply row reports (comment index, reply index) through replyItem.
                    itemClick.replyItem(view, getItemPosition(commentBean), position);
                }
            }
        });
        replayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_avatar || viewId == R.id.tv_name) {

                }
                // Only tv_num inside a reply triggers likeItem.
                if (view.getId() == R.id.tv_num) {
                    itemClick.likeItem(view, getItemPosition(commentBean), position);
                }
            }
        });
        TextView tvMore = holder.findView(R.id.tv_more);
        // The "view all" label appears only for more than two replies. For example, 5 replies give
        // 查看全部5条回复, while 2 replies or a null list hide it.
        if (commentBean.getDiscussList() != null && commentBean.getDiscussList().size() > 2) {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("查看全部" + commentBean.getDiscussList().size() + "条回复");
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * parentPos is the comment's index in CommentAdapter, and childPos is the reply's index within
     * that comment's discussList.
     */
    public interface ItemClick {
        void clickItem(View view, int parentPos, int childPos);

        void replyItem(View view, int parentPos, int childPos);

        void likeItem(View view, int parentPos, int childPos);
    }
}
