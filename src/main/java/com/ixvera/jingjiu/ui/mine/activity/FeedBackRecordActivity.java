/*
 * Requests feedback records directly with ProRequest, not through a presenter, sending pageNum and
 * pageSize and passing the records to recordList. The page field links the pieces: refresh sets it
 * to 1, load-more raises it before getData, and recordList reads it to replace or append. A failed
 * call or an unsuccessful response only shows the server's message and leaves the list as it was.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.MainRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFeedbackRecordBinding;
import com.ixvera.jingjiu.ui.mine.adapter.FeedBackAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FeedBackRecordBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The user's feedback records, newest page first, each with the platform's reply when it has one.
 */
public class FeedBackRecordActivity extends BindingBaseActivity<ActivityFeedbackRecordBinding> {

    private FeedBackAdapter feedBackAdapter;
    /**
     * One-based, and sent as pageNum.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("反馈记录");
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        feedBackAdapter = new FeedBackAdapter();
        mBinding.rvRecord.setAdapter(feedBackAdapter);
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No further page is requested once the list is shorter than page times SIZE; with
                // 10 per page, 8 rows after page 1 means the first page was already short.
                if (feedBackAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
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
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl(MainRequestApi.URL_FEEDBACK_LIST))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FeedBackRecordBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FeedBackRecordBean>>> data) {
                        // A success flag with a null data body is handled like a failure and
                        // toasts msg.
                        if (data.isSucc() && data.data != null) {
                            recordList(data.data.records);
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    private void recordList(List<FeedBackRecordBean> list) {
        // Only page 1 can show the empty view; an empty later page leaves the earlier rows on
        // screen.
        if (page == 1) {
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvRecord.setVisibility(empty ? View.GONE : View.VISIBLE);
            feedBackAdapter.setNewInstance(list);
        } else if (list != null) {
            feedBackAdapter.addData(list);
        }
    }
}
