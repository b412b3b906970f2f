/*
 * Lists map POI search results, each with a title and district name. One row, chosen by the host
 * through setPos, is shown in dark text and the rest in grey. The last row hides its divider.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.ixvera.jingjiu.R;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MapSelectAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted. setPos only stores the index, and
     * rows restyle when they are next bound.
     */
    private int pos = -1;

    public MapSelectAddressAdapter() {
        super(R.layout.item_select_address);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PoiItem poiItem) {
        int position = getItemPosition(poiItem);
        LogUtils.e("pos = " + position+"   "+poiItem.getBusinessArea()+poiItem.getProvinceName()+" "+poiItem.getCityName()+" "+poiItem.getAdName());
        // Hides the divider under the final row only. The last index is itemCount minus one, so
        // with 5 items only position 4 hides it.
        if (position == getItemCount() - 1) {
            baseViewHolder.setGone(R.id.view_line, true);
        } else {
            baseViewHolder.setGone(R.id.view_line, false);
        }
        baseViewHolder.setText(R.id.tv_title, poiItem.getTitle() + "");
        baseViewHolder.setText(R.id.tv_address, poiItem.getAdName() + "");
        // Comparing against the row's own position lets exactly one row, the stored one, get the
        // darker title colour.
        if (pos == position) {
            baseViewHolder.setTextColor(R.id.tv_title, getContext().getColor(R.color.color_333333));
        } else {
            baseViewHolder.setTextColor(R.id.tv_title, getContext().getColor(R.color.color_999999));
        }

    }
}
