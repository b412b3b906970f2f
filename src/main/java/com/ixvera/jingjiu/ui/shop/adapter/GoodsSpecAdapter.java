/*
 * Shows one row per specification group, each with a title and a nested flow-laid-out list of that
 * group's values. A value tap inside a nested list is passed to the listener set through
 * setOnSpecOnclick, along with the group's index in this adapter, the value's index within the
 * group and the group bean. The nested adapter is built again on every bind.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.widget.FlowLayoutManager;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsSpecBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsSpecAdapter extends BaseQuickAdapter<GoodsSpecBean, BaseViewHolder> {

    /**
     * Holds only the nested adapter created by the most recent convert call; each row keeps its
     * own instance through its RecyclerView.
     */
    private SubclassSpecAdapter mSubclassSpecAdapter;
    private OnSpecOnclick onSpecOnclick;

    public GoodsSpecAdapter() {
        super(R.layout.item_goods_spec);
    }

    /**
     * Can be called before or after binding, because the click callback reads the field at tap
     * time; until it is set, taps are ignored.
     */
    public void setOnSpecOnclick(OnSpecOnclick onSpecOnclick) {
        this.onSpecOnclick = onSpecOnclick;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSpecBean goodsSpecBean) {
        TextView tv_title = holder.findView(R.id.tv_title);
        RecyclerView rv_subclass_spec = holder.findView(R.id.rv_subclass_spec);
        tv_title.setText(goodsSpecBean.getSpec_name());
        // A new FlowLayoutManager and adapter are attached on each bind, so a recycled row never
        // shows the previous group's values.
        rv_subclass_spec.setLayoutManager(new FlowLayoutManager());
        mSubclassSpecAdapter = new SubclassSpecAdapter();
        rv_subclass_spec.setAdapter(mSubclassSpecAdapter);
        // Making the nested list unfocusable keeps it from taking focus away from the outer list
        // when rows are bound.
        rv_subclass_spec.setFocusable(false);
        mSubclassSpecAdapter.setNewInstance(goodsSpecBean.getValue());
        mSubclassSpecAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onSpecOnclick != null) {
                    // The group index is looked up at tap time with getItemPosition rather than
                    // captured at bind time, so it stays correct after items move. It returns -1
                    // if the group was removed from the data.
                    onSpecOnclick.setOnclick(getItemPosition(goodsSpecBean), position, goodsSpecBean);
                }
            }
        });
    }

    /**
     * The host gets the outer group index, the index of the tapped value inside that group and the
     * group bean; it is not the tapped value itself, despite the parameter name.
     */
    public interface OnSpecOnclick {
        void setOnclick(int superPosition, int subPosition, GoodsSpecBean subBean);
    }

}
