/*
 * Feeds a product banner whose pages are either pictures or looping videos, chosen by each item's
 * type. Type 1 makes a video page with a cover and a play button, type 2 a picture page. Any other
 * value leaves the page's visibility as the layout or an earlier binding left it. A video page
 * starts paused behind its cover: tapping the play button reveals the player and starts it, and
 * tapping the video area pauses it and shows the play button again. The page total is taken once
 * from the list given to the constructor.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.app.BaseApplication;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.BannerVideoImageBean;
import com.ixvera.lib_tiktok_1.view.MyJzvdStdTikTok;
import com.blankj.utilcode.util.SpanUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageVideoAdapter extends BannerAdapter<BannerVideoImageBean, BannerImageVideoAdapter.BannerViewHolder> {

    private Context mContext;
    /**
     * Number of items in the list at construction; later changes to the list do not update it, so
     * the page text keeps the original total.
     */
    private int pages;

    public BannerImageVideoAdapter(List<BannerVideoImageBean> data, Context mContext) {
        super(data);
        this.mContext = mContext;
        this.pages = data.size();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_banner_video_image, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerVideoImageBean data, int position, int size) {
        // The same image fills both the picture page and the video cover, so a video page shows
        // its picture until playback starts.
        ImageLoader.loadNetImage(mContext, BaseRequestApi.getImageUrl(data.getImageUrl()), R.mipmap.banner_default, holder.imageView);
        ImageLoader.loadNetImage(mContext, BaseRequestApi.getImageUrl(data.getImageUrl()), R.mipmap.banner_default, holder.iv_cover);
        if (data.getType() == 1) {
            Log.e("111", "视频 = " + position);
            holder.rlImage.setVisibility(View.GONE);
            holder.rlRoot.setVisibility(View.VISIBLE);
            holder.iv_cover.setVisibility(View.VISIBLE);
            // The video URL is rewritten through the application's proxy before it reaches the
            // player, and the source is set to loop so playback restarts at its end.
            String proxyUrl = BaseApplication.getProxy().getProxyUrl(data.getVideoUrl());
            JZDataSource jzDataSource = new JZDataSource(proxyUrl);
            jzDataSource.looping = true;
            holder.videoView.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
            holder.ivPlay.setVisibility(View.VISIBLE);
            // Both listeners are set again on every bind and act only through this holder's views.
            holder.rlRoot.setOnClickListener(v -> {
                if (holder.videoView != null) {
                    holder.videoView.onStatePause();
                }
                holder.ivPlay.setVisibility(View.VISIBLE);
                Log.e("111", "暂停播放2222");
            });
            holder.ivPlay.setOnClickListener(v -> {
                holder.ivPlay.setVisibility(View.GONE);
                holder.iv_cover.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                if (holder.videoView != null) {
                    holder.videoView.onStatePlaying();
                }
                Log.e("111", "开始播放1111");
            });
            //页码
            SpanUtils.with(holder.page).append("1").setFontSize(12, true)
                    .append("/" + pages).setFontSize(9, true).create();
        }

        if (data.getType() == 2) {
            Log.e("111", "图片 = " + position);
            holder.rlImage.setVisibility(View.VISIBLE);
            holder.rlRoot.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the page's views once, when the page is created, so binding only fills and toggles
     * them.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAll;
        ImageView iv_cover;
        ImageView imageView;
        MyJzvdStdTikTok videoView;
        RelativeLayout rlImage;
        RelativeLayout rlRoot;
        ImageView ivPlay;
        TextView current, total;
        AppCompatSeekBar seekBarPlayProgress;

        TextView page;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            imageView = itemView.findViewById(R.id.iv);
            rlAll = itemView.findViewById(R.id.rl_all);
            videoView = itemView.findViewById(R.id.view_video);
            rlImage = itemView.findViewById(R.id.rl_image);
            rlRoot = itemView.findViewById(R.id.rl_root);
            ivPlay = itemView.findViewById(R.id.iv_play);
            current = itemView.findViewById(R.id.current);
            seekBarPlayProgress = itemView.findViewById(R.id.seek_bar_play_progress);
            total = itemView.findViewById(R.id.total);

            page = itemView.findViewById(R.id.mall1_goods_detail_banner_page);
        }
    }

}
