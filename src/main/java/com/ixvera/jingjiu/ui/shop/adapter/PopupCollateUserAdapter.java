/*
 * Inflates item_popup_collate_user for each CollateUserBean and binds no data, so every row shows
 * only the layout's own static content.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.CollateUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PopupCollateUserAdapter extends BaseQuickAdapter<CollateUserBean, BaseViewHolder> {
    public PopupCollateUserAdapter() {
        super(R.layout.item_popup_collate_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollateUserBean item) {

    }
}
