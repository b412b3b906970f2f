/*
 * Robolectric tests that drive the "mine" screens against a BackEnd started from SEED, then tap
 * views and poll with BackEnd.await until back-end results reach the screen. Launched screens are
 * read from the shadow application's queue of started activities, and the test builds each one
 * itself from the popped intent. Because that queue keeps intents from earlier steps,
 * forgetStarted drains it before any tap whose launch is checked. The back end is inspected
 * through get, which reads a JSON list from a back-end path such as /__sms or /__log, and
 * requests, which keeps only the logged bodies sent to one path.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvera.BackEnd;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.ui.mine.activity.AccountSecurityActivity;
import com.ixvera.jingjiu.ui.mine.activity.AuthenticationActivity;
import com.ixvera.jingjiu.ui.mine.activity.InviteOrderActivity;
import com.ixvera.jingjiu.ui.mine.activity.LogisticsDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.MembershipActivity;
import com.ixvera.jingjiu.ui.mine.activity.ModifyPayActivity;
import com.ixvera.jingjiu.ui.mine.activity.ModifyPayTypeActivity;
import com.ixvera.jingjiu.ui.mine.activity.SettleActivity;
import com.ixvera.jingjiu.ui.mine.activity.TeamActivity;
import com.ixvera.jingjiu.ui.mine.activity.VerificationPhoneActivity;
import com.ixvera.jingjiu.ui.mine.activity.WalletActivity;
import com.ixvera.jingjiu.ui.mine.activity.BindBankActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalActivity;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The "mine" screens: the team shortcut, the pay password, the merchant forms, wallet, withdrawal, logistics. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Users 2 and 3 form a two-level invitation chain under user 1, the logged-in user, and user 4
     * sits outside it. User 1 is also the sharer of the one sell order and owns the one bound bank
     * card. The team, order and withdrawal tests count exactly these rows.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            // Mia invited Ann, who invited Bo; Cy is someone else's
            + "{\"id\":2,\"inviterId\":1,\"nickName\":\"Ann\",\"mobile\":\"13900000002\",\"createTime\":\"2026-01-05 10:00:00\"},"
            + "{\"id\":3,\"inviterId\":2,\"nickName\":\"Bo\",\"mobile\":\"13900000003\",\"createTime\":\"2026-01-05 10:00:00\"},"
            + "{\"id\":4,\"inviterId\":5,\"nickName\":\"Cy\",\"mobile\":\"13900000004\",\"createTime\":\"2026-01-05 10:00:00\"}],"
            // Ann paid for goods Mia shared
            + "\"order/sell\":[{\"id\":81,\"userId\":2,\"shareUserId\":1,\"orderNo\":\"NO81\",\"orderStatus\":\"2020\",\"payMoney\":\"89.00\",\"goodsMoney\":\"89.00\","
            + "\"createTime\":\"2026-01-06 10:00:00\",\"orderGoodsDetailsVOList\":[{\"goodsName\":\"Red wine\",\"num\":1,\"price\":\"89.00\"}]}],"
            + "\"withdraw/withdrawData\":[{\"id\":4,\"lowestWithdrawalAmount\":\"0\",\"lowestWithdrawalAmountNum\":\"1\",\"serviceCharge\":\"0\"}],"
            + "\"bank\":[{\"id\":41,\"userId\":1,\"bankName\":\"Wine Bank\",\"bankCardNo\":\"6222000011112222\"}]}";

    @Test
    public void theTeamShortcutOpensTheTeamScreen() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineFragment mine = mine();
            mine.getView().findViewById(R.id.lin_group).performClick();
            TeamActivity team = JobsUi.next(TeamActivity.class);
            // Each member tab lists the user's own members of its kind, as many as its header counts.
            RecyclerView members = team.findViewById(R.id.rv_member);
            // Before any tab is tapped the list holds two rows, matching users 2 and 3 under user
            // 1, while the direct-members header counts one. Both conditions are awaited together
            // because the count and the list load separately.
            BackEnd.await(() -> "直推人员(1)".equals(text(team, R.id.direct_member)) && members.getAdapter().getItemCount() == 2);
            team.findViewById(R.id.direct_member).performClick();
            // Tapping the direct-members tab reloads the list with only user 2, the one invited by
            // user 1 itself.
            BackEnd.await(() -> members.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void theTeamsOrderTotalOpensTheOrdersTheUserShared() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            logIn();
            // Built directly rather than through the fragment; logIn has already stored the
            // session the screen's requests need.
            TeamActivity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
            // The total is 1 because exactly one seeded order names user 1 as its sharer.
            BackEnd.await(() -> "1".equals(text(team, R.id.tv_total)));
            InviteOrderActivity orders = MineJobsTest.tapOpens(team.findViewById(R.id.lin_total), InviteOrderActivity.class);
            // The row comes from the order screen's records list, and its fields must mirror
            // seeded order 81 and its one goods line.
            View row = JobsUi.row(orders.getWindow().getDecorView(), R.id.rv_records, 1, 0);
            assertEquals("Ann", text(row, R.id.tv_name));
            assertEquals("已付款", text(row, R.id.tv_state));
            assertEquals("收益等级:1", text(row, R.id.tv_type)); // the order I shared
            assertEquals("Red wine", text(row, R.id.tv_goods_name));
        }
    }

    @Test
    public void settingAPayPasswordChangesTheSecurityScreensLabel() throws Exception {
        // The back end is kept as b so the sent SMS code can be read back through get.
        try (BackEnd b = BackEnd.start(SEED)) {
            logIn();
            AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
            TextView label = security.findViewById(R.id.pay_psd);
            // The label is read here, before any pay password exists, and the same TextView is
            // checked again at the end.
            assertEquals("设置支付密码", label.getText().toString());

            security.findViewById(R.id.lin_pay_psd).performClick();
            // The click only queues the verification screen's intent, so the screen is built from
            // that intent to keep its extras.
            VerificationPhoneActivity verify = Robolectric.buildActivity(VerificationPhoneActivity.class, AppStartTest.awaitStarted()).setup().get();
            verify.findViewById(R.id.send_msg).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            // /__sms lists every code sent so far, and the last entry belongs to the send just
            // above.
            List<Map<String, Object>> codes = get(b, "/__sms");
            ((TextView) verify.findViewById(R.id.tv_psd)).setText(String.valueOf(codes.get(codes.size() - 1).get("validCode")));
            verify.findViewById(R.id.tv_next).performClick();

            // Pressing next with the right code must launch the pay-password screen, and nothing
            // else.
            Intent next = AppStartTest.awaitStarted();
            assertEquals(ModifyPayActivity.class.getName(), next.getComponent().getClassName());
            ModifyPayActivity pay = Robolectric.buildActivity(ModifyPayActivity.class, next).setup().get();
            TextView password = pay.findViewById(R.id.password_edt);
            // The same six digits are set a second time, as the repeat the screen asks for, and
            // the test then waits for the screen to finish.
            password.setText("246810");
            password.setText("246810");
            BackEnd.await(pay::isFinishing);
            // The label object from before the change now shows the changed text, so the security
            // screen refreshes without being rebuilt.
            assertEquals("修改支付密码", label.getText().toString());
        }
    }

    @Test
    public void aWrongPayPasswordIsToldBeforeAChange() throws Exception {
        // Adding payPassword to user 1 through the nickName fragment means a password already
        // exists, so the security entry opens ModifyPayTypeActivity instead of phone verification.
        try (BackEnd b = BackEnd.start(SEED.replace("\"nickName\":\"Mia\"", "\"nickName\":\"Mia\",\"payPassword\":\"246810\""))) {
            logIn();
            AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
            ModifyPayTypeActivity way = MineJobsTest.tapOpens(security.findViewById(R.id.lin_pay_psd), ModifyPayTypeActivity.class);
            ModifyPayActivity pay = MineJobsTest.tapOpens(way.findViewById(R.id.lin_psd), ModifyPayActivity.class);
            ((TextView) pay.findViewById(R.id.password_edt)).setText("135790");
            // The typed password differs from the seeded one, and the toast is awaited because the
            // check needs a back-end reply.
            BackEnd.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void thePersonalMerchantFormOpensEmpty() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineFragment mine = mine();
            mine.getView().findViewById(R.id.rl_personal).performClick();
            SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, AppStartTest.awaitStarted()).setup().get();
            ((CheckBox) settle.findViewById(R.id.cb_check)).setChecked(true);
            settle.findViewById(R.id.tv_next).performClick();

            AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class, AppStartTest.awaitStarted()).setup().get();
            // With no draft and no application passed in, every field, including the inviter's
            // phone, opens empty.
            for (int field : new int[]{R.id.et_name, R.id.et_phone, R.id.et_card, R.id.invite_phone}) {
                assertEquals("", text(form, field));
            }
        }
    }

    @Test
    public void aMerchantFormOpenedWithTheApplicationAndNoDraftShowsTheApplication() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            logIn();
            // Precondition: logging in leaves no cached merchant draft, so anything shown
            // afterwards comes from the intent.
            assertEquals(null, AccountManger.getInstance().getSettleCache());
            Intent edit = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                    .putExtra("type", "1").putExtra("JSON", "{\"contactsName\":\"Mia Rossi\",\"contactsPhone\":\"13800000001\"}");
            AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class, edit).setup().get();
            assertEquals("Mia Rossi", text(form, R.id.et_name));
            // Opening the form also writes the passed application into the settle cache.
            assertEquals("Mia Rossi", AccountManger.getInstance().getSettleCache().getName());
        }
    }

    @Test
    public void aMerchantFormLeftUntouchedOpensAgain() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            logIn();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("type", "1");
            // The first form runs its whole lifecycle without edits, so any draft it saves on the
            // way out holds nothing.
            Robolectric.buildActivity(AuthenticationActivity.class, open).setup().pause().stop().destroy();
            AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class, open).setup().get();
            // The reopened form's name is empty, meaning leaving an untouched form stores no
            // non-empty draft.
            assertEquals("", text(again, R.id.et_name));
        }
    }

    @Test
    public void walletWithdrawalAndLogisticsScreensDoWhatTheirEntriesPromise() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            logIn();
            // The wallet's membership entry opens the membership screen.
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            // Drained so the next awaitStarted sees the membership screen, not an intent left from
            // setup.
            forgetStarted();
            wallet.findViewById(R.id.tv_membership).performClick();
            assertEquals(MembershipActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());

            // The withdrawal screen shows the bound card on opening, so binding another is refused.
            Intent withdraw = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("money", "100");
            WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, withdraw).setup().get();
            RecyclerView cards = withdrawal.findViewById(R.id.rlv_bank);
            // The one card is user 1's seeded bank row, which arrives after the screen opens.
            BackEnd.await(() -> cards.getAdapter().getItemCount() == 1);
            withdrawal.findViewById(R.id.tv_bind_bank).performClick();
            // While a card is bound, the bind entry shows this toast instead of starting a screen.
            assertEquals("如需更换绑定银行卡，请先解绑当前银行卡。", ShadowToast.getTextOfLatestToast());
            // Unbinding the card takes it off the screen, and then another card may be bound.
            cards.getChildAt(0).findViewById(R.id.tv_unbink).performClick();
            JobsUi.tapDialog("确认");
            // Once the unbind is confirmed and answered, the now-empty card list is hidden.
            BackEnd.await(() -> cards.getVisibility() == View.GONE);
            // Drained again so the bind launch checked below is the only intent in the queue.
            forgetStarted();
            withdrawal.findViewById(R.id.tv_bind_bank).performClick();
            assertEquals(BindBankActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());

            // An after-sale case's track is asked for as one (type 3).
            Intent track = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class)
                    .putExtra("businessId", "55").putExtra("type", "3");
            Robolectric.buildActivity(LogisticsDetailActivity.class, track).setup();
            // The log is polled until the logistics request arrives, and only then is its first
            // body read.
            BackEnd.await(() -> !requests(b, "/api/v2/order/sell/logistics").isEmpty());
            assertEquals("3", requests(b, "/api/v2/order/sell/logistics").get(0).get("type"));
        }
    }

    /**
     * initSdk runs before logging in, and forgetStarted drops whatever screens the login flow
     * queued.
     */
    static void logIn() throws InterruptedException {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
        forgetStarted();
    }

    /** The main screen's "mine" tab of a logged-in user, with nothing started yet. */
    static MineFragment mine() throws InterruptedException {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is built and switched to its mine tab through MainTabsTest.show.
        MineFragment mine = MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
        // Drained so callers see only the activities their own taps start.
        forgetStarted();
        return mine;
    }

    /**
     * Pops queued intents until none is left; the empty loop body is all the work.
     */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The parameters of each request the back end received on a path. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> requests(BackEnd b, String path) {
        // Each /__log entry is a map with a "path" and a "body", and the bodies are kept in log
        // order for paths equal to the one given.
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : get(b, "/__log")) {
            if (path.equals(r.get("path"))) {
                out.add((Map<String, Object>) r.get("body"));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> get(BackEnd b, String path) {
        try {
            // Fetches b.url plus path, decodes the bytes as UTF-8 and lets Gson parse the text
            // into an untyped list of maps.
            return new Gson().fromJson(new String(new URL(b.url + path).openStream().readAllBytes(), UTF_8), List.class);
        } catch (IOException e) {
            // A failed read becomes an AssertionError, so the calling test fails without declaring
            // IOException.
            throw new AssertionError(e);
        }
    }
}
