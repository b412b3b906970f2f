/*
 * Binds each DynamicVideo into a feed row of item_tik_tok_layout. The row shows the cover (driven
 * by the playing flag), the avatar, the follow and edit buttons, like and collect states with
 * their counts, the reply count, the first linked goods, a topic tag and the caption. The
 * constructor registers many child views for click handling and stores an OpenCloseClick callback.
 * Caption height is set in a posted task from the item's open flag, so changing that flag and
 * rebinding the item switches between the short and long caption.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TikTokAdapter extends BaseQuickAdapter<DynamicVideo, BaseViewHolder> {

    private OpenCloseClick openCloseClick;

    public TikTokAdapter(OpenCloseClick openCloseClick) {
        super(R.layout.item_tik_tok_layout);
        this.openCloseClick = openCloseClick;
        addChildClickViewIds(
                R.id.iv_avatar,
                R.id.iv_follow,
                R.id.ll_commont,
                R.id.ll_share,
                R.id.ll_shop,
                R.id.ll_like,
                R.id.tv_label,
                R.id.rl_root,
                R.id.rl_avatar,
                R.id.ll_collect,
                R.id.iv_edit,
                R.id.tv_talk,
                R.id.fl,
                R.id.tv_open
        );
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicVideo item) {
        // The cover is hidden while the item is playing and shown again otherwise.
        if (item.isPlaying()) {
            holder.setGone(R.id.iv_cover, true);
        } else {
            holder.setGone(R.id.iv_cover, false);
        }

        RoundedImageView imageView = holder.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(imageView);
        // The follow button is hidden when isCollect is true; the ownership check below can still
        // hide it.
        holder.setGone(R.id.iv_follow, item.isCollect());
        // When the video belongs to the signed-in account, follow is forced hidden and edit is
        // shown; otherwise edit is hidden. Because both branches set iv_edit, a recycled row never
        // keeps the previous item's edit state.
        if (item.getUserId().equals(AccountManger.getInstance().getUserId())) {
            holder.setGone(R.id.iv_follow, true);
            holder.setGone(R.id.iv_edit, false);
        } else {
            holder.setGone(R.id.iv_edit, true);
        }
        holder.setImageResource(R.id.iv_like, item.isLike() ? R.mipmap.lib_tik_tok_ic_like : R.mipmap.lib_tik_tok_ic_unlike);
        holder.setText(R.id.tv_like_num, item.getLikeNum() + "");

        holder.setImageResource(R.id.iv_collect, item.isCollection() ? R.mipmap.lib_tik_tok_ic_collect : R.mipmap.lib_tik_tok_ic_uncollect);
        holder.setText(R.id.tv_collect, item.getCollectionNum() + "");
        holder.setText(R.id.tv_chat_num, item.getReplyNum() + "");
        holder.setText(R.id.tv_user, item.getNickName());
        holder.setText(R.id.tv_time, item.getCreateTime());

        //商品
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            holder.setText(R.id.tv_goods_name, item.getGoodsList().get(0).getGoodsName());
            holder.setGone(R.id.ll_shop, false);
        } else {
            holder.setGone(R.id.ll_shop, true);
        }

        // A null or empty topic name hides the tag instead of showing a bare "#".
        if (!StringUtils.isEmpty(item.getTopicName())) {
            holder.setText(R.id.tv_talk, "#" + item.getTopicName());
            holder.setGone(R.id.tv_talk, false);
        } else {
            holder.setGone(R.id.tv_talk, true);
        }

        TextView tvLabel = holder.getView(R.id.tv_label);
        // Concatenating with "" turns a null caption into the text "null" rather than passing null
        // to setText.
        tvLabel.setText(item.getVideoContent() + "");
        TextView tvOpen = holder.findView(R.id.tv_open);

        // Posting defers the line setup until after the current bind returns, on the UI thread's
        // queue; item, tvLabel and tvOpen are captured from this bind.
        tvLabel.post(new Runnable() {
            @Override
            public void run() {
                    // Open items are clamped to two lines with an ellipsis at the end, whatever
                    // the caption length.
                    if (item.isOpen()) {
                        tvLabel.setLines(2);
                        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                        tvOpen.setText("展开");
                    } else {
                        // Estimate of 17 characters per line: 40 chars gives 40/17+1 = 3 lines.
                        // Null content counts as length 0.
                        tvLabel.setLines((item.getVideoContent() == null ? 0 : item.getVideoContent().length()) / 17 + 1);
                        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                        tvOpen.setText("收起");
                    }
            }
        });
    }


    /**
     * Callback passed in through the constructor; it receives an adapter position.
     */
    public interface OpenCloseClick {
        void clickItem(int position);
    }
}
