/*
 * Binds search label chips whose text depends on one shared mode string: type "1" shows the label
 * as is, and any other value, the empty default included, prefixes a "  ×  " mark.
 */
package com.ixvera.jingjiu.ui.main.adapter;

import android.annotation.SuppressLint;

import com.ixvera.jingjiu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String type = "";

    public SearchLabelAdapter() {
        super(R.layout.item_search_label);
    }

    /**
     * Changing the type does not refresh rows already bound; they show the new form only once
     * rebound.
     */
    public void setType(String type){
        this.type=type;
    }

    public String getType(){
        return type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if ("1".equals(type)){
            holder.setText(R.id.tv_label,item);
        }else{
            holder.setText(R.id.tv_label,"  ×  "+item);
        }

    }
}
