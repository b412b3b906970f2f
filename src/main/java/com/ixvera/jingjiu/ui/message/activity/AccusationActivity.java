package com.ixvera.jingjiu.ui.message.activity;

import android.text.TextUtils;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAccusationBinding;
import com.ixvera.jingjiu.ui.presenter.ReportPresenter;

/**
 * Complaint about the chat group in the "reportContentId" extra: the typed reason is posted as a
 * report and the screen closes on success.
 */
public class AccusationActivity extends BindingBaseActivity<ActivityAccusationBinding> implements ReportPresenter.ReportView {

    /**
     * Report type of a chat group; ReportActivity uses 1 to 6 for goods, videos, shops, live
     * rooms, comments and users.
     */
    private static final String TYPE_GROUP = "7";
    private String reportContentId = "";
    private ReportPresenter reportPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_accusation;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("投诉");
        reportContentId = getIntent().getStringExtra("reportContentId");
        reportPresenter = new ReportPresenter();
        mBinding.tvSubmit.setOnClickListener(v -> {
            String reason = mBinding.etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                toast(mBinding.etReason.getHint().toString());
                return;
            }
            reportPresenter.report(mActivity, TYPE_GROUP, reportContentId, reason, "", null, this);
        });
    }

    @Override
    public void reportSuccess() {
        toast("投诉成功");
        finish();
    }
}
