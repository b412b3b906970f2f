package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.mine.activity.ExchangeActivity;
import com.ixvera.jingjiu.ui.mine.activity.FootActivity;
import com.ixvera.jingjiu.ui.mine.activity.OwnedActivity;
import com.ixvera.jingjiu.ui.mine.activity.TeenagersActivity;
import com.ixvera.jingjiu.ui.mine.activity.WalletActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalApplyActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalDetailActivity;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** More "mine" jobs: footprints, withdrawal, teen mode, gold exchange, and "I own" on a goods detail. */
@RunWith(RobolectricTestRunner.class)
public class MoreMineJobsTest {
    /**
     * qybExchange is 10, so 100 gold exchanges for 10.00. The goods' spec price of 99 differs from
     * its promotionPrice of 89, which the owned-list assertion relies on.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\","
            + "\"payPassword\":\"135790\",\"aliOpenId\":\"ali-1\",\"userMoney\":\"500\",\"incomeGold\":\"250\",\"rechargeGold\":\"0\",\"rechargeMoney\":\"0\"}],"
            + "\"config\":[{\"id\":2,\"configName\":\"qybExchange\",\"configValue\":\"10\"}],"
            + "\"withdraw/withdrawData\":[{\"id\":4,\"lowestWithdrawalAmount\":\"0\",\"lowestWithdrawalAmountNum\":\"1\",\"serviceCharge\":\"0\"}],"
            + "\"bank\":[{\"id\":41,\"userId\":1,\"bankName\":\"Wine Bank\",\"bankCardNo\":\"6222000011112222\"}],"
            + "\"goods/goods\":[{\"id\":7,\"goodsName\":\"Red wine\",\"price\":\"99\",\"promotionPrice\":\"89\",\"shopId\":201,\"picture\":\"image/g.png\","
            + "\"skuList\":[{\"id\":71,\"skuName\":\"Bottle\",\"price\":\"99\",\"stock\":5,\"attrValueItems\":\"11\"}],"
            + "\"goodsSkuList\":[{\"spec_name\":\"Size\",\"value\":[{\"specValueId\":\"11\",\"specValueName\":\"Bottle\"}]}]}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    @Test
    public void browsingHistoryIsShownAndDeleted() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineFragment mine = MineScreensTest.mine();
            GoodsJobsTest.detail(); // a goods seen is a footprint
            mine.getView().findViewById(R.id.rl_foot).performClick();
            FootActivity foot = Robolectric.buildActivity(FootActivity.class, AppStartTest.awaitStarted()).setup().get();
            RecyclerView days = foot.findViewById(R.id.rv_foot);
            // One footprint row appears for the one goods viewed above.
            BackEnd.await(() -> days.getAdapter().getItemCount() == 1);
            // The title action, select-all and delete are tapped in this order before the list
            // empties.
            foot.findViewById(R.id.right_title).performClick();
            foot.findViewById(R.id.ck_all).performClick();
            foot.findViewById(R.id.tv_delete).performClick();
            BackEnd.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && days.getAdapter().getItemCount() == 0);
            // With no footprints left, the empty-state view is shown.
            assertEquals(View.VISIBLE, foot.findViewById(R.id.lin_nothing).getVisibility());
        }
    }

    @Test
    public void sixKeysOfThePayPasswordApplyForAWithdrawal() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            // The money extra of 500 matches the seeded balance.
            WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("money", "500")).setup().get();
            RecyclerView cards = withdrawal.findViewById(R.id.rlv_bank);
            withdrawal.findViewById(R.id.lin_ali).performClick();
            // The card and the bound Alipay account (its prompt hidden) are both shown.
            BackEnd.await(() -> cards.getAdapter().getItemCount() == 1 && withdrawal.findViewById(R.id.ll_bind).getVisibility() == View.GONE);
            ((EditText) withdrawal.findViewById(R.id.edt_money)).setText("20");
            withdrawal.findViewById(R.id.tv_submit).performClick();
            typeKeys("111111"); // a wrong pay password is refused
            // The wrong password still sends one apply request, and the back end refuses it, so
            // the count is 1 before the second submit.
            BackEnd.await(() -> MineScreensTest.requests(b, "/api/v2/withdraw/withdrawApply").size() == 1);
            withdrawal.findViewById(R.id.tv_submit).performClick();

            typeKeys("135790");
            Intent started = AppStartTest.awaitStarted();
            assertEquals(WithdrawalApplyActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("20", started.getStringExtra("money"));

            // The money has left the balance, once, and the records show it as an Alipay withdrawal under review.
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            // 500 minus the 20 withdrawn leaves 480, showing the money was taken once, not also
            // for the refused try.
            BackEnd.await(() -> JobsUi.text(wallet, R.id.tv_balance).startsWith("480"));
            View record = JobsUi.row((RecyclerView) Robolectric.buildActivity(WithdrawalDetailActivity.class).setup().get().findViewById(R.id.rv_withdraw), 1, 0);
            assertEquals("提现到支付宝 20.00 审核中", JobsUi.text(record, R.id.tv_title) + " " + JobsUi.text(record, R.id.tv_money) + " " + JobsUi.text(record, R.id.tv_state));
        }
    }

    @Test
    public void aWeChatAccountAuthorisedOnTheWithdrawalScreenStaysBound() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("money", "500")).setup().get();
            withdrawal.findViewById(R.id.lin_wechat).performClick();
            BackEnd.await(() -> "暂未绑定微信账号，快去绑定后提现".equals(JobsUi.text(withdrawal, R.id.tv_text))
                    && withdrawal.findViewById(R.id.ll_bind).getVisibility() == View.VISIBLE);
            // The bind button starts authorisation, and AccountsSocialTest.authorised completes it
            // with the given open id.
            withdrawal.findViewById(R.id.tv_bind).performClick();
            AccountsSocialTest.authorised(withdrawal, "wx-open-1");
            // The bind prompt is hidden once the authorised account is saved.
            BackEnd.await(() -> withdrawal.findViewById(R.id.ll_bind).getVisibility() == View.GONE);
        }
    }

    @Test
    public void teenModeIsSwitchedOnWithATwiceTypedPassword() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            TeenagersActivity teen = Robolectric.buildActivity(TeenagersActivity.class).setup().get();
            TextView open = teen.findViewById(R.id.tv_open);
            // The label shows the switched-off state before anything is typed.
            assertEquals("开启青少年模式", open.getText().toString());
            open.performClick();
            typeKeys("246810");
            // The same password is typed twice, as entry and repeat, before the mode turns on.
            typeKeys("246810");
            BackEnd.await(() -> "关闭青少年模式".equals(open.getText().toString()));
        }
    }

    @Test
    public void incomeGoldIsExchangedForMoneyAtTheConfiguredRate() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            TextView balance = wallet.findViewById(R.id.tv_balance);
            BackEnd.await(() -> balance.getText().toString().startsWith("500"));
            // Drained so awaitStarted below returns the exchange screen's intent.
            MineScreensTest.forgetStarted();
            wallet.findViewById(R.id.tv_exchange).performClick();
            ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, AppStartTest.awaitStarted()).setup().get();
            EditText gold = exchange.findViewById(R.id.et_icon);
            BackEnd.await(() -> { // the preview follows the rate once it has come
                // The text is set again on every poll, so the preview is recomputed once the rate
                // has loaded: 100 gold divided by 10 gives 10.00.
                gold.setText("100");
                return "10.00".equals(JobsUi.text(exchange, R.id.tv_money));
            });
            exchange.findViewById(R.id.tv_sure).performClick();
            // A popup window appearing marks the exchange as done.
            BackEnd.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

            WalletActivity again = Robolectric.buildActivity(WalletActivity.class).setup().get();
            // 500 plus the 10.00 from the exchange gives 510.
            BackEnd.await(() -> JobsUi.text(again, R.id.tv_balance).startsWith("510"));
        }
    }

    @Test
    public void theOwnButtonOfAGoodsDetailAddsItToTheOwnedCount() throws Exception {
        // Assigned to GoodsJobsTest.lastBackEnd so GoodsJobsTest.detail works against this back
        // end.
        try (BackEnd b = GoodsJobsTest.lastBackEnd = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            GoodsDetailActivity detail = GoodsJobsTest.detail();
            detail.findViewById(R.id.tv_have).performClick();
            // The confirm button is in the popup opened by the first tap.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
            BackEnd.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
            detail.findViewById(R.id.tv_have).performClick();
            // The second tap is refused at once with a toast, because the goods is already owned.
            assertEquals("已在我有列表内", ShadowToast.getTextOfLatestToast());

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MineFragment mine = MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
            // The owned count on the mine tab is 1 after the single add.
            BackEnd.await(() -> "1".equals(((TextView) mine.getView().findViewById(R.id.tv_owned_num)).getText().toString()));
            View row = JobsUi.row(Robolectric.buildActivity(OwnedActivity.class).setup().get().getWindow().getDecorView(), R.id.rv_owned, 1, 0);
            assertEquals("99 ¥99", JobsUi.text(row, R.id.tv_price) + " " + JobsUi.text(row, R.id.tv_old_price)); // the spec's price, not the goods' 89
        }
    }

    /** Taps the digits on the keypad of the latest popup. */
    static void typeKeys(String digits) {
        // The keys live under lin_keyboard in the latest popup's content view.
        ViewGroup keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_keyboard);
        for (char digit : digits.toCharArray()) {
            // Each digit's key is found by its text through JobsUi.withText and clicked in turn.
            JobsUi.withText(keys, String.valueOf(digit)).performClick();
        }
    }
}
