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
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A topic's page, another user's home page, blocking a user and asking to be friends. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    static final String SEED = "{" + MineJobsTest.USER.replace("}]", "},{\"id\":5,\"mobile\":\"13800000005\",\"nickName\":\"Lee\"}]") + ","
            + "\"video/queryIndexMessage\":[{\"id\":5,\"nickName\":\"Lee\",\"bio\":\"Cellar keeper\",\"fansNum\":\"3\",\"focusNum\":\"4\","
            + "\"likesAndCollectionsNum\":\"9\",\"isFocus\":\"0\",\"isChatFriend\":\"0\"}],"
            + "\"video/topic\":[{\"id\":61,\"topicTitle\":\"Wine tasting\"}],"
            + "\"video\":[{\"id\":62,\"userId\":1,\"topicId\":61,\"videoContent\":\"Dry reds\",\"createTime\":\"2026-01-05 10:00:00\"},"
            + "{\"id\":63,\"userId\":1,\"topicId\":61,\"videoContent\":\"Sweet whites\",\"createTime\":\"2026-01-05 10:00:00\"}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    static HomepageActivity homepage() throws InterruptedException {
        MineJobsTest.logIn();
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class, new Intent().putExtra("userid", "5")).setup().get();
        BackEnd.await(() -> "Lee".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        return home;
    }

    /** The label the user page's more menu shows. */
    static View menuItem(HomepageActivity home, String label) {
        return JobsUi.withText(JobsUi.first(home.getWindow().getDecorView(), HomepageAddMorePop.class), label);
    }

    @Test
    public void aTopicShowsItsTitleAndCountAndStaysFollowed() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            Intent intent = new Intent().putExtra("topicId", "61");
            TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
            TextView follow = topic.findViewById(R.id.tv_follow);
            BackEnd.await(() -> "#Wine tasting".contentEquals(((TextView) topic.findViewById(R.id.tv_topic)).getText()));
            assertEquals("2条内容", ((TextView) topic.findViewById(R.id.tv_count)).getText().toString());
            assertEquals("+ 关注", follow.getText().toString());
            follow.performClick();
            BackEnd.await(() -> "取消关注".contentEquals(follow.getText()));

            TopicActivity again = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
            BackEnd.await(() -> "#Wine tasting".contentEquals(((TextView) again.findViewById(R.id.tv_topic)).getText()));
            assertEquals("取消关注", ((TextView) again.findViewById(R.id.tv_follow)).getText().toString());
        }
    }

    @Test
    public void aUsersHomePageShowsTheirProfileAndCounts() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HomepageActivity home = homepage();
            assertEquals("Cellar keeper", ((TextView) home.findViewById(R.id.tv_label)).getText().toString());
            assertEquals("3", ((TextView) home.findViewById(R.id.tv_fans)).getText().toString());
            assertEquals("+关注", ((TextView) home.findViewById(R.id.tv_follow_user)).getText().toString());
            JobsUi.withText(home.findViewById(R.id.tab_layout), "赞过").performClick(); // the posts they liked, not their own
            BackEnd.await(() -> log(b).contains("queryIndexVideoList\",\"body\":{\"othersId\":\"5\",\"type\":\"2\""));
        }
    }

    @Test
    public void blockingAUserFromTheirHomePageClosesIt() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HomepageActivity home = homepage();
            home.findViewById(R.id.iv_right).performClick();
            JobsUi.tap(menuItem(home, "拉黑"));
            SettingsJobsTest.confirm("确认");
            BackEnd.await(home::isFinishing);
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
            type(remark, R.id.et_search, "From the tasting");
            remark.findViewById(R.id.stv_send).performClick();
            BackEnd.await(remark::isFinishing);
            assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
            assertTrue(log(b).contains("From the tasting"));
        }
    }
}
