/*
 * Keeps one list, goodsList, which the rows, the no-data view and the returned result all read.
 * Before a live it changes only on this screen: rows are removed here and added from the JSON
 * goods that request 666 hands back. During a live each server change (delete, explain, or an add
 * that ends with result 999) is followed by getData, whose goodList callback replaces the list's
 * contents and refreshes the rows. The presenters are created only in live mode, so the click
 * paths that use them check isLive first.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityLiveGoodsBinding;
import com.ixvera.jingjiu.ui.live.adapter.LiveGoodsAdapter;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsListBean;
import com.ixvera.jingjiu.ui.presenter.DelGoodsFormLivePresenter;
import com.ixvera.jingjiu.ui.presenter.ExplainPresenter;
import com.ixvera.jingjiu.ui.presenter.LiveGoodsPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsClassifyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods list of a live. Before the live starts ("isLive" false) the list is the "goods"
 * extra, kept here: goods are added through the category screens (result 888 brings one back as
 * JSON) and removed locally, and "完成" returns the list under "goods" with result 888. During a
 * live ("isLive" true) the list of the "liveId" room is on the server: adding there ends with
 * result 999, and delete and explain go through their presenters; each change reloads the list.
 */
public class LiveGoodsActivity extends BindingBaseActivity<ActivityLiveGoodsBinding> implements LiveGoodsPresenter.LiveGoodsView,
        DelGoodsFormLivePresenter.DelGoodsFormLiveView, ExplainPresenter.ExplainView {

    /**
     * isAdd shows the add button; isLive picks the server-backed mode over the local list.
     */
    private boolean isAdd, isLive;
    /**
     * Replaced in initViewsAndEvents by the extra, which is null when the intent lacks it.
     */
    private String liveId = "";
    /**
     * Starts empty and is filled from the "goods" extra; whether it is empty decides the no-data
     * view.
     */
    private List<LiveGoodsBean> goodsList = new ArrayList<>();
    private LiveGoodsAdapter liveGoodsAdapter;
    private LiveGoodsPresenter liveGoodsPresenter;
    private DelGoodsFormLivePresenter delGoodsFormLivePresenter;
    private ExplainPresenter explainPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_goods;
    }

    @Override
    protected void initViewsAndEvents() {
        // A fresh Bundle for the extras of the category screen that the add button opens.
        bundle = new Bundle();
        initTitle("直播商品");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isLive = getIntent().getBooleanExtra("isLive", false);
        liveId = getIntent().getStringExtra("liveId");
        // The same key this screen uses for its own result, so a caller can pass the returned list
        // back in; null leaves the list empty.
        List<LiveGoodsBean> goods = (List<LiveGoodsBean>) getIntent().getSerializableExtra("goods");
        if (goods != null) {
            goodsList.addAll(goods);
        }
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        liveGoodsAdapter = new LiveGoodsAdapter(isLive);
        mBinding.rvGoods.setAdapter(liveGoodsAdapter);
        // goodsList is handed to the adapter here, and showEmpty and the 完成 result read goodsList
        // after removeAt and addData change the rows.
        liveGoodsAdapter.setNewInstance(goodsList);
        liveGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In live mode the row is not touched here; it goes only when the server confirms
                // and getData reloads.
                LiveGoodsBean item = liveGoodsAdapter.getItem(position);
                if (view.getId() == R.id.iv_delete) {
                    // Live: the server removes the goods and delSuccess reloads. Before a live the
                    // row goes at once and nothing is sent.
                    if (isLive) {
                        delGoodsFormLivePresenter.delFormLive(mActivity, item.getGoodsId(), liveId, LiveGoodsActivity.this);
                    } else {
                        liveGoodsAdapter.removeAt(position);
                        showEmpty();
                    }
                }
                // Explaining a goods only works in a live; before one the tap does nothing.
                if (view.getId() == R.id.tv_explain && isLive) {
                    explainPresenter.explainGoods(mActivity, liveId, item.getGoodsId(), LiveGoodsActivity.this);
                }
            }
        });
        mBinding.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        mBinding.tvAdd.setOnClickListener(v -> {
            // The goods chosen so far go along as JSON so that a goods is not added twice.
            LiveGoodsListBean listBean = new LiveGoodsListBean();
            listBean.setList(goodsList);
            // isAdd is always true for the chain; isLive and liveId tell the next screens whether
            // the add goes to the server (result 999) or the goods comes back as JSON (result
            // 888).
            bundle.putBoolean("isAdd", true);
            bundle.putBoolean("isLive", isLive);
            bundle.putString("liveId", liveId);
            bundle.putString("jsonData", JSONUtils.toJsonString(listBean));
            // Request 666 is what onActivityResult matches for both results.
            openActivityForResult(GoodsClassifyActivity.class, bundle, 666);
        });
        // Live mode hides the 完成 button, because the list is held on the server and loaded now.
        if (isLive) {
            mBinding.includeTitle.rightTitle.setVisibility(View.GONE);
            liveGoodsPresenter = new LiveGoodsPresenter();
            delGoodsFormLivePresenter = new DelGoodsFormLivePresenter();
            explainPresenter = new ExplainPresenter();
            getData();
        } else {
            initRightTextTitle("完成");
            mBinding.includeTitle.rightTitle.setOnClickListener(v -> {
                Intent intent = new Intent();
                // goodsList is an ArrayList, so the cast selects the Serializable putExtra.
                intent.putExtra("goods", (Serializable) goodsList);
                setResult(888, intent);
                finish();
            });
            // Shows the no-data view at once when no goods were passed in.
            showEmpty();
        }
    }

    /**
     * Needs live mode, because liveGoodsPresenter is created only there; the answer arrives in
     * goodList.
     */
    public void getData() {
        liveGoodsPresenter.getGoodsList(mActivity, liveId, this);
    }

    private void showEmpty() {
        mBinding.noData.linNothing.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void goodList(List<LiveGoodsBean> list) {
        // The contents are replaced, not the list object, so the rows keep reading goodsList; a
        // null list leaves it empty.
        goodsList.clear();
        if (list != null) {
            goodsList.addAll(list);
        }
        liveGoodsAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void delSuccess() {
        // Reloads so the rows match the server after the delete.
        getData();
    }

    @Override
    public void explainSuccess() {
        // Reloads after an explain so the rows show the server's current state.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888: the chosen goods came back as JSON and is added only locally; a string that does
        // not parse leaves the list as it was.
        if (requestCode == 666 && resultCode == 888 && data != null) {
            LiveGoodsBean goods = JSONUtils.parseObject(data.getStringExtra("goods"), LiveGoodsBean.class);
            if (goods != null) {
                liveGoodsAdapter.addData(goods);
                showEmpty();
            }
        }
        // 999: the goods was added on the server, so the list is reloaded.
        if (requestCode == 666 && resultCode == 999) {
            getData();
        }
    }
}
