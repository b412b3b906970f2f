/*
 * Builds the home category grid. For each category it inflates item_home_classify, loads the
 * category image with a wide default on error, shows the name, and on tap opens a page chosen by
 * the category's link type. The base adapter asks for the count through getCounts and for each
 * cell through getItemView, which inflates a fresh view on every call.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.BaseAutoAdapter;
import com.ixvera.jingjiu.ui.shop.activity.CouponCenterActivity;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleActivity;
import com.ixvera.jingjiu.ui.shop.activity.SeckillActivity;
import com.ixvera.jingjiu.ui.shop.activity.TaskActivity;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：分类数据适配器
 */
public class ClassifyAdapter extends BaseAutoAdapter {

    private Context mContext;

    /**
     * Replaced by the constructor's list, which is kept by reference, so items the caller changes
     * later are read at bind and click time; a null list fails in getCounts.
     */
    private List<ClassifyBean> beanList = new ArrayList<>();

    public ClassifyAdapter(Context context, List<ClassifyBean> list) {
        this.mContext = context;
        this.beanList = list;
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
                // The bean is read again at tap time using the captured position. A switch on a
                // null link type throws NullPointerException.
                switch (beanList.get(position).getLinkType()) {
                    //秒杀
                    case "40":
                        Intent seckillIntent = new Intent(mContext, SeckillActivity.class);
                        seckillIntent.putExtra("activityType", beanList.get(position).getLinkType());
                        mContext.startActivity(seckillIntent);
                        break;
                    //优惠券
                    case "90":
                        Intent couponIntent = new Intent(mContext, CouponCenterActivity.class);
                        couponIntent.putExtra("activityType", beanList.get(position).getLinkType());
                        mContext.startActivity(couponIntent);
                        break;
                    //抢购
                    case "30":
                        Intent scrabbleIntent = new Intent(mContext, ScrabbleActivity.class);
                        scrabbleIntent.putExtra("activityType", beanList.get(position).getLinkType());
                        mContext.startActivity(scrabbleIntent);
                        break;
                    // Any other link type opens the task page, passing the link type as both the
                    // promotion type and the category id, with the category name as title; for
                    // example, link type "50" arrives as promotionType "50" and categoryId "50".
                    default:
                        Intent taskIntent = new Intent(mContext, TaskActivity.class);
                        taskIntent.putExtra("promotionType", beanList.get(position).getLinkType());

                        taskIntent.putExtra("categoryId", beanList.get(position).getLinkType());
                        taskIntent.putExtra("title", beanList.get(position).getName());
                        mContext.startActivity(taskIntent);
                        break;
                }
            }
        });
        return view;
    }
}
