/*
 * Covers flash-sale reminders, group-buy details and orders, and a shop approving a return, all
 * against one seeded BackEnd. Most tests log in through MineScreensTest, open a screen with an
 * Intent and tap through it and its popups. They then read either the drawn views through JobsUi
 * or the requests the back end logged through MineScreensTest.requests. The groupBuy helper opens
 * the same group-buy detail for three tests and returns only once its price has loaded, so callers
 * can read and tap the screen at once.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.SeckillActivity;
import com.ixvera.jingjiu.ui.shop.activity.SubmitOrderActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Flash sales, group buys and returns: the reminder, the team price, joining a waiting team, a shop approving a return. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleGroupBuyReturnTest {
    /**
     * Seeds flash-sale item 81 with no reminder set, and group-buy activity 61 on goods 301 at a
     * team price of 59 for teams of two. It also seeds a paid order 91 of user 2 on activity 61,
     * user 1's goods and shop favourites, and refund 55 whose refundAddress is 8.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},{\"id\":2,\"nickName\":\"Lee\"}],"
            + "\"seckillTime\":[{\"id\":5,\"startTime\":\"10:00\",\"startTimeAll\":\"2099-01-01 10:00:00\",\"endTimeAll\":\"2099-01-01 12:00:00\"}],"
            + "\"seckill\":[{\"id\":81,\"scekillTimeId\":5,\"goodsId\":301,\"goodsName\":\"Red wine\",\"goodsPrice\":\"99\",\"seckillPrice\":\"79\","
            + "\"seckillRatio\":\"0\",\"stock\":\"10\",\"isRemind\":\"0\"}],"
            + "\"group/group\":[{\"id\":61,\"goodsId\":301,\"shopId\":201,\"goodsName\":\"Red wine\",\"shopName\":\"Cellar Shop\","
            + "\"groupActivityProdDetail\":{\"acPrice\":\"59.00\",\"goodsPrice\":\"99.00\",\"acEndTime\":\"2099-01-01 10:00:00\",\"groupNumber\":\"2\"},"
            + "\"skuList\":[{\"id\":71,\"skuName\":\"Bottle\",\"attrValueItems\":\"11\",\"price\":\"99\",\"teamPrice\":\"59\",\"seckillPrice\":\"79\",\"stock\":5}],"
            + "\"goodsSkuList\":[{\"spec_name\":\"Size\",\"value\":[{\"specValueId\":\"11\",\"specValueName\":\"Bottle\"}]}]}],"
            + "\"order/sell\":[{\"id\":91,\"userId\":2,\"orderStatus\":\"2020\",\"activityId\":\"61\"}]," // Lee's paid order started a team
            + "\"user/address\":[{\"id\":81,\"userId\":1,\"reciverName\":\"Mia\",\"detailedAddress\":\"1 Road\"}],"
            + "\"user/collection\":[{\"id\":41,\"userId\":1,\"type\":2,\"refId\":301},{\"id\":42,\"userId\":1,\"type\":1,\"refId\":201}],"
            + "\"order/refund\":[{\"id\":55,\"state\":1,\"refundApplyType\":2,\"refundAddress\":\"8\","
            + "\"receiverName\":\"Mia\",\"goodsName\":\"Red wine\",\"price\":\"99\",\"num\":1}]}";

    @Test
    public void aFlashSaleReminderIsKeptForTheUser() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            SeckillActivity seckill = Robolectric.buildActivity(SeckillActivity.class).setup().get();
            RecyclerView goods = seckill.findViewById(R.id.rv_goods);
            // The one seeded flash-sale item gives one row.
            BackEnd.await(() -> goods.getChildCount() == 1);
            TextView state = goods.getChildAt(0).findViewById(R.id.tv_state);
            assertEquals("提醒我", state.getText().toString());

            // Tapping the state area sets the reminder; the logged remind request carries the
            // item's id, 81, under scekillAcId.
            goods.getChildAt(0).findViewById(R.id.ll_state).performClick();
            BackEnd.await(() -> !MineScreensTest.requests(b, "/api/v2/seckill/remind").isEmpty());
            assertEquals("81", String.valueOf(MineScreensTest.requests(b, "/api/v2/seckill/remind").get(0).get("scekillAcId")));
            BackEnd.await(() -> "设置成功,将在开抢前三分钟收到提醒".equals(ShadowToast.getTextOfLatestToast()));

            SeckillActivity again = Robolectric.buildActivity(SeckillActivity.class).setup().get(); // the slot read again keeps it
            assertEquals("取消提醒", JobsUi.text(JobsUi.row((RecyclerView) again.findViewById(R.id.rv_goods), 1, 0), R.id.tv_state));
        }
    }

    @Test
    public void aGroupBuyShowsTheTeamPrice() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            ScrabbleGoodsDetailActivity detail = groupBuy();
            detail.findViewById(R.id.tv_buy_now).performClick();
            // The popup's price is the team price, 59.00, not the sku's normal price of 99.
            assertEquals("¥59.00", JobsUi.text(JobsUi.popup(), R.id.tv_price));
        }
    }

    @Test
    public void aGroupBuyShowsTheGoodsFavouritedAndItsShopsFollowers() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            ScrabbleGoodsDetailActivity detail = groupBuy();
            // The seed holds one type 1 favourite on shop 201 and one type 2 favourite on goods
            // 301; these back the count of 1 and the favourited icon.
            assertEquals("1订阅", JobsUi.text(detail, R.id.tv_subscribe));
            assertEquals(R.mipmap.ic_collection_goods, GoodsJobsTest.icon(detail.findViewById(R.id.iv_collection)));
            assertEquals("销量0", JobsUi.text(detail, R.id.tv_sale)); // the goods' sales, none yet
        }
    }

    @Test
    public void joiningAWaitingTeamOrdersIntoThatTeam() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            ScrabbleGoodsDetailActivity detail = groupBuy();
            RecyclerView teams = detail.findViewById(R.id.rv_user);
            // Order 91 of user 2 is the only order on activity 61, so exactly one waiting team is
            // listed.
            BackEnd.await(() -> teams.getChildCount() == 1);
            assertEquals("Lee", JobsUi.text(teams.getChildAt(0), R.id.tv_name));
            assertEquals("1", JobsUi.text(teams.getChildAt(0), R.id.tv_count)); // one more buyer fills the team of two
            // Joining goes through two popups: the team's join choice first, then a confirm.
            teams.getChildAt(0).findViewById(R.id.tv_collate).performClick();
            JobsUi.popup().findViewById(R.id.tv_join).performClick();
            JobsUi.popup().findViewById(R.id.tv_sure).performClick();

            // Confirming starts the order screen rather than ordering at once; its intent carries
            // order 91's id as teamId.
            Intent order = AppStartTest.awaitStarted();
            assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("91", order.getStringExtra("teamId"));
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, order).setup().get();
            BackEnd.await(() -> "¥59.00".equals(JobsUi.text(confirm, R.id.tv_total_price)));
            confirm.findViewById(R.id.lin_submit).performClick();
            BackEnd.await(() -> !MineScreensTest.requests(b, "/api/v2/order/sell/create").isEmpty());
            // The create request sends the same team id, 91, so the order goes into that team.
            assertEquals("91", MineScreensTest.requests(b, "/api/v2/order/sell/create").get(0).get("teamId"));
        }
    }

    @Test
    public void aShopApprovesAReturn() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            // The goodsId extra carries 55, the id of the seeded refund.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopServiceDetailActivity.class).putExtra("goodsId", "55");
            ShopServiceDetailActivity detail = Robolectric.buildActivity(ShopServiceDetailActivity.class, open).setup().get();
            // Waits for the refund's goods name so the buttons act on loaded data.
            BackEnd.await(() -> "Red wine".equals(JobsUi.text(detail, R.id.tv_title)));
            detail.findViewById(R.id.tv_agree).performClick();
            JobsUi.popup().findViewById(R.id.tv_sure).performClick();
            // The approval sends operaType 3 and passes the refund's refundAddress, 8, on as
            // refundAddrId.
            BackEnd.await(() -> !MineScreensTest.requests(b, "/api/v1/shop/shopConfirmRefund").isEmpty());
            Map<String, Object> approval = MineScreensTest.requests(b, "/api/v1/shop/shopConfirmRefund").get(0);
            assertEquals("3", approval.get("operaType"));
            assertEquals("8", approval.get("refundAddrId"));
        }
    }

    /** A group-buy goods' detail as the group-buy list opens it, for a logged-in user, once loaded. */
    static ScrabbleGoodsDetailActivity groupBuy() throws InterruptedException {
        MineScreensTest.logIn();
        // Activity 61 and goods 301 match the seed's single group entry.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScrabbleGoodsDetailActivity.class)
                .putExtra("id", "61").putExtra("goodsId", "301").putExtra("activityType", "3");
        ScrabbleGoodsDetailActivity detail = Robolectric.buildActivity(ScrabbleGoodsDetailActivity.class, open).setup().get();
        TextView price = detail.findViewById(R.id.tv_price);
        // The detail's price view shows 59.00 with no currency sign, so the wait ends once
        // activity 61's price has loaded.
        BackEnd.await(() -> "59.00".contentEquals(price.getText()));
        return detail;
    }
}
