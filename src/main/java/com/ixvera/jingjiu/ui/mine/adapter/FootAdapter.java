/*
 * Shows browsing history grouped by time, one row per group with a nested three-column grid of
 * goods driven by FootGoodAdapter. A type string set by the host chooses browse mode ("0") or edit
 * mode (any other value). In browse mode tapping a good opens it through ItemChange; in edit mode
 * taps toggle selection on the goods, and the group's own select flag follows whether all its
 * goods are selected. The selection state lives on the bean objects, which the host shares, and
 * the host is told to refresh through ItemChange.clickItem.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.FootTimeBean;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FootAdapter extends BaseQuickAdapter<FootTimeBean, BaseViewHolder> {

    private String type;
    /**
     * Callback into the host, supplied at construction and used for both opening a good and
     * requesting a refresh.
     */
    private ItemChange itemChange;

    public FootAdapter(ItemChange itemChange) {
        super(R.layout.item_foot_time);
        this.itemChange = itemChange;
        // Taps on the group's check icon are delivered to the host's child click listener rather
        // than handled here.
        addChildClickViewIds(R.id.iv_time);
    }

    /**
     * Must be called before rows bind, because convert and the click handler call equals on this
     * value directly.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FootTimeBean bean) {

        TextView tv_time = holder.findView(R.id.tv_time);
        tv_time.setText(bean.getCreateTime());

//        足迹-内容
        RecyclerView mRkvFoot = holder.findView(R.id.rlv_foot);
        mRkvFoot.setLayoutManager(new GridLayoutManager(getContext(),3));
        // A new inner adapter is created on each bind and given the same mode and this group's
        // goods list, so the grid always reflects the current bean.
        FootGoodAdapter footGoodAdapter = new FootGoodAdapter();
        mRkvFoot.setAdapter(footGoodAdapter);
        footGoodAdapter.setType(type);
        footGoodAdapter.setNewInstance(bean.getGoodsBrowseList());
        footGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(type.equals("0")){
                    // Any state other than "1" blocks opening with a toast saying the good is off
                    // the shelf; only state "1" reaches itemOpen.
                    if(!"1".equals(footGoodAdapter.getItem(position).getState())){
                            ToastUtils.show(getContext(),"商品已下架");
                            return;
                    }
                    itemChange.itemOpen(footGoodAdapter.getItem(position).getGoodsId());
                }else{
                    if (footGoodAdapter.getItem(position).isSelect()) {//选中
                        footGoodAdapter.getItem(position).setSelect(false);
                    } else {//未选中
                        footGoodAdapter.getItem(position).setSelect(true);
                    }
                    // Selected goods are counted across the whole inner list; e.g. with 3 goods
                    // and 2 selected the count is 2, which differs from 3, so the group flag is
                    // cleared.
                    int selectCount = 0;
                    //        查看选中个数
                    for (int i = 0; i < footGoodAdapter.getItemCount(); i++) {
                        if (footGoodAdapter.getItem(i).isSelect()) {//选中
                            selectCount += 1;
                        }
                    }
//            判断是否全选
                    if (selectCount == footGoodAdapter.getItemCount()) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
//            刷新对应位置
                    itemChange.clickItem();
                }
            }
        });

        ImageView iv_time = holder.findView(R.id.iv_time);
        // The group check icon is visible only in edit mode, yet its image is still set from the
        // group's select flag in both modes.
        if (type.equals("0")) {//浏览list，隐藏
            iv_time.setVisibility(View.GONE);
        } else {//编辑
            iv_time.setVisibility(View.VISIBLE);
        }
//        设置状态
        if (bean.isSelect()) {//选中
            iv_time.setImageResource(R.mipmap.ic_edit_select);
        } else {//未选中
            iv_time.setImageResource(R.mipmap.ic_edit_unselect);
        }

    }

    public interface ItemChange {
        void clickItem();

        void itemOpen(String goodsId);
    }
}
