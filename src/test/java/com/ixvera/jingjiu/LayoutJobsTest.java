/*
 * Robolectric tests that each start the local back end from one shared SEED, set up the SDKs and
 * usually log in as the seeded user, then check one screen. The checks cover an empty field's
 * message, which order buttons show first, hot words before a search, a saved poster, a web page's
 * title, the video feed's first page and the payment keypad. A screen that another screen starts
 * is rebuilt from the intent AppStartTest.awaitStarted returns, so each test follows one path from
 * a tap to the next screen. Back end state changed by one screen, such as a shop's balance, is
 * checked by building that screen again.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.WebViewActivity;
import com.ixvera.demo_login.login.LoginActivity;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.mine.activity.InviteActivity;
import com.ixvera.jingjiu.ui.mine.activity.OrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.SetPhoneActivity;
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalApplyActivity;
import com.ixvera.jingjiu.ui.mine.fragment.TopicFragment;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopWithdrawalActivity;
import com.ixvera.jingjiu.ui.store_manage.activity.WithdrawalRecordsActivity;
import com.ixvera.jingjiu.utils.SystemDir;
import com.ixvera.lib_tiktok_1.act.DynamicVideoActivity;
import com.ixvera.lib_tiktok_1.fra.TikTokJzFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs that stop when a layout lacks what its screen's code reads: hints, first visibility, containers, posters, keypads, title bars, the video page. */
@RunWith(RobolectricTestRunner.class)
public class LayoutJobsTest {
    /**
     * Rows keyed by back end path. Order 62 belongs to shop 201 with payMoney 500.00, which gives
     * that shop its 500.00 balance. payPassword 135790 is what the keypad test enters. The two
     * videos share topic 71, so the topic screen lists both.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\","
            + "\"invitationCode\":\"MIA01\",\"payPassword\":\"135790\"}],"
            + "\"config\":[{\"id\":91,\"configName\":\"shopwithdrawMinMoney\",\"configValue\":\"10\"},{\"id\":92,\"configName\":\"businessServiceChargeRatio\",\"configValue\":\"0.01\"}],"
            + "\"order/sell\":[{\"id\":61,\"userId\":1,\"orderStatus\":\"2050\",\"orderStatusName\":\"已完成\",\"shopName\":\"Cellar Shop\"},"
            + "{\"id\":62,\"userId\":2,\"shopId\":201,\"orderStatus\":\"2050\",\"payMoney\":\"500.00\"}],"
            + "\"goods/goods/search/found\":[\"Riesling\",\"Port\"],"
            + "\"video/topic\":[{\"id\":71,\"topicName\":\"Harvest\"}],"
            + "\"video\":[{\"id\":81,\"userId\":5,\"nickName\":\"Lee\",\"topicId\":71,\"videoType\":\"2\",\"videoContent\":\"Cellar tour\","
            + "\"createTime\":\"2026-12-01 10:00:00\",\"replyNum\":\"0\"},"
            + "{\"id\":82,\"userId\":6,\"nickName\":\"Ann\",\"topicId\":71,\"videoType\":\"2\",\"videoContent\":\"Harvest\","
            + "\"createTime\":\"2026-12-02 10:00:00\",\"replyNum\":\"0\"}]}";

    @Test
    public void anEmptyNewPhoneShowsItsHintAsTheMessage() throws Exception {
        // The back end is closed by try-with-resources even when an assertion fails.
        try (BackEnd ignored = BackEnd.start(SEED)) {
            // Set up again in every test, before login or any screen that needs the SDKs.
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            SetPhoneActivity screen = Robolectric.buildActivity(SetPhoneActivity.class).setup().get();
            // Asks for a code with the new phone field left empty; the toast must be that field's
            // hint, "请输入新手机号".
            screen.findViewById(R.id.tv_code).performClick();
            assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFinishedOrderOffersOnlyItsOwnButtons() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Order 61 has status 2050, named 已完成 in the seed.
            OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                    new Intent().putExtra("id", "61")).setup().get();
            // Waits for the status label, so the button checks below run after the order has
            // loaded.
            BackEnd.await(() -> "订单已完成".contentEquals(((TextView) detail.findViewById(R.id.tv_statue)).getText()));
            assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_delete).getVisibility());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_invoice).getVisibility());
            // The six buttons of other order states must all be hidden once the order shows as
            // finished.
            for (int id : new int[]{R.id.tv_pay, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_logistics, R.id.tv_evaluate, R.id.tv_order_remind}) {
                assertEquals(View.GONE, detail.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void theSearchScreenShowsItsHotWordsBeforeASearch() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            RecyclerView hot = search.findViewById(R.id.rv_find);
            // Both seeded found words become rows; a height above zero shows the first row was
            // laid out, not only bound.
            BackEnd.await(() -> hot.getChildCount() == 2);
            assertEquals("Riesling", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
            assertTrue(hot.getChildAt(0).getHeight() > 0);
            // The result pages stay hidden until a search is made.
            assertEquals(View.GONE, search.findViewById(R.id.search_page).getVisibility());

            // A tap on a hot word searches it: the words give way to the result pages.
            hot.getChildAt(1).performClick();
            assertEquals(View.GONE, search.findViewById(R.id.lin_search).getVisibility());
            assertEquals(View.VISIBLE, search.findViewById(R.id.search_page).getVisibility());
        }
    }

    @Test
    public void theInvitePosterIsSavedAsAPicture() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Storage permissions are granted before the screen is built, so saving needs no
            // permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
            assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.center_title)).getText().toString());
            invite.findViewById(R.id.save_pic).performClick();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // Exactly one non-empty file in the image folder after one save.
            File[] saved = new File(SystemDir.DIR_IMAGE).listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].length() > 0);
        }
    }

    @Test
    public void theWebScreenShowsTheTitleItWasGiven() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The registration protocol link starts the web screen; the intent it starts is then
            // built here.
            login.findViewById(com.ixvera.demo_login.R.id.tv_registration_protocol).performClick();
            Intent started = AppStartTest.awaitStarted();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            // The title comes from the intent the login screen sent: "用户协议".
            assertEquals("用户协议", ((TextView) web.findViewById(R.id.center_title)).getText().toString());
            web.findViewById(R.id.rl_back).performClick();
            // The back button finishes the web screen at once.
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void theVideoFeedOpensOnThePostThatWasTapped() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Topic 71 holds both seeded videos.
            TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, new Intent().putExtra("topicId", "71")).setup().get();
            BackEnd.await(() -> AppStartTest.find(topic, TopicFragment.class) != null);
            RecyclerView posts = AppStartTest.find(topic, TopicFragment.class).getView().findViewById(R.id.rv_dynamic);
            BackEnd.await(() -> posts.getChildCount() > 0 && posts.getAdapter().getItemCount() == 2);
            posts.scrollToPosition(1); // the second post, as a user scrolls to it
            BackEnd.await(() -> posts.findViewHolderForAdapterPosition(1) != null);
            // Taps the second post; in the feed it opens, the tapped post must come first.
            posts.findViewHolderForAdapterPosition(1).itemView.performClick();

            Intent started = AppStartTest.awaitStarted();
            assertEquals(DynamicVideoActivity.class.getName(), started.getComponent().getClassName());
            DynamicVideoActivity feed = Robolectric.buildActivity(DynamicVideoActivity.class, started).setup().get();
            BackEnd.await(() -> AppStartTest.find(feed, TikTokJzFragment.class) != null);
            RecyclerView pages = AppStartTest.find(feed, TikTokJzFragment.class).getView().findViewById(R.id.rv_tiktok);
            BackEnd.await(() -> pages.getChildCount() > 0);
            ViewGroup first = (ViewGroup) pages.getChildAt(0);
            // Ann wrote video 82, so the first page showing her shows the feed opened on the
            // tapped post.
            assertEquals("Ann", ((TextView) first.findViewById(R.id.tv_user)).getText().toString());
            assertTrue(first.findViewById(R.id.view_video) instanceof com.ixvera.lib_tiktok_1.view.JzvdStdTikTok);
        }
    }

    @Test
    public void sixKeysOnThePayPopupHandThePasswordOn() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            ShopWithdrawalActivity withdraw = Robolectric.buildActivity(ShopWithdrawalActivity.class,
                    new Intent().putExtra("shopId", "201")).setup().get();
            EditText amount = withdraw.findViewById(R.id.edt_money);
            BackEnd.await(() -> "账户余额500.00".equals(String.valueOf(amount.getHint()))); // the shop's complete order
            // 20 is above the seeded minimum of 10 and under the 500.00 balance.
            amount.setText("20");
            withdraw.findViewById(R.id.tv_submit).performClick();

            // The keypad is the latest pop-up; each digit of the seeded pay password is tapped by
            // its label. The sixth key hands the password on and starts WithdrawalApplyActivity
            // with money "20".
            ViewGroup keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_keyboard);
            for (char digit : "135790".toCharArray()) {
                JobsUi.withText(keys, String.valueOf(digit)).performClick();
            }
            Intent started = AppStartTest.awaitStarted();
            assertEquals(WithdrawalApplyActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("20", started.getStringExtra("money"));

            // The shop's balance is down by the amount, and its withdrawal records hold it, still in process.
            ShopWithdrawalActivity again = Robolectric.buildActivity(ShopWithdrawalActivity.class, new Intent().putExtra("shopId", "201")).setup().get();
            // A new screen reads the balance again: 500.00 minus 20 gives 480.00.
            BackEnd.await(() -> "账户余额480.00".equals(String.valueOf(((EditText) again.findViewById(R.id.edt_money)).getHint())));
            WithdrawalRecordsActivity records = Robolectric.buildActivity(WithdrawalRecordsActivity.class, new Intent().putExtra("shopId", "201")).setup().get();
            // One record at position 0, shown with two decimals, and the in-process total on the
            // records screen is 20.00 as well.
            View row = JobsUi.row(records.getWindow().getDecorView(), R.id.rv_record, 1, 0);
            assertEquals("提现金额:20.00", JobsUi.text(row, R.id.tv_money));
            assertEquals("审核中", JobsUi.text(row, R.id.tv_state));
            BackEnd.await(() -> "20.00".equals(JobsUi.text(records, R.id.tv_process)));
        }
    }
}
