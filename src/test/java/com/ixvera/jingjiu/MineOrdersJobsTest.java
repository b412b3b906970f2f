/*
 * Tests for the "my orders" screens and related order screens, run under Robolectric against a
 * BackEnd seeded from JSON. Each test starts the back end in try-with-resources, calls initSdk and
 * then logs in before it builds any screen. It then opens an activity, waits for rows to arrive,
 * and clicks a row's views. Results are checked both in the request log that JobsUi.log reads from
 * the back end and in what the screen shows. The helpers open, rows and list reach the list of a
 * tab chosen by its "index" extra, and count tallies requests in the log.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.BackEnd;
import com.google.gson.Gson;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.ui.mine.activity.AdvanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.AdvanceOrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.CollateActivity;
import com.ixvera.jingjiu.ui.mine.activity.CollateOrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.HaggleDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyHaggleActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyOrderActivity;
import com.ixvera.jingjiu.ui.mine.activity.SelectLogisticsCompanyActivity;
import com.ixvera.jingjiu.ui.mine.activity.WriteReturnInfoActivity;
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailBean;
import com.ixvera.jingjiu.ui.mine.fragment.CollateFragment;
import com.ixvera.jingjiu.ui.mine.fragment.HaggleFragment;
import com.ixvera.jingjiu.ui.mine.activity.WriteEvaluateActivity;
import com.ixvera.jingjiu.ui.mine.fragment.OrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


/** My orders: the status tabs and what a row's buttons do. */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersJobsTest {
    /**
     * One goods item in JSON, spliced into every seeded order, so each order row has one item
     * whose orderItemId is 91. The closed-presale test matches this exact text with
     * String.replace, so any change here must keep that match working.
     */
    static final String GOODS = "\"orderGoodsDetailsVOList\":[{\"orderItemId\":\"91\",\"goodsId\":\"301\",\"goodsName\":\"Red wine\",\"refundStatus\":\"0\"}]";
    /**
     * Two users share a password, but only user 1 owns orders: five plain orders with statuses
     * 2010 to 2060 and presale order 41. User 1 also has one haggle, one refund, one invoice title
     * and one express company. Other tests derive variants with String.replace, which silently
     * does nothing if the substring they look for is edited away here.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"mobile\":\"13800000002\",\"account\":\"13800000002\",\"password\":\"abc123\",\"nickName\":\"Bo\"}],"
            + "\"order/sell\":[{\"id\":31,\"userId\":1,\"orderStatus\":\"2010\",\"shopName\":\"Unpaid Shop\"," + GOODS + "},"
            + "{\"id\":32,\"userId\":1,\"orderStatus\":\"2020\",\"shopName\":\"Paid Shop\",\"invoice\":false," + GOODS + "},"
            + "{\"id\":33,\"userId\":1,\"orderStatus\":\"2030\",\"shopName\":\"Sent Shop\"," + GOODS + "},"
            + "{\"id\":34,\"userId\":1,\"orderStatus\":\"2040\",\"shopId\":\"201\",\"shopName\":\"Done Shop\"," + GOODS + "},"
            + "{\"id\":41,\"userId\":1,\"orderStatus\":\"6\",\"orderProcess\":\"0\",\"preMoney\":\"8.00\",\"payMoney\":\"88.00\",\"shopBean\":{\"shopName\":\"Presale Shop\"}," + GOODS + "},"
            + "{\"id\":35,\"userId\":1,\"orderStatus\":\"2060\",\"shopName\":\"Cancelled Shop\"," + GOODS + "}],"
            + "\"zeroMoneyGetGoods/haggle\":[{\"id\":61,\"userId\":1,\"activityGoodsId\":\"62\",\"goodsId\":\"301\",\"goodsName\":\"Free wine\"}],"
            + "\"order/refund\":[{\"id\":81,\"userId\":1,\"state\":4}],"
            + "\"express\":[{\"id\":71,\"dvyId\":\"sf\",\"dvyName\":\"Swift Express\"}],"
            + "\"invoice/user\":[{\"id\":61,\"userId\":1,\"invoiceTitle\":\"Mia Ltd\",\"invoiceType\":\"1\"}]}";
    /** A group buy for two: my paid order started a team that Lee's paid order joined. */
    static final String TEAM = "{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"nickName\":\"Lee\"}],\"group/group\":[{\"id\":702,\"goodsId\":\"301\","
            + "\"groupActivityProdDetail\":{\"groupNumber\":2,\"acEndTime\":\"2099-01-01 00:00:00\"}}],"
            + "\"order/sell\":[{\"id\":36,\"userId\":1,\"orderStatus\":\"2020\",\"activityId\":\"702\",\"shopName\":\"Team Shop\"," + GOODS + "},"
            + "{\"id\":37,\"userId\":2,\"orderStatus\":\"2020\",\"activityId\":\"702\",\"teamId\":\"36\"," + GOODS + "}]}";

    /**
     * The tab opened at index 2 shows only the single seeded order with status 2020. The request
     * log shows that this status was sent as the filter.
     */
    @Test
    public void eachStatusTabListsOnlyItsOrders() throws Exception {
        // Closing the back end at the end of the block ends its state for this test, so each test
        // starts from the seed alone.
        try (BackEnd b = BackEnd.start(SEED)) {
            // The SDK is initialised before logging in, and logging in happens before any screen
            // reads the list.
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView toShip = rows(open(2), 1);
            assertEquals("Paid Shop", text(toShip.getChildAt(0), R.id.tv_shop_name));
            assertTrue(log(b).contains("\"orderStatus\":\"2020\""));
        }
    }

    /**
     * User 2 owns no seeded orders, so the "all" tab at index 0 must come back empty.
     */
    @Test
    public void anotherUserSeesNoneOfMyOrders() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000002", "abc123");
            RecyclerView all = list(open(0));
            BackEnd.await(() -> all.getVisibility() == View.GONE); // the empty list's place shows "nothing"
            assertEquals(0, all.getAdapter().getItemCount());
        }
    }

    /**
     * Touching needs a laid-out view with a real size, which the screen qualifier below supplies.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    public void aTouchOnTheUnpaidTabShowsTheUnpaidOrders() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MyOrderActivity orders = open(0);
            // Waiting for all six of user 1's orders on the "all" tab makes sure the pager and its
            // tabs are built before the touch.
            rows(orders, 6);
            View unpaid = JobsUi.withText(orders.getWindow().getDecorView(), "待付款");
            // A zero-sized tab could not be hit by a touch, so this checks that the layout is
            // real.
            assertTrue(unpaid.getWidth() > 0 && unpaid.getHeight() > 0);
            JobsUi.touch(unpaid); // a finger on the tab where the screen shows it
            ViewPager pages = orders.findViewById(R.id.coupon_page);
            // Page 1 is the tab that the touch should select when the screen opens at index 0.
            BackEnd.await(() -> pages.getCurrentItem() == 1);
            // The adapter's fragment for the current page gives the list being shown, rather than
            // a neighbouring page that the pager keeps alive.
            RecyclerView shown = ((TabViewPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView().findViewById(R.id.rv_order);
            // Only seeded order 31 should be listed under this tab.
            BackEnd.await(() -> shown.getAdapter().getItemCount() == 1 && JobsUi.withText(shown, "Unpaid Shop") != null);
        }
    }

    /**
     * Three row buttons are checked in turn: remind on the tab at index 2, confirm receipt on the
     * tab at index 3, and delete on the "all" tab.
     */
    @Test
    public void remindShippingConfirmReceiptAndDeleteSendTheirRequestsAndReReadTheList() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView toShip = rows(open(2), 1);
            // Remind is pressed on order 32, and its id appears in the request as the string "32".
            toShip.getChildAt(0).findViewById(R.id.tv_order_remind).performClick();
            BackEnd.await(() -> log(b).contains("/order/sell/remind") && ShadowToast.getTextOfLatestToast() != null);
            assertTrue(log(b).contains("\"id\":\"32\""));

            RecyclerView toReceive = rows(open(3), 1);
            // Counting list reads before the click lets the later wait tell a fresh read apart
            // from the tab's first load.
            int reads = count(log(b), "/order/sell/list");
            toReceive.getChildAt(0).findViewById(R.id.tv_receipt).performClick();
            // Receipt asks for confirmation in a dialog, and the request is only sent after that
            // button is tapped.
            JobsUi.tapDialog("确认");
            BackEnd.await(() -> log(b).contains("/order/sell/receipt") && log(b).contains("\"id\":\"33\""));
            BackEnd.await(() -> count(log(b), "/order/sell/list") > reads); // the list is read again

            // The first row is expected to be order 35, so this check depends on the order in
            // which the back end returns rows.
            RecyclerView all = rows(open(0), 6); // with the presale order
            assertEquals("Cancelled Shop", text(all.getChildAt(0), R.id.tv_shop_name));
            all.getChildAt(0).findViewById(R.id.tv_delete).performClick();
            JobsUi.tapDialog("确认");
            // The wait passes only once the request has gone out and the adapter has dropped from
            // six rows to five.
            BackEnd.await(() -> log(b).contains("/order/sell/delete") && all.getAdapter().getItemCount() == 5);
            // The rows are rebound after the delete, so the check waits until the first visible
            // row is a different order.
            BackEnd.await(() -> all.getChildCount() > 0 && !"Cancelled Shop".equals(text(all.getChildAt(0), R.id.tv_shop_name)));
        }
    }

    /**
     * The tab at index 4 holds the one completed order, and its evaluate button opens the writing
     * screen.
     */
    @Test
    public void evaluatingReceivedGoodsPostsTheStarsAndWords() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView done = rows(open(4), 1);
            done.getChildAt(0).findViewById(R.id.tv_evaluate).performClick();
            // Robolectric records a started activity instead of running it, so the test takes the
            // intent and builds the activity itself.
            Intent started = AppStartTest.awaitStarted();
            assertEquals(WriteEvaluateActivity.class.getName(), started.getComponent().getClassName());
            WriteEvaluateActivity write = Robolectric.buildActivity(WriteEvaluateActivity.class, started).setup().get();
            RecyclerView goods = write.findViewById(R.id.rlv_evaluate);
            // One row per goods item in the order: one here, from GOODS.
            BackEnd.await(() -> goods.getChildCount() == 1);
            ((EditText) goods.getChildAt(0).findViewById(R.id.et_evaluate)).setText("Smooth and dry");
            write.findViewById(R.id.tv_submit).performClick();
            // The screen finishing serves as the sign that the submit has completed.
            BackEnd.await(write::isFinishing);
            assertTrue(log(b).contains("/order/sell/evaluate"));
            assertTrue(log(b).contains("Smooth and dry"));
            // The goods item's orderItemId 91 is sent as orderGoodsId.
            assertTrue(log(b).contains("\"orderGoodsId\":\"91\""));
        }
    }

    /**
     * Order 32 on the tab at index 2 has no invoice, so its button offers to request one. The
     * popup lists user 1's one title, id 61.
     */
    @Test
    public void anInvoiceIsRequestedWithAChosenTitle() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView toShip = rows(open(2), 1);
            TextView invoice = toShip.getChildAt(0).findViewById(R.id.tv_invoice);
            assertEquals("申请发票", invoice.getText().toString());
            invoice.performClick();
            // The popup is not in the activity's view tree, so it is reached through the shadow
            // application's latest popup.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView titles = popup.getContentView().findViewById(R.id.rv_invoice);
            BackEnd.await(() -> titles.getChildCount() == 1);
            titles.getChildAt(0).performClick();
            BackEnd.await(() -> log(b).contains("/invoice/apply/add"));
            assertTrue(log(b).contains("\"invoiceUserId\":\"61\""));
            // The row is looked up again inside the check because rebinding can change the view's
            // text after the request.
            BackEnd.await(() -> "查看发票".contentEquals(((TextView) toShip.getChildAt(0).findViewById(R.id.tv_invoice)).getText()));
        }
    }

    /**
     * The title list is loaded first, and the title is then deleted through the API before it is
     * picked.
     */
    @Test
    public void anInvoiceForATitleDeletedMeanwhileIsRefused() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView toShip = rows(open(2), 1);
            toShip.getChildAt(0).findViewById(R.id.tv_invoice).performClick();
            RecyclerView titles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_invoice);
            BackEnd.await(() -> titles.getChildCount() == 1);
            // The call goes straight to the back end as user 1, and does not go through the popup
            // the test holds.
            AccountsSocialTest.call(b, "/api/v2/invoice/user/delete", "{\"id\":\"61\"}"); // on the titles screen meanwhile
            titles.getChildAt(0).performClick();
            // The back end refuses the request, and its message reaches the user as a toast.
            BackEnd.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
            // The row keeps its request-invoice label because the request failed.
            assertEquals("申请发票", text(toShip.getChildAt(0), R.id.tv_invoice));
        }
    }

    /**
     * The tab at index 5 lists the single seeded refund, which fits within one page.
     */
    @Test
    public void theAfterSaleTabLoadsNoPageAfterItsLastCase() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            View list = rows(open(5), 1);
            while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
            // The listener is kept in a private field, so reflection is used to reach it and call
            // it as a scroll to the end would.
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(list)).onLoadMore((SmartRefreshLayout) list); // scrolled to the end
            // The pause gives any page request the listener might start time to reach the back end
            // before requests are counted.
            Thread.sleep(500);
            BackEnd.await(() -> true);
            // Only the tab's first list read may appear, which shows that no second page was
            // requested.
            assertEquals(1, count(log(b), "/order/refund/list"));
        }
    }

    /**
     * A refund of id 81 is passed to the return form with its goods list, and a courier is picked
     * on a second screen.
     */
    @Test
    public void returnShippingIsSentWithTheChosenCompany() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // The bean is built with Gson here rather than fetched, so the form opens without a
            // refund-detail request.
            RefundDetailBean refund = new Gson().fromJson("{\"id\":\"81\",\"orderItemList\":[{\"goodsName\":\"Red wine\",\"price\":\"89\",\"num\":\"1\"}]}", RefundDetailBean.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteReturnInfoActivity.class).putExtra("bean", refund).putExtra("id", "81");
            WriteReturnInfoActivity write = Robolectric.buildActivity(WriteReturnInfoActivity.class, intent).setup().get();
            write.findViewById(R.id.tv_logistics_company).performClick();
            Intent pick = AppStartTest.awaitStarted();
            // The picker's list of express companies has the one seeded entry.
            SelectLogisticsCompanyActivity companies = Robolectric.buildActivity(SelectLogisticsCompanyActivity.class, pick).setup().get();
            RecyclerView rows = companies.findViewById(R.id.rv_content);
            BackEnd.await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            // Picking a row finishes the picker at once.
            assertTrue(companies.isFinishing());
            // Robolectric does not carry the result back on its own, so the picker's result is
            // handed to the form by hand.
            shadowOf(write).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
            assertEquals("Swift Express", text(write.getWindow().getDecorView(), R.id.tv_logistics_company));
            ((EditText) write.findViewById(R.id.et_logictics_number)).setText("SF1234");
            ((EditText) write.findViewById(R.id.et_phone)).setText("13900000002");
            write.findViewById(R.id.tv_submit).performClick();
            BackEnd.await(write::isFinishing);
            String sent = log(b);
            // The courier is sent by its dvyId "sf" rather than its shown name, together with
            // refund id 81.
            assertTrue(sent.contains("/order/refund/submitExpress") && sent.contains("\"expressId\":\"sf\"") && sent.contains("\"refundId\":\"81\""));
        }
    }

    /**
     * Order 36 started team 702 and order 37 joined it with teamId 36. That is two orders for a
     * group of 2, and the row reports the team as complete.
     */
    @Test
    public void aGroupBuyOrderOpensItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(TEAM)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            CollateActivity collate = Robolectric.buildActivity(CollateActivity.class).setup().get();
            // The fragment is added after setup, so the test waits for it before reading its list.
            BackEnd.await(() -> AppStartTest.find(collate, CollateFragment.class) != null);
            RecyclerView rows = AppStartTest.find(collate, CollateFragment.class).getView().findViewById(R.id.rv_collate);
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("拼团成功", text(rows.getChildAt(0), R.id.tv_state));
            rows.getChildAt(0).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertEquals(CollateOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail screen is given the order's id as the "orderId" extra.
            assertEquals("36", detail.getStringExtra("orderId"));
            CollateOrderDetailActivity order = Robolectric.buildActivity(CollateOrderDetailActivity.class, detail).setup().get();
            BackEnd.await(() -> "订单已成团".equals(text(order.getWindow().getDecorView(), R.id.tv_statue)));
            assertEquals("Team Shop", text(order.getWindow().getDecorView(), R.id.tv_shop_name));
        }
    }

    /**
     * Presale order 41 is the only row. The detail shows its payMoney as the real price and, for
     * status 6, a closed state.
     */
    @Test
    public void aPresaleOrderOpensItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            AdvanceActivity presale = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
            RecyclerView rows = presale.findViewById(R.id.rv_advance);
            BackEnd.await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            AdvanceOrderDetailActivity detail = Robolectric.buildActivity(AdvanceOrderDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            BackEnd.await(() -> "88.00".contentEquals(((TextView) detail.findViewById(R.id.tv_real_price)).getText()));
            assertEquals("订单已关闭", text(detail.getWindow().getDecorView(), R.id.tv_statue));
            assertEquals("Presale Shop", text(detail.getWindow().getDecorView(), R.id.tv_shop_name));
        }
    }

    /**
     * The replacement removes GOODS only from order 41, because only that order's shop object is
     * followed directly by GOODS. The row must then count zero goods and offer no final payment.
     */
    @Test
    public void aClosedPresaleOrderWithoutItsGoodsListIsListedWithoutPayment() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("\"Presale Shop\"}," + GOODS, "\"Presale Shop\"}"))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            AdvanceActivity presale = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
            RecyclerView rows = presale.findViewById(R.id.rv_advance);
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("共0件商品 待付定金", text(rows.getChildAt(0), R.id.tv_desc));
            assertNull(JobsUi.withText(rows.getChildAt(0), "支付尾款"));
        }
    }

    /**
     * Order 41 is changed to status 2020 with process 1, and neither its row nor its detail may
     * show a payment or cancel button.
     */
    @Test
    public void aPaidPresaleOrderOffersNeitherPaymentInItsRowOrItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("\"orderStatus\":\"6\",\"orderProcess\":\"0\"", "\"orderStatus\":\"2020\",\"orderProcess\":\"1\""))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            AdvanceActivity presale = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
            RecyclerView rows = presale.findViewById(R.id.rv_advance);
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertNull(JobsUi.withText(rows.getChildAt(0), "支付定金"));
            // The row's view button opens the detail screen that the test then builds.
            JobsUi.tap(JobsUi.withText(rows.getChildAt(0), "去查看"));
            AdvanceOrderDetailActivity detail = Robolectric.buildActivity(AdvanceOrderDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            View screen = detail.getWindow().getDecorView();
            BackEnd.await(() -> "订单支付成功".contentEquals(((TextView) detail.findViewById(R.id.tv_statue)).getText()));
            assertNull(JobsUi.withText(screen, "支付尾款"));
            assertNull(JobsUi.withText(screen, "支付定金"));
            assertNull(JobsUi.withText(screen, "取消订单"));
        }
    }

    /**
     * Haggle 61 opens its progress screen, which is passed the haggle's id as "zeroId" and its
     * activityGoodsId 62 as "id".
     */
    @Test
    public void aHaggleOpensItsProgress() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MyHaggleActivity haggles = Robolectric.buildActivity(MyHaggleActivity.class).setup().get();
            BackEnd.await(() -> AppStartTest.find(haggles, HaggleFragment.class) != null);
            RecyclerView rows = AppStartTest.find(haggles, HaggleFragment.class).getView().findViewById(R.id.rv_haggle);
            BackEnd.await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertEquals(HaggleDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("61", detail.getStringExtra("zeroId"));
            assertEquals("62", detail.getStringExtra("id"));
        }
    }

    /** My orders opened on a tab, as the mine tab's entries open it. */
    static MyOrderActivity open(int index) {
        // The "index" extra chooses which status tab is shown first. The list helper reads the
        // same extra back to find that tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /** The shown tab's order rows, once the given number has arrived. */
    static RecyclerView rows(MyOrderActivity orders, int n) throws InterruptedException {
        RecyclerView list = list(orders);
        // Both counts are needed: the adapter can report n items before layout has made any child,
        // and callers use getChildAt(0) straight away.
        BackEnd.await(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0);
        return list;
    }

    /** The shown tab's order list. */
    static RecyclerView list(MyOrderActivity orders) throws InterruptedException {
        // The pager keeps neighbouring tabs' fragments, so the wanted one is picked out by
        // matching its "index" argument to the activity's.
        int index = orders.getIntent().getIntExtra("index", 0);
        // A one-slot array lets the lambda store the fragment it finds, since the lambda cannot
        // assign to a local variable.
        OrderFragment[] shown = new OrderFragment[1];
        BackEnd.await(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments())
                if (f instanceof OrderFragment && f.getView() != null && f.getArguments().getInt("index") == index) shown[0] = (OrderFragment) f;
            return shown[0] != null;
        });
        return shown[0].getView().findViewById(R.id.rv_order);
    }

    /**
     * Counts the non-overlapping occurrences of part in s. Quoting treats the text as literal even
     * though it holds regex characters, and limit -1 keeps trailing empty pieces. For example,
     * "a/x/b/x" split on "/x" gives "a", "/b" and "", so the result is 3 - 1 = 2.
     */
    static int count(String s, String part) {
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
