/*
 * Binds one viewed good inside a history group's grid: picture, name, price, a select icon, and an
 * off-shelf marker. The mode string from FootAdapter controls whether the select icon is visible,
 * while the icon image always follows the good's own select flag.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FootGoodAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {

    /**
     * Must be set before binding, since convert calls equals on it; "0" hides the select icon and
     * any other value shows it.
     */
    private String type;

    public FootGoodAdapter() {
        super(R.layout.item_foot);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MarkBean bean) {
        ImageView iv_select = holder.findView(R.id.iv_select);
        if (type.equals("0")) {//浏览list，隐藏
            iv_select.setVisibility(View.GONE);
        } else {//编辑
            iv_select.setVisibility(View.VISIBLE);
        }
        // The picture path is expanded with BaseRequestApi.getImageUrl, and a wide default image
        // is shown if loading fails.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(bean.getGoodsPicture()))
                .error(R.mipmap.ic_default_wide)
                .
                        into((ImageView) holder.findView(R.id.iv_foot));
        // Appending an empty string turns the name and price into text, so a null value shows as
        // the word null.
        holder.setText(R.id.tv_name, bean.getGoodsName() + "");
        holder.setText(R.id.tv_foot_money, bean.getGoodsPrice() + "");
//        设置状态
        if (bean.isSelect()) {//选中
            iv_select.setImageResource(R.mipmap.ic_edit_select);
        } else {//未选中
            iv_select.setImageResource(R.mipmap.ic_edit_unselect);
        }
        LinearLayout llytFootItem = holder.getView(R.id.llyt_foot_item);

        // State "0" shows the removed marker and dims the whole item to half opacity; every other
        // state hides the marker and restores full opacity.
        if ("0".equals(bean.getState())) {
            holder.setGone(R.id.ic_remove, false);
            llytFootItem.setAlpha(0.5f);
        } else {
            holder.setGone(R.id.ic_remove, true);
            llytFootItem.setAlpha(1.0f);
        }
    }
}
