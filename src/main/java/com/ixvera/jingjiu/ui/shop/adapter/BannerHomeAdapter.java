/*
 * Feeds the home banner carousel from banner beans. Each page is a full-size, center-cropped
 * RoundedImageView with rounded corners. On binding, the bean's image path is turned into a URL by
 * BaseRequestApi.getImageUrl and loaded through the shared image loader, with the default banner
 * picture as a placeholder.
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
import com.ixvera.jingjiu.ui.shop.bean.HomeBannerBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerHomeAdapter extends BannerAdapter<HomeBannerBean, BannerHomeAdapter.BannerViewHolder> {

    /**
     * Context kept from the constructor and used for every image load in place of the view's own
     * context.
     */
    private Context mContext;

    public BannerHomeAdapter(List<HomeBannerBean> data, Context mContext) {
        super(data);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView view = new RoundedImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Corners are rounded with radius 10 on every page, so images are clipped to the same
        // shape.
        view.setCornerRadius(10);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBannerBean data, int position, int size) {
        // Only the bean's image path is used here; the bean's other fields do not affect the page.
        ImageLoader.loadNetImage(mContext, BaseRequestApi.getImageUrl(data.getImgUrl()), R.mipmap.banner_default, holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public BannerViewHolder(@NonNull RoundedImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

}
