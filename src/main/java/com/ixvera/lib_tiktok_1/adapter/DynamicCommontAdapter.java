/*
 * Binds top-level comments into item_video_dynamic_comment rows. Each row's holder owns a nested
 * DynamicCommont1Adapter that renders the comment's replies, at most two of them. A like tap on a
 * reply goes to CommentOptionListener.likeComment with the reply's id, the reply index and the
 * parent comment's index. Taps on the parent's own ll_like, rl_root and tv_open go through this
 * adapter's item-child click dispatch instead. The tv_open label shows the full reply count and is
 * visible only when the cap hides some replies.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A custom holder type lets each recycled row keep its nested adapter and RecyclerView instead of
 * building new ones on every bind.
 */
public class DynamicCommontAdapter extends BaseQuickAdapter<Comment, DynamicCommontAdapter.MyViewHolder> {
    private CommentOptionListener commentOptionListener;

    public DynamicCommontAdapter(CommentOptionListener commentOptionListener) {
        super(R.layout.item_video_dynamic_comment);
        addChildClickViewIds(R.id.ll_like, R.id.rl_root, R.id.tv_open);
        this.commentOptionListener = commentOptionListener;
    }

    @Override
    protected void convert(DynamicCommontAdapter.MyViewHolder helper, Comment item) {
        // Swaps the holder's reply list for this comment's list, so a reused holder never shows
        // the previous comment's replies.
        helper.commont1Adapter.setNewInstance(item.getDiscussList());
        ImageView imageView = helper.getView(R.id.civ_head);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getDiscussAvatar())).into(imageView);
        helper.setText(R.id.tv_name, item.getDiscussNickname());
        helper.setGone(R.id.tv_author, true);
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_like_num, item.getLikeNum() + "");
        if (item.getIsLike()) {
            helper.setImageResource(R.id.iv_like, R.mipmap.lib_tik_tok_ic_like);

        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.lib_tik_tok_ic_unlike);
        }
        helper.setText(R.id.tv_content, item.getDiscussContent());
        // The listener is replaced on every bind so that it captures the comment now shown in this
        // holder. getItemPosition(item) is resolved at tap time.
        helper.commont1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_like) {
                    // position is the index in the nested adapter, so the reply is looked up there
                    // rather than in this adapter.
                    Comment itemData = helper.commont1Adapter.getItem(position);
                    commentOptionListener.likeComment(itemData.getId(), position, getItemPosition(item));
                }
            }
        });
        // The count is the full list size, not the capped row count. For example, 5 replies give
        // 展开5条回复 while only two reply rows show.
        helper.setText(R.id.tv_open, "展开" + (item.getDiscussList() == null ? 0 : item.getDiscussList().size()) + "条回复");
        helper.commont1Adapter.notifyDataSetChanged();
        // Shown only when there are more than two replies, which is exactly when the nested cap
        // hides some.
        if (item.getDiscussList() != null && item.getDiscussList().size() > 2) {
            helper.setGone(R.id.tv_open, false);
        } else {
            helper.setGone(R.id.tv_open, true);
        }
    }

    /**
     * An inner class, so it can call the outer adapter's getContext() for the layout manager.
     */
    public class MyViewHolder extends BaseViewHolder {
        private DynamicCommont1Adapter commont1Adapter = new DynamicCommont1Adapter();

        public MyViewHolder(View view) {
            super(view);
            RecyclerView recyclerView = view.findViewById(R.id.rlv_content);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(commont1Adapter);
        }
    }

    /**
     * parentPosition is the top-level comment's index in DynamicCommontAdapter, and position is
     * the reply's index in the nested list.
     */
    public interface CommentOptionListener {
        public void likeComment(String commentId, int position, int parentPosition);
    }
}
