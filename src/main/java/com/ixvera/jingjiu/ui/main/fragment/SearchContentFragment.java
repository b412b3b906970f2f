/*
 * Shows search results for a keyword as a paged, filterable list of square posts, and opens a
 * detail, profile, topic, goods or video screen when an entry is tapped. initView reads the
 * keyword, wires the adapter and refresh layout, and makes the first request. getData then sends
 * the current page, keyword, media filter and sort to SquareItemPresenter, whose reply comes back
 * through squareData. The same callback also serves single-video lookups, so the isVideo flag
 * decides whether a reply opens the video screen or fills the list. Every filter or sort change
 * resets page to 1, so the next reply replaces the list instead of appending.
 */
package com.ixvera.jingjiu.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSearchContentBinding;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.presenter.SquareItemPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.adapter.SquareNewAdapter;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchContentFragment extends BindingBaseFragment<FragmentSearchContentBinding> implements View.OnClickListener , SquareItemPresenter.SquareItemView {

    /**
     * One Bundle is reused for every launch, so keys put by earlier taps stay in it and travel
     * with later screens.
     */
    private Bundle bundle;
    private SquareNewAdapter squareAdapter;
    private List<SquareBean> squareList = new ArrayList<>();
    private SquareItemPresenter squareItemPresenter;
    private String name = "";
    /**
     * 1-based page index; squareData treats page 1 as a fresh list and any higher page as an
     * append.
     */
    private int page = 1;

    private String videoType = "";//0-视频 1-图片
    /**
     * Empty means no sort has been chosen; onClick sets "1", "2" or "3" from the three sort tabs.
     */
    private String sortProperty = "";
    /**
     * Set only while the reply of a video request is handed in. squareData reads it to decide
     * whether the reply opens the video player or fills the list.
     */
    private boolean isVideo = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_content;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle bundle) {
        initView();
    }

    @Override
    public void lazyInit(View view, Bundle bundle) {

    }


    public void initView(){
        bundle = new Bundle();
        // Requires arguments holding "keyword"; getArguments() returns null when the fragment was
        // created without arguments, and this call would then throw.
        name = getArguments().getString("keyword");
        LogUtils.e("name = "+name);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(manager);
        squareAdapter = new SquareNewAdapter(new SquareNewAdapter.GoodsClick() {
            @Override
            public void itemClick(String id, String shareUserId) {
                bundle.putString("id",id);
                bundle.putString ("shareUserId",shareUserId);
                openActivity (GoodsDetailActivity.class, bundle);
            }

            @Override
            public void topicClick(String topicId) {
                bundle.putString("topicId",topicId);
                openActivity(TopicActivity.class,bundle);
            }

            @Override
            public void userClick(String userId) {
                bundle.putString("userid",userId);
                // userId must be non-null here; a match with the logged-in account opens the
                // own-profile screen, and anything else opens that user's homepage.
                if(userId.equals(AccountManger.getInstance().getUserId())) {
                    openActivity(AnchorActivity.class, bundle);
                }else{
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        });
        mBinding.rvContent.setAdapter(squareAdapter);
        squareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only videoType "1" opens the detail page directly; every other value, including
                // null, goes through the video lookup.
                if("1".equals(squareAdapter.getItem(position).getVideoType())){
                    bundle.putString("id",squareAdapter.getItem(position).getId());
                    openActivity (DynamicDetailActivity.class, bundle);
                }else{
                    // The video lookup always asks for page 1 and leaves the list's page as it is.
                    getVideo(squareAdapter.getItem(position).getId());
                }
            }
        });

        squareItemPresenter = new SquareItemPresenter ();
        // The first request goes out with page 1, empty filter and sort, and the keyword, before
        // the refresh listener is attached.
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page means the end. For example, with a page size of 10 on page 2, 15
                // items is below 20, so loading stops, while 20 items asks for page 3.
                if (squareAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The indicator is closed as soon as the request is sent, not when its reply
                    // arrives.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });

        mBinding.tvComprehensive.setOnClickListener(this);
        mBinding.tvHot.setOnClickListener(this);
        mBinding.tvNew.setOnClickListener(this);
        mBinding.rbVideo.setOnClickListener(this);
        mBinding.rbPic.setOnClickListener(this);

    }

    public void getData(){
        // Clearing the flag here keeps a list reply from being taken as a video reply.
        isVideo = false;
        squareItemPresenter.getSquare(mActivity,"","",page,"",name,videoType,sortProperty,"",this);
    }
    public void getVideo(String id){
        // Queries by post id alone, with no keyword, filter or sort. The lambda wraps squareData
        // so the flag is true only during that one call and false again once it returns.
        squareItemPresenter.getSquare(mActivity,"","",1,id,"","","","",data -> {
            isVideo = true;
            squareData(data);
            isVideo = false;
        });
    }
    @Override
    public void squareData(List<SquareBean> list) {
        if(isVideo){
            if(list == null || list.size() == 0 ){
                toast("获取视频失败");
                return;
            }
            Gson gson = new Gson();
            // The whole reply list is serialized to JSON under "data" and handed to the screen
            // routed by path.
            bundle.putString("data",gson.toJson(list));
            routeActivity("/lib_tiktok_1/DynamicVideoActivity",bundle);
        }else{
            // Page 1 replaces the list and toggles between the empty view and the list; later
            // pages only append and leave both views as they are.
            if(page == 1){
                if (list == null || list.size() == 0) {
                    mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    mBinding.rvContent.setVisibility(View.GONE);
                }else{
                    mBinding.noData.linNothing.setVisibility(View.GONE);
                    mBinding.rvContent.setVisibility(View.VISIBLE);
                }
                squareAdapter.setNewInstance(list);
            }else{
                squareAdapter.addData(list);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch tests one view id, so at most one runs per click. The three sort tabs
        // recolor so that only the chosen one shows the theme color.
        if(v.getId() == R.id.tv_comprehensive){
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvHot.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_333333));
            page = 1;
            sortProperty = "1";
            getData();
        }
        if(v.getId() == R.id.tv_hot){
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvHot.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_333333));
            page = 1;
            sortProperty = "2";
            getData();
        }
        if(v.getId() == R.id.tv_new){
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvHot.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.theme));
            page = 1;
            sortProperty = "3";
            getData();
        }
        // The two media buttons change only videoType; they keep sortProperty and leave the sort
        // tab colors alone.
        if(v.getId() == R.id.rb_video){
            page = 1;
            videoType = "0";
            getData();
        }
        if(v.getId() == R.id.rb_pic){
            page = 1;
            videoType = "1";
            getData();
        }
    }



    @Override
    public void onEventMainThread(String str) {
        super.onEventMainThread(str);
        // A "square_change" event reloads from page 1 with the current keyword, media filter and
        // sort.
        if("square_change".equals(str)){
            page = 1;
            getData();
        }
    }



}
