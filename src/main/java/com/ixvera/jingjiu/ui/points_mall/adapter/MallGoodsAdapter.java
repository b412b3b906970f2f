/*
 * Binds points-mall goods into a list cell. Each cell loads the picture URL through
 * BaseRequestApi.getImageUrl, sets the name and price, and resizes the image to a square half of
 * the usable screen width.
 */
package com.ixvera.jingjiu.ui.points_mall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.DensityUtil;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.points_mall.bean.PointsGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MallGoodsAdapter extends BaseQuickAdapter<PointsGoodsBean, BaseViewHolder> {
    public MallGoodsAdapter() {
        super(R.layout.item_goods_points);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsGoodsBean bean) {
        ImageView ivGoods = helper.findView(R.id.iv_goods);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(bean.getPicture())).into(ivGoods);

        helper.setText(R.id.tv_title,bean.getGoodsName()+"");
        TextView textView=helper.findView(R.id.tv_price);
        textView.setText(bean.getPrice()+"");

        LinearLayout linearLayout=helper.getView(R.id.ll_root);
        // The width is the screen width minus two 12dp margins and one 8dp gap, and it is then
        // halved. For example, on a 1080px screen at density 3: 1080 - 36*2 - 24 = 984, so each
        // image is 492px square.
        int width=(DensityUtil.getScreenWidth(getContext()))- DensityUtil.dp2px(12f)*2-DensityUtil.dp2px(8f);
        int imageWidth=width/2;
        ivGoods.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,imageWidth));
    }
}
