/*
 * Lists the owned goods page by page and lets the user pick entries for deletion. Paging state is
 * page: refresh sets it to 1, load-more raises it, and getList() replaces the list on page 1 and
 * appends otherwise. Selection lives on each OwnedBean, and the row icon, the select-all box and
 * the delete button all read or write that flag. A successful delete reloads from page 1.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityOwnedBinding;
import com.ixvera.jingjiu.ui.mine.adapter.OwnedAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OwnedBean;
import com.ixvera.jingjiu.ui.presenter.OwnedPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods the user owns. "编辑" shows the select icons and the delete bar; the selected entries
 * are deleted in one request.
 */
public class OwnedActivity extends BindingBaseActivity<ActivityOwnedBinding> implements View.OnClickListener, OwnedPresenter.OwnedView {

    private OwnedAdapter ownedAdapter;
    private OwnedPresenter ownedPresenter;
    /**
     * True while the select icons and the delete bar show; toggled by the right title.
     */
    private boolean edit = false;
    /**
     * Last page asked for. getList() uses it to choose between replacing and appending, so it must
     * be set before getData() is called.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_owned;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我拥有的");
        // Reused for every row click; the "id" key is overwritten each time.
        bundle = new Bundle();
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("编辑");
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        mBinding.ckAll.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);

        mBinding.rvOwned.setLayoutManager(new LinearLayoutManager(mActivity));
        ownedAdapter = new OwnedAdapter();
        // The type must be set before the first bind.
        ownedAdapter.setType("0");
        mBinding.rvOwned.setAdapter(ownedAdapter);
        ownedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the goods by its goods id, while deletion uses the entry's own id.
            bundle.putString("id", ownedAdapter.getItem(position).getGoodsId());
            openActivity(GoodsDetailActivity.class, bundle);
        });
        ownedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Toggling one entry rechecks whether all are selected, so the box follows single
            // picks.
            if (view.getId() == R.id.iv_state) {
                OwnedBean bean = ownedAdapter.getItem(position);
                bean.setSelect(!bean.isSelect());
                ownedAdapter.notifyItemChanged(position);
                mBinding.ckAll.setChecked(allSelected());
            }
        });

        ownedPresenter = new OwnedPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A count below page × SIZE means the last page came back short, so nothing more
                // is asked for. For example, if SIZE were 10, 17 rows after page 2 stop paging,
                // while 20 rows ask for page 3.
                if (ownedAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // The refresh indicator is closed right after the request is sent, not when the
                // reply arrives.
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        ownedPresenter.getOwned(mActivity, page, this);
    }

    private boolean allSelected() {
        for (OwnedBean bean : ownedAdapter.getData()) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        // An empty list counts as not all selected, so the box stays unchecked when nothing is
        // shown.
        return ownedAdapter.getItemCount() > 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            // Leaving edit mode keeps the selections on the beans, so they are still set on the
            // next edit.
            edit = !edit;
            mBinding.includeTitle.rightTitle.setText(edit ? "完成" : "编辑");
            mBinding.rlEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
            // Every row must rebind to show or hide its select icon.
            ownedAdapter.setType(edit ? "1" : "0");
            ownedAdapter.notifyDataSetChanged();
        }
        if (v.getId() == R.id.ck_all) {
            for (OwnedBean bean : ownedAdapter.getData()) {
                // Copies the box's checked state onto every loaded entry, not only the visible
                // ones.
                bean.setSelect(mBinding.ckAll.isChecked());
            }
            ownedAdapter.notifyDataSetChanged();
        }
        if (v.getId() == R.id.tv_delete) {
            List<String> ids = new ArrayList<>();
            for (OwnedBean bean : ownedAdapter.getData()) {
                if (bean.isSelect()) {
                    ids.add(bean.getId());
                }
            }
            // Nothing selected sends no request.
            if (ids.isEmpty()) {
                toast("请选择要删除的商品");
                return;
            }
            ownedPresenter.delete(mActivity, ids, this);
        }
    }

    @Override
    public void getList(List<OwnedBean> beanList) {
        // Page 1 also decides the empty view and unchecks select-all, since the whole list is new.
        if (page == 1) {
            boolean empty = beanList == null || beanList.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvOwned.setVisibility(empty ? View.GONE : View.VISIBLE);
            ownedAdapter.setNewInstance(beanList);
            mBinding.ckAll.setChecked(false);
        } else if (beanList != null) {
            ownedAdapter.addData(beanList);
        }
    }

    @Override
    public void success() {
        toast("删除成功");
        // Reloading page 1 replaces the list, which drops the deleted rows.
        page = 1;
        getData();
    }
}
