/*
 * Lets the user pick one goods variant for a points-mall exchange, working directly on the spec
 * groups and SKU list held by mDetailBean. On opening, SKUs are split by stock, the values of the
 * first in-stock SKU are preselected, and only values that occur in some in-stock SKU are marked
 * tappable. Each tap on a spec value recomputes the tappable flags from the current selection.
 * When every value id of an in-stock SKU is selected, that SKU's stock, price, name text and
 * picture are shown and it becomes skuBean. The confirm and close buttons pass skuBean back
 * through OnSelectSpec.
 */
package com.ixvera.jingjiu.ui.points_mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.imageload.ImageLoader;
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
import java.util.List;

/**
 * Holds the quantity, the matched SKU and the preview picture as fields shared by initView's tap
 * listener, onClick and setUi; the spec beans in mDetailBean are changed in place, and the adapter
 * redraws them.
 */
public class PointsSpecPopup extends BindingBasePopup<PopSpecBinding> implements View.OnClickListener {

    private OnSelectSpec mOnSelectSpec;
    /**
     * Chosen quantity; starts at 1, and iv_reduce never takes it below 1.
     */
    private int mNumber = 1;
    /**
     * Stock of the last matched SKU, used as the upper bound for iv_add and in setUi.
     */
    private int mMaxNumber = 1;
    /**
     * Id of the matched SKU; an empty string means no full combination is selected, and tv_sure
     * then refuses with a toast.
     */
    private String mSpecId = "";
    /**
     * Name of the matched SKU; closing the popup fires the callback only when both this and
     * mSpecId are non-empty.
     */
    private String mSpec = "";
    private boolean showCount=false;
    private GoodsDetailBean mDetailBean;
    private GoodsSpecAdapter mSpecAdapter;
    /**
     * SKUs whose stock is not exactly 0, filled once by initRepertoryData and used by the tap
     * listener to decide which values stay tappable.
     */
    List<SkuListBean> mSkuList = new ArrayList<>();
    //没有库存的集合
    List<SkuListBean> mNoSkuList = new ArrayList<>();
    //最后显示库存请求的是这个实体
    private SkuListBean skuBean = new SkuListBean();
    /**
     * URL shown by the image preview; starts as the goods picture and is replaced by each matched
     * SKU's picture.
     */
    private String goodsPic = "";

    /**
     * initView runs last because it reads mDetailBean; detailBean and its SKU list must be
     * non-null, since the picture and SKU list are read before any null check.
     */
    public PointsSpecPopup(Activity activity, int type, GoodsDetailBean detailBean, boolean isShow, OnSelectSpec onSelectSpec) {
        super(activity, type);
        mDetailBean = detailBean;
        mOnSelectSpec = onSelectSpec;
        showCount=isShow;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_spec;
    }

    /**
     * Steps run in order: bind the views and listeners, split SKUs by stock, preselect and flag
     * values, install the tap listener, match the preselected values to a SKU, hand the spec
     * groups to the adapter, then set the +/- icons.
     */
    public void initView() {

        mBinding.tvSure.setText("立即兑换");
        //去掉数量
        mBinding.rlytNumber.setVisibility(View.INVISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mBinding.rvSpec.setLayoutManager(manager);
        // Kept in goodsPic as well so that tapping the image before any SKU matches previews the
        // goods picture.
        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getPicture());
        ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getPicture()), R.mipmap.ic_default_wide);
        mSpecAdapter = new GoodsSpecAdapter();
        mBinding.rvSpec.setAdapter(mSpecAdapter);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.ivReduce.setOnClickListener(this);
        mBinding.ivImg.setOnClickListener(this);
        mBinding.view.setOnClickListener(this);

        //1.初始化有库存的数据 mSkuList放入有库存的数据  mNoSkuList放入无库存的数据
        initRepertoryData();
        //2.初始化有库存的商品规格化出排列组合的规格  select-true表示被选了 stock true-表示有库存
        initShowRepertoryData();

        //有库存的规格化值点击事件
        mSpecAdapter.setOnSpecOnclick(new GoodsSpecAdapter.OnSpecOnclick() {
            // Taps on values flagged out of stock are ignored; tapping a selected value deselects
            // it, and tapping another clears its siblings first, so each spec group has at most
            // one selected value.
            @Override
            public void setOnclick(int position, int son_position, GoodsSpecBean mListBean) {
                //判断点击的值是否是库存为0的值
                if (!mListBean.getValue().get(son_position).isStock()) {
                    //点击的值的是库存为0的值
                    return;
                }

                //判断点击的值状态
                if (mListBean.getValue().get(son_position).isSelect()) {
                    //点击的值被选中
                    mListBean.getValue().get(son_position).setSelect(false);
                } else {
                    //点击的值未被选中
                    for (int i = 0; i < mListBean.getValue().size(); i++) {
                        //遍历里面的值 改成全部未选中
                        mListBean.getValue().get(i).setSelect(false);
                    }
                    //点击的值改成选中状态
                    mListBean.getValue().get(son_position).setSelect(true);
                }

                // Cleared before matching, so if this tap leaves no full combination selected,
                // mSpecId stays empty and confirming shows the choose-spec toast.
                mSpecId = "";
                mSpec = "";
                //集合用来存放选中后规格值id
                List<String> mList = new ArrayList<>();
                // Recomputation only happens when the goods has both SKUs and spec groups.
                if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {
                    if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                        // Gathers the selected value ids across all groups, at most one per group;
                        // for example, color "11" and size "21" give mList ["11","21"].
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//找到选中的值存放到集合中
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                                if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {// false为没选中，true为选中
                                    mList.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId());
                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                                }
                            }
                        }

                        String content = "已选：";
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//找到已选规格的文字内容
                            boolean isSelectCount = false;
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                                if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                    content = content + mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueName() + "，";
                                }

                                //此规格值是否已找到可选的库存组合
                                boolean isStockValue = false;
                                // For value j of group i, each in-stock SKU containing its id is
                                // tested against the current selection; SKUs without that id leave
                                // its flag as it was.
                                for (int c = 0; c < mSkuList.size(); c++) {
                                    //确定是否有库存 stock > 0表示有库存
                                    if (mSkuList.get(c).getStock() > 0) {
                                        //获取值的Id 以:分割
                                        int indexL = containsValueId(mSkuList.get(c).getAttrValueItems(), mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId()) ? 0 : -1;
                                        //判断一下是否有这个值 判断已选中的值是否有库存
                                        if (indexL != -1) {
                                            // isSelectCount turns true when group i owns one of
                                            // the selected ids, meaning this group already has a
                                            // selection.
                                            for (int z = 0; z < mList.size(); z++) {
                                                for (int k = 0; k < mDetailBean.getGoodsSkuList().get(i).getValue().size(); k++) {
                                                    if (mList.get(z).equals(mDetailBean.getGoodsSkuList().get(i).getValue().get(k).getSpecValueId())) {
                                                        isSelectCount = true;
                                                    }
                                                }

                                            }

                                            //是否需要把值改成0,找出哪几个值和mList集合中的值一样   有一样的表示此规格值有库存 可点击
                                            int isTrueLength = 0;
                                            // Counts how many of the selected ids this SKU also
                                            // contains.
                                            for (int z = 0; z < mList.size(); z++) {
                                                //查找的到表示已选中的值有库存
                                                if (containsValueId(mSkuList.get(c).getAttrValueItems(), mList.get(z))) {
                                                    isTrueLength++;
                                                }
                                            }
                                            //判断集合是否全一样
                                            if (isTrueLength >= mList.size()) {//表示此规格值可点击 有库存
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                                isStockValue = true;
                                            } else {//表示此规格值不可点击 无库存 stock=false
                                                //表示点击的规格存在点击后隐藏的规格集合
                                                if (isSelectCount) {//长度不一样 表示此规格可点击
                                                    // In a group that already has a selection, one
                                                    // missing id is allowed, because choosing this value
                                                    // would replace that group's own selected id; e.g.
                                                    // selection ["11","21"], value "12", SKU "12:21"
                                                    // give 1 >= 1, so the user can switch color.
                                                    if (isTrueLength >= mList.size() - 1) {//长度减1
                                                        mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                                        isStockValue = true;
                                                    } else {//表示此规格不可点击
                                                        mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                                    }
                                                } else {//表示此规格不可点击
                                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                                }
                                            }

                                            //已找到可选的库存组合则规格变成true也就是可选
                                            if (isStockValue) {
                                                // isStockValue persists across the SKU loop, so once
                                                // any SKU qualifies, later non-qualifying SKUs
                                                // cannot leave the value untappable.
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            }
                                        }

                                    }
                                }


                            }
                        }


                        //获取价格库存的id mList集合是规格id集合
                        if (!TextUtils.isEmpty(content)) {//判断是否有已选的规格
                            if (content.endsWith("，")) {//去除末尾的逗号
                                String valueContent = content.substring(0, content.length() - 1);
                            }
                        }

                        //判断总集合中哪个的长度等于mlist集合的长度
                        for (int i = 0; i < mDetailBean.getSkuList().size(); i++) {
                            // The SKU's own value ids; matchedCount counts how many of them are
                            // selected.
                            String[] skuValueIds = mDetailBean.getSkuList().get(i).getAttrValueItems().split(":");
                            int matchedCount = 0;
                            // SKUs without stock keep matchedCount at 0, and split always yields
                            // at least one element, so they never match below.
                            if (mDetailBean.getSkuList().get(i).getStock() > 0) {//库存大于0
                                //筛选库存里的值是否全包含mList集合 判断每一位的值都和list集合中的一样
                                for (int z = 0; z < skuValueIds.length; z++) {
                                    for (int k = 0; k < mList.size(); k++) {
                                        if (mList.get(k).equals(skuValueIds[z])) {
                                            matchedCount++;
                                        }
                                    }
                                }
                            }

                            //表示有库存的值
                            if (matchedCount == skuValueIds.length) {
                                //赋值已选的值  重新排列组合规格文字，用来显示
                                String thisSkuLValue = mDetailBean.getSkuList().get(i).getAttrValueItems();
                                // Names of all values whose ids occur in the SKU, listed in
                                // spec-group order rather than in tap order.
                                String selectedText = "已选：";
                                for (int u = 0; u < mDetailBean.getGoodsSkuList().size(); u++) {//找到已选规格的文字内容重新排列组合形成新的规格集合进行展示
                                    for (int m = 0; m < mDetailBean.getGoodsSkuList().get(u).getValue().size(); m++) {

                                        //筛选库存里的值是否全包含mList集合,此处用选中的规格集合和总集合进行判断
                                        boolean isTrueContains = containsValueId(thisSkuLValue, mDetailBean.getGoodsSkuList().get(u).getValue().get(m).getSpecValueId());
                                        if (isTrueContains) {
                                            selectedText = selectedText + mDetailBean.getGoodsSkuList().get(u).getValue().get(m).getSpecValueName() + "，";
                                        }

                                    }
                                }

                                // Drops the trailing full-width comma: "已选：红，L，" becomes "已选：红，L";
                                // a bare "已选：" is left as is.
                                if (!TextUtils.isEmpty(selectedText)) {
                                    if (selectedText.endsWith("，")) {
                                        selectedText = selectedText.substring(0, selectedText.length() - 1);
                                    }
                                }


                                //显示库存
                                mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(i).getStock() + "件  " + selectedText);
                                //切换 默认规格面值
                                mBinding.tvPrice.setText(mDetailBean.getSkuList().get(i).getPrice() + "积分");
                                mSpecId = mDetailBean.getSkuList().get(i).getId();
                                mSpec = mDetailBean.getSkuList().get(i).getSkuName();
                                // Bounds the + button for this SKU; mNumber itself is not clamped
                                // here.
                                mMaxNumber = mDetailBean.getSkuList().get(i).getStock();
                                //显示切换的图片
                                goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(i).getPicture());
                                //切换图片
                                ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(i).getPicture()), R.mipmap.ic_default_wide);
                                // This bean is what both callbacks deliver.
                                skuBean = mDetailBean.getSkuList().get(i);
                            }
                        }
                    }
                }
                // Redraws the list so the new select and stock flags show.
                mSpecAdapter.notifyDataSetChanged();
            }
        });
        // Runs the same match as the tap listener once, using the values preselected by
        // initShowRepertoryData, so the first in-stock SKU's stock, price and picture appear when
        // the popup opens.
        if (mDetailBean != null && mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
            if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//找到选中的值存放到集合中
                    for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                        if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {// false为没选中，true为选中
                            mList.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpecValueId());
                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                        }

                    }
                }

                for (int r = 0; r < mDetailBean.getSkuList().size(); r++) {
                    // Same rule as in the listener: an in-stock SKU matches only when all of its
                    // ":"-separated ids are among the selected ids.
                    String[] skuValueIds = mDetailBean.getSkuList().get(r).getAttrValueItems().split(":");
                    int matchedCount = 0;
                    if (mDetailBean.getSkuList().get(r).getStock() > 0) {//有库存
                        //筛选库存里的值是否全包含mList集合 判断每一位的值都和list集合中的一样
                        for (int y = 0; y < skuValueIds.length; y++) {
                            for (int m = 0; m < mList.size(); m++) {
                                if (mList.get(m).equals(skuValueIds[y])) {
                                    matchedCount++;
                                }
                            }
                        }
                    }

                    //表示有库存的值
                    if (matchedCount == skuValueIds.length) {
                        //赋值已选的值  重新排列组合规格文字，用来显示
                        String selectedText = "已选：";
                        String thisSkuLValue = mDetailBean.getSkuList().get(r).getAttrValueItems();
                        for (int u = 0; u < mDetailBean.getGoodsSkuList().size(); u++) {//找到已选规格的文字内容重新排列组合形成新的规格集合进行展示
                            for (int m = 0; m < mDetailBean.getGoodsSkuList().get(u).getValue().size(); m++) {

                                //筛选库存里的值是否全包含mList集合,此处用选中的规格集合和总集合进行判断
                                boolean isTrueContains = containsValueId(thisSkuLValue, mDetailBean.getGoodsSkuList().get(u).getValue().get(m).getSpecValueId());
                                if (isTrueContains) {
                                    selectedText = selectedText + mDetailBean.getGoodsSkuList().get(u).getValue().get(m).getSpecValueName() + "，";
                                }

                            }
                        }

                        if (!TextUtils.isEmpty(selectedText)) {
                            if (selectedText.endsWith("，")) {
                                selectedText = selectedText.substring(0, selectedText.length() - 1);
                            }
                        }

                        //显示库存
                        mBinding.tvStock.setText("库存" + mDetailBean.getSkuList().get(r).getStock() + "件  " + selectedText);
                        mBinding.tvPrice.setText(mDetailBean.getSkuList().get(r).getPrice() + "积分");
                        mSpecId = mDetailBean.getSkuList().get(r).getId();
                        mSpec = mDetailBean.getSkuList().get(r).getSkuName();
                        mMaxNumber = mDetailBean.getSkuList().get(r).getStock();
                        //显示切换的图片
                        goodsPic = BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(r).getPicture());
                        //切换图片
                        ImageLoader.loadImage(mActivity, mBinding.ivImg, BaseRequestApi.getImageUrl(mDetailBean.getSkuList().get(r).getPicture()), R.mipmap.ic_default_wide);
                        skuBean = mDetailBean.getSkuList().get(r);
                    }
                }
            }

            // The adapter gets the spec groups only when there are some; the tap listener edits
            // these same beans and then calls notifyDataSetChanged.
            mSpecAdapter.setNewInstance(mDetailBean.getGoodsSkuList());
        }
        mBinding.ivCancel.setOnClickListener(this);
        // Sets the +/- icons for the starting quantity of 1 against mMaxNumber from the initial
        // match.
        setUi();
    }



    /**
     * onCallback gets the SKU bean, the quantity as a string, and a tag: "buy" with the chosen
     * quantity on confirm, or "0" and "" on close.
     */
    public interface OnSelectSpec {
        void onCallback(SkuListBean mSpecBean, String num, String spec);
    }

    /**
     * Each id is checked in its own if; the ids are distinct, so one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        // Both iv_cancel and view close the popup.
        if (v.getId() == R.id.iv_cancel || v.getId() == R.id.view) {
            // A close reports the SKU only when a full combination was matched.
            if (!StringUtils.isEmpty(mSpecId)&&!StringUtils.isEmpty(mSpec)){
                if (mOnSelectSpec != null) {
                    if(skuBean!=null)
                        mOnSelectSpec.onCallback(skuBean, "0","");
                }
            }
            dismiss();
        }
        if (v.getId()== R.id.tv_sure) {
            // Confirming requires a login; when checkLogin returns false, the popup stays open and
            // nothing is sent.
            if(AccountManger.getInstance().checkLogin(mActivity)){
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mActivity, "请选择规格");
                    return;
                }
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(skuBean, mNumber + "", "buy");
                }
                dismiss();
            }
        }
        if (v.getId()== R.id.iv_reduce) {

            // Quantity never drops below 1.
            if (mNumber == 1) {
                return;
            }
            mNumber = mNumber - 1;
            mBinding.tvNumber.setText(mNumber + "");
            setUi();
        }
        if (v.getId()== R.id.iv_add) {
            // Stock is checked first, then the purchase limit when isRestriction is "1"; e.g.
            // stock 5 and maxBuy 3 stop at 3 with the limit toast.
            if (mMaxNumber <= mNumber) {
                ToastUtils.show(mActivity, "库存不足");
                return;
            }
            if ("1".equals(mDetailBean.getIsRestriction())) {//限制购买
                if (mNumber >= mDetailBean.getMaxBuy()) {
                    ToastUtils.show(mActivity, "已经到最大限购数");
                    return;
                }
            }
            mNumber = mNumber + 1;
            mBinding.tvNumber.setText(mNumber + "");
            setUi();
        }
        if (v.getId()== R.id.iv_img) {
            // Opens the preview with a single image, the current goodsPic, at index 0, passed
            // under the keys IMAGE_INFO and CURRENT_ITEM.
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            List<ImageInfo> images = new ArrayList<>();
            ImageInfo img = new ImageInfo();
            img.setBigImageUrl(goodsPic);
            img.setThumbnailUrl(goodsPic);
            images.add(img);
            bundle.putSerializable("IMAGE_INFO", (Serializable) images);
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Greys the + icon when mNumber reaches the effective cap, min(maxBuy, stock) if restricted
     * and stock otherwise; e.g. maxBuy 2, stock 10, mNumber 2 gives ic_spec_add1. The - icon turns
     * grey at quantity 1.
     */
    private void setUi() {
        if ("1".equals(mDetailBean.getIsRestriction())) {//限制购买
            int maxNumber = mDetailBean.getMaxBuy() < mMaxNumber ? mDetailBean.getMaxBuy() : mMaxNumber;
            if (mNumber < (maxNumber)) {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add);
            } else {
                mBinding.ivAdd.setImageResource(R.mipmap.ic_spec_add1);
            }
        } else {
            if (mNumber < (mMaxNumber)) {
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

    //初始规格库存数据
    private void initRepertoryData() {
        // Only stock exactly 0 goes to mNoSkuList; any other value, negatives included, goes to
        // mSkuList.
        for (int r = 0; r < mDetailBean.getSkuList().size(); r++) {//判断总的库存
            if (mDetailBean.getSkuList().get(r).getStock() == 0) {
                mNoSkuList.add(mDetailBean.getSkuList().get(r));
            } else {
                mSkuList.add(mDetailBean.getSkuList().get(r));
            }
        }
    }

    //初始规格库存显示化
    private void initShowRepertoryData() {
        List<GoodsSpecBean> listBean = mDetailBean.getGoodsSkuList();//总的所有的规格库存
        // Selects the values of the first in-stock SKU and clears all stock flags; with no
        // in-stock SKU, the flags and selection stay as the bean delivered them.
        if (mSkuList.size() > 0) {
            //默认选中第一个有库存的规格组合
            String attrValueItems = mSkuList.get(0).getAttrValueItems();
            for (int i = 0; i < listBean.size(); i++) {
                List<SubClassSpecBean> subLising = listBean.get(i).getValue();

                for (int j = 0; j < subLising.size(); j++) {
                    subLising.get(j).setStock(false);
                    if (containsValueId(attrValueItems, subLising.get(j).getSpecValueId())) {
                        subLising.get(j).setSelect(true);
                    } else {
                        subLising.get(j).setSelect(false);
                    }
                }
            }
        }

        //有库存的组合里含有的规格值可点击
        if (mSkuList.size() > 0) {
            // Re-enables every value that appears in at least one in-stock SKU, so values found
            // only in out-of-stock SKUs stay untappable.
            for (int s = 0; s < mSkuList.size(); s++) {
                for (int i = 0; i < listBean.size(); i++) {//遍历所有的规格
                    List<SubClassSpecBean> subLising = listBean.get(i).getValue();//存放的规格值
                    for (int j = 0; j < subLising.size(); j++) {//遍历规格里面的值
                        String specValueId = subLising.get(j).getSpecValueId();
                        if (containsValueId(mSkuList.get(s).getAttrValueItems(), specValueId)) {//含有这个值
                            subLising.get(j).setStock(true);
                        }

                    }
                }
            }
        }

        mSpecAdapter.notifyDataSetChanged();
    }

    // Whole-id match against a colon-separated list of value ids.
    private static boolean containsValueId(String attrValueItems, String valueId) {
        // Splitting on ":" keeps "1" from matching inside "11:21", unlike a plain substring
        // search.
        for (String item : attrValueItems.split(":")) {
            if (item.equals(valueId)) {
                return true;
            }
        }
        return false;
    }

}
