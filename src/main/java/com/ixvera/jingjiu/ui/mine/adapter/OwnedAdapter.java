/*
 * Lists owned goods with picture, name, promotional price, struck-through original price, and
 * either the SKU name or the sales count. An edit mode controlled by setType shows a per-item
 * select icon, and that icon is registered for child clicks so the host can toggle selection.
 * Items whose status is "0" are dimmed and show a removed marker.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.OwnedBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class OwnedAdapter extends BaseQuickAdapter<OwnedBean, BaseViewHolder> {

    /**
     * Must be set before any row binds, because convert calls equals on it. The value "0" hides
     * the select icons, and any other value shows them.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public OwnedAdapter() {
        super(R.layout.item_owned);
        addChildClickViewIds(R.id.iv_state);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OwnedBean item) {
        ImageView select = baseViewHolder.findView(R.id.iv_state);
        // Checked on every bind, so changing the type and refreshing switches all rows in or out
        // of edit mode.
        if (type.equals("0")) {
            select.setVisibility(View.GONE);
        } else {
            select.setVisibility(View.VISIBLE);
        }

        RoundedImageView ivShop = baseViewHolder.findView(R.id.iv_shop);
        TextView tvName = baseViewHolder.findView(R.id.tv_name);
        TextView tvSale = baseViewHolder.findView(R.id.tv_sale);
        TextView tvPrice = baseViewHolder.findView(R.id.tv_price);
        TextView tvOldPrice = baseViewHolder.findView(R.id.tv_old_price);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).into(ivShop);

        tvName.setText(item.getGoodsName() + "");
        tvPrice.setText(item.getPromotionPrice() + "");
        tvOldPrice.setText("¥" + item.getPrice());
        // OR-ing the strike-through flag into the existing flags keeps other paint flags and has
        // no extra effect when a recycled view already has it.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The select icon reflects the item's own isSelect flag, so toggling selection means
        // updating the bean and rebinding the row.
        if (item.isSelect()) {
            select.setImageResource(R.mipmap.ic_edit_select);
        } else {
            select.setImageResource(R.mipmap.ic_edit_unselect);
        }
        // An empty SKU name falls back to showing the sales count.
        if (StringUtils.isEmpty(item.getSkuName())) {
            tvSale.setText("销量" + item.getRealSales());
        } else {
            tvSale.setText(item.getSkuName() + "");
        }
        LinearLayout llytFootItem = baseViewHolder.getView(R.id.llyt_foot_item);
        // Status "0" shows the removed marker and draws the footer at half opacity. Any other
        // status hides the marker and restores full opacity, so recycled rows don't stay dimmed.
        if ("0".equals(item.getStatus())){
            baseViewHolder.setGone(R.id.ic_remove, false);
            llytFootItem.setAlpha(0.5f);
        }else{
            baseViewHolder.setGone(R.id.ic_remove, true);
            llytFootItem.setAlpha(1);
        }
    }
}
