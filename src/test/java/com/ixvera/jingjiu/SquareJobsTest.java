/*
 * Walks the square's feed and the screens around it: the follow and local tabs, likes, collects,
 * follows, posting, my page, fans, comments, reports and replies. Feed tests go through open,
 * which logs Mia in, builds MainActivity into the main field and picks a tab. tab reuses that
 * field, so it must run after open in the same test. Other screens go through start, which logs in
 * and builds the activity from its extras. Each test then taps and checks both the screen and the
 * requests BackEnd logged, waiting wherever a load or a request is asynchronous.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.mine.activity.FansActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyCommentActivity;
import com.ixvera.jingjiu.ui.mine.fragment.AnchorFragment;
import com.ixvera.jingjiu.ui.square.activity.AllCommentActivity;
import com.ixvera.jingjiu.ui.square.activity.ReportActivity;
import com.ixvera.jingjiu.ui.square.activity.SearchLabelActivity;
import com.ixvera.jingjiu.ui.square.fragment.SquareFollowFragment;
import com.ixvera.jingjiu.ui.square.fragment.SquareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The square's jobs: the feed's tabs, liking, collecting and following from a post, posting, my page, fans, comments, reports, replies. */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest {
    /**
     * Mia (1) is the one who logs in; Lee (5) follows her but she does not follow him; Lee's post
     * 41 has pictures, 3 likes and 1 collect, and Mia's post 42 is a video; comment 70 is Lee's
     * and 71 is Mia's reply to it, liked twice; one category and one report reason are listed.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":5,\"mobile\":\"13800000005\",\"nickName\":\"Lee\"}],"
            + "\"video\":[{\"id\":41,\"userId\":5,\"nickName\":\"Lee\",\"videoType\":\"1\",\"videoContent\":\"Cellar tour\",\"likeNum\":3,\"collectionNum\":1,\"createTime\":\"2026-01-02 10:00:00\",\"videoUrl\":[\"image/p.png\"]},"
            + "{\"id\":42,\"userId\":1,\"nickName\":\"Mia\",\"videoType\":\"0\",\"videoContent\":\"My clip\",\"createTime\":\"2026-01-03 10:00:00\",\"videoUrl\":[\"video/c.mp4\"]}],"
            + "\"usercollect\":[{\"id\":61,\"userId\":\"5\",\"friendId\":1}],"
            + "\"video/discuss\":[{\"id\":70,\"videoId\":\"41\",\"discussUserId\":\"5\",\"discussNickname\":\"Lee\",\"discussContent\":\"Where is it?\",\"replyDiscussId\":\"\"},"
            + "{\"id\":71,\"videoId\":\"41\",\"discussUserId\":\"1\",\"discussNickname\":\"Mia\",\"discussContent\":\"Nice cellar\",\"createTime\":\"2026-01-04\",\"replyDiscussId\":\"70\",\"topId\":\"70\"}],"
            + "\"video/doLike\":[{\"id\":81,\"userId\":\"5\",\"videoId\":\"41\",\"replyId\":\"71\",\"type\":\"2\"},{\"id\":82,\"userId\":\"6\",\"videoId\":\"41\",\"replyId\":\"71\",\"type\":\"2\"}],"
            + "\"user/realName\":[{\"id\":1,\"userId\":1,\"certificationStatus\":\"2\"}],"
            + "\"videorecommend/video-recommend-category\":[{\"id\":3,\"name\":\"Wine talk\"}],"
            + "\"report/getDictItems\":[{\"id\":1,\"text\":\"Spam\",\"value\":\"1\"}]}";
    /** The seed where Mia follows Lee. */
    static final String FOLLOWING = SEED.replace("\"usercollect\":[", "\"usercollect\":[{\"id\":62,\"userId\":1,\"friendId\":5},");

    @Before
    public void restartRouter() {
        // Restarts the router the way LifeShopsTest does, through a fresh instance, before each
        // test.
        new LifeShopsTest().restartRouter();
    }

    /**
     * Set by open or by the posting test and read by tab; it stays null until one of them runs.
     */
    private MainActivity main;

    /**
     * Shows the square tab, taps entry index among the tab row's three, and checks the pager moved
     * there; the follow tab is index 0 with pid "2", and the local tab is index 2 with pid "".
     */
    private SquareFollowFragment tab(int index, String pid) throws InterruptedException {
        SquareFragment square = MainTabsTest.show(main, R.id.rb_square, 2, SquareFragment.class);
        JobsUi.row(square.getView(), R.id.rv_tab, 3, index).performClick();
        assertEquals(index, ((ViewPager2) square.getView().findViewById(R.id.main_vp)).getCurrentItem());
        // A one-element array lets the lambda hand back the fragment it finds.
        SquareFollowFragment[] page = new SquareFollowFragment[1];
        BackEnd.await(() -> {
            for (Fragment f : square.getChildFragmentManager().getFragments()) {
                // The view check matters: a fragment the manager lists before its view is created
                // has no rows to read.
                if (f instanceof SquareFollowFragment && f.getView() != null && pid.equals(f.getArguments().getString("pid"))) page[0] = (SquareFollowFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * Logs in as Mia before MainActivity is built, so the feed loads for her.
     */
    private SquareFollowFragment open(int index, String pid) throws Exception {
        MainTabsTest.logIn("13800000001", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab(index, pid);
    }

    @Test
    public void theFollowAndLocalTabsListTheirPosts() throws Exception {
        try (BackEnd b = BackEnd.start(FOLLOWING)) {
            SquareFollowFragment follow = open(0, "2");
            assertEquals("Lee", JobsUi.text(JobsUi.row(follow.getView(), R.id.rv_follow, 1, 0), R.id.tv_name)); // Lee's post, not mine
            SquareFollowFragment local = tab(2, "");
            // The local tab lists both posts, hence the row count of 2.
            JobsUi.row(local.getView(), R.id.rv_follow, 2, 0);
            assertEquals("no location permission: the bar offers it", View.VISIBLE, local.getView().findViewById(R.id.ll_address).getVisibility());
            // The follow tab's load sent pid "2".
            assertTrue(JobsUi.log(b).contains("\"pid\":\"2\""));
        }
    }

    @Test
    public void aPostIsLikedAndCollectedFromItsRow() throws Exception {
        try (BackEnd b = BackEnd.start(FOLLOWING)) {
            View page = open(0, "2").getView();
            JobsUi.row(page, R.id.rv_follow, 1, 0).findViewById(R.id.tv_like).performClick();
            // Lee's post starts at likeNum 3 and collectionNum 1, so one tap each gives 4 and 2.
            BackEnd.await(() -> "4".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_like)));
            JobsUi.row(page, R.id.rv_follow, 1, 0).findViewById(R.id.tv_collection).performClick();
            BackEnd.await(() -> "2".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_collection)));
            String log = JobsUi.log(b);
            assertTrue(log.contains("/api/v1/video/doLike") && log.contains("/api/v2/user/collection/addOrCancel"));
        }
    }

    @Test
    public void theAuthorOfAPostIsFollowedAndUnfollowed() throws Exception {
        // Plain SEED, where Mia does not follow Lee yet.
        try (BackEnd b = BackEnd.start(SEED)) {
            View page = open(2, "").getView();
            // Row 0 of the local tab is Lee's post; row 1 is Mia's clip.
            JobsUi.row(page, R.id.rv_follow, 2, 0).findViewById(R.id.tv_follow).performClick();
            BackEnd.await(() -> "已关注".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_follow)));
            assertTrue(JobsUi.log(b).contains("/api/v1/usercollect/add"));
            View follow = tab(0, "2").getView(); // the follow tab: Lee's post alone, as followed
            assertEquals("已关注", JobsUi.text(JobsUi.row(follow, R.id.rv_follow, 1, 0), R.id.tv_follow));
            JobsUi.row(follow, R.id.rv_follow, 1, 0).findViewById(R.id.tv_follow).performClick();
            // Unfollowing on the follow tab removes Lee's only post from it, leaving zero rows.
            BackEnd.await(() -> ((androidx.recyclerview.widget.RecyclerView) follow.findViewById(R.id.rv_follow)).getAdapter().getItemCount() == 0);
            assertTrue(JobsUi.log(b).contains("/api/v1/usercollect/queryByIdCheck"));
        }
    }

    /**
     * Logs in, then builds the activity with extras read as key/value pairs, so ("userid", "1")
     * becomes one extra; an odd count makes extras[i + 1] run past the array.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, String... extras) throws Exception {
        MainTabsTest.logIn("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void myDynamicsPageListsMyPostsAndOpensAVideoInTheFeed() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // Mia's own page, whose AnchorFragment lists her posts.
            AnchorActivity mine = start(AnchorActivity.class, "userid", "1");
            // The fragment is attached asynchronously, so the test waits for it before reading its
            // view.
            BackEnd.await(() -> AppStartTest.find(mine, AnchorFragment.class) != null);
            View page = AppStartTest.find(mine, AnchorFragment.class).getView();
            JobsUi.row(page, R.id.rv_dynamic, 1, 0).performClick(); // my own post alone, not Lee's
            Intent feed = AppStartTest.awaitStarted();
            // The feed's activity is matched by its class name as a String.
            assertEquals("com.ixvera.lib_tiktok_1.act.DynamicVideoActivity1", feed.getComponent().getClassName());
            // The post goes along serialized in the "data" extra.
            assertTrue(feed.getStringExtra("data").contains("My clip"));
        }
    }

    @Test
    public void aVideoTappedJustBeforeAPullToRefreshStillOpens() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            SquareFollowFragment local = open(2, "");
            JobsUi.row(local.getView(), R.id.rv_follow, 2, 1).performClick(); // my clip
            // The refresh comes straight after the tap and before the started intent is read, so
            // the check is that the tapped post still opens.
            JobsUi.pullToRefresh(local.getView().findViewById(R.id.sr_layout));
            assertTrue(AppStartTest.awaitStarted().getStringExtra("data").contains("My clip"));

            // The same tap-then-refresh sequence, this time on my page's list.
            AnchorActivity mine = start(AnchorActivity.class, "userid", "1");
            BackEnd.await(() -> AppStartTest.find(mine, AnchorFragment.class) != null);
            View page = AppStartTest.find(mine, AnchorFragment.class).getView();
            JobsUi.row(page, R.id.rv_dynamic, 1, 0).performClick();
            JobsUi.pullToRefresh(page.findViewById(R.id.sr_layout));
            assertTrue(AppStartTest.awaitStarted().getStringExtra("data").contains("My clip"));
        }
    }

    @Test
    public void aFanIsFollowedBackFromMyFans() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // Lee follows Mia in the seed and she does not follow back, so he is her only fan and
            // the row offers to follow back.
            FansActivity fans = start(FansActivity.class);
            View list = fans.getWindow().getDecorView();
            assertEquals("Lee", JobsUi.text(JobsUi.row(list, R.id.rv_fans, 1, 0), R.id.tv_name));
            assertEquals("回关", JobsUi.text(JobsUi.row(list, R.id.rv_fans, 1, 0), R.id.tv_follow));
            JobsUi.row(list, R.id.rv_fans, 1, 0).findViewById(R.id.tv_follow).performClick();
            // After the follow, the two follow each other.
            BackEnd.await(() -> "互相关注".equals(JobsUi.rowText(list, R.id.rv_fans, 0, R.id.tv_follow)));
            // The follow request names Lee as friendId "5".
            assertTrue(JobsUi.log(b).contains("\"friendId\":\"5\""));
        }
    }

    @Test
    public void myCommentIsDeleted() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MyCommentActivity comments = start(MyCommentActivity.class);
            View list = comments.getWindow().getDecorView();
            // Only comment 71 is Mia's, so this is the only row; edit, delete and the dialog's 确认
            // must be tapped in that order.
            JobsUi.row(list, R.id.rv_comment, 1, 0).findViewById(R.id.iv_edit).performClick();
            comments.findViewById(R.id.tv_delete).performClick();
            JobsUi.tapDialog("确认");
            BackEnd.await(() -> ((androidx.recyclerview.widget.RecyclerView) comments.findViewById(R.id.rv_comment)).getAdapter().getItemCount() == 0);
            assertTrue(JobsUi.log(b).contains("/api/v1/video/discuss/deleteDiscuss"));
        }
    }

    @Test
    public void contentIsReportedWithAChosenReason() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // Reports post 41, with the content type passed as "1".
            ReportActivity report = start(ReportActivity.class, "type", "1", "reportContentId", "41");
            // Picks Spam, the only reason listed.
            JobsUi.row(report.getWindow().getDecorView(), R.id.rv_report, 1, 0).performClick();
            ((EditText) report.findViewById(R.id.et_reason)).setText("Fake goods");
            report.findViewById(R.id.tv_submit).performClick();
            BackEnd.await(report::isFinishing);
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
            String log = JobsUi.log(b);
            assertTrue(log.contains("/api/v2/report/postReport") && log.contains("\"reportContent\":\"Fake goods\""));
        }
    }

    @Test
    public void reportingWhenNoReasonIsListedAsksForOne() throws Exception {
        // Removing the only dict item leaves the reason list empty.
        try (BackEnd b = BackEnd.start(SEED.replace("{\"id\":1,\"text\":\"Spam\",\"value\":\"1\"}", ""))) {
            ReportActivity report = start(ReportActivity.class, "type", "1", "reportContentId", "41");
            // Waits for the reason-list request, so the submit below meets a list that has loaded
            // empty.
            BackEnd.await(() -> JobsUi.log(b).contains("/api/v2/report/getDictItems"));
            report.findViewById(R.id.tv_submit).performClick();
            assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
            // The screen stays open and no report is posted.
            assertTrue(!report.isFinishing() && !JobsUi.log(b).contains("/api/v2/report/postReport"));
        }
    }

    @Test
    public void aCommentsRepliesAreListedAndLiked() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // The JSON extra carries top comment 70, and authorId is Lee's id.
            AllCommentActivity all = start(AllCommentActivity.class, "JSON", "{\"id\":\"70\",\"videoId\":\"41\",\"discussContent\":\"Where is it?\"}", "authorId", "5");
            View list = all.getWindow().getDecorView();
            // Mia's reply 71 points at comment 70 through replyDiscussId and topId.
            assertEquals("Nice cellar", JobsUi.text(JobsUi.row(list, R.id.rv_reply, 1, 0), R.id.tv_content));
            JobsUi.row(list, R.id.rv_reply, 1, 0).findViewById(R.id.tv_num).performClick();
            // Reply 71 has two seeded likes, 81 and 82, so Mia's tap makes 3.
            BackEnd.await(() -> "3".equals(JobsUi.rowText(list, R.id.rv_reply, 0, R.id.tv_num)));
            assertTrue(JobsUi.log(b).contains("\"replyId\":\"71\""));
        }
    }

    @Test
    public void aVerifiedUserWritesADynamicPicksACategoryAndIsAskedForPictures() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            MainTabsTest.logIn("13800000001", "abc123");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // rlCream on the square opens the post writer.
            MainTabsTest.show(main, R.id.rb_square, 2, SquareFragment.class).getView().findViewById(R.id.rlCream).performClick();
            com.ixvera.jingjiu.ui.square.activity.SendDynamicActivity send = JobsUi.next(com.ixvera.jingjiu.ui.square.activity.SendDynamicActivity.class);
            ((EditText) send.findViewById(R.id.et_content)).setText("A new vintage");
            send.findViewById(R.id.tv_submit).performClick();
            // Text alone is refused first, for lacking a category.
            assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
            send.findViewById(R.id.tv_classify).performClick();
            // The popup lists the seed's one category, Wine talk.
            JobsUi.row(JobsUi.popup(), R.id.rv_classify, 1, 0).performClick();
            assertEquals("Wine talk", JobsUi.text(send.getWindow().getDecorView(), R.id.tv_classify));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // the submit button takes one tap in 3 s
            send.findViewById(R.id.tv_submit).performClick();
            // With both text and a category set, the remaining check asks for a picture or a
            // video.
            assertEquals("请上传图片或视频", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theKeyboardsSearchKeyLooksUpGoodsForATag() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            SearchLabelActivity search = start(SearchLabelActivity.class);
            EditText field = search.findViewById(R.id.edt_search);
            field.setText("Merlot");
            // The keyboard's search action starts the search; no button is tapped.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(View.GONE, search.findViewById(R.id.lin_search).getVisibility()); // the history gives way to the results
            // The lookup sends the typed text as goodsName.
            BackEnd.await(() -> JobsUi.log(b).contains("\"goodsName\":\"Merlot\""));
        }
    }
}
