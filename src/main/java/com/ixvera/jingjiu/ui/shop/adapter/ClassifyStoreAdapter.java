/*
 * Builds the store category grid. Each cell inflates item_home_classify, shows the category image
 * with a wide default on error and the category name, and on tap navigates through ARouter to the
 * store category route with the category id. The base adapter calls getCounts for the size and
 * getItemView for each cell, and each call inflates a new view without a parent.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.BaseAutoAdapter;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：店铺分类数据适配器
 */
public class ClassifyStoreAdapter extends BaseAutoAdapter {

    private Context mContext;

    /**
     * Kept by reference from the constructor, so the caller's later edits are seen, and a null
     * list fails in getCounts.
     */
    private List<ClassifyBean> beanList = new ArrayList<>();
    private int type;

    /**
     * A type of 0 is a top-level store category, any other value a child category; both open
     * the store category page, which lists the shops of the category by its id.
     */
    public ClassifyStoreAdapter(Context context, List<ClassifyBean> list, int type) {
        this.mContext = context;
        this.beanList = list;
        this.type = type;
    }

    @Override
    public int getCounts() {
        // Evaluates to the list size, and 0 for an empty list.
        return beanList.size() > 0 ? beanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through getItem; cells read beanList directly.
        return null;
    }

    @Override
    public View getItemView(final int position, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_classify, null);
        LinearLayout llytItem = view.findViewById(R.id.llyt_item);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        RoundedImageView imageView = view.findViewById(R.id.img);
        Glide.with(mContext).load(BaseRequestApi.getImageUrl(beanList.get(position).getImage()))
                .error(R.mipmap.ic_default_wide)
                .into(imageView);
        tvTitle.setText(beanList.get(position).getName());
        llytItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category id is read from the bean's id field when tapped, so it reflects the
                // list at that moment for the captured position.
                if (type == 0) {
                    ARouter.getInstance().build("/app/StoreClassifyActivity")
                            .withString("categoryId", beanList.get(position).id).navigation();
                } else {
                    ARouter.getInstance().build("/app/StoreClassifyActivity")
                            .withString("categoryId", beanList.get(position).id).navigation();
                }
            }
        });
        return view;
    }
}
