/*
 * Serves the caller's list of fragments to a ViewPager by position, keeping the list itself rather
 * than a copy, so the page count follows its size.
 */
package com.ixvera.jingjiu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvera.demo_base.BindingBaseFragment;

import java.util.List;

/**
 * Pages of fragments without titles, one page per fragment in list order.
 */
public class ExamplePagerAdapter extends FragmentStatePagerAdapter {

    private List<BindingBaseFragment> mFragments;

    public ExamplePagerAdapter(@NonNull FragmentManager fm, List<BindingBaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance the caller created; FragmentStatePagerAdapter saves and
        // restores the state of pages it lets go.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
