/*
 * Exercises more mine-tab jobs in Robolectric against a seeded local BackEnd: profile edits,
 * coupons, customer service, the merchant deposit, invoice titles, levels, pop-ups and the subsidy
 * screens. The mine() helper logs in, shows the mine tab and waits for the user's name, and
 * tapOpens() taps a view, checks which screen it started and builds that screen from the Intent.
 * Several tests wait for a config or info request in the back-end log, then sleep briefly and
 * await once more, so the reply is handled before a tap depends on it. Seeds are varied per test
 * by replacing substrings of SEED or by building smaller seeds from USER.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.AuthJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CommonConfig;
import com.ixvera.jingjiu.ui.mine.activity.AddInvoiceActivity;
import com.ixvera.jingjiu.ui.mine.activity.CouponActivity;
import com.ixvera.jingjiu.ui.mine.activity.ExamineActivity;
import com.ixvera.jingjiu.ui.mine.activity.ExamineEnterpriseActivity;
import com.ixvera.jingjiu.ui.mine.activity.GradeActivity;
import com.ixvera.jingjiu.ui.mine.activity.PersonDataActivity;
import com.ixvera.jingjiu.ui.mine.activity.TransferActivity;
import com.ixvera.jingjiu.ui.mine.fragment.CouponFragment;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The mine tab's jobs: profile, coupons, customer service, merchant review and deposit, invoice titles, level. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * The one user all tests log in as; kept apart so smaller seeds can reuse it.
     */
    static final String USER = "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}]";
    /**
     * The coupon rows have states 1 and 3 and both are expected in the list. The shop apply row is
     * a personal (companyType 1) application in shopState 1 with a 500.00 deposit. The level
     * thresholds are 0, 10, 20 and 100 growth points.
     */
    static final String SEED = "{" + USER + ","
            + "\"config\":[{\"id\":2,\"configName\":\"app.platServiceId\",\"configValue\":\"service-9\"}],"
            + "\"coupon/coupon/receive\":[{\"id\":11,\"userId\":1,\"state\":1,\"couponName\":\"Ten off\",\"money\":10,\"atLeast\":\"0\"},"
            + "{\"id\":12,\"userId\":1,\"state\":3,\"couponName\":\"Old\",\"money\":5,\"atLeast\":\"100\"}],"
            + "\"shop/shop/apply\":[{\"id\":31,\"userId\":1,\"companyType\":1,\"shopState\":1,\"contactsName\":\"Mia\","
            + "\"moneyBzj\":\"500.00\",\"certBankName\":\"City Bank\",\"certBankCardNum\":\"6222\"}],"
            + "\"level\":[{\"id\":41,\"level\":1,\"exp\":0},{\"id\":42,\"level\":2,\"exp\":10},{\"id\":43,\"level\":3,\"exp\":20},{\"id\":44,\"level\":4,\"exp\":100}]}";

    /**
     * Runs before each test, through AuthJobsTest.noProgressLeft, so no progress state from an
     * earlier test carries over.
     */
    @org.junit.Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    static void logIn() throws InterruptedException {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
    }

    /**
     * Returns the mine fragment only after the username shows "Mia", which means the user info has
     * arrived.
     */
    static MineFragment mine() throws InterruptedException {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
        BackEnd.await(() -> "Mia".contentEquals(((TextView) mine.getView().findViewById(R.id.username)).getText()));
        return mine;
    }

    /**
     * Fails at once if the tap started some other screen, then returns the built target for the
     * next step.
     */
    static <T extends Activity> T tapOpens(View button, Class<T> screen) throws InterruptedException {
        button.performClick();
        Intent started = AppStartTest.awaitStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void editingTheNicknameShowsOnTheMineTab() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineFragment mine = mine();
            PersonDataActivity person = tapOpens(mine.getView().findViewById(R.id.username), PersonDataActivity.class);
            type(person, R.id.edt_name, "Mia Rose");
            person.findViewById(R.id.bt_save).performClick();
            BackEnd.await(person::isFinishing);
            // onResume is called by hand, then the test waits until the tab shows the new
            // nickname.
            mine.onResume();
            BackEnd.await(() -> "Mia Rose".contentEquals(((TextView) mine.getView().findViewById(R.id.username)).getText()));
        }
    }

    /** A session the back end no longer knows (say it was restarted): the mine tab shows the back end's answer. */
    @Test
    public void aSessionTheBackEndNoLongerKnowsIsToldOnTheMineTab() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            // No login happens: a token the back end never issued is set and applied to the
            // request headers, so the user info request is answered with a not-logged-in reply,
            // shown as the toast below.
            AccountManger.getInstance().setUserToken("gone");
            CommonConfig.setHeaders();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
            BackEnd.await(() -> log(b).contains("/api/v2/user/getUserInfo") && "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void myCouponsListTheCouponsIHold() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            CouponActivity coupons = tapOpens(mine().getView().findViewById(R.id.lin_coupon), CouponActivity.class);
            BackEnd.await(() -> AppStartTest.find(coupons, CouponFragment.class) != null);
            RecyclerView rows = AppStartTest.find(coupons, CouponFragment.class).getView().findViewById(R.id.rv_coupon);
            // The adapter count is checked, so both coupons, of states 1 and 3, must be listed.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 2);
        }
    }

    @Test
    public void customerServiceOpensAChatWithThePlatformsServiceAccount() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineFragment mine = mine();
            // The customer entry needs the platform service id from config, so the tap waits until
            // that key has been requested and the reply handled.
            BackEnd.await(() -> log(b).contains("app.platServiceId"));
            Thread.sleep(200);
            BackEnd.await(() -> true);
            mine.getView().findViewById(R.id.lin_customer).performClick();
            Intent chat = AppStartTest.awaitStarted();
            assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
            // The chat Intent's extras must name the seeded service account.
            assertTrue(chat.getExtras().toString().contains("service-9"));
        }
    }

    @Test
    public void anApprovedMerchantPaysTheDepositWithATransferScreenshot() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineFragment mine = mine();
            BackEnd.await(() -> log(b).contains("getShopApplyInfo"));
            Thread.sleep(200);
            BackEnd.await(() -> true);
            // The personal application has shopState 1, so its entry opens the review screen,
            // which offers payment once the application is loaded.
            ExamineActivity examine = tapOpens(mine.getView().findViewById(R.id.rl_personal), ExamineActivity.class);
            TextView operation = examine.findViewById(R.id.tv_operation);
            BackEnd.await(() -> "去支付".contentEquals(operation.getText()));
            TransferActivity transfer = tapOpens(operation, TransferActivity.class);
            // The transfer amount is filled from the application's moneyBzj.
            assertEquals("500.00", ((TextView) transfer.findViewById(R.id.et_money)).getText().toString());

            // Read storage is granted first so tapping the add button starts the picker instead of
            // asking for permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            transfer.findViewById(R.id.iv_add).performClick();
            Intent picker = AppStartTest.awaitStarted();
            // A 4096-byte file of zeros stands in as the screenshot; it is passed as the
            // compressed path of a LocalMedia and handed back as the picker's OK result.
            File shot = File.createTempFile("transfer", ".png");
            Files.write(shot.toPath(), new byte[4096]);
            LocalMedia media = new LocalMedia();
            media.setCompressed(true);
            media.setCompressPath(shot.getPath());
            shadowOf(transfer).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(media))));
            transfer.findViewById(R.id.tv_submit).performClick();
            BackEnd.await(transfer::isFinishing);
            assertEquals("提交成功,请等待财务审核", ShadowToast.getTextOfLatestToast());
            assertTrue(log(b).contains("/api/v2/shop/shop/apply/payBzj"));
        }
    }

    @Test
    public void anEnterpriseApplicationShowsItsBankAndItsBranch() throws Exception {
        // Turns the application into an enterprise one (companyType 2) with a bank account name
        // and a branch, so the enterprise entry opens its own review screen.
        try (BackEnd b = BackEnd.start(SEED.replace("\"companyType\":1", "\"companyType\":2,\"settlementBankAccountName\":\"City Bank\",\"settlementBankName\":\"North Branch\""))) {
            MineFragment mine = mine();
            BackEnd.await(() -> log(b).contains("getShopApplyInfo"));
            Thread.sleep(200);
            BackEnd.await(() -> true);
            ExamineEnterpriseActivity examine = tapOpens(mine.getView().findViewById(R.id.rl_enterprise), ExamineEnterpriseActivity.class);
            BackEnd.await(() -> "North Branch".equals(JobsUi.text(examine, R.id.bank_branch)));
            assertEquals("City Bank", JobsUi.text(examine, R.id.bank_name));
        }
    }

    @Test
    public void anInvoiceTitleIsAddedWithItsContacts() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            logIn();
            AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class).setup().get();
            // The personal checkbox is ticked before the title and contacts are filled in, and
            // submitting closes the screen.
            add.findViewById(R.id.cb_personal).performClick();
            type(add, R.id.et_invoice, "Mia Li");
            type(add, R.id.et_phone, "13800000001");
            type(add, R.id.et_email, "mia@example.com");
            add.findViewById(R.id.tv_submit).performClick();
            BackEnd.await(add::isFinishing);
            assertTrue(log(b).contains("\"titleName\":\"Mia Li\""));
        }
    }

    @Test
    public void theLevelScreenShowsMyLevelAndGrowth() throws Exception {
        // With 30 growth points and thresholds 0, 10, 20 and 100, level 3 is reached (30 ≥ 20) and
        // 100 is the next threshold, giving "30/100" and "LV3".
        try (BackEnd b = BackEnd.start(SEED.replace("\"nickName\":\"Mia\"", "\"nickName\":\"Mia\",\"exp\":30"))) { // my 30 growth points
            logIn();
            GradeActivity grade = Robolectric.buildActivity(GradeActivity.class).setup().get();
            TextView score = grade.findViewById(R.id.tv_score);
            BackEnd.await(() -> "成长值:30/100".contentEquals(score.getText()));
            assertEquals("LV3", ((TextView) grade.findViewById(R.id.tv_level)).getText().toString());
        }
    }

    @Test
    public void theNewUserCouponPopsUpOnceOnTheMainScreenAndIsThenAmongMyCoupons() throws Exception {
        // The popUp table offers a 20-off coupon valid 7 days, which the main screen shows on
        // first start.
        try (BackEnd b = BackEnd.start("{" + USER + ",\"coupon/coupon/type/popUp\":[{\"id\":2,\"money\":20,\"validaTime\":7}]}")) {
            logIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            BackEnd.await(() -> main.findViewById(R.id.tv_end_time) != null);
            assertEquals("有效期: 7天", ((TextView) main.findViewById(R.id.tv_end_time)).getText().toString());
            // a pop-up whose layout has no background of its own reads on white, not over the screen
            View coupon = (View) main.findViewById(R.id.tv_end_time).getParent();
            assertEquals(Color.WHITE, ((ColorDrawable) coupon.getBackground()).getColor());
            View deliver = new com.ixvera.jingjiu.ui.mine.popup.DeliverSuccessPopup(main, 1).getContentView();
            assertEquals(Color.WHITE, ((ColorDrawable) deliver.getBackground()).getColor());
            JobsUi.touch(coupon, 5, 5); // a tap beside the coupon closes it
            BackEnd.await(() -> main.findViewById(R.id.tv_end_time) == null);

            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Splitting the log on the popUp path gives 3 pieces once it has been requested twice,
            // once per MainActivity; after the wait the second one must not show the coupon again.
            BackEnd.await(() -> log(b).split("coupon/type/popUp", -1).length == 3);
            Thread.sleep(200);
            BackEnd.await(() -> true);
            assertNull(again.findViewById(R.id.tv_end_time));
            CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
            BackEnd.await(() -> AppStartTest.find(coupons, CouponFragment.class) != null);
            View list = AppStartTest.find(coupons, CouponFragment.class).getView();
            // The coupon taken from the pop-up is then listed with its 20 amount.
            assertEquals("20", JobsUi.text(JobsUi.row(list, R.id.rv_coupon, 1, 0), R.id.tv_money));
        }
    }

    @Test
    public void theBackKeyClosesAPopUpAndNotTheScreenUnderIt() throws Exception {
        try (BackEnd b = BackEnd.start("{" + USER + ",\"coupon/coupon/type/popUp\":[{\"id\":2,\"money\":20,\"validaTime\":7}]}")) {
            logIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            BackEnd.await(() -> main.findViewById(R.id.tv_end_time) != null);
            // The back key must remove the coupon pop-up while the main activity keeps running.
            JobsUi.backKey(main);
            assertNull(main.findViewById(R.id.tv_end_time));
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void theBackKeyClosesTheHomepagesMenuAndTheHomepageStays() throws Exception {
        try (BackEnd b = BackEnd.start(SocialJobsTest.SEED)) {
            com.ixvera.jingjiu.ui.square.activity.HomepageActivity home = SocialJobsTest.homepage(); // its own back handling closes it
            home.findViewById(R.id.iv_right).performClick();
            // The homepage's more button opens a menu whose block entry is on screen; back must
            // remove HomepageAddMorePop and leave the homepage open.
            assertTrue(SocialJobsTest.menuItem(home, "拉黑").isShown());
            JobsUi.backKey(home);
            assertNull(JobsUi.first(home.getWindow().getDecorView(), com.ixvera.jingjiu.ui.message.pop.HomepageAddMorePop.class));
            assertFalse(home.isFinishing());
        }
    }

    @Test
    public void pointsAreExchangedForSubsidyWithinWhatIsLeft() throws Exception {
        // User has 500 points, 100 subsidy in all and 20 already paid, with a rate of 0.1, so
        // 80.00 is left.
        try (BackEnd b = BackEnd.start("{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\","
                + "\"score\":\"500\",\"allSubsidy\":\"100\",\"alreadySubsidy\":\"20\"}],\"config\":[{\"id\":2,\"configName\":\"scoreToSubsilyRate\",\"configValue\":\"0.1\"}]}")) {
            logIn();
            com.ixvera.jingjiu.ui.mine.activity.SubsidyActivity subsidy = Robolectric.buildActivity(com.ixvera.jingjiu.ui.mine.activity.SubsidyActivity.class).setup().get();
            BackEnd.await(() -> "80.00".contentEquals(((TextView) subsidy.findViewById(R.id.tv_surplus_subsidy)).getText()));
            com.ixvera.jingjiu.ui.mine.activity.IntegralExchangeActivity exchange =
                    tapOpens(subsidy.findViewById(R.id.tv_exchange), com.ixvera.jingjiu.ui.mine.activity.IntegralExchangeActivity.class);
            BackEnd.await(() -> JobsUi.log(b).contains("scoreToSubsilyRate"));
            Thread.sleep(200);
            BackEnd.await(() -> true);
            // 900 is more than the 500 points held, so only a toast follows and no request is
            // sent.
            type(exchange, R.id.et_icon, "900");
            exchange.findViewById(R.id.tv_sure).performClick();
            assertEquals("输入积分超出可使用积分", ShadowToast.getTextOfLatestToast());
            // 300 points is within the balance; the request must carry the score as the string
            // "300", and a popup confirms it.
            type(exchange, R.id.et_icon, "300");
            exchange.findViewById(R.id.tv_sure).performClick();
            BackEnd.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            assertTrue(log(b).contains("\"path\":\"/api/v1/userPoints/scoreToSubsidy\",\"body\":{\"score\":\"300\"}"));
            com.ixvera.jingjiu.ui.mine.activity.SubsidyActivity after = Robolectric.buildActivity(com.ixvera.jingjiu.ui.mine.activity.SubsidyActivity.class).setup().get();
            // 300 points × 0.1 = 30, so what is left falls from 80.00 to 50.00 and what is paid
            // rises from 20 to 50.00.
            BackEnd.await(() -> "50.00".contentEquals(((TextView) after.findViewById(R.id.tv_surplus_subsidy)).getText())); // 300 points at 0.1 paid out of the 80 left
            assertEquals("50.00", ((TextView) after.findViewById(R.id.tv_already_subsidy)).getText().toString());
        }
    }

    @Test
    public void theSubsidyDetailListsThePaidOrdersGoodsWithTheirSubsidyPaidSoFar() throws Exception {
        // Order 31 (status 2010) and order 32 (status 2020), with user 1 already paid 3 of a 100
        // subsidy.
        try (BackEnd ignored = BackEnd.start("{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\","
                + "\"allSubsidy\":\"100\",\"alreadySubsidy\":\"3\"}],\"order/sell\":[{\"id\":31,\"userId\":1,\"orderNo\":\"NO31\",\"orderStatus\":\"2010\","
                + "\"orderGoodsDetailsVOList\":[{\"goodsName\":\"Port\",\"num\":1,\"price\":\"20.00\",\"returnMoney\":\"1.00\"}]},"
                + "{\"id\":32,\"userId\":1,\"orderNo\":\"NO32\",\"orderStatus\":\"2020\","
                + "\"orderGoodsDetailsVOList\":[{\"goodsName\":\"Red wine\",\"num\":2,\"price\":\"50.00\",\"returnMoney\":\"2.50\"}]}]}")) {
            logIn();
            com.ixvera.jingjiu.ui.mine.activity.SubsidyActivity subsidy = Robolectric.buildActivity(com.ixvera.jingjiu.ui.mine.activity.SubsidyActivity.class).setup().get();
            com.ixvera.jingjiu.ui.mine.activity.ResidueSubsidyActivity detail =
                    tapOpens(subsidy.findViewById(R.id.lin_residue), com.ixvera.jingjiu.ui.mine.activity.ResidueSubsidyActivity.class);
            // Only order NO32 is listed, so the row checked is its first.
            View row = JobsUi.row(detail.getWindow().getDecorView(), R.id.rv_record, 1, 0); // the unpaid NO31 is none
            assertEquals("订单编号:NO32", JobsUi.text(row, R.id.tv_order_number));
            // Two pieces at 2.50 back each give 5.00 of subsidy for the order.
            assertEquals("5.00", JobsUi.text(row, R.id.tv_subsidy)); // 2.50 back a piece
            assertEquals("¥3.00", JobsUi.text(row, R.id.tv_issued));
            // 3.00 paid of 5.00 owed gives 3 / 5 = 60.00%.
            assertEquals("60.00%", JobsUi.text(row, R.id.tv_issued_rate));
        }
    }
}
