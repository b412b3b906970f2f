/*
 * Builds the order list. Each order row holds a nested goods list, a status label, a total price
 * line and a set of action buttons chosen from the order status code. Taps on the action buttons
 * go to the host through child click listeners. Taps on a nested goods row go to the ListClick
 * callback as the pair of order and goods positions.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderListBean;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    /**
     * Receives nested goods-row taps from every order row and is required at construction.
     */
    public ListClick listClick;

    public interface ListClick {
        void clickList(int orderPosition, int goodsPosition);
    }

    /**
     * All action buttons and the shop name are registered as child click targets, so the host
     * tells them apart by view id in its child click listener.
     */
    public OrderListAdapter(ListClick listClick) {
        super(R.layout.item_order_list);
        this.listClick = listClick;
        addChildClickViewIds(R.id.tv_invoice,R.id.tv_cancel, R.id.tv_delete, R.id.tv_order_remind, R.id.tv_detail, R.id.tv_pay,
                R.id.tv_receipt, R.id.tv_logistics, R.id.tv_service, R.id.tv_evaluate, R.id.tv_shop_name);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean orderListBean) {
        // A new layout manager and goods adapter are made on every bind, so each order row gets a
        // fresh nested list matching its own goods.
        RecyclerView recyclerView = baseViewHolder.findView(R.id.rlv_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderGoodsAdapter adapter = new OrderGoodsAdapter();
        recyclerView.setAdapter(adapter);
        // The goods are copied into a new list owned by the nested adapter.
        // getOrderGoodsDetailsVOList must not be null, or addAll throws.
        List<OrderGoodsBean> orderGoodsDetailsVOList = new ArrayList<>();
        orderGoodsDetailsVOList.addAll(orderListBean.getOrderGoodsDetailsVOList());
        adapter.setNewInstance(orderGoodsDetailsVOList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The order position is looked up at tap time, so it reflects the list as it is
                // then. i is the goods index inside that order.
                listClick.clickList(getItemPosition(orderListBean), i);
            }
        });

        baseViewHolder.setText(R.id.tv_price, orderListBean.getPayMoney() + "");
        baseViewHolder.setText(R.id.tv_shop_name, orderListBean.getShopName() + "");
        TextView tvStatus = baseViewHolder.findView(R.id.tv_statue);
        TextView tvCancel = baseViewHolder.findView(R.id.tv_cancel);
        TextView tvDelete = baseViewHolder.findView(R.id.tv_delete);
        TextView tvRemind = baseViewHolder.findView(R.id.tv_order_remind);
        TextView tvDetail = baseViewHolder.findView(R.id.tv_detail);
        TextView tvPay = baseViewHolder.findView(R.id.tv_pay);
        TextView tvReceipt = baseViewHolder.findView(R.id.tv_receipt);
        TextView tvLogistics = baseViewHolder.findView(R.id.tv_logistics);
        TextView tvService = baseViewHolder.findView(R.id.tv_service);
        TextView tvEvaluate = baseViewHolder.findView(R.id.tv_evaluate);
        TextView tvInvoice = baseViewHolder.getView(R.id.tv_invoice);
        // Every action button except the invoice one starts hidden. This stops a recycled holder
        // from showing a previous order's buttons, and the status checks below then re-show only
        // what applies.
        tvCancel.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvRemind.setVisibility(View.GONE);
        tvDetail.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvReceipt.setVisibility(View.GONE);
        tvLogistics.setVisibility(View.GONE);
        tvService.setVisibility(View.GONE);
        tvEvaluate.setVisibility(View.GONE);
        // Status "2010" shows cancel and pay with the payable wording. Every other status first
        // gets the paid wording, which later checks may overwrite.
        if ("2010".equals(orderListBean.getOrderStatus())) {
            baseViewHolder.setText(R.id.tv_number, "共" + orderListBean.getOrderNum() + "件商品 应付款 ");
            tvCancel.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.setText(R.id.tv_number, "共" + orderListBean.getOrderNum() + "件商品 实付款 ");
        }
        // The status checks are separate ifs rather than an else chain. Only one can match a given
        // code, and the 2070 and 2060 branches override the total wording set above.
        if ("2020".equals(orderListBean.getOrderStatus())) {
            tvRemind.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.VISIBLE);
        }
        // Status "2030" shows logistics and confirm-receipt.
        if ("2030".equals(orderListBean.getOrderStatus())) {
            tvLogistics.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
            tvReceipt.setVisibility(View.VISIBLE);
        }
        if ("2040".equals(orderListBean.getOrderStatus())) {
            tvEvaluate.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
        }
        if ("2050".equals(orderListBean.getOrderStatus())) {
            tvService.setVisibility(View.GONE);
        }
        // Status "2070" reverts the wording to payable and shows delete.
        if ("2070".equals(orderListBean.getOrderStatus())) {
            baseViewHolder.setText(R.id.tv_number, "共" + orderListBean.getOrderNum() + "件商品 应付款 ");
            tvDelete.setVisibility(View.VISIBLE);
        }
        if ("2060".equals(orderListBean.getOrderStatus())) {
            // a non-zero refund amount shows the paid label, otherwise the payable label
            if (StringUtils.isEmpty(orderListBean.getRefundMoney()) || "0.00".equals(orderListBean.getRefundMoney())) {
                baseViewHolder.setText(R.id.tv_number, "共" + orderListBean.getOrderNum() + "件商品 应付款 ");
            } else {
                baseViewHolder.setText(R.id.tv_number, "共" + orderListBean.getOrderNum() + "件商品 实付款 ");
            }
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The "" concatenation makes a null status text show as "null".
        tvStatus.setText(orderListBean.getOrderStatus_text() + "");
        if ("0".equals(orderListBean.getRefundStatus())) {
        } else {
        }
        // The invoice button is visible only for statuses "2020" to "2050", labelled view or apply
        // depending on isInvoice. All other statuses hide it.
        if("2020".equals(orderListBean.getOrderStatus())||"2030".equals(orderListBean.getOrderStatus())
                ||"2040".equals(orderListBean.getOrderStatus())|| "2050".equals(orderListBean.getOrderStatus())){
            tvInvoice.setVisibility(View.VISIBLE);
            if (orderListBean.isInvoice()){
                tvInvoice.setText("查看发票");
            }else{
                tvInvoice.setText("申请发票");
            }

        }else{
            tvInvoice.setVisibility(View.GONE);
        }
    }
}
