/*
 * Binds shop rows with the logo, name, follower and goods counts, a divider hidden on the last
 * row, and a nine-grid of goods pictures. Each bind builds the picture list from the shop's goods
 * and gives the grid a new click adapter that captures this shop, so taps route by its settle
 * type.
 */
package com.ixvera.jingjiu.ui.main.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public ShopListAdapter() {
        super(R.layout.item_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopBean item) {
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getShopLogo())).into((ImageView) holder.findView(R.id.shop_avatar));
        holder.setText(R.id.tv_name,""+item.getShopName());
        holder.setText(R.id.tv_subscribe,item.getAttentionNum()+"订阅");
        holder.setText(R.id.tv_goods,item.getGoodsNum()+"商品");
        // Only the last data row hides view_line; with five shops, index 4 takes the first branch.
        // Both branches set it so a recycled holder drops its earlier state.
        if(getItemPosition(item)==getItemCount()-1){
            holder.setGone(R.id.view_line,true);
        }else{
            holder.setGone(R.id.view_line,false);
        }

        NineGridView nineGridView =  holder.findView(R.id.nv_pic);
        List<ImageInfo> imageInfo = new ArrayList<>();
        // A null goods list leaves the grid with no images; each goods picture serves as both the
        // thumbnail and the large image.
        if (item.getGoodsAppListResult()!=null) {
            for (int i = 0; i < item.getGoodsAppListResult().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(item.getGoodsAppListResult().get(i).picture);
                info.setThumbnailUrl(item.getGoodsAppListResult().get(i).picture);
                imageInfo.add(info);
            }
        }
        // Images are added in goods-list order, so the tapped grid position indexes the same goods
        // list that built them.
        nineGridView.setAdapter(new ShopNineGridViewClickAdapter(getContext(), imageInfo, new ShopNineGridViewClickAdapter.ItemClick() {
            @Override
            public void onItemClick(int position) {
                // Settle type 1 opens the goods detail page with the tapped goods id, any other
                // value the life shop page with the shop id, each under "id".
                if (item.getSettleType()==1){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getGoodsAppListResult().get(position).id);
                    ARouter.getInstance().build("/app/GoodsDetailActivity").with(bundle).navigation();
                }else {
                    ARouter.getInstance().build("/app/LifeShopDetailActivity")
                            .withString("id", item.getId())
                            .navigation();
                }
            }
        }));
    }
}
