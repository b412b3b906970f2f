/*
 * Renders shop orders, each row holding the order number, status text, paid amount and a nested
 * list of its goods. Every bind builds a fresh inner layout manager and OrderGoodsAdapter. A tap
 * on any goods row is reported to the ClickItem callback as the outer order's position.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.adapter.OrderGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrderBean, BaseViewHolder> {
    private ClickItem clickItem;

    /**
     * Callback supplied at construction; it receives the order's index, not the index of the
     * tapped goods line.
     */
    public interface ClickItem {
        void clickList(int position);
    }

    public ShopOrderAdapter(ClickItem clickItem) {
        super(R.layout.item_shop_order);
        this.clickItem = clickItem;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopOrderBean bean) {
        holder.setText(R.id.tv_order_number, "订单编号:" + bean.getOrderNo());
        holder.setText(R.id.tv_statue, bean.getOrderStatus_text());
        holder.setText(R.id.tv_total, "" + bean.getPayMoney());

        RecyclerView rlvGoods = holder.findView(R.id.rlv_goods);
        rlvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter();
        rlvGoods.setAdapter(orderGoodsAdapter);
        // Copies the goods into a new list so the inner adapter gets its own list rather than the
        // bean's; a null goods list would make addAll throw.
        List<OrderGoodsBean> list = new ArrayList<>();
        list.addAll(bean.getOrderGoodsDetailsVOList());
        orderGoodsAdapter.setNewInstance(list);
        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItemPosition looks up the bean captured in this bind, so the index reported
                // is where that order sits in this adapter's data at tap time.
                clickItem.clickList(getItemPosition(bean));
            }
        });
    }
}
