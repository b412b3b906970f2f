/*
 * Builds the live-streaming home tab. On setup it asks LivePresenter for categories, and
 * classifyList puts two fixed tabs ahead of the server ones, giving each tab a LiveItemFragment
 * that carries the tab id. tabList, mTabNames and fragmentList stay index-aligned with the tab
 * strip and ViewPager, and every selection path keeps exactly one LiveTabBean flagged. For a
 * logged-in user, CheckRoomPresenter reports any ongoing room, which can be resumed in
 * LiveActivity or ended through FinishLivePresenter. The open-live button gates PreLiveActivity
 * behind login and runtime permissions.
 */
package com.ixvera.jingjiu.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.FragmentLiveBinding;
import com.ixvera.jingjiu.ui.live.activity.LiveActivity;
import com.ixvera.jingjiu.ui.live.activity.PreLiveActivity;
import com.ixvera.jingjiu.ui.live.bean.FinishBean;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.jingjiu.ui.live.bean.OpenLiveBean;
import com.ixvera.jingjiu.ui.live.popup.TabPopup;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.presenter.CheckRoomPresenter;
import com.ixvera.jingjiu.ui.presenter.FinishLivePresenter;
import com.ixvera.jingjiu.ui.presenter.LivePresenter;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播fragment
 */
public class LiveFragment extends BindingBaseFragment<FragmentLiveBinding> implements View.OnClickListener, LivePresenter.LiveView, CheckRoomPresenter.CheckRoomView, FinishLivePresenter.FinishLiveView {

    private int mStatusBarHeight;
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Reassigned for every tab in classifyList, so it ends up holding the last tab's fragment.
     */
    private LiveItemFragment liveItemFragment;
    /**
     * Stays empty until classifyList runs; onEventMainThread reads its size to decide whether
     * categories still need loading.
     */
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private LivePresenter livePresenter;
    /**
     * Index i here is tab i and page i. Positions 0 and 1 are always the fixed "精选" and "关注" tabs.
     */
    private List<LiveTabBean> tabList = new ArrayList<>();
    /**
     * Created once in initView and reused in roomInfo to carry the ongoing room into LiveActivity.
     */
    private Bundle bundle;
    private CheckRoomPresenter checkRoomPresenter;
    private FinishLivePresenter finishLivePresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();

    }

    public void initView() {
        // The bundle must exist before the room-check callback can run, because roomInfo writes
        // into it.
        bundle = new Bundle();
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Sizes the spacer view to the real status bar height so content starts below it.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        mBinding.ivSelect.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.ivOpenLive.setOnClickListener(this);
        livePresenter = new LivePresenter();
        // The response arrives asynchronously in classifyList, which builds the tabs and pages.
        livePresenter.getClassify(mActivity, this);
        mBinding.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Clears every flag, then sets the one at the tab's position. This relies on the
                // tabs having been created from tabList in the same order. Selecting position 2,
                // for example, flags the first server category.
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).setSelect(false);
                }
                tabList.get(tab.getPosition()).setSelect(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        mBinding.livePage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping pages resets the flags the same way, so the flags follow both tab taps
                // and swipes.
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).setSelect(false);
                }
                tabList.get(position).setSelect(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        checkRoomPresenter = new CheckRoomPresenter();
        // Only logged-in users are checked for an unfinished room; the answer comes back in
        // roomInfo.
        if (AccountManger.getInstance().isLogin()) {
            checkRoomPresenter.checkRoom(mActivity, AccountManger.getInstance().getUserId(), this);
        }
        // Created last in initView. finishLive(String) depends on it, so that overload cannot run
        // before initView.
        finishLivePresenter = new FinishLivePresenter();


    }

    /**
     * Ends the given room. The presenter answers through the finishLive(FinishBean) overload
     * below.
     */
    public void finishLive(String id) {
        finishLivePresenter.finishLive(mActivity, id, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            openActivity(SearchActivity.class);
        }
        if (v.getId() == R.id.iv_select) {
            // Toggles the selector. While it is selected, the tab strip is hidden, the type label
            // is shown and the category popup opens. The popup's dismiss listener undoes all
            // three.
            mBinding.ivSelect.setSelected(!mBinding.ivSelect.isSelected());
            if (mBinding.ivSelect.isSelected()) {
                mBinding.tabLayout.setVisibility(View.GONE);
                mBinding.tvType.setVisibility(View.VISIBLE);
                showTabs();
            } else {
                mBinding.tabLayout.setVisibility(View.VISIBLE);
                mBinding.tvType.setVisibility(View.GONE);
            }
        }
        if (v.getId() == R.id.iv_open_live) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    // If any of the six permissions is missing, a dialog explains why before the
                    // request is made. The request runs only after the user taps the right-hand 确定
                    // button, and the left-hand 取消 button does nothing.
                    if (!XXPermissions.isGranted(mActivity, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.BLUETOOTH_CONNECT", "android.permission.RECORD_AUDIO")) {
                        showTwoBtnDialog("提示", "开启直播功能需要访问手机的相机权限,麦克风权限,文件存储权限,设备信息权限,是否允许?", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                XXPermissions.with(mActivity).permission("android.permission.WRITE_EXTERNAL_STORAGE").permission("android.permission.READ_EXTERNAL_STORAGE").permission("android.permission.CAMERA").permission("android.permission.RECORD_AUDIO").permission("android.permission.READ_PHONE_STATE").permission("android.permission.BLUETOOTH_CONNECT").request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // onGranted can fire with only some permissions granted.
                                        // Here "all" must be true to continue; otherwise the user
                                        // only sees a toast.
                                        if (all) {
                                            openActivity(PreLiveActivity.class);
                                        } else {
                                            toast("未获得所需权限,无法直播");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        toast("未获得所需权限,无法直播");
                                    }
                                });
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    } else {
                        // With every permission already granted, the live setup screen opens
                        // directly.
                        openActivity(PreLiveActivity.class);
                    }


                }

            }
        }
    }

    public void showTabs() {
        // The popup is given the shared tabList itself, so flag changes made here are what the tab
        // listeners see.
        TabPopup tabPopup = new TabPopup(mActivity, 1, tabList, new TabPopup.ClickItem() {
            @Override
            public void changeTab(int position) {
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).setSelect(false);
                }
                tabList.get(position).setSelect(true);
                // Posting defers the selection until after the current callback returns. Selecting
                // the tab also fires onTabSelected and moves the linked ViewPager.
                mBinding.tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tabLayout.getTabAt(position).select();
                    }
                });

            }
        });
        tabPopup.showAt(mBinding.ivSelect);
        // Runs however the popup closes, whether by picking a tab or tapping outside, and restores
        // the tab strip and selector state.
        tabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.ivSelect.setSelected(false);
                mBinding.tabLayout.setVisibility(View.VISIBLE);
                mBinding.tvType.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void classifyList(List<LiveTabBean> liveTabBeans) {
        // Clearing all three lists lets a repeat call rebuild the tabs from scratch instead of
        // appending to old ones.
        tabList.clear();
        mTabNames.clear();
        fragmentList.clear();
        LiveTabBean tab1 = new LiveTabBean();
        tab1.setId("1");
        tab1.setName("精选");
        tabList.add(tab1);
        LiveTabBean tab2 = new LiveTabBean();
        tab2.setId("2");
        tab2.setName("关注");
        tabList.add(tab2);
        // Server categories follow from index 2. Three categories, for example, give five tabs at
        // positions 0 to 4.
        tabList.addAll(liveTabBeans);
        for (int i = 0; i < tabList.size(); i++) {
            if (i == 0) {
                // The first tab starts selected, matching the ViewPager's initial page 0.
                tabList.get(0).setSelect(true);
            }
            mTabNames.add(tabList.get(i).getName());
            // This local bundle shadows the field; each fragment gets its own Bundle holding only
            // its tab id under "id".
            Bundle bundle = new Bundle();
            bundle.putString("id", tabList.get(i).getId());
            liveItemFragment = new LiveItemFragment();
            liveItemFragment.setArguments(bundle);
            fragmentList.add(liveItemFragment);
        }
        mBinding.livePage.setAdapter(new TabViewPagerAdapter(mActivity.getSupportFragmentManager(), mTabNames, fragmentList));
        // The tabs are created from the adapter's titles, which come from mTabNames, so tab
        // positions line up with tabList.
        mBinding.tabLayout.setupWithViewPager(mBinding.livePage);
    }

    @Override
    public void roomInfo(OpenLiveBean openLiveBean) {
        // Only status "2" counts as an ongoing broadcast; any other status, or a null bean, shows
        // nothing.
        if (openLiveBean != null && "2".equals(openLiveBean.getStatus())) {
            showTwoDialog("", "您有进行中的直播,在线人数" + openLiveBean.getChatNum() + ",是否继续直播", "关播", "续播", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // The room id goes under the key "bundle" and the whole bean under "bean" for
                    // LiveActivity to read.
                    bundle.putString("bundle", openLiveBean.getId());
                    bundle.putSerializable("bean", openLiveBean);
                    openActivity(LiveActivity.class, bundle);
                }

                @Override
                public void leftClick() {
                    // The left 关播 button ends the ongoing room instead of resuming it.
                    finishLive(openLiveBean.getId());
                }
            });
        }
    }

    @Override
    public void finishLive(FinishBean finishBean) {
        // Completion is announced to other subscribers as the string event "leave_live".
        EventBus.getDefault().post("leave_live");
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("rb_home".equals(event)) {
            LogUtils.e("fragmentList = " + fragmentList.size());
            // Categories are re-requested on the "rb_home" event only while no tab pages exist, so
            // tabs that are already built are not rebuilt.
            if (fragmentList.size() == 0) {
                livePresenter.getClassify(mActivity, this);
            }
        }
    }
}
