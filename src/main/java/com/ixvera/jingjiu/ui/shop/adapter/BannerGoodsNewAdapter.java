/*
 * Feeds a banner carousel from a list of image paths, with one full-size, center-cropped ImageView
 * per page. On binding, each path is turned into a URL by BaseRequestApi.getImageUrl and loaded
 * through the shared image loader, with the default banner picture as a placeholder. The flag
 * passed to the constructor is stored alongside the context.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerGoodsNewAdapter extends BannerAdapter<String, BannerGoodsNewAdapter.BannerViewHolder> {

    /**
     * Context kept from the constructor and used for every image load in place of the view's own
     * context.
     */
    private Context mContext;
    private int flag;

    public BannerGoodsNewAdapter(List<String> data, Context mContext, int mFalg) {
        super(data);
        this.mContext = mContext;
        this.flag = mFalg;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Pages must fill the pager, so the view matches its parent in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        ImageLoader.loadNetImage(mContext, BaseRequestApi.getImageUrl(data), R.mipmap.banner_default, holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

}
