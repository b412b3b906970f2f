/*
 * Loads a shop's header and statistics and routes taps to its sub-screens. On start it reads the
 * shop id from the intent, fires five statistics requests and one trade request, and sets the
 * click listeners. Each statistics reply comes back through its own view callback, which fills
 * only its own text views, so the order in which replies arrive does not matter. Every tap first
 * puts the shop id into the shared bundle and then opens the screen that matches the tapped view
 * id, passing that bundle on.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShopBinding;
import com.ixvera.jingjiu.ui.presenter.ShopStatisticsPresenter;
import com.ixvera.jingjiu.ui.presenter.TradePresenter;
import com.ixvera.jingjiu.ui.store_manage.bean.InvitedShopBean;
import com.ixvera.jingjiu.ui.store_manage.bean.SaleDataBean;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopSaleBean;

/**
 * Store-management home: the shop's figures and the ways into its orders, refunds, money and
 * invited shops. Opened with the "shopId" extra, which every screen it opens reads.
 */
public class ShopActivity extends BindingBaseActivity<ActivityShopBinding> implements View.OnClickListener,
        ShopStatisticsPresenter.ShopStatisticsView, TradePresenter.TradeView {
    /**
     * Replaced in initViewsAndEvents by the intent extra, which is null when the extra is absent.
     */
    private String shopId = "";
    private ShopStatisticsPresenter statisticsPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("店铺管理");
        shopId = getIntent().getStringExtra("shopId");
        statisticsPresenter = new ShopStatisticsPresenter();
        // The name, stars and level arrive in shopInfo.
        statisticsPresenter.getShopInfo(mActivity, shopId, this);
        // Type "1" asks for the last seven days; the charts cover every order status.
        statisticsPresenter.getShopSale(mActivity, shopId, "1", this);
        statisticsPresenter.getSaleCharts(mActivity, shopId, "1", "", this);
        statisticsPresenter.getOrderCharts(mActivity, shopId, "1", "", this);
        statisticsPresenter.getCountCharts(mActivity, shopId, "1", "", this);
        // Not kept in a field; this activity is passed in as its view.
        new TradePresenter().getTrade(mActivity, this);
        mBinding.tvOrder.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.tvSettlement.setOnClickListener(this);
        mBinding.tvTransaction.setOnClickListener(this);
        mBinding.tvWithdrawal.setOnClickListener(this);
        mBinding.tvWithdrawalRecords.setOnClickListener(this);
        mBinding.tvIncome.setOnClickListener(this);
        mBinding.tvInvited.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Written before the id checks so that every target screen receives the shop id.
        bundle.putString("shopId", shopId);
        if (v.getId() == R.id.tv_order || v.getId() == R.id.tv_service) {
            // The orders and the refund cases are the two tabs of one screen.
            bundle.putInt("index", v.getId() == R.id.tv_order ? 0 : 1);
            openActivity(ShopOrderActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_settlement) {
            openActivity(ShopSettlementActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_transaction) {
            openActivity(TransactionActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_withdrawal) {
            openActivity(ShopWithdrawalActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_withdrawal_records) {
            openActivity(WithdrawalRecordsActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_income) {
            openActivity(IncomeStatisticsActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_invited) {
            openActivity(InvitedShopActivity.class, bundle);
        }
    }

    @Override
    public void shopInfo(InvitedShopBean invitedShopBean) {
        mBinding.tvShopName.setText(invitedShopBean.getShopName());
        // For example, a star value of "4" shows as 店铺等级:4星.
        mBinding.tvStar.setText("店铺等级:" + invitedShopBean.getShopStar() + "星");
        // Levels "1" to "3" map to the junior, middle and senior labels. Any other value, null
        // included, leaves the text view as it was.
        if ("1".equals(invitedShopBean.getShopLevel())) {
            mBinding.tvLevel.setText("初级店铺");
        }
        if ("2".equals(invitedShopBean.getShopLevel())) {
            mBinding.tvLevel.setText("中级店铺");
        }
        if ("3".equals(invitedShopBean.getShopLevel())) {
            mBinding.tvLevel.setText("高级店铺");
        }
    }

    @Override
    public void shopSale(ShopSaleBean shopSaleBean) {
        // Concatenating with "" turns the value into the text the view takes.
        mBinding.tvOrderNum.setText("" + shopSaleBean.getOrderNum());
        mBinding.tvSaleMoney.setText("" + shopSaleBean.getSaleMoney());
    }

    /**
     * The three chart callbacks share line(), and each writes to its own view.
     */
    @Override
    public void saleData(SaleDataBean saleDataBean) {
        mBinding.tvSaleLine.setText(line(saleDataBean));
    }

    @Override
    public void orderData(SaleDataBean saleDataBean) {
        mBinding.tvOrderLine.setText(line(saleDataBean));
    }

    @Override
    public void countData(SaleDataBean saleDataBean) {
        mBinding.tvCountLine.setText(line(saleDataBean));
    }

    /**
     * One "date value" line per point of the chart.
     */
    private String line(SaleDataBean bean) {
        StringBuilder text = new StringBuilder();
        // Walks dateList and takes the value at the same index, so valueList must have at least as
        // many entries as dateList.
        for (int i = 0; i < bean.getDateList().size(); i++) {
            text.append(bean.getDateList().get(i)).append(" ").append(bean.getValueList().get(i)).append("\n");
        }
        // trim() drops the final newline. For example, dates [Mon, Tue] with values [3, 7] give
        // "Mon 3\nTue 7".
        return text.toString().trim();
    }
}
