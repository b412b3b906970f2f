/*
 * Covers the points mall from user 1's side: the mall list and its ticker, a goods detail that
 * compares a price with the user's points, redeeming through the spec pop-up, and reminding the
 * shop about a seeded order. Each test starts BackEnd from SEED, logs in, and follows the started
 * intents from screen to screen. The tests check the screens and also the request log read through
 * JobsUi.log.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsGoodsDetailActivity;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsMallActivity;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsOrderActivity;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsOrderDetailActivity;
import com.ixvera.jingjiu.ui.points_mall.activity.SubmitPointsOrderActivity;
import com.ixvera.jingjiu.ui.points_mall.fragment.PointsOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The points mall: browse and open goods, redeem with points, follow points orders. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    /**
     * User 1 holds 500 points as incomeGold. Goods 501 costs 300 and has one spec, sku 601, with 5
     * in stock; goods 502 costs 900 and has no spec. Points order 91 of user 1 already exists,
     * with one Tea set line.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\",\"incomeGold\":\"500\"}],"
            + "\"user/address\":[{\"id\":81,\"userId\":1,\"reciverName\":\"Mia\",\"reciverTelephone\":\"13800000001\",\"areap\":\"P\",\"areac\":\"C\","
            + "\"areax\":\"X\",\"detailedAddress\":\"1 Road\",\"isDefault\":true}],"
            + "\"goods/goods/point\":[{\"id\":501,\"goodsName\":\"Tea set\",\"price\":\"300\",\"picture\":\"image/t.png\","
            + "\"skuList\":[{\"id\":\"601\",\"skuName\":\"Box\",\"price\":\"300\",\"stock\":5,\"attrValueItems\":\"11\"}],"
            + "\"goodsSkuList\":[{\"spec_name\":\"Pack\",\"value\":[{\"specValueId\":\"11\",\"specValueName\":\"Box\"}]}]},"
            + "{\"id\":502,\"goodsName\":\"Gold cup\",\"price\":\"900\"}],"
            + "\"order/sell/point\":[{\"id\":91,\"userId\":1,\"orderNo\":\"P91\",\"orderStatus\":\"2020\",\"orderStatusName\":\"待发货\","
            + "\"orderItemList\":[{\"goodsName\":\"Tea set\",\"goodsCount\":1,\"price\":\"300\",\"skuName\":\"Box\"}]}]}";

    @Test
    public void theMallListsGoodsAndAGoodsRowOpensItsDetailWithMyPoints() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
            RecyclerView goods = mall.findViewById(R.id.rv_presale);
            // Both goods rows and the 500 points must show before the second row, goods 502, is
            // tapped.
            BackEnd.await(() -> goods.getChildCount() == 2 && "500".contentEquals(((TextView) mall.findViewById(R.id.tv_num)).getText()));
            BackEnd.await(() -> "Mia 刚刚兑换了 Tea set".equals(JobsUi.text(mall, R.id.tv_text))); // the ticker: the paid points orders' buyers and goods
            goods.getChildAt(1).performClick();

            Intent started = AppStartTest.awaitStarted();
            // The row passes its goods id to the detail it starts.
            assertEquals("502", started.getStringExtra("goodsId"));
            PointsGoodsDetailActivity detail = Robolectric.buildActivity(PointsGoodsDetailActivity.class, started).setup().get();
            TextView exchange = detail.findViewById(R.id.tv_exchange);
            // The button is read only after the name shows, so the goods' 900 points have already
            // been compared with the 500 held.
            BackEnd.await(() -> "Gold cup".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
            // 900 points is more than the 500 I have.
            assertEquals("积分不足", exchange.getText().toString());
        }
    }

    @Test
    public void redeemingGoodsTakesTheSpecAndCreatesAndPaysAPointsOrder() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // userPoints of 500 is passed in, so 300 points is affordable and the button reads
            // 立即兑换.
            Intent open = new Intent().putExtra("goodsId", "501").putExtra("userPoints", "500");
            PointsGoodsDetailActivity detail = Robolectric.buildActivity(PointsGoodsDetailActivity.class, open).setup().get();
            BackEnd.await(() -> "立即兑换".contentEquals(((TextView) detail.findViewById(R.id.tv_exchange)).getText()));
            detail.findViewById(R.id.tv_exchange).performClick();
            // Confirming the spec pop-up with its default spec sends sku 601 on.
            JobsUi.popup().findViewById(R.id.tv_sure).performClick();

            Intent started = AppStartTest.awaitStarted();
            assertEquals(SubmitPointsOrderActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("601", started.getStringExtra("skuId"));
            SubmitPointsOrderActivity submit = Robolectric.buildActivity(SubmitPointsOrderActivity.class, started).setup().get();
            BackEnd.await(() -> "Mia".contentEquals(((TextView) submit.findViewById(R.id.tv_name)).getText()));
            assertEquals("Tea set", ((TextView) submit.findViewById(R.id.tv_goods_name)).getText().toString());
            // Submitting creates the order and pays it with points; the pay request and the next
            // screen follow.
            submit.findViewById(R.id.lin_submit).performClick();

            Intent paid = AppStartTest.awaitStarted();
            // The screen after payment gets a type of integral. The log must hold both the create
            // request and the point-pay request.
            assertEquals("integral", paid.getStringExtra("type"));
            String log = log(b);
            assertTrue(log.contains("/api/v2/order/sell/point/create"));
            assertTrue(log.contains("/api/v2/order/pay/pointPay"));

            PointsOrderActivity orders = Robolectric.buildActivity(PointsOrderActivity.class).setup().get(); // paid from my points
            BackEnd.await(() -> AppStartTest.find(orders, PointsOrderFragment.class) != null);
            View row = JobsUi.row(AppStartTest.find(orders, PointsOrderFragment.class).getView().findViewById(R.id.rv_order), 2, 0); // the newest first
            assertEquals("待发货", JobsUi.text(row, R.id.tv_statue));
            // The new order has one piece of the goods.
            assertEquals("×1", JobsUi.text(row, R.id.tv_number));
            PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
            // 500 − 300 = 200 points remain after the redemption.
            BackEnd.await(() -> "200".equals(JobsUi.text(mall, R.id.tv_num)));
            row.performClick(); // the order's detail reads the points left now
            PointsOrderDetailActivity order = JobsUi.next(PointsOrderDetailActivity.class);
            // The detail shows the remaining 200 points in its label.
            BackEnd.await(() -> "会员积分（当前积分：200)".equals(JobsUi.text(order, R.id.tv_icon)));
        }
    }

    @Test
    public void aPointsOrderAwaitingShipmentCanBeRemindedFromTheOrderList() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            PointsOrderActivity orders = Robolectric.buildActivity(PointsOrderActivity.class).setup().get();
            BackEnd.await(() -> AppStartTest.find(orders, PointsOrderFragment.class) != null);
            RecyclerView rows = AppStartTest.find(orders, PointsOrderFragment.class).getView().findViewById(R.id.rv_order);
            // Only the seeded order 91 is listed, with its order number.
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("订单编号:P91", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order)).getText().toString());
            rows.getChildAt(0).findViewById(R.id.tv_order_remind).performClick();

            // The remind request is answered by a 操作成功 toast, and the log must show the remind
            // path.
            BackEnd.await(() -> "操作成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertTrue(log(b).contains("/api/v2/order/sell/point/remind"));
        }
    }
}
