/*
 * Runs a search screen with two states: a history and hot-terms view (linSearch), and a results
 * view (tabLayout plus searchPage), switched by isSearch. A search can start from the editor
 * action, the search icon, a history label or a hot term. Each of these saves the term to the
 * stored history, switches views and calls loadView, which builds goods and shop result fragments
 * carrying the keyword. SearchPresenter fills the hot terms and hot goods through the hotList and
 * hotGoods callbacks. Back, from the button or the system, first returns from results to the
 * history view and finishes only when no search is shown.
 */
package com.ixvera.jingjiu.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.SpSaveListUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivitySearchBinding;
import com.ixvera.jingjiu.ui.main.adapter.SearchHotAdapter;
import com.ixvera.jingjiu.ui.main.adapter.SearchLabelAdapter;
import com.ixvera.jingjiu.ui.main.bean.SearchHotBean;
import com.ixvera.jingjiu.ui.main.fragment.SearchContentFragment;
import com.ixvera.jingjiu.ui.main.fragment.SearchGoodsFragment;
import com.ixvera.jingjiu.ui.main.fragment.SearchShopFragment;
import com.ixvera.jingjiu.ui.main.fragment.SearchUserFragment;
import com.ixvera.jingjiu.ui.presenter.SearchPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BindingBaseActivity<ActivitySearchBinding> implements View.OnClickListener, SearchPresenter.SearchView {

    /**
     * This one key is passed to the SpSaveListUtils constructor and to every read, write and
     * clear, so all history calls work on the same stored list.
     */
    private String mSpTag = "history";

    private int mStatusBarHeight;
    /**
     * This is the list searchLabelAdapter shows. getHistorySearch clears and refills this same
     * object instead of replacing it.
     */
    private List<String> mLabelBeans = new ArrayList<>();
    private SearchLabelAdapter searchLabelAdapter;
    private SpSaveListUtils mSpUtils;
    private SearchHotAdapter searchHotAdapter;
    private String mSearch = "";
    private List<SearchHotBean> mHotBean = new ArrayList<>();
    private SearchLabelAdapter findAdapter;
    private SearchContentFragment searchContentFragment;
    private SearchGoodsFragment searchGoodsFragment;//商品列表
    private SearchUserFragment searchUserFragment;//用户列表
    private SearchShopFragment searchShopFragment;//店铺列表


    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    /**
     * This is true while the results view is shown. onClick for rl_back and onBackPressed read it
     * to decide between going back to history and finishing.
     */
    private boolean isSearch = false;
    private SearchPresenter searchPresenter;
    /**
     * This holds the selected tab or page, updated by both the tab and page listeners. It survives
     * a new search, so after viewing the shop tab (1), loadView reopens on tab 1.
     */
    private int index = 0;

    @Override
    protected void initViewsAndEvents() {
        // This bundle is reused by the hot-goods click to pass a goods id. loadView swaps in a
        // fresh Bundle for each search.
        bundle = new Bundle();
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // The spacer view is sized to the real status bar height so content starts below it.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        mSpUtils = new SpSaveListUtils(mActivity, mSpTag);
        InputCheckUtil.filterEmoji(mBinding.edtSearch, mActivity);
        //历史记录渲染
        mBinding.rvLabel.setLayoutManager(new FlexboxLayoutManager(mActivity));

        searchLabelAdapter = new SearchLabelAdapter();
        mBinding.rvLabel.setAdapter(searchLabelAdapter);
        searchLabelAdapter.setNewInstance(mLabelBeans);
        // Type "1" is normal mode, where a tap searches. The long press below switches to "2",
        // where a tap deletes the label.
        searchLabelAdapter.setType("1");
        searchLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ("1".equals(searchLabelAdapter.getType())) {
                    mSearch = searchLabelAdapter.getItem(position);
                    // The tapped term is saved again, but saveSearchHistory returns early for a
                    // term it already holds, so its position stays the same.
                    saveSearchHistory(mSearch);
                    hideSoftInput(view);
                    mBinding.linSearch.setVisibility(View.GONE);
                    mBinding.tabLayout.setVisibility(View.VISIBLE);
                    mBinding.searchPage.setVisibility(View.VISIBLE);
                    isSearch = true;
                    loadView(searchLabelAdapter.getItem(position));
                    // The editor is filled after loadView so the search box shows the term that
                    // was chosen.
                    mBinding.edtSearch.setText(searchLabelAdapter.getItem(position));
                } else {
                    // The label is removed at the same position in the adapter and in storage.
                    // This relies on both lists holding the stored order, which getHistorySearch
                    // copies element by element.
                    searchLabelAdapter.removeAt(position);
                    mSpUtils.clearPosition(mSpTag, position);
                    // Going back to mode "1" after one deletion means each long press allows a
                    // single delete.
                    searchLabelAdapter.setType("1");
                    searchLabelAdapter.notifyDataSetChanged();
                }
            }
        });
        searchLabelAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A long press switches every label into delete mode. Returning true consumes the
                // event.
                searchLabelAdapter.setType("2");
                searchLabelAdapter.notifyDataSetChanged();
                return true;
            }
        });
        mBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideSoftInput(v);
                // The empty check runs before the action id test, so any editor action on an empty
                // box shows the toast and consumes the event.
                if (StringUtils.isEmpty(v.getText().toString())) {
                    toast("请输入搜索内容");
                    return true;
                }
                // A search starts for the search action, or for actionId 0 (IME_NULL, sent with
                // the Enter key) with a non-null KeyEvent. Otherwise it returns false, so the
                // editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    saveSearchHistory(v.getText().toString());
                    mBinding.linSearch.setVisibility(View.GONE);
                    mBinding.tabLayout.setVisibility(View.VISIBLE);
                    mBinding.searchPage.setVisibility(View.VISIBLE);
                    isSearch = true;
                    loadView(v.getText().toString());

                    return true;
                }
                return false;
            }
        });
        //热门搜索
        mBinding.rvFind.setLayoutManager(new FlexboxLayoutManager(mActivity));

        // The hot-term adapter reuses the label adapter in mode "1". Its click listener never
        // checks the type, so a tap on a hot term always searches.
        findAdapter = new SearchLabelAdapter();
        findAdapter.setType("1");
        mBinding.rvFind.setAdapter(findAdapter);
        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                saveSearchHistory(findAdapter.getItem(position));
                mBinding.linSearch.setVisibility(View.GONE);
                mBinding.tabLayout.setVisibility(View.VISIBLE);
                mBinding.searchPage.setVisibility(View.VISIBLE);
                isSearch = true;
                loadView(findAdapter.getItem(position));
                mBinding.edtSearch.setText(findAdapter.getItem(position));
            }
        });

        //热门商品渲染
        mBinding.rvHot.setLayoutManager(new LinearLayoutManager(mActivity));

        searchHotAdapter = new SearchHotAdapter();
        mBinding.rvHot.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The goods id of the tapped item goes to GoodsDetailActivity under the key "id".
                bundle.putString("id", searchHotAdapter.getItem(position).getGoodsId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        // History is loaded only after searchLabelAdapter exists, because getHistorySearch
        // notifies it or gives it data.
        getHistorySearch();
        mBinding.rlBack.setOnClickListener(this);
        mBinding.ivSearch.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);


        searchPresenter = new SearchPresenter();
        // The hot terms and hot goods come back through hotList and hotGoods, which replace the
        // data in findAdapter and searchHotAdapter.
        searchPresenter.getHotSearch(mActivity, this);
        searchPresenter.getHotGoods(mActivity, this);
        mBinding.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        mBinding.searchPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping pages updates index in the same way as tapping a tab, so index stays
                // right whichever way the user switches.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //打开输入框时
        mBinding.edtSearch.setFocusable(true);
        mBinding.edtSearch.setFocusableInTouchMode(true);
        mBinding.edtSearch.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mBinding.edtSearch, 0);
    }

    /**
     * This copies the stored history into mLabelBeans in stored order. A null or empty stored list
     * clears the labels and notifies the adapter, which is how the view empties after the whole
     * history is deleted.
     */
    private void getHistorySearch() {
        List<String> dataList = mSpUtils.getDataList(mSpTag);
        if (null != dataList && dataList.size() > 0) {
            mLabelBeans.clear();
            for (int i = 0; i < dataList.size(); i++) {
                mLabelBeans.add(dataList.get(i));
            }
            searchLabelAdapter.setNewInstance(mLabelBeans);
        } else {
            mLabelBeans.clear();
            searchLabelAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The history is kept newest first with no duplicates and at most 10 entries. Example: with
     * [a..j] stored, saving "k" drops "j" and stores [k,a,...,i]. Saving "c" instead returns early
     * and leaves the order unchanged.
     */
    private void saveSearchHistory(String mSearch) {
        //保存历史记录
        List<String> saveSearch = mSpUtils.getDataList(mSpTag);

        // A missing stored list is treated as empty, so the first search is stored as a list of
        // one entry.
        if (null == saveSearch) {
            saveSearch = new ArrayList<>();
        }
        for (int i = 0; i < saveSearch.size(); i++) {
            if (mSearch.equals(saveSearch.get(i))) {
                return;
            }
        }
        // Checking for 10 or more before prepending keeps the stored size at no more than 10.
        if (saveSearch.size() >= 10) {
            saveSearch.remove(saveSearch.size() - 1);
        }
        List<String> newSearch = new ArrayList<>();
        newSearch.add(mSearch);
        newSearch.addAll(saveSearch);
        mSpUtils.setDataList(mSpTag, newSearch);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // The back button mirrors onBackPressed: from results it restores the history view,
            // reloads labels that searches may have added, and clears the box.
            if (isSearch) {
                mBinding.linSearch.setVisibility(View.VISIBLE);
                mBinding.tabLayout.setVisibility(View.GONE);
                mBinding.searchPage.setVisibility(View.GONE);
                isSearch = false;
                searchLabelAdapter.notifyDataSetChanged();
                getHistorySearch();
                mBinding.edtSearch.setText("");
            } else {
                finish();
            }
        }
        if (v.getId() == R.id.iv_search) {
            if (StringUtils.isEmpty(mBinding.edtSearch.getText().toString())) {
                toast("请输入搜索内容");
                return;
            }
            saveSearchHistory(mBinding.edtSearch.getText().toString());
            hideSoftInput(v);
            mBinding.linSearch.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mBinding.searchPage.setVisibility(View.VISIBLE);
            isSearch = true;
            loadView(mBinding.edtSearch.getText().toString());
            mBinding.edtSearch.setText(mBinding.edtSearch.getText().toString());
        }
        if (v.getId() == R.id.iv_delete) {
            // Only the right button ("确认") clears the stored history. It then reloads, which takes
            // the empty branch of getHistorySearch. The left button leaves everything as it is.
            showTwoBtnDialog("", "确定删除历史记录?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    mSpUtils.clearList(mSpTag);
                    getHistorySearch();
                }

                @Override
                public void leftClick() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (isSearch) {
            mBinding.linSearch.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.searchPage.setVisibility(View.GONE);
            isSearch = false;
            searchLabelAdapter.notifyDataSetChanged();
            getHistorySearch();
            mBinding.edtSearch.setText("");
        } else {
            finish();
        }
    }

    public void clickHot(String search) {

    }

    @Override
    public void hotList(List<String> result) {
        findAdapter.setNewInstance(result);
    }

    @Override
    public void hotGoods(List<SearchHotBean> result) {
        searchHotAdapter.setNewInstance(result);
    }

    /**
     * Each search rebuilds the results from scratch: tab names, fragments and pager views are
     * cleared, and then a new adapter is set. This keeps earlier keywords out of the new results.
     */
    public void loadView(String loadContent) {
        mTabNames.clear();
        fragmentList.clear();
        mBinding.searchPage.removeAllViews();
        mTabNames.add("商品");
        mTabNames.add("店铺");
        searchGoodsFragment = new SearchGoodsFragment();
        searchShopFragment = new SearchShopFragment();
        // Both fragments get the same new Bundle, so they read the same "keyword" argument.
        bundle = new Bundle();
        bundle.putString("keyword", loadContent);
        searchGoodsFragment.setArguments(bundle);
        searchShopFragment.setArguments(bundle);
        fragmentList.add(searchGoodsFragment);
        fragmentList.add(searchShopFragment);
        mBinding.searchPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        // setupWithViewPager builds the tabs from the titles in mTabNames, so "商品" is tab 0 and
        // "店铺" is tab 1, the same order as fragmentList.
        mBinding.tabLayout.setupWithViewPager(mBinding.searchPage);
        // The previous index is restored, and index can only be 0 or 1 because only these two tabs
        // exist.
        mBinding.searchPage.setCurrentItem(index);
        // The tab selection is posted to the tab layout's message queue, so it runs after loadView
        // returns and after setupWithViewPager has created the tabs.
        mBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.tabLayout.getTabAt(index).select();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the user tab is not created in loadView, so the fragment may be absent
        if (searchUserFragment != null) {
            searchUserFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
