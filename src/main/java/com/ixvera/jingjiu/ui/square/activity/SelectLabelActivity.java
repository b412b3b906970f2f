/*
 * Shows two tabs of labels, "purchased" and "favorited", each a LabelFragment, and a search field
 * that opens SearchLabelActivity with request code 123. When that search returns result code 666,
 * it takes the GoodsBean from "data" and returns it under "bean", also with 666. Then it finishes,
 * so a pick made in search reaches this screen's caller in one step.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivitySelectLabelBinding;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.fragment.LabelFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelActivity extends BindingBaseActivity<ActivitySelectLabelBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTabNames.add("购买过");
        mTabNames.add("收藏过");

        // Each fragment gets its tab position (0 or 1) as the "index" argument. Fragments and
        // titles are added in the same order, so they line up by position.
        for (int i = 0; i < mTabNames.size(); i++) {
            bundle = new Bundle();
            bundle.putInt("index", i);
            LabelFragment fragment = new LabelFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        mBinding.ticketPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(),  mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.ticketPage);

        mBinding.edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityForResult(SearchLabelActivity.class, 123);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 666 from the search is passed on; backing out of search leaves this screen
        // open.
        if (requestCode == 123 && resultCode == 666) {
            Intent intent = new Intent();
            // The GoodsBean arrives under "data" and is passed on under "bean", so the caller must
            // read "bean".
            intent.putExtra("bean", (GoodsBean) data.getSerializableExtra("data"));
            setResult(666, intent);
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_label;
    }
}
