/*
 * Shows a two-pane category screen where the left list picks a category and the right list shows
 * the same categories as header rows, kept in step in both directions. Categories arrive from
 * ClassifyPresenter through getClassifyList, which fills both adapters. Tapping on the left
 * scrolls the right list to the matching header, and scrolling the right list moves the left
 * highlight to the header now at the top. A right-side tap opens SearchGoodsActivity for that
 * category with request code 666, and onActivityResult hands result 888 (with its goods string) or
 * 999 back to this screen's caller and closes.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGoodsClassifyBinding;
import com.ixvera.jingjiu.ui.live.activity.SearchGoodsActivity;
import com.ixvera.jingjiu.ui.presenter.ClassifyPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsClassifyAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.RightListAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyActivity extends BindingBaseActivity<ActivityGoodsClassifyBinding> implements ClassifyPresenter.ClassifyView, RightListAdapter.RightClick {

    private ClassifyPresenter classifyPresenter;
    private GoodsClassifyAdapter goodsClassifyAdapter;
    private RightListAdapter rightListAdapter;
    /**
     * Left-pane categories. getClassifyList replaces this with the presenter's list, so the empty
     * list set here only serves until data arrives.
     */
    private List<GoodsClassifyBean> mClassifyList = new ArrayList<>();
    /**
     * Both flags are read from the intent and forwarded unchanged to SearchGoodsActivity in
     * itemClick.
     */
    private boolean isLive, isAdd;
    /**
     * Right-pane rows. getClassifyList appends each category flagged as a header, so a header's
     * index here is also its scroll position in rvCategory.
     */
    private List<GoodsClassifyBean> mNewClassifyBeans = new ArrayList<>();
    private String liveId = "";//直播id
    private String jsonData;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // itemClick reuses this one bundle and rewrites all five of its keys on each tap.
        bundle = new Bundle();

        initTitle("全部分类");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isLive = getIntent().getBooleanExtra("isLive", false);
        liveId = getIntent().getStringExtra("liveId");
        jsonData = getIntent().getStringExtra("jsonData");

        mBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsClassifyAdapter = new GoodsClassifyAdapter();
        mBinding.rvClassify.setAdapter(goodsClassifyAdapter);
        goodsClassifyAdapter.setNewInstance(mClassifyList);
        goodsClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping the already selected category does nothing, which avoids a redundant
                // refresh and scroll.
                if (goodsClassifyAdapter.getItem(position).isSelect()) {
                    return;
                }
                // Only one category is selected at a time: every flag is cleared and then the
                // tapped one is set, so tapping row 2 leaves only row 2 selected.
                for (int i = 0; i < mClassifyList.size(); i++) {
                    mClassifyList.get(i).setSelect(false);
                }
                mClassifyList.get(position).setSelect(true);
                String id=mClassifyList.get(position).getId();
                goodsClassifyAdapter.notifyDataSetChanged();
                if (mNewClassifyBeans != null && mNewClassifyBeans.size() > 0) {

                    // The first matching header in the right list is scrolled to the top, and the
                    // return stops the search there.
                    for (int i = 0; i < mNewClassifyBeans.size(); i++) {
                        GoodsClassifyBean bean = mNewClassifyBeans.get(i);
                        if (bean.isHeader && bean.getId()==id) {

                            moveToPosition(i);

                            return;
                        }
                     }
                }

            }


        });

        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(mActivity));
         rightListAdapter = new RightListAdapter(GoodsClassifyActivity.this);
        mBinding.rvCategory.setAdapter(rightListAdapter);
        rightListAdapter.setNewInstance(mClassifyList);
        mBinding.rvCategory.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                RecyclerView.LayoutManager layoutManager = mBinding.rvCategory.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // The first visible row of the right list decides which left category is
                    // highlighted. The index is read from mNewClassifyBeans, so that list must
                    // match the right adapter's rows.
                    int position = manager.findFirstVisibleItemPosition();
                    GoodsClassifyBean bean = mNewClassifyBeans.get(position);
                    if (bean.isHeader) {

                        String id = bean.getId();

                        // When the left category with the header's id is found and is not yet
                        // selected, it becomes the only selected category and the left list
                        // scrolls to keep it visible. If it is already selected, nothing changes.
                        for (int j = 0; j < mClassifyList.size(); j++) {
                            if (id== mClassifyList.get(j).getId()) {
                                //再去掉所有的选中状态
                                if (!mClassifyList.get(j).isSelect()) {


                                    for (int k = 0; k < mClassifyList.size(); k++) {
                                        mClassifyList.get(k).setSelect(false);

                                        goodsClassifyAdapter.notifyDataSetChanged();

                                    }

                                    mClassifyList.get(j).setSelect(true);
                                    mBinding.rvClassify.scrollToPosition(j);

                                    goodsClassifyAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                }

            }
        });

        // Loading starts only after both adapters and listeners exist, because getClassifyList
        // writes to both adapters.
        classifyPresenter = new ClassifyPresenter();
        classifyPresenter.getClassify(mActivity, this);
    }

    /**
     * Moves rvCategory so row n sits at the top with zero offset; scrollToPosition alone would
     * only bring the row into view. An index of -1 is ignored.
     */
    private void moveToPosition(int n) {
        if (n != -1) {
            mBinding.rvCategory.scrollToPosition(n);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.rvCategory.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(n, 0);
        }
    }



    @Override
    public void getClassifyList(List<GoodsClassifyBean> list) {
        // From here on, the left adapter and the tap handler use the presenter's list. A null or
        // empty list leaves both adapters as they were.
        this.mClassifyList = list;

        if (mClassifyList != null && mClassifyList.size() > 0) {
            // The first category starts selected, so the left pane shows a highlight as soon as
            // data loads.
            mClassifyList.get(0).setSelect(true);
            goodsClassifyAdapter.setNewInstance(mClassifyList);

            for (int i = 0; i < list.size(); i++) {
                GoodsClassifyBean bean = list.get(i);
                // Every category becomes a header row in the right pane. These are the same
                // objects as in the left list, so the two panes share their selection flags.
                bean.isHeader = true;//头部
                mNewClassifyBeans.add(bean);

            }

            rightListAdapter.setNewInstance(mNewClassifyBeans);

        }


    }

    @Override
    public void itemClick(String s) {
        // Sends the tapped category id together with the flags and live data taken from the
        // intent. onActivityResult checks for request code 666.
        bundle.putString("categoryId", s);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putBoolean("isLive", isLive);

        bundle.putString("liveId", liveId);
        bundle.putString("jsonData", jsonData);

        openActivityForResult(SearchGoodsActivity.class, bundle, 666);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 888 from the search screen carries a goods string. It is returned under the same
        // key with the same code before closing, so the chosen goods reach whoever opened this
        // screen.
        if (requestCode == 666 && resultCode == 888) {
            Intent intent = new Intent();
            intent.putExtra("goods", data.getStringExtra("goods"));
            setResult(888, intent);
            finish();

        }

        // Result 999 is passed on without data and also closes this screen; any other result
        // leaves it open.
        if (requestCode == 666 && resultCode == 999) {
            setResult(999);
            finish();

        }


    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_classify;
    }


}
