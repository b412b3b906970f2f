/*
 * Lets the user pick one SKU of a goods item by choosing one value in each spec group, plus a
 * quantity, and reports the choice through OnSelectSpec. The constructor stores the goods data and
 * flags, then runs initView. initView splits the SKUs by stock, preselects the values of the first
 * in-stock SKU, marks which values occur in any in-stock SKU, and shows stock, price and picture
 * for the SKU whose values are all selected. Each tap on a value reruns the availability pass
 * against mSkuList and re-matches the selection, which updates mSpecId, mSpec, mMaxNumber and
 * skuBean. The quantity buttons keep mNumber within its bounds, and setUi greys each button at its
 * end.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择规格.
 */
public class SpecPopup extends BindingBasePopup<PopSpecBinding> implements View.OnClickListener {

    private GoodsSpecAdapter mSpecAdapter;
    /**
     * Never goes below 1 through iv_reduce, and is lowered to mMaxNumber when a newly matched SKU
     * has less stock.
     */
    private int mNumber = 1;//数量.
    /**
     * Stock of the currently matched SKU; stays 1 until some selection matches a SKU.
     */
    private int mMaxNumber = 1;//最大数量.
    /**
     * Set only when the selected values match a SKU exactly; while empty, tv_sure shows a toast
     * instead of calling back.
     */
    private String mSpecId = "";//规格id.
    private String mSpec = "";//规格.
    /**
     * "1" and "2" choose the confirm button label in initView; any other value shows the plain
     * confirm text.
     */
    private String type;//按钮类型.
    private GoodsDetailBean mDetailBean;

    private boolean isTime = false;//是否秒杀商品.
    private boolean mIsTeam = false;//团购.
    private boolean showCount = false;//显示数量.
    private OnSelectSpec mOnSelectSpec;

    /**
     * SKUs whose stock is not 0, filled by initRepertoryData; only these drive which spec values
     * stay selectable.
     */
    List<SkuListBean> mSkuList = new ArrayList<>();
    List<SkuListBean> mNoSkuList = new ArrayList<>();

    /**
     * Last matched SKU, passed to the callback; it starts as an empty bean, so the null check on
     * the cancel path passes even before a match.
     */
    private SkuListBean skuBean = new SkuListBean();
    /**
     * Picture shown in ivImg and opened by the preview; it switches from the goods picture to the
     * matched SKU's picture.
     */
    private String goodsPic = "";

    public SpecPopup(Activity activity, int popupType, GoodsDetailBean data, boolean isTime,
                     boolean showCount, String type, OnSelectSpec onSelectSpec) {
        super(activity, popupType);
        this.mDetailBean = data;
        this.mOnSelectSpec = onSelectSpec;
        this.isTime = isTime;
        // A group-buy goods (one with a group activity) bought at the activity price shows its team price.
        this.mIsTeam = isTime && data.getGroupActivityProdDetail() != null;
        this.showCount = showCount;
        this.type = type;
        // Runs last because initView reads every field assigned above.
        initView();
    }

    public void initView() {
        if ("1".equals(type)) {
            mBinding.tvSure.setText("立即抢购");
        } else if ("2".equals(type)) {
            mBinding.tvSure.setText("立即购买");
        } else {
            mBinding.tvSure.setText("确定");
        }
        if (showCount) {
            mBinding.rlytNumber.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the quantity row's space in the layout.
            mBinding.rlytNumber.setVisibility(View.INVISIBLE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.rvSpec.setLayoutManager(linearLayoutManager);
        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getPicture());
        ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getPicture()), R.mipmap.ic_default_wide);
        //初始化规格.
        mSpecAdapter = new GoodsSpecAdapter();
        mBinding.rvSpec.setAdapter(mSpecAdapter);

        mBinding.tvSure.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.ivReduce.setOnClickListener(this);
        mBinding.ivImg.setOnClickListener(this);
        mBinding.view.setOnClickListener(this);

        //商品库存.
        initRepertoryData();
        initShowRepertoryData();

        mSpecAdapter.setOnSpecOnclick(new GoodsSpecAdapter.OnSpecOnclick() {
            @Override
            public void setOnclick(int parentPosition, int childPosition, GoodsSpecBean bean) {

                // Taps on a value marked without stock are ignored, so the selection cannot
                // include it.
                if (!bean.getValue().get(childPosition).isStock()) {//暂无库存就不可继续选择规格.
                    return;
                }

                // Tapping the selected value deselects it; tapping another value clears its group
                // first, so each group holds at most one selection.
                if (bean.getValue().get(childPosition).isSelect()) {
                    bean.getValue().get(childPosition).setSelect(false);
                } else {
                    for (int j = 0; j < bean.getValue().size(); j++) {
                        bean.getValue().get(j).setSelect(false);
                    }
                    bean.getValue().get(childPosition).setSelect(true);
                }
                // Cleared so that tv_sure refuses to confirm unless the new selection again
                // matches a full SKU below.
                mSpecId = "";//规格ID
                mSpec = "";//规格
                //已选中的规格值id.
                List<String> selectedValueIds = new ArrayList<>();
                // The availability pass and the SKU match run only when both the SKU list and the
                // spec groups are non-empty; otherwise only the toggle and the redraw happen.
                if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0 &&
                        mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                    for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                        for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                            if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                selectedValueIds.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId());
                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                            }
                        }
                    }
                    //根据已选规格，重新计算每个规格值是否可选.
                    String attrValueItemsStr = "已选：";
                    for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                        for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {

                            if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                attrValueItemsStr += mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueName() + "，";
                            }

                            // A value becomes selectable if some in-stock SKU contains it and also
                            // holds the other selections. For example, with in-stock SKUs R:S and
                            // B:L and only R selected, S and B stay selectable, while L is
                            // disabled because B:L lacks R and no size is selected yet.
                            boolean isStock = false;
                            for (int k = 0; k < mSkuList.size(); k++) {//筛选有库存的
                                if (mSkuList.get(k).getStock() > 0 && Arrays.asList(mSkuList.get(k).getAttrValueItems().split(":")).contains(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId())) {
                                    //有货.
                                    boolean isHaveSelect = false;
                                    // isHaveSelect is true when any selected id belongs to this
                                    // value's own group i.
                                    for (int m = 0; m < selectedValueIds.size(); m++) {
                                        for (int n = 0; n < mDetailBean.getGoodsSkuList().get(i).getValue().size(); n++) {
                                            if (selectedValueIds.get(m).equals(mDetailBean.getGoodsSkuList().get(i).getValue().get(n).getSpecValueId())) {
                                                isHaveSelect = true;
                                            }
                                        }
                                    }

                                    // Counts how many of the selected ids this in-stock SKU
                                    // contains.
                                    int selectNum = 0;
                                    for (int m = 0; m < selectedValueIds.size(); m++) {
                                        if (Arrays.asList(mSkuList.get(k).getAttrValueItems().split(":")).contains(selectedValueIds.get(m))) {
                                            selectNum++;
                                        }
                                    }
                                    // Every selection is in this SKU, so combining the value with
                                    // them is possible.
                                    if (selectNum >= selectedValueIds.size()) {//如果规格中有选中的，直接设置可用
                                        mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                        isStock = true;
                                    } else if (isHaveSelect && selectNum >= selectedValueIds.size() - 1) {//本组已有选中项且只差本组不同，则可用
                                        mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                        isStock = true;
                                    } else {
                                        mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                    }
                                    // Once one SKU has made the value available, a later SKU that
                                    // hits the else branch cannot leave it disabled, because this
                                    // line sets it back.
                                    if (isStock) {//有货，后面就直接设置，可用.
                                        mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                    }
                                }
                            }
                        }
                    }

                    //去掉逗号.
                    if (!TextUtils.isEmpty(attrValueItemsStr) && attrValueItemsStr.endsWith("，")) {
                        attrValueItemsStr.substring(0, attrValueItemsStr.length() - 1);
                    }

                    //匹配与已选规格完全一致且有库存的SKU.
                    for (int i = 0; i < mDetailBean.getSkuList().size(); i++) {
                        // The SKU's value ids, joined by ":".
                        String[] item = mDetailBean.getSkuList().get(i).getAttrValueItems().split(":");
                        // count is the number of the SKU's ids that are selected; it stays 0 when
                        // the SKU has no stock. For example, with SKU 11:21 and selection [11, 21]
                        // the count is 2, which equals the length, so it matches. With only [11]
                        // the count is 1, so there is no match.
                        int count = 0;
                        if (mDetailBean.getSkuList().get(i).getStock() > 0) {
                            for (int j = 0; j < item.length; j++) {
                                for (int k = 0; k < selectedValueIds.size(); k++) {
                                    if (selectedValueIds.get(k).equals(item[j])) {
                                        count++;
                                    }
                                }
                            }
                        }

                        // Every value of this SKU is selected, so this SKU becomes the current
                        // choice.
                        if (count == item.length) {//选择的规格正好一样.
                            attrValueItemsStr = mDetailBean.getSkuList().get(i).getAttrValueItems();
                            String selectedText = "已选：";
                            // Builds the label from the matched SKU's ids in spec-group order, so
                            // it reads like "已选：红，L" without the trailing comma.
                            for (int k = 0; k < mDetailBean.getGoodsSkuList().size(); k++) {
                                for (int l = 0; l < mDetailBean.getGoodsSkuList().get(k).getValue().size(); l++) {
                                    if (Arrays.asList(attrValueItemsStr.split(":")).contains(mDetailBean.getGoodsSkuList().get(k).getValue().get(l).getSpecValueId())) {
                                        selectedText += mDetailBean.getGoodsSkuList().get(k).getValue().get(l).getSpecValueName() + "，";
                                    }
                                }
                            }
                            //去掉逗号.
                            if (!TextUtils.isEmpty(selectedText) && selectedText.endsWith("，")) {
                                selectedText = selectedText.substring(0, selectedText.length() - 1);
                            }
                            // The SKU's stock number is followed by two spaces and the selected
                            // names.
                            mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(i).getStock() + "件  " + selectedText);

                            // Team price wins over seckill price, and seckill price over the
                            // normal price; saveSecond formats each amount.
                            if (mIsTeam) {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(i).getTeamPrice()));
                            } else {
                                if (isTime) {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(i).getSeckillPrice()));
                                } else {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(i).getPrice()));
                                }
                            }
                            mSpecId = mDetailBean.getSkuList().get(i).getId();
                            mSpec = mDetailBean.getSkuList().get(i).getSkuName();
                            mMaxNumber = mDetailBean.getSkuList().get(i).getStock();
                            // Keeps the quantity within the new SKU's stock, for example 5 drops
                            // to 3 when the new stock is 3.
                            if (mNumber > mMaxNumber) {
                                mNumber = mMaxNumber;
                                mBinding.tvNumber.setText(mNumber + "");
                            }
                            // Refreshes the button icons, since mMaxNumber and possibly mNumber
                            // just changed.
                            setUi();
                            goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(i).getPicture());
                            ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(i).getPicture()), R.mipmap.ic_default_wide);
                            skuBean = mDetailBean.getSkuList().get(i);
                        }
                    }
                }
                // Redraws all values so the new select and stock flags show.
                mSpecAdapter.notifyDataSetChanged();
            }
        });

        // Shows the SKU matched by the preselection made in initShowRepertoryData, using the same
        // exact-match rule as the tap handler but without clamping mNumber.
        if (null != mDetailBean) {
            if (null != mDetailBean.getGoodsSkuList() && mDetailBean.getGoodsSkuList().size() > 0) {
                if (null != mDetailBean.getSkuList() && mDetailBean.getSkuList().size() > 0) {

                    List<String> selectedValueIds = new ArrayList<>();
                    for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                        for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                            if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                selectedValueIds.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId());
                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                            }
                        }
                    }
                    // If the first in-stock SKU has a unique value set, it is the one that matches
                    // here; when several SKUs match, the last one wins.
                    for (int m = 0; m < mDetailBean.getSkuList().size(); m++) {//匹配有库存的.
                        String[] item = mDetailBean.getSkuList().get(m).getAttrValueItems().split(":");
                        int count = 0;
                        if (mDetailBean.getSkuList().get(m).getStock() > 0) {
                            for (int j = 0; j < item.length; j++) {
                                for (int k = 0; k < selectedValueIds.size(); k++) {
                                    if (selectedValueIds.get(k).equals(item[j])) {
                                        count++;
                                    }
                                }
                            }
                        }

                        if (count == item.length) {
                            String attrValueItems = mDetailBean.getSkuList().get(m).getAttrValueItems();
                            String selectedText = "已选：";
                            for (int k = 0; k < mDetailBean.getGoodsSkuList().size(); k++) {
                                for (int l = 0; l < mDetailBean.getGoodsSkuList().get(k).getValue().size(); l++) {
                                    if (Arrays.asList(attrValueItems.split(":")).contains(mDetailBean.getGoodsSkuList().get(k).getValue().get(l).getSpecValueId())) {
                                        selectedText += mDetailBean.getGoodsSkuList().get(k).getValue().get(l).getSpecValueName() + "，";
                                    }
                                }
                            }
                            //去掉逗号.
                            if (!TextUtils.isEmpty(selectedText) && selectedText.endsWith("，")) {
                                selectedText = selectedText.substring(0, selectedText.length() - 1);
                            }
                            mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(m).getStock() + "件  " + selectedText);
                            if (mIsTeam) {
                                mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(m).getTeamPrice()));
                            } else {
                                if (isTime) {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(m).getSeckillPrice()));
                                } else {
                                    mBinding.tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(m).getPrice()));
                                }
                            }
                            mSpecId = mDetailBean.getSkuList().get(m).getId();
                            mSpec = mDetailBean.getSkuList().get(m).getSkuName();
                            mMaxNumber = mDetailBean.getSkuList().get(m).getStock();
                            goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(m).getPicture());
                            ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(m).getPicture()), R.mipmap.ic_default_wide);
                            skuBean = mDetailBean.getSkuList().get(m);
                        }
                    }
                }

                // The adapter gets the spec groups only after their select and stock flags are
                // set.
                mSpecAdapter.setNewInstance(mDetailBean.getGoodsSkuList());
            }
        }

        mBinding.ivCancel.setOnClickListener(this);

        // Runs after the initial match so the add icon reflects that SKU's stock.
        setUi();
    }


    @Override
    public void onClick(View v) {
        // Closing through the cancel icon or the background reports the current SKU with quantity
        // "0" and an empty action, but only when a SKU is matched.
        if (v.getId() == R.id.iv_cancel || v.getId() == R.id.view) {
            if (!StringUtils.isEmpty(mSpecId) && !StringUtils.isEmpty(mSpec)) {
                if (mOnSelectSpec != null && skuBean != null) {
                    mOnSelectSpec.onCallback(skuBean, "0", "");
                }
            }
            dismiss();
        }

        if (v.getId() == R.id.tv_sure) {//确认规格
            // Does nothing further unless checkLogin returns true.
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mActivity, "请选择规格");
                    return;
                }
                if (mOnSelectSpec != null) {
                    // The quantity is passed as a decimal string along with the action "buy".
                    mOnSelectSpec.onCallback(skuBean, mNumber + "", "buy");
                }
                dismiss();
            }

        }

        if (v.getId() == R.id.iv_reduce) {//减法.
            // A quantity of 1 is the floor.
            if (mNumber == 1) {
                return;
            }
            mNumber--;
            mBinding.tvNumber.setText(mNumber + "");
            setUi();
        }
        if (v.getId() == R.id.iv_add) {//加法.
            // Stock comes first, then the purchase limit applies only when isRestriction is "1".
            if (mMaxNumber <= mNumber) {
                ToastUtils.show(mActivity, "库存不足");
                return;
            }
            if ("1".equals(mDetailBean.getIsRestriction()) && mNumber >= mDetailBean.getMaxBuy()) {
                ToastUtils.show(mActivity, "已经到最大限购数");
                return;
            }
            mNumber++;
            mBinding.tvNumber.setText(mNumber + "");
            setUi();
        }
        if (v.getId() == R.id.iv_img) {//图片放大.
            // Opens the preview with a single image, using goodsPic as both the large and the
            // thumbnail URL, starting at index 0.
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            List<ImageInfo> imageInfo = new ArrayList<>();
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(goodsPic);
            info.setThumbnailUrl(goodsPic);
            imageInfo.add(info);
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Picks the enabled or greyed icons from mNumber and the limits; it only changes images, and
     * the click handlers enforce the bounds themselves.
     */
    private void setUi() {
        if ("1".equals(mDetailBean.getIsRestriction())) {
            // The effective cap is the smaller of maxBuy and stock, for example maxBuy 3 with
            // stock 5 gives 3, so at quantity 3 the add icon turns grey.
            int num = mDetailBean.getMaxBuy() < mMaxNumber ? mDetailBean.getMaxBuy() : mMaxNumber;
            if (mNumber < num) {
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
        // Reduce is greyed at quantity 1, matching the floor in onClick.
        if (mNumber > 1) {
            mBinding.ivReduce.setImageResource(R.mipmap.ic_spec_reduce);
        } else {
            mBinding.ivReduce.setImageResource(R.mipmap.ic_spec_reduce1);
        }
    }

    //商品选择规格.
    public interface OnSelectSpec {
        /**
         * number is "0" with an empty action when the popup is dismissed, or the chosen quantity
         * with "buy" when confirmed.
         */
        void onCallback(SkuListBean skuModel, String number, String action);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_spec;
    }

    /**
     * SKUs with stock exactly 0 go to mNoSkuList and all others go to mSkuList, in the original
     * order.
     */
    private void initRepertoryData() {
        for (int i = 0; i < mDetailBean.getSkuList().size(); i++) {
            if (mDetailBean.getSkuList().get(i).getStock() == 0) {
                mNoSkuList.add(mDetailBean.getSkuList().get(i));
            } else {
                mSkuList.add(mDetailBean.getSkuList().get(i));
            }
        }
    }

    //根据库存显示高亮的规格.
    private void initShowRepertoryData() {
        // Edits the flags on the goods' own spec values, which the adapter later displays.
        List<GoodsSpecBean> goodsSkuList = mDetailBean.getGoodsSkuList();
        // Preselects the values of the first in-stock SKU and disables every value to start with;
        // with no in-stock SKU the flags are left as they came.
        if (mSkuList.size() > 0) {//设置已经选择的规格
            String attrValueItems = mSkuList.get(0).getAttrValueItems();
            for (int j = 0; j < goodsSkuList.size(); j++) {
                List<SubClassSpecBean> value = goodsSkuList.get(j).getValue();
                for (int k = 0; k < value.size(); k++) {
                    //首先默认都不可选
                    value.get(k).setStock(false);
                    //判断当前第一项，即默认显示项已经选择的项目.
                    if (Arrays.asList(attrValueItems.split(":")).contains(value.get(k).getSpecValueId())) {
                        value.get(k).setSelect(true);
                    } else {
                        value.get(k).setSelect(false);
                    }
                }
            }
        }

        // Re-enables each value that appears in at least one in-stock SKU, so values found only in
        // out-of-stock SKUs stay disabled.
        for (int i = 0; i < mSkuList.size(); i++) {//筛选有库存的
            String attrValueItems = mSkuList.get(i).getAttrValueItems();

            for (int j = 0; j < goodsSkuList.size(); j++) {
                List<SubClassSpecBean> value = goodsSkuList.get(j).getValue();
                for (int k = 0; k < value.size(); k++) {
                    if (Arrays.asList(attrValueItems.split(":")).contains(value.get(k).getSpecValueId())) {
                        value.get(k).setStock(true);
                    }
                }
            }
        }
        mSpecAdapter.notifyDataSetChanged();
    }


}
