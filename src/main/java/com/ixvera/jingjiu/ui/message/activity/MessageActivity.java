/*
 * Shows one of two notification feeds as a paged list with pull-to-refresh and load-more: likes
 * and favorites when the "type" extra is "0", comments and mentions otherwise. getData picks the
 * MessagePresenter call from type and page, and the presenter answers through messageList, which
 * replaces the list on page 1 and appends on later pages. Tapping parts of a row opens a user's
 * page, opens the related post, or opens a reply dialog. A post goes either through
 * SquareItemPresenter to a video screen or through SquareDetailPresenter to a detail screen.
 * Replies go through SendCommendPresenter, using the row remembered in tag.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.widget.InputTextMsgDialog;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityMessageBinding;
import com.ixvera.jingjiu.ui.message.adapter.MessageAdapter;
import com.ixvera.jingjiu.ui.message.bean.MessageBean;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.presenter.MessagePresenter;
import com.ixvera.jingjiu.ui.presenter.SendCommendPresenter;
import com.ixvera.jingjiu.ui.presenter.SquareDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.SquareItemPresenter;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.bean.DynamicDetailBean;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BindingBaseActivity<ActivityMessageBinding> implements MessagePresenter.MessageView, SendCommendPresenter.SendCommendView, SquareItemPresenter.SquareItemView
, SquareDetailPresenter.SquareDetailView {

    //"0" 赞和收藏, 其他 评论和@

    private String dynamicId;
    /**
     * Overwritten from the intent in initViewsAndEvents; if the extra is missing it becomes null,
     * and every "0".equals(type) check then falls to the comments branch.
     */
    private String type = "0";
    private MessageAdapter messageAdapter;
    public MessagePresenter messagePresenter;
    private InputTextMsgDialog inputTextMsgDialog;
    private SendCommendPresenter sendCommendPresenter;
    private SquareItemPresenter squareItemPresenter;
    private List<MessageBean> messageList = new ArrayList<>();

    /**
     * Position of the last row whose child view was tapped; the reply dialog's send callback reads
     * the row from here, so a tap on tv_reply must set it before the dialog is shown.
     */
    private int tag = -1;
    /**
     * One-based page index shared by getData, messageList and the load-more check; refresh and the
     * "square_change" event both reset it to 1.
     */
    private int page = 1;
    private SquareDetailPresenter squareDetailPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        // type decides the title here, is passed to the adapter, and later decides which presenter
        // call getData makes.
        type = getIntent().getStringExtra("type");
        if ("0".equals(type)){
            initTitle("赞和收藏");
        }else {
            initTitle("评论和@");
        }

        squareDetailPresenter = new SquareDetailPresenter();
        mBinding.includeTitle.viewLine.setVisibility(View.VISIBLE);
        inputTextMsgDialog = new InputTextMsgDialog(mActivity, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The dynamic id and back-content id come from the row stored in tag, so the reply
                // is attached to the message whose reply button opened the dialog.
                sendCommend(messageAdapter.getItem(tag).getDynamicId(), messageAdapter.getItem(tag).getBackContentId(), msg);
            }
        });

        inputTextMsgDialog.setMaxNumber(200);

        mBinding.rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new MessageAdapter();
        mBinding.rvMessage.setAdapter(messageAdapter);
        messageAdapter.setType(type);

        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The shared bundle is reused for every navigation in this screen, so keys set by
                // earlier taps ("userid", "data", "id") stay in it.
                tag = position;

                if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name) {
                    bundle.putString("userid", messageAdapter.getItem(position).getUserId());
                    // A tap on your own avatar or name opens AnchorActivity; anyone else's opens
                    // HomepageActivity.
                    if (messageAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                        openActivity(AnchorActivity.class, bundle);
                    } else {
                        openActivity(HomepageActivity.class, bundle);
                    }
                }

                if (view.getId() == R.id.lin_dynamic) {
                    // An item type of "0" is loaded as a video list and opened in the video screen
                    // via squareData; any other type is fetched as a post detail and opened via
                    // detailBean.
                    if ("0".equals(messageAdapter.getItem(position).getType())) {
                        getVideo(messageAdapter.getItem(position).getDynamicId());
                    } else {
                        getDetailData(messageAdapter.getItem(position).getDynamicId());
                    }
                }

                if (view.getId() == R.id.tv_reply) {
                    inputTextMsgDialog.setHint("回复:" + (messageAdapter.getItem(position).getNickName()));
                    inputTextMsgDialog.show();
                }

            }
        });

        messagePresenter = new MessagePresenter();

        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the list holds fewer rows than page times the page size, the last request
                // came back short, so no further page is requested; for example, with a page size
                // of 10 on page 2, 15 rows is below 20.
                if (messageAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The footer is closed right after the request is issued, not when messageList
                    // receives the rows.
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

        sendCommendPresenter = new SendCommendPresenter();
        squareItemPresenter = new SquareItemPresenter();

    }

    /**
     * The id is kept in a field because detailBean does not read the id from the returned bean; it
     * puts this stored value into the bundle.
     */
    private void getDetailData(String id) {
        dynamicId = id;
        squareDetailPresenter.getSquareDetail(mActivity, id, this);
    }

    /**
     * 发表评论
     *
     * @param dynamicId
     * @param backContentId
     * @param msg
     */
    public void sendCommend(String dynamicId, String backContentId, String msg) {
        sendCommendPresenter.sendCommend(mActivity, dynamicId, backContentId, msg, this);
    }

    public void getVideo(String id) {
        // Fetches the square items for this one dynamic id with fixed paging arguments; the result
        // arrives in squareData.
        squareItemPresenter.getSquare(mActivity, "", "1", 1, id, "", "", "", "", this);

    }

    public void getData() {
        if ("0".equals(type)) {
            messagePresenter.getMessage(mActivity, page, this);
        } else {
            messagePresenter.getComment(mActivity, page, this);
        }
    }

    /**
     * 点赞和消息
     *
     * @param data
     */
    @Override
    public void messageList(List<MessageBean> data) {
        // Only the first page toggles the empty view and replaces the adapter data; later pages
        // are appended, so an empty later page leaves the visible list unchanged.
        if (page == 1) {
            if (data == null || data.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvMessage.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvMessage.setVisibility(View.VISIBLE);
            }
            messageAdapter.setNewInstance(data);
        } else {
            messageAdapter.addData(data);
        }

    }

    /**
     * 评论成功
     */
    @Override
    public void sendSuccess() {
        toast("回复成功");
    }

    @Override
    public void getShareUrlSuccess(String url) {

    }

    @Override
    public void squareData(List<SquareBean> data) {
        if (data == null || data.size() == 0) {
            toast("获取视频失败");
        } else {
            Gson gson = new Gson();
            // The whole list is serialized with Gson into the "data" key and handed to the video
            // screen by route path.
            bundle.putString("data", gson.toJson(data));
            routeActivity("/lib_tiktok_1/DynamicVideoActivity", bundle);
        }
    }


    /**
     * 刷新
     *
     * @param event
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // Another screen posting "square_change" reloads the feed from its first page.
        if ("square_change".equals(event)) {
            page = 1;
            getData();
        }
    }

    @Override
    public void detailBean(DynamicDetailBean data) {
        bundle.putString("id", dynamicId);
        openActivity(DynamicDetailActivity.class, bundle);
    }

    @Override
    public void upData(DynamicDetailBean dynamicDetailBean) {

    }
}
