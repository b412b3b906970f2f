/*
 * Shows a two-pane category browser. Categories loaded through ClassifyPresenter fill a left
 * selector list and a right list whose entries are the same bean objects flagged as headers.
 * Tapping a left item moves the selection and scrolls the right list so the matching header sits
 * at the top. Scrolling the right list moves the left selection to the header that is now first on
 * screen. Both directions work through the select flags on those shared beans. When
 * RightListAdapter reports a category through itemClick, SearchGoodsActivity opens for a result
 * with flags taken from the host activity's intent.
 */
package com.ixvera.jingjiu.ui.shop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.BindingBaseFragment;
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

public class FragmentGoodsClassify extends BindingBaseFragment<ActivityGoodsClassifyBinding> implements ClassifyPresenter.ClassifyView, RightListAdapter.RightClick {

    private ClassifyPresenter classifyPresenter;

    /**
     * Left-pane data. It starts as an empty list handed to both adapters and is replaced by the
     * presenter's list in getClassifyList, whose first entry starts selected.
     */
    private List<GoodsClassifyBean> mClassifyList = new ArrayList<>();
    private GoodsClassifyAdapter goodsClassifyAdapter;
    private RightListAdapter rightListAdapter;
    /**
     * Right-pane data. Its indexes are the right RecyclerView's adapter positions, which the
     * scroll listener uses to look up the first visible entry.
     */
    private List<GoodsClassifyBean> mNewClassifyBeans = new ArrayList<>();


    /**
     * Reused for every itemClick, and each call overwrites the same five keys before launching.
     */
    private Bundle bundle;
    private boolean isAdd;
    private boolean isLive;
    private String liveId = "";
    private String jsonData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_classify;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        bundle = new Bundle();
        mBinding.includeTitle.centerTitle.setText("全部分类");
        mBinding.includeTitle.rlBack.setVisibility(View.GONE);
        // These four extras are only passed on to SearchGoodsActivity. getStringExtra returns null
        // when an extra is absent, and that null then replaces liveId's empty default.
        isAdd = mActivity.getIntent().getBooleanExtra("isAdd", false);
        isLive = mActivity.getIntent().getBooleanExtra("isLive", false);
        liveId = mActivity.getIntent().getStringExtra("liveId");
        jsonData = mActivity.getIntent().getStringExtra("jsonData");
        mBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsClassifyAdapter = new GoodsClassifyAdapter();
        mBinding.rvClassify.setAdapter(goodsClassifyAdapter);
        goodsClassifyAdapter.setNewInstance(mClassifyList);
        goodsClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so no notify or scroll
                // happens.
                if (goodsClassifyAdapter.getItem(position).isSelect())
                    return;
                // Exactly one left row ends up selected: all flags are cleared, then the tapped
                // row's flag is set.
                for (int i = 0; i < mClassifyList.size(); i++) {
                    mClassifyList.get(i).setSelect(false);
                }
                mClassifyList.get(position).setSelect(true);
                String id = mClassifyList.get(position).getId();
                goodsClassifyAdapter.notifyDataSetChanged();

                // scroll the right list to the header of the selected category
                if (mNewClassifyBeans != null && mNewClassifyBeans.size() > 0) {
                    for (int i = 0; i < mNewClassifyBeans.size(); i++) {
                        GoodsClassifyBean classifyBean = mNewClassifyBeans.get(i);
                        // Only the first header carrying the selected id is used. With no match,
                        // the right list stays where it is.
                        if (classifyBean.isHeader && classifyBean.getId() == id) {
                            moveToPosition(i);
                            return;
                        }
                    }
                }

            }
        });


        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(mActivity));
        rightListAdapter = new RightListAdapter(this);
        mBinding.rvCategory.setAdapter(rightListAdapter);
        rightListAdapter.setNewInstance(mClassifyList);
        mBinding.rvCategory.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Keeps the left pane in step with the right. When the first visible right entry
                // is a header, its category becomes the selected left row and is scrolled into
                // view.
                RecyclerView.LayoutManager layout = mBinding.rvCategory.getLayoutManager();
                if (layout instanceof LinearLayoutManager) {
                    int firstItemPosition = ((LinearLayoutManager) layout).findFirstVisibleItemPosition();
                    GoodsClassifyBean classifyBean = mNewClassifyBeans.get(firstItemPosition);
                    if (classifyBean.isHeader) {
                        String id = classifyBean.getId();
                        for (int j = 0; j < mClassifyList.size(); j++) {
                            if (id == mClassifyList.get(j).getId()) {
                                // Skipping a match that is already selected avoids re-notifying on
                                // every scroll event while the same header stays first.
                                if (mClassifyList.get(j).isSelect())
                                    continue;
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
        });

        classifyPresenter = new ClassifyPresenter();
        classifyPresenter.getClassify(mActivity, this);
    }

    /**
     * An offset of 0 puts the item's top at the list's top edge, so the header lines up with the
     * top instead of just coming into view. A position of -1 is treated as no position.
     */
    private void moveToPosition(int pos) {
        if (pos != -1) {
            mBinding.rvCategory.scrollToPosition(pos);
            LinearLayoutManager manager = (LinearLayoutManager) mBinding.rvCategory.getLayoutManager();
            manager.scrollToPositionWithOffset(pos, 0);
        }
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }

    @Override
    public void getClassifyList(List<GoodsClassifyBean> classifyBeans) {
        mClassifyList = classifyBeans;
        if (classifyBeans == null || classifyBeans.size() <= 0)
            return;
        // Preselects the first category before both adapters receive the data.
        mClassifyList.get(0).setSelect(true);
        goodsClassifyAdapter.setNewInstance(mClassifyList);
        // The same bean objects are flagged as headers and shared by both lists. mNewClassifyBeans
        // is cleared first, so a second call replaces the earlier entries.
        mNewClassifyBeans.clear();
        for (int i = 0; i < classifyBeans.size(); i++) {
            GoodsClassifyBean classifyBean = classifyBeans.get(i);
            classifyBean.isHeader = true;
            mNewClassifyBeans.add(classifyBean);
        }
        rightListAdapter.setNewInstance(mNewClassifyBeans);
    }

    @Override
    public void itemClick(String categoryId) {
        bundle.putString("categoryId", categoryId);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putBoolean("isLive", isLive);
        bundle.putString("liveId", liveId);
        bundle.putString("jsonData", jsonData);
        // Request code 666 identifies this result. For example, category "5" sends categoryId "5"
        // along with isAdd, isLive, liveId and jsonData.
        openActivityForResult(SearchGoodsActivity.class, bundle, 666);
    }
}
