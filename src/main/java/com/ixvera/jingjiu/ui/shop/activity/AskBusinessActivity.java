/*
 * Lets the user post a question about one product and shows a confirmation popup once the server
 * accepts it. The product arrives as a serializable GoodsDetailBean under "goodsDetail", which
 * fills the header and supplies the id sent with the question. Tapping the title bar's right-hand
 * button checks the text and calls askQuestion. Success broadcasts "ask_question" on EventBus and
 * shows ReplyPopup, whose dismissal closes the activity.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAskBusinessBinding;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.popup.ReplyPopup;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class AskBusinessActivity extends BindingBaseActivity<ActivityAskBusinessBinding> implements View.OnClickListener {

    private GoodsDetailBean goodsDetail;

    private ReplyPopup replyPopup;

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("发布问题");
        mBinding.includeTitle.rightTitle.setText("发布");
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.color_333333));
        mBinding.includeTitle.rightTitle.setOnClickListener(this);

        // Precondition: the starting intent must carry this extra, since getGoodsName, getPicture
        // and later getId are called on it with no null check.
        goodsDetail = (GoodsDetailBean) getIntent().getSerializableExtra("goodsDetail");
        mBinding.tvGoods.setText(goodsDetail.getGoodsName());
        Glide.with(mActivity).load(goodsDetail.getPicture()).into(mBinding.ivGoods);

        // Built once up front but shown only after a successful post.
        replyPopup = new ReplyPopup(mActivity, 1, "发布成功", "等待后台审核，审核通过后可以去我的 回答里查看已发布的问答");
        replyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AskBusinessActivity.this.finish();
            }
        });
        mBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads the current length over 180, e.g. 25 characters shows
                // "25/180", and an empty field shows "0/180".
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
                AskBusinessActivity.this.finish();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ask_business;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on any click, before the id is checked.
        hideSoftInput(v);
        if (v.getId() == R.id.right_title) {
            // An empty field stops here with a toast and sends nothing.
            if (StringUtils.isEmpty(mBinding.etText.getText().toString())) {
                toast("请输入提问问题");
                return;
            }
            askQuestion(goodsDetail.getId(), mBinding.etText.getText().toString());
        }
    }


    /**
     * Posts goodsId and content as body parameters to the question-add endpoint; the outcome
     * arrives in either onSuccess or onFail.
     */
    public void askQuestion(String goodsId, String content) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/question/add"))
                .addParam("goodsId", goodsId)
                .addParam("content", content)
                .build().postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Subscribers on the default EventBus that match the string "ask_question"
                        // are notified before the popup appears; dismissing the popup finishes
                        // this screen.
                        EventBus.getDefault().post("ask_question");
                        replyPopup.showCenter();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Shows the server message when there is one, otherwise a generic failure
                        // text; the screen stays open with the text intact so the user can retry.
                        toast(StringUtils.isEmpty(msg) ? "发布失败" : msg);
                    }
                });
    }

}
