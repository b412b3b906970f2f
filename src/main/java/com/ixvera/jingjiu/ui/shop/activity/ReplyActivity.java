/*
 * Lets the user write an answer to the question whose id comes in the intent and publish it as
 * anonymous or under their real name. The title bar's right button sends the id, content and flag
 * to the addAnswer endpoint. On success it posts ask_question so that listening screens reload,
 * then shows a ReplyPopup whose dismissal closes this screen. A text watcher keeps a character
 * counter in step with the input.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityReplyBinding;
import com.ixvera.jingjiu.ui.shop.popup.ReplyPopup;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import org.greenrobot.eventbus.EventBus;

public class ReplyActivity extends BindingBaseActivity<ActivityReplyBinding> implements View.OnClickListener {


    /**
     * state starts false while flag starts "1", so the first tap on tv_state shows the anonymous
     * label and keeps flag "1"; the second tap switches to real name and sets flag "2".
     */
    private boolean state = false;
    private Drawable realNameDrawable, anonymousDrawable;
    private ReplyPopup replyPopup;
    private String questionId = "";
    // "1" anonymous, "2" real name
    private String flag = "1";

    @Override
    protected void initViewsAndEvents() {
        initTitle("我来回答");
        questionId = getIntent().getStringExtra("questionId");
        // The popup is built once; the dismiss listener set below ties its closing to finishing
        // this activity.
        replyPopup = new ReplyPopup(mActivity, 1, "回复成功", "等待后台审核，审核通过后可以 去我的回答里查看已回复的回答");
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("发布");
        mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.color_333333));
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        mBinding.tvState.setOnClickListener(this);

        realNameDrawable = mActivity.getDrawable(R.mipmap.ic_real_name);
        realNameDrawable.setBounds(0, 0, realNameDrawable.getMinimumWidth(), realNameDrawable.getMinimumHeight());
        anonymousDrawable = mActivity.getDrawable(R.mipmap.ic_anonymous);
        anonymousDrawable.setBounds(0, 0, anonymousDrawable.getMinimumWidth(), anonymousDrawable.getMinimumHeight());

        mBinding.edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter shows the current length over 180, so 25 characters read 25/180;
                // text that StringUtils reports as empty reads 0/180.
                if (StringUtils.isEmpty(s)) {
                    mBinding.tvCount.setText("0/180");
                } else {
                    mBinding.tvCount.setText(s.length() + "/180");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        replyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Closing the success popup in any way also ends this screen.
                finish();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reply;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, before the id checks run.
        hideSoftInput(v);
        if (v.getId() == R.id.right_title) {
            // A blank answer is stopped with a toast, and no request is sent.
            if (StringUtils.isEmpty(mBinding.edText.getText().toString())) {
                toast("请输入回答内容");
                return;
            }
            answer(questionId, mBinding.edText.getText().toString(), flag);

        }
        if (v.getId() == R.id.tv_state) {
            if (state) {
                mBinding.tvState.setText("实名回答");
                mBinding.tvState.setCompoundDrawables(realNameDrawable, null, null, null);
                state = false;
                flag = "2";
            } else {
                mBinding.tvState.setText("匿名回答");
                mBinding.tvState.setCompoundDrawables(anonymousDrawable, null, null, null);
                state = true;
                flag = "1";
            }
        }
    }


    public void answer(String id, String content, String flag) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/question/addAnswer"))
                .addParam("id", id)
                .addParam("content", content)
                .addParam("flag", flag)
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The event is posted before the popup appears, so screens listening for
                        // ask_question reload while it is still open.
                        EventBus.getDefault().post("ask_question");
                        replyPopup.showCenter();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // On failure only the server message is shown, and the screen stays open
                        // with the typed text so the user can send it again.
                        toast(errMsg);
                    }
                });
    }
}
