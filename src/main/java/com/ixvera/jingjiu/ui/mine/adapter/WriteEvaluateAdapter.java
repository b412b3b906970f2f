/*
 * Builds one evaluation form per ordered goods item with a product summary, a three-column picture
 * grid capped at 9 images, a star rating, an anonymous checkbox and a comment box. Picture add and
 * delete taps, rating changes and checkbox taps are forwarded to ChildClick with the row's current
 * position, and the host updates the bean and refreshes. Typed comments instead go straight into
 * the bean. Each bind removes the comment watcher left in the EditText tag by the previous bind,
 * so a recycled row only writes into its current item.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.view.CustomRatingBar;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.widget.CustomRecyclerView;
import com.ixvera.jingjiu.widget.FullyGridLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class WriteEvaluateAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    /**
     * Receives every per-row action. Each listener calls it without a null check, so the
     * constructor argument must be non-null.
     */
    private ChildClick clickChild;
    /**
     * Holds only the grid adapter of the most recently bound row, because each bind overwrites it.
     */
    private GridImageAdapter mAdapter;

    public WriteEvaluateAdapter(ChildClick click) {
        super(R.layout.item_write_evaluate);
        clickChild = click;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderGoodsBean orderGoodsBean) {
        RoundedImageView ivPic = holder.findView(R.id.iv_pic);
        Glide.with(getContext())
                .load(BaseRequestApi.getImageUrl(orderGoodsBean.getGoodsPicture()))
                .error(R.mipmap.ic_default_wide)
                .into(ivPic);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvDes = holder.findView(R.id.tv_des);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvSaleNum = holder.findView(R.id.tv_sale_num);
        tvTitle.setText(" " + orderGoodsBean.getGoodsName());
        tvDes.setText("" + orderGoodsBean.getSkuName());
        tvSaleNum.setText("x" + orderGoodsBean.getNum());
        tvPrice.setText("" + orderGoodsBean.getPrice());

        CustomRecyclerView rvSelect = holder.findView(R.id.iv_select);
        // A fresh layout manager and image adapter are created on each bind, because every row
        // shows its own bean's picture list.
        rvSelect.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mAdapter = new GridImageAdapter(getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The position is looked up when the tap happens, so it stays correct after rows
                // above it are added or removed.
                clickChild.clickChild(getItemPosition(orderGoodsBean));
            }

            @Override
            public void onDeletePicClick(int position) {
                clickChild.clickDelete(getItemPosition(orderGoodsBean), position);
            }
        });
        mAdapter.setList(orderGoodsBean.getImglist());
        // Caps the number of pictures per goods item at 9.
        mAdapter.setSelectMax(9);
        rvSelect.setAdapter(mAdapter);
        CustomRatingBar ratingBar = holder.findView(R.id.ratingBar);
        ratingBar.setStar(orderGoodsBean.getStar1());
        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is truncated to an int, so 3.5 stars is reported as 3.
                clickChild.clickStar1(getItemPosition(orderGoodsBean), (int) RatingCount);

            }
        });
        CheckBox cbCheck = holder.findView(R.id.cb_check);
        // Anonymous is stored as an int, and only the value 1 checks the box.
        if (orderGoodsBean.getAnonymous() == 1) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }
        // The CheckBox toggles itself on click, but only the position is reported, so the bean's
        // anonymous value changes only if the host updates it.
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickChild.clickAnonymous(getItemPosition(orderGoodsBean));
            }
        });
        EditText etEvaluate = holder.findView(R.id.et_evaluate);
        // The tag holds the watcher from the previous bind of this view. Removing it first stops
        // the setText below, and any later typing, from overwriting the comment of the item that
        // row showed before.
        if (etEvaluate.getTag() instanceof TextWatcher) {
            etEvaluate.removeTextChangedListener((TextWatcher) etEvaluate.getTag());
        }
        // The stored comment is loaded before the new watcher is attached, so loading it does not
        // echo back into the bean.
        etEvaluate.setText(orderGoodsBean.getComment());
        TextWatcher evaluateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderGoodsBean.setComment(s.toString());
            }
        };
        etEvaluate.addTextChangedListener(evaluateWatcher);
        // Keeping the watcher in the tag lets the next bind of this recycled view find and remove
        // it.
        etEvaluate.setTag(evaluateWatcher);
    }

    /**
     * Implemented by the host. Every position is the data index from getItemPosition, and
     * pictureIndex is the value GridImageAdapter passes to onDeletePicClick.
     */
    public interface ChildClick {
        void clickChild(int position);

        void clickAnonymous(int position);

        void clickDelete(int position, int pictureIndex);

        void clickStar1(int position, int stars);
    }
}
