/*
 * Drives a merchant's store-management screens under Robolectric against a BackEnd started from
 * SEED, with each test inside try-with-resources so the back end closes when the test ends. Every
 * test logs in through MineJobsTest and builds its screen from an Intent that names an order id or
 * a shop id. It then waits for the asynchronous load to fill one known view before asserting the
 * rest. The settlement and transaction figures all come from the four sell orders, the one refund
 * and the commission rate in SEED, so changing any amount there changes the expected strings.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static com.ixvera.jingjiu.MineJobsTest.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.mine.activity.OrderDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopBalanceActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopOrderDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopSettlementActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.TransactionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A merchant's store management: an order's detail, the settlement totals and the transactions. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Orders 31 to 33 belong to shop 201 and order 34 to shop 202, so NO99's 9.00 must appear in
     * none of the totals below; NO32's 50.00 refund and the 0.1 commission rate are what the
     * expected figures are built from.
     */
    static final String SEED = "{" + MineJobsTest.USER + ","
            + "\"order/sell\":[{\"id\":31,\"userId\":2,\"shopId\":201,\"orderNo\":\"NO31\",\"orderStatus\":\"2020\",\"payMoney\":\"178.00\",\"goodsMoney\":\"178.00\","
            + "\"shopBean\":{\"id\":\"201\",\"shopName\":\"Cellar Shop\"},\"address\":{\"reciverName\":\"Mia\",\"reciverTelephone\":\"13800000001\",\"sex\":\"2\"},"
            + "\"orderGoodsDetailsVOList\":[{\"goodsId\":7,\"goodsName\":\"Red wine\",\"num\":2,\"price\":\"89.00\"}]},"
            + "{\"id\":32,\"userId\":2,\"shopId\":201,\"orderNo\":\"NO32\",\"orderStatus\":\"2050\",\"payMoney\":\"1000.00\"},"
            + "{\"id\":33,\"userId\":1,\"shopId\":201,\"orderNo\":\"NO33\",\"orderStatus\":\"2030\",\"payMoney\":\"200.00\","
            + "\"orderGoodsDetailsVOList\":[{\"goodsId\":7,\"goodsName\":\"Red wine\",\"num\":1,\"price\":\"200.00\"}]},"
            + "{\"id\":34,\"userId\":2,\"shopId\":202,\"orderNo\":\"NO99\",\"orderStatus\":\"2050\",\"payMoney\":\"9.00\"}],"
            + "\"order/refund\":[{\"id\":41,\"orderId\":32,\"shopId\":201,\"orderNo\":\"NO32\",\"state\":3,\"refundMoney\":\"50.00\"}],"
            + "\"config\":[{\"id\":21,\"configName\":\"shopCommissionRate\",\"configValue\":\"0.1\"}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        // Runs AuthJobsTest's reset before each test, so state an earlier test left behind does
        // not reach this one.
        AuthJobsTest.noProgressLeft();
    }

    @Test
    public void aShopOrderShowsItsStateBuyerAndMoney() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            // The "id" extra is passed as the String "31", not as an int.
            ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, new Intent().putExtra("id", "31")).setup().get();
            // tv_order_number holding NO31 marks the detail as loaded; without this wait the
            // asserts below would race the request.
            BackEnd.await(() -> "NO31".equals(text(detail, R.id.tv_order_number)));
            // NO31's orderStatus 2020 is the one shown as waiting to ship.
            assertEquals("订单待发货", text(detail, R.id.tv_statue));
            // Found by its text anywhere in the window rather than by tv_name: the receiver's name
            // with the label for sex "2" appended.
            assertNotNull("the buyer (the goods rows hold their own tv_name)", SettingsJobsTest.withText(detail.getWindow().getDecorView(), "Mia(女生)"));
            assertEquals("Cellar Shop", text(detail, R.id.tv_shop_name));
            // One row, for the single entry in NO31's orderGoodsDetailsVOList.
            assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rlv_detail)).getAdapter().getItemCount());
        }
    }

    @Test
    public void theSettlementCountsAReceivedOrderAndOpensTheBalance() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            // Mia receives her order NO33 from the shop: it is complete, beside the shop's NO32 (1000.00, 50.00 of it refunded).
            OrderDetailActivity order = OrdersTest.detail("33");
            // Receipt has to be confirmed before the settlement is built, since NO33 only counts
            // once it is complete.
            order.findViewById(R.id.tv_confirm).performClick();
            JobsUi.tapDialog("确认");
            BackEnd.await(order::isFinishing);
            ShopSettlementActivity settlement = Robolectric.buildActivity(ShopSettlementActivity.class, new Intent().putExtra("shopId", "201")).setup().get();
            // 1200.00 = NO32's 1000.00 + NO33's 200.00; NO31 is not complete yet and NO34 belongs
            // to shop 202.
            BackEnd.await(() -> "1200.00".equals(text(settlement, R.id.tv_total)));
            assertEquals("1035.00", text(settlement, R.id.tv_shop)); // less the refund and the 10% commission on the rest
            // 1200.00 less the 50.00 refund leaves 1150.00; 10% of that is 115.00, and 1150.00 −
            // 115.00 gives the 1035.00 shown as the shop's share.
            assertEquals("115.00", text(settlement, R.id.tv_commission));
            // tapOpens clicks to_detail and returns the ShopBalanceActivity it starts, which shows
            // the same income with the refund on its own line.
            ShopBalanceActivity balance = tapOpens(settlement.findViewById(R.id.to_detail), ShopBalanceActivity.class);
            BackEnd.await(() -> "1035.00".equals(text(balance, R.id.tv_income)));
            assertEquals("50.00", text(balance, R.id.tv_refund));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    public void theTransactionsShowTheFrozenMoneyAndTheShopsOrders() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class, new Intent().putExtra("shopId", "201")).setup().get();
            // The shop's share of its orders to ship (NO31), on the way (NO33) and complete (NO32, less its refund).
            BackEnd.await(() -> "160.20".equals(text(transactions, R.id.tv_settled)));
            // Each figure is the shop's 90% share: NO31 178.00 × 0.9 = 160.20, NO33 200.00 × 0.9 =
            // 180.00 (not received in this test), and NO32 (1000.00 − 50.00) × 0.9 = 855.00.
            assertEquals("180.00", text(transactions, R.id.tv_afoot));
            assertEquals("855.00", text(transactions, R.id.tv_finish));
            View row = JobsUi.row(transactions.getWindow().getDecorView(), R.id.rv_record, 1, 0); // 待结算订单: the order to ship
            assertEquals("NO31", text(row, R.id.tv_id));
        }
    }
}
