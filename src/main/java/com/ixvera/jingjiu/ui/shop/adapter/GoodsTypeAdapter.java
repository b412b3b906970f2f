/*
 * Binds ClassifySecondBean entries into a grid of categories, each showing a name and a picture.
 * The picture URL is built by BaseRequestApi and loaded with Glide, falling back to a wide default
 * image on error. That URL is also written to the error-level log on every bind.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.ClassifySecondBean;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsTypeAdapter extends BaseQuickAdapter<ClassifySecondBean, BaseViewHolder> {
    public GoodsTypeAdapter() {
        super(R.layout.item_goods_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifySecondBean item) {
        holder.setText(R.id.tv_name, item.getCategoryName());
        RoundedImageView iv_img = holder.findView(R.id.iv_img);
        // This logs on every bind and scroll, so it prints again for each recycled row.
        LogUtils.e("图片 = " + BaseRequestApi.getImageUrl(item.getCategoryPic()));
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getCategoryPic())).error(R.mipmap.ic_default_wide).into(iv_img);
    }
}
