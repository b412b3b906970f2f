/*
 * Runs a lucky draw over a fixed ring of eight cells. Start-up either loads the prize list of the
 * given luckId, or first asks for the running draw and loads its list through luckData();
 * turntableList() then fills up to eight cells. A tap on start asks the server for a prize,
 * start() works out how far the highlight must travel, and step() moves it one cell per tick on
 * the main handler until it lands, then showResult() opens the popup. The drawing flag and the
 * index current are shared by these steps, and current is kept between draws, so each run starts
 * where the last one stopped.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivittyLuckBinding;
import com.ixvera.jingjiu.ui.mine.bean.LuckBean;
import com.ixvera.jingjiu.ui.mine.popup.LuckCoinPopup;
import com.ixvera.jingjiu.ui.mine.popup.LuckCouponPopup;
import com.ixvera.jingjiu.ui.mine.popup.LuckGoodsPopup;
import com.ixvera.jingjiu.ui.mine.popup.LuckRulePopup;
import com.ixvera.jingjiu.ui.mine.popup.ThanksPopup;
import com.ixvera.jingjiu.ui.presenter.QueryLuckPresenter;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky draw of "luckId": eight prize cells around a start button, numbered clockwise from
 * the top left. A draw runs the highlight round the cells and stops on the prize the server drew,
 * then shows the popup for its type: "0" points, "1" coupon, "3" goods, anything else no prize.
 */
public class LuckyActivity extends BindingBaseActivity<ActivittyLuckBinding> implements View.OnClickListener, QueryLuckPresenter.QueryLuckView {

    /**
     * Delay between two moves of the highlight, in milliseconds.
     */
    private static final long STEP_MILLIS = 80;

    private String luckId = "";
    private QueryLuckPresenter queryLuckPresenter;
    private final List<PrizeBean> prizeList = new ArrayList<>();
    private View[] cells;
    private ImageView[] images;
    private TextView[] texts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the lit cell; it outlives a draw, so the next draw's distance is counted from here.
     */
    private int current = 0;
    /**
     * Set when a draw is requested and cleared only when the highlight stops, so taps on start are
     * ignored while a draw runs.
     */
    private boolean drawing = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activitty_luck;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        luckId = extras.getString("luckId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("幸运抽奖");
        cells = new View[]{mBinding.tvGift1, mBinding.tvGift2, mBinding.tvGift3, mBinding.tvGift4,
                mBinding.tvGift5, mBinding.tvGift6, mBinding.tvGift7, mBinding.tvGift8};
        images = new ImageView[]{mBinding.ivImg1, mBinding.ivImg2, mBinding.ivImg3, mBinding.ivImg4,
                mBinding.ivImg5, mBinding.ivImg6, mBinding.ivImg7, mBinding.ivImg8};
        texts = new TextView[]{mBinding.tvText1, mBinding.tvText2, mBinding.tvText3, mBinding.tvText4,
                mBinding.tvText5, mBinding.tvText6, mBinding.tvText7, mBinding.tvText8};
        mBinding.tvStart.setOnClickListener(this);
        mBinding.ivRule.setOnClickListener(this);
        mBinding.ivRecord.setOnClickListener(this);
        queryLuckPresenter = new QueryLuckPresenter();
        // Without an id the running draw is asked for first.
        if (StringUtils.isEmpty(luckId)) {
            queryLuckPresenter.queryLuck(mActivity, this);
        } else {
            queryLuckPresenter.getLuckList(mActivity, luckId, this);
        }
        // All cells start fully lit until the first draw moves the highlight.
        highlight(-1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start) {
            // An empty prize list has no cells to walk, and a draw already running keeps its
            // single chain of ticks.
            if (drawing || prizeList.isEmpty()) {
                return;
            }
            drawing = true;
            queryLuckPresenter.startDraw(mActivity, luckId, this);
        }
        if (v.getId() == R.id.iv_rule) {
            new LuckRulePopup(mActivity, 1).showCenter();
        }
        if (v.getId() == R.id.iv_record) {
            openActivity(RaffleActivity.class);
        }
    }

    /**
     * Lights one cell and dims the others; -1 lights them all.
     */
    private void highlight(int index) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setAlpha(index < 0 || i == index ? 1f : 0.4f);
        }
    }

    @Override
    public void luckData(LuckBean bean) {
        // A reply without an id leaves luckId empty and loads no list.
        if (bean != null && !StringUtils.isEmpty(bean.getId())) {
            luckId = bean.getId();
            queryLuckPresenter.getLuckList(mActivity, luckId, this);
        }
    }

    @Override
    public void turntableList(List<PrizeBean> list) {
        prizeList.clear();
        if (list != null) {
            // Only the first eight prizes get cells; with fewer, the spare cells are hidden but
            // keep their layout space, and the walk covers only the shown cells because it wraps
            // at the list size.
            prizeList.addAll(list.subList(0, Math.min(list.size(), cells.length)));
        }
        for (int i = 0; i < cells.length; i++) {
            if (i < prizeList.size()) {
                cells[i].setVisibility(View.VISIBLE);
                texts[i].setText("" + prizeList.get(i).getPrizeName());
                ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(prizeList.get(i).getPicture()), R.mipmap.ic_default_wide, images[i]);
            } else {
                cells[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void start(PrizeBean bean) {
        // A drawn prize whose id matches no cell lands on the first cell.
        int target = 0;
        for (int i = 0; i < prizeList.size(); i++) {
            if (bean.getId() != null && bean.getId().equals(prizeList.get(i).getId())) {
                target = i;
                break;
            }
        }
        // Three full rounds, then on to the drawn cell.
        int size = prizeList.size();
        // Adding size before the modulo keeps the distance non-negative when the target lies
        // behind current. With eight prizes, current 5 and target 2: 24 + (2 - 5 + 8) % 8 = 29
        // steps, and (5 + 29) % 8 = 2.
        int steps = size * 3 + (target - current + size) % size;
        step(steps, bean);
    }

    private void step(int left, PrizeBean bean) {
        // Ends the chain if the screen is closing, so no highlight or popup follows.
        if (isFinishing()) {
            return;
        }
        // Each call lights current first, so the last call, with left at 0, shows the drawn cell
        // before the popup opens.
        highlight(current);
        if (left == 0) {
            drawing = false;
            showResult(bean);
            return;
        }
        // Each tick moves one cell and recurses with one step fewer; 29 steps take 29 × 80 ms, a
        // little over two seconds.
        handler.postDelayed(() -> {
            current = (current + 1) % prizeList.size();
            step(left - 1, bean);
        }, STEP_MILLIS);
    }

    private void showResult(PrizeBean bean) {
        String type = bean.getPrizeType();
        if ("0".equals(type)) {
            new LuckCoinPopup(mActivity, 1, bean, () -> openActivity(WalletActivity.class)).showCenter();
        } else if ("1".equals(type)) {
            new LuckCouponPopup(mActivity, 1, bean, () -> openActivity(CouponActivity.class)).showCenter();
        } else if ("3".equals(type)) {
            // Goods prizes are mailed from the draw records, where the address is chosen.
            new LuckGoodsPopup(mActivity, 1, bean, () -> openActivity(RaffleActivity.class)).showCenter();
        } else {
            new ThanksPopup(mActivity, 1).showCenter();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so no step runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
