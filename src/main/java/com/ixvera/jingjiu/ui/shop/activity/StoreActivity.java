/*
 * Shows a shop's header and its goods, with a filter drawer of brands and price ranges.
 * initViewsAndEvents wires the controls, fills the price presets and starts the shop and brand
 * requests. It then shows the goods with no filter. min, max and brandsId hold the committed
 * filter. The drawer's selections only change them when "confirm" passes validation, and showGoods
 * then builds a new StoreFragment from them. success flips followed, sets the result and asks for
 * the shop again.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityStoreBinding;
import com.ixvera.jingjiu.ui.presenter.BrandsPresenter;
import com.ixvera.jingjiu.ui.presenter.FocusPresenter;
import com.ixvera.jingjiu.ui.presenter.StorePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.BrandAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.PriceAdapter;
import com.ixvera.jingjiu.ui.shop.bean.BrandBean;
import com.ixvera.jingjiu.ui.shop.bean.PriceBean;
import com.ixvera.jingjiu.ui.shop.bean.StoreBean;
import com.ixvera.jingjiu.ui.shop.fragment.StoreFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's home ("shopId"): its header with score and follow button, and its goods in a
 * StoreFragment. The fragment's filter button calls showScreen, which opens the side drawer of
 * brands and price ranges; confirming reloads the goods with that filter. Following or
 * unfollowing returns result 666.
 */
public class StoreActivity extends BindingBaseActivity<ActivityStoreBinding> implements View.OnClickListener,
        StorePresenter.StoreView, BrandsPresenter.BrandsView, FocusPresenter.FollowView {

    private String shopId = "";
    /**
     * The committed filter passed to StoreFragment. An empty string means no bound or no brand.
     */
    private String min = "";
    private String max = "";
    private String brandsId = "";
    /**
     * Set from the shop's isCollection and flipped locally after each follow switch.
     */
    private boolean followed = false;
    private BrandAdapter brandAdapter;
    private PriceAdapter priceAdapter;
    private StorePresenter storePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        shopId = extras.getString("shopId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        mBinding.rlBack.setOnClickListener(this);
        mBinding.tvFollow.setOnClickListener(this);
        mBinding.tvReset.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);

        mBinding.rvBrand.setLayoutManager(new GridLayoutManager(mActivity, 3));
        brandAdapter = new BrandAdapter();
        mBinding.rvBrand.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice; tapping the chosen brand clears it.
            boolean select = !brandAdapter.getItem(position).isSelect();
            for (BrandBean bean : brandAdapter.getData()) {
                bean.setSelect(false);
            }
            // select is worked out before everything is cleared. Tapping the selected brand gives
            // false, so nothing stays selected, while tapping another gives true and moves the
            // choice.
            brandAdapter.getItem(position).setSelect(select);
            brandAdapter.notifyDataSetChanged();
        });
        mBinding.rvPrice.setLayoutManager(new GridLayoutManager(mActivity, 3));
        priceAdapter = new PriceAdapter();
        mBinding.rvPrice.setAdapter(priceAdapter);
        priceAdapter.setNewInstance(priceList());
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The same single-choice toggle as for brands.
            boolean select = !priceAdapter.getItem(position).isSelect();
            for (PriceBean bean : priceAdapter.getData()) {
                bean.setSelect(false);
            }
            priceAdapter.getItem(position).setSelect(select);
            priceAdapter.notifyDataSetChanged();
            // A preset range replaces typed bounds.
            mBinding.etMin.setText("");
            mBinding.etMax.setText("");
        });

        storePresenter = new StorePresenter();
        storePresenter.getStore(mActivity, shopId, this);
        new BrandsPresenter().getBrands(mActivity, "", this);
        // The first goods are shown at once with the empty filter, without waiting for shop or
        // brands.
        showGoods();
    }

    private List<PriceBean> priceList() {
        // Each row is min, max and label. The last row has an empty max, meaning no upper bound.
        String[][] ranges = {{"0", "99", "0-99元"}, {"100", "199", "100-199元"}, {"200", "299", "200-299元"},
                {"300", "599", "300-599元"}, {"600", "", "600元+"}};
        List<PriceBean> list = new ArrayList<>();
        for (String[] range : ranges) {
            PriceBean bean = new PriceBean();
            bean.setMin(range[0]);
            bean.setMax(range[1]);
            bean.setText(range[2]);
            bean.setSelect(false);
            list.add(bean);
        }
        return list;
    }

    /**
     * StoreFragment reads its filter from its arguments, so a new filter gets a new fragment.
     */
    private void showGoods() {
        StoreFragment storeFragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("categoryId", "");
        args.putString("min", min);
        args.putString("max", max);
        args.putString("brandsId", brandsId);
        args.putString("liveId", "");
        storeFragment.setArguments(args);
        List<String> names = new ArrayList<>();
        names.add("全部商品");
        List<BindingBaseFragment> fragments = new ArrayList<>();
        fragments.add(storeFragment);
        // A new adapter replaces the previous fragment every time, so the goods reload with the
        // current filter.
        mBinding.shopPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), names, fragments));
        mBinding.tabLayout.setupWithViewPager(mBinding.shopPage);
    }

    /**
     * Opens the filter drawer.
     */
    public void showScreen() {
        mBinding.drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Closing here sets no result of its own. Only a follow switch sets 666.
            finish();
        }
        if (v.getId() == R.id.tv_follow && AccountManger.getInstance().checkLogin(mActivity)) {
            // "1" is the shop type of the follow switch.
            new FocusPresenter().addOrCancel(mActivity, "1", shopId, this);
        }
        // Reset only clears the drawer's controls. The committed filter stays until confirm is
        // tapped.
        if (v.getId() == R.id.tv_reset) {
            for (BrandBean bean : brandAdapter.getData()) {
                bean.setSelect(false);
            }
            for (PriceBean bean : priceAdapter.getData()) {
                bean.setSelect(false);
            }
            brandAdapter.notifyDataSetChanged();
            priceAdapter.notifyDataSetChanged();
            mBinding.etMin.setText("");
            mBinding.etMax.setText("");
        }
        if (v.getId() == R.id.tv_sure) {
            String newMin = "";
            String newMax = "";
            // Brand and price selections are single choice, so at most one row matches here.
            for (PriceBean bean : priceAdapter.getData()) {
                if (bean.isSelect()) {
                    newMin = bean.getMin();
                    newMax = bean.getMax();
                }
            }
            // Typed bounds win over a preset range.
            if (!StringUtils.isEmpty(mBinding.etMin.getText().toString()) || !StringUtils.isEmpty(mBinding.etMax.getText().toString())) {
                newMin = mBinding.etMin.getText().toString();
                newMax = mBinding.etMax.getText().toString();
            }
            try {
                // The order is checked only when both bounds are set. min "300" with max "100"
                // shows a toast and returns, with the drawer open and the filter unchanged. A
                // value such as "abc" fails parsing and shows the other toast.
                if (!StringUtils.isEmpty(newMin) && !StringUtils.isEmpty(newMax)
                        && Double.parseDouble(newMin) > Double.parseDouble(newMax)) {
                    toast("最低价不能高于最高价");
                    return;
                }
            } catch (NumberFormatException e) {
                toast("请输入正确的价格");
                return;
            }
            String newBrands = "";
            for (BrandBean bean : brandAdapter.getData()) {
                if (bean.isSelect()) {
                    newBrands = bean.getId();
                }
            }
            // The filter is committed only after it is validated, just before the goods are
            // rebuilt.
            min = newMin;
            max = newMax;
            brandsId = newBrands;
            mBinding.drawerLayout.closeDrawers();
            showGoods();
        }
    }

    @Override
    public void storeDetail(StoreBean data) {
        if (data == null) {
            return;
        }
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(data.shopLogo)).error(R.mipmap.ic_default_wide).into(mBinding.shopAvatar);
        mBinding.tvName.setText("" + data.shopName);
        mBinding.edtSearch.setText("" + data.shopName);
        mBinding.ratingBar.setStar(data.shopScore);
        // The rating bar only displays the shop score.
        mBinding.ratingBar.setClickable(false);
        mBinding.shopScoreText.setText(data.getRateStr());
        mBinding.tvSubscribe.setText(data.getAttentionNumStr());
        mBinding.tvGoods.setText(data.getGoodsNum() + "商品");
        followed = data.isCollection();
        mBinding.tvFollow.setText(followed ? "已关注" : "+关注");
    }

    @Override
    public void brandList(List<BrandBean> brandBeans) {
        brandAdapter.setNewInstance(brandBeans);
    }

    @Override
    public void success() {
        // The state is flipped locally instead of being read back. Result 666 tells the opening
        // screen that the follow state changed.
        followed = !followed;
        mBinding.tvFollow.setText(followed ? "已关注" : "+关注");
        setResult(666);
        // The follower count changes with the switch.
        storePresenter.getStore(mActivity, shopId, this);
    }
}
