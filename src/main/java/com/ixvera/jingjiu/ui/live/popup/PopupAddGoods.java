package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupAddGoodsBinding;

/**
 * Popup bound to popup_add_goods. PreLiveActivity only declares a field of this type; goods are
 * chosen in LiveGoodsActivity.
 */
public class PopupAddGoods extends BindingBasePopup<PopupAddGoodsBinding> {

    public PopupAddGoods(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_add_goods;
    }
}
