/*
 * Exercises social screens against a BackEnd seeded with Lee (5), Ann (6) and Bo (7) beside the
 * logged-in user: a topic page, another user's home page and its more menu, and that user's fans
 * and follows. Tests log in through MineJobsTest, open a screen by Intent extra, and wait for a
 * view or the request log to show the load is done. They then tap and check either the screen or
 * the requests BackEnd recorded. homepage keeps logging in apart from open, so a test can reopen
 * Lee's page under the same session and see what its earlier tap stored in the back end.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.AuthJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.message.activity.AddFriendsRemarkActivity;
import com.ixvera.jingjiu.ui.message.pop.HomepageAddMorePop;
import com.ixvera.jingjiu.ui.mine.activity.FollowActivity;
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.activity.UserFansActivity;
import com.ixvera.jingjiu.ui.square.activity.UserFollowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A topic's page, another user's home page, blocking a user and asking to be friends. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /** Lee, followed by Ann, follows Bo; Ann liked Lee's post; Mia's two posts name the topic. */
    static final String SEED = "{" + MineJobsTest.USER.replace("}]", "},{\"id\":5,\"mobile\":\"13800000005\",\"nickName\":\"Lee\",\"userSign\":\"Cellar keeper\"},"
            + "{\"id\":6,\"nickName\":\"Ann\"},{\"id\":7,\"nickName\":\"Bo\"}]") + ","
            + "\"usercollect\":[{\"id\":62,\"userId\":6,\"friendId\":5},{\"id\":63,\"userId\":5,\"friendId\":7}],"
            + "\"video\":[{\"id\":41,\"userId\":5,\"videoType\":\"1\",\"videoContent\":\"Cellar tour\",\"createTime\":\"2026-01-02 10:00:00\",\"videoUrl\":[\"image/p.png\"]},"
            + "{\"id\":65,\"userId\":1,\"topicId\":61,\"videoContent\":\"Dry reds\",\"createTime\":\"2026-01-05 10:00:00\"},"
            + "{\"id\":66,\"userId\":1,\"topicId\":61,\"videoContent\":\"Sweet whites\",\"createTime\":\"2026-01-05 10:00:00\"}],"
            + "\"video/doLike\":[{\"id\":64,\"userId\":6,\"videoId\":41,\"type\":\"1\"}],"
            + "\"video/topic\":[{\"id\":61,\"topicTitle\":\"Wine tasting\"}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        // The same reset the other job tests run before each test.
        AuthJobsTest.noProgressLeft();
    }

    /**
     * Logs in first; open on its own assumes a session already exists.
     */
    static HomepageActivity homepage() throws InterruptedException {
        MineJobsTest.logIn();
        return open();
    }

    static HomepageActivity open() throws InterruptedException {
        // Lee's id goes in as the String extra "userid".
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class, new Intent().putExtra("userid", "5")).setup().get();
        // The name reading Lee marks the profile as loaded, so callers can read the counts
        // straight after.
        BackEnd.await(() -> "Lee".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        return home;
    }

    /** The label the user page's more menu shows. */
    static View menuItem(HomepageActivity home, String label) {
        // Searches only inside the HomepageAddMorePop's views, so the label cannot match another
        // view in the window; the pop must already be showing, which a tap on iv_right does first.
        return JobsUi.withText(JobsUi.first(home.getWindow().getDecorView(), HomepageAddMorePop.class), label);
    }

    @Test
    public void aTopicShowsItsTitleAndCountAndStaysFollowed() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            Intent intent = new Intent().putExtra("topicId", "61");
            TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
            TextView follow = topic.findViewById(R.id.tv_follow);
            // Waiting on the title, with its leading #, makes sure the topic has loaded before the
            // count and the follow label are read.
            BackEnd.await(() -> "#Wine tasting".contentEquals(((TextView) topic.findViewById(R.id.tv_topic)).getText()));
            // Two seeded posts, 65 and 66, carry topicId 61, hence the count of 2.
            assertEquals("2条内容", ((TextView) topic.findViewById(R.id.tv_count)).getText().toString());
            assertEquals("+ 关注", follow.getText().toString());
            follow.performClick();
            // The label flips only once the follow request has returned.
            BackEnd.await(() -> "取消关注".contentEquals(follow.getText()));

            // A second activity built from the same intent loads again from the back end, so the
            // followed state is checked as stored, not as the first screen left it.
            TopicActivity again = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
            BackEnd.await(() -> "#Wine tasting".contentEquals(((TextView) again.findViewById(R.id.tv_topic)).getText()));
            assertEquals("取消关注", ((TextView) again.findViewById(R.id.tv_follow)).getText().toString());

            FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get(); // 我的关注 → 话题 shows it followed
            // Switches my follows to its topic tab before its only row is read.
            follows.findViewById(R.id.tv_topic).performClick();
            assertEquals("取消关注", JobsUi.text(JobsUi.row(follows.getWindow().getDecorView(), R.id.rv_follow, 1, 0), R.id.tv_state));
        }
    }

    @Test
    public void aUsersHomePageShowsTheirProfileAndCountsAndAFollowMakesAFan() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HomepageActivity home = homepage();
            assertEquals("Cellar keeper", JobsUi.text(home, R.id.tv_label));
            // One fan, because Ann follows Lee, and one follow, because Lee follows Bo.
            assertEquals("1", JobsUi.text(home, R.id.tv_fans));
            assertEquals("1", JobsUi.text(home, R.id.tv_follow_number));
            assertEquals("1", JobsUi.text(home, R.id.tv_collection)); // Ann's like of their post
            JobsUi.withText(home.findViewById(R.id.tab_layout), "赞过").performClick(); // the posts they liked, not their own
            // The liked tab sends type "2" with Lee's id as othersId; the test checks that
            // request, not the rows.
            BackEnd.await(() -> log(b).contains("queryIndexVideoList\",\"body\":{\"othersId\":\"5\",\"type\":\"2\""));
            home.findViewById(R.id.tv_follow_user).performClick();
            BackEnd.await(() -> "取消关注".equals(JobsUi.text(home, R.id.tv_follow_user)));

            HomepageActivity again = open();
            // Mia's follow makes a second fan beside Ann.
            assertEquals("2", JobsUi.text(again, R.id.tv_fans));
            assertEquals("取消关注", JobsUi.text(again, R.id.tv_follow_user));
        }
    }

    @Test
    public void chatOnAHomePageWhoseProfileFailedToLoadDoesNothing() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            // The seed has no user 99, so the profile load finds nothing to show.
            HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class, new Intent().putExtra("userid", "99")).setup().get();
            // The queryIndexMessage request in the log shows the page has made its load before
            // chat is tapped.
            BackEnd.await(() -> log(b).contains("queryIndexMessage"));
            home.findViewById(R.id.ll_chat).performClick();
            // The tap neither throws nor closes the page.
            assertTrue(!home.isFinishing());
        }
    }

    @Test
    public void theirFansAndFollowsAreListedFromTheirHomePage() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HomepageActivity home = homepage();
            home.findViewById(R.id.lin_fans).performClick();
            UserFansActivity fans = JobsUi.next(UserFansActivity.class);
            View ann = JobsUi.row(fans.getWindow().getDecorView(), R.id.rv_fans, 1, 0);
            assertEquals("Ann", JobsUi.text(ann, R.id.tv_name));
            // Ann has no posts in the seed, so her post count is 0.
            assertEquals("动态数0", JobsUi.text(ann, R.id.tv_dynamic));
            home.findViewById(R.id.lin_follow).performClick();
            UserFollowActivity follows = JobsUi.next(UserFollowActivity.class);
            View bo = JobsUi.row(follows.getWindow().getDecorView(), R.id.rv_follow, 1, 0);
            assertEquals("Bo", JobsUi.text(bo, R.id.tv_name));
            // Bo's one fan is Lee.
            assertEquals("粉丝数1", JobsUi.text(bo, R.id.tv_fans));
        }
    }

    @Test
    public void blockingAUserFromTheirHomePageClosesIt() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HomepageActivity home = homepage();
            home.findViewById(R.id.iv_right).performClick();
            JobsUi.tap(menuItem(home, "拉黑"));
            // The block is sent only after the confirm dialog's 确认.
            SettingsJobsTest.confirm("确认");
            BackEnd.await(home::isFinishing);
            // The request must carry Lee's id as the String "5".
            assertTrue(log(b).contains("\"path\":\"/api/v2/liveBlock/blockUser\",\"body\":{\"userId\":\"5\""));
        }
    }

    @Test
    public void aFriendRequestIsSentFromTheirHomePage() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HomepageActivity home = homepage();
            home.findViewById(R.id.iv_right).performClick();
            JobsUi.tap(menuItem(home, "加好友"));
            AddFriendsRemarkActivity remark = JobsUi.next(AddFriendsRemarkActivity.class);
            // The remark typed here travels in the request body, which the last assertion finds in
            // the log.
            type(remark, R.id.et_search, "From the tasting");
            remark.findViewById(R.id.stv_send).performClick();
            // The remark screen closes once the request has gone through, and only then is the
            // toast read.
            BackEnd.await(remark::isFinishing);
            assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
            assertTrue(log(b).contains("From the tasting"));
        }
    }
}
