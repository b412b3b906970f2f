/*
 * Drives the square's video posts and their comments against a local back end seeded with two
 * videos and three comments, after logging in as Mia. A post is tapped in the square, its
 * DynamicVideoActivity is opened, and the tests then work through the clip's comment popup, its
 * input dialog, paging and reply threads. clips does the login and tapping for the tests that need
 * a given video, and JobsUi helpers find popups, dialogs and rows. The last test posts comments
 * and a like through the back end's API instead of the UI, then reads the replies page and the
 * liked list through the app's own presenters.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.presenter.DoLikePresenter;
import com.ixvera.jingjiu.ui.presenter.UserDynamicPresenter;
import com.ixvera.jingjiu.ui.square.activity.AllCommentActivity;
import com.ixvera.jingjiu.ui.square.adapter.AllCommentAdapter;
import com.ixvera.jingjiu.ui.square.adapter.SquareAdapter;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.ixvera.jingjiu.ui.square.fragment.SquareRecommendFragment;
import com.ixvera.lib_tiktok_1.act.DynamicVideoActivity;
import com.ixvera.lib_tiktok_1.adapter.CommentAdapter;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.ixvera.lib_tiktok_1.fra.TikTokJzFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The square's video feed and its comments, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentsTest {
    /**
     * Videos 41 by Lee and 42 by Ann are both type "2". Comments 51 and 52 are top-level on video
     * 41, and 53 replies to 52, with topId 52 tying it to that thread.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"nickName\":\"Lee\"},{\"id\":3,\"nickName\":\"Ann\"}],"
            + "\"video\":[{\"id\":41,\"userId\":2,\"nickName\":\"Lee\",\"videoType\":\"2\",\"videoContent\":\"Cellar tour\",\"createTime\":\"2026-01-02 10:00:00\"},"
            + "{\"id\":42,\"userId\":3,\"nickName\":\"Ann\",\"videoType\":\"2\",\"videoContent\":\"Tea garden\",\"createTime\":\"2026-01-03 10:00:00\"}],"
            + "\"video/discuss\":[{\"id\":51,\"videoId\":41,\"discussUserId\":2,\"discussNickname\":\"Lee\",\"discussContent\":\"Old barrels\",\"replyDiscussId\":\"\"},"
            + "{\"id\":52,\"videoId\":41,\"discussUserId\":3,\"discussNickname\":\"Ann\",\"discussContent\":\"Where is it?\",\"replyDiscussId\":\"\"},"
            + "{\"id\":53,\"videoId\":41,\"discussUserId\":2,\"discussNickname\":\"Lee\",\"discussContent\":\"In town\",\"replyDiscussId\":52,\"topId\":52}]}";

    @Test
    public void aCommentPostedInTheVideoFeedShowsUnderItsPost() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            SquareRecommendFragment square = MainTabsTest.show(main, R.id.rb_square, 2, SquareRecommendFragment.class);
            RecyclerView posts = square.getView().findViewById(R.id.rv_recommend);
            // Both seeded videos must be listed and at least one row laid out before the first row
            // can be read.
            BackEnd.await(() -> posts.getAdapter().getItemCount() == 2 && posts.getChildCount() > 0);
            // The square's order of the two posts is not asserted, so the id of whichever post is
            // in the first row is recorded through its adapter position.
            String tapped = ((SquareAdapter) posts.getAdapter()).getItem(posts.getChildAdapterPosition(posts.getChildAt(0))).getId();
            posts.getChildAt(0).performClick(); // a video post opens the feed on it

            Intent started = AppStartTest.awaitStarted();
            assertEquals(DynamicVideoActivity.class.getName(), started.getComponent().getClassName());
            // The data extra is the feed as a JSON list of DynamicVideo, and the tapped post must
            // come first in it.
            List<DynamicVideo> feed = new Gson().fromJson(started.getStringExtra("data"), new TypeToken<List<DynamicVideo>>() { }.getType());
            assertEquals(tapped, feed.get(0).getId());

            DynamicVideoActivity video = Robolectric.buildActivity(DynamicVideoActivity.class, started).setup().get();
            // The clip list sits in the activity's TikTokJzFragment, found once the activity is
            // set up.
            TikTokJzFragment page = AppStartTest.find(video, TikTokJzFragment.class);
            RecyclerView clips = page.getView().findViewById(com.ixvera.lib_tiktok_1.R.id.rv_tiktok);
            BackEnd.await(() -> clips.getChildCount() > 0);
            // The expected count is taken from the feed before posting. With a reply number of
            // "3", for example, the count must read "4" afterwards.
            String after = String.valueOf(Integer.parseInt(feed.get(0).getReplyNum()) + 1);
            clips.getChildAt(0).findViewById(com.ixvera.lib_tiktok_1.R.id.ll_commont).performClick();
            View comments = JobsUi.popup();
            // Tapping the comment field opens a separate input dialog instead of typing into the
            // popup.
            comments.findViewById(com.ixvera.lib_tiktok_1.R.id.et_content).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            // The dialog's first EditText takes the text and its first Button sends it.
            JobsUi.first(input.getWindow().getDecorView(), EditText.class).setText("Lovely oak");
            JobsUi.first(input.getWindow().getDecorView(), Button.class).performClick();

            RecyclerView list = comments.findViewById(com.ixvera.lib_tiktok_1.R.id.rv_comment);
            TextView num = clips.getChildAt(0).findViewById(com.ixvera.lib_tiktok_1.R.id.tv_chat_num);
            BackEnd.await(() -> list.getChildCount() > 0 && "Lovely oak".equals(((TextView) list.getChildAt(0).findViewById(com.ixvera.lib_tiktok_1.R.id.tv_content)).getText().toString())
                    && after.equals(num.getText().toString())); // newest first; the post's comment count, as the feed shows it
            assertEquals("Mia", ((TextView) list.getChildAt(0).findViewById(com.ixvera.lib_tiktok_1.R.id.tv_name)).getText().toString());
            // The popup's header shows the same count after the word 评论.
            assertEquals("评论 " + after, ((TextView) comments.findViewById(com.ixvera.lib_tiktok_1.R.id.tv_comment_num)).getText().toString());
        }
    }

    /** Logs in, taps the square's post with this id and returns the video feed it opens on. */
    private static RecyclerView clips(String id) throws Exception {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView posts = MainTabsTest.show(main, R.id.rb_square, 2, SquareRecommendFragment.class).getView().findViewById(R.id.rv_recommend);
        BackEnd.await(() -> posts.getAdapter().getItemCount() == 2 && posts.getChildCount() > 0);
        // Checks both adapter positions and taps the row whose post has the given id; if neither
        // matches, nothing is tapped.
        for (int i = 0; i < 2; i++)
            if (id.equals(((SquareAdapter) posts.getAdapter()).getItem(i).getId())) JobsUi.row(posts, 2, i).performClick();
        DynamicVideoActivity video = JobsUi.next(DynamicVideoActivity.class);
        RecyclerView clips = AppStartTest.find(video, TikTokJzFragment.class).getView().findViewById(com.ixvera.lib_tiktok_1.R.id.rv_tiktok);
        BackEnd.await(() -> clips.getChildCount() > 0);
        return clips;
    }

    @Test
    public void aCommentOnTheVideoSwipedToIsPostedUnderThatVideo() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            RecyclerView clips = clips("41");
            JobsUi.drag(clips, 0.8f, 0.2f); // a finger drags the first video up, and the feed settles on the second
            // After the drag the feed shows adapter position 1, the second post. The comment goes
            // through that clip's own button, so the popup belongs to it.
            View second = clips.findViewHolderForAdapterPosition(1).itemView;
            second.findViewById(com.ixvera.lib_tiktok_1.R.id.ll_commont).performClick();
            View comments = JobsUi.popup();
            comments.findViewById(com.ixvera.lib_tiktok_1.R.id.et_content).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            JobsUi.first(input.getWindow().getDecorView(), EditText.class).setText("Green hills");
            JobsUi.first(input.getWindow().getDecorView(), Button.class).performClick();

            RecyclerView list = comments.findViewById(com.ixvera.lib_tiktok_1.R.id.rv_comment);
            BackEnd.await(() -> list.getChildCount() > 0 && "Green hills".equals(((TextView) list.getChildAt(0).findViewById(com.ixvera.lib_tiktok_1.R.id.tv_content)).getText().toString()));
            // [^}]* keeps the match inside one JSON object, so the doDiscuss request itself must
            // carry videoId "42", not merely any later entry of the log.
            assertTrue(JobsUi.log(b).matches("(?s).*/api/v1/video/discuss/doDiscuss\"[^}]*\"videoId\":\"42\".*")); // the second video's
        }
    }

    @Test
    public void scrollingToTheEndOfAVideosCommentsAddsTheNextPage() throws Exception {
        StringBuilder discusses = new StringBuilder();
        // 25 top-level comments on video 41, ids 101 to 125, with texts Note 1 to Note 25.
        for (int i = 1; i <= 25; i++)
            discusses.append(i == 1 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"videoId\":41,\"discussUserId\":3,\"discussNickname\":\"Ann\",\"discussContent\":\"Note ").append(i).append("\",\"replyDiscussId\":\"\"}");
        // The greedy .*] runs to the seed's last ], which closes the video/discuss array because
        // it is the last key, so exactly the three seeded comments are replaced.
        try (BackEnd ignored = BackEnd.start(SEED.replaceAll("\"video/discuss\":\\[.*]", "\"video/discuss\":[" + discusses + "]"))) {
            clips("41").getChildAt(0).findViewById(com.ixvera.lib_tiktok_1.R.id.ll_commont).performClick();
            RecyclerView list = JobsUi.popup().findViewById(com.ixvera.lib_tiktok_1.R.id.rv_comment);
            // The first page holds 20 of the 25 comments.
            BackEnd.await(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
            // Drags up at most eight times, stopping once the count leaves 20. The limit keeps a
            // list that never loads more from dragging forever, and the await below then fails.
            for (int i = 0; i < 8 && list.getAdapter().getItemCount() == 20; i++) JobsUi.drag(list, 0.9f, 0.1f); // scrolled on to the end
            // 25 is the first page's 20 plus the remaining 5 added after the list was scrolled to
            // its end.
            BackEnd.await(() -> list.getAdapter().getItemCount() == 25);
            // Newest first: the last seeded comment, Note 25, is at position 0 and Note 1 at
            // position 24.
            assertEquals("Note 25", ((CommentAdapter) list.getAdapter()).getItem(0).getDiscussContent()); // newest first
            assertEquals("Note 1", ((CommentAdapter) list.getAdapter()).getItem(24).getDiscussContent());
        }
    }

    @Test
    public void repliesNestUnderTheirCommentAndALikedPostIsListedUnderTheViewersLikes() throws Exception {
        try (BackEnd backEnd = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Mia's first reply to comment 51, so the thread holds more than one reply.
            AccountsSocialTest.call(backEnd, "/api/v1/video/discuss/doDiscuss", "{\"videoId\":\"41\",\"replyDiscussId\":\"51\",\"discussContent\":\"Oak?\"}");
            String reply = AccountsSocialTest.call(backEnd, "/api/v1/video/discuss/doDiscuss", "{\"videoId\":\"41\",\"replyDiscussId\":\"51\",\"discussContent\":\"French oak\"}");
            // The reluctant .*? stops at the first "id" of the response, taken as the new reply's
            // id.
            String id = reply.replaceAll(".*?\"id\":(\\d+).*", "$1");
            // A reply to Mia's own reply, so its be-discuss nickname is Mia.
            AccountsSocialTest.call(backEnd, "/api/v1/video/discuss/doDiscuss", "{\"videoId\":\"41\",\"replyDiscussId\":\"" + id + "\",\"discussContent\":\"Thanks\"}");

            // the replies page of comment 51 lists its thread, not comment 52's
            Intent all = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class)
                    .putExtra("JSON", "{\"id\":\"51\",\"videoId\":\"41\",\"discussNickname\":\"Lee\",\"discussContent\":\"Old barrels\"}");
            // The intent carries comment 51 as JSON, the same shape the list passes on.
            AllCommentActivity replies = Robolectric.buildActivity(AllCommentActivity.class, all).setup().get();
            RecyclerView rows = replies.findViewById(R.id.rv_reply);
            // Three rows are Oak?, French oak and Thanks, all in 51's thread. Comment 53 replies
            // to 52 and must not appear.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 3);
            AllCommentAdapter adapter = (AllCommentAdapter) rows.getAdapter();
            // The third row is Thanks, aimed at Mia, author of the French oak reply it answers.
            assertEquals("Mia", adapter.getItem(2).getBeDiscussNickname());
            assertEquals("Thanks", adapter.getItem(2).getDiscussContent());

            // a like is the viewer's, and the 赞过 tab lists the post
            List<List<SquareBean>> liked = new ArrayList<>();
            // The dynamics are requested only in doLike's callback, so the like is recorded first.
            // Each list getDynamic delivers is added to liked.
            new DoLikePresenter().doLike(replies, "41", "1", "", () -> new UserDynamicPresenter().getDynamic(replies, "1", 1, "2", "", "", liked::add));
            // Exactly one delivery is expected, and it holds only post 41, marked as liked.
            BackEnd.await(() -> liked.size() == 1);
            assertEquals(1, liked.get(0).size());
            assertEquals("41", liked.get(0).get(0).getId());
            assertTrue(liked.get(0).get(0).isLike());
        }
    }
}
