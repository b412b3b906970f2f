/*
 * Renders reply comments as compact child rows with avatar, name, time, like count, a like icon
 * chosen by getIsLike, and the content text. The author tag is always hidden. ll_like and rl_root
 * are registered for child-click dispatch so that a parent adapter can react to taps. getItemCount
 * caps the rows at two whatever the list length.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.widget.ImageView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DynamicCommont1Adapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public DynamicCommont1Adapter() {
        super(R.layout.adatper_item_dynamic_comment_child);
        addChildClickViewIds(R.id.ll_like,R.id.rl_root);

    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ImageView imageView = helper.getView(R.id.civ_head);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getDiscussAvatar())).into(imageView);
        helper.setText(R.id.tv_name,item.getDiscussNickname());
        // Unlike CommentAdapter, this adapter never shows the author tag.
        helper.setGone(R.id.tv_author,true);
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_like_num,item.getLikeNum()+"");
        if(item.getIsLike()){
            helper.setImageResource(R.id.iv_like,R.mipmap.lib_tik_tok_ic_like);

        }else{
            helper.setImageResource(R.id.iv_like,R.mipmap.lib_tik_tok_ic_unlike);
        }
        helper.setText(R.id.tv_content,item.getDiscussContent());
    }

    // Show at most two replies
    @Override
    public int getItemCount() {
        // For example, 5 replies report 2 rows, 1 reply reports 1 and an empty list reports 0. Any
        // replies after the second are never bound.
        return super.getItemCount()<=2?super.getItemCount():2;
    }
}
