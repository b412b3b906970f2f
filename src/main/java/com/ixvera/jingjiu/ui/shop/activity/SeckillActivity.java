/*
 * Drives a flash-sale screen made of a horizontal strip of time slots and a paged list of goods
 * for the selected slot. SeckillPresenter first returns the slots to timeList. timeList labels
 * each slot "1" (not started), "2" (running) or "3" (ended) from its start and end times, picks a
 * default slot, starts a countdown and sets timeId, then calls getData, whose reply arrives in
 * limitList. Tapping a slot switches the selection, replaces the countdown and reloads. Goods taps
 * and the row button are gated by the state of the slot at clickTimeTag. The reminder button calls
 * remind, and success then flips the isRemind flag of the row at tag.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySeckillBinding;
import com.ixvera.jingjiu.ui.presenter.SeckillPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.LimitAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.TimeAdapter;
import com.ixvera.jingjiu.ui.shop.bean.LimitBean;
import com.ixvera.jingjiu.ui.shop.bean.TimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SeckillActivity extends BindingBaseActivity<ActivitySeckillBinding> implements SeckillPresenter.SeckillView {
    private int page = 1;
    private TimeAdapter timeAdapter;
    private LimitAdapter limitAdapter;
    private SeckillPresenter seckillPresenter;
    /**
     * Id of the selected slot sent with every goods request. It stays empty until timeList or a
     * slot tap sets it.
     */
    private String timeId = "";
    /**
     * Position of the goods row whose child view was last tapped. success() flips the remind flag
     * of this row, so it must still refer to the same row when the reply arrives.
     */
    private int tag = -1;
    private TimerUtil mTimerUtil;
    private String activityType = "";
    /**
     * Index of the default slot chosen in timeList: the last running slot in the list, or its
     * previous value (initially 0) when none is running.
     */
    private int timeTag = 0;
    /**
     * Index of the slot whose state gates goods taps and sets the adapter type. A slot tap sets
     * it, and timeList sets it to the first running slot only while it is still 0.
     */
    private int clickTimeTag = 0;

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("");
        initStatusBar(false);
        activityType = getIntent().getStringExtra("activityType");
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
//时间
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mActivity);
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTime.setLayoutManager(linearLayoutManagers);
        timeAdapter = new TimeAdapter();
        mBinding.rvTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // timeId and clickTimeTag are updated before the early return, so tapping the
                // already selected slot records them but starts no reload.
                timeId = timeAdapter.getItem(i).getId();
                clickTimeTag = i;
                if (timeAdapter.getItem(i).isSelect()) return;
                for (int j = 0; j < timeAdapter.getItemCount(); j++) {
                    timeAdapter.getItem(j).setSelect(false);
                }
                timeAdapter.getItem(i).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                // The running countdown is destroyed before a new one is built, so two timers
                // never write into the same countdown views.
                if (mTimerUtil != null) {
                    mTimerUtil.onDestroy();
                    mTimerUtil = null;
                }
                if (timeAdapter.getItem(i).getState().equals("1")) {
                    mBinding.linDesc.setVisibility(View.VISIBLE);
                    long time = DateUtils.getTime(DateUtils.YmdHmsToDate(timeAdapter.getItem(i).getStartTimeAll()));
                    long nowTime = System.currentTimeMillis();
                    // The remaining time is assigned before the timer is built and started. For
                    // example, a start of 10:00:00 seen at 09:58:30 gives 90000 ms.
                    TimerUtil.millisInFuture = time - nowTime;
                    mBinding.tvDesc.setText("距离本场开始还剩");
                    mTimerUtil = new TimerUtil(mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond,
                            mBinding.countDown.tvMillisecond);
                    //启动倒计时
                    mTimerUtil.halfMillSecondTimers();
                    mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                        @Override
                        public void onFinish() {
                            // When the wait reaches zero the slot becomes running, and the goods
                            // reload from page 1 so the rows reflect the new state.
                            timeAdapter.getItem(i).setState("2");
                            timeAdapter.notifyDataSetChanged();
                            page = 1;
                            getData();
                        }
                    });
                } else if (timeAdapter.getItem(i).getState().equals("2")) {
                    mBinding.linDesc.setVisibility(View.VISIBLE);
                    long time = DateUtils.getTime(DateUtils.YmdHmsToDate(timeAdapter.getItem(i).getEndTimeAll()));
                    long nowTime = System.currentTimeMillis();
                    TimerUtil.millisInFuture = time - nowTime;
                    mBinding.tvDesc.setText("距离本场结束还剩");
                    mTimerUtil = new TimerUtil(mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond,
                            mBinding.countDown.tvMillisecond);
                    //启动倒计时
                    mTimerUtil.halfMillSecondTimers();
                    mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                        @Override
                        public void onFinish() {
                            // When a running slot ends only the goods are reloaded. The slot keeps
                            // state "2".
                            getData();
                        }
                    });
                } else {
                    mBinding.linDesc.setVisibility(View.GONE);
                }
                // Requests the goods for the new timeId with whatever value page currently holds.
                getData();
            }
        });

        seckillPresenter = new SeckillPresenter();
        // Goods are not requested here; the first goods request comes from timeList once timeId is
        // known.
        seckillPresenter.getSeckillTime(mActivity, SeckillActivity.this);
//商品
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        limitAdapter = new LimitAdapter();
        mBinding.rvGoods.setAdapter(limitAdapter);

        limitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Ended and not-yet-started slots block the detail screen, so only a running slot
                // opens it.
                if ("3".equals(timeAdapter.getItem(clickTimeTag).getState())) {
                    toast("秒杀活动已结束");
                    return;
                }
                if ("1".equals(timeAdapter.getItem(clickTimeTag).getState())) {
                    toast("秒杀时间还未到，敬请期待");
                    return;
                }
                bundle.putString("id", limitAdapter.getItem(i).getId());
                bundle.putString("goodsId", limitAdapter.getItem(i).getGoodsId());
                bundle.putString("activityType", activityType);
                openActivity(SeckillGoodsDetailActivity.class, bundle);
            }
        });
        limitAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // tag is recorded for every child click, before the view id is checked.
                tag = i;
                if (view.getId() == R.id.ll_state) {
                    if ("3".equals(timeAdapter.getItem(clickTimeTag).getState())) {
                        toast("秒杀活动已结束");
                        return;
                    }
                    if ("1".equals(timeAdapter.getItem(clickTimeTag).getState())) {
                        // In a slot that has not started, the row button toggles a reminder
                        // instead of opening details, and success() applies the result.
                        remindMe(limitAdapter.getItem(i).getId());
                    } else {
                        bundle.putString("id", limitAdapter.getItem(i).getId());
                        bundle.putString("goodsId", limitAdapter.getItem(i).getGoodsId());
                        bundle.putString("activityType", activityType);
                        openActivity(SeckillGoodsDetailActivity.class, bundle);
                    }

                }
            }
        });
            mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Same full-page test as in the slot-independent lists: a short last page
                    // stops further loading.
                    if (limitAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                        mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        page++;
                        getData();
                        mBinding.srLayout.finishLoadMore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    // Without a slot yet there is no slot state for the reply.
                    if (!StringUtils.isEmpty(timeId)) {
                        getData();
                    }
                    mBinding.srLayout.finishRefresh();
                }
            });

    }

    public void getData() {
        seckillPresenter.getSeckillList(mActivity, page, timeId, SeckillActivity.this);
    }


    public void remindMe(String id) {
        seckillPresenter.remind(mActivity, id, SeckillActivity.this);
    }

    @Override
    public void timeList(List<TimeBean> lists) {
        // With no slots the method returns before selecting one, so timeId stays empty and no
        // goods are requested.
        if (lists == null || lists.size() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.linDesc.setVisibility(View.GONE);
            return;
        } else {
            for (int i = 0; i < lists.size(); i++) {
                long time = DateUtils.getTime(DateUtils.YmdHmsToDate(lists.get(i).getStartTimeAll()));
                long nowTime = System.currentTimeMillis();
                // Example: for a 10:00–12:00 slot, a time of 09:00 gives "1", 11:00 gives "2" and
                // 13:00 gives "3".
                if (time - nowTime > 0) {
                    lists.get(i).setState("1");
                } else {
                    long endTime = DateUtils.getTime(DateUtils.YmdHmsToDate(lists.get(i).getEndTimeAll()));
                    if (endTime - nowTime > 0) {
                        lists.get(i).setState("2");
                        timeTag = i;
                        // Because this check only passes while clickTimeTag is 0, it ends up on
                        // the first running slot, while timeTag ends on the last.
                        if (clickTimeTag == 0) {
                            clickTimeTag = i;
                        }
                    } else {
                        lists.get(i).setState("3");
                    }

                }
            }
            // The countdown for the default slot.
            if (lists.get(timeTag).getState().equals("1")) {
                mBinding.linDesc.setVisibility(View.VISIBLE);
                long time = DateUtils.getTime(DateUtils.YmdHmsToDate(lists.get(timeTag).getStartTimeAll()));
                long nowTime = System.currentTimeMillis();
                // Same start countdown as for a slot tap, computed from the default slot's start
                // time.
                TimerUtil.millisInFuture = time - nowTime;
                mBinding.tvDesc.setText("距离本场开始还剩");
                mTimerUtil = new TimerUtil(mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond,
                        mBinding.countDown.tvMillisecond);
                //启动倒计时
                mTimerUtil.halfMillSecondTimers();
                mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                    @Override
                    public void onFinish() {
                        // lists is the same list handed to timeAdapter below, so changing the
                        // state here and notifying the adapter updates the strip.
                        lists.get(timeTag).setState("2");
                        timeAdapter.notifyDataSetChanged();
                        page = 1;
                        getData();
                    }
                });
            } else if (lists.get(timeTag).getState().equals("2")) {
                mBinding.linDesc.setVisibility(View.VISIBLE);
                long time = DateUtils.getTime(DateUtils.YmdHmsToDate(lists.get(timeTag).getEndTimeAll()));
                long nowTime = System.currentTimeMillis();
                TimerUtil.millisInFuture = time - nowTime;
                mBinding.tvDesc.setText("距离本场结束还剩");
                // Unlike the not-started case, this timer gets no finish callback, so nothing
                // reloads when the default running slot ends.
                mTimerUtil = new TimerUtil(mBinding.countDown.tvHour, mBinding.countDown.tvMinute, mBinding.countDown.tvSecond,
                        mBinding.countDown.tvMillisecond);
                //启动倒计时
                mTimerUtil.halfMillSecondTimers();
            } else {
                mBinding.linDesc.setVisibility(View.GONE);
            }

        }
        // The default slot is selected and its id stored before getData, so the first goods
        // request already carries a timeId.
        lists.get(timeTag).setSelect(true);
        timeId = lists.get(timeTag).getId();
        getData();
        timeAdapter.setNewInstance(lists);
        // Scrolls the strip so the default slot is visible even when it lies far to the right.
        mBinding.rvTime.scrollToPosition(timeTag);

    }

    @Override
    public void limitList(List<LimitBean> lists) {
        if (page == 1) {
            if (lists == null || lists.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvGoods.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvGoods.setVisibility(View.VISIBLE);
            }
            // The adapter is given the governing slot's state before its rows are replaced, so the
            // new rows are drawn for that state.
            limitAdapter.setType(timeAdapter.getItem(clickTimeTag).getState());
            limitAdapter.setNewInstance(lists);

        } else {
            limitAdapter.addData(lists);
        }
    }

    @Override
    public void success() {
        // Flips the row's isRemind flag: "0" becomes "1" with a set-up toast, and any other value
        // becomes "0" with a cancel toast. The row is then redrawn alone.
        if ("0".equals(limitAdapter.getItem(tag).getIsRemind())) {
            toast("设置成功,将在开抢前三分钟收到提醒");
            limitAdapter.getItem(tag).setIsRemind("1");
        } else {
            toast("取消成功");
            limitAdapter.getItem(tag).setIsRemind("0");
        }
        limitAdapter.notifyItemChanged(tag);
    }

    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
        // Both events reload the goods from page 1 for the current timeId without refetching the
        // slots.
        if ("sale_change".equals(message)) {
            page = 1;
            getData();
        }
        if ("seckill_change".equals(message)) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down, so it no longer updates the
        // views of a destroyed screen.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_seckill;
    }

}
