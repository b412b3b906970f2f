/*
 * Binds each DynamicVideo into a row of item_tik_tok_jz_layout that embeds a JZVideo player. The
 * row also gets the same avatar, follow, edit, count, goods, topic and caption handling as the
 * cover-based feed adapter. Video addresses go through the application's HttpProxyCacheServer:
 * each bind asks it to preload the next item's video, then sets up a looping player with the
 * proxied address of the current one. Creation time is shown relative to today through DateUtils.
 * The caption's line count is set in a posted task from the caption length and the item's open
 * flag.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.ixvera.base.utils.DateUtils;
import com.ixvera.demo_base.app.BaseApplication;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.cache.HttpProxyCacheServer;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.ixvera.lib_tiktok_1.view.JzvdStdTikTok;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TikTokJzAdapter extends BaseQuickAdapter<DynamicVideo, BaseViewHolder> {

    public TikTokJzAdapter() {
        super(R.layout.item_tik_tok_jz_layout);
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
                R.id.tv_open,
                R.id.iv_send
        );
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicVideo item) {
        HttpProxyCacheServer proxy = BaseApplication.getProxy();
        // When the bound item is not the last one, the next item's URL is handed to preLoad so
        // that video is fetched ahead through the proxy.
        int itemPosition = getItemPosition(item);
        if (itemPosition + 1 < getItemCount()) {
            String url = getItem(itemPosition + 1).getVideoUrlString();
            proxy.preLoad(url, 10);
        }
        // The player gets the proxy's address for the current video, not the raw URL.
        String url = proxy.getProxyUrl(item.getVideoUrlString());

        JzvdStdTikTok jzvdStdTikTok = holder.getView(R.id.view_video);
        JZDataSource jzDataSource = new JZDataSource(url);
        // Looping makes the clip restart when it ends instead of stopping on the last frame.
        jzDataSource.looping = true;
        // Calling setUp on a recycled row's player replaces the previous item's data source with
        // this one.
        jzvdStdTikTok.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);

        RoundedImageView imageView = holder.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(imageView);
        holder.setGone(R.id.iv_follow, item.isCollect());

        // The emptiness check avoids calling equals on a null user id; rows without a user id hide
        // the edit button and keep the follow state set from isCollect.
        if (!TextUtils.isEmpty(item.getUserId())) {
            if (item.getUserId().equals(AccountManger.getInstance().getUserId())) {
                holder.setGone(R.id.iv_follow, true);
                holder.setGone(R.id.iv_edit, false);
            } else {
                holder.setGone(R.id.iv_edit, true);
            }
        } else {
            holder.setGone(R.id.iv_edit, true);
        }

        holder.setImageResource(R.id.iv_like, item.isLike() ? R.mipmap.lib_tik_tok_ic_like : R.mipmap.lib_tik_tok_ic_unlike);
        holder.setText(R.id.tv_like_num, item.getLikeNum() + "");

        holder.setImageResource(R.id.iv_collect, item.isCollection() ? R.mipmap.lib_tik_tok_ic_collect : R.mipmap.lib_tik_tok_ic_uncollect);
        holder.setText(R.id.tv_collect, item.getCollectionNum() + "");
        holder.setText(R.id.tv_chat_num, item.getReplyNum() + "");
        holder.setText(R.id.tv_user, item.getNickName());
        // fromToday formats the raw creation time relative to the current day instead of showing
        // it unchanged.
        holder.setText(R.id.tv_time, DateUtils.fromToday(item.getCreateTime()));

        //商品
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            holder.setText(R.id.tv_goods_name, item.getGoodsList().get(0).getGoodsName());
            holder.setGone(R.id.ll_shop, false);
        } else {
            holder.setGone(R.id.ll_shop, true);
        }

        if (!StringUtils.isEmpty(item.getTopicName())) {
            holder.setText(R.id.tv_talk, "#" + item.getTopicName());
            holder.setGone(R.id.tv_talk, false);
        } else {
            holder.setGone(R.id.tv_talk, true);
        }

        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(item.getVideoContent() + "");
        TextView tvOpen = holder.findView(R.id.tv_open);
        // The length is computed once, before posting, so the task uses the caption as it was at
        // bind time; a null caption counts as 0.
        final int contentLength = item.getVideoContent() == null ? 0 : item.getVideoContent().length();

        tvLabel.post(new Runnable() {
            @Override
            public void run() {
                if (item.isOpen()) {
                    // Open captions shorter than 17 characters get one line and longer ones two:
                    // 10 characters gives 1 line, 30 gives 2.
                    if (contentLength < 17) {
                        tvLabel.setLines(1);
                    } else {
                        tvLabel.setLines(2);
                    }
                    tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                    tvOpen.setText("展开");
                } else {
                    // With 35 chars, 35/17+1 = 3 lines. Null content counts as length 0.
                    tvLabel.setLines((contentLength / 17) + 1);
                    tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                    tvOpen.setText("收起");
                }
            }
        });
    }

}
