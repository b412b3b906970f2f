/*
 * Drives the shop-management screens for shop 201 against a local back end seeded with SEED, after
 * logging in as user 13800000001. home builds ShopActivity with the shop id, open taps one of its
 * entries and builds the activity it started, and tab switches a status tab and returns that
 * page's list. refunds first has the logged-in user request a refund on her order NO34 through the
 * orders screens, then opens the shop's after-sales list showing that one case. openCase builds
 * the case screen from the list's first row. Each test starts its own back end and logs in again,
 * so no state carries over between tests.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.mine.activity.ApplyRefundActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.IncomeStatisticsActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.InvitedShopActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopOrderActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopOrderDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopServiceDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopSettlementActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopWithdrawalActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.TransactionActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.WithdrawalRecordsActivity;
import com.ixvera.jingjiu.ui.store_manage.fragment.ShopOrderFragment;
import com.ixvera.jingjiu.ui.store_manage.fragment.ShopServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Store management, from the home a merchant opens with the shop's id. */
@RunWith(RobolectricTestRunner.class)
public class StoreManageTest {
    /**
     * Formatted once when the class loads and written into the seeded createTime values, so those
     * orders and withdrawals fall on the day the screens count as today.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * User 1 is the logged-in merchant. Shops 201 to 203 differ in level, and only 202 has her
     * phone as invitePhone. Orders 31 and 32 are today's paid sales of shop 201, 35 is unpaid, 33
     * belongs to shop 202, and 34 is her own order from 2020 with item 341, used for refunds.
     * Refund 42 and withdrawal 52 belong to shop 202, and withdrawal 51 (30.00) to shop 201.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"shop/shop\":[{\"id\":201,\"shopName\":\"Cellar Shop\",\"shopLevel\":\"2\",\"shopStar\":\"4\"},"
            + "{\"id\":202,\"shopName\":\"Tea House\",\"shopLevel\":\"1\",\"shopStar\":\"3\",\"invitePhone\":\"13800000001\"},"
            + "{\"id\":203,\"shopName\":\"Wine Bar\",\"shopLevel\":\"3\",\"invitePhone\":\"13900000009\"}],"
            + "\"order/sell\":[{\"id\":31,\"userId\":2,\"shopId\":201,\"orderNo\":\"NO31\",\"orderStatus\":\"2020\",\"orderStatus_text\":\"待发货\",\"payMoney\":\"89.00\","
            + "\"createTime\":\"" + TODAY + " 10:00:00\",\"orderGoodsDetailsVOList\":[{\"goodsName\":\"Red wine\",\"num\":1}]},"
            + "{\"id\":32,\"userId\":2,\"shopId\":201,\"orderNo\":\"NO32\",\"orderStatus\":\"2050\",\"payMoney\":\"79.00\","
            + "\"createTime\":\"" + TODAY + " 11:00:00\",\"orderGoodsDetailsVOList\":[{\"goodsName\":\"White wine\",\"num\":2}]},"
            + "{\"id\":35,\"userId\":2,\"shopId\":201,\"orderNo\":\"NO35\",\"orderStatus\":\"2010\",\"payMoney\":\"50.00\"," // not paid yet: no sale
            + "\"createTime\":\"" + TODAY + " 09:00:00\",\"orderGoodsDetailsVOList\":[{\"goodsName\":\"Rose\",\"num\":4}]},"
            + "{\"id\":33,\"userId\":2,\"shopId\":202,\"orderNo\":\"NO33\",\"orderStatus\":\"2020\",\"payMoney\":\"20.00\","
            + "\"createTime\":\"" + TODAY + " 12:00:00\",\"orderGoodsDetailsVOList\":[{\"goodsName\":\"Green tea\",\"num\":1}]},"
            + "{\"id\":34,\"userId\":1,\"shopId\":201,\"orderNo\":\"NO34\",\"orderStatus\":\"2030\",\"payMoney\":\"89.00\",\"couponMoney\":\"0.00\",\"pointDeductionMoney\":\"0.00\",\"scoreMoney\":\"0.00\",\"createTime\":\"2020-01-01 10:00:00\","
            + "\"address\":{\"reciverName\":\"Mia\",\"reciverTelephone\":\"13800000001\",\"areap\":\"P\",\"areac\":\"C\",\"areax\":\"X\",\"detailedAddress\":\"1 Road\"},"
            + "\"orderGoodsDetailsVOList\":[{\"orderItemId\":341,\"goodsName\":\"Red wine\",\"num\":1,\"price\":\"89.00\",\"payMoney\":\"89.00\",\"refundStatus\":\"0\"}]}],"
            + "\"order/cancel/cause/refund\":[{\"id\":911,\"name\":\"Damaged\"}],"
            + "\"order/refund\":[{\"id\":42,\"shopId\":202,\"orderNo\":\"NO33\",\"goodsName\":\"Green tea\",\"num\":1,\"price\":\"20.00\","
            + "\"refundApplyType\":1,\"state\":1,\"receiverName\":\"Bo\"}],"
            + "\"withdraw/shop\":[{\"id\":51,\"shopId\":201,\"amount\":\"30.00\",\"status\":\"2\",\"createTime\":\"" + TODAY + " 12:00:00\"},"
            + "{\"id\":52,\"shopId\":202,\"amount\":\"5.00\",\"status\":\"2\",\"createTime\":\"" + TODAY + " 12:00:00\"}]}";

    @Test
    public void theHomeShowsTheShopsFigures() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            ShopActivity home = home();
            BackEnd.await(() -> "Cellar Shop".equals(text(home, R.id.tv_shop_name)));
            // shopLevel "2" of shop 201 is shown as 中级店铺.
            assertEquals("中级店铺", text(home, R.id.tv_level));
            // 168.00 is 89.00 from order 31 plus 79.00 from order 32; unpaid order 35, shop 202's
            // order 33 and order 34 from 2020 do not count.
            BackEnd.await(() -> "168.00".equals(text(home, R.id.tv_sale_money)));
            assertEquals("2", text(home, R.id.tv_order_num));
            // Waits until all three chart lines have text before comparing, so the assertions
            // below never read a partly filled chart.
            BackEnd.await(() -> !text(home, R.id.tv_count_line).isEmpty() && !text(home, R.id.tv_order_line).isEmpty() && !text(home, R.id.tv_sale_line).isEmpty());
            // Each line is today's date and that day's figure. Sales and order lines give 168.00
            // and 2 for orders 31 and 32. The count line gives 3, so it counts one more of the
            // shop's seeded entries for today.
            assertEquals(TODAY + " 168.00", text(home, R.id.tv_sale_line));
            assertEquals(TODAY + " 2", text(home, R.id.tv_order_line));
            assertEquals(TODAY + " 3", text(home, R.id.tv_count_line));

            // The ways into the shop's money screens hand on the shop's id.
            int[] entries = {R.id.tv_settlement, R.id.tv_transaction, R.id.tv_withdrawal, R.id.tv_withdrawal_records};
            Class<?>[] screens = {ShopSettlementActivity.class, TransactionActivity.class, ShopWithdrawalActivity.class, WithdrawalRecordsActivity.class};
            // entries and screens are paired by index, so the two arrays must stay the same length
            // and order.
            for (int i = 0; i < entries.length; i++) {
                home.findViewById(entries[i]).performClick();
                Intent started = AppStartTest.awaitStarted();
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
                // Every money screen must get shop id "201" as a String extra, the same value home
                // put on the intent.
                assertEquals("201", started.getStringExtra("shopId"));
            }
        }
    }

    @Test
    public void theOrderListShowsTheShopsOrdersOfAStatusAndOpensOne() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            ShopOrderActivity orders = open(home(), R.id.tv_order, ShopOrderActivity.class);
            // The fragment is attached after setup, so the test waits for it before reading its
            // view.
            BackEnd.await(() -> AppStartTest.find(orders, ShopOrderFragment.class) != null);
            View page = AppStartTest.find(orders, ShopOrderFragment.class).getView();
            // Tab index 2 lists the status 待发货. Of shop 201's orders only NO31 has it, since NO33
            // with the same status belongs to shop 202, hence one row.
            RecyclerView list = tab(page, R.id.order_page, 2, R.id.rv_order); // 待发货
            // Checks both the adapter count and the laid-out children, because row reads
            // getChildAt(0), which is null until a row is laid out.
            BackEnd.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            assertEquals("订单编号:NO31", row(list, R.id.tv_order_number));

            list.getChildAt(0).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertEquals(ShopOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail screen is built from the intent the row started, so it sees the same
            // extras the list passed.
            ShopOrderDetailActivity screen = Robolectric.buildActivity(ShopOrderDetailActivity.class, detail).setup().get();
            BackEnd.await(() -> "NO31".equals(text(screen, R.id.tv_order_number)));
            assertEquals("订单待发货", text(screen, R.id.tv_statue));
            // A paid order's amount is captioned 实付款, beside it.
            assertEquals("实付款", text(screen, R.id.tv_pay_state));
            ViewGroup row = (ViewGroup) screen.findViewById(R.id.tv_pay_state).getParent();
            // The caption must be the sibling directly before tv_real_price in the same parent, so
            // the label sits right beside the amount.
            assertEquals(row.indexOfChild(screen.findViewById(R.id.tv_pay_state)) + 1, row.indexOfChild(screen.findViewById(R.id.tv_real_price)));
        }
    }

    @Test
    public void theRefundListOpensACaseThatIsThenApproved() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Returns the shop's after-sales list once the new case from order 34 is its only row;
            // seeded refund 42 belongs to shop 202 and so is not listed.
            RecyclerView list = refunds();
            ShopServiceDetailActivity detail = openCase(list);
            // All three deduction fields read -¥0.00, matching order 34's couponMoney,
            // pointDeductionMoney and scoreMoney of 0.00.
            assertEquals("-¥0.00 -¥0.00 -¥0.00", text(detail, R.id.tv_discount_price) + " " + text(detail, R.id.tv_cash_in) + " " + text(detail, R.id.tv_integral));
            // Goods not received: the shop confirms the refund and writes a note to the buyer.
            detail.findViewById(R.id.tv_confirm1).performClick();
            // The confirm tap opens a popup, and the latest popup Robolectric tracked is that one,
            // holding the note field and the sure button.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((EditText) popup.getContentView().findViewById(R.id.et_content)).setText("Refund sent");
            popup.getContentView().findViewById(R.id.tv_sure).performClick();
            // The case screen moves to 订单已退款 only after the back end accepted the decision, hence
            // the wait.
            BackEnd.await(() -> "订单已退款".equals(text(detail, R.id.tv_statue)));
            // The list hears of the decision and shows the case's new status.
            BackEnd.await(() -> "退款成功".equals(row(list, R.id.tv_statue)));
        }
    }

    @Test
    public void aCaseIsRefusedOnlyWithAReason() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView list = refunds();
            ShopServiceDetailActivity detail = openCase(list);
            detail.findViewById(R.id.tv_refuse1).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Taps sure with the reason field still empty.
            popup.getContentView().findViewById(R.id.tv_sure).performClick();
            // An empty reason is refused on the spot with this toast, and the popup stays open for
            // the reason.
            assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
            assertTrue(popup.isShowing());

            ((EditText) popup.getContentView().findViewById(R.id.et_content)).setText("Goods were delivered");
            popup.getContentView().findViewById(R.id.tv_sure).performClick();
            BackEnd.await(() -> "已拒绝售后申请".equals(text(detail, R.id.tv_statue)));
            // Once refused, the bottom bar with the decision buttons is hidden, so no second
            // decision can be made from this screen.
            assertEquals(View.GONE, detail.findViewById(R.id.lin_bottom).getVisibility());
            // The still-open list from refunds updates its first row to 商家已拒绝 without being
            // rebuilt.
            BackEnd.await(() -> "商家已拒绝".equals(row(list, R.id.tv_statue)));
        }
    }

    @Test
    public void aDecisionOnACaseRevokedMeanwhileShowsWhyItWasRefused() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            ShopServiceDetailActivity detail = openCase(refunds());
            // The case is revoked on the back end as its buyer would, using the goodsId extra the
            // case screen was opened with, while the screen still shows 申请中.
            AccountsSocialTest.call(b, "/api/v2/order/refund/back", "{\"id\":\"" + detail.getIntent().getStringExtra("goodsId") + "\"}"); // I, its buyer, revoke it meanwhile
            detail.findViewById(R.id.tv_confirm1).performClick();
            // Confirms with the popup's sure button straight away; no note is entered.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
            // The back end refuses a decision on a case that is no longer waiting for the shop,
            // and the screen shows its message as a toast.
            BackEnd.await(() -> "售后单不在待商家处理状态".equals(ShadowToast.getTextOfLatestToast()));
            // The screen keeps the old status instead of claiming the refund went through.
            assertEquals("申请中", text(detail, R.id.tv_statue));
        }
    }

    @Test
    public void incomeStatisticsListTheShopsBills() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            IncomeStatisticsActivity income = open(home(), R.id.tv_income, IncomeStatisticsActivity.class);
            RecyclerView list = income.findViewById(R.id.rv_income);
            // Income from the shop's three paid orders, the expense its withdrawal; newest first.
            BackEnd.await(() -> list.getAdapter().getItemCount() == 4 && "257.00".equals(text(income, R.id.tv_income)));
            // Only withdrawal 51 of shop 201 is an expense; withdrawal 52 of shop 202 is not
            // counted.
            assertEquals("30.00", text(income, R.id.tv_expend));
            // Withdrawal 51 at 12:00 today is newer than every income, so it is the first row.
            assertEquals("提现", row(list, R.id.tv_title));
            assertEquals("支出", row(list, R.id.tv_type));
            assertEquals("收入", text(list.getChildAt(1), R.id.tv_type));
        }
    }

    @Test
    public void invitedShopsListTheShopsTheUserInvited() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            InvitedShopActivity invited = open(home(), R.id.tv_invited, InvitedShopActivity.class);
            RecyclerView list = invited.findViewById(R.id.rv_shop);
            // Only shop 202 has the user's phone 13800000001 as invitePhone; shop 203's differs,
            // so one row.
            BackEnd.await(() -> list.getChildCount() == 1);
            assertEquals("Tea House", row(list, R.id.tv_name));
            // shopLevel "1" of Tea House is shown as 初级店铺.
            assertEquals("初级店铺", row(list, R.id.tv_level));
        }
    }

    /** The home as a merchant's intent opens it, for shop 201. */
    private static ShopActivity home() {
        // shopId is put as the String "201", and every screen opened from the home is checked to
        // receive that same String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", "201");
        return Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
    }

    /** Taps one of the home's ways in, checks it hands on the shop's id, and opens the screen it started. */
    private static <T extends Activity> T open(ShopActivity home, int entry, Class<T> type) throws InterruptedException {
        // The tap starts an activity instead of building it. awaitStarted hands back the intent,
        // and the screen is then built from it by hand.
        home.findViewById(entry).performClick();
        Intent intent = AppStartTest.awaitStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("shopId"));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Mia asks for a refund of her order NO34; the home's refunds: the list of all the shop's cases, once it shows that case. */
    private static RecyclerView refunds() throws InterruptedException {
        // Opens order 34's detail and taps the refund button on its first goods row, item 341.
        OrdersTest.detail("34").<RecyclerView>findViewById(R.id.rlv_detail).getChildAt(0).findViewById(R.id.tv_refund).performClick();
        ApplyRefundActivity apply = JobsUi.next(ApplyRefundActivity.class);
        // pick chooses the refund type and then the reason; the seed has one refund cause, 911
        // Damaged.
        OrdersTest.pick(apply.findViewById(R.id.tv_type));
        OrdersTest.pick(apply.findViewById(R.id.tv_reason));
        apply.findViewById(R.id.tv_submit).performClick();
        // The apply screen finishes once its submit has gone through, so the case exists before
        // the shop's list is loaded.
        BackEnd.await(apply::isFinishing);
        ShopOrderActivity orders = open(home(), R.id.tv_service, ShopOrderActivity.class);
        BackEnd.await(() -> AppStartTest.find(orders, ShopServiceFragment.class) != null);
        View page = AppStartTest.find(orders, ShopServiceFragment.class).getView();
        // Tab index 0 is 全部, the list of all the shop's cases whatever their state.
        RecyclerView list = tab(page, R.id.service_page, 0, R.id.rv_service); // 全部
        BackEnd.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // A fresh case shows 申请中; openCase and the decision tests start from that status.
        assertEquals("申请中", row(list, R.id.tv_statue));
        return list;
    }

    /** Taps the list's first case and opens the case screen it started. */
    private static ShopServiceDetailActivity openCase(RecyclerView list) throws InterruptedException {
        // Always the first row on screen; the callers have made sure the list holds exactly one
        // case.
        list.getChildAt(0).performClick();
        Intent intent = AppStartTest.awaitStarted();
        assertEquals(ShopServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        ShopServiceDetailActivity detail = Robolectric.buildActivity(ShopServiceDetailActivity.class, intent).setup().get();
        // Returns only after the case screen loaded and shows 申请中, so callers can tap its decision
        // buttons at once.
        BackEnd.await(() -> "申请中".equals(text(detail, R.id.tv_statue)));
        return detail;
    }

    /** Taps a status tab of a page and returns the list of the page it shows. */
    private static RecyclerView tab(View page, int pager, int index, int list) throws InterruptedException {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(index).view).performClick();
        ViewPager statuses = page.findViewById(pager);
        // Fails at once if the tap did not move the pager to the chosen page.
        assertEquals(index, statuses.getCurrentItem());
        // getItem with the pager's index gives the fragment the test expects shown; its view is
        // created asynchronously, hence the wait before reading the list from it.
        Fragment shown = ((FragmentStatePagerAdapter) statuses.getAdapter()).getItem(index);
        BackEnd.await(() -> shown.getView() != null);
        return shown.getView().findViewById(list);
    }

    /** The text of a view in the list's first row on screen. */
    private static String row(RecyclerView list, int id) {
        // Reads the first child on screen, not adapter position 0; the two match only while the
        // list is scrolled to the top.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
