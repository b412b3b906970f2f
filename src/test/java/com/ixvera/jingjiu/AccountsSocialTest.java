/*
 * Drives sign-in through a social account, the wallet's bill lists, the points-detail day filter,
 * group chat creation and membership, and back-end rules for bills and teen mode. Each test starts
 * a BackEnd seeded with SEED and talks to it through the real screens and presenters. It also
 * calls the back end directly through call and fakes a finished social authorisation through
 * authorised. The static helpers newGroup, members and removeLee build on one another: a group is
 * created, its member page is opened, and a member is removed. Later tests then inspect or re-add
 * that member.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.login.BindPhoneActivity;
import com.ixvera.demo_login.login.LoginActivity;
import com.ixvera.base.bean.UserInfo;
import com.ixvera.jingjiu.ui.mine.activity.IntegralListActivity;
import com.ixvera.jingjiu.ui.mine.activity.SignInActivity;
import com.ixvera.jingjiu.ui.mine.bean.IntegralBean;
import com.ixvera.jingjiu.ui.presenter.IntegralPresenter;
import com.ixvera.jingjiu.ui.presenter.TeenagersPresenter;
import com.ixvera.jingjiu.ui.mine.adapter.IntegralListAdapter;
import com.ixvera.jingjiu.ui.mine.fragment.IntegralFragment;
import com.ixvera.jingjiu.ui.message.activity.GroupManageActivity;
import com.ixvera.jingjiu.ui.message.activity.GroupUserActivity;
import com.ixvera.jingjiu.ui.message.activity.ManageMembersActivity;
import com.ixvera.jingjiu.ui.message.activity.SelectUserActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/** Sign-in with a social account, the wallet's bill list and a new group chat, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class AccountsSocialTest {
    /**
     * Three users; only user 1 has a password and logs in. User 1 owns bills 61 and 62 (fundType
     * "20", billType "1" and "2") and bill 63 (fundType "1"). Bill 64 belongs to user 2. The
     * single chat-book entry makes user 2 the one contact user 1 can pick for a group.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"mobile\":\"13800000002\",\"nickName\":\"Lee\"},{\"id\":3,\"mobile\":\"13800000003\",\"nickName\":\"Ann\"}],"
            + "\"accountBill\":["
            + "{\"id\":61,\"userId\":1,\"fundType\":\"20\",\"billType\":\"1\",\"changeMoney\":\"5\",\"title\":\"Sign-in\",\"createTime\":\"2026-01-02 10:00:00\"},"
            + "{\"id\":62,\"userId\":1,\"fundType\":\"20\",\"billType\":\"2\",\"changeMoney\":\"3\",\"title\":\"Gift\",\"createTime\":\"2026-01-03 10:00:00\"},"
            + "{\"id\":63,\"userId\":1,\"fundType\":\"1\",\"billType\":\"1\",\"changeMoney\":\"9\",\"title\":\"Balance\",\"createTime\":\"2026-01-03 11:00:00\"},"
            + "{\"id\":64,\"userId\":2,\"fundType\":\"20\",\"billType\":\"1\",\"changeMoney\":\"7\",\"title\":\"Not mine\",\"createTime\":\"2026-01-03 12:00:00\"}],"
            + "\"chat/chatBook\":[{\"id\":81,\"friendId\":\"2\",\"nickName\":\"Lee\",\"userGroupId\":\"L\"}]}";

    @Test
    public void aSocialSignInOfAnUnknownAccountBindsAPhoneAndThenTheSameSignInLogsIn() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // An openid the back end has never seen must not log in. Instead it starts the
            // phone-binding screen.
            authorised(login, "wx-open-7");
            Intent bind = AppStartTest.awaitStarted();
            assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
            assertFalse(AccountManger.getInstance().isLogin());

            // Building the bind screen from the started intent hands it the authorisation extras
            // the login screen put there.
            BindPhoneActivity binding = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
            ((EditText) binding.findViewById(com.ixvera.demo_login.R.id.ed_bind_phone)).setText("13900000009");
            binding.findViewById(com.ixvera.demo_login.R.id.tv_bind_get_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) binding.findViewById(com.ixvera.demo_login.R.id.ed_bind_code)).setText(AuthJobsTest.code(b));
            ((EditText) binding.findViewById(com.ixvera.demo_login.R.id.edt_password)).setText("abc1234");
            binding.findViewById(com.ixvera.demo_login.R.id.tv_bind_submit).performClick();
            // The bind screen finishes only once the bind request succeeded, so finishing is the
            // signal to check the account.
            BackEnd.await(binding::isFinishing);
            assertEquals("13900000009", AccountManger.getInstance().getUserInfo().getMobile());

            // After logout the same openid is reported again. It is now tied to the bound phone,
            // so the login screen finishes by itself without another bind.
            AccountManger.getInstance().logout();
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            authorised(again, "wx-open-7");
            BackEnd.await(again::isFinishing);
            assertTrue(AccountManger.getInstance().isLogin());
            assertEquals("13900000009", AccountManger.getInstance().getUserInfo().getMobile());
        }
    }

    @Test
    public void theWalletsAllListShowsTheUsersIncomeAndSpending() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            IntegralListActivity wallet = Robolectric.buildActivity(IntegralListActivity.class).setup().get();
            BackEnd.await(() -> AppStartTest.find(wallet, IntegralFragment.class) != null);
            RecyclerView all = AppStartTest.find(wallet, IntegralFragment.class).getView().findViewById(R.id.rv_records);
            // Two rows are expected: user 1's two fundType "20" bills. Bill 63 has another
            // fundType and bill 64 another owner. The child count check waits until rows are laid
            // out, not just counted by the adapter.
            BackEnd.await(() -> all.getAdapter().getItemCount() == 2 && all.getChildCount() > 0);
            // Bill 62 is newer than bill 61, so it comes first. Its billType "2" is shown as a
            // negative amount: 3 becomes "-3".
            assertEquals("-3", text(all.getChildAt(0), R.id.tv_integral)); // newest first: spending, then income
            assertEquals("Gift", text(all.getChildAt(0), R.id.tv_type));
            IntegralListAdapter rows = (IntegralListAdapter) all.getAdapter();
            assertEquals("Sign-in", rows.getItem(1).getTitle());
            assertEquals("1", rows.getItem(1).getBillType());
        }
    }

    @Test
    public void daysPickedOnOpeningThePointsDetailsFilterEveryTab() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            IntegralListActivity points = Robolectric.buildActivity(IntegralListActivity.class).setup().get();
            points.findViewById(R.id.iv_right).performClick();
            // The calendar dialog is kept as a view, because the date pickers opened below replace
            // it as the latest dialog.
            View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            JobsUi.tapDialog("按日选择");
            ViewGroup days = (ViewGroup) JobsUi.withText(calendar, "至").getParent();
            // In the row holding the separator text, children 0 and 2 are the start and end fields
            // on either side of it. Both are set to the same day.
            for (int i : new int[]{0, 2}) { // from and to: 3 January 2026
                days.getChildAt(i).performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // updateDate takes a zero-based month, so 0 is the first month.
                picker.updateDate(2026, 0, 3);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Runs the work posted by the positive button before the next field is tapped.
                shadowOf(Looper.getMainLooper()).idle();
            }
            JobsUi.withText(calendar, "确定").performClick();
            Map<String, RecyclerView> tabs = new HashMap<>();
            // Each IntegralFragment is keyed by its "type" argument, so the tabs can be checked by
            // type rather than by position.
            for (Fragment f : points.getSupportFragmentManager().getFragments())
                if (f instanceof IntegralFragment) tabs.put(f.getArguments().getString("type"), f.getView().findViewById(R.id.rv_records));
            // On the picked day, tab "0" (all) holds only bill 62. Tab "1" (income) is empty
            // because income bill 61 lies on another day.
            BackEnd.await(() -> tabs.get("0").getAdapter().getItemCount() == 1 && tabs.get("1").getAdapter().getItemCount() == 0);
            ((TabLayout) points.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick(); // 支出记录, never shown before
            BackEnd.await(() -> tabs.get("2").getAdapter().getItemCount() == 1);
            // Bill 62 is the spending one (billType "2"), so it is the single row in the spending
            // tab.
            assertEquals("Gift", ((IntegralListAdapter) tabs.get("2").getAdapter()).getItem(0).getTitle());
        }
    }

    /** Mia picks Lee on the select screen and makes a group; the intent of the chat screen it opens. */
    static Intent newGroup() throws InterruptedException {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
        // Both extras are passed as strings, including the member limit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectUserActivity.class)
                .putExtra("type", "create").putExtra("maxMember", "10");
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class, intent).setup().get();
        RecyclerView people = select.findViewById(R.id.rv_mail);
        // The select list holds the one chat-book contact of user 1.
        BackEnd.await(() -> people.getChildCount() == 1);
        people.getChildAt(0).performClick();
        select.findViewById(R.id.tv_sure).performClick();
        // Confirming the selection creates the group and starts the group chat screen; its intent
        // is returned.
        return AppStartTest.awaitStarted();
    }

    @Test
    public void aNewGroupChatOpensItsChatAndAMessageThereReachesTheOtherMember() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            Intent chat = newGroup();
            // Only the class name's suffix is compared.
            assertTrue(chat.getComponent().getClassName().endsWith("TUIGroupChatActivity"));
            String group = chat.getStringExtra(TUIBaseChatActivity.CHAT_ID);
            // Group ids handed back by the back end start with "group"; the tests pass this id on
            // to the manage screens.
            assertTrue(group.startsWith("group"));
            // The chat name joins both members' nicknames with the "、" separator.
            assertEquals("Lee、Mia", chat.getStringExtra(TUIBaseChatActivity.CHAT_NAME));

            View screen = Robolectric.buildActivity(TUIGroupChatActivity.class, chat).setup().get().getWindow().getDecorView();
            JobsUi.first(screen, EditText.class).setText("Cheers");
            JobsUi.withText(screen, "发送").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> lee = new ArrayList<>();
            // The listener must be registered before the IM login below, since the message reaches
            // it when the other member's session starts.
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    if (group.equals(msg.getGroupID()) && msg.getTextElem() != null) lee.add(msg.getTextElem().getText());
                }
            });
            // Switches the IM session to user "2", the other member. The callbacks are left empty
            // because success is seen only through the received message.
            V2TIMManager.getInstance().login("2", "", new V2TIMCallback() {
                @Override public void onSuccess() { }
                @Override public void onError(int code, String desc) { }
            });
            // Only text messages of this group are collected, so the wait ends when the sent text
            // reaches the other member.
            BackEnd.await(() -> lee.contains("Cheers"));
        }
    }

    /** The group's member page, opened from its manage screen. */
    static View members(String group) throws InterruptedException {
        // The group id is the only extra the manage screen is given.
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, new Intent().putExtra("group_id", group)).setup().get();
        // The group's name showing means the manage screen has loaded the group before the
        // all-members entry is tapped.
        BackEnd.await(() -> JobsUi.withText(manage.getWindow().getDecorView(), "Lee、Mia") != null);
        manage.findViewById(R.id.all_user).performClick();
        // The member page is the GroupUserActivity that the tap starts; its decor view is returned
        // for row lookups.
        return JobsUi.next(GroupUserActivity.class).getWindow().getDecorView();
    }

    @Test
    public void aNewGroupsMembersShowWithTheirNamesAndOneIsFoundByName() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            String group = newGroup().getStringExtra(TUIBaseChatActivity.CHAT_ID);
            View list = members(group);
            // The avatar grid holds four entries: the two members first, then two action entries.
            assertEquals("Lee", text(JobsUi.row(list, R.id.rv_avatar, 4, 0), R.id.tv_name)); // Lee, Mia, then "add" and "manage"
            assertEquals("Mia", text(JobsUi.row(list, R.id.rv_avatar, 4, 1), R.id.tv_name));
            EditText search = list.findViewById(R.id.et_search);
            search.setText("Lee");
            // The search is triggered through the editor's search action, as the keyboard would do
            // it. The result row list then shows the one matching member.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("Lee", text(JobsUi.row(list, R.id.search_user, 1, 0), R.id.tv_name));
        }
    }

    /** Removes Lee on the group's manage-members screen; answers the member page then shown. */
    static View removeLee(String group) throws InterruptedException {
        // Index 3 is the last of the four entries, the one that opens member management.
        JobsUi.row(members(group), R.id.rv_avatar, 4, 3).performClick(); // Lee, Mia, "add", "manage"
        ManageMembersActivity manage = JobsUi.next(ManageMembersActivity.class);
        // The only row on the manage-members screen is the member other than the owner.
        JobsUi.row(manage.getWindow().getDecorView(), R.id.rv_user, 1, 0).performClick();
        // The title's right button confirms the removal, and the screen finishes once it has gone
        // through.
        manage.findViewById(R.id.right_title).performClick();
        BackEnd.await(manage::isFinishing);
        View list = members(group);
        // With one member removed, three entries remain, and the owner is first.
        assertEquals("Mia", text(JobsUi.row(list, R.id.rv_avatar, 3, 0), R.id.tv_name));
        return list;
    }

    @Test
    public void aMemberRemovedFromAGroupAndInvitedAgainIsAMemberAgain() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            String group = newGroup().getStringExtra(TUIBaseChatActivity.CHAT_ID);
            View list = removeLee(group);
            // Index 1 of the three entries follows the owner and opens the invite screen.
            JobsUi.row(list, R.id.rv_avatar, 3, 1).performClick();
            SelectUserActivity select = JobsUi.next(SelectUserActivity.class);
            // The removed member is the only contact offered for inviting.
            JobsUi.row(select.getWindow().getDecorView(), R.id.rv_mail, 1, 0).performClick();
            select.findViewById(R.id.tv_sure).performClick();
            BackEnd.await(select::isFinishing); // once the group's tip is sent
            View again = members(group);
            // Four entries are expected again once the member is back.
            JobsUi.row(again, R.id.rv_avatar, 4, 0);
            assertTrue(JobsUi.withText(again.findViewById(R.id.rv_avatar), "Lee").isShown());
        }
    }

    @Test
    public void aMemberTheBackEndAddsAgainIsListedBeforeAnyMessage() throws Exception {
        try (BackEnd backEnd = BackEnd.start(SEED)) {
            String group = newGroup().getStringExtra(TUIBaseChatActivity.CHAT_ID);
            removeLee(group);
            // The member is added through the back end directly, with the owner's token, so no
            // group message announces it. The member page must list the member anyway.
            call(backEnd, "/api/v1/ImChatGroup/add", "{\"groupId\":\"" + group + "\",\"ids\":[\"2\"]}"); // as the owner's other device does
            View again = members(group);
            JobsUi.row(again, R.id.rv_avatar, 4, 0);
            assertTrue(JobsUi.withText(again.findViewById(R.id.rv_avatar), "Lee").isShown());
        }
    }

    @Test
    public void theBackEndsRulesForBillsTeenModeAndTheSignInMonth() throws Exception {
        try (BackEnd backEnd = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // the month's calendar: a "day:status" for every day
            SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
            TextView sign = signIn.findViewById(R.id.tv_sign);
            // The sign button shows this label only after the month's sign-in data has come back.
            BackEnd.await(() -> "立即签到".contentEquals(sign.getText()));

            // bills of a date range, and income only
            List<List<IntegralBean>> got = new ArrayList<>();
            // One day's range, type "0" and fundType "20" leave only bill 62. Bill 61 lies on
            // another day.
            new IntegralPresenter().getIntegral(signIn, 1, "2026-01-03 00:00:00", "2026-01-03 23:59:59", "0", "20", got::add);
            // With no range and type "1" (income), only bill 61 remains. Bill 62 is spending and
            // bill 63 has another fundType.
            new IntegralPresenter().getIntegral(signIn, 1, "", "", "1", "20", got::add);
            BackEnd.await(() -> got.size() == 2);
            // The two replies can arrive in either order, so each list is checked for size and the
            // titles are matched with anyMatch.
            for (List<IntegralBean> bills : got) assertEquals(1, bills.size());
            assertTrue(got.stream().anyMatch(b -> "Gift".equals(b.get(0).getTitle())));
            assertTrue(got.stream().anyMatch(b -> "Sign-in".equals(b.get(0).getTitle())));

            // teen mode: on with a password, off only with that password
            List<UserInfo> user = new ArrayList<>();
            new TeenagersPresenter().setTeenagers(signIn, "1234", "1", user::add);
            BackEnd.await(() -> user.size() == 1);
            assertEquals("1", user.get(0).getTeenagersStatus());
            // Turning teen mode off with a password other than the one set is refused. The refusal
            // arrives as code 500 inside the JSON body.
            assertTrue(call(backEnd, "/api/v2/user/queryTeenagersStatus", "{\"password\":\"9999\",\"status\":\"0\"}").contains("\"code\":500"));
            // The same password that switched teen mode on switches it off, and the returned user
            // shows status "0".
            new TeenagersPresenter().setTeenagers(signIn, "1234", "0", user::add);
            BackEnd.await(() -> user.size() == 2);
            assertEquals("0", user.get(1).getTeenagersStatus());
        }
    }

    /** Posts JSON to the stand-in as the signed-in app does, and returns the reply. */
    static String call(BackEnd backEnd, String path, String json) throws Exception {
        // setDoOutput turns the request into a POST carrying the JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(backEnd.url + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is that of whoever is signed in at the time of the call, so call must follow a
        // login.
        c.setRequestProperty("Authorization", "Bearer " + AccountManger.getInstance().getUserToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so only replies sent with a success
        // status come back as text here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Reports a WeChat authorisation with this openid to the screen that asked (login, withdrawal), as the Umeng SDK would. */
    static void authorised(android.app.Activity login, String openid) throws Exception {
        // getDeclaredField looks only at the activity's own class, so any screen passed in must
        // declare authListener itself.
        Field f = login.getClass().getDeclaredField("authListener");
        f.setAccessible(true);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        // The unionid is derived from the openid, so repeating an openid always repeats the same
        // pair.
        data.put("unionid", "union-" + openid);
        ((UMAuthListener) f.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 0, data);
    }
}
