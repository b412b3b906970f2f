/*
 * Shows the current month's sign-in calendar, lets the user sign in for today, and shows the
 * sign-in rules as HTML. On start it stores today's date and sets up the WebView. It then asks
 * SignInPresenter for this month's sign-in data and RulePresenter for the rule text. The data
 * comes back in singInData, which parses the sign-in days, rebuilds the calendar grid through
 * setCalendar and sets the button state. A successful sign-in shows a popup, locks the button,
 * reloads the same month and posts an EventBus event.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;

import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySignInBinding;
import com.ixvera.jingjiu.ui.mine.adapter.CalendarAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CalendarListBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.bean.SignBean;
import com.ixvera.jingjiu.ui.mine.bean.SignInfoBean;
import com.ixvera.jingjiu.ui.mine.popup.SignInPopup;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.SignInPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends BindingBaseActivity<ActivitySignInBinding> implements View.OnClickListener, SignInPresenter.SignInView, RulePresenter.RuleView {
    /**
     * Full grid contents handed to the adapter: blank leading cells, then the month's days, then
     * blank trailing cells. setCalendar clears and refills it on each call.
     */
    private List<CalendarListBean> mDataList = new ArrayList<>();
    /**
     * Days parsed from the server's signDays string. It is cleared before each parse, so a reload
     * replaces the list rather than adding to it.
     */
    private List<CalendarListBean> signDayList = new ArrayList<>();
    private CalendarAdapter mAdapter;
    private SignInPopup signInPopup;
    //当前年份
    private int mYear;
    //当前月份
    private int mMonth;
    //当前日期
    private int mDay;
    //当前时间
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private SignInPresenter signInPresenter;
    private RulePresenter rulePresenter;
    /**
     * Month value sent with the first data request and reused for the reload after a successful
     * sign-in, so both requests ask for the same month.
     */
    private String signMonth;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的签到");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageDrawable(getDrawable(R.mipmap.ic_back_white));
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        mBinding.tvSign.setOnClickListener(this);

        // Runs before any request so that mYear and mMonth are set by the time singInData calls
        // setCalendar.
        initData();
        setWebSetting();
        signInPresenter = new SignInPresenter();
        signMonth = CommonUtil.getCurrentMonth();
        signInPresenter.singInData(mActivity, signMonth, this);
        rulePresenter = new RulePresenter();
        rulePresenter.getRule(mActivity, "app.signDateRule", this);
    }

    /**
     * The WebView only ever receives the HTML string passed in getRule, so zoom, wide viewport,
     * JavaScript and all file access are turned off, and its scrolling and scroll bars are
     * disabled.
     */
    public void setWebSetting() {
        WebSettings settings = mBinding.wvDetail.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        mBinding.wvDetail.setScrollContainer(false);
        mBinding.wvDetail.setVerticalScrollBarEnabled(false);
        mBinding.wvDetail.setHorizontalScrollBarEnabled(false);
        // Forces software rendering for the WebView on API 21 and above; older devices keep their
        // default layer type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.wvDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    /**
     * Sets both the displayed month (mYear/mMonth/mDay) and today's date (current*) to the device
     * clock. In this class only this method assigns them, so both sets describe the same day.
     */
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentYear = mYear;
        currentMonth = mMonth;
        currentDay = mDay;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sign) {
//签到
            signInPresenter.singIn(mActivity, this);
        }
    }


    //0不做动画，1和2分别向左、向右滑动
    private void setCalendar(int monthType, List<CalendarListBean> list) {
        // The grid is a 7-column week layout, and cells with status -2 act as blanks. Example: 1
        // March 2024 gives week = 6 (Friday), so 5 blanks come before day 1.
        mDataList.clear();
        int week = CaculateWeekDay(mYear, mMonth, 1);
        for (int i = 1; i < week; i++) {
            CalendarListBean date = new CalendarListBean();
            date.setStatus(-2);
            mDataList.add(date);
        }
        mDataList.addAll(list);
        // Pads with blank cells up to 35. If the leading blanks plus the days already reach 35 or
        // more (5 blanks + 31 days = 36), nothing is added.
        for (int i = mDataList.size(); i < 35; i++) {
            CalendarListBean date = new CalendarListBean();
            date.setStatus(-2);
            mDataList.add(date);
        }
        // A new adapter is built on each call. It gets today's date and the shown month so it can
        // tell whether the month being drawn contains today.
        mAdapter = new CalendarAdapter(this);
        mAdapter.setBean(mDataList);
        mAdapter.setCurrentDay(currentYear, currentMonth, currentDay, mYear, mMonth);
        int width = ScreenUtils.getScreenWidth(this);
        // monthType 2 slides the grid one screen width to the right and monthType 1 slides it to
        // the left, each over 1000 ms. With fill disabled the grid returns to its place when the
        // animation ends. In this class only 0 is passed, so no animation runs.
        if (monthType == 2) {
            Animation mAnimation = new TranslateAnimation(
                    0.0f, width,
                    0.0f, 0.0f);
            mAnimation.setDuration(1000);
            mAnimation.setFillEnabled(false);
            mAnimation.setFillAfter(false);
            mBinding.gvCalendar.setAnimation(mAnimation);
            mAnimation.startNow();
        } else if (monthType == 1) {
            Animation mAnimation = new TranslateAnimation(
                    0.0f, -width,
                    0.0f, 0.0f);
            mAnimation.setDuration(1000);
            mAnimation.setFillEnabled(false);
            mAnimation.setFillAfter(false);
            mBinding.gvCalendar.setAnimation(mAnimation);
            mAnimation.startNow();
        }
        mBinding.gvCalendar.setAdapter(mAdapter);
    }

    /**
     * 返回某天是星期几（1为星期日，7为星期六）
     */
    private int CaculateWeekDay(int y, int m, int d) {
        // January and February count as months 13 and 14 of the previous year. For example,
        // 2024-02-01 is computed as y = 2023, m = 14.
        if (m == 1 || m == 2) {
            m += 12;
            y--;
        }
        // Example for 2024-03-01: 1 + 6 + 12/5 (= 2) + 2024 + 506 − 20 + 5 = 2524, and 2524 % 7 =
        // 4, where 0 means Monday.
        int iWeek = (d + 2 * m + 3 * (m + 1) / 5 + y + y / 4 - y / 100 + y / 400) % 7;
        // Remaps the formula's result (0 = Monday … 6 = Sunday) to 1 = Sunday … 7 = Saturday, so
        // case 4 (Friday) returns 6. The default branch cannot be reached, because the remainder
        // of a non-negative sum is always 0–6.
        switch (iWeek) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            case 6:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * 签到信息
     *
     * @param bean
     */
    @Override
    public void singInData(SignInfoBean bean) {
        if (bean != null) {
//            1处理时间
            signDayList.clear();
            // signDays is a comma-separated list of "day:status" pairs. For example, "3:1" becomes
            // a cell with day 3 and status 1.
            String[] split = bean.getSignDays().split(",");
            for (int i = 0; i < split.length; i++) {
                CalendarListBean calendarListBean = new CalendarListBean();
                // Each entry must contain a colon with a number on both sides. Otherwise substring
                // or Integer.valueOf throws while parsing.
                calendarListBean.setDay(Integer.valueOf(split[i].substring(0,split[i].indexOf(":"))));
                calendarListBean.setStatus(Integer.valueOf(split[i].substring(split[i].indexOf(":")+1)));
                signDayList.add(calendarListBean);
            }
            // Redraws the grid with no animation each time data arrives, including the reload that
            // follows a sign-in.
            setCalendar(0, signDayList);
//2处理状态
//1已签到
            if (bean.getCurrentDayStatus() == 1) {
                mBinding.tvSign.setText("今日已签到");
                mBinding.tvSign.setClickable(false);
            } else {
                mBinding.tvSign.setText("立即签到");
                mBinding.tvSign.setClickable(true);
            }
        }

    }

    @Override
    public void singInSuccess(SignBean bean) {
//        签到成功
        signInPopup = new SignInPopup(mActivity, 1,bean);
        signInPopup.showCenter();
        // Locks the button at once instead of waiting for the reload, so a quick second tap cannot
        // trigger another sign-in.
        mBinding.tvSign.setText("今日已签到");
        mBinding.tvSign.setClickable(false);
        // Reloads the same month so the calendar shows today's new status. The reload passes
        // through singInData again and sets the button from the server's state.
        signInPresenter.singInData(mActivity, signMonth, this);
        // Broadcasts the plain string "sign_in" on the default EventBus, so any subscriber
        // matching that string can refresh its own sign-in data.
        EventBus.getDefault().post("sign_in");
    }

    @Override
    public void singInFail() {
        toast("签到失败");
    }

    @Override
    public void getRule(String key, RuleBean bean) {
        // Loads the rule's configValue as HTML with no base URL. The key argument is not used,
        // because only one rule is requested.
        mBinding.wvDetail.loadDataWithBaseURL(null, bean.getConfigValue(), "text/html", "utf-8", null);

    }
}
