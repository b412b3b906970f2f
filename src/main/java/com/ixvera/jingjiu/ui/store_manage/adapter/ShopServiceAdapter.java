/*
 * Renders after-sale refund requests and shows only the action buttons that fit each request's
 * refund status. The constructor registers seven button ids as child-click views, so a listener
 * set on the adapter receives their taps. convert fills the goods text and image, then toggles
 * those buttons by status and, for status 1, by apply type.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopServiceBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopServiceAdapter extends BaseQuickAdapter<ShopServiceBean, BaseViewHolder> {

    public ShopServiceAdapter() {
        super(R.layout.item_shop_service);
        // A button must be registered here for its taps to reach the adapter's child-click
        // listener; an id added to the layout but not listed here gets no callback.
        addChildClickViewIds(new int[]{R.id.tv_refuse1,R.id.tv_refuse2,R.id.tv_refuse3,R.id.tv_detail,
                R.id.tv_agree,R.id.tv_confirm1,R.id.tv_confirm2});
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopServiceBean bean) {
        holder.setText(R.id.tv_statue,""+bean.getRefundStatus_text());
        holder.setText(R.id.tv_order_number,"订单编号:"+bean.getOrderNo());
        holder.setText(R.id.tv_name,""+bean.getGoodsName());
        holder.setText(R.id.tv_number,"x"+bean.getNum());
        holder.setText(R.id.tv_spec,bean.getSkuName());
        holder.setText(R.id.tv_price,""+bean.getPrice());
        RoundedImageView ivImg = holder.getView(R.id.iv_img);
        Glide.with(getContext()).load(bean.getGoodsPicture()).into(ivImg);

        // setGone(id, true) hides a view. Status 1 hides tv_detail; apply type 1 then shows
        // tv_refuse1 and tv_confirm1, while any other apply type, for example 2, shows tv_refuse2
        // and tv_agree.
        if (1==bean.getRefundStatus()){
            holder.setGone(R.id.tv_detail,true);
            if (1==bean.getRefundApplyType()){
                holder.setGone(R.id.tv_refuse1,false);
                holder.setGone(R.id.tv_refuse2,true);
                holder.setGone(R.id.tv_refuse3,true);
                holder.setGone(R.id.tv_agree,true);

                holder.setGone(R.id.tv_confirm1,false);
                holder.setGone(R.id.tv_confirm2,true);
            }else {
                holder.setGone(R.id.tv_refuse1,true);
                holder.setGone(R.id.tv_refuse2,false);
                holder.setGone(R.id.tv_refuse3,true);
                holder.setGone(R.id.tv_agree,false);

                holder.setGone(R.id.tv_confirm1,true);
                holder.setGone(R.id.tv_confirm2,true);
            }
        }
        // Statuses 2, 3, 6, 7 and 8 show only tv_detail.
        if (2==bean.getRefundStatus()||3==bean.getRefundStatus()
                ||6==bean.getRefundStatus()||7==bean.getRefundStatus()
                ||8==bean.getRefundStatus()){
            holder.setGone(R.id.tv_refuse1,true);
            holder.setGone(R.id.tv_refuse2,true);
            holder.setGone(R.id.tv_refuse3,true);
            holder.setGone(R.id.tv_detail,false);
            holder.setGone(R.id.tv_agree,true);

            holder.setGone(R.id.tv_confirm1,true);
            holder.setGone(R.id.tv_confirm2,true);
        }
        // Status 4 shows only tv_confirm2.
        if (4==bean.getRefundStatus()){
            holder.setGone(R.id.tv_refuse1,true);
            holder.setGone(R.id.tv_refuse2,true);
            holder.setGone(R.id.tv_refuse3,true);
            holder.setGone(R.id.tv_detail,true);
            holder.setGone(R.id.tv_agree,true);

            holder.setGone(R.id.tv_confirm1,true);
            holder.setGone(R.id.tv_confirm2,false);
        }
        // Status 5 shows tv_refuse3 together with tv_confirm2. Each branch sets all seven buttons.
        // A status outside 1 to 8 matches no branch, leaving the buttons as the layout or a
        // recycled row left them.
        if (5==bean.getRefundStatus()){
            holder.setGone(R.id.tv_refuse1,true);
            holder.setGone(R.id.tv_refuse2,true);
            holder.setGone(R.id.tv_refuse3,false);
            holder.setGone(R.id.tv_detail,true);
            holder.setGone(R.id.tv_agree,true);

            holder.setGone(R.id.tv_confirm1,true);
            holder.setGone(R.id.tv_confirm2,false);
        }
    }
}
