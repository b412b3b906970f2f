/*
 * Shows one topic, chosen by the topicId intent extra. TopicDetailPresenter fills the header, and
 * two TopicFragment tabs get the same topic id with type "1" and "2". The header reloads on every
 * onResume and is kept in topicBean, which both the follow toggle and the post button depend on.
 * Following calls FollowPresenter and flips the local flag in success. The post button checks
 * login and then the certification status from UserAttestationPresenter, and opens
 * SendDynamicActivity only for statuses other than "1", "3" and "4".
 */
package com.ixvera.jingjiu.ui.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityTopicBinding;
import com.ixvera.jingjiu.ui.live.activity.AnchorAuthenticationActivity;
import com.ixvera.jingjiu.ui.live.activity.ExamineResultActivity;
import com.ixvera.jingjiu.ui.live.bean.AttestationBean;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.mine.bean.TopicDetailBean;
import com.ixvera.jingjiu.ui.mine.fragment.TopicFragment;
import com.ixvera.jingjiu.ui.presenter.FollowPresenter;
import com.ixvera.jingjiu.ui.presenter.TopicDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.UserAttestationPresenter;
import com.ixvera.jingjiu.ui.square.activity.SendDynamicActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Can be opened through ARouter by this path, and it still reads the topicId extra.
 */
@Route(path = "/app/TopicActivity")
public class TopicActivity extends BindingBaseActivity<ActivityTopicBinding> implements TopicDetailPresenter.TopicDetailView, FollowPresenter.FollowView, View.OnClickListener, UserAttestationPresenter.UserAttestationView {
    private TopicDetailPresenter topicDetailPresenter;
    private FollowPresenter followPresenter;
    private UserAttestationPresenter userAttestationPresenter;
    private List<String> mTabNames = new ArrayList<>();
    private TopicFragment hotFragment;
    private TopicFragment newestFragment;
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    /**
     * Null until the first topicDetail callback; onClick and success check it before using it.
     */
    private TopicDetailBean topicBean;
    private String topicId = "";
    private int mAspectRatio;

    @Override
    protected void initViewsAndEvents() {
        initTitle("话题主页");
        // getStringExtra returns null when the extra is absent. That null replaces the "" default
        // and is passed on to the fragments and presenters.
        topicId = getIntent().getStringExtra("topicId");
        mBinding.includeTitle.ivRight.setImageResource(R.mipmap.ic_cream_black);
        mBinding.includeTitle.ivRight2.setImageResource(R.mipmap.ic_search_black);
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight2.setVisibility(View.VISIBLE);
        mTabNames.add("热门");
        mTabNames.add("最新");
        hotFragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("topicId", topicId);
        hotFragment.setArguments(bundle);
        newestFragment = new TopicFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("topicId", topicId);
        newestFragment.setArguments(bundle2);
        fragmentList.add(hotFragment);
        fragmentList.add(newestFragment);
        // Tab names and fragments are matched by index, so 热门 shows hotFragment and 最新 shows
        // newestFragment.
        mBinding.anchorPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        // setupWithViewPager takes the tab titles from the pager's adapter and keeps tab taps and
        // page swipes in step.
        mBinding.tabLayout.setupWithViewPager(mBinding.anchorPage);
        topicDetailPresenter = new TopicDetailPresenter();
        followPresenter = new FollowPresenter();
        mBinding.tvFollow.setOnClickListener(this);
        mBinding.includeTitle.ivRight.setOnClickListener(this);
        mBinding.includeTitle.ivRight2.setOnClickListener(this);
        userAttestationPresenter = new UserAttestationPresenter();
    }

    /**
     * Called from onResume, so the header is fetched when the screen first shows and again on
     * return from any screen it opened.
     */
    private void getTopData() {
        topicDetailPresenter.getTopicDetail(mActivity, topicId, this);
    }

    @Override
    public void topicDetail(TopicDetailBean bean) {
        topicBean = bean;
        // Replaces the generic title from initViewsAndEvents with the topic's own title.
        initTitle(bean.getTopicTitle());
        mBinding.tvTopic.setText("#" + bean.getTopicTitle());
        mBinding.tvCount.setText(bean.getUseNum() + "条内容");
        // A focus flag of "1" gets the unfollow label. success flips the flag between "1" and "0"
        // with the same two labels.
        if ("1".equals(bean.getFocusFlag())) {
            mBinding.tvFollow.setText("取消关注");
        } else {
            mBinding.tvFollow.setText("+ 关注");
        }
        Glide.with(mActivity).load(topicBean.getImgUrl()).into(mBinding.ivTopic);
    }

    @Override
    public void onClick(View view) {
        // Because of &&, checkLogin runs only for this button's clicks. The follow request is sent
        // with type "4" and the topic id.
        if (view.getId() == R.id.tv_follow && AccountManger.getInstance().checkLogin(mActivity)) {
            followPresenter.getFollow(mActivity, "4", topicId, this);
        }
        if (view.getId() == R.id.iv_right && AccountManger.getInstance().checkLogin(mActivity)) {
            // The post path at the end of attestation reads topicBean's title, so the topic must
            // be loaded first.
            if (topicBean != null) {
                userAttestationPresenter.getUserAttestation(mActivity, this);
            } else {
                toast("未获取到话题信息");
            }
        }
        // Search needs no login check.
        if (view.getId() == R.id.iv_right2) {
            openActivity(SearchActivity.class);
        }
    }

    @Override
    public void success() {
        // Toggles the local state without reloading once the topic is loaded, otherwise reloads it.
        // The next onResume refreshes it from the server.
        if (topicBean == null) {
            getTopData();
            return;
        }
        if ("1".equals(topicBean.getFocusFlag())) {
            // The flag and the label change together, so the next click reads the new state.
            topicBean.setFocusFlag("0");
            mBinding.tvFollow.setText("+ 关注");
        } else {
            topicBean.setFocusFlag("1");
            mBinding.tvFollow.setText("取消关注");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTopData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic;
    }

    @Override
    public void attestation(AttestationBean attestationBean) {
        // For status "1" the dialog asks for real-name verification first, and the confirm button
        // opens AnchorAuthenticationActivity.
        if ("1".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("","实名认证后才可以发布帖子，\n去实名?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    openActivity(AnchorAuthenticationActivity.class);
                }

                @Override
                public void leftClick() {

                }
            });
            return;
        }

        // Status "3" (the dialog says under review) and status "4" (failed) both open
        // ExamineResultActivity with the whole attestation bean under the key reason.
        if ("3".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("", "您的实名认证正在审核中，请耐心等待", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reason", attestationBean);
                    openActivity(ExamineResultActivity.class, bundle);
                }

                @Override
                public void leftClick() {

                }
            });
            return;
        }

        if ("4".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("实名认证失败", "实名认证失败,请重新认证", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reason", attestationBean);
                    openActivity(ExamineResultActivity.class, bundle);
                }

                @Override
                public void leftClick() {

                }
            });
            return;
        }
        // Any other status, including null because the checks use "x".equals, opens the post
        // editor preset to this topic's id and title.
        Bundle bundle = new Bundle();
        bundle.putString("myTopicId", topicId);
        bundle.putString("myTopicName", topicBean.getTopicTitle());
        openActivity(SendDynamicActivity.class, bundle);
    }
}
