/*
 * Checks the message tab and the screens it opens, with three seeded users: user 1 is the default
 * login and user 2 receives friend requests. Each test starts a back end from SEED or a variant of
 * it, runs initSdk, logs in through MainTabsTest.logIn and, in most tests, reaches the tab through
 * MainTabsTest.show on page 5. Screens started by a tap are caught with AppStartTest.awaitStarted
 * and then built from the caught Intent, so the activity sees the same extras. Lists are read
 * through RecyclerView children and JobsUi helpers, and requests sent to the back end are checked
 * against its log.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.message.activity.AddFriendsActivity;
import com.ixvera.jingjiu.ui.message.activity.AddFriendsRemarkActivity;
import com.ixvera.jingjiu.ui.message.activity.MessageActivity;
import com.ixvera.jingjiu.ui.message.activity.MyGroupListActivity;
import com.ixvera.jingjiu.ui.message.activity.NewApplyFriendsActivity;
import com.ixvera.jingjiu.ui.message.activity.NewlyFollowActivity;
import com.ixvera.jingjiu.ui.message.activity.SelectUserActivity;
import com.ixvera.jingjiu.ui.message.activity.SystemMessageActivity;
import com.ixvera.jingjiu.ui.message.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The message tab: unread counts, "all read", its entries, adding friends, friend requests and new followers. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * All three users share one password. USERS is its own constant, and SEED splices it in.
     */
    static final String USERS = "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"mobile\":\"13800000002\",\"account\":\"13800000002\",\"password\":\"abc123\",\"nickName\":\"Noah\"},"
            + "{\"id\":3,\"mobile\":\"13800000003\",\"account\":\"13800000003\",\"password\":\"abc123\",\"nickName\":\"Lee\"}]";
    /**
     * The notice has no receiver, which is why user 2 sees it as unread too. The usercollect row
     * has user 3 following user 1, which gives the fans count and the new-follower row. The chat
     * row is a request from user 1 to user 2 with its remark.
     */
    static final String SEED = "{" + USERS + ","
            // Lee liked, collected and commented on Mia's post: the two rows of her likes list, the one of her comments list
            + "\"video\":[{\"id\":41,\"userId\":1,\"videoType\":\"0\",\"videoContent\":\"My cellar\",\"createTime\":\"2026-01-05 08:00:00\"}],"
            + "\"video/doLike\":[{\"id\":11,\"userId\":3,\"videoId\":41,\"type\":\"1\"}],\"user/collection\":[{\"id\":12,\"userId\":3,\"refId\":41,\"type\":\"3\"}],"
            + "\"video/discuss\":[{\"id\":14,\"videoId\":41,\"userId\":3,\"discussUserId\":3,\"discussContent\":\"Lovely\"}],"
            + "\"user/notice\":[{\"id\":15,\"isRead\":false,\"noticeContent\":{\"title\":\"Welcome\"}}],"
            + "\"usercollect\":[{\"id\":16,\"userId\":3,\"friendId\":1}],"
            + "\"chat\":[{\"id\":17,\"userId\":1,\"toUserId\":2,\"remark\":\"Hi from Mia\"}]}";

    @Test
    public void theMessageTabShowsTheUnreadCountsAndAllReadClearsThem() throws Exception {
        // The back end is closed when the block ends, whatever the outcome.
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MessageFragment tab = MainTabsTest.show(main, R.id.rb_message, 5, MessageFragment.class);

            // Waits on both the like and system counts, which may arrive from separate loads; the
            // comment and fans counts are then asserted without a wait.
            BackEnd.await(() -> "2".equals(text(tab.getView(), R.id.tv_like_num)) && "1".equals(text(tab.getView(), R.id.tv_system_num)));
            assertEquals("1", text(tab.getView(), R.id.tv_comment_num));
            assertEquals("1", text(tab.getView(), R.id.tv_fans_num));
            assertEquals("Welcome", text(tab.getView(), R.id.tv_system_content));
            assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_like_num).getVisibility());

            // After all read, each badge reads 0 and is hidden, not just zeroed.
            tab.getView().findViewById(R.id.tv_all_read).performClick();
            BackEnd.await(() -> "0".equals(text(tab.getView(), R.id.tv_like_num)) && "0".equals(text(tab.getView(), R.id.tv_system_num)));
            for (int id : new int[]{R.id.tv_like_num, R.id.tv_comment_num, R.id.tv_fans_num, R.id.tv_system_num}) {
                assertEquals(View.GONE, tab.getView().findViewById(id).getVisibility());
            }

            MainTabsTest.logIn("13800000002", "abc123"); // Noah has not read the notice to everyone
            // A new MainActivity is built for user 2; user 1 having read the notice leaves it
            // unread here, so read state is kept per user.
            MessageFragment his = MainTabsTest.show(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.rb_message, 5, MessageFragment.class);
            BackEnd.await(() -> "1".equals(text(his.getView(), R.id.tv_system_num)));
        }
    }

    @Test
    public void theMessageTabOpensLikesCommentsSystemMessagesGroupsAndCreatingAGroup() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MessageFragment tab = MainTabsTest.show(main, R.id.rb_message, 5, MessageFragment.class);

            // Likes and comments open the same MessageActivity, told apart by the string extra
            // type: 0 for likes, 1 for comments.
            tab.getView().findViewById(R.id.tv_like).performClick();
            Intent likes = AppStartTest.awaitStarted();
            assertEquals(MessageActivity.class.getName(), likes.getComponent().getClassName());
            assertEquals("0", likes.getStringExtra("type"));
            tab.getView().findViewById(R.id.tv_comment).performClick();
            assertEquals("1", AppStartTest.awaitStarted().getStringExtra("type"));
            // System messages and groups each open their own activity, checked only by class name.
            tab.getView().findViewById(R.id.tv_system).performClick();
            assertEquals(SystemMessageActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
            tab.getView().findViewById(R.id.tv_group).performClick();
            assertEquals(MyGroupListActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());

            // iv_add opens a menu whose entries are found through the activity's views, not the
            // fragment's.
            tab.getView().findViewById(R.id.iv_add).performClick();
            main.findViewById(R.id.ll_create_group).performClick();
            Intent create = AppStartTest.awaitStarted();
            assertEquals(SelectUserActivity.class.getName(), create.getComponent().getClassName());
            // The create screen gets its mode and a member limit of 100, both as string extras.
            assertEquals("create", create.getStringExtra("type"));
            assertEquals("100", create.getStringExtra("maxMember"));
        }
    }

    @Test
    public void aUserFoundByNameIsSentAFriendRequest() throws Exception {
        // The back end is kept as b so its request log can be read at the end.
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MessageFragment tab = MainTabsTest.show(main, R.id.rb_message, 5, MessageFragment.class);
            tab.getView().findViewById(R.id.iv_add).performClick();
            main.findViewById(R.id.ll_add_friend).performClick();
            Intent started = AppStartTest.awaitStarted();
            assertEquals(AddFriendsActivity.class.getName(), started.getComponent().getClassName());

            // Built from the caught Intent, so the search screen gets the same extras it was
            // started with.
            AddFriendsActivity search = Robolectric.buildActivity(AddFriendsActivity.class, started).setup().get();
            EditText name = search.findViewById(R.id.et_search);
            name.setText("Lee");
            // The search runs from the keyboard's search action, not from a button.
            name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView rows = search.findViewById(R.id.rlv_content);
            // Only user 3 matches the name, so the list settles at one row with that user's name
            // and phone.
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("Lee", text(rows.getChildAt(0), R.id.tv_name));
            assertEquals("13800000003", text(rows.getChildAt(0), R.id.tv_id));

            rows.getChildAt(0).findViewById(R.id.stv_add_friend).performClick();
            Intent remark = AppStartTest.awaitStarted();
            assertEquals(AddFriendsRemarkActivity.class.getName(), remark.getComponent().getClassName());
            // The remark screen gets the found user's id 3 as a string extra.
            assertEquals("3", remark.getStringExtra("userId"));
            AddFriendsRemarkActivity send = Robolectric.buildActivity(AddFriendsRemarkActivity.class, remark).setup().get();
            ((EditText) send.findViewById(R.id.et_search)).setText("Mia from the tasting");
            send.findViewById(R.id.stv_send).performClick();
            // Sending finishes the screen; the toast and the logged request are checked
            // afterwards.
            BackEnd.await(send::isFinishing);
            assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
            String log = log(b);
            // The log must hold the request with the remark and the target id in this key order,
            // with the id as a string; passing log as the message prints it if the check fails.
            assertTrue(log, log.contains("\"path\":\"/api/v2/chat/applyChat\",\"body\":{\"remark\":\"Mia from the tasting\",\"toUserId\":\"3\"}"));
        }
    }

    @Test
    public void theOtherUserSeesTheRequestAndApprovesItAndTheTwoAreFriends() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            // User 2 logs in and sees the seeded request from user 1 as one pending friend
            // request.
            MainTabsTest.logIn("13800000002", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MessageFragment tab = MainTabsTest.show(main, R.id.rb_message, 5, MessageFragment.class);
            BackEnd.await(() -> "1".equals(text(tab.getView(), R.id.tv_friend_num)));

            tab.getView().findViewById(R.id.tv_friend).performClick();
            Intent started = AppStartTest.awaitStarted();
            assertEquals(NewApplyFriendsActivity.class.getName(), started.getComponent().getClassName());
            NewApplyFriendsActivity requests = Robolectric.buildActivity(NewApplyFriendsActivity.class, started).setup().get();
            RecyclerView rows = requests.findViewById(R.id.rv_apply);
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("Mia", text(rows.getChildAt(0), R.id.tv_name));
            // In this list, tv_id shows the request's remark, not an id.
            assertEquals("Hi from Mia", text(rows.getChildAt(0), R.id.tv_id));

            rows.getChildAt(0).findViewById(R.id.stv_add).performClick();
            // Approving keeps the row and changes only its label, and the add button is then
            // hidden.
            BackEnd.await(() -> rows.getChildCount() == 1 && "已通过".equals(text(rows.getChildAt(0), R.id.stv_text)));
            assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.stv_add).getVisibility());

            // Mia is now in Noah's contacts, where a group is created from.
            tab.getView().findViewById(R.id.iv_add).performClick();
            main.findViewById(R.id.ll_create_group).performClick();
            // The contact list, built from the started Intent, now holds the newly approved friend
            // as its only row.
            SelectUserActivity contacts = Robolectric.buildActivity(SelectUserActivity.class, AppStartTest.awaitStarted()).setup().get();
            RecyclerView mail = contacts.findViewById(R.id.rv_mail);
            BackEnd.await(() -> mail.getChildCount() == 1);
            assertEquals("Mia", text(mail.getChildAt(0), R.id.name));
        }
    }

    @Test
    public void newFollowersAreListedAndFollowedBack() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MessageFragment tab = MainTabsTest.show(main, R.id.rb_message, 5, MessageFragment.class);
            tab.getView().findViewById(R.id.tv_fans).performClick();
            Intent started = AppStartTest.awaitStarted();
            assertEquals(NewlyFollowActivity.class.getName(), started.getComponent().getClassName());

            NewlyFollowActivity fans = Robolectric.buildActivity(NewlyFollowActivity.class, started).setup().get();
            RecyclerView rows = fans.findViewById(R.id.rv_fans);
            BackEnd.await(() -> rows.getChildCount() == 1);
            assertEquals("Lee", text(rows.getChildAt(0), R.id.tv_name));
            assertEquals("回关", text(rows.getChildAt(0), R.id.tv_follow));
            rows.getChildAt(0).findViewById(R.id.tv_follow).performClick();
            BackEnd.await(() -> "互相关注".equals(text(rows.getChildAt(0), R.id.tv_follow)));

            // Read again, the back end has the follow.
            NewlyFollowActivity again = Robolectric.buildActivity(NewlyFollowActivity.class, started).setup().get();
            RecyclerView reread = again.findViewById(R.id.rv_fans);
            BackEnd.await(() -> reread.getChildCount() == 1);
            assertEquals("互相关注", text(reread.getChildAt(0), R.id.tv_follow));
        }
    }

    @Test
    public void twoApprovedRequestsListBothFriendsUnderTheirIndexLetters() throws Exception {
        // Renames user 3 to a name in Chinese characters and puts a second request, from user 3 to
        // user 2, ahead of the seeded one, so user 2 has two pending requests.
        String two = SEED.replace("\"Lee\"", "\"李雷\"").replace("\"chat\":[", "\"chat\":[{\"id\":18,\"userId\":3,\"toUserId\":2,\"remark\":\"Hi\"},");
        try (BackEnd ignored = BackEnd.start(two)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000002", "abc123");
            // Built without an Intent; the list loads the logged-in user's requests.
            NewApplyFriendsActivity requests = Robolectric.buildActivity(NewApplyFriendsActivity.class).setup().get();
            RecyclerView rows = requests.findViewById(R.id.rv_apply);
            for (int i = 0; i < 2; i++) {
                // k copies i because the lambda below needs an effectively final variable.
                int k = i;
                JobsUi.row(rows, 2, k).findViewById(R.id.stv_add).performClick();
                // Each pass approves row k of the two and waits for that same row's label before
                // approving the next.
                BackEnd.await(() -> "已通过".equals(JobsUi.rowText(requests.getWindow().getDecorView(), R.id.rv_apply, k, R.id.stv_text)));
            }
            // The create Intent is built by hand with the same extras the tab's menu passes.
            Intent create = new Intent().putExtra("type", "create").putExtra("maxMember", "100");
            SelectUserActivity contacts = Robolectric.buildActivity(SelectUserActivity.class, create).setup().get();
            RecyclerView mail = contacts.findViewById(R.id.rv_mail);
            // Contacts are grouped by index letter: the renamed user is listed first under L,
            // before user 1 under M.
            assertEquals("李雷", text(JobsUi.row(mail, 2, 0), R.id.name));
            assertEquals("L", text(mail.getChildAt(0), R.id.tv_item_tag));
            assertEquals("Mia", text(mail.getChildAt(1), R.id.name));
            assertEquals("M", text(mail.getChildAt(1), R.id.tv_item_tag));
        }
    }

    @Test
    public void aRefusedRequestMakesNoFriendsAndOnesOwnSearchRowOffersNoAdd() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000002", "abc123");
            NewApplyFriendsActivity requests = Robolectric.buildActivity(NewApplyFriendsActivity.class).setup().get();
            RecyclerView rows = requests.findViewById(R.id.rv_apply);
            BackEnd.await(() -> rows.getChildCount() == 1);
            // Refusing keeps the row and only changes its label.
            rows.getChildAt(0).findViewById(R.id.stv_refuse).performClick();
            BackEnd.await(() -> rows.getChildCount() == 1 && "已拒绝".equals(text(rows.getChildAt(0), R.id.stv_text)));

            Intent create = new Intent().putExtra("type", "create").putExtra("maxMember", "100");
            SelectUserActivity contacts = Robolectric.buildActivity(SelectUserActivity.class, create).setup().get();
            // With the only request refused, user 2 has no contacts, so the empty view is shown.
            BackEnd.await(() -> contacts.findViewById(R.id.lin_nothing).getVisibility() == View.VISIBLE);

            AddFriendsActivity search = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
            EditText name = search.findViewById(R.id.et_search);
            // User 2 searches their own name; the one row found has its add button hidden.
            name.setText("Noah");
            name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView found = search.findViewById(R.id.rlv_content);
            BackEnd.await(() -> found.getChildCount() == 1);
            assertEquals(View.GONE, found.getChildAt(0).findViewById(R.id.stv_add_friend).getVisibility());
        }
    }
}
