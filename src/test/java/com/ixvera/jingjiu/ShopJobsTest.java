package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static com.ixvera.jingjiu.MineJobsTest.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopBalanceActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopOrderDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopSettlementActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.TransactionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A merchant's store management: an order's detail, the settlement totals and the transactions. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    static final String SEED = "{" + MineJobsTest.USER + ","
            + "\"order/sell\":[{\"id\":31,\"userId\":2,\"shopId\":201,\"orderNo\":\"NO31\",\"orderStatus\":\"2020\",\"payMoney\":\"178.00\",\"goodsMoney\":\"178.00\","
            + "\"shopBean\":{\"id\":\"201\",\"shopName\":\"Cellar Shop\"},\"address\":{\"reciverName\":\"Mia\",\"reciverTelephone\":\"13800000001\",\"sex\":\"2\"},"
            + "\"orderGoodsDetailsVOList\":[{\"goodsId\":7,\"goodsName\":\"Red wine\",\"num\":2,\"price\":\"89.00\"}]}],"
            + "\"shop/queryShopBalanceStat\":[{\"id\":1,\"shopId\":201,\"orderTotal\":\"1200.00\",\"shopMoney\":\"1080.00\",\"commissionMoney\":\"120.00\"},"
            + "{\"id\":2,\"shopId\":202,\"orderTotal\":\"9.00\",\"shopMoney\":\"8.00\",\"commissionMoney\":\"1.00\"}],"
            + "\"shop/queryShopSettleStat\":[{\"id\":3,\"shopId\":201,\"orderTotal\":\"1200.00\",\"refundMoney\":\"50.00\",\"shopRevenueMoney\":\"1030.00\"}],"
            + "\"shop/queryShopFreezeStat\":[{\"id\":4,\"shopId\":201,\"stayFreezeMoney\":\"300.00\",\"inFreezeMoney\":\"20.00\",\"alreadyFreezeMoney\":\"900.00\"}],"
            + "\"shop/queryShopFreezeOrderList\":[{\"id\":5,\"shopId\":201,\"orderNo\":\"NO31\",\"money\":\"178.00\"},"
            + "{\"id\":6,\"shopId\":201,\"orderNo\":\"NO32\",\"money\":\"42.00\"},{\"id\":7,\"shopId\":202,\"orderNo\":\"NO99\",\"money\":\"9.00\"}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    @Test
    public void aShopOrderShowsItsStateBuyerAndMoney() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, new Intent().putExtra("id", "31")).setup().get();
            BackEnd.await(() -> "NO31".equals(text(detail, R.id.tv_order_number)));
            assertEquals("订单待发货", text(detail, R.id.tv_statue));
            assertNotNull("the buyer (the goods rows hold their own tv_name)", SettingsJobsTest.withText(detail.getWindow().getDecorView(), "Mia(女生)"));
            assertEquals("Cellar Shop", text(detail, R.id.tv_shop_name));
            assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rlv_detail)).getAdapter().getItemCount());
        }
    }

    @Test
    public void theSettlementShowsTheShopsTotalsAndOpensTheBalance() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            ShopSettlementActivity settlement = Robolectric.buildActivity(ShopSettlementActivity.class, new Intent().putExtra("shopId", "201")).setup().get();
            BackEnd.await(() -> "1200.00".equals(text(settlement, R.id.tv_total)));
            assertEquals("1080.00", text(settlement, R.id.tv_shop));
            assertEquals("120.00", text(settlement, R.id.tv_commission));
            ShopBalanceActivity balance = tapOpens(settlement.findViewById(R.id.to_detail), ShopBalanceActivity.class);
            BackEnd.await(() -> "1030.00".equals(text(balance, R.id.tv_income)));
            assertEquals("50.00", text(balance, R.id.tv_refund));
        }
    }

    @Test
    public void theTransactionsShowTheFrozenMoneyAndTheShopsOrders() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class, new Intent().putExtra("shopId", "201")).setup().get();
            BackEnd.await(() -> "300.00".equals(text(transactions, R.id.tv_settled)));
            assertEquals("900.00", text(transactions, R.id.tv_finish));
            RecyclerView rows = transactions.findViewById(R.id.rv_record);
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 2);
        }
    }
}
