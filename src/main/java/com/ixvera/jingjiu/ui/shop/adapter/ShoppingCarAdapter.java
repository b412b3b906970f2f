/*
 * Adapts a shopping cart grouped by store to an ExpandableListView: each group is a store bean and
 * each child is one of its cart item beans. Selection flags live on the beans themselves, so the
 * click handlers mutate the caller's list and then call notifyDataSetChanged to redraw. Each group
 * render also rescans the whole list to set the shared select-all icons and to recompute the
 * totals it writes into footer views owned by the host screen. Selection changes, quantity changes
 * and SKU requests are reported through OnChangeCountListener, which the host uses to sync the
 * server.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.utils.ArithUtils;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.jingjiu.ui.shop.bean.LadderPriceBean;
import com.ixvera.jingjiu.ui.shop.bean.ShoppingCarDataBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ShoppingCarDataBean.DatasBean> data;
    private boolean isSelectAll = false;
    /**
     * Comma-joined ids of every item touched by the latest store-level or global select-all click.
     * It is reset to empty before each rebuild, so three items a, b, c yield "a,b,c".
     */
    private String ids = "";
    private LinearLayout llSelectAll, llSelectAll2;
    private ImageView ivSelectAll, ivSelectAll2;
    private LinearLayout llTotalPrice;
    private TextView tvTotalPrice;
    private TextView tvNumber;
    private LinearLayout llCollection;
    /**
     * Running totals rebuilt from zero on every group render: summed unit price times quantity,
     * summed return money times quantity, and summed quantity of selected items.
     */
    private double total_price;
    private double mReturnPrice;
    private int mNum;
    /**
     * Edit mode relaxes the rules. Delisted items (status "0") can then be selected one by one or
     * through the select-all controls, so they can be picked for removal.
     */
    private boolean isEdit;
    private TextView tvSettlementCount;
    /**
     * Receives every selection, quantity and SKU event. Group and child click handlers call it
     * without a null check, so it must be set before the user interacts.
     */
    private OnChangeCountListener mChangeCountListener;

    /**
     * The footer views belong to the hosting screen. The adapter only writes icons, texts and
     * click listeners into them during group rendering.
     */
    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, LinearLayout llSelectAll2, ImageView ivSelectAll, ImageView ivSelectAll2, LinearLayout llTotalPrice, TextView tvTotalPrice, TextView tvNumber, LinearLayout llCollection, TextView tvSettlementCount, OnChangeCountListener changeCountListener) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.llSelectAll2 = llSelectAll2;
        this.ivSelectAll = ivSelectAll;
        this.ivSelectAll2 = ivSelectAll2;
        this.llTotalPrice = llTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tvNumber = tvNumber;
        this.llCollection = llCollection;
        this.tvSettlementCount = tvSettlementCount;
        this.mChangeCountListener = changeCountListener;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * The list is kept by reference, so selection flags and quantities changed here are visible to
     * the caller's beans, and vice versa.
     */
    public void setData(List<ShoppingCarDataBean.DatasBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list yields zero groups, so nothing is rendered.
        if (data != null && data.size() > 0) return data.size();
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null item list counts as zero children, so an empty store still shows its header.
        if (data.get(groupPosition).getCartVoList() != null && data.get(groupPosition).getCartVoList().size() > 0)
            return data.get(groupPosition).getCartVoList().size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCartVoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so they change whenever the list is
        // reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        ShoppingCarDataBean.DatasBean datasBean = data.get(groupPosition);
        String store_id = datasBean.getShopId();
        String storeName = datasBean.getShopName();
        if (storeName != null) {
            groupViewHolder.tvStoreName.setText(storeName);
        } else {
            groupViewHolder.tvStoreName.setText("");
        }

        // The store is marked selected only if every item is selected; the first unselected item
        // clears the flag and stops the scan. For a store with no items, the loop never runs and
        // the stored flag keeps its previous value.
        for (int i = 0; datasBean.getCartVoList() != null && i < datasBean.getCartVoList().size(); i++) {
            if (!datasBean.getCartVoList().get(i).isUserSel()) {
                datasBean.setIsSelect_shop(false);
                break;
            } else {
                datasBean.setIsSelect_shop(true);
            }

        }
        boolean isSelect_shop = datasBean.getIsSelect_shop();
        if (isSelect_shop) {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.ic_edit_select);
        } else {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.ic_edit_unselect);
        }
        // Opens the store page, passing the group bean's getId value under the "shopId" extra.
        groupViewHolder.tvStoreName.setOnClickListener(v ->{
            Intent intent = new Intent(context, StoreActivity.class);
            intent.putExtra("shopId", datasBean.getId());
            context.startActivity(intent);
        });
        // isSelect_shop is captured at bind time, so a click flips every item to the opposite of
        // the state shown. Outside edit mode, a single delisted item blocks the whole action with
        // a toast.
        groupViewHolder.ivSelect.setOnClickListener(v -> {
            List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartList = datasBean.getCartVoList();
            for (int j = 0; cartList != null && j < cartList.size(); j++) {
                if ("0".equals(cartList.get(j).getStatus()) && !isEdit) {
                    ToastUtils.show(context, "含有下架商品,不可全选");
                    return;
                }
            }

            datasBean.setIsSelect_shop(!isSelect_shop);
            ids = "";
            for (int j = 0; cartList != null && j < cartList.size(); j++) {
                ShoppingCarDataBean.DatasBean.CartVoListBean goodsBean = cartList.get(j);
                goodsBean.setUserSel(!isSelect_shop);
                if (StringUtils.isEmpty(ids)) {
                    ids += goodsBean.getId();
                } else {
                    ids += "," + goodsBean.getId();
                }
            }
            // The listener gets the joined ids and the new state so it can apply the change in one
            // request.
            mChangeCountListener.selectAll(ids, !isSelect_shop);
            notifyDataSetChanged();
        });
        // Scans every store for an unselected item, breaking out of both loops on the first one
        // found. If every list is empty or null, isSelectAll keeps whatever value it had before.
        outer:
        for (int i = 0; i < data.size(); i++) {
            List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartVoList = data.get(i).getCartVoList();
            for (int j = 0; cartVoList != null && j < cartVoList.size(); j++) {
                if (!cartVoList.get(j).isUserSel()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }

            }
        }
        if (isSelectAll) {
            ivSelectAll.setBackgroundResource(R.mipmap.ic_edit_select);
            ivSelectAll2.setBackgroundResource(R.mipmap.ic_edit_select);
        } else {
            ivSelectAll.setBackgroundResource(R.mipmap.ic_edit_unselect);
            ivSelectAll2.setBackgroundResource(R.mipmap.ic_edit_unselect);
        }

        // This handler is reassigned on every group render, and each copy reads the shared fields.
        // It sets all items to the opposite of isSelectAll without flipping the field itself; the
        // next render recomputes that field from the item flags.
        llSelectAll.setOnClickListener(v -> {

            if (!isEdit) {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartVoList = data.get(i).getCartVoList();
                    for (int j = 0; cartVoList != null && j < cartVoList.size(); j++) {
                        if ("0".equals(cartVoList.get(j).getStatus())) {
                            ToastUtils.show(context, "含有下架商品,不可全选");
                            return;
                        }

                    }
                }
            }

            ids = "";
            for (int i = 0; i < data.size(); i++) {
                List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartVoList = data.get(i).getCartVoList();
                for (int j = 0; cartVoList != null && j < cartVoList.size(); j++) {
                    ShoppingCarDataBean.DatasBean.CartVoListBean goodsBean = cartVoList.get(j);
                    goodsBean.setUserSel(!isSelectAll);
                    if (StringUtils.isEmpty(ids)) {
                        ids += goodsBean.getId();
                    } else {
                        ids += "," + goodsBean.getId();
                    }
                }
            }
            mChangeCountListener.selectAll(ids, !isSelectAll);
            notifyDataSetChanged();
        });
        // The second select-all control flips isSelectAll directly and sets every item to match.
        // Unlike the first, it skips the delisted check and does not call the listener.
        llSelectAll2.setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartVoList = data.get(i).getCartVoList();
                    for (int j = 0; cartVoList != null && j < cartVoList.size(); j++) {

                        cartVoList.get(j).setUserSel(true);

                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartVoList = data.get(i).getCartVoList();
                    for (int j = 0; cartVoList != null && j < cartVoList.size(); j++) {

                        cartVoList.get(j).setUserSel(false);

                    }
                }
            }
            notifyDataSetChanged();
        });
        // The footer is reset before the rescan, so with no selected items it shows zero quantity
        // and "0.00".
        total_price = 0 ;
        mReturnPrice = 0 ;
        mNum = 0 ;
        tvNumber.setText("共"+0+"件");
        tvSettlementCount.setText("结算 (" + 0 + ")");
        tvTotalPrice.setText("0.00");

        /**计算总价*/
        try {
            // Sums over all stores, not just this group, so rendering any single group refreshes
            // the whole footer. For example, selected items 2 × 10 and 3 × 5 give a total of 35.00
            // and a count of 5.
            for (int i = 0; i < data.size(); i++) {
                List<ShoppingCarDataBean.DatasBean.CartVoListBean> cartVoList = data.get(i).getCartVoList();
                for (int j = 0; cartVoList != null && j < cartVoList.size(); j++) {
                    ShoppingCarDataBean.DatasBean.CartVoListBean goodsBean = cartVoList.get(j);
                    if (goodsBean.isUserSel()) {
                        String goods_amount ="" + goodsBean.getNum();
                        String price = ""+goodsBean.getPrice();
                        List<LadderPriceBean> dataList = JSONUtils.getListFormObj(goodsBean.getTieredPricing(),LadderPriceBean.class);
                        // With tiered pricing on, the price comes from the last tier in list order
                        // whose threshold is at or below the quantity. Given tiers 10→9.5 and
                        // 50→9, a quantity of 20 uses 9.5 and a quantity of 60 uses 9.
                        if ("1".equals(goodsBean.getIsTieredPricing()) && dataList != null && dataList.size() > 0){
                            for (int k = 0 ;k < dataList.size();k++){
                                if (goodsBean.getNum() >= Integer.parseInt(dataList.get(k).getNumber())){
                                    price = dataList.get(k).getPrice();
                                }
                            }
                        }
                        mNum += goodsBean.getNum();
                        double goodsAmount = Double.parseDouble(goods_amount);
                        double unit_price = Double.parseDouble(price);
                        double goodsReturnPrice = 0;
                        try {
                            // A missing or non-numeric return amount counts as zero for that item
                            // instead of aborting the whole total.
                            goodsReturnPrice = Double.parseDouble(goodsBean.getReturnMoney());
                        } catch (NumberFormatException | NullPointerException e) {
                            goodsReturnPrice = 0;
                        }
                        mReturnPrice += goodsReturnPrice * goodsAmount ;
                        total_price += goodsAmount * unit_price;
                        DecimalFormat df = new DecimalFormat("0.00");
                        // The footer is rewritten after each selected item, so its final text
                        // reflects the last item added.
                        tvTotalPrice.setText("" + ArithUtils.saveSecond(df.format(total_price)));
                        tvNumber.setText("共"+mNum+"件");
                        tvSettlementCount.setText("结算 (" + mNum + ")");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ShoppingCarDataBean.DatasBean datasBean = data.get(groupPosition);
        String store_id = datasBean.getStore_id();
        String store_name = datasBean.getStore_name();
        boolean isSelect_shop = datasBean.getIsSelect_shop();
        // This assumes the item list is non-null here, which holds because a null list reports
        // zero children.
        ShoppingCarDataBean.DatasBean.CartVoListBean goodsBean = datasBean.getCartVoList().get(childPosition);
        String goodsPicture = goodsBean.getGoodsPicture();
        String goods_id = goodsBean.getId();
        String goods_name = goodsBean.getGoodsName();
        String unit_price = ""+goodsBean.getPrice();
        String goods_num = "" + goodsBean.getNum();
        boolean userSel = goodsBean.isUserSel();

        Glide.with(context).load(BaseRequestApi.getImageUrl(goodsPicture)).error(R.mipmap.ic_default_wide).error(R.mipmap.ic_default_wide).into(childViewHolder.ivPhoto);
        if (goods_name != null) {
            childViewHolder.tvName.setText(goods_name);
        } else {
            childViewHolder.tvName.setText("");
        }
        if (unit_price != null) {

            // The displayed price follows the same tier rule as the totals, so each row matches
            // its contribution to the footer. It starts from the base price and is overwritten by
            // each matching tier.
            if ("1".equals(goodsBean.getIsTieredPricing())) {
                childViewHolder.tvPriceValue.setText(ArithUtils.saveSecond(unit_price));
                List<LadderPriceBean> dataList = JSONUtils.getListFormObj(goodsBean.getTieredPricing(),LadderPriceBean.class);
                if (dataList != null && dataList.size() > 0) {
                    for (int k = 0; k < dataList.size(); k++) {
                        if (goodsBean.getNum() >= Integer.parseInt(dataList.get(k).getNumber())) {
                            childViewHolder.tvPriceValue.setText(ArithUtils.saveSecond(dataList.get(k).getPrice()));
                        }
                    }
                }
            } else {
                childViewHolder.tvPriceValue.setText(ArithUtils.saveSecond(unit_price));
            }
        } else {
            childViewHolder.tvPriceValue.setText("");
        }
        if (goods_num != null) {
            childViewHolder.tvEditBuyNumber.setText(goods_num);
        } else {
            childViewHolder.tvEditBuyNumber.setText("");
        }
        childViewHolder.tvSku.setText(""+goodsBean.getSkuName());
        if (userSel) {
            childViewHolder.ivSelect.setImageResource(R.mipmap.ic_edit_select);
        } else {
            childViewHolder.ivSelect.setImageResource(R.mipmap.ic_edit_unselect);
        }
        // Delisted items do not open the goods detail page. The goods id, not the cart id, is
        // passed as "id".
        childViewHolder.ivPhoto.setOnClickListener(v ->{
            if ("0".equals(goodsBean.getStatus())) return;
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("id", ""+goodsBean.getGoodsId());
            context.startActivity(intent);
        });
        childViewHolder.tvName.setOnClickListener(v ->{
            if ("0".equals(goodsBean.getStatus())) return;
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("id", ""+goodsBean.getGoodsId());
            context.startActivity(intent);
        });
        // The group and child positions are passed along so the host can locate the item again
        // after the SKU picker returns.
        childViewHolder.tvSelectSku.setOnClickListener(v -> {
            if ("0".equals(goodsBean.getStatus())) return;
            mChangeCountListener.showSku(goodsBean.getGoodsId(),goodsBean.getSkuId(),groupPosition,childPosition);
        });
        //选择
        childViewHolder.ivSelect.setOnClickListener(v -> {
            // userSel is the state at bind time. Deselecting an item also clears its store flag at
            // once, and the listener gets the new selection state with the unchanged quantity.
            if (!isEdit && "0".equals(goodsBean.getStatus())) return;
            goodsBean.setUserSel(!userSel);
            if (userSel == true) {
                datasBean.setIsSelect_shop(false);
                mChangeCountListener.onChangeCount(goods_id,goodsBean.getSkuId(),
                        goodsBean.getNum(), false);
            } else {
                mChangeCountListener.onChangeCount(goods_id,goodsBean.getSkuId(),
                        goodsBean.getNum(), true);
            }
            notifyDataSetChanged();
        });
        //数量增加
        childViewHolder.ivEditAdd.setOnClickListener(v -> {
            if ("0".equals(goodsBean.getStatus())) return;

            // Goes through a string round trip to obtain an int copy of the current quantity.
            Integer buyNumber = Integer.valueOf("" + goodsBean.getNum()).intValue();

            // When the purchase limit flag is "1", the limit check runs before the stock check. So
            // with maxBuy 3, a quantity of 3 shows the limit toast even if stock remains.
            if ("1".equals(goodsBean.getIsRestriction()) && buyNumber >= goodsBean.getMaxBuy()){
                ToastUtils.show(context,"已经是最大限购数");
                return;
            }
            // Increments only while the quantity is below stock; with stock 5 and quantity 5 it
            // shows the low-stock toast instead. The list redraws before the listener is told of
            // the new count.
            if (buyNumber < goodsBean.getStock()) {
                buyNumber++;
                goodsBean.setNum(buyNumber);
                notifyDataSetChanged();
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(goods_id,goodsBean.getSkuId(),
                            buyNumber, goodsBean.isUserSel());
                }
            } else {
                ToastUtils.show(context, "库存不足");
            }
        });
        //数量减少
        childViewHolder.ivEditSubtract.setOnClickListener(v -> {
            if ("0".equals(goodsBean.getStatus())) return;
            Integer buyNumber = Integer.valueOf("" + goodsBean.getNum()).intValue();
            // One is the floor. At quantity 1 nothing changes and the listener is not called, but
            // the list still redraws.
            if (buyNumber > 1) {
                buyNumber--;
                goodsBean.setNum(buyNumber);
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(goods_id,goodsBean.getSkuId(),
                            buyNumber, goodsBean.isUserSel());
                }
            }
            notifyDataSetChanged();
        });

        // Only the last item in a store gets the bottom-rounded background, closing that store's
        // card.
        if (childPosition == data.get(groupPosition).getCartVoList().size() - 1){
            childViewHolder.linItem.setBackground(context.getResources().getDrawable(R.drawable.shape_white_bottom_12_radius));
        }else {
            childViewHolder.linItem.setBackground(context.getResources().getDrawable(R.color.white));
        }

        // Delisted items are dimmed to half opacity and show the remove marker. Recycled views are
        // reset explicitly in the else branch, so stale styling is not carried over.
        if ("0".equals(goodsBean.getStatus())){
            childViewHolder.linItem.setAlpha(0.5f);
            childViewHolder.icRemove.setVisibility(View.VISIBLE);
        }else {
            childViewHolder.linItem.setAlpha(1.0f);
            childViewHolder.icRemove.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list itself; every interaction goes through the
        // per-view click listeners set above.
        return false;
    }

    /**
     * Caches the store header views once per inflated row so recycled rows avoid repeated
     * findViewById lookups.
     */
    static class GroupViewHolder {
        TextView tvStoreName;
        LinearLayout ll;
        ImageView ivSelect;

        GroupViewHolder(View view) {
            ivSelect = view.findViewById(R.id.iv_select);
            tvStoreName = view.findViewById(R.id.tv_store_name);
            ll = view.findViewById(R.id.ll);

        }
    }

    /**
     * Caches the item row views once per inflated row. The click listeners are rebound on every
     * getChildView call, because they capture that position's bean.
     */
    static class ChildViewHolder {
        RelativeLayout rlItem;
        ImageView ivSelect;
        RoundedImageView ivPhoto;
        TextView tvName;
        TextView tvPriceKey;
        TextView tvPriceValue;
        ImageView ivEditSubtract;
        TextView tvEditBuyNumber;
        ImageView ivEditAdd;
        TextView tvSku;
        LinearLayout linItem;
        View viewLast;
        TextView tvSelectSku;
        ImageView icRemove;

        ChildViewHolder(View view) {
            rlItem = view.findViewById(R.id.rl_item);
            ivSelect = view.findViewById(R.id.iv_select);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvName = view.findViewById(R.id.tv_name);
            tvPriceKey = view.findViewById(R.id.tv_price_key);
            tvPriceValue = view.findViewById(R.id.tv_price_value);
            ivEditSubtract = view.findViewById(R.id.iv_edit_subtract);
            tvEditBuyNumber = view.findViewById(R.id.tv_edit_buy_number);
            ivEditAdd = view.findViewById(R.id.iv_edit_add);
            tvSku = view.findViewById(R.id.tv_sku);
            linItem = view.findViewById(R.id.lin_item);
            viewLast = view.findViewById(R.id.view_last);
            tvSelectSku = view.findViewById(R.id.tv_select_sku);
            icRemove = view.findViewById(R.id.ic_remove);
        }
    }

    /**
     * Replaces the listener given to the constructor. Later clicks use the new one, because the
     * handlers read the field each time they fire.
     */
    public void setOnChangeCountListener(OnChangeCountListener changeCountListener) {
        this.mChangeCountListener = changeCountListener;
    }

    /**
     * Callbacks through which the adapter reports user actions; the host decides how to persist
     * them.
     */
    public interface OnChangeCountListener {
        /**
         * 购物车商品数量或选中状态变化
         *
         * @param cartId
         * @param num
         * @param isSelect 该商品是否选中
         */
        void onChangeCount(String cartId,String skuId, int num, boolean isSelect);

        /**
         * ids is the comma-joined list built by a select-all click, and all is the state every
         * listed item was just set to.
         */
        void selectAll(String ids,boolean all);

        /**
         * Called only for items whose status is not "0".
         */
        void showSku(String goodsId,String skuId, int groupPosition,int childPosition);
    }
}
