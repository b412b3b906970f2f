/*
 * Bottom popup that lists the comments for dynamicId and lets the user post, reply, like, report
 * and delete. The popup acts as the view for CommentPresenter. User actions call presenter
 * methods, and results return through the CommentView overrides, which update the CommentAdapter
 * and the "评论 N" label. Shared fields link the steps. page decides whether getCommentSuccess
 * replaces the list or appends to it. replyId decides whether sent text becomes a top-level
 * comment or a reply. replyRowPosition tells dynamicData which row gets the refreshed replies.
 * show displays the popup and triggers the first load.
 */
package com.ixvera.lib_tiktok_1.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.InputTextMsgDialog;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.adapter.CommentAdapter;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.ixvera.lib_tiktok_1.bean.DynamicDetailBean;
import com.ixvera.lib_tiktok_1.databinding.PopTiktokCommentLayoutBinding;
import com.ixvera.lib_tiktok_1.presenter.CommentPresenter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xutil.system.KeyboardUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommentPop extends BasePopupWindow implements CommentPresenter.CommentView, CommentAdapter.ItemClick {

    /**
     * Host activity, used for dialogs, keyboard control, the login check and the presenter.
     */
    private Activity activity;

    private String dynamicId;

    /**
     * One text-entry dialog serves every kind of comment. Its hint is reset before each show to
     * name who is being answered.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    // 评论列表适配器
    private CommentAdapter commentAdapter;

    /**
     * Bound once in the constructor to the inflated content view; every view access goes through
     * it.
     */
    private final PopTiktokCommentLayoutBinding db;

    /**
     * Created with this popup as its view, so presenter results arrive in the CommentView
     * overrides below.
     */
    private final CommentPresenter commentPresenter;

    /**
     * Page number passed to getDynamicCommentList. It starts at 1; refresh and commentSuccess set
     * it back to 1.
     */
    public int page = 1;

    public int pageSize = 10;

    // 回复评论的id
    private String replyId = "";

    // 评论 holder 点击的位置(主评论)
    private int replyRowPosition = 0;

    // 子评论点击的位置
    private int s_tag = 0;

    private boolean isParent;

    /**
     * Count shown in the label. setCommentNum seeds it and each successful post raises it by one.
     * upData writes the server's number to the label without touching this field.
     */
    private int commentCount = 0;

    /**
     * Forwarded to the adapter and put into the bundle for AllCommentActivity.
     */
    private String authorId;

    private CommentEditPopup commentEditPopup;

    public CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public interface CommentListener {
        void commentCount(String str);
    }


    /**
     * setContentView must come before DataBindingUtil.bind, which binds the view it inflated.
     * initView then wires listeners onto that binding.
     */
    public CommentPop(Activity activity, String dynamicId, String authorId) {
        super(activity);
        this.activity = activity;
        this.dynamicId = dynamicId;
        this.authorId = authorId;
        setContentView(R.layout.pop_tiktok_comment_layout);
        db = DataBindingUtil.bind(getContentView());
        db.setView(this);
        commentPresenter = new CommentPresenter(this, this.activity);
        // Anchored at the bottom and keyboard-adaptive, so the popup can adjust when the soft
        // keyboard opens.
        setPopupGravity(Gravity.BOTTOM);
        setKeyboardAdaptive(true);
        initView();
    }

    public void initView() {
        inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center);
        //监听dialog回调
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // An empty replyId posts a top-level comment; any other value makes the text a
                // reply to the comment with that id. Both branches call the same presenter method
                // and differ only in the parent id.
                if (!StringUtils.isEmpty(replyId)) {
                    // 回复子评论
                    commentPresenter.addDynamicComment(msg, dynamicId, replyId);
                } else {
                    // 回复主评论
                    commentPresenter.addDynamicComment(msg, dynamicId, "");
                }
            }
        });
        inputTextMsgDialog.setMaxNumber(200);

        // Tapping the input bar starts a top-level comment. Clearing replyId makes onTextSend post
        // without a parent. Unlike clickComment, this path has no login check.
        db.etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复主评论
                isParent = true;
                replyId = "";
                inputTextMsgDialog.setHint("写评论…");
                inputTextMsgDialog.show();
                KeyboardUtils.showSoftInput(activity);
            }
        });

        // The adapter receives this popup as its ItemClick, so taps inside reply rows come back
        // through clickItem, replyItem and likeItem.
        db.rvComment.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new CommentAdapter(this);
        db.rvComment.setAdapter(commentAdapter);

        // 主评论
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //回复主评论
                if (AccountManger.getInstance().checkLogin(activity)) {
                    // Tapping a row, after the login check, replies to that top-level comment. Its
                    // id becomes replyId and the hint names its author.
                    isParent = false;
                    replyRowPosition = position;
                    // replyRowPosition remembers the row being answered, so dynamicData can put the refreshed
                    // replies back into that row.
                    replyId = commentAdapter.getItem(position).getId();
                    inputTextMsgDialog.setHint("回复:" + commentAdapter.getItem(position).getDiscussNickname());
                    inputTextMsgDialog.show();
                }
            }
        });

        // 主评论点赞
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (AccountManger.getInstance().checkLogin(activity)) {
                    if (view.getId() == R.id.tv_comment) {
                        // -1 as childPosition marks a top-level like. commentLikeSuccess gets the
                        // same two positions back and toggles that row.
                        commentPresenter.commentLike(dynamicId, commentAdapter.getItem(position).getId(), position, -1);
                    }

                    if (view.getId() == R.id.tv_content) {
                        // 点击主评论内容进行回复
                        isParent = false;
                        replyRowPosition = position;
                        replyId = commentAdapter.getItem(position).getId();
                        inputTextMsgDialog.setHint("回复:" + commentAdapter.getItem(position).getDiscussNickname());
                        inputTextMsgDialog.show();
                    }

                    // 查看主评论更多评论详情
                    if (view.getId() == R.id.tv_more) {
                        // The whole comment goes as a JSON string under "JSON", with authorId, to
                        // the all-comments route.
                        Bundle bundle = new Bundle();
                        bundle.putString("authorId", authorId);
                        bundle.putString("JSON", JSONUtils.toJsonString(commentAdapter.getItem(position)));
                        ARouter.getInstance().build("/app/AllCommentActivity")
                                .with(bundle)
                                .navigation();
                    }
                }
            }
        });

        // 长按主评论内容
        commentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_content) {
                    // Long-pressing content closes this popup first and then opens the action menu
                    // for that comment's author. The callbacks look up the adapter item at
                    // position only when a button is pressed.
                    dismiss();
                    commentEditPopup = new CommentEditPopup(activity, 1, commentAdapter.getItem(position).getDiscussUserId(), new CommentEditPopup.ItemClick() {
                        @Override
                        public void report() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "5");
                            bundle.putString("reportContentId", commentAdapter.getItem(position).getId());
                            ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
                        }

                        // Deletion goes through the presenter. deleteSuccess then only calls
                        // upDataComment for dynamicId.
                        @Override
                        public void delete() {
                            // 删除评论
                            commentPresenter.delete(commentAdapter.getItem(position).getId());
                        }
                    });
                    commentEditPopup.show();

                }
                // Returns true for every child long-press, so the event is consumed even when it
                // was not on tv_content.
                return true;
            }


        });

        db.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If fewer items are shown than page × BaseRequestApi.SIZE, the last page came
                // back short and loading stops. With SIZE 10: page 2 with 17 items stops, while
                // page 2 with 20 items moves on to page 3. finishLoadMore runs right after the
                // request is issued, not when its data returns.
                if (commentAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    db.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    db.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page 1 makes getCommentSuccess replace the list instead of appending.
                page = 1;
                getData();
                db.refreshLayout.finishRefresh();
            }
        });
        commentAdapter.setAuthorId(authorId);

    }

    /**
     * Requests the current page for dynamicId. getCommentSuccess reads the same page field to
     * choose between replace and append, so page should not change before the result arrives.
     */
    public void getData() {
        commentPresenter.getDynamicCommentList(dynamicId, page);
    }

    /**
     * Same as tapping the input bar, but only after the login check passes.
     */
    public void clickComment(View view) {
        // 主评论回复
        if (AccountManger.getInstance().checkLogin(activity)) {
            isParent = true;
            replyId = "";
            inputTextMsgDialog.setHint("写评论…");
            inputTextMsgDialog.show();
            KeyboardUtils.showSoftInput(activity);
        }
    }

    /**
     * Displays the popup, then requests the current page, which is 1 on first show.
     */
    public void show() {
        showPopupWindow();
        getData();
    }

    public void setCommentNum(String num) {
        // num must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
        // For example, "12" sets commentCount to 12.
        commentCount = Integer.parseInt(num);
        db.tvCommentNum.setText("评论 " + num);
    }

    public void clickDismissPop(View v) {
        dismiss();
    }

    @Override
    public void getCommentSuccess(List<Comment> list) {
        // Clears the inline input and hides the keyboard on every list load, including refresh and
        // paging.
        db.etContent.setText("");
        db.etContent.setHint("请输入内容…");
        KeyboardUtils.hideSoftInput(activity);
        // Page 1 replaces the adapter's list, and a later page is appended to it.
        if (page <= 1) {
            commentAdapter.setNewInstance(list);
        } else if (list != null) {
            commentAdapter.addData(list);
        }
    }

    @Override
    public void commentSuccess() {
        // 评论成功
        KeyboardUtils.hideSoftInput(db.etContent);
        // 回复完成之后刷新自评论列表数据
        page = 1;
        getData();
        // 刷新评论区
        commentPresenter.upDataComment(dynamicId);
        // 评论数+1
        commentCount++;
        // When upData runs later, it overwrites this label with the server's number.
        db.tvCommentNum.setText("评论 " + commentCount);
    }

    public void refreshComment() {
    }

    public void getComment(String commentId) {
        commentPresenter.getComment(commentId, 1);
    }

    //回复评论
    @Override
    public void dynamicData(Comment commentModel) {
        // Relies on replyRowPosition still indexing the row that was replied to.
        commentAdapter.getItem(replyRowPosition).setDiscussList(commentModel.getDiscussList());
        // Only the parent row is redrawn, because its replies render inside it.
        commentAdapter.notifyItemChanged(replyRowPosition);
    }

    @Override
    public void upData(DynamicDetailBean dynamicDetailBean) {
        // commentListener must be set before this runs, because it is called without a null check.
        // It receives the count as a string, so 7 becomes "7".
        commentListener.commentCount(dynamicDetailBean.getReplyNum() + "");
        db.tvCommentNum.setText("评论 " + dynamicDetailBean.getReplyNum());
    }

    @Override
    public void deleteSuccess() {
        // 刷新评论区
        commentPresenter.upDataComment(dynamicId);
    }

    @Override
    public void commentLikeSuccess(int parentPosition, int childPosition) {
        // childPosition == -1 means a top-level comment; otherwise childPosition indexes that comment's reply list. The
        // like flag is flipped on this side and the count moves by one. For example, 4 likes
        // becomes 3 on unlike and 5 on like.
        if (childPosition == -1) {
            //主评论点赞
            if (commentAdapter.getItem(parentPosition).getIsLike()) {
                commentAdapter.getItem(parentPosition).setIsLike(false);
                commentAdapter.getItem(parentPosition).setLikeNum(commentAdapter.getItem(parentPosition).getLikeNum() - 1);
            } else {
                commentAdapter.getItem(parentPosition).setIsLike(true);
                commentAdapter.getItem(parentPosition).setLikeNum(commentAdapter.getItem(parentPosition).getLikeNum() + 1);
            }
        } else {
            // 子评论点赞
            if (commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getIsLike()) {
                // A reply follows the same toggle, applied to the entry at childPosition in the
                // parent's discuss list.
                commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).setIsLike(false);
                commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).setLikeNum(commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getLikeNum() - 1);
            } else {
                commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).setIsLike(true);
                commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).setLikeNum(commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getLikeNum() + 1);
            }
        }
        // The parent row is redrawn in both cases, because a reply's like state shows inside it.
        commentAdapter.notifyItemChanged(parentPosition);
    }

    @Override
    public void clickItem(View v, int parentPosition, int childPosition) {
        // 子评论
        dismiss();
        // Tapping a reply closes this popup and opens the action menu for that reply's author.
        // Report and delete target the reply's id, which is looked up again when the button is
        // pressed.
        commentEditPopup = new CommentEditPopup(activity, 1, commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getDiscussUserId(), new CommentEditPopup.ItemClick() {
            @Override
            public void report() {
                LogUtils.d("举报", parentPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putString("type", "5");
                bundle.putString("reportContentId", commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getId());
                ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
            }

            @Override
            public void delete() {
                // 删除评论
                commentPresenter.delete(commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getId());
            }
        });
        commentEditPopup.show();
    }

    @Override
    public void replyItem(View v, int parentPosition, int childPosition) {
        // 回复子评论
        isParent = false;
        // replyRowPosition holds the parent row even when a reply is answered, so the refreshed replies land
        // under that parent.
        replyRowPosition = parentPosition;
        // replyId is the reply's own id, so onTextSend posts the new text under that reply. Unlike
        // the row tap, this path has no login check.
        replyId = commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getId();
        inputTextMsgDialog.setHint("回复:" + commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getDiscussNickname());
        inputTextMsgDialog.show();
    }

    /**
     * Both positions are passed along so commentLikeSuccess can toggle the right reply once the
     * presenter confirms.
     */
    @Override
    public void likeItem(View v, int parentPosition, int childPosition) {
        // 子评论点赞
        commentPresenter.commentLike(dynamicId, commentAdapter.getItem(parentPosition).getDiscussList().get(childPosition).getId(), parentPosition, childPosition);
    }
}
