/*
 * Shows a shop's settlement totals for an optional date range, with a collapsible panel of rule
 * text shown as HTML. initViewsAndEvents reads the shopId extra, fires the first stats request,
 * wires the click handlers and asks RulePresenter for the "shopBalance" rule, whose HTML later
 * arrives through getRule. startTime and endTime are shared state. The calendar dialog and the
 * clear button rewrite them and call getData again, and the detail button forwards them with
 * shopId to ShopBalanceActivity. isOpen records whether the rule panel is currently shown.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShopSettlementBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopSettlementBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ShopSettlementActivity extends BindingBaseActivity<ActivityShopSettlementBinding> implements View.OnClickListener, RulePresenter.RuleView {

    /**
     * Holds the last stats response that had data; it is written only in onSuccess.
     */
    private ShopSettlementBean shopSettlementBean;

    /**
     * Arrow icons for the expand/collapse toggle. Their bounds are set in initViewsAndEvents
     * because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable downArrow;
    private Drawable upArrow;
    private RulePresenter rulePresenter;
    private CalendarScreenDialog calendarScreenDialog;
    /**
     * An empty startTime and endTime mean no date filter; they are still sent to the server as
     * empty parameters.
     */
    private String shopId = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Starts true, so the first tap on the toggle collapses the panel.
     */
    private boolean isOpen = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_settlement;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("店铺结算");
        // The inherited bundle is created once here, so each tap on the detail button overwrites
        // the same three keys.
        bundle = new Bundle();
        shopId = getIntent().getStringExtra("shopId");
        // Requests the unfiltered stats right away; the fields fill in only when the response
        // arrives.
        getData();
        mBinding.openState.setOnClickListener(this);
        mBinding.toDetail.setOnClickListener(this);
        mBinding.tvStart.setOnClickListener(this);
        mBinding.tvEnd.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);

        rulePresenter = new RulePresenter();
        // The rule comes back asynchronously through getRule(key, bean) below.
        rulePresenter.getRule(mActivity, "shopBalance", this);

        downArrow = mActivity.getDrawable(R.mipmap.ic_screen_down);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

        upArrow = mActivity.getDrawable(R.mipmap.ic_screen_up);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
    }

    @Override
    public void onClick(View v) {
        // Collapsing shows the up arrow (upArrow) and expanding shows the down arrow (downArrow);
        // the flag flips only after the view is updated.
        if (v.getId() == R.id.open_state) {
            //展开收起
            if (isOpen) {
                mBinding.openState.setCompoundDrawables(null, null, upArrow, null);
                mBinding.wvDetail.setVisibility(View.GONE);
            } else {
                mBinding.openState.setCompoundDrawables(null, null, downArrow, null);
                mBinding.wvDetail.setVisibility(View.VISIBLE);
            }
            isOpen = !isOpen;
        }
        // Forwards the current filter, which is empty strings if no range was picked or it was
        // cleared.
        if (v.getId() == R.id.to_detail) {
            bundle.putString("shopId", shopId);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            openActivity(ShopBalanceActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_start || v.getId() == R.id.tv_end) {
            // A new dialog is built on each tap, and both date fields open it; it returns start
            // and end together, so one pick sets the whole range.
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start, String end) {
                    startTime = start;
                    endTime = end;
                    mBinding.tvStart.setText(start);
                    mBinding.tvEnd.setText(end);
                    getData();
                }
            });
            calendarScreenDialog.show();
        }
        // Clearing returns the screen to the unfiltered stats.
        if (v.getId() == R.id.iv_clear) {
            startTime = "";
            endTime = "";
            mBinding.tvStart.setText("");
            mBinding.tvEnd.setText("");
            getData();
        }
    }

    /**
     * Posts shopId and the current range. When data is present, the five text fields are filled
     * with the returned values; null data leaves the previous values on screen, and a failure
     * changes nothing.
     */
    public void getData() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopBalanceStat"))
                .addParam("shopId", shopId)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .build().postBodyAsync(new ICallback<MyBaseResponse<ShopSettlementBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ShopSettlementBean> response) {
                if (response.data == null) {
                    return;
                }
                shopSettlementBean = response.data;
                mBinding.tvTotal.setText(shopSettlementBean.getOrderTotal());
                mBinding.tvShop.setText(shopSettlementBean.getShopMoney());
                mBinding.tvCommission.setText(shopSettlementBean.getCommissionMoney());
                mBinding.billStartTime.setText(shopSettlementBean.getStartTime());
                mBinding.billEndTime.setText(shopSettlementBean.getEndTime());
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    @Override
    public void getRule(String key, RuleBean bean) {
        // Renders the rule's config value as HTML with no base URL; the key argument is not used.
        mBinding.wvDetail.loadDataWithBaseURL(null, bean.getConfigValue(),
                "text/html", "utf-8", null);
    }
}
