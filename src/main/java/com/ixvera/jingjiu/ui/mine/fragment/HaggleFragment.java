/*
 * Shows the user's haggle records of the kind given by the "type" argument in a paged,
 * pull-to-refresh list. MyHagglePresenter answers each getData request through haggleList(), which
 * replaces rows on page 1 and appends them otherwise. Row taps open record-detail or goods-detail
 * screens through one shared Bundle. The help button stores the row in tag and asks SharePresenter
 * for a link. shareLink later reads that same row to share the link with the row's goods name and
 * picture.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentHaggleBinding;
import com.ixvera.jingjiu.ui.mine.activity.HaggleDetailActivity;
import com.ixvera.jingjiu.ui.mine.adapter.MyHaggleAdapter;
import com.ixvera.jingjiu.ui.mine.bean.MyHaggleBean;
import com.ixvera.jingjiu.ui.presenter.MyHagglePresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.activity.HaggleGoodsDetailActivity;
import com.ixvera.share.utils.UMShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HaggleFragment extends BindingBaseFragment<FragmentHaggleBinding> implements MyHagglePresenter.MyHaggleView, SharePresenter.ShareView {
    private String type = "";
    private int page = 1;
    private MyHaggleAdapter haggleAdapter;
    private MyHagglePresenter myHagglePresenter;
    /**
     * One Bundle shared by every launch from this list; each click writes its keys before
     * openActivity.
     */
    private Bundle bundle;
    private SharePresenter sharePresenter;
    /**
     * Row whose help button was last pressed; shareLink reads it, so it must be set before
     * shareUrl is called. It is -1 until then.
     */
    private int tag = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_haggle;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        bundle = new Bundle();
        mBinding.rvHaggle.setLayoutManager(new LinearLayoutManager(mActivity));
        haggleAdapter = new MyHaggleAdapter();
        mBinding.rvHaggle.setAdapter(haggleAdapter);
        haggleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row tap passes the record id as zeroId and the activity goods id as id.
                bundle.putString("zeroId",haggleAdapter.getItem(position).getId());
                bundle.putString("id", haggleAdapter.getItem(position).getActivityGoodsId());
                openActivity(HaggleDetailActivity.class, bundle);
            }
        });
        haggleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_again) {
                    bundle.putString("id", haggleAdapter.getItem(position).getActivityGoodsId());
                    bundle.putString("goodsId", haggleAdapter.getItem(position).getGoodsId());
                    // Opens the goods page with activityType "14", the same fixed value that
                    // shareUrl sends.
                    bundle.putString("activityType", "14");
                    openActivity(HaggleGoodsDetailActivity.class, bundle);
                }
                if (view.getId() == R.id.tv_help) {
                    // tag is set before the request because shareLink receives only the URL and
                    // must find the row by itself.
                    tag = position;
                    shareUrl(haggleAdapter.getItem(position).getActivityGoodsId(), haggleAdapter.getItem(position).getGoodsId(), haggleAdapter.getItem(position).getId());
                }
            }
        });
        // type is read after the listeners are set but before getData, which sends it;
        // getArguments() must be non-null.
        type = getArguments().getString("type");
        myHagglePresenter = new MyHagglePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer rows than page times BaseRequestApi.SIZE means the last page came back
                // short: with a SIZE of 10 and 25 rows at page 3, 25 < 30, so paging stops.
                if (haggleAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The footer closes right after getData returns, not when haggleList runs.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so that haggleList replaces the rows.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        sharePresenter = new SharePresenter();
    }

    public void getData() {
        myHagglePresenter.getHaggle(mActivity, type, page, this);
    }

    @Override
    public void haggleList(List<MyHaggleBean> list) {
        // Only page 1 decides between the empty placeholder and the list, then replaces all rows.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvHaggle.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvHaggle.setVisibility(View.VISIBLE);
            }
            haggleAdapter.setNewInstance(list);
        } else {
            // Later pages append to the rows already shown.
            haggleAdapter.addData(list);
        }
    }

    public void shareUrl(String activityId, String goodsId, String needGoodsId) {
        // The request carries the row's activity goods id, goods id and record id, plus the fixed
        // "14"; the reply arrives in shareLink.
        sharePresenter.getShareUrl(mActivity, activityId, "14", goodsId, needGoodsId, this);
    }

    @Override
    public void shareLink(String shareUrl) {
        // Builds the share from the row at tag: the app name as title, the goods name, and the sku
        // picture turned into a full URL by BaseRequestApi.getImageUrl; the info listener ignores
        // its message.
        UMShareUtils.getInstance().shareUMWebToWx(mActivity, shareUrl, mActivity.getString(R.string.app_name), haggleAdapter.getItem(tag).getGoodsName(), BaseRequestApi.getImageUrl(haggleAdapter.getItem(tag).getSkuPicture()), 0, new UMShareUtils.OnShareInfoListener() {
            @Override
            public void onInfo(String message) {

            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
