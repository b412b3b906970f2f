/*
 * Drives the mine tab's own screens in Robolectric against a local BackEnd seeded from JSON,
 * logging in as the seeded user before each flow. Each test starts a fresh BackEnd in
 * try-with-resources, so the back end is closed when the test ends, even on failure. Most flows
 * tap a view, take the next started Intent from AppStartTest.awaitStarted, build the target
 * activity from that Intent and then poll with BackEnd.await until lists or texts reflect the back
 * end's reply. Request bodies and paths are checked through JobsUi.log. The helpers at the end
 * scroll to rows, let frames pass and open screens from the settings page or the mine fragment.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import android.os.Looper;
import android.widget.PopupWindow;
import com.ixvera.jingjiu.ui.mine.activity.AuthenticationActivity;
import com.ixvera.jingjiu.ui.mine.activity.BlackListActivity;
import com.ixvera.jingjiu.ui.mine.activity.CancellationActivity;
import com.ixvera.jingjiu.ui.mine.activity.CancellationReasonActivity;
import com.ixvera.jingjiu.ui.mine.activity.EnterpriseActivity;
import com.ixvera.jingjiu.ui.mine.activity.ForUsActivity;
import com.ixvera.jingjiu.ui.mine.activity.InviteActivity;
import com.ixvera.jingjiu.ui.mine.activity.InvoiceDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.LuckyActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyYanxueActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyYanxueDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.PaySuccessActivity;
import com.ixvera.jingjiu.ui.mine.activity.SettingActivity;
import com.ixvera.jingjiu.ui.mine.activity.SettleActivity;
import com.ixvera.jingjiu.ui.mine.activity.SubmitSuccessActivity;
import com.ixvera.jingjiu.ui.mine.activity.SureCancellationActivity;
import com.ixvera.jingjiu.ui.mine.activity.WalletActivity;
import com.ixvera.jingjiu.ui.mine.activity.ZzxxActivity;
import com.ixvera.jingjiu.ui.mine.fragment.MyYanxueFragment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import com.ixvera.jingjiu.ui.mine.activity.AddressActivity;
import com.ixvera.jingjiu.ui.mine.activity.BalanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.EditAddressActivity;
import com.ixvera.jingjiu.ui.mine.activity.FootActivity;
import com.ixvera.jingjiu.ui.mine.activity.InvoiceListActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyOrderActivity;
import com.ixvera.jingjiu.ui.mine.activity.OwnedActivity;
import com.ixvera.jingjiu.ui.mine.activity.SubscribeActivity;
import com.ixvera.jingjiu.ui.mine.activity.WantActivity;
import com.ixvera.jingjiu.ui.mine.adapter.AddressAdapter;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's own lists and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {
    /**
     * Seed keyed by back-end resource path: user 1 (Mia) is the one every test logs in as, and
     * user 5 (Lee) is the one she has blocked. Rows with userId 2, and collection rows 24 and 25
     * with a type, are there to prove the wish list shows only her own goods. Collection row 25
     * points by refId 201 at the shop used by the followed-shops test. Other tests take this
     * string and replace exact substrings, so those substrings must stay spelled as they are here.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},{\"id\":5,\"nickName\":\"Lee\"}],"
            + "\"user/address\":[{\"id\":81,\"userId\":1,\"reciverName\":\"Ann\",\"reciverTelephone\":\"13900000002\",\"areap\":\"P\",\"areac\":\"C\","
            + "\"areax\":\"X\",\"detailedAddress\":\"1 Road\",\"addressLabel\":\"Home\"}],"
            + "\"user/address/label\":[{\"id\":85,\"labelId\":\"85\",\"labelName\":\"Home\"}],"
            + "\"user/collection\":[{\"id\":21,\"userId\":1,\"goodsId\":\"301\",\"goodsName\":\"Red wine\"},"
            + "{\"id\":22,\"userId\":2,\"goodsId\":\"302\"},{\"id\":24,\"userId\":1,\"type\":\"4\",\"refId\":\"71\"},{\"id\":25,\"userId\":1,\"type\":1,\"refId\":201}],"
            + "\"user/have\":[{\"id\":23,\"userId\":1,\"goodsId\":\"302\",\"goodsName\":\"White wine\"}],"
            + "\"config\":[{\"id\":2,\"configName\":\"cert\",\"configValue\":\"image/licence.png\",\"group\":\"AboutUsCert\"}],"
            + "\"config/cancel/reason\":[{\"type\":1,\"name\":\"Too many apps\"},{\"type\":99,\"name\":\"Other\"}],"
            + "\"liveBlock\":[{\"id\":31,\"userId\":5,\"byId\":1}],"
            + "\"invoice/apply\":[{\"id\":41,\"userId\":1,\"orderId\":\"32\",\"status\":1,\"titleType\":2,\"titleName\":\"Mia Ltd\",\"amount\":\"89.00\"}],"
            + "\"luck\":[{\"id\":51,\"name\":\"Lucky wheel\"}],"
            + "\"luckprize\":[{\"id\":52,\"luckId\":51,\"prizeName\":\"100 gold\",\"prizeType\":\"0\"}],"
            + "\"study/apply\":[{\"id\":61,\"userId\":1,\"studyName\":\"Vineyard tour\",\"type\":\"2\",\"price\":\"0\",\"money\":\"0\",\"payType\":\"0\"}],"
            + "\"shop/shop\":[{\"id\":201,\"shopName\":\"Cellar Shop\",\"settleType\":1}]}";

    /**
     * Each shortcut is tapped through started(), which returns the Intent it launched; only the
     * class name is checked, except for the evaluate entry, which also passes an index.
     */
    @Test
    public void theMineTabsShortcutsOpenTheirScreens() throws Exception {
        // Every test in this class follows the same order: start the back end, initialise the SDK,
        // then log in, so requests carry the session.
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // MainTabsTest.show is given the mine tab's button, the number 4 and the fragment
            // class, and returns the MineFragment the tab shows.
            MineFragment mine = MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
            assertEquals(BalanceActivity.class.getName(), started(mine, R.id.lin_wallet).getComponent().getClassName());
            assertEquals(FootActivity.class.getName(), started(mine, R.id.rl_foot).getComponent().getClassName());
            assertEquals(InvoiceListActivity.class.getName(), started(mine, R.id.lin_invoice).getComponent().getClassName());
            Intent toEvaluate = started(mine, R.id.rlyt_evaluate);
            assertEquals(MyOrderActivity.class.getName(), toEvaluate.getComponent().getClassName());
            // The evaluate shortcut reuses the order list and chooses its page with the "index"
            // extra; -1 as the default makes a missing extra fail the check.
            assertEquals(4, toEvaluate.getIntExtra("index", -1));
        }
    }

    /**
     * Walks one address through add, edit and delete, and keeps the same AddressActivity open
     * throughout so its list can be checked after each step.
     */
    @Test
    public void anAddressIsAddedWithANewTagEditedAndDeleted() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv_address);
            // User 1 starts with exactly one address (Ann, id 81).
            BackEnd.await(() -> rows.getChildCount() == 1);

            list.findViewById(R.id.tv_add).performClick();
            Intent addIntent = AppStartTest.awaitStarted();
            EditAddressActivity add = Robolectric.buildActivity(EditAddressActivity.class, addIntent).setup().get();
            ((EditText) add.findViewById(R.id.et_name)).setText("Bob");
            ((EditText) add.findViewById(R.id.et_phone)).setText("13900000003");
            // The location field opens a picker dialog; tapping its button keeps whatever area it
            // offers first.
            add.findViewById(R.id.tv_location).performClick();
            JobsUi.tapDialog("确定");
            ((EditText) add.findViewById(R.id.ed_detail)).setText("2 Lane");
            add.findViewById(R.id.add_tips).performClick();
            // Idling the main looper lets the tag input appear before text is typed into it.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) add.findViewById(R.id.et_tips)).setText("Work");
            add.findViewById(R.id.tv_add).performClick();
            RecyclerView labels = add.findViewById(R.id.rv_label);
            // The label list grows from the seeded Home tag to 2 once the new Work tag is added,
            // and row 1 is that new tag, which is then selected.
            BackEnd.await(() -> labels.getAdapter().getItemCount() == 2);
            row(labels, 1).performClick();
            add.findViewById(R.id.tv_save).performClick();
            BackEnd.await(add::isFinishing);
            // The saved address must carry the new tag's name as its label.
            assertTrue(log(b).contains("\"addressLabel\":\"Work\""));
            // The list only reloads when it gets an OK result for the add screen's Intent, which
            // Robolectric does not send by itself.
            shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 2);
            row(rows, 1); // the newest first: Ann's below Bob's

            // Child 1 is Ann's seeded address, since the new one is listed first.
            rows.getChildAt(1).findViewById(R.id.tv_edit).performClick();
            EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, AppStartTest.awaitStarted()).setup().get();
            assertEquals("Ann", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
            ((EditText) edit.findViewById(R.id.et_name)).setText("Ann Lee");
            edit.findViewById(R.id.tv_save).performClick();
            BackEnd.await(edit::isFinishing);
            assertTrue(log(b).contains("/user/address/edit"));

            // Delete asks for confirmation first; after that both the adapter count and the
            // laid-out children must drop to one, leaving Bob's row.
            rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
            JobsUi.tapDialog("确认");
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 1);
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertTrue(text(rows.getChildAt(0), R.id.tv_name).contains("Bob"));
        }
    }

    /** Logs in and opens Ann's address, my only one, for editing from my address list. */
    private static EditAddressActivity editAnnsAddress() throws InterruptedException {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        BackEnd.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        return Robolectric.buildActivity(EditAddressActivity.class, AppStartTest.awaitStarted()).setup().get();
    }

    @Test
    public void aTagTappedAgainIsTakenOffTheAddress() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            EditAddressActivity edit = editAnnsAddress();
            RecyclerView labels = edit.findViewById(R.id.rv_label);
            // Ann's address has the seeded Home tag selected, and it is the only tag, so the label
            // list holds one item.
            BackEnd.await(() -> labels.getAdapter().getItemCount() == 1);
            row(labels, 0).performClick(); // Home, chosen for Ann's address, tapped again
            edit.findViewById(R.id.tv_save).performClick();
            BackEnd.await(edit::isFinishing);
            // A fresh AddressActivity reloads from the back end, so the check reads the stored
            // label and not the edit screen's state; a tag tapped a second time is saved as an
            // empty string.
            RecyclerView after = Robolectric.buildActivity(AddressActivity.class).setup().get().findViewById(R.id.rv_address);
            BackEnd.await(() -> after.getChildCount() == 1);
            assertEquals("", ((AddressAdapter) after.getAdapter()).getItem(0).getAddressLabel());
        }
    }

    @Test
    public void anEditToAnAddressDeletedMeanwhileIsRefused() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            EditAddressActivity edit = editAnnsAddress();
            // Deletes id 81 directly through the API while the edit screen is still open.
            AccountsSocialTest.call(b, "/api/v2/user/address/delete", "{\"id\":\"81\"}"); // on another phone meanwhile
            edit.findViewById(R.id.tv_save).performClick();
            // The save fails with the back end's error text as a toast, and the screen stays open
            // rather than finishing.
            BackEnd.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(edit.isFinishing());
        }
    }

    /**
     * Gives user 5 login details and a default address (id 82), inserted first in the address
     * table, to check that setting a default for one user leaves another user's default alone.
     */
    @Test
    public void anAddressMadeTheDefaultLeavesAnotherUsersDefault() throws Exception {
        String seed = SEED.replace("{\"id\":5,\"nickName\":\"Lee\"}", "{\"id\":5,\"nickName\":\"Lee\",\"mobile\":\"13800000005\",\"account\":\"13800000005\",\"password\":\"abc123\"}")
                .replace("\"user/address\":[", "\"user/address\":[{\"id\":82,\"userId\":5,\"reciverName\":\"Lee\",\"isDefault\":true},");
        try (BackEnd ignored = BackEnd.start(seed)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            AddressActivity mine = Robolectric.buildActivity(AddressActivity.class).setup().get();
            // Mia sees only her own address, so row 0 is Ann's even though Lee's row comes first
            // in the seed.
            row((RecyclerView) mine.findViewById(R.id.rv_address), 0).findViewById(R.id.tv_default).performClick();
            BackEnd.await(() -> "默认地址".equals(JobsUi.rowText(mine.getWindow().getDecorView(), R.id.rv_address, 0, R.id.tv_default)));
            // Logging in as user 5 and reloading his list must still show his address labelled as
            // the default.
            MainTabsTest.logIn("13800000005", "abc123");
            AddressActivity his = Robolectric.buildActivity(AddressActivity.class).setup().get();
            assertEquals("默认地址", text(row((RecyclerView) his.findViewById(R.id.rv_address), 0), R.id.tv_default));
        }
    }

    @Test
    public void theWishListOpensItsGoodsAndAnOwnedItemIsDeleted() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            WantActivity want = Robolectric.buildActivity(WantActivity.class).setup().get();
            RecyclerView wanted = want.findViewById(R.id.rv_want);
            BackEnd.await(() -> wanted.getChildCount() == 1);
            // Of the four collection rows only id 21 counts: row 22 belongs to user 2 and rows 24
            // and 25 carry a type. Both the laid-out children and the adapter count are checked.
            assertEquals(1, wanted.getAdapter().getItemCount()); // the user's goods only: not another's, nor a followed topic
            wanted.getChildAt(0).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The goods id goes to the detail screen as the string extra "id", taken from the
            // row's goodsId.
            assertEquals("301", detail.getStringExtra("id"));

            OwnedActivity owned = Robolectric.buildActivity(OwnedActivity.class).setup().get();
            RecyclerView rows = owned.findViewById(R.id.rv_owned);
            BackEnd.await(() -> rows.getChildCount() == 1);
            // The title's right button puts the owned list in selection mode; frame() lets the
            // rows lay out their state icons before one is tapped.
            owned.findViewById(R.id.right_title).performClick();
            frame();
            rows.getChildAt(0).findViewById(R.id.iv_state).performClick();
            owned.findViewById(R.id.tv_delete).performClick();
            // After deleting the selected item the adapter must be empty and the back end must
            // have been asked to delete it.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 0);
            assertTrue(log(b).contains("/user/have/delete"));
        }
    }

    @Test
    public void aFollowedGoodsShopOpensItsStorefront() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
            RecyclerView rows = subscribe.findViewById(R.id.rv_shop);
            // The one followed shop is collection row 25 (type 1, refId 201), which matches shop
            // 201 in the seed.
            BackEnd.await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            Intent store = AppStartTest.awaitStarted();
            assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
            assertEquals("201", store.getStringExtra("shopId"));
        }
    }

    @Test
    public void theInviteScreenSharesItsLink() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
            // The share link is kept in a private field, so reflection reads it; the test polls
            // until it holds the back end's base URL, because sharing before then would send a
            // link without it.
            java.lang.reflect.Field link = InviteActivity.class.getDeclaredField("inviteUrl");
            link.setAccessible(true);
            BackEnd.await(() -> { // the share link has come back from the back end
                try {
                    return String.valueOf(link.get(invite)).contains(b.url);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            invite.findViewById(R.id.tv_share_wx).performClick();
            Intent share = AppStartTest.awaitStarted();
            // Sharing opens a system chooser; the real share Intent travels as its EXTRA_INTENT
            // and holds the link in EXTRA_TEXT.
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            // The link text is passed as the assertion message, so a failure shows it.
            assertTrue(text, text.contains(b.url + "/share/inviterUser"));
        }
    }

    @Test
    public void anInvoiceOpensItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            InvoiceListActivity invoices = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
            RecyclerView rows = invoices.findViewById(R.id.rv_invoice);
            BackEnd.await(() -> rows.getChildCount() == 1);
            // Invoice 41 is the only one of user 1; its row opens the detail screen, which loads
            // the title name before its state and type are checked.
            rows.getChildAt(0).performClick();
            InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            BackEnd.await(() -> "Mia Ltd".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
            // Status 1 and title type 2 from the seed map to these two displayed labels.
            assertEquals("开票中", text(detail.getWindow().getDecorView(), R.id.tv_state));
            assertEquals("企业", text(detail.getWindow().getDecorView(), R.id.tv_type));
        }
    }

    @Test
    public void theIssuedTabListsAnIssuedInvoice() throws Exception {
        // The seed is changed so invoice 41 has status 3, an issued invoice.
        try (BackEnd b = BackEnd.start(SEED.replace("\"orderId\":\"32\",\"status\":1", "\"orderId\":\"32\",\"status\":3"))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            InvoiceListActivity invoices = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
            RecyclerView rows = invoices.findViewById(R.id.rv_invoice);
            View none = invoices.findViewById(R.id.lin_nothing);
            BackEnd.await(() -> rows.getChildCount() == 1);
            // For each tab the type picker dialog is opened, its NumberPicker set to the tab's
            // value and confirmed. On tab 1 the list is hidden and the empty view shown; on tab 2
            // the list shows and the empty view does not.
            for (int tab = 1; tab <= 2; tab++) { // 开票中 holds none, 已开票 the issued one
                invoices.findViewById(R.id.tv_type).performClick();
                Dialog picker = ShadowDialog.getLatestDialog();
                JobsUi.first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(tab);
                OrdersTest.tap(picker.getWindow().getDecorView(), "确定");
                // A local copy per pass, so the lambda below captures a value that does not
                // change.
                int shown = tab == 1 ? View.GONE : View.VISIBLE;
                BackEnd.await(() -> rows.getVisibility() == shown && none.getVisibility() != shown);
            }
            assertEquals("Mia Ltd", text(JobsUi.row(rows, 1, 0), R.id.tv_title));
        }
    }

    @Test
    public void theMerchantEntriesOpenTheirFormsOnceTheAgreementIsTicked() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MineFragment mine = MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
            // Waits until the mine tab has asked for the shop application info before tapping
            // either merchant entry.
            BackEnd.await(() -> log(b).contains("getShopApplyInfo"));
            // Each row pairs the "type" extra with the form that entry must finally open: "1" for
            // personal, "2" for enterprise.
            String[][] kinds = {{"1", AuthenticationActivity.class.getName()}, {"2", EnterpriseActivity.class.getName()}};
            int[] entries = {R.id.rl_personal, R.id.rl_enterprise};
            for (int i = 0; i < 2; i++) {
                Intent intent = started(mine, entries[i]);
                assertEquals(kinds[i][0], intent.getStringExtra("type"));
                SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
                // Without the agreement ticked, the next button only shows a toast and starts
                // nothing.
                settle.findViewById(R.id.tv_next).performClick();
                assertEquals("请先同意以上协议", ShadowToast.getTextOfLatestToast());
                settle.findViewById(R.id.cb_check).performClick();
                settle.findViewById(R.id.tv_next).performClick();
                Intent form = AppStartTest.awaitStarted();
                assertEquals(kinds[i][1], form.getComponent().getClassName());
                // The type picked on the mine tab is carried through the agreement screen into the
                // form.
                assertEquals(kinds[i][0], form.getStringExtra("type"));
            }
        }
    }

    @Test
    public void aboutUsShowsTheCertificates() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // About Us is reached from the settings screen, as a user would reach it.
            ForUsActivity about = Robolectric.buildActivity(ForUsActivity.class, settingsOpens(R.id.lin_about_us)).setup().get();
            about.findViewById(R.id.ll_zzxx).performClick();
            ZzxxActivity certificates = Robolectric.buildActivity(ZzxxActivity.class, AppStartTest.awaitStarted()).setup().get();
            RecyclerView rows = certificates.findViewById(R.id.rv_address);
            // The single seeded config entry in group AboutUsCert gives the one certificate row;
            // the adapter count is checked because the image row gets no size and so is not laid
            // out as a child.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 1); // the certificate picture (its row has no size here)
        }
    }

    @Test
    public void aBlockedUserIsRemovedFromTheBlacklist() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class, settingsOpens(R.id.lin_blacklist)).setup().get();
            RecyclerView rows = blacklist.findViewById(R.id.rv_black);
            // liveBlock row 31 records user 5 blocked by user 1, so the list shows Lee and nothing
            // else.
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("Lee", text(rows.getChildAt(0), R.id.avatar));
            rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 0);
            assertTrue(log(b).contains("/liveBlock/removeBlockUser"));
            // The removal request names the blocked user's id as a string.
            assertTrue(log(b).contains("\"userId\":\"5\""));
        }
    }

    @Test
    public void cancellingTheAccountAsksAReasonAndAConfirmation() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class, settingsOpens(R.id.lin_cancellation)).setup().get();
            cancel.findViewById(R.id.lin_submit).performClick();
            CancellationReasonActivity reason = Robolectric.buildActivity(CancellationReasonActivity.class, AppStartTest.awaitStarted()).setup().get();
            RecyclerView reasons = reason.findViewById(R.id.rv_reason);
            // Both seeded cancel reasons are listed; child 1 is the one with type 99.
            BackEnd.await(() -> reasons.getChildCount() == 2);
            reasons.getChildAt(1).performClick();
            reason.findViewById(R.id.tv_next).performClick();
            // That reason needs typed text, so the next button first only shows a toast.
            assertEquals("请输入注销原因", ShadowToast.getTextOfLatestToast());
            ((EditText) reason.findViewById(R.id.et_reason)).setText("Moving abroad");
            reason.findViewById(R.id.tv_next).performClick();
            SureCancellationActivity sure = Robolectric.buildActivity(SureCancellationActivity.class, AppStartTest.awaitStarted()).setup().get();
            sure.findViewById(R.id.tv_submit).performClick();
            // Submitting asks for confirmation in a dialog; after confirming, the success screen
            // opens.
            JobsUi.tapDialog("确认");
            assertEquals(SubmitSuccessActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
            // The request sent carries the chosen reason's name, "Other".
            assertTrue(log(b).contains("/user-cancel/add") && log(b).contains("\"reason\":\"Other\""));
        }
    }

    @Test
    public void theLotteryDrawShowsThePrizeWhichLeadsToTheWallet() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // PaySuccessActivity is opened directly with the "balance" type; its lottery button
            // shows only once a draw (luck 51 in the seed) is found.
            PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, new Intent().putExtra("type", "balance")).setup().get();
            BackEnd.await(() -> paid.findViewById(R.id.iv_luck).getVisibility() == View.VISIBLE); // a draw is running
            paid.findViewById(R.id.iv_luck).performClick();
            Intent draw = AppStartTest.awaitStarted();
            assertEquals("51", draw.getStringExtra("luckId"));
            LuckyActivity lucky = Robolectric.buildActivity(LuckyActivity.class, draw).setup().get();
            // The draw screen lists prize 52, whose name appears in its first text slot.
            BackEnd.await(() -> "100 gold".contentEquals(((TextView) lucky.findViewById(R.id.tv_text1)).getText()));
            lucky.findViewById(R.id.tv_start).performClick();
            BackEnd.await(() -> log(b).contains("/luckprize/luckDraw"));
            // One-element array so the lambda can hand the found popup back out.
            PopupWindow[] shown = new PopupWindow[1];
            BackEnd.await(() -> {
                // Each poll moves the main looper on 100 ms, so the draw's timed steps can run
                // until a popup window appears.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null;
            });
            assertEquals("100 gold", text(shown[0].getContentView(), R.id.tv_result));
            // Confirming the prize opens the wallet.
            shown[0].getContentView().findViewById(R.id.tv_sure).performClick();
            assertEquals(WalletActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aStudyTourSignUpOpensItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MyYanxueActivity tours = Robolectric.buildActivity(MyYanxueActivity.class).setup().get();
            // The sign-up list lives in a fragment that is attached after the activity is set up,
            // so the test waits for it before looking for its list.
            BackEnd.await(() -> AppStartTest.find(tours, MyYanxueFragment.class) != null);
            RecyclerView rows = AppStartTest.find(tours, MyYanxueFragment.class).getView().findViewById(R.id.rv_coupon);
            BackEnd.await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            MyYanxueDetailActivity detail = Robolectric.buildActivity(MyYanxueDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            assertEquals("Vineyard tour", text(detail.getWindow().getDecorView(), R.id.tv_title));
            // Sign-up 61 has price and money "0", so the fee reads as free and the payment amount,
            // way and time rows are not shown.
            assertEquals("免费", text(detail.getWindow().getDecorView(), R.id.tv_fee)); // free: no pay amount, way or time
            for (int pay : new int[]{R.id.tv_pay_money, R.id.tv_pay_type, R.id.tv_pay_time}) assertFalse(detail.findViewById(pay).isShown());
        }
    }

    /** Lets a frame pass, so lists lay out what their adapters were given. */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** A list's row, scrolled to as a user would. */
    static android.view.View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        BackEnd.await(() -> frame() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The settings screen's entry, tapped: the intent of the screen it opens. */
    static Intent settingsOpens(int entry) throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(entry).performClick();
        return AppStartTest.awaitStarted();
    }

    /**
     * Taps a view inside the mine fragment's view and returns the Intent that tap started.
     */
    static Intent started(MineFragment mine, int id) throws InterruptedException {
        mine.getView().findViewById(id).performClick();
        return AppStartTest.awaitStarted();
    }
}
