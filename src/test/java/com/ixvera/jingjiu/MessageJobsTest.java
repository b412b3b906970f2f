/*
 * Exercises message screens built directly rather than through the tab: platform notices, group
 * chats set up through the IM SDK, managing a group member, and replying to a comment notice. Each
 * test starts a back end from SEED, runs initSdk, logs in as user 1 and then builds the screen
 * under test with Robolectric. Group state is set through V2TIMManager calls before the screen is
 * built, and the main looper is idled between these calls so queued work runs before the next one.
 * Screens opened by a tap are taken with JobsUi.next or AppStartTest.awaitStarted, and sent
 * requests are checked in the back end's log.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;
import android.view.View;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.message.activity.GroupUserActivity;
import com.ixvera.jingjiu.ui.message.activity.MessageDetailActivity;
import com.ixvera.jingjiu.ui.message.activity.UserActivity;
import com.github.iielse.switchbutton.SwitchView;
import org.robolectric.RuntimeEnvironment;
import com.ixvera.jingjiu.ui.message.activity.MyGroupListActivity;
import com.ixvera.jingjiu.ui.message.activity.SystemMessageActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages: platform notices and their detail, and opening one of my group chats. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * User 5 has no password, so only user 1 can log in. Notice 90 goes to user 5 and notice 91 to
     * user 1, so user 1's list has one row. User 5's comment on user 1's post feeds the comment
     * notice list.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":5,\"mobile\":\"13800000005\",\"nickName\":\"Lee\"}],"
            + "\"video\":[{\"id\":41,\"userId\":\"1\",\"videoContent\":\"Cellar tour\"}],"
            + "\"video/discuss\":[{\"id\":71,\"videoId\":41,\"userId\":\"5\",\"discussUserId\":\"5\",\"discussNickname\":\"Lee\",\"discussContent\":\"Love it\"}],"
            + "\"user/notice\":[{\"id\":90,\"receiveUserId\":\"5\",\"noticeContent\":{\"title\":\"Welcome Lee\"}},{\"id\":91,\"receiveUserId\":\"1\",\"createTime\":\"2026-01-05 09:00\",\"isRead\":false,"
            + "\"noticeContent\":{\"title\":\"Order shipped\",\"info\":\"Your wine is on its way\",\"content\":\"<p>Tracking soon</p>\"}}]}";

    @Test
    public void onlyOnesOwnPlatformNoticesAreListedAndOneOpensItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            SystemMessageActivity notices = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
            // Row 0 of an expected count of one, so notice 90 for user 5 must not be listed.
            View row = JobsUi.row(notices.getWindow().getDecorView(), R.id.rv_message, 1, 0);
            assertEquals("Order shipped", JobsUi.text(row, R.id.tv_title));
            row.performClick();
            MessageDetailActivity detail = JobsUi.next(MessageDetailActivity.class);
            assertEquals("Order shipped", JobsUi.text(detail.getWindow().getDecorView(), R.id.tv_notice_detail_title));
            // The detail's time field is expected to show the notice's info text.
            assertEquals("Your wine is on its way", JobsUi.text(detail.getWindow().getDecorView(), R.id.tv_notice_detail_time));
        }
    }

    @Test
    public void oneOfMyGroupsOpensItsChat() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // A callback that ignores both outcomes; the group list is awaited instead.
            V2TIMCallback done = new V2TIMCallback() {
                @Override public void onSuccess() { }
                @Override public void onError(int code, String desc) { }
            };
            // Joins and names g31 through the IM SDK before the list is built, so the list has
            // this group to find.
            V2TIMManager.getInstance().joinGroup("g31", "", done);
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.setGroupID("g31");
            info.setGroupName("Wine club");
            V2TIMManager.getGroupManager().setGroupInfo(info, done);

            MyGroupListActivity groups = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
            androidx.recyclerview.widget.RecyclerView rows = groups.findViewById(R.id.rv_group);
            // The wait only asks for a non-empty list, and the loop below finds g31's position
            // among any other groups.
            BackEnd.await(() -> rows.getAdapter().getItemCount() > 0); // the IM stand-in keeps the other tests' groups too
            int at = 0;
            while (!"g31".equals(((com.ixvera.jingjiu.ui.message.adapter.GroupAdapter) rows.getAdapter()).getItem(at).getGroupID())) at++;
            // Takes the row at g31's position, with the full item count as the expected size.
            View row = JobsUi.row(groups.getWindow().getDecorView(), R.id.rv_group, rows.getAdapter().getItemCount(), at);
            // The name is shown with the member count in brackets, here one after the single join.
            assertEquals("Wine club(1)", JobsUi.text(row, R.id.tv_name));
            row.performClick();
            Intent chat = AppStartTest.awaitStarted();
            // Compares only the simple class name, stripping everything up to the last dot.
            assertEquals("TUIGroupChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    /**
     * Shared no-op callback for the member test below.
     */
    private static final V2TIMCallback DONE = new V2TIMCallback() {
        @Override public void onSuccess() { }
        @Override public void onError(int code, String desc) { }
    };

    @Test
    public void theOwnerMakesAMemberAdminMutesAndRemovesThem() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            V2TIMManager.getInstance().joinGroup("g32", "", DONE); // Mia opens the group and owns it
            shadowOf(Looper.getMainLooper()).idle();
            // Logs in to the IM SDK as user 5 to join as a member, then back in as user 1 so the
            // screens act as the owner; idling after each step lets the calls complete in this
            // order.
            V2TIMManager.getInstance().login("5", "", DONE);
            V2TIMManager.getInstance().joinGroup("g32", "", DONE);
            shadowOf(Looper.getMainLooper()).idle();
            V2TIMManager.getInstance().login("1", "", DONE);
            shadowOf(Looper.getMainLooper()).idle();

            // isOwner true puts the member screen in the owner's mode.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupUserActivity.class).putExtra("group_id", "g32").putExtra("isOwner", true);
            GroupUserActivity members = Robolectric.buildActivity(GroupUserActivity.class, intent).setup().get();
            View list = members.getWindow().getDecorView();
            JobsUi.row(list, R.id.rv_avatar, 4, 1).performClick(); // Mia, Lee, then "add" and "manage"
            UserActivity lee = JobsUi.next(UserActivity.class);
            // The user screen gets the picked member's id 5 as a string extra.
            assertEquals("5", lee.getIntent().getStringExtra("user_id"));
            SwitchView admin = lee.findViewById(R.id.sw_admin);
            admin.performClick();
            // Each switch is awaited until it reads open, so the admin change is done before
            // muting starts.
            BackEnd.await(admin::isOpened);
            SwitchView mute = lee.findViewById(R.id.sw_prohibition);
            mute.performClick();
            BackEnd.await(mute::isOpened);
            lee.findViewById(R.id.lin_delete).performClick();
            // Removing the member finishes the user screen.
            BackEnd.await(lee::isFinishing);

            GroupUserActivity after = Robolectric.buildActivity(GroupUserActivity.class, intent).setup().get();
            // A fresh member list must now hold three entries: the owner plus the add and manage
            // entries.
            JobsUi.row(after.getWindow().getDecorView(), R.id.rv_avatar, 3, 0);
        }
    }

    @Test
    public void aCommentNoticeIsAnsweredWithAReply() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Type 1 selects the comment notice list.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.ixvera.jingjiu.ui.message.activity.MessageActivity.class).putExtra("type", "1");
            android.app.Activity notices = Robolectric.buildActivity(com.ixvera.jingjiu.ui.message.activity.MessageActivity.class, intent).setup().get();
            View row = JobsUi.row(notices.getWindow().getDecorView(), R.id.rv_message, 1, 0);
            assertEquals("Love it", JobsUi.text(row, R.id.tv_comment));
            row.findViewById(R.id.tv_reply).performClick();
            // The reply opens a dialog; its first EditText and the button labelled 发送 are found in
            // the dialog's decor view.
            View input = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            JobsUi.first(input, android.widget.EditText.class).setText("Thanks, Lee");
            JobsUi.withText(input, "发送").performClick();
            BackEnd.await(() -> "回复成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            String log = JobsUi.log(b);
            // Checks that the reply went to the discuss endpoint and carried its text.
            assertTrue(log.contains("/api/v1/video/discuss/doDiscuss") && log.contains("Thanks, Lee"));
        }
    }
}
