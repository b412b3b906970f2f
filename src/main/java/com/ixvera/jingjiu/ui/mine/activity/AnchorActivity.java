/*
 * Shows a user's profile: avatar, gender, nickname and signature come from the cached account in
 * AccountManger, alongside three tabbed AnchorFragment lists. Every onResume reapplies the cached
 * values and then calls getUserInfo. That call requests the profile for the "userid" extra and, on
 * success, overwrites the avatar, name and counters. Tapping the avatar opens a full-screen
 * preview, while the label, counters and edit button open editing, fans, follow or comment
 * screens.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityAnchorBinding;
import com.ixvera.jingjiu.ui.mine.fragment.AnchorFragment;
import com.ixvera.jingjiu.ui.square.bean.OtherInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/AnchorActivity")
public class AnchorActivity extends BindingBaseActivity<ActivityAnchorBinding> implements View.OnClickListener {


    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private String like = "";
    private String fans = "";
    private String follow = "";
    private String comment = "";
    /**
     * Read from the "userid" extra and sent as othersId in getUserInfo.
     */
    private String userid = "";
    /**
     * Holds the data from the last successful profile response.
     */
    private OtherInfoBean otherInfoBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor;
    }

    @Override
    protected void initViewsAndEvents() {
        ImmersionBar.setTitleBar(mActivity, mBinding.tbHomeTitle);
        initTitle("");
        userid = getIntent().getStringExtra("userid");
        mTabNames.add("动态");
        mTabNames.add("收藏");
        mTabNames.add("赞过");

        // Every tab gets formType 1 and the current account's user id. The tabs 动态, 收藏 and 赞过 map
        // to types "1", "3" and "2" in that order.
        AnchorFragment fragment = new AnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putInt("formType", 1);
        bundle.putString("id", AccountManger.getInstance().getUserId());
        fragment.setArguments(bundle);

        AnchorFragment fragment2 = new AnchorFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "3");
        bundle2.putInt("formType", 1);
        bundle2.putString("id", AccountManger.getInstance().getUserId());
        fragment2.setArguments(bundle2);

        AnchorFragment fragment3 = new AnchorFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "2");
        bundle3.putInt("formType", 1);
        bundle3.putString("id", AccountManger.getInstance().getUserId());
        fragment3.setArguments(bundle3);

        fragmentList.add(fragment);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList);
        mBinding.anchorPage.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.anchorPage);
        // The limit equals the tab count (3), so all three fragments stay alive while switching
        // tabs.
        mBinding.anchorPage.setOffscreenPageLimit(fragmentList.size());

        mBinding.editUser.setOnClickListener(this);
        mBinding.linFans.setOnClickListener(this);
        mBinding.linFollow.setOnClickListener(this);
        mBinding.linComment.setOnClickListener(this);
        mBinding.llLabel.setOnClickListener(this);
        mBinding.ivAvatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_avatar) {
            //查看头像 大图
            List<ImageInfo> imageInfo = new ArrayList<>();
            ImageInfo info = new ImageInfo();
            // The preview uses the cached account avatar, not the one fetched in getUserInfo.
            info.setBigImageUrl(BaseRequestApi.getImageUrl(AccountManger.getInstance().getUserInfo().getAvatar()));
            info.setThumbnailUrl(BaseRequestApi.getImageUrl(AccountManger.getInstance().getUserInfo().getAvatar()));
            imageInfo.add(info);
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
            // A single-image list, so the preview opens at index 0.
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            startActivity(intent);
            // Passing 0 for both animations shows the preview without a transition.
            overridePendingTransition(0, 0);
        }
        // Both the label area and the edit button open PersonDataActivity.
        if (v.getId() == R.id.ll_label) {
            openActivity(PersonDataActivity.class);
        }
        if (v.getId() == R.id.edit_user) {
            openActivity(PersonDataActivity.class);
        }
        if (v.getId() == R.id.lin_fans) {
            openActivity(FansActivity.class);
        }
        if (v.getId() == R.id.lin_follow) {
            openActivity(FollowActivity.class);

        }
        if (v.getId() == R.id.lin_comment) {
            openActivity(MyCommentActivity.class);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so changes made in PersonDataActivity appear on return.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(AccountManger.getInstance().getUserInfo().getAvatar())).into(mBinding.ivAvatar);
        // Sex "1" shows the male icon and "2" the female icon. An empty value or any other value
        // hides the icon.
        if (StringUtils.isEmpty(AccountManger.getInstance().getUserInfo().getSex())) {
            mBinding.ivGender.setVisibility(View.GONE);
        } else {
            mBinding.ivGender.setVisibility(View.VISIBLE);
            if ("1".equals(AccountManger.getInstance().getUserInfo().getSex())) {
                mBinding.ivGender.setImageResource(R.mipmap.ic_gender_man);
            } else if ("2".equals(AccountManger.getInstance().getUserInfo().getSex())) {
                mBinding.ivGender.setImageResource(R.mipmap.ic_gender_woman);
            } else {
                mBinding.ivGender.setVisibility(View.GONE);
            }
        }

        mBinding.tvName.setText(AccountManger.getInstance().getUserInfo().getNickName());
        // An empty signature shows the placeholder text instead.
        if (TextUtils.isEmpty(AccountManger.getInstance().getUserInfo().getUserSign())) {
            mBinding.tvLabel.setText("暂无数据");
        } else {
            mBinding.tvLabel.setText(AccountManger.getInstance().getUserInfo().getUserSign());
        }
        // The network result arrives later and replaces the cached name and avatar just set.
        getUserInfo();
    }

    /**
     * Posts othersId to the index-message endpoint. On success it fills the avatar, name and the
     * four counters from OtherInfoBean.
     */
    public void getUserInfo() {
        // 个人用户信息
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryIndexMessage"))
                .addParam("othersId", userid)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<OtherInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OtherInfoBean> data) {
                        // When isSucc is false, nothing changes, and the cached values from
                        // onResume remain on screen.
                        if (data.isSucc()) {
                            otherInfoBean = data.data;
                            Glide.with(mActivity).load(BaseRequestApi.getImageUrl(otherInfoBean.getAvatar())).into(mBinding.ivAvatar);
                            mBinding.tvName.setText("" + otherInfoBean.getNickName());
                            mBinding.tvCollection.setText("" + otherInfoBean.getLikesAndCollectionsNum());
                            mBinding.tvFans.setText("" + otherInfoBean.getFansNum());
                            mBinding.tvFollow.setText("" + otherInfoBean.getFocusNum());
                            mBinding.tvComment.setText("" + otherInfoBean.getCommentNum());
                        }
                    }

                    // Failures are ignored, so the cached profile values and the existing counter
                    // text stay as they were.
                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

}
