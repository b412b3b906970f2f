/*
 * Robolectric tests of the video feed that opens when a post on the main screen's square tab is
 * tapped. Each test starts BackEnd from SEED or a variant of it, and most reach the feed through
 * clip. clip logs in as user 1, builds MainActivity, shows the square list and waits for its two
 * posts. It then taps the post with the wanted id and returns the first clip view of the
 * DynamicVideoActivity that opens. The tests click parts of that clip and check its text, the
 * intents started, dialogs and toasts, or the request log that JobsUi.log reads from the back end;
 * try-with-resources closes each back end when its test ends.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.square.adapter.SquareAdapter;
import com.ixvera.jingjiu.ui.square.fragment.SquareRecommendFragment;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.act.DynamicVideoActivity;
import com.ixvera.lib_tiktok_1.act.DynamicVideoActivity1;
import com.ixvera.lib_tiktok_1.adapter.TikTokJzAdapter;
import com.ixvera.lib_tiktok_1.fra.TikTokJzFragment;
import com.ixvera.lib_tiktok_1.fra.TikTokJzFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The video feed's jobs, each from a post tapped on the square, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedJobsTest {
    /**
     * Two users and two posts. User 1 holds the phone and password that clip logs in with and owns
     * video 43, so 43 is the signed-in user's own. User 2 has only an id and a name and owns video
     * 41, which carries topic 7 and goods 9 for theAuthorTopicAndTaggedGoodsOpenFromAVideo. Both
     * posts have videoType "2", so the test that removes that pair changes both at once.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},{\"id\":2,\"nickName\":\"Lee\"}],"
            + "\"video\":[{\"id\":41,\"userId\":2,\"nickName\":\"Lee\",\"videoType\":\"2\",\"videoContent\":\"Cellar tour\",\"createTime\":\"2026-01-02 10:00:00\","
            + "\"topicId\":\"7\",\"topicName\":\"Oak\",\"goodsList\":[{\"goodsId\":\"9\",\"goodsName\":\"Rice wine\"}]},"
            + "{\"id\":43,\"userId\":1,\"nickName\":\"Mia\",\"videoType\":\"2\",\"videoContent\":\"My cellar\",\"createTime\":\"2026-01-03 10:00:00\"}]}";

    /**
     * Opens the clip with no pull to refresh; see the two-argument form.
     */
    private static View clip(String id) throws Exception {
        return clip(id, false);
    }

    /** Logs in, taps the square's post with this id (then pulls the square to refresh before the reply, if asked) and returns the feed's first clip. */
    private static View clip(String id, boolean pulledBeforeTheReply) throws Exception {
        new LifeShopsTest().restartRouter();
        MainTabsTest.logIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SquareRecommendFragment square = MainTabsTest.show(main, com.ixvera.jingjiu.R.id.rb_square, 2, SquareRecommendFragment.class);
        RecyclerView posts = square.getView().findViewById(com.ixvera.jingjiu.R.id.rv_recommend);
        // Two waits, because the adapter can already count both seeded posts before the
        // RecyclerView has laid out any row, and the tap needs a laid-out row.
        BackEnd.await(() -> posts.getAdapter().getItemCount() == 2);
        try {
            BackEnd.await(() -> posts.getChildCount() > 0);
        } catch (AssertionError e) { // what the square's pager shows, for a failure on another machine
            // Reached only when no row is attached in time. The new AssertionError adds to its
            // message the main pager's page, scroll state and width, the first shown page
            // position, and the posts list's attach and layout state, and it keeps the original
            // failure as its cause.
            ViewPager2 pager = main.findViewById(com.ixvera.jingjiu.R.id.main_vp);
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            throw new AssertionError("square pager " + pager.getCurrentItem() + "/" + pager.getScrollState() + " width " + pager.getWidth()
                    + ", pages " + pages.getChildCount() + " from " + (pages.getChildCount() > 0 ? pages.getChildAdapterPosition(pages.getChildAt(0)) : -1)
                    + " scroll " + pages.getScrollState() + "/" + pages.computeHorizontalScrollOffset() + ", posts attached " + posts.isAttachedToWindow()
                    + ", layout requested " + main.getWindow().getDecorView().isLayoutRequested(), e);
        }
        // Checks both positions against the wanted id and clicks only the row that matches.
        // clip("43") clicks whichever row the adapter put 43 in, and an id absent from the list
        // clicks nothing.
        for (int i = 0; i < 2; i++)
            if (id.equals(((SquareAdapter) posts.getAdapter()).getItem(i).getId())) JobsUi.row(posts, 2, i).performClick();
        // The pull comes after the tap but before the feed activity is fetched, so the refresh
        // runs while the tap's request is still under way.
        if (pulledBeforeTheReply) JobsUi.pullToRefresh(square.getView().findViewById(com.ixvera.jingjiu.R.id.sr_layout));
        // This is the feed the tap started; its TikTokJzFragment holds the rv_tiktok list of
        // clips.
        DynamicVideoActivity video = JobsUi.next(DynamicVideoActivity.class);
        TikTokJzFragment page = AppStartTest.find(video, TikTokJzFragment.class);
        RecyclerView clips = page.getView().findViewById(R.id.rv_tiktok);
        BackEnd.await(() -> clips.getChildCount() > 0);
        // Child 0 is the first clip laid out, the one at the top of the feed when it opens.
        return clips.getChildAt(0);
    }

    /**
     * A like sent from clip 0 must be recorded in the adapter's data even when clip 0's view
     * holder is gone by the time the reply arrives.
     */
    @Test
    public void aLikeAnsweredAfterItsClipWasSwipedAwayIsKept() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            View clip = clip("41");
            RecyclerView clips = (RecyclerView) clip.getParent();
            // Waits for both seeded videos, so that position 1 exists to scroll to.
            BackEnd.await(() -> clips.getAdapter().getItemCount() == 2);
            clip.findViewById(R.id.ll_like).performClick();
            clips.scrollToPosition(1); // swiped on before the answer comes
            // scrollToPosition only requests a layout. Measuring and laying out the list at its
            // current size here applies the scroll at once, before the like's reply is handled.
            clips.measure(View.MeasureSpec.makeMeasureSpec(clips.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(clips.getHeight(), View.MeasureSpec.EXACTLY));
            clips.layout(clips.getLeft(), clips.getTop(), clips.getRight(), clips.getBottom());
            // Proves that position 0 no longer has a view holder, so the like can only be recorded
            // through the item data.
            assertNull(clips.findViewHolderForAdapterPosition(0));
            // The result is checked on the item, not on any view.
            BackEnd.await(() -> ((TikTokJzAdapter) clips.getAdapter()).getItem(0).isLike());
        }
    }

    @Test
    public void aVideoTappedJustBeforeAPullToRefreshStillOpensAtThatVideo() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // Video 43 is Mia's and video 41 is Lee's, so the first clip must still be the tapped
            // 43 after the refresh that raced the tap.
            assertEquals("Mia", JobsUi.text(clip("43", true), R.id.tv_user));
        }
    }

    @Test
    public void theVideoPageOpenedWithoutAListFetchesOne() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("\"videoType\":\"2\",", ""))) { // posts of any kind
            MainTabsTest.logIn("13800000001", "abc123");
            // Built with no intent, so no list of videos is handed in and the page must fetch its
            // own.
            DynamicVideoActivity1 page = Robolectric.buildActivity(DynamicVideoActivity1.class).setup().get();
            // The fragment is waited for, since it may not be present as soon as setup returns.
            BackEnd.await(() -> AppStartTest.find(page, TikTokJzFragment1.class) != null);
            RecyclerView clips = AppStartTest.find(page, TikTokJzFragment1.class).getView().findViewById(R.id.rv_tiktok);
            // Both seeded posts are fetched and at least one clip is shown.
            BackEnd.await(() -> clips.getAdapter().getItemCount() == 2 && clips.getChildCount() > 0);
        }
    }

    @Test
    public void aVideoIsLikedCollectedAndItsAuthorFollowedFromTheFeed() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            View clip = clip("41");
            clip.findViewById(R.id.ll_like).performClick();
            // The seed gives video 41 no like count, so one tap shows 1; the same holds for the
            // collect count below.
            BackEnd.await(() -> "1".equals(JobsUi.text(clip, R.id.tv_like_num)));
            clip.findViewById(R.id.ll_collect).performClick();
            BackEnd.await(() -> "1".equals(JobsUi.text(clip, R.id.tv_collect)));
            clip.findViewById(R.id.iv_follow).performClick();
            // Following the author hides the follow button.
            BackEnd.await(() -> clip.findViewById(R.id.iv_follow).getVisibility() == View.GONE);
            String log = JobsUi.log(b);
            // Each of the three taps reached its own endpoint.
            assertTrue(log.contains("/api/v1/video/doLike") && log.contains("/api/v2/user/collection/addOrCancel") && log.contains("/api/v1/usercollect/add"));
            // The \\{ escapes the brace in the regex. Splitting the log around the addPlayNum
            // request for video 41 gives two pieces when that request appears once with text after
            // it.
            assertEquals(2, log.split("/api/v1/video/addPlayNum\",\"body\":\\{\"videoId\":\"41\"}").length); // played, counted once
        }
    }

    @Test
    public void aSharedVideoOffersItsReport() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            clip("41").findViewById(R.id.ll_share).performClick();
            // The popup is waited for, and by then the share URL must have been requested.
            BackEnd.await(() -> JobsUi.popup() != null);
            assertTrue(JobsUi.log(b).contains("/api/v2/config/queryShareUrl"));
            JobsUi.popup().findViewById(R.id.tv_photo).performClick();
            Intent report = AppStartTest.awaitStarted();
            // replaceAll(".*\\.", "") drops everything through the last dot, so
            // ".a.ReportActivity" and a bare "ReportActivity" both compare equal.
            assertEquals("ReportActivity", report.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The report targets the shared video's id.
            assertEquals("41", report.getExtras().getString("reportContentId"));
        }
    }

    @Test
    public void myOwnVideoIsDeletedAfterTheConfirm() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // 43 is the signed-in user's own video.
            View clip = clip("43");
            clip.findViewById(R.id.iv_edit).performClick();
            // A one-element array lets the wait's lambda hand the found view out, since a lambda
            // can only capture effectively final locals.
            View[] delete = new View[1];
            // Searched from the clip's root view rather than the clip itself. The view must also
            // be shown, not just present.
            BackEnd.await(() -> (delete[0] = clip.getRootView().findViewById(R.id.tv_delete)) != null && delete[0].isShown());
            delete[0].performClick();
            // Waits until the latest dialog carries a "确认" (confirm) text before tapping it.
            BackEnd.await(() -> ShadowDialog.getLatestDialog() != null && JobsUi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认") != null);
            JobsUi.tapDialog("确认");
            // The "删除成功" (deleted) toast marks the reply.
            BackEnd.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
            // (?s) lets .* run across lines, and [^}]* keeps the videoId match inside the delete
            // request's own entry, before the next closing brace.
            assertTrue(JobsUi.log(b).matches("(?s).*/api/v1/video/delete\"[^}]*\"videoId\":\"43\".*"));
            assertTrue("the feed closes", ((android.app.Activity) clip.getContext()).isFinishing());
        }
    }

    @Test
    public void theAuthorTopicAndTaggedGoodsOpenFromAVideo() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            View clip = clip("41");
            // Video 41's author is user 2, so the profile opens with userid 2.
            clip.findViewById(R.id.iv_avatar).performClick();
            Intent author = AppStartTest.awaitStarted();
            assertEquals("HomepageActivity", author.getComponent().getClassName().replaceAll(".*\\.", ""));
            assertEquals("2", author.getExtras().getString("userid"));
            clip.findViewById(R.id.tv_talk).performClick();
            Intent topic = AppStartTest.awaitStarted();
            assertEquals("TopicActivity", topic.getComponent().getClassName().replaceAll(".*\\.", ""));
            assertEquals("7", topic.getExtras().getString("topicId"));
            // ll_shop opens the tagged goods, id 9 from the seed's goodsList.
            clip.findViewById(R.id.ll_shop).performClick();
            Intent goods = AppStartTest.awaitStarted();
            assertEquals("GoodsDetailActivity", goods.getComponent().getClassName().replaceAll(".*\\.", ""));
            assertEquals("9", goods.getExtras().getString("id"));
        }
    }

    @Test
    public void aNewVideoIsShotFromTheFeed() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            // Granting these up front keeps a permission request from standing between the tap and
            // the record screen.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            clip("41").findViewById(R.id.iv_send).performClick();
            Intent record = AppStartTest.awaitStarted();
            assertEquals("TCVideoRecordActivity", record.getComponent().getClassName().replaceAll(".*\\.", ""));
            // A missing extra reads as 0 and fails the check.
            assertEquals(60000, record.getIntExtra("record_config_max_duration", 0));
        }
    }
}
