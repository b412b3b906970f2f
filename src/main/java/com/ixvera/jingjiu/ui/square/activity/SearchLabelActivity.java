/*
 * Lets the user search goods by a saved history tag or by typed text, then shows the matches in a
 * grid and returns the one tapped to the caller. The history panel (linSearch) and the result
 * panel (srLayout) are shown one at a time, and isSearch records which one is visible. A search
 * records the term, switches panels and sends name to GoodsPresenter, which answers through
 * getGoodsList. Back, from rl_back or the system, leaves results for the refreshed history first
 * and only closes the screen from history.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.SpSaveListUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySearchLabelBinding;
import com.ixvera.jingjiu.ui.main.adapter.SearchLabelAdapter;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.adapter.TicketAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelActivity extends BindingBaseActivity<ActivitySearchLabelBinding> implements View.OnClickListener, GoodsPresenter.GoodsView {

    /**
     * Shows history tags in a wrapping flex layout; it holds mLabelBeans, so the history list and
     * the shown tags are the same list.
     */
    private SearchLabelAdapter searchLabelAdapter;
    /**
     * Used both as the key passed to the SpSaveListUtils constructor and as the list key in every
     * get, set and clear call.
     */
    private String mSpTag = "label";
    private List<String> mLabelBeans = new ArrayList<>();
    private String mSearch = "";
    private boolean isSearch = false;
    private SpSaveListUtils mSpUtils;
    private GoodsPresenter goodsPresenter;
    private List<GoodsBean> goodsList = new ArrayList<>();
    private TicketAdapter ticketAdapter;

    /**
     * Sent with every query; getGoodsList replaces the results when it is 1 and appends them
     * otherwise.
     */
    private int page = 1;
    private String sortType = "1";
    private String name = "";

    @Override
    protected void initViewsAndEvents() {
        mSpUtils = new SpSaveListUtils(mActivity, mSpTag);
        InputCheckUtil.filterEmoji(mBinding.edtSearch, mActivity);

        mBinding.rvLabel.setLayoutManager(new FlexboxLayoutManager(mActivity));
        searchLabelAdapter = new SearchLabelAdapter();
        mBinding.rvLabel.setAdapter(searchLabelAdapter);
        searchLabelAdapter.setNewInstance(mLabelBeans);
        searchLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The tapped tag is saved again, but saveSearchHistory returns early on an exact
                // match, so a repeated term keeps its place in the list.
                mSearch = searchLabelAdapter.getItem(position);
                saveSearchHistory(mSearch);

                // Hides the keyboard before the panel switch so it does not cover the results.
                hideSoftInput(view);
                mBinding.linSearch.setVisibility(View.GONE);
                mBinding.srLayout.setVisibility(View.VISIBLE);
                isSearch = true;

                //搜索
                name = searchLabelAdapter.getItem(position);
                getList();
            }
        });
        // Must run after the adapter is created, because it fills or notifies that adapter.
        getHistorySearch();

        mBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                hideSoftInput(v);

                // This check comes before the action filter, so any editor action with empty text
                // shows the toast and is consumed, even if it would not run a search.
                if (StringUtils.isEmpty(v.getText().toString())) {
                    toast("请输入搜索内容");
                    return true;
                }

                // A search runs for the search action, or for the unspecified action with a non-null
                // KeyEvent. Otherwise false is returned and the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        && event != null)) {
                    saveSearchHistory(v.getText().toString());

                    mBinding.linSearch.setVisibility(View.GONE);
                    mBinding.srLayout.setVisibility(View.VISIBLE);
                    isSearch = true;

                    name = v.getText().toString();
                    getList();
                    return true;
                }
                return false;
            }
        });

        mBinding.rvTicket.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ticketAdapter = new TicketAdapter();
        mBinding.rvTicket.setAdapter(ticketAdapter);
        ticketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // SelectLabelActivity reads this back with getSerializableExtra under "data" and
                // only for result code 666, so that key and code must stay in step with it.
                intent.putExtra("data", ticketAdapter.getItem(position));
                setResult(666, intent);
                mActivity.finish();
            }
        });

        mBinding.rlBack.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        // Created last, but getList also creates it when it is null, so a search never meets a
        // missing presenter.
        goodsPresenter = new GoodsPresenter();
    }

    public void getList() {
        if (goodsPresenter == null) {
            goodsPresenter = new GoodsPresenter();
        }
        goodsPresenter.getGoodsList(mActivity, "", "", page, "0", "", "", "", sortType, name, "", "", this);
    }

    /**
     * Copies the saved list into mLabelBeans. With nothing saved it clears mLabelBeans and only
     * notifies, which still empties the tags because the adapter was handed this same list at
     * setup.
     */
    private void getHistorySearch() {
        List<String> dataList = mSpUtils.getDataList(mSpTag);
        if (dataList != null && dataList.size() > 0) {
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
     * Keeps at most 10 terms, newest first, without duplicates. Example: with A to J saved, saving
     * K drops J and stores K, A, ..., I, which is still 10; saving C again leaves the list
     * unchanged.
     */
    private void saveSearchHistory(String data) {
        List<String> dataList = mSpUtils.getDataList(mSpTag);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        for (int i = 0; i < dataList.size(); i++) {
            String saved = dataList.get(i);
            if (data.equals(saved)) {
                return;
            }
        }
        if (dataList.size() >= 10) {
            dataList.remove(dataList.size() - 1);//添加前先检查当前数组长度，如果大于等于10，移除最后一个
        }
        // A new list puts the term at index 0, ahead of the older entries.
        List<String> datas = new ArrayList<>();
        datas.add(data);
        datas.addAll(dataList);
        mSpUtils.setDataList(mSpTag, datas);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Same panel logic as onBackPressed, so the on-screen back button and the system back
            // behave alike.
            if (isSearch) {
                mBinding.linSearch.setVisibility(View.VISIBLE);
                mBinding.srLayout.setVisibility(View.GONE);
                isSearch = false;

                getHistorySearch();
            } else {
                finish();
            }
        }
        if (v.getId() == R.id.iv_delete) {
            showOneDialog("提示", "是否删除全部搜索记录", "确认", new BindingQuickActivity.IOneDialogListener() {
                @Override
                public void clickListener() {
                    // After clearing, getHistorySearch finds no data and takes its empty branch,
                    // which clears the tags.
                    mSpUtils.clearList(mSpTag);

                    getHistorySearch();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (isSearch) {
            mBinding.linSearch.setVisibility(View.VISIBLE);
            mBinding.srLayout.setVisibility(View.GONE);
            isSearch = false;

            getHistorySearch();
        } else {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_label;
    }

    @Override
    public void getGoodsList(List<GoodsBean> result) {
        // The first page also toggles the "nothing" view: it shows when the result is null or
        // empty, and the grid shows otherwise.
        if (page == 1) {
            if (result == null || result.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvTicket.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvTicket.setVisibility(View.VISIBLE);
            }
            ticketAdapter.setNewInstance(result);
        } else {
            ticketAdapter.addData(result);
        }
    }
}
