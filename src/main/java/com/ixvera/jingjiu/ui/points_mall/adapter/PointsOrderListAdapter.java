/*
 * Binds one row per points order, showing the order number, the first item's name, count, price,
 * spec and picture, and the status name. The constructor registers the action views as child-click
 * targets, so taps on them reach the adapter's child-click listener. convert chooses which action
 * buttons are visible from the order status code.
 */
package com.ixvera.jingjiu.ui.points_mall.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.points_mall.bean.PointsOrderListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class PointsOrderListAdapter  extends BaseQuickAdapter<PointsOrderListBean, BaseViewHolder> {

    public PointsOrderListAdapter() {
        super(R.layout.item_points_order_list);
        // Only the views listed here raise child-click events.
        addChildClickViewIds(R.id.tv_delete ,R.id.tv_order_remind,
                R.id.tv_detail,R.id.tv_pay,R.id.tv_receipt,R.id.tv_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsOrderListBean bean) {
        helper.setText(R.id.tv_order,"订单编号:"+bean.getOrderNo());
        // Only the first entry of orderItemList is shown, even when an order holds several items.
        helper.setText(R.id.tv_name,bean.getOrderItemList().get(0).getGoodsName());
        helper.setText(R.id.tv_number,"×"+bean.getOrderItemList().get(0).getGoodsCount());
        helper.setText(R.id.tv_price,bean.getOrderItemList().get(0).getPrice());
        helper.setText(R.id.tv_spec,bean.getOrderItemList().get(0).getSkuName());
        helper.setText(R.id.tv_statue,bean.getOrderStatusName());

        RoundedImageView imageView=helper.getView(R.id.iv_img);
        Glide.with(getContext()).load(bean.getOrderItemList().get(0).getPicture()).into(imageView);


        // 按订单状态显示操作按钮
        TextView tvDelete=helper.findView(R.id.tv_delete);
        TextView tvOrderRemind=helper.findView(R.id.tv_order_remind);
        TextView tvDetail=helper.findView(R.id.tv_detail);
        TextView tvReceipt=helper.findView(R.id.tv_receipt);
        TextView tvLogistics=helper.findView(R.id.tv_logistics);

        // Rows are recycled, so every button is hidden first. Otherwise a button made visible for
        // an earlier row's status would stay on this row.
        tvDelete.setVisibility(View.GONE);
        tvOrderRemind.setVisibility(View.GONE);
        tvDetail.setVisibility(View.GONE);
        tvReceipt.setVisibility(View.GONE);
        tvLogistics.setVisibility(View.GONE);


        // "2020" shows remind, "2030" shows logistics and receipt, "2050" shows logistics and
        // delete, and "2060" shows delete. Any other code leaves every button hidden, and
        // tv_detail stays hidden for every status.
        if("2020".equals(bean.getOrderStatus())){
            tvOrderRemind.setVisibility(View.VISIBLE);
        }
        if("2030".equals(bean.getOrderStatus())){
            tvLogistics.setVisibility(View.VISIBLE);
            tvReceipt.setVisibility(View.VISIBLE);
        }
        if("2050".equals(bean.getOrderStatus())){
            tvLogistics.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        if("2060".equals(bean.getOrderStatus())){
            tvDelete.setVisibility(View.VISIBLE);

        }



    }
}
