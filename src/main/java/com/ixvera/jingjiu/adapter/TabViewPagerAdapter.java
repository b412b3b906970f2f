/*
 * Feeds a pager with fragments from one list and tab titles from a parallel list, matched by
 * index.
 */
package com.ixvera.jingjiu.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvera.demo_base.BindingBaseFragment;

import java.util.List;

public class TabViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mDatas;
    private List<BindingBaseFragment> mFragments;

    /**
     * Both lists are kept by reference, so titles and fragments must stay the same length and in
     * matching order.
     */
    public TabViewPagerAdapter(@NonNull FragmentManager fm, List<String> mDatas, List<BindingBaseFragment> mFragments) {
        super(fm);
        this.mDatas = mDatas;
        this.mFragments = mFragments;
    }



    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A length mismatch reports zero pages; for example, 3 titles and 3 fragments give 3,
        // while 3 titles and 2 fragments give 0.
        return mDatas.size() == mFragments.size() ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // After the state adapter handles the fragment, its view is also removed from the pager
        // container.
        container.removeView(((Fragment)object).getView());
    }
}
