/*
 * Robolectric tests of the wallet screens, run against a BackEnd seeded with one user's money,
 * gold, top-up prices, bills and a withdrawal. Most tests start the back end, initialise the SDK,
 * log in, build a screen and await values that arrive from the back end. Screen launches are
 * checked with started, which pops the next queued intent and asserts its class. The top-up tests
 * read the request log for the amount sent and require a toast, and next shows that no success
 * screen was queued afterwards.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.ui.mine.activity.BalanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.FreezingActivity;
import com.ixvera.jingjiu.ui.mine.activity.IntegralListActivity;
import com.ixvera.jingjiu.ui.mine.activity.MembershipActivity;
import com.ixvera.jingjiu.ui.mine.activity.RechargeActivity;
import com.ixvera.jingjiu.ui.mine.activity.RechargeBalanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.RechargeSuccessActivity;
import com.ixvera.jingjiu.ui.mine.activity.WalletActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalDetailActivity;
import com.ixvera.jingjiu.ui.mine.fragment.IntegralFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balance and its bills, top-ups, gold coins, membership card, withdrawals and points. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletJobsTest {
    /**
     * The user holds 120.00 money, 30.00 recharge money and 12 recharge gold. The price list has
     * two type "1" gold prices (6 and 30) and one type "2" price, and the bills have three fund
     * types, of which only id 7 (fund type 40) is frozen.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\","
            + "\"userMoney\":\"120.00\",\"rechargeMoney\":\"30.00\",\"rechargeGold\":\"12\"}],"
            + "\"config\":[{\"id\":1,\"configName\":\"openZfbRecharge\",\"configValue\":\"1\"},{\"id\":2,\"configName\":\"openWxRecharge\",\"configValue\":\"1\"}],"
            + "\"user/account/rechargeGoldPriceList\":[{\"id\":4,\"type\":\"1\",\"price\":\"6\",\"num\":\"60\"},{\"id\":5,\"type\":\"1\",\"price\":\"30\",\"num\":\"300\"},"
            + "{\"id\":6,\"type\":\"2\",\"price\":\"100\"}],"
            + "\"accountBill\":[{\"id\":7,\"userId\":1,\"fundType\":\"40\",\"billType\":\"0\",\"changeMoney\":\"5.00\",\"title\":\"Frozen commission\"},"
            + "{\"id\":8,\"userId\":1,\"fundType\":\"20\",\"billType\":\"1\",\"changeMoney\":\"10\",\"sign\":\"+\",\"title\":\"Sign-in points\"},"
            + "{\"id\":9,\"userId\":1,\"fundType\":\"1\",\"billType\":\"0\",\"changeMoney\":\"50.00\",\"sign\":\"+\",\"title\":\"Top up\"}],"
            + "\"withdraw\":[{\"id\":10,\"userId\":1,\"money\":\"20.00\",\"withdrawUserType\":\"1\",\"createTime\":\"2026-12-01 10:00:00\"}]}";

    @Test
    public void theBalanceShowsTheMoneyAndTheFrozenBills() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
            // getText returns a CharSequence, so contentEquals compares it without converting it.
            BackEnd.await(() -> "120.00".contentEquals(((TextView) balance.findViewById(R.id.tv_money)).getText()));
            balance.findViewById(R.id.tv_freeze_money).performClick();
            FreezingActivity freezing = Robolectric.buildActivity(FreezingActivity.class, started(FreezingActivity.class)).setup().get();
            RecyclerView rows = freezing.findViewById(R.id.rv_freezing);
            // Only one of the three seeded bills reaches the frozen list: bill 7, fund type 40.
            BackEnd.await(() -> rows.getChildCount() == 1);
            // Bill 7 has no sign field, yet its row shows "+5.00", so the plus comes from the row
            // itself.
            assertEquals("+5.00", text(rows.getChildAt(0), R.id.tv_money));
        }
    }

    @Test
    public void withoutTheWalletWithdrawAndTopUpLeaveTheBalanceOpen() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            // Logging in needs the back end, which is closed again before the balance screen is
            // opened.
            MainTabsTest.logIn("13800000001", "abc123");
        }
        // Pointing the host at port 1 on loopback makes every later request fail to connect.
        System.setProperty(BaseRequestApi.HOST_KEY, "http://127.0.0.1:1");
        try {
            BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
            balance.findViewById(R.id.tv_withdraw).performClick();
            balance.findViewById(R.id.tv_recharge).performClick();
            // Both taps run while the wallet request fails, and the balance screen stays open.
            assertFalse(balance.isFinishing());
        } finally {
            // Cleared in finally so later tests reach their own back end even if an assertion
            // above fails.
            System.clearProperty(BaseRequestApi.HOST_KEY);
        }
    }

    @Test
    public void aCustomTopUpAmountIsAskedForAndNothingIsPaid() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
            BackEnd.await(() -> "120.00".contentEquals(((TextView) balance.findViewById(R.id.tv_money)).getText()));
            balance.findViewById(R.id.tv_recharge).performClick();
            Intent intent = started(RechargeBalanceActivity.class);
            // 150.00 is the sum of the user's 120.00 money and 30.00 recharge money.
            assertEquals("150.00", intent.getStringExtra("rechargeMoney"));
            RechargeBalanceActivity topUp = Robolectric.buildActivity(RechargeBalanceActivity.class, intent).setup().get();
            topUp.findViewById(R.id.rl_other).performClick();
            // The amount dialog is the most recent popup window the shadow application recorded.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((EditText) popup.getContentView().findViewById(R.id.et_input)).setText("50");
            popup.getContentView().findViewById(R.id.tv_sure).performClick();
            assertEquals("50元", ((TextView) topUp.findViewById(R.id.tv_title_other)).getText().toString());
            topUp.findViewById(R.id.lin_ali).performClick();
            // The toast is reset after choosing the payment way, so the await below matches only a
            // toast raised by the submit.
            ShadowToast.reset();
            topUp.findViewById(R.id.tv_sure).performClick();
            // The typed amount must appear in the logged request body, and a toast must follow,
            // before the test goes on.
            BackEnd.await(() -> log(b).contains("\"rechargeMoneyMoney\":\"50\"") && ShadowToast.getTextOfLatestToast() != null);
            // After the request, no success screen is queued.
            assertNotEquals(RechargeSuccessActivity.class.getName(), next());
        }
    }

    @Test
    public void aTopUpAmountOfOnlyAPointIsAskedForAgain() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Opened directly with the amount extra the balance screen would have passed.
            RechargeBalanceActivity topUp = Robolectric.buildActivity(RechargeBalanceActivity.class, new Intent().putExtra("rechargeMoney", "150.00")).setup().get();
            topUp.findViewById(R.id.rl_other).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((EditText) popup.getContentView().findViewById(R.id.et_input)).setText(".");
            popup.getContentView().findViewById(R.id.tv_sure).performClick();
            // An input of only a point is refused with a toast, the same one as for an empty
            // amount.
            assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void goldCoinsAreBoughtByAPresetAmountAndNothingIsPaid() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            // 12 is the user's seeded rechargeGold.
            BackEnd.await(() -> "12".contentEquals(((TextView) wallet.findViewById(R.id.tv_assets)).getText()));
            wallet.findViewById(R.id.tv_recharge).performClick();
            Intent intent = started(RechargeActivity.class);
            RechargeActivity gold = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
            // The gold screen shows the same 12 as soon as it is built, with no wait.
            assertEquals("12", ((TextView) gold.findViewById(R.id.tv_assets)).getText().toString());
            RecyclerView amounts = gold.findViewById(R.id.rv_amount);
            BackEnd.await(() -> amounts.getChildCount() == 1); // the last price is the fixed tile's
            amounts.getChildAt(0).performClick();
            gold.findViewById(R.id.lin_ali).performClick();
            ShadowToast.reset();
            gold.findViewById(R.id.tv_sure).performClick();
            // 6 is the price of the first tile, the one tapped.
            BackEnd.await(() -> log(b).contains("\"rechargeGoldMoney\":\"6\"") && ShadowToast.getTextOfLatestToast() != null);
            assertNotEquals(RechargeSuccessActivity.class.getName(), next());
        }
    }

    @Test
    public void theMembershipCardShowsItsBalanceAndOffersATopUp() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MembershipActivity card = Robolectric.buildActivity(MembershipActivity.class).setup().get();
            // The card shows 150.00, the sum of 120.00 money and 30.00 recharge money.
            BackEnd.await(() -> "150.00".contentEquals(((TextView) card.findViewById(R.id.tv_money)).getText()));
            card.findViewById(R.id.tv_recharge).performClick();
            // The card's top-up launches the balance top-up screen with that same 150.00.
            assertEquals("150.00", started(RechargeBalanceActivity.class).getStringExtra("rechargeMoney"));
        }
    }

    @Test
    public void theWithdrawalRecordsListMine() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            WithdrawalDetailActivity records = Robolectric.buildActivity(WithdrawalDetailActivity.class).setup().get();
            RecyclerView rows = records.findViewById(R.id.rv_withdraw);
            BackEnd.await(() -> rows.getChildCount() == 1);
            // The row shows the seeded withdrawal of 20.00.
            assertEquals("20.00", text(rows.getChildAt(0), R.id.tv_money));
        }
    }

    @Test
    public void thePointsRecordsListOnlyPoints() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            IntegralListActivity points = Robolectric.buildActivity(IntegralListActivity.class).setup().get();
            ((TabLayout) points.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick(); // 收入记录
            // A one-element array holds the list, because the lambda can only assign to an
            // effectively final variable.
            RecyclerView[] rows = new RecyclerView[1];
            // Fragments attach and load on their own, so each poll searches again for the
            // IntegralFragment whose "type" argument is "1" and whose view exists.
            BackEnd.await(() -> {
                for (Fragment f : points.getSupportFragmentManager().getFragments())
                    if (f instanceof IntegralFragment && f.getView() != null && "1".equals(f.getArguments().getString("type")))
                        rows[0] = f.getView().findViewById(R.id.rv_records);
                return rows[0] != null && rows[0].getChildCount() == 1;
            });
            assertEquals("Sign-in points", text(rows[0].getChildAt(0), R.id.tv_type));
            // "+10" joins bill 8's sign and its changeMoney; bills 7 and 9 are not points and stay
            // off this list.
            assertEquals("+10", text(rows[0].getChildAt(0), R.id.tv_integral));
        }
    }

    /**
     * Waits for the next started intent and fails unless it targets the given class.
     */
    static Intent started(Class<?> type) throws InterruptedException {
        Intent intent = AppStartTest.awaitStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The class of the activity started last, if any. */
    static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when the queue is empty or the intent has no explicit component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
