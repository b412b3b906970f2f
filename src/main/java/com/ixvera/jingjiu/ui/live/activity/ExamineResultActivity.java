/*
 * Shows the state of a real-name certification from the AttestationBean passed in the "reason"
 * extra. The status code picks which of the tvIng, fail and success views are visible, and the
 * submitted name, id number, reason text and both card images are shown. From the fail state the
 * user can resubmit. That reopens AnchorAuthenticationActivity prefilled with the earlier values
 * and closes this screen. submitSuccess leads on to the waiting screen.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityExamineResultBinding;
import com.ixvera.jingjiu.ui.live.bean.AttestationBean;
import com.ixvera.jingjiu.ui.presenter.AuthenticationSubmitPresenter;

public class ExamineResultActivity extends BindingBaseActivity<ActivityExamineResultBinding> implements View.OnClickListener, AuthenticationSubmitPresenter.AuthenticationSubmitView {

    private AttestationBean attestationBean;
    private AuthenticationSubmitPresenter authenticationSubmitPresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("实名认证");
        bundle = new Bundle();
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        // The extra must be present, because the bean is used right away.
        attestationBean = (AttestationBean) getIntent().getSerializableExtra("reason");
        mBinding.tvResubmit.setOnClickListener(this);

        // Status "1" skips every visibility change, leaving what the layout declares. "3" shows
        // only tvIng and viewIng. "4" shows the fail views, the reason row and the resubmit
        // button. Any other value shows the success views.
        if (!"1".equals(attestationBean.getCertificationStatus())) {
            if ("3".equals(attestationBean.getCertificationStatus())) {
                mBinding.tvIng.setVisibility(View.VISIBLE);
                mBinding.viewIng.setVisibility(View.VISIBLE);
                mBinding.tvFail.setVisibility(View.GONE);
                mBinding.viewFail.setVisibility(View.GONE);
                mBinding.llFailReason.setVisibility(View.GONE);
                mBinding.tvSuccess.setVisibility(View.GONE);
                mBinding.viewSuccess.setVisibility(View.GONE);
                mBinding.tvResubmit.setVisibility(View.GONE);
            } else if ("4".equals(attestationBean.getCertificationStatus())) {
                mBinding.tvIng.setVisibility(View.GONE);
                mBinding.viewIng.setVisibility(View.GONE);
                mBinding.tvFail.setVisibility(View.VISIBLE);
                mBinding.llFailReason.setVisibility(View.VISIBLE);
                mBinding.viewFail.setVisibility(View.VISIBLE);
                mBinding.tvSuccess.setVisibility(View.GONE);
                mBinding.viewSuccess.setVisibility(View.GONE);
                mBinding.tvResubmit.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvIng.setVisibility(View.GONE);
                mBinding.viewIng.setVisibility(View.GONE);
                mBinding.tvFail.setVisibility(View.GONE);
                mBinding.viewFail.setVisibility(View.GONE);
                mBinding.llFailReason.setVisibility(View.GONE);
                mBinding.tvSuccess.setVisibility(View.VISIBLE);
                mBinding.viewSuccess.setVisibility(View.VISIBLE);
                mBinding.tvResubmit.setVisibility(View.GONE);
            }
        }

        // The reason and identity fields are set for every status, even where their rows are
        // hidden.
        mBinding.tvReason.setText("" + attestationBean.getCertificationOpinion());
        mBinding.tvName.setText("" + attestationBean.getRealName());
        mBinding.tvCard.setText("" + attestationBean.getIdCard());
        ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(attestationBean.getIdCardFront()), mBinding.ivCard1);
        ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(attestationBean.getIdCardContrary()), mBinding.ivCard2);
        authenticationSubmitPresenter = new AuthenticationSubmitPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_resubmit) {
            //重新提交
            bundle.putString("name", "" + attestationBean.getRealName());
            bundle.putString("idCard", "" + attestationBean.getIdCard());
            bundle.putString("IdCardFront", "" + attestationBean.getIdCardFront());
            bundle.putString("IdCardContrary", "" + attestationBean.getIdCardContrary());
            openActivity(AnchorAuthenticationActivity.class, bundle);
            // Closes this screen, so back from the form does not return to the old result.
            finish();
        }

    }
    public void submit(){}


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_examine_result;
    }



    @Override
    public void submitSuccess() {
        // Replaces this screen with the waiting screen.
        openActivity(ExamineWaitingActivity.class);
        finish();
    }
}
