/*
 * Shows the user's questions and answers as four tabs in a ViewPager, each backed by its own
 * QuestionFragment. The tab names and fragments are built in the same order and handed together to
 * TabViewPagerAdapter, and the TabLayout is then bound to the pager.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityMyQuestionBinding;
import com.ixvera.jingjiu.ui.shop.fragment.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BindingBaseActivity<ActivityMyQuestionBinding> {
    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private QuestionFragment questionFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的问答");
        mTabNames.add("提问");
        mTabNames.add("回答");
        mTabNames.add("关注");
        mTabNames.add("点赞");
        // Each fragment gets a "type" argument equal to its tab index plus one, as a string: the
        // first tab gets "1" and the fourth gets "4".
        for (int i = 0; i < mTabNames.size(); i++) {
            Bundle mBundle = new Bundle();
            mBundle.putString("type", (i+1)+"");
            questionFragment = new QuestionFragment();
            questionFragment.setArguments(mBundle);

            fragmentList.add(questionFragment);
        }

        mBinding.questionPage.setAdapter(new TabViewPagerAdapter(mActivity.getSupportFragmentManager(),
                mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.questionPage);
    }


}
