/*
 * Takes each promotion from its goods detail to an order or result screen, using BackEnd seeded
 * with SEED. In SEED, flash sale 701, group buy 702, presale 703 and zero-money goods 704 all sell
 * goods 301. buyNow does the start that the buy-now tests share; groupOrder and pay place or pay
 * orders, and scrabble reads the group-buy list's counts. Some tests post requests straight to the
 * back end through AccountsSocialTest.call, and several check which requests arrived through
 * JobsUi.log. The rest build each screen from the intent the one before it started and check the
 * extras passed along.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.ixvera.BackEnd;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvera.jingjiu.ui.main.popup.BargainPopup;
import com.ixvera.jingjiu.ui.mine.activity.AdvanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.AdvanceOrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.HaggleDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyHaggleActivity;
import com.ixvera.jingjiu.ui.mine.activity.PayMoneyActivity;
import com.ixvera.jingjiu.ui.mine.activity.PaySuccessActivity;
import com.ixvera.jingjiu.ui.mine.fragment.HaggleFragment;
import com.ixvera.jingjiu.ui.shop.activity.AgencyAgreementActivity;
import com.ixvera.jingjiu.ui.shop.activity.AgentGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.FriendHaggleResultActivity;
import com.ixvera.jingjiu.ui.shop.activity.HaggleActivity;
import com.ixvera.jingjiu.ui.shop.activity.HaggleGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.PresaleActivity;
import com.ixvera.jingjiu.ui.shop.activity.PresaleGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleActivity;
import com.ixvera.jingjiu.ui.shop.activity.ScrabbleGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.SeckillGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.SelectHaggleGoodsActivity;
import com.ixvera.jingjiu.ui.shop.activity.SelectHaggleResultActivity;
import com.ixvera.jingjiu.ui.shop.activity.SubmitOrderActivity;
import com.ixvera.jingjiu.ui.shop.bean.ReduceBean;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Promotions: a flash sale, a group buy, a presale and agency goods each taken to the order, with the group-buy and presale lists' counts; a haggle started and a friend's cut. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    /**
     * The fields every promotion entry shares. Goods 301 costs 89 with an activity price of 59,
     * the sale window is open now, stock is 9, and the spec list comes from
     * ShopBrowsingJobsTest.SKU, whose default spec the tests expect to be 601.
     */
    static final String GOODS = "\"goodsId\":\"301\",\"goodsName\":\"Red wine\",\"shopName\":\"Cellar Shop\",\"price\":\"89\",\"acPrice\":\"59\","
            + "\"acStartTime\":\"2020-01-01 00:00:00\",\"acEndTime\":\"2099-01-01 00:00:00\",\"stock\":9," + ShopBrowsingJobsTest.SKU;
    /**
     * Two users, Mia (1) and Bo (2), each with a 100.00 balance and pay password 123456; only Mia
     * has an address. The group buy needs 2 buyers at 49, the presale asks a deposit of 10, and
     * haggle 901 is Lee's, with 12 already cut.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\","
            + "\"payPassword\":\"123456\",\"userMoney\":\"100.00\"},{\"id\":2,\"mobile\":\"13800000002\",\"account\":\"13800000002\",\"password\":\"abc123\","
            + "\"nickName\":\"Bo\",\"payPassword\":\"123456\",\"userMoney\":\"100.00\"}],\"user/address\":[{\"id\":81,\"userId\":1,\"reciverName\":\"Mia\",\"detailedAddress\":\"1 Road\",\"isDefault\":true}],"
            + "\"goods/goods\":[{\"id\":301," + GOODS + "}],"
            + "\"seckill\":[{\"id\":701," + GOODS + "}],"
            + "\"group/group\":[{\"id\":702," + GOODS + ",\"groupActivityProdDetail\":{\"acPrice\":\"49\",\"goodsPrice\":\"89\","
            + "\"acEndTime\":\"2099-01-01 00:00:00\",\"groupNumber\":2}}],"
            + "\"presale\":[{\"id\":703," + GOODS + ",\"preMoney\":\"10\",\"acStartPriceTime\":\"2099-02-01 00:00:00\",\"acEndPriceTime\":\"2099-02-08 00:00:00\"}],"
            + "\"zeroMoneyGetGoods\":[{\"id\":704," + GOODS + "}],"
            + "\"zeroMoneyGetGoods/haggle\":[{\"id\":901,\"zeroId\":\"901\",\"nickName\":\"Lee\",\"goodsName\":\"Red wine\",\"money\":\"89\",\"reduceMoney\":\"12\"}]}";

    @Test
    public void aFlashSaleItemGoesToTheOrderWithItsSaleActivity() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // The sale's id 701 goes on as activityId, the default spec 601 as skuId, and buyType
            // as 1.
            Intent started = buyNow(b, SeckillGoodsDetailActivity.class, "701", R.id.tv_name, "Red wine");
            assertEquals("701", started.getStringExtra("activityId"));
            assertEquals("601", started.getStringExtra("skuId"));
            assertEquals("1", started.getStringExtra("buyType"));
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, started).setup().get();
            BackEnd.await(() -> "¥59.00".equals(JobsUi.text(confirm, R.id.tv_total_price))); // the sale's price, not the spec's 89
        }
    }

    @Test
    public void aFlashSaleCountIsCutToTheStockOfASpecChosenAfterIt() throws Exception {
        // Two specs replace the shared spec list: Bottle 601 with 9 in stock and Glass 602 with 1.
        String sizes = "\"skuList\":[{\"id\":\"601\",\"skuName\":\"Bottle\",\"price\":\"89\",\"stock\":9,\"attrValueItems\":\"11\"},"
                + "{\"id\":\"602\",\"skuName\":\"Glass\",\"price\":\"19\",\"stock\":1,\"attrValueItems\":\"12\"}],"
                + "\"goodsSkuList\":[{\"spec_name\":\"Size\",\"value\":[{\"specValueId\":\"11\",\"specValueName\":\"Bottle\"},"
                + "{\"specValueId\":\"12\",\"specValueName\":\"Glass\"}]}]";
        try (BackEnd ignored = BackEnd.start(SEED.replace(ShopBrowsingJobsTest.SKU, sizes))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillGoodsDetailActivity.class).putExtra("id", "701")
                    .putExtra("goodsId", "301").putExtra("activityType", "1");
            SeckillGoodsDetailActivity detail = Robolectric.buildActivity(SeckillGoodsDetailActivity.class, intent).setup().get();
            BackEnd.await(() -> JobsUi.text(detail, R.id.tv_name).contains("Red wine"));
            detail.findViewById(R.id.tv_buy_now).performClick();
            View spec = JobsUi.popup();
            spec.findViewById(R.id.iv_add).performClick();
            spec.findViewById(R.id.iv_add).performClick(); // 3 bottles
            JobsUi.row(JobsUi.row(spec, R.id.rv_spec, 1, 0), R.id.rv_subclass_spec, 2, 1).performClick(); // then the glass, 1 in stock
            spec.findViewById(R.id.tv_sure).performClick();
            // Three bottles followed by a switch to the glass cut the count to the glass's stock
            // of 1.
            assertEquals("1", AppStartTest.awaitStarted().getStringExtra("num"));
        }
    }

    @Test
    public void aFlashSaleLeftBeforeItEndsSaysNothingWhenItEnds() throws Exception {
        // An end time one minute from now, in the seed's format. The replace below matches only
        // acEndTime values followed by stock, so the group's inner acEndTime stays as it is.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 60_000));
        try (BackEnd ignored = BackEnd.start(SEED.replace("\"acEndTime\":\"2099-01-01 00:00:00\",\"stock\"", "\"acEndTime\":\"" + soon + "\",\"stock\""))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillGoodsDetailActivity.class).putExtra("id", "701")
                    .putExtra("goodsId", "301").putExtra("activityType", "1");
            ActivityController<SeckillGoodsDetailActivity> sale = Robolectric.buildActivity(SeckillGoodsDetailActivity.class, intent).setup();
            // The countdown label shows before the screen is left.
            BackEnd.await(() -> "距离活动结束仅剩".equals(JobsUi.text(sale.get(), R.id.tv_desc)));
            sale.pause().stop().destroy(); // left with a minute to go
            // The toast record is cleared so that a toast shown during setup cannot be mistaken
            // for one at the sale's end.
            ShadowToast.reset();
            // 61 s of main-looper time carries the clock past the sale's end; a countdown still
            // running after destroy would show a toast here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void startingAGroupBuyGoesToTheOrderWithoutATeamWhichCountsInTheListOnceFull() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // The group price of 49 must show before buying.
            Intent started = buyNow(b, ScrabbleGoodsDetailActivity.class, "702", R.id.tv_group_price, "49");
            assertEquals("702", started.getStringExtra("activityId"));
            // An empty teamId makes this order start a team instead of joining one.
            assertEquals("", started.getStringExtra("teamId"));
            // Buying checks the group's stock with the back end first.
            assertTrue(JobsUi.log(b).contains("/api/v2/group/group/checkStock"));
            String team = groupOrder(b, ""); // paid, my order starts a team of the two the group buy needs
            // One paid buyer in a group of 2 fills no team, so the list shows 0 buyers and 0%.
            assertEquals("0人拼单成功 0%", scrabble());
            MainTabsTest.logIn("13800000002", "abc123"); // Bo joins it
            // Bo has no seeded address, so one is added for him before he orders.
            AccountsSocialTest.call(b, "/api/v2/user/address/add", "{\"realName\":\"Bo\",\"detailedAddress\":\"2 Road\"}");
            groupOrder(b, team);
            // With both buyers paid, the team of 2 is full: 2 buyers and 100%.
            assertEquals("2人拼单成功 100%", scrabble());
        }
    }

    /** Orders the group buy's goods (joining the team, if one is named) and pays from the balance, as the order and pay screens do; returns the order's id. */
    private static String groupOrder(BackEnd b, String team) throws Exception {
        // The regex keeps the digits after the first "id" in the reply. A reply with no such field
        // would come back unchanged.
        String order = AccountsSocialTest.call(b, "/api/v2/order/sell/create", "{\"goodsInfo\":{\"goodsId\":\"301\",\"skuId\":\"601\",\"goodsCount\":\"1\"},"
                + "\"activityId\":\"702\",\"activityType\":\"1\",\"teamId\":\"" + team + "\",\"goodsSource\":\"1\"}").replaceAll(".*?\"id\":(\\d+).*", "$1");
        // Pays from the balance with the seeded pay password.
        AccountsSocialTest.call(b, "/api/v2/order/pay/balancePay", "{\"orderId\":\"" + order + "\",\"payPassWord\":\"123456\"}");
        return order;
    }

    /** 超值拼单's row of the group buy: its buyers in full teams and its full share. */
    private static String scrabble() throws InterruptedException {
        // Builds the group-buy list anew on each call, so its counts are read from the back end as
        // they stand.
        View row = JobsUi.row(Robolectric.buildActivity(ScrabbleActivity.class).setup().get().findViewById(R.id.rv_scrabble), 1, 0);
        return JobsUi.text(row, R.id.tv_success) + " " + JobsUi.text(row, R.id.tv_speed);
    }

    @Test
    public void aPresaleItemIsBoughtWithItsDepositAndThenWaitsInMyPresalesForItsBalance() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            Intent started = buyNow(b, PresaleGoodsDetailActivity.class, "703", R.id.tv_name, "Red wine");
            assertEquals("703", started.getStringExtra("activityId"));
            // Buying the presale checks its stock with the back end first.
            assertTrue(JobsUi.log(b).contains("/api/v1/presale/checkStock"));
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, started).setup().get();
            BackEnd.await(() -> "¥10.00".equals(JobsUi.text(confirm, R.id.tv_deposit1))); // the deposit now, the rest of the 59 later
            // 59 − 10 = 49 is left for the balance payment.
            assertEquals("¥49.00", JobsUi.text(confirm, R.id.tv_balance));
            assertEquals("2099-02-01 00:00:00-2099-02-08 00:00:00支付尾款", JobsUi.text(confirm, R.id.tv_time));
            confirm.findViewById(R.id.lin_submit).performClick();
            Intent deposit = AppStartTest.awaitStarted();
            assertEquals("10.00", deposit.getStringExtra("money")); // the deposit is paid now, not the 59.00

            PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, deposit).setup().get();
            // The balance of 100.00 must show before it is chosen to pay the deposit.
            BackEnd.await(() -> JobsUi.text(pay, R.id.tv_balance).contains("100.00"));
            pay.findViewById(R.id.llyt_balance).performClick();
            OrdersTest.enterPayPassword(pay, "123456");
            assertEquals(PaySuccessActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
            RecyclerView presales = Robolectric.buildActivity(AdvanceActivity.class).setup().get().findViewById(R.id.rv_advance);
            BackEnd.await(() -> presales.getChildCount() == 1); // 我的预售: the order, waiting for its balance in the pay period
            // The order waits for its balance of 49.00.
            assertEquals("待付尾款", JobsUi.text(presales.getChildAt(0), R.id.tv_state));
            assertEquals("¥49.00", JobsUi.text(presales.getChildAt(0), R.id.tv_end_price));
            View presale = JobsUi.row(Robolectric.buildActivity(PresaleActivity.class).setup().get().findViewById(R.id.rv_presale), 1, 0);
            assertEquals("1件已定", JobsUi.text(presale, R.id.tv_reserve)); // 预售 counts the piece whose deposit is in
        }
    }

    @Test
    public void aPresaleBalanceIsPaidWithinItsPeriodAfterTheDeposit() throws Exception {
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long now = System.currentTimeMillis(); // the deposit is due in half an hour, the balance within three days
        // Order 42 is a presale order with nothing paid yet: a deposit of 10.00 and a balance of
        // 49.00. Its deposit deadline is half an hour ahead, and its balance period has already
        // begun and ends three days from now.
        String order = "\"order/sell\":[{\"id\":42,\"userId\":1,\"orderNo\":\"NO42\",\"orderStatus\":\"1\",\"orderProcess\":\"0\",\"preMoney\":\"10.00\","
                + "\"endMoney\":\"49.00\",\"payMoney\":\"10.00\",\"isBalance\":\"1\",\"waitPayTime\":\"" + at.format(new Date(now + 1_800_000)) + "\","
                + "\"acStartPriceTime\":\"2020-01-01 00:00:00\",\"acEndPriceTime\":\"" + at.format(new Date(now + 3 * 86_400_000L)) + "\"}],";
        // Dropping SEED's opening brace and putting order in front of it adds order 42 to the same
        // JSON object.
        try (BackEnd b = BackEnd.start("{" + order + SEED.substring(1))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // The deposit is paid from 100.00, which leaves 90.00 when the balance comes to be
            // paid.
            pay(R.id.to_deposit, "订单待付定金", "100.00");
            PayMoneyActivity balance = pay(R.id.to_pay, "订单待付尾款", "90.00");
            // Three days is 72 hours. With some time gone since now was taken, the whole hours
            // shown come to 71.
            assertEquals("71", JobsUi.text(balance, R.id.tv_hour)); // counted down to the end of the balance period, not the deposit's half hour
            // After both payments, a new detail screen shows the order as paid.
            AdvanceOrderDetailActivity paid = Robolectric.buildActivity(AdvanceOrderDetailActivity.class, new Intent().putExtra("id", "42")).setup().get();
            BackEnd.await(() -> "订单支付成功".equals(JobsUi.text(paid, R.id.tv_statue)));
        }
    }

    /** On the presale order's detail, once it shows the state, taps the pay button and pays from the balance; returns the pay screen. */
    private static PayMoneyActivity pay(int button, String state, String money) throws Exception {
        AdvanceOrderDetailActivity detail = Robolectric.buildActivity(AdvanceOrderDetailActivity.class, new Intent().putExtra("id", "42")).setup().get();
        // The state is awaited first, so the button tapped belongs to that state of the order.
        BackEnd.await(() -> state.equals(JobsUi.text(detail, R.id.tv_statue)));
        detail.findViewById(button).performClick();
        PayMoneyActivity pay = JobsUi.next(PayMoneyActivity.class);
        BackEnd.await(() -> JobsUi.text(pay, R.id.tv_balance).contains(money));
        pay.findViewById(R.id.llyt_balance).performClick();
        OrdersTest.enterPayPassword(pay, "123456");
        // Each payment ends on PaySuccessActivity.
        assertEquals(PaySuccessActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
        return pay;
    }

    @Test
    public void agencyGoodsGoToTheOrderOnlyThroughTheAgencyAgreement() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // The buy pop-up of agency goods leads to the agreement screen, not to the order.
            Intent agreement = buyNow(b, AgentGoodsDetailActivity.class, "301", R.id.tv_name, "Red wine");
            assertEquals(AgencyAgreementActivity.class.getName(), agreement.getComponent().getClassName());
            AgencyAgreementActivity screen = Robolectric.buildActivity(AgencyAgreementActivity.class, agreement).setup().get();
            // Only going on from the agreement starts the order.
            screen.findViewById(R.id.tv_next).performClick();
            Intent order = AppStartTest.awaitStarted();
            assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("16", order.getStringExtra("activityType"));
            assertEquals("601", order.getStringExtra("skuId"));
        }
    }

    @Test
    public void aHaggleIsStartedFromTheListWithTheChosenSpecAndAddress() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            HaggleActivity list = Robolectric.buildActivity(HaggleActivity.class).setup().get();
            // The haggle list's one row is goods 704.
            JobsUi.row(list.findViewById(R.id.rv_haggle), 1, 0).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertEquals("704", detail.getStringExtra("id"));

            HaggleGoodsDetailActivity goods = Robolectric.buildActivity(HaggleGoodsDetailActivity.class, detail).setup().get();
            BackEnd.await(() -> "Red wine".contentEquals(((TextView) goods.findViewById(R.id.tv_name)).getText()));
            goods.findViewById(R.id.tv_haggle).performClick();
            // Confirming the spec pop-up carries sku 601 and the default address 81 to the start
            // screen.
            JobsUi.popup().findViewById(R.id.tv_sure).performClick();
            Intent select = AppStartTest.awaitStarted();
            assertEquals(SelectHaggleGoodsActivity.class.getName(), select.getComponent().getClassName());
            assertEquals("601", select.getStringExtra("skuId"));
            assertEquals("81", select.getStringExtra("addressId"));

            SelectHaggleGoodsActivity start = Robolectric.buildActivity(SelectHaggleGoodsActivity.class, select).setup().get();
            start.findViewById(R.id.tv_haggle).performClick();
            // Starting the haggle opens the result screen with the first cut.
            Intent first = AppStartTest.awaitStarted(); // the first cut, and what is left to cut
            SelectHaggleResultActivity result = Robolectric.buildActivity(SelectHaggleResultActivity.class, first).setup().get();
            // Only the form of the remaining percentage is checked, because the size of the first
            // cut is not fixed here.
            assertTrue(((TextView) result.findViewById(R.id.tv_progress)).getText().toString().matches("剩余\\d+%免费拿"));

            MyHaggleActivity mine = Robolectric.buildActivity(MyHaggleActivity.class).setup().get(); // 我的砍价 opens the started haggle
            BackEnd.await(() -> AppStartTest.find(mine, HaggleFragment.class) != null);
            JobsUi.row(AppStartTest.find(mine, HaggleFragment.class).getView().findViewById(R.id.rv_haggle), 1, 0).performClick(); // mine alone, not Lee's
            HaggleDetailActivity started = JobsUi.next(HaggleDetailActivity.class);
            BackEnd.await(() -> "砍价中".equals(JobsUi.text(started, R.id.tv_statue)));
            View cut = JobsUi.row(started.findViewById(R.id.rv_record), 1, 0); // my first cut is its first record: all cut so far
            // The cut amount in the record must equal the total shown as cut.
            assertEquals("砍掉" + JobsUi.text(started, R.id.tv_subtract) + "元", JobsUi.text(cut, R.id.tv_price));
        }
    }

    @Test
    public void aFirstCutOf34PercentLeaves66PercentToCut() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // A reply that cuts 0.34 of the price; 1 − 0.34 leaves 66 percent to cut.
            ReduceBean cut = new Gson().fromJson("{\"id\":\"905\",\"percentage\":\"0.34\",\"reduceMoney\":\"30.26\"}", ReduceBean.class); // the start's reply
            Intent first = new Intent(RuntimeEnvironment.getApplication(), SelectHaggleResultActivity.class).putExtra("bean", cut) // as SelectHaggleGoodsActivity opens it
                    .putExtra("name", "Red wine").putExtra("activityId", "704").putExtra("goodsId", "301");
            SelectHaggleResultActivity result = Robolectric.buildActivity(SelectHaggleResultActivity.class, first).setup().get();
            assertEquals("剩余66%免费拿", JobsUi.text(result, R.id.tv_progress));
        }
    }

    @Test
    public void goodsIHaggleOnOpenMyHaggle() throws Exception {
        // Adds haggle 902 of user 1 on goods 704 ahead of Lee's, so user 1 is already haggling on
        // the listed goods.
        try (BackEnd b = BackEnd.start(SEED.replace("\"zeroMoneyGetGoods/haggle\":[", "\"zeroMoneyGetGoods/haggle\":[{\"id\":902,\"userId\":1,\"activityGoodsId\":\"704\"},"))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            HaggleActivity list = Robolectric.buildActivity(HaggleActivity.class).setup().get();
            JobsUi.row(list.findViewById(R.id.rv_haggle), 1, 0).performClick();
            Intent mine = AppStartTest.awaitStarted();
            assertEquals(FriendHaggleResultActivity.class.getName(), mine.getComponent().getClassName());
            // The tap opens the user's own haggle, 902, instead of starting a new one.
            assertEquals("902", mine.getStringExtra("zeroId"));
        }
    }

    @Test
    public void aFriendCutsThePriceFromTheBargainPopup() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // A bare Activity hosts the popup, which loads haggle 901 by its id.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            BargainPopup popup = new BargainPopup(host, "901");
            new XPopup.Builder(host).asCustom(popup).show();
            BackEnd.await(() -> "Lee".contentEquals(((TextView) popup.findViewById(R.id.tv_username)).getText()));
            popup.findViewById(R.id.tv_sure).performClick();
            BackEnd.await(() -> "帮砍成功".equals(ShadowToast.getTextOfLatestToast()));
            // The request must carry exactly zeroId 901 to the reduceMoney path.
            assertTrue(JobsUi.log(b).contains("\"path\":\"/api/v1/zeroMoneyGetGoods/reduceMoney\",\"body\":{\"zeroId\":\"901\"}"));
            FriendHaggleResultActivity result = Robolectric.buildActivity(FriendHaggleResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), FriendHaggleResultActivity.class).putExtra("zeroId", "901")).setup().get();
            View cut = JobsUi.row(result.findViewById(R.id.rv_record), 1, 0); // the friend's cut, taken from what was left
            // Keeps only the digits and the point of the cut's text, so the amount can be added
            // up.
            String off = ((TextView) cut.findViewById(R.id.tv_price)).getText().toString().replaceAll("[^0-9.]", "");
            assertEquals("Mia", ((TextView) cut.findViewById(R.id.tv_name)).getText().toString());
            // Lee's haggle already had 12 cut, so the total shown must be 12 plus the friend's
            // cut, to two places; a cut of 3.50 gives 15.50元.
            assertEquals(String.format(Locale.ROOT, "%.2f元", 12 + Double.parseDouble(off)), ((TextView) result.findViewById(R.id.tv_subtract)).getText().toString());
        }
    }

    /** Logs in, opens the detail by its id, waits until the loaded view shows its text, taps buy and confirms the spec pop-up's default spec; returns the next screen's intent. */
    private static <T extends Activity> Intent buyNow(BackEnd b, Class<T> type, String id, int loaded, String shown) throws Exception {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
        // goodsId 301 and activityType 1 are sent with every detail, whatever its id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("goodsId", "301").putExtra("activityType", "1");
        T detail = Robolectric.buildActivity(type, intent).setup().get();
        // The wait is on a view that the given screen fills from the back end, so buy is tapped
        // only after the detail has loaded.
        BackEnd.await(() -> ((TextView) detail.findViewById(loaded)).getText().toString().contains(shown));
        detail.findViewById(R.id.tv_buy_now).performClick();
        // Confirms the default spec without choosing one, which is why the tests expect sku 601.
        JobsUi.popup().findViewById(R.id.tv_sure).performClick();
        return AppStartTest.awaitStarted();
    }
}
