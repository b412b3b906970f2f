/*
 * Shows a popup where the shopper picks one stock-keeping combination of a product's spec values
 * and a quantity, then reports the choice through OnSelectSpec. The constructor stores the detail
 * bean and runs initView, which splits SKUs by stock, preselects the first in-stock SKU's values
 * and marks which values belong to any in-stock SKU. Tapping an available value toggles it,
 * recomputes which values stay selectable, and copies a fully matched in-stock SKU's id, name,
 * stock, price and picture into fields. Those fields (mSpecId, mSpec, mNumber, mMaxNumber,
 * goodsPic) are what the quantity buttons, image preview and click callbacks read.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ArithUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopGoodsSpecBinding;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsSpecAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsSpecBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.bean.SubClassSpecBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSpecPopup extends BindingBasePopup<PopGoodsSpecBinding> implements View.OnClickListener {

    private GoodsDetailBean mDetailBean;
    private GoodsSpecAdapter mSpecAdapter;
    /**
     * Receiver of the final choice; every call site checks it for null first, so a null listener
     * just means clicks only dismiss.
     */
    private OnSelectSpec mOnSelectSpec;
    //默认一件
    private int mNumber = 1;
    /**
     * Stock of the currently matched SKU; starting at 1 means the add button refuses to go past
     * one item until an SKU is matched.
     */
    private int mMaxNumber = 1;
    /**
     * Id of the matched SKU; it stays empty while the selected values do not cover a whole
     * in-stock SKU, and the cart and buy buttons refuse to proceed while it is empty.
     */
    private String mSpecId = "";
    private String mSpec = "";
    /**
     * When true, a matched SKU is priced with its seckill price instead of its regular price.
     */
    private boolean isTime = false;
    private boolean mIsTeam = false;

    /**
     * num is the chosen quantity, specId and spec come from the matched SKU, and buy is "car" or
     * "buy" for the two action buttons, or empty when the cancel icon closes the popup.
     */
    public interface OnSelectSpec {
        void onCallback(int num, String specId, String spec, String buy);
    }

    /**
     * SKUs whose stock is not exactly zero, filled by initRepertoryData; the value-availability
     * checks in the tap handler scan this list.
     */
    List<SkuListBean> mSkuList = new ArrayList();
    /**
     * SKUs whose stock is exactly zero.
     */
    List<SkuListBean> mNoSkuList = new ArrayList();
    /**
     * Image URL handed to the preview; it starts as the product picture and is replaced by the
     * matched SKU's picture.
     */
    private String goodsPic = "";

    public GoodsSpecPopup(Activity activity, int type, GoodsDetailBean detailBean, OnSelectSpec selectSpec) {
        super(activity, type);
        this.mDetailBean = detailBean;
        this.mOnSelectSpec = selectSpec;
        // Runs last because initView reads mDetailBean and the listener field straight away;
        // mDetailBean must be non-null here since initView dereferences it without a check.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_spec;
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mBinding.rvSpec.setLayoutManager(layoutManager);
        // Default preview image until a full SKU match supplies its own picture.
        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getPicture());
        ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getPicture()), R.mipmap.ic_default_wide);
        mSpecAdapter = new GoodsSpecAdapter();
        mBinding.rvSpec.setAdapter(mSpecAdapter);
        mBinding.tvToCar.setOnClickListener(this);
        mBinding.tvToBuy.setOnClickListener(this);
        mBinding.ivImg.setOnClickListener(this);
        mBinding.view.setOnClickListener(this);
        // The split must run before initShowRepertoryData, which reads mSkuList, and both must
        // finish before the preselection pass below reads the select flags.
        initRepertoryData();
        initShowRepertoryData();
        // item is the spec group that was tapped and position2 the index of the tapped value
        // inside it.
        mSpecAdapter.setOnSpecOnclick(new GoodsSpecAdapter.OnSpecOnclick() {
            @Override
            public void setOnclick(int position1, int position2, GoodsSpecBean item) {

                // Values flagged as out of stock ignore taps, so an unsellable combination can
                // never be selected.
                if (!item.getValue().get(position2).isStock()) {
                    return;
                }
                // Tapping the selected value clears it; tapping another value makes it the only
                // selected one in its group.
                if (item.getValue().get(position2).isSelect()) {
                    item.getValue().get(position2).setSelect(false);
                } else {
                    for (int i = 0; i < item.getValue().size(); i++) {
                        item.getValue().get(i).setSelect(false);
                    }
                    item.getValue().get(position2).setSelect(true);
                }

                // Cleared up front so that if the new selection no longer covers a whole in-stock
                // SKU, mSpecId stays empty and the cart and buy buttons are blocked.
                mSpecId = "";
                mSpec = "";

                // Collects the selected value ids from every group; the availability pass and the
                // full-match search both compare against it.
                List<String> attrValueId = new ArrayList<>();
                if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {

                    if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {

                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                                if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                    attrValueId.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId());
                                    //                            判断是否可选中
                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                                }
                            }
                        }
                        // Label built from the selected values; it is shown as is unless a full
                        // SKU match below rebuilds it from that SKU.
                        selectedText = "已选：";
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                            boolean isHasOne = false;
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {


                                if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                    selectedText = selectedText + mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueName() + " ";
                                }
                                // Set once any in-stock SKU containing this value is compatible
                                // with the current selection, so a later incompatible SKU cannot
                                // turn the value off again.
                                boolean isShow = false;

//                            遍历规格组合
                                for (int k = 0; k < mSkuList.size(); k++) {
//                                商品是否可售
                                    if (mSkuList.get(k).getStock() > 0) {
//                                根据规格值判断是否有库存有商品
                                        if (hasSpecValueId(mSkuList.get(k).getAttrValueItems(), mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId())) {
//                                        同组规格中是否有选中
                                            for (int a = 0; a < attrValueId.size(); a++) {
                                                for (int b = 0; b < mDetailBean.getGoodsSkuList().get(i).getValue().size(); b++) {
                                                    if (attrValueId.get(a).equals(mDetailBean.getGoodsSkuList().get(i).getValue().get(b).getSpecValueId())) {
                                                        // isHasOne is declared per group and never reset
                                                        // inside it, so once any selected id belongs to
                                                        // group i it stays true for the rest of that group's
                                                        // values.
                                                        isHasOne = true;
                                                    }
                                                }
                                            }
//                                        根据规格值判断是否有选中规格
                                            int current = 0;
                                            // current counts how many of the selected ids this SKU
                                            // contains.
                                            for (int j1 = 0; j1 < attrValueId.size(); j1++) {
                                                if (hasSpecValueId(mSkuList.get(k).getAttrValueItems(), attrValueId.get(j1))) {
                                                    current++;
                                                }
                                            }
//                                        有可能是自己
                                            if (current >= attrValueId.size()) {
                                                // The SKU contains every selected id, so picking
                                                // value j keeps a sellable combination. Example:
                                                // selected red and L, SKU "red:L", current 2 >= 2,
                                                // value stays selectable.
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                                isShow = true;
                                            } else {
                                                // When value j's own group already has a selection,
                                                // one mismatch is allowed because picking j would
                                                // replace it. Example: selected red and L, value
                                                // blue, SKU "blue:L" holds only L, current 1 >= 2 -
                                                // 1, so blue stays selectable.
                                                if (isHasOne && current >= (attrValueId.size() - 1)) {
                                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                                    isShow = true;
                                                } else {
                                                    // This false can be overridden by a later compatible
                                                    // SKU through isShow; a value contained in no
                                                    // in-stock SKU keeps whatever stock flag it already
                                                    // had.
                                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                                }
                                            }
                                        }

                                    }
                                }

                                if (isShow) {
                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                }

                            }
                        }
                        // Drops the space appended after the last value name.
                        if (!TextUtils.isEmpty(selectedText) && selectedText.endsWith(" ")) {
                            selectedText = selectedText.substring(0, selectedText.length() - 1);
                        }
                        // Without a full match the product-level stock is shown next to the
                        // partial selection.
                        mBinding.tvStock.setText("库存" + mDetailBean.getStock() + "件" + "  " + selectedText);

                        // Looks for an in-stock SKU whose every id is selected; SKUs with no stock
                        // leave current at 0 and so never match. Example: SKU "3:7" with selected
                        // 3 and 7 gives current 2, equal to its two ids.
                        for (int k = 0; k < mDetailBean.getSkuList().size(); k++) {
                            String[] spIds = mDetailBean.getSkuList().get(k).getAttrValueItems().split(":");
                            int current = 0;
                            if (mDetailBean.getSkuList().get(k).getStock() > 0) {
                                for (int l = 0; l < spIds.length; l++) {
                                    for (int j1 = 0; j1 < attrValueId.size(); j1++) {
//                                根据规格值判断是否有选中规格
                                        if (attrValueId.get(j1).equals(spIds[l])) {
                                            current++;
                                        }
                                    }
                                }
                            }

                            // On a match the label is rebuilt from the SKU's own ids, so it lists
                            // that SKU's values in group order.
                            if (current == spIds.length) {
                                selectedText = "已选：";
                                String cur = mDetailBean.getSkuList().get(k).getAttrValueItems();
                                for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {

                                    for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {

                                        if (hasSpecValueId(cur, mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId())) {

                                            selectedText = selectedText + mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueName() + " ";
                                        }

                                    }
                                }
                                if (!TextUtils.isEmpty(selectedText) && selectedText.endsWith(" ")) {
                                    selectedText = selectedText.substring(0, selectedText.length() - 1);
                                }
                                mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(k).getStock() + "件" + "  " + selectedText);
                                // Price comes from the matched SKU: team price first, then seckill
                                // price when isTime is set, else the regular price, formatted by
                                // ArithUtils.saveSecond.
                                if ("1".equals(mIsTeam)) {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getTeamPrice()));
                                } else {
                                    if (isTime) {
                                        mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getSeckillPrice()));
                                    } else {
                                        mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getPrice()));
                                    }
                                }
                                // Copies the match into the fields that the quantity buttons, the
                                // image preview and the OnSelectSpec callbacks read.
                                mSpecId = mDetailBean.getSkuList().get(k).getId();
                                mSpec = mDetailBean.getSkuList().get(k).getSkuName();
                                mMaxNumber = mDetailBean.getSkuList().get(k).getStock();
                                goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(k).getPicture());
                                ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(k).getPicture()), R.mipmap.ic_default_wide);
                                // Clamps the quantity to the new SKU's stock. Example: quantity 5,
                                // new SKU stock 3, so quantity becomes 3 and the label is updated.
                                if (mNumber > mMaxNumber) {
                                    mNumber = mMaxNumber;
                                    mBinding.tvNumber.setText(mNumber + "");
                                }
                            }
                        }
                    }

                }
                // setUi refreshes the button icons against the new mMaxNumber; the adapter is
                // redrawn because select and stock flags changed on the beans it shows.
                setUi();
                mSpecAdapter.notifyDataSetChanged();
            }
        });

        // Initial pass: applies the same full-match search to the preselection made by
        // initShowRepertoryData, so price, stock label, image and mSpecId are filled before the
        // first tap.
        if (mDetailBean != null && mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
            if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {


                List<String> attrValueId = new ArrayList<>();
                //                以前选中的
                for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                    for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                        if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                            attrValueId.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId());
                            //                            判断是否可选中
                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                        }
                    }
                }
                for (int k = 0; k < mDetailBean.getSkuList().size(); k++) {
                    String[] spIds = mDetailBean.getSkuList().get(k).getAttrValueItems().split(":");
                    int current = 0;
                    if (mDetailBean.getSkuList().get(k).getStock() > 0) {
                        for (int l = 0; l < spIds.length; l++) {
                            for (int j1 = 0; j1 < attrValueId.size(); j1++) {
//                                根据规格值判断是否有选中规格
                                if (attrValueId.get(j1).equals(spIds[l])) {
                                    current++;
                                }
                            }
                        }
                    }

                    if (current == spIds.length) {
                        selectedText = "已选：";
                        String cur = mDetailBean.getSkuList().get(k).getAttrValueItems();
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                                if (hasSpecValueId(cur, mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId())) {
                                    selectedText = selectedText + mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueName() + " ";
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(selectedText) && selectedText.endsWith(" ")) {
                            selectedText = selectedText.substring(0, selectedText.length() - 1);
                        }
                        mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(k).getStock() + "件" + "  " + selectedText);
                        if ("1".equals(mIsTeam)) {
                            mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getTeamPrice()));
                        } else {
                            if (isTime) {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getSeckillPrice()));
                            } else {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getPrice()));
                            }
                        }
                        mSpecId = mDetailBean.getSkuList().get(k).getId();
                        mSpec = mDetailBean.getSkuList().get(k).getSkuName();
                        mMaxNumber = mDetailBean.getSkuList().get(k).getStock();
                        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(k).getPicture());
                        ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(k).getPicture()), R.mipmap.ic_default_wide);
                        if (mNumber > mMaxNumber) {
                            mNumber = mMaxNumber;
                            mBinding.tvNumber.setText(mNumber + "");
                        }
                    }
                }
            }
            // The adapter gets the group list itself, so flag changes made on these beans appear
            // after notifyDataSetChanged.
            mSpecAdapter.setNewInstance(mDetailBean.getGoodsSkuList());
        }

        // Raising the quantity is checked against SKU stock first, then against the purchase limit
        // when restriction is "1". Example: limit 2, stock 10, quantity 2, so the limit message
        // shows and the count stays.
        mBinding.ivAdd.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMaxNumber <= mNumber) {
                            ToastUtils.show(mActivity, "库存不足");
                            return;
                        }
                        if ("1".equals(mDetailBean.getIsRestriction())) {
                            if (mNumber >= mDetailBean.getMaxBuy()) {
                                ToastUtils.show(mActivity, "已经到最大限购数");
                                return;
                            }
                        }
                        mNumber++;
                        mBinding.tvNumber.setText(mNumber + "");
                        setUi();
                    }
                });
        // Quantity never drops below one.
        mBinding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mNumber == 1) {
                    return;
                }
                mNumber--;
                mBinding.tvNumber.setText(mNumber + "");
                setUi();
            }
        });
        mBinding.ivCancel.setOnClickListener(this);
        // Sets the initial icon state for the starting quantity of one.
        setUi();
    }

    /**
     * Grays the add icon once the quantity reaches the cap, which is the smaller of the limit and
     * the stock when restriction is "1" and the stock otherwise. Example: limit 3, stock 2, cap 2.
     * The reduce icon is grayed at one.
     */
    private void setUi() {
        if ("1".equals(mDetailBean.getIsRestriction())) {
            int maxNumber = mDetailBean.getMaxBuy() < mMaxNumber ? mDetailBean.getMaxBuy() : mMaxNumber;
            if (mNumber < maxNumber) {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add);
            } else {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add1);
            }
        } else {
            if (mNumber < mMaxNumber) {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add);
            } else {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add1);
            }
        }

        if (mNumber > 1) {
            mBinding.ivReduce.setImageResource(R.mipmap.ic_spec_reduce);
        } else {
            mBinding.ivReduce.setImageResource(R.mipmap.ic_spec_reduce1);
        }
    }

    /**
     * Splits the colon-separated id list and compares whole tokens, so "1" does not match "12";
     * attrValueItems must be non-null.
     */
    private boolean hasSpecValueId(String attrValueItems, String specValueId) {
        for (String id : attrValueItems.split(":")) {
            if (id.equals(specValueId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared label text rebuilt by both the tap handler and the initial pass in initView.
     */
    private String selectedText;

    /**
     * Each branch compares the view id on its own; only the cart and buy branches return early
     * when no SKU is matched.
     */
    @Override
    public void onClick(View v) {
//        取消
        if (v.getId() == R.id.iv_cancel) {
            // Closing with the cancel icon still reports the current choice, with an empty action
            // tag, but only when a full SKU is matched.
            if (!StringUtils.isEmpty(mSpecId) && !StringUtils.isEmpty(mSpec)) {
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(mNumber, mSpecId, mSpec, "");
                }
            }
            dismiss();
        }
//        加入购物车
        if (v.getId() == R.id.tv_to_car) {
            // Both action buttons do nothing here unless checkLogin returns true.
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // An empty id means the selection does not cover a whole in-stock SKU.
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mActivity, "请选择规格");
                    return;
                }
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(mNumber, mSpecId, mSpec, "car");
                }
                dismiss();
            }
        }
//        立即购买
        if (v.getId() == R.id.tv_to_buy) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mActivity, "请选择规格");
                    return;
                }
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(mNumber, mSpecId, mSpec, "buy");
                }
                dismiss();
            }
        }
        // 商品图片放大预览
        if (v.getId() == R.id.iv_img) {
            // Opens the preview with the one image currently shown, either the product or the
            // matched SKU picture.
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            List<ImageInfo> imageInfoList = new ArrayList<>();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setBigImageUrl(goodsPic);
            imageInfo.setThumbnailUrl(goodsPic);
            imageInfoList.add(imageInfo);
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoList);
            // Index 0 points at the only entry of the one-element list.
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
        // Dismisses without calling the listener, unlike the cancel icon.
        if (v.getId() == R.id.view) {
            dismiss();
        }
    }

    /**
     * 按库存把规格组合分为有库存和无库存两组
     */
    private void initRepertoryData() {
        // Each call appends to both lists, so it runs once, from initView; only a stock of exactly
        // zero goes to the out-of-stock list.
        for (int i = 0; i < mDetailBean.getSkuList().size(); i++) {
            if (mDetailBean.getSkuList().get(i).getStock() == 0) {
                mNoSkuList.add(mDetailBean.getSkuList().get(i));
            } else {
                mSkuList.add(mDetailBean.getSkuList().get(i));
            }
        }
    }

    /**
     * 两级数据转换，设置库存
     */
    private void initShowRepertoryData() {
//        一级规则
        List<GoodsSpecBean> goodsSkuList = mDetailBean.getGoodsSkuList();
        // Preselects the values of the first in-stock SKU and first clears every stock flag; with
        // no in-stock SKU, select flags are left as received.
        if (mSkuList.size() > 0) {
            String attrValueItems = mSkuList.get(/*默认第一个*/0).getAttrValueItems();
            for (int i = 0; i < goodsSkuList.size(); i++) {
//            小规则
                List<SubClassSpecBean> value = goodsSkuList.get(i).getValue();
                for (int i1 = 0; i1 < value.size(); i1++) {
                    value.get(i1).setStock(false);
                    if (hasSpecValueId(attrValueItems, value.get(i1).getSpecValueId())) {
                        value.get(i1).setSelect(true);
                    } else {
                        value.get(i1).setSelect(false);
                    }
                }
            }
        }
        // Marks every value that appears in at least one in-stock SKU as selectable; values found
        // only in zero-stock SKUs stay unselectable.
        for (int j = 0; j < mSkuList.size(); j++) {
            String attrValueItems = mSkuList.get(j).getAttrValueItems();
            for (int i = 0; i < goodsSkuList.size(); i++) {
//            小规则
                List<SubClassSpecBean> value = goodsSkuList.get(i).getValue();
                for (int i1 = 0; i1 < value.size(); i1++) {
                    if (hasSpecValueId(attrValueItems, value.get(i1).getSpecValueId())) {
                        // 属于有库存组合的规格值可选
                        value.get(i1).setStock(true);
                    }
                }
            }
        }
        // Redraws the adapter so the new select and stock flags show.
        mSpecAdapter.notifyDataSetChanged();
    }
}
