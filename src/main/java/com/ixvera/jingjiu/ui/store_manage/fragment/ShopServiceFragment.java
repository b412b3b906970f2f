/*
 * Builds a tab pager of refund-case lists, one page per STATUS entry. Each page is a
 * ShopServiceItemFragment that gets this fragment's "shopId" and its own status. The tab label is
 * the NAMES entry at the same index, and the tab layout follows the pager.
 */
package com.ixvera.jingjiu.ui.store_manage.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.FragmentShopServiceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's refund cases, one page per refund status. Needs the "shopId" argument.
 */
public class ShopServiceFragment extends BindingBaseFragment<FragmentShopServiceBinding> {
    // "" all, then the refund statuses ShopServiceDetailActivity shows: 1 applied, 4 approved
    // and waiting for the goods, 5 goods sent back, 3 refunded, 2 refused.
    private static final String[] STATUS = {"", "1", "4", "5", "3", "2"};
    /**
     * The loop indexes NAMES by the same i as STATUS, so both arrays must keep the same length and
     * order; a shorter NAMES throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"全部", "申请中", "待退货", "已寄回", "已退款", "已拒绝"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_service;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        List<String> mTabNames = new ArrayList<>();
        List<BindingBaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < STATUS.length; i++) {
            Bundle args = new Bundle();
            args.putString("shopId", getArguments().getString("shopId"));
            args.putString("status", STATUS[i]);
            ShopServiceItemFragment fragment = new ShopServiceItemFragment();
            fragment.setArguments(args);
            mTabNames.add(NAMES[i]);
            fragmentList.add(fragment);
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mBinding.servicePage.setAdapter(new TabViewPagerAdapter(getChildFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.servicePage);
    }
}
