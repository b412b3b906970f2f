/*
 * Lists the user's comments page by page, with pull-to-refresh, load-more and deletion behind a
 * popup and a confirm dialog. Tapping a dynamic comment opens DynamicDetailActivity. Tapping a
 * short-video comment first fetches that video through SquareItemPresenter, and squareData then
 * opens the player with the result as JSON. One page counter serves both comment paging and the
 * video lookup. An EventBus "square_change" event reloads the list from page 1.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityMyCommentBinding;
import com.ixvera.jingjiu.ui.mine.adapter.MyCommentAdapter;
import com.ixvera.jingjiu.ui.mine.bean.MyCommentBean;
import com.ixvera.jingjiu.ui.mine.popup.DeletePopup;
import com.ixvera.jingjiu.ui.presenter.MyCommentPresenter;
import com.ixvera.jingjiu.ui.presenter.SquareItemPresenter;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyCommentActivity extends BindingBaseActivity<ActivityMyCommentBinding> implements MyCommentPresenter.MyCommentView, SquareItemPresenter.SquareItemView {

    /**
     * One-based page number, shared by comment paging and getVideo.
     */
    private int page = 1;
    /**
     * Item count of the last comment response, used by onLoadMore to decide whether another page
     * exists.
     */
    private int lastPageSize;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initViewsAndEvents() {
        // One Bundle is reused for every navigation, so keys set by earlier taps remain until they
        // are overwritten.
        bundle = new Bundle();
        initTitle("我的评论");
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        myCommentAdapter = new MyCommentAdapter();
        mBinding.rvComment.setAdapter(myCommentAdapter);

        myCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_edit) {
                    // Remembers the row so deleteSuccess can remove it once the server confirms.
                    // Only one pending deletion is tracked.
                    tag = position;
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(false)
                            .atView(view)
                            .asCustom(new DeletePopup(mActivity, new DeletePopup.ItemClick() {
                                @Override
                                public void delete() {
                                    showTwoBtnDialog("提示", "确定删除该评论？", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                                        @Override
                                        public void rightClick() {
                                            // The comment id is read when Confirm is pressed,
                                            // using the position captured when the popup was
                                            // opened.
                                            deleteDiscuss(myCommentAdapter.getItem(position).getId());
                                        }

                                        @Override
                                        public void leftClick() {

                                        }
                                    });
                                }
                            })).show();
                }
            }
        });

        myCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //0短视频、1动态
                if ("0".equals(myCommentAdapter.getItem(position).getVideoType())) {
                    // getVideo() sends page, so it is reset to fetch the first result for this
                    // video and restored afterwards for comment paging.
                    int commentPage = page;
                    page = 1;
                    getVideo(myCommentAdapter.getItem(position).getVideoId());
                    page = commentPage;
                } else {
                    bundle.putString("id", myCommentAdapter.getItem(position).getVideoId());
                    openActivity(DynamicDetailActivity.class, bundle);
                }
            }
        });

        myCommentPresenter = new MyCommentPresenter();
        squareItemPresenter = new SquareItemPresenter();

        // Initial load of page 1.
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than SIZE marks the end. With a SIZE of 10, a last page of 7 items
                // (fewer than 10) stops loading.
                if (lastPageSize < BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page is raised before the request, and the load-more indicator is closed
                    // right away rather than when commentList arrives.
                    page += 1;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes commentList replace the list instead of appending to
                // it.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    private MyCommentPresenter myCommentPresenter;
    private MyCommentAdapter myCommentAdapter;

    public void getData() {
        myCommentPresenter.myComment(mActivity, page, this);
    }

    private int tag = -1;

    public void deleteDiscuss(String id) {
        myCommentPresenter.deleteDiscuss(mActivity, id, this);
    }

    @Override
    public void commentList(List<MyCommentBean> list) {
        // A null response counts as 0 items, which ends paging on the next load-more.
        lastPageSize = list == null ? 0 : list.size();
        // Page 1 replaces the adapter data and later pages append. For example, after a refresh
        // the first response replaces the list, and page 2 then adds its items below.
        if (page == 1) {
            myCommentAdapter.setNewInstance(list);
        } else {
            myCommentAdapter.addData(list);
        }
        // The empty view appears only when the adapter holds no rows after this update, such as an
        // empty first page.
        if (myCommentAdapter == null || myCommentAdapter.getItemCount() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.rvComment.setVisibility(View.GONE);
        } else {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteSuccess() {
        // Removes the row remembered in tag when the delete popup was opened.
        myCommentAdapter.removeAt(tag);
        myCommentAdapter.notifyDataSetChanged();
    }

    private SquareItemPresenter squareItemPresenter;

    public void getVideo(String id) {
        // Looks up the single item by its id and leaves all the other filters empty.
        squareItemPresenter.getSquare(mActivity, "", "", page, id, "", "", "", "", this);
    }

    @Override
    public void squareData(List<SquareBean> list) {
        // A non-empty result is serialised with Gson under "data" and opened by route path. An
        // empty or null result shows a failure toast instead.
        if (null != list && list.size() != 0) {
            Gson gson = new Gson();
            bundle.putString("data", gson.toJson(list));
            routeActivity("/lib_tiktok_1/DynamicVideoActivity", bundle);
        } else {
            toast("获取视频失败");
        }
    }

    @Override
    public void onEventMainThread(String tags) {
        super.onEventMainThread(tags);
        if ("square_change".equals(tags)) {
            page = 1;
            getData();
        }
    }
}
