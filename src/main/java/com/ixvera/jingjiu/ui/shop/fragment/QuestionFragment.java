/*
 * Lists questions of the type given in the fragment arguments, loading page 1 through
 * MyQuestionPresenter and showing an empty view when nothing comes back. Tapping a row opens
 * QuestionDetailActivity with that row's id. The delete button asks for confirmation and then
 * posts to the remove endpoint, while the follow button posts straight to the likeAndAttention
 * endpoint. Each successful reply drops the row by id and shows the empty view once no rows
 * remain. Only a removal also posts an "ask_question" event on the default EventBus. Failed
 * requests change nothing on screen.
 */
package com.ixvera.jingjiu.ui.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentQuestionBinding;
import com.ixvera.jingjiu.ui.presenter.MyQuestionPresenter;
import com.ixvera.jingjiu.ui.shop.activity.QuestionDetailActivity;
import com.ixvera.jingjiu.ui.shop.adapter.AskAdapter;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionFragment extends BindingBaseFragment<FragmentQuestionBinding> implements MyQuestionPresenter.QuestionView {
    private AskAdapter askAdapter;
    private MyQuestionPresenter myQuestionPresenter;
    private Bundle bundle;
    private String type = "";
    /**
     * Page number sent to the presenter. questionList replaces the rows when this is 1 and appends
     * on any other value.
     */
    private int page = 1;
    /**
     * Position of the row whose request is pending. The success callbacks remove the row whose id
     * was sent, wherever it sits when the reply arrives.
     */
    private int tag = 1;

    /**
     * Removes the first row whose id equals id, using TextUtils.equals so null ids compare without
     * throwing. Later duplicates stay, and an id with no match leaves the list unchanged.
     */
    private void removeById(String id) {
        List<QuestionsBean> data = askAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(id, data.get(i).getId())) {
                askAdapter.removeAt(i);
                return;
            }
        }
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();

    }

    public void initView() {
        bundle = new Bundle();
        // The arguments must carry a "type" string before the view is built, since they are
        // dereferenced here and the value is also handed to the adapter below.
        type = getArguments().getString("type");
        myQuestionPresenter = new MyQuestionPresenter();
        myQuestionPresenter.myQuestion(mActivity, type, page, QuestionFragment.this);
        mBinding.rvQuestions.setLayoutManager(new LinearLayoutManager(mActivity));
        askAdapter = new AskAdapter();
        mBinding.rvQuestions.setAdapter(askAdapter);
        askAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The shared bundle is overwritten with this row's id on every tap.
                bundle.putString("questionId", askAdapter.getItem(position).getId());
                openActivity(QuestionDetailActivity.class, bundle);
            }
        });
        askAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    tag = position;
                    // The id is read when the user confirms, using the position captured at the
                    // click, not when the dialog opens.
                    showTwoBtnDialog("提示", "确定要删除这条问答吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            remove(askAdapter.getItem(position).getId());
                        }

                        @Override
                        public void leftClick() {
                        }
                    });

                }

                if (view.getId() == R.id.tv_follow) {
                    tag = position;
                    // There is no confirmation here: the request goes out as soon as the follow
                    // button is tapped.
                    cancel(askAdapter.getItem(position).getId());
                }
            }
        });
        askAdapter.setType(type);

    }

    public void remove(String id) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/question/remove"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<Object>>() {
            @Override
            public void onSuccess(MyBaseResponse<Object> data) {
                if (data.isSucc()) {
                    removeById(id);
                    // 刷新列表
                    askAdapter.notifyDataSetChanged();
                    if (askAdapter.getItemCount() == 0) {
                        /** 问答列表无数据 */
                        mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    }
                    // Posts the string "ask_question" so any registered subscriber can react to a
                    // deletion. The follow path in cancel does not post it.
                    EventBus.getDefault().post("ask_question");
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Posts the id to likeAndAttention and, on success, drops that row and updates the empty view
     * the same way remove does.
     */
    public void cancel(String id) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/question/likeAndAttention"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<Object>>() {
            @Override
            public void onSuccess(MyBaseResponse<Object> data) {
                if (data.isSucc()) {
                    removeById(id);
                    // 刷新列表
                    askAdapter.notifyDataSetChanged();
                    if (askAdapter.getItemCount() == 0) {
                        /** 问答列表无数据 */
                        mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void questionList(List<QuestionsBean> questionsBeans) {
        // On page 1 with no items, only the empty view is shown and the adapter's current rows are
        // left as they are. With items, the empty view is hidden and the rows are replaced.
        if (page == 1) {
            if (questionsBeans == null || questionsBeans.size() == 0) {
                /** 问答列表无数据 */
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                askAdapter.setNewInstance(questionsBeans);
            }
        } else {
            // Later pages are appended without touching the empty view.
            askAdapter.addData(questionsBeans);
        }
    }
}
