/*
 * Keeps a ViewPager and a RadioGroup in step through the shared tabs list, whose indexes match the
 * fragment list: selecting a page checks its button, and checking a button moves the pager to that
 * index. EventBus strings tie in other screens, one way out (rb_home to the home page) and one way
 * in (page1 from the cart). The version and new-user presenters answer through success and
 * showPop, which this activity implements.
 */
package com.ixvera.jingjiu;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.ThreadPoolUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityMainBinding;
import com.ixvera.jingjiu.ui.ShopCarFragment;
import com.ixvera.jingjiu.ui.live.fragment.LiveFragment;
import com.ixvera.jingjiu.ui.main.bean.NewCouponBean;
import com.ixvera.jingjiu.ui.main.bean.VersionBean;
import com.ixvera.jingjiu.ui.main.popup.NewUserPopup;
import com.ixvera.jingjiu.ui.message.fragment.MessageFragment;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;
import com.ixvera.jingjiu.ui.presenter.NewUserPresenter;
import com.ixvera.jingjiu.ui.presenter.VersionPresenter;
import com.ixvera.jingjiu.ui.shop.fragment.ShopFragment;
import com.ixvera.jingjiu.ui.square.fragment.SquareFragment;
import com.lxj.xpopup.XPopup;
import com.nature.update.util.CheckVersionRunnable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: six pages (home/live, shop, square, cart, mine, messages) under a bottom tab bar. On
 * start it checks for a newer app version and asks for the new-user coupon.
 */
@Route(path = "/main/main")
public class MainActivity extends BindingBaseActivity<ActivityMainBinding> implements VersionPresenter.VersionView,
        NewUserPresenter.NewUserView {

    /**
     * The tab buttons, in the order of the pager's pages.
     */
    private List<RadioButton> tabs;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(true);
        List<BindingBaseFragment> fragments = new ArrayList<>();
        fragments.add(new LiveFragment());
        fragments.add(new ShopFragment());
        fragments.add(new SquareFragment());
        fragments.add(new ShopCarFragment());
        fragments.add(new MineFragment());
        fragments.add(new MessageFragment());
        // Must list the buttons in the same order as the fragments above; the titles and both
        // listeners rely on that shared index.
        tabs = Arrays.asList(mBinding.rbHome, mBinding.rbShop, mBinding.rbSquare, mBinding.rbCar, mBinding.rbMine, mBinding.rbMessage);
        List<String> titles = new ArrayList<>();
        for (RadioButton tab : tabs) {
            // Page titles are taken from the buttons' own labels.
            titles.add(tab.getText().toString());
        }
        // With six pages the limit is five, so every page stays loaded whichever tab is shown.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        mBinding.viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching button, which keeps the bar in step with the pager.
                tabs.get(position).setChecked(true);
            }
        });
        mBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getId() == checkedId) {
                    // false switches pages without the scroll animation.
                    mBinding.viewPager.setCurrentItem(i, false);
                }
            }
            // The home page reloads its categories if they never arrived.
            if (checkedId == R.id.rb_home) {
                EventBus.getDefault().post("rb_home");
            }
        });
        // Goes through the same group listener as a tap, so page 0 is shown and rb_home is posted
        // when the check changes.
        mBinding.rbHome.setChecked(true);
        // Both requests go out on each creation of this screen; their answers arrive in success
        // and showPop.
        new VersionPresenter().getVersion(mActivity, this);
        new NewUserPresenter().getUserCoupon(mActivity, this);
    }

    /**
     * "page1" (the cart's go-shopping button) opens the shop page.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("page1".equals(event)) {
            // Index 1 is the shop page; checking its button moves the pager through the group
            // listener.
            tabs.get(1).setChecked(true);
        }
    }

    /**
     * Offers the update only when the server's version is above the installed version code.
     */
    @Override
    public void success(VersionBean bean) {
        // A missing bean or version is ignored; e.g. server 12 against installed 12 offers
        // nothing, while 13 does.
        if (bean == null || bean.version == null || bean.version <= CommonUtil.getVersionCode(mActivity)) {
            return;
        }
        // musted equal to 1 turns on setHandleQzgx; any other value, or null, leaves it off.
        CheckVersionRunnable runnable = CheckVersionRunnable.from(mActivity)
                .setDownLoadUrl(bean.url)
                .setHandleQzgx(bean.musted != null && bean.musted == 1)
                .setServerUpLoadLocalVersion(bean.version + "")
                .setServerVersion(bean.version + "")
                .setUpdateMsg(bean.content)
                .setUpdateTitle(bean.name)
                .isUseCostomDialog(true)
                .setNotifyTitle(getResources().getString(R.string.app_name))
                .setVersionShow("");
        // The check runs on the shared thread pool, off the main thread.
        ThreadPoolUtils.newInstance().execute(runnable);
    }

    @Override
    public void showPop(NewCouponBean data) {
        // A null coupon shows no popup.
        if (data != null) {
            new XPopup.Builder(mActivity).asCustom(new NewUserPopup(mActivity, data)).show();
        }
    }
}
