/*
 * Shows a popup where a shopper picks one value per spec group of a goods item, sees the matching
 * SKU's stock, price and picture, sets a quantity, and returns the choice through OnSelectSpec.
 * The constructor stores the detail bean and flags, then initView splits SKUs by stock, preselects
 * the values of the SKU whose id equals skuId, and marks which values can be tapped. Each value
 * tap rebuilds the selected value ids, recomputes which values stay selectable against in-stock
 * SKUs, and, when the selection covers every id of an in-stock SKU, copies that SKU's id, name,
 * stock, price and picture into the popup's fields. setUi keeps the plus and minus icons in step
 * with the count, the stock and any purchase limit, and onClick confirms, cancels, changes the
 * count or opens a picture preview. State is shared through fields and through the select and
 * stock flags of the detail bean's spec values, which are changed in place.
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
import com.ixvera.jingjiu.databinding.PopSpecBinding;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsSpecAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsSpecBean;
import com.ixvera.jingjiu.ui.shop.bean.SkuListBean;
import com.ixvera.jingjiu.ui.shop.bean.SubClassSpecBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品规格选择弹窗
 */
public class ShopCarSpecPopup extends BindingBasePopup<PopSpecBinding> implements View.OnClickListener {
    /**
     * Never lowered below 1 by the minus button; a tap that matches a SKU with less stock clamps
     * it down to that stock.
     */
    private int mNumber = 1;// 商品数量
    /**
     * Stock of the currently matched SKU; stays 1 until some SKU matches.
     */
    private int mMaxNumber = 1;// 最大数量
    /**
     * Id and name of the matched SKU; both are cleared at the start of every value tap, and an
     * empty mSpecId makes confirm refuse with a toast.
     */
    private String mSpecId = "", mSpec = "";
    /**
     * Holds the label "已选：" followed by space-separated value names; confirm strips the label
     * before passing the text on.
     */
    private String mSelectedText; // 选中项拼接字符串
    private GoodsSpecAdapter mSpecAdapter;

    /**
     * When true, the matched SKU's seckill price is shown instead of its normal price.
     */
    private boolean isTime = false;
    private boolean mIsTeam = false;
    /**
     * When false the number row is made INVISIBLE, so it keeps its layout space.
     */
    private boolean showCount = false;
    private OnSelectSpec mOnSelectSpec;
    /**
     * SKUs whose stock is not exactly 0, filled once by initRepertoryData; the availability checks
     * in the tap handler also require stock above 0.
     */
    List<SkuListBean> mSkuList = new ArrayList<>();
    /**
     * SKUs whose stock is exactly 0.
     */
    List<SkuListBean> mNoSkuList = new ArrayList<>();

    /**
     * Last matched SKU, handed to the callback on confirm or cancel.
     */
    private SkuListBean skuBean = new SkuListBean();
    /**
     * Picture URL shown by the preview; starts as the goods picture and is replaced by each
     * matched SKU's picture.
     */
    private String goodsPic = "";
    private GoodsDetailBean mDetailBean;
    /**
     * Id of the SKU to preselect; initShowRepertoryData calls equals on it, so it must not be
     * null.
     */
    private String skuId;

    /**
     * On confirm it gets the count and the spec text; on cancel, if a SKU had matched, it gets "0"
     * and an empty text.
     */
    public interface OnSelectSpec {
        // selectNum:加入购物车数量;specTxt:规格描述;
        void onCallback(SkuListBean sku, String selectNum, String specTxt);
    }

    /**
     * initView runs last because it reads mDetailBean, showCount and skuId, which must already be
     * assigned.
     */
    public ShopCarSpecPopup(Activity activity, int type, GoodsDetailBean mDetailBean, String skuId, boolean isTime, boolean showCount, OnSelectSpec onSelectSpec) {
        super(activity, type);
        this.mDetailBean = mDetailBean;
        this.mOnSelectSpec = onSelectSpec;
        this.isTime = isTime;
        this.showCount = showCount;
        this.skuId = skuId;
        initView();
    }

    /**
     * Order matters here: the adapter is created before initShowRepertoryData, which notifies it,
     * and initRepertoryData fills mSkuList before initShowRepertoryData reads it.
     */
    public void initView() {
        if (showCount) {
            mBinding.rlytNumber.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlytNumber.setVisibility(View.INVISIBLE);

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mBinding.rvSpec.setLayoutManager(layoutManager);
        // Default preview picture until a SKU match replaces it.
        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getPicture());
        ImageLoader.loadImage(mActivity, mBinding.ivImg
                , BaseRequestApi.getImageUrl(mDetailBean.getPicture()), R.mipmap.ic_default_wide);
        mSpecAdapter = new GoodsSpecAdapter();
        mBinding.rvSpec.setAdapter(mSpecAdapter);

        mBinding.tvSure.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.ivReduce.setOnClickListener(this);
        mBinding.ivImg.setOnClickListener(this);

        initRepertoryData();
        initShowRepertoryData();

        // Runs on every tap of a spec value; item is the tapped group and valuePos the tapped
        // value in it.
        mSpecAdapter.setOnSpecOnclick((specPos, valuePos, item) -> {
            // Values flagged without stock ignore taps.
            if (!item.getValue().get(valuePos).isStock()) {
                return;
            }

            // Tapping a selected value deselects it; tapping another value clears the group first,
            // so each group holds at most one selection.
            if (item.getValue().get(valuePos).isSelect()) {
                item.getValue().get(valuePos).setSelect(false);
            } else {
                for (int j = 0; j < item.getValue().size(); j++) {
                    item.getValue().get(j).setSelect(false);
                }
                item.getValue().get(valuePos).setSelect(true);
            }

            // Cleared so that a selection which no longer matches a SKU cannot be confirmed with
            // the old SKU.
            mSpecId = "";
            mSpec = "";
            List<String> list = new ArrayList<>();
            if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {

                // Collects the selected value ids across all groups in group order.
                if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                    for (int p = 0; p < mDetailBean.getGoodsSkuList().size(); p++) {
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().get(p).getValue().size(); i++) {
                            if (mDetailBean.getGoodsSkuList().get(p).getValue().get(i).isSelect()) {
                                list.add(mDetailBean.getGoodsSkuList().get(p).getValue().get(i).getSpecValueId());
                                mDetailBean.getGoodsSkuList().get(p).getValue().get(i).setChange(false);
                            }
                        }

                    }
                    // First text is built from the selected names; it is rebuilt from the SKU's
                    // ids if the selection fully matches one.
                    mSelectedText = "已选：";
                    for (int p = 0; p < mDetailBean.getGoodsSkuList().size(); p++) {
                        // Becomes true once this group is found to hold a selected value, and
                        // stays true for the rest of the group.
                        boolean OpenQu = false;
                        for (int q = 0; q < mDetailBean.getGoodsSkuList().get(p).getValue().size(); q++) {
                            if (mDetailBean.getGoodsSkuList().get(p).getValue().get(q).isSelect()) {
                                mSelectedText += mDetailBean.getGoodsSkuList().get(p).getValue().get(q).getSpecValueName() + " ";
                            }
                            // Set once any in-stock SKU has made this value selectable.
                            boolean open = false;
                            for (int j = 0; j < mSkuList.size(); j++) {
                                if (mSkuList.get(j).getStock() > 0) {
                                    // The match compares the ids in the SKU's colon-joined id string.
                                    if (Arrays.asList(mSkuList.get(j).getAttrValueItems().split(":")).contains(mDetailBean.getGoodsSkuList().get(p).getValue().get(q).getSpecValueId())) {
                                        //判断当前规格组是否已有选中项
                                        for (int i = 0; i < list.size(); i++) {
                                            for (int k = 0; k < mDetailBean.getGoodsSkuList().get(p).getValue().size(); k++) {
                                                if (list.get(i).equals(mDetailBean.getGoodsSkuList().get(p).getValue().get(k).getSpecValueId())) {
                                                    OpenQu = true;
                                                }
                                            }
                                        }
                                        // Counts how many selected ids this in-stock SKU contains.
                                        int countNumber = 0;
                                        for (int i = 0; i < list.size(); i++) {
                                            if (Arrays.asList(mSkuList.get(j).getAttrValueItems().split(":")).contains(list.get(i))) {
                                                countNumber++;
                                            }
                                        }
                                        // A value stays selectable if some SKU with it has every
                                        // selected id, or, when its group already has a selection,
                                        // all but one, so the user can switch within that group.
                                        // Example: red and S selected (two ids), SKU blue:S in
                                        // stock; for blue the count is 1, which is 2 − 1, and the
                                        // color group has red selected, so blue stays tappable.
                                        if (countNumber >= list.size()) {
                                            mDetailBean.getGoodsSkuList().get(p).getValue().get(q).setStock(true);
                                            open = true;
                                        } else {
                                            if (OpenQu && (countNumber >= (list.size() - 1))) {
                                                mDetailBean.getGoodsSkuList().get(p).getValue().get(q).setStock(true);
                                                open = true;
                                            } else {
                                                mDetailBean.getGoodsSkuList().get(p).getValue().get(q).setStock(false);
                                            }
                                        }
                                    }
                                }
                                // Re-asserts true after each SKU, so a later SKU that set the flag
                                // false cannot undo an earlier SKU's approval; values in no
                                // in-stock SKU keep their previous flag.
                                if (open) {
                                    mDetailBean.getGoodsSkuList().get(p).getValue().get(q).setStock(true);
                                }

                            }
                        }
                    }

                    // Drops the trailing space left by the name loop.
                    if (!TextUtils.isEmpty(mSelectedText) && mSelectedText.endsWith(" ")) {
                        mSelectedText = mSelectedText.substring(0, mSelectedText.length() - 1);
                    }

                    // Looks for an in-stock SKU whose ids are all selected; if several match, the
                    // last one wins.
                    for (int p = 0; p < mDetailBean.getSkuList().size(); p++) {

                        String[] shuId = mDetailBean.getSkuList().get(p).getAttrValueItems().split(":");
                        int num = 0;
                        // A SKU without stock leaves num at 0, so it never equals the id count and
                        // never matches.
                        if (mDetailBean.getSkuList().get(p).getStock() > 0) {

                            for (int i = 0; i < shuId.length; i++) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).equals(shuId[i])) {
                                        num++;
                                    }
                                }
                            }
                        }

                        // Example: SKU ids 12:30 with selected ids [12, 30] gives num 2, equal to
                        // the two ids, so this SKU becomes the current one.
                        if (num == shuId.length) {
                            mSelectedText = "已选：";
                            String attr = mDetailBean.getSkuList().get(p).getAttrValueItems();
                            for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                                for (int k = 0; k < mDetailBean.getGoodsSkuList().get(i).getValue().size(); k++) {
                                    if (Arrays.asList(attr.split(":")).contains(mDetailBean.getGoodsSkuList().get(i).getValue().get(k).getSpecValueId())) {
                                        mSelectedText += mDetailBean.getGoodsSkuList().get(i).getValue().get(k).getSpecValueName() + " ";
                                    }

                                }
                            }

                            if (!TextUtils.isEmpty(mSelectedText) && mSelectedText.endsWith(" ")) {
                                mSelectedText = mSelectedText.substring(0, mSelectedText.length() - 1);
                            }
                            // Shows the matched SKU's stock followed by its spec names.
                            mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(p).getStock() + "件  " + mSelectedText);

                            if ("1".equals(mIsTeam)) {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(p).getTeamPrice()));
                            } else {
                                // Seckill price for timed sales, otherwise the normal price, both
                                // formatted by ArithUtils.saveSecond.
                                if (isTime) {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(p).getSeckillPrice()));
                                } else {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(p).getPrice()));
                                }
                            }

                            // These fields feed the confirm check, the count limits and the
                            // callback.
                            mSpecId = mDetailBean.getSkuList().get(p).getId();
                            mSpec = mDetailBean.getSkuList().get(p).getSkuName();
                            mMaxNumber = mDetailBean.getSkuList().get(p).getStock();
                            // If the new SKU has less stock than the chosen count, the count drops
                            // to that stock and the label is updated.
                            if (mNumber > mMaxNumber) {
                                mNumber = mMaxNumber;
                                mBinding.tvNumber.setText(mNumber + "");
                            }
                            // Refreshes the plus and minus icons for the new stock.
                            setUi();
                            goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(p).getPicture());
                            ImageLoader.loadImage(mActivity, mBinding.ivImg
                                    , BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(p).getPicture()), R.mipmap.ic_default_wide);
                            // Kept so the callback receives the matched SKU.
                            skuBean = mDetailBean.getSkuList().get(p);
                        }
                    }

                }
            }

            // Redraws the list because the select and stock flags were changed in place.
            mSpecAdapter.notifyDataSetChanged();
        });

        // Initial pass: matches the preselected values to an in-stock SKU to fill stock, price,
        // picture and ids, without recomputing availability.
        if (mDetailBean != null && mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
            if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {
                // Gathers the ids preselected by initShowRepertoryData.
                List<String> list = new ArrayList<>();
                for (int p = 0; p < mDetailBean.getGoodsSkuList().size(); p++) {
                    for (int i = 0; i < mDetailBean.getGoodsSkuList().get(p).getValue().size(); i++) {
                        if (mDetailBean.getGoodsSkuList().get(p).getValue().get(i).isSelect()) {
                            list.add(mDetailBean.getGoodsSkuList().get(p).getValue().get(i).getSpecValueId());
                            mDetailBean.getGoodsSkuList().get(p).getValue().get(i).setChange(false);
                        }
                    }

                }
                for (int p = 0; p < mDetailBean.getSkuList().size(); p++) {

                    String[] shuId = mDetailBean.getSkuList().get(p).getAttrValueItems().split(":");
                    int num = 0;
                    if (mDetailBean.getSkuList().get(p).getStock() > 0) {

                        for (int i = 0; i < shuId.length; i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).equals(shuId[i])) {
                                    num++;
                                }
                            }
                        }
                    }

                    // Same full-match test as in the tap handler; no count clamp is needed here
                    // because the count is still 1 and a matched SKU has stock above 0.
                    if (num == shuId.length) {
                        mSelectedText = "已选：";
                        String attr = mDetailBean.getSkuList().get(p).getAttrValueItems();
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                            for (int k = 0; k < mDetailBean.getGoodsSkuList().get(i).getValue().size(); k++) {
                                if (Arrays.asList(attr.split(":")).contains(mDetailBean.getGoodsSkuList().get(i).getValue().get(k).getSpecValueId())) {
                                    mSelectedText += mDetailBean.getGoodsSkuList().get(i).getValue().get(k).getSpecValueName() + " ";
                                }

                            }
                        }

                        if (!TextUtils.isEmpty(mSelectedText) && mSelectedText.endsWith(" ")) {
                            mSelectedText = mSelectedText.substring(0, mSelectedText.length() - 1);
                        }

                        mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(p).getStock() + "件  " + mSelectedText);

                        if ("1".equals(mIsTeam)) {
                            mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(p).getTeamPrice()));
                        } else {
                            if (isTime) {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(p).getSeckillPrice()));
                            } else {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(p).getPrice()));
                            }
                        }

                        mSpecId = mDetailBean.getSkuList().get(p).getId();
                        mSpec = mDetailBean.getSkuList().get(p).getSkuName();
                        // Sets the upper bound used by setUi and the plus button.
                        mMaxNumber = mDetailBean.getSkuList().get(p).getStock();
                        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(p).getPicture());
                        ImageLoader.loadImage(mActivity, mBinding.ivImg
                                , BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(p).getPicture()), R.mipmap.ic_default_wide);
                        skuBean = mDetailBean.getSkuList().get(p);
                    }
                }

            }
            // The adapter gets the groups only when there is at least one group.
            mSpecAdapter.setNewInstance(mDetailBean.getGoodsSkuList());
        }

        mBinding.ivCancel.setOnClickListener(this);

        // Sets the icons for the initial count and stock.
        setUi();
    }

    /**
     * The plus icon is active below the effective cap: the stock, or the smaller of stock and
     * maxBuy when purchases are limited. Example: stock 10, maxBuy 3, count 3 gives cap 3, so the
     * inactive icon is shown; the minus icon is active only above 1.
     */
    private void setUi() {
        if ("1".equals(mDetailBean.getIsRestriction())) {//限购
            int limitNum = mDetailBean.getMaxBuy();
            int kuCun = mMaxNumber;
            if (limitNum < kuCun) {
                kuCun = mDetailBean.getMaxBuy();
            }
            //判断是不是最大
            if (mNumber < kuCun) {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add);
            } else {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add1);
            }
        } else {
            if (mNumber < mMaxNumber)
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add);
            else
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add1);
        }

        if (mNumber > 1)
            mBinding.ivReduce.setImageResource(R.mipmap.ic_spec_reduce);
        else
            mBinding.ivReduce.setImageResource(R.mipmap.ic_spec_reduce1);
    }

    @Override
    public void onClick(View v) {
        // Cancel reports the matched SKU with count "0" and empty text, but only when an id and
        // name are set, then dismisses.
        if (v.getId() == R.id.iv_cancel) {
            if (!StringUtils.isEmpty(mSpecId) && !StringUtils.isEmpty(mSpec) && mOnSelectSpec != null && skuBean != null) {
                mOnSelectSpec.onCallback(skuBean, "0", "");
            }
            dismiss();
        }
        // Confirm stops, leaving the popup open, if checkLogin returns false or no SKU is matched;
        // otherwise it reports the count and the spec names without the label.
        if (v.getId() == R.id.tv_sure) {
            if (!AccountManger.getInstance().checkLogin(mActivity)) {
                return;
            }
            if ("".equals(mSpecId)) {
                ToastUtils.show(mActivity, "请选择规格");
                return;
            }

            if (mOnSelectSpec != null) {
                LogUtils.e();
                mOnSelectSpec.onCallback(skuBean, "" + mNumber, mSelectedText.replace("已选：", ""));
            }

            dismiss();
        }

        // The count cannot go below 1.
        if (v.getId() == R.id.iv_reduce) {
            if (mNumber == 1) {
                return;
            }
            mNumber = mNumber - 1;
            mBinding.tvNumber.setText(mNumber + "");
            setUi();
        }

        // Stock is checked before the purchase limit. Example: stock 5, maxBuy 2, count 2 passes
        // the stock check but stops at the limit toast.
        if (v.getId() == R.id.iv_add) {

            if (mMaxNumber <= mNumber) {
                ToastUtils.show(mActivity, "库存不足");
                return;
            }
            if ("1".equals(mDetailBean.getIsRestriction())) {//限购
                if (mNumber >= mDetailBean.getMaxBuy()) {
                    ToastUtils.show(mActivity, "已经到最大限购数");
                    return;
                }
            }

            mNumber = mNumber + 1;
            mBinding.tvNumber.setText(mNumber + "");
            setUi();
        }

        // Opens the preview with a one-item list that uses goodsPic as both thumbnail and large
        // image, starting at index 0; ArrayList is Serializable, so the cast holds.
        if (v.getId() == R.id.iv_img) {
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            List<ImageInfo> imageList = new ArrayList<>();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setBigImageUrl(goodsPic);
            imageInfo.setThumbnailUrl(goodsPic);
            imageList.add(imageInfo);
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageList);
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 初始化 库存/无库存 商品
     */
    private void initRepertoryData() {
        // Splits on stock exactly 0; a negative stock lands in mSkuList but fails the later
        // stock-above-0 checks.
        for (int i = 0; i < mDetailBean.getSkuList().size(); i++) {
            if (mDetailBean.getSkuList().get(i).getStock() == 0) {
                mNoSkuList.add(mDetailBean.getSkuList().get(i));
            } else {
                mSkuList.add(mDetailBean.getSkuList().get(i));
            }
        }
    }

    /**
     * Sets the initial select and stock flags of every spec value from mSkuList and skuId.
     */
    private void initShowRepertoryData() {
        List<GoodsSpecBean> mSpecBeanList = mDetailBean.getGoodsSkuList();
        // 获取当前已选规格
        String selectedAttrValueItems = "";
        // Only in-stock SKUs are searched; if skuId matches none, the id string stays empty, and
        // the last match wins.
        for (int i = 0; i < mSkuList.size(); i++) {
            if (skuId.equals(mSkuList.get(i).getId())) {
                selectedAttrValueItems = mSkuList.get(i).getAttrValueItems();
            }
        }
        // 重置规格选中状态，并修改选择 跟skuId匹配的 规格
        if (mSkuList.size() > 0) {
            for (int i = 0; i < mSpecBeanList.size(); i++) {
                List<SubClassSpecBean> classSpecBeanList = mSpecBeanList.get(i).getValue();
                for (int j = 0; j < classSpecBeanList.size(); j++) {
                    classSpecBeanList.get(j).setStock(false);
                    // Values are preselected by matching the ids in that SKU's colon-joined id string.
                    if (Arrays.asList(selectedAttrValueItems.split(":")).contains(classSpecBeanList.get(j).getSpecValueId())) {
                        classSpecBeanList.get(j).setSelect(true);
                    } else {
                        classSpecBeanList.get(j).setSelect(false);
                    }
                }
            }
        }

        // 设置当前有库存的规格为可选状态
        for (int i = 0; i < mSkuList.size(); i++) {
            String skuKey = mSkuList.get(i).getAttrValueItems();
            for (int j = 0; j < mSpecBeanList.size(); j++) {
                List<SubClassSpecBean> classSpecBeanList = mSpecBeanList.get(j).getValue();
                for (int k = 0; k < classSpecBeanList.size(); k++) {
                    if (Arrays.asList(skuKey.split(":")).contains(classSpecBeanList.get(k).getSpecValueId())) {
                        classSpecBeanList.get(k).setStock(true);
                    }
                }
            }
        }
        // 刷新规格适配器
        mSpecAdapter.notifyDataSetChanged();
    }
}
