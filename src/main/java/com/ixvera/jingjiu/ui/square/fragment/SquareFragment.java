/*
 * Builds the square screen: a horizontal row of tab titles (follow, recommend, local city) above a
 * ViewPager2 whose swiping is disabled. Tab position i maps to fragmentList entry i and to pager
 * page i. Tapping a tab moves the pager, and onPageSelected re-marks the selected tab, which keeps
 * the two in step. The pager adapter is created in onViewCreated and reads fragmentList, so the
 * list must be filled before the pager asks for items. An EventBus event of type 36 renames the
 * third tab to the current location city. The create button, after a login check, requests the
 * attestation state; attestation() then shows a prompt or opens the posting screen.
 */
package com.ixvera.jingjiu.ui.square.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSquareBinding;
import com.ixvera.jingjiu.ui.live.activity.AnchorAuthenticationActivity;
import com.ixvera.jingjiu.ui.live.activity.ExamineResultActivity;
import com.ixvera.jingjiu.ui.live.bean.AttestationBean;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.presenter.UserAttestationPresenter;
import com.ixvera.jingjiu.ui.square.activity.SendDynamicActivity;
import com.ixvera.jingjiu.ui.square.adapter.MyTabAdapter;
import com.ixvera.jingjiu.ui.square.bean.TabInfo;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SquareFragment extends BindingBaseFragment<FragmentSquareBinding> implements View.OnClickListener, UserAttestationPresenter.UserAttestationView {

    private int mStatusBarHeight;
    private List<String> mTabNames = new ArrayList<>();
    /**
     * The order here matches the tab positions: 0 follow, 1 recommend, and 2 a second
     * SquareFollowFragment with an empty pid.
     */
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private MyTabAdapter tabAdapter;

    /**
     * This is built in onViewCreated and cleared in onDestroyView.
     */
    private FragmentStateAdapter fragmentStateAdapter;
    private SquareRecommendFragment squareRecommendFragment;
    /**
     * Case 2 in initTabLayout reassigns this field, so it ends up referring to the third page's
     * instance.
     */
    private SquareFollowFragment squareFollowFragment;

    private List<LiveTabBean> tabList = new ArrayList<>();

    private UserAttestationPresenter userAttestationPresenter;

    @Override
    protected void initViewsAndEvents(View mRoot, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_square;
    }

    @Override
    public void lazyInit(View mRootView, Bundle bundle) {
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlSearch) {
            openActivity(SearchActivity.class);
        }

        if (v.getId() == R.id.rlCream) {
            // Only a logged-in user gets the attestation request; its answer comes back through
            // attestation().
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                userAttestationPresenter.getUserAttestation(mActivity,this);
            }
        }


    }

    /**
     * 初始化
     */
    public void initView() {
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Sizing this view to the status bar height pushes the content below the status bar.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        mBinding.rlSearch.setOnClickListener(this);
        mBinding.rlCream.setOnClickListener(this);

        // Clearing both lists keeps a repeated initView from duplicating tabs.
        tabList.clear();
        mTabNames.clear();
        //实例化3个Tab标签
        LiveTabBean followTab = new LiveTabBean();
		// The ids "2", "1" and "" mirror the pid values that initTabLayout passes to the matching
		// fragments.
		followTab.setId("2");
		followTab.setName("关注");
		mTabNames.add("关注");
		tabList.add(followTab);
		
		LiveTabBean recommendTab = new LiveTabBean();
		recommendTab.setId("1");
		recommendTab.setName("推荐");
		mTabNames.add("推荐");
		tabList.add(recommendTab);
		
		LiveTabBean localTab = new LiveTabBean();
		localTab.setId("");
		//定位获取本地，本地直接取用户定位城市
		String location = AccountManger.getInstance().getLocationCity();
		if (!TextUtils.isEmpty(location)) {
			// A trailing "市" is dropped, so "广州市" becomes "广州"; other names pass through
			// unchanged.
			if (location.endsWith("市")) {
				location = location.substring(0, location.length() - 1);
			}
			localTab.setName(location);
			mTabNames.add(location);
		} else {
			// This fallback label is used when no location city is stored.
			localTab.setName("本地");
			mTabNames.add("本地");
		}
		tabList.add(localTab);

        initTabRecyclerView();
        initTabLayout();

        userAttestationPresenter = new UserAttestationPresenter();
    }

    /**
     * Field initialisers run at construction, so this value is set before initView runs even
     * though it is declared later. It selects both the highlighted tab and the initial pager page.
     */
    private int currentPos = 1;//默认选中推荐

    private void initTabRecyclerView() {
        tabAdapter = new MyTabAdapter();
        mBinding.rvTab.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvTab.setAdapter(tabAdapter);
        for (int i = 0; i < tabList.size(); i++) {
            // One unselected TabInfo is added per tabList entry, carrying that entry's name.
            tabAdapter.getData().add(new TabInfo(false, tabList.get(i).getName(), false));
        }
        (tabAdapter.getData().get(currentPos)).setSelect(true);
        tabAdapter.notifyDataSetChanged();

        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View
                    view, int position) {
                // Changing the page also fires onPageSelected, which repeats the selection loop
                // below.
                mBinding.mainVp.setCurrentItem(position);
                LogUtils.e("fragmentList 2= " + position);

                for (int i = 0; i < tabAdapter.getData().size(); i++) {
                    if (position == i) {
                        (tabAdapter.getData().get(i)).setSelect(true);
                    } else {
                        (tabAdapter.getData().get(i)).setSelect(false);
                    }
                }

                tabAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initTabLayout() {
        fragmentList.clear();
        for (int i = 0; i < tabList.size(); i++) {
            Bundle bundle = new Bundle();
            // Positions 0 to 2 each get a fragment. A tabList longer than three would add no
            // fragment for the extra positions, leaving fragmentList shorter than the tab row.
            switch (i) {
                case 0:
                    bundle.putString("pid", "2");
                    bundle.putString("classifyId", "");
                    squareFollowFragment = new SquareFollowFragment();
                    squareFollowFragment.setArguments(bundle);
                    fragmentList.add(squareFollowFragment);
                    break;
                case 1:
                    bundle.putString("pid", "1");
                    bundle.putString("classifyId", "");
                    squareRecommendFragment = new SquareRecommendFragment();
                    squareRecommendFragment.setArguments(bundle);
                    fragmentList.add(squareRecommendFragment);
                    break;
                case 2:
                    bundle.putString("pid", "");
                    bundle.putString("classifyId", "");
                    squareFollowFragment = new SquareFollowFragment();
                    squareFollowFragment.setArguments(bundle);
                    fragmentList.add(squareFollowFragment);
                    break;
            }
        }

        // With swiping off, the page changes only through tab taps or code.
        mBinding.mainVp.setUserInputEnabled(false);
        // On the first pass this is still null, because onViewCreated builds the adapter.
        if (fragmentStateAdapter != null) {
            mBinding.mainVp.setAdapter(fragmentStateAdapter);
        }

        mBinding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                for (int i = 0; i < tabAdapter.getData().size(); i++) {
                    if (position == i) {
                        (tabAdapter.getData().get(i)).setSelect(true);
                    } else {
                        (tabAdapter.getData().get(i)).setSelect(false);
                    }
                }
                tabAdapter.notifyDataSetChanged();
                // Scrolling the tab row keeps the selected title visible.
                mBinding.rvTab.scrollToPosition(position);
            }

        });

        // Posting defers the jump until the pager has processed its adapter, so the screen opens
        // on the recommend page.
        mBinding.mainVp.post(new Runnable() {
            @Override
            public void run() {
                mBinding.mainVp.setCurrentItem(currentPos);

                LogUtils.e("currentPos == " + currentPos);

            }
        });
    }

    @Subscribe
    public void onEventMainThread(BenMessageEvent event) {
        // Only type 36 is handled. An empty city returns early and keeps the current label.
        if (event.getType() == 36) {
            String location = AccountManger.getInstance().getLocationCity();
            if (TextUtils.isEmpty(location)) {
                return;
            }

            if (location.endsWith("市")) {
                location = location.substring(0, location.length() - 1);
            }

            // The guard ensures position 2 exists before renaming it. Only the tab label changes;
            // tabList and the page's fragment are left as they were.
            if (tabAdapter != null && tabAdapter.getItemCount() > 2) {
                tabAdapter.getItem(2).setName(location);
                tabAdapter.notifyItemChanged(2);
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("onViewCreated == ");

        // createFragment hands back the prebuilt instance at that position, and the item count
        // follows fragmentList.
        fragmentStateAdapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };

        mBinding.mainVp.setAdapter(fragmentStateAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped and detached here, so the next onViewCreated builds a fresh one.
        fragmentStateAdapter = null;
        mBinding.mainVp.setAdapter(null);

    }

    @Override
    public void attestation(AttestationBean attestationBean) {
        // Status "1" asks the user to verify their identity. "3" reports a pending review, and "4"
        // a failure; both open ExamineResultActivity. Any other value, including null, goes
        // straight to SendDynamicActivity.
        if ("1".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("",
                    "实名认证后才可以发布帖子，\n去实名?", "取消", "确认", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            openActivity(AnchorAuthenticationActivity.class);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
        } else if ("3".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("",
                    "您的实名认证正在审核中，请耐心等待", "取消", "确认", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            Bundle bundle = new Bundle();
                            // The whole bean is passed under "reason" for the result screen to
                            // read.
                            bundle.putSerializable("reason", attestationBean);
                            openActivity(ExamineResultActivity.class, bundle);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });

        } else if ("4".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("实名认证失败",
                    "实名认证失败,请重新认证", "取消", "确认", new QuickActivity.IDialogListener() {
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
        } else {
            // An empty bundle is passed when no prompt is needed.
            openActivity(SendDynamicActivity.class, new Bundle());
        }
    }
}
