/*
 * Binds each DynamicVideo into an item_tik_tok_layout page showing the cover frame, follow button,
 * like icon and count, reply count, user name, time, label text and a shop strip for the first
 * goods entry. Taps on the avatar, follow, comment, share, shop, like, label, root and input views
 * are registered for item-child click dispatch so the host can handle them. Every branch sets
 * visibility both ways, because holders are recycled across videos.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DynamicVideoAdapter extends BaseQuickAdapter<DynamicVideo, BaseViewHolder> {
    public DynamicVideoAdapter() {
        super(R.layout.item_tik_tok_layout);
        addChildClickViewIds(R.id.iv_avatar,R.id.iv_follow,R.id.ll_commont,R.id.ll_share,R.id.ll_shop,R.id.ll_like,R.id.tv_label,R.id.rl_root,R.id.rl_avatar,R.id.et_input);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicVideo item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        // Cover frame taken from the video by the OSS snapshot processor
        String url = BaseRequestApi.getImageUrl(item.getVideoUrlString()) + "?x-oss-process=video/snapshot,t_1000,m_fast";
        Glide.with(getContext()).load(url).into(imageView);
        // The cover is shown by default and hidden only while this item is playing, so a recycled
        // page never keeps a hidden cover.
        helper.setGone(R.id.iv_cover,false);

        if (item.isPlaying()) {
            helper.setGone(R.id.iv_cover,true);
        }
        // The follow button shows unless isCollect is true.
        helper.setGone(R.id.iv_follow,false);
        if(item.isCollect()){
            helper.setGone(R.id.iv_follow,true);
        }
        helper.setImageResource(R.id.iv_like,item.isLike()?R.mipmap.lib_tik_tok_ic_like:R.mipmap.lib_tik_tok_ic_unlike);
        helper.setText(R.id.tv_like_num, "" +item.getLikeNum());
        helper.setText(R.id.tv_chat_num,"" + item.getReplyNum());
        helper.setText(R.id.tv_user, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        TextView textView = helper.getView(R.id.tv_label);
        textView.setText("" + item.getVideoContent());
        // Only the first goods entry is checked. The strip hides for a null or empty list, or for
        // an empty goodsId or "0". For example, goodsId "12" shows that entry's name, and "0"
        // hides the strip.
        if(item.getGoodsList() == null || item.getGoodsList().isEmpty() ||
                (TextUtils.isEmpty(item.getGoodsList().get(0).getGoodsId()))||
                "0".equals(item.getGoodsList().get(0).getGoodsId())){

            helper.setGone(R.id.ll_shop,true);
        }else{
            helper.setText(R.id.tv_goods_name,item.getGoodsList().get(0).getGoodsName());
            helper.setGone(R.id.ll_shop,false);
        }
    }
}
