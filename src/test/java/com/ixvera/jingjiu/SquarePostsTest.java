/*
 * Follows a single picture post by Lee through the square: its goods tag in the follow list, on
 * Lee's page and in its detail screen, and its like count. The static helpers work together:
 * square logs Mia in and shows the square tab on its recommend page, follow and tab switch the
 * square's pager, and laidOut makes a list measure and lay out. Rows are read as child views, so
 * tests wait on child counts after laidOut rather than on adapter counts. Opened screens are
 * checked through the Intent that AppStartTest reports as started.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.mine.fragment.AnchorFragment;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.fragment.SquareFollowFragment;
import com.ixvera.jingjiu.ui.square.fragment.SquareFragment;
import com.ixvera.jingjiu.ui.square.fragment.SquareRecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The square: a post's goods tag, a picture post's detail, and a like reaching the recommend grid. */
@RunWith(RobolectricTestRunner.class)
public class SquarePostsTest {
    /**
     * Mia follows Lee (usercollect 91), so Lee's post 81 shows on her follow tab; it has one
     * picture, the topic Reds, one like and one tagged goods item, 301.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"mobile\":\"13800000002\",\"nickName\":\"Lee\"}],\"usercollect\":[{\"id\":91,\"userId\":1,\"friendId\":2}],"
            + "\"video\":[{\"id\":81,\"userId\":\"2\",\"nickName\":\"Lee\",\"createTime\":\"2026-12-01 10:00:00\",\"videoType\":\"1\",\"videoContent\":\"Cellar notes\",\"videoUrl\":[\"image/p.png\"],"
            + "\"topicId\":\"7\",\"topicName\":\"Reds\",\"likeNum\":1,\"collectionNum\":0,\"replyNum\":\"0\",\"shareNum\":\"0\","
            + "\"goodsList\":[{\"goodsId\":\"301\",\"goodsName\":\"Red wine\",\"goodsPic\":\"image/g.png\"}]}]}";

    @Test
    public void aPostsGoodsTagOpensThatGoods() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            // The list is laid out before its children are counted, because its rows exist as
            // views only after a layout pass.
            RecyclerView posts = follow(square()).getView().findViewById(R.id.rv_follow);
            BackEnd.await(() -> laidOut(posts).getChildCount() == 1);
            // The goods strip inside the post's only row.
            RecyclerView goods = posts.getChildAt(0).findViewById(R.id.rv_goods);
            BackEnd.await(() -> goods.getChildCount() == 1);
            goods.getChildAt(0).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The goods id goes as the String extra "id".
            assertEquals("301", detail.getStringExtra("id"));
        }
    }

    @Test
    public void aPicturePostsDetailShowsThePostAndItsGoodsOpen() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            // The recommend grid is the default page, so its fragment is looked up without a tab
            // tap.
            RecyclerView grid = AppStartTest.find(square().getActivity(), SquareRecommendFragment.class).getView().findViewById(R.id.rv_recommend);
            BackEnd.await(() -> grid.getChildCount() == 1);
            grid.getChildAt(0).performClick();
            // The Intent the grid's tap started is passed to buildActivity, so the detail screen
            // gets the extras the grid sent.
            DynamicDetailActivity post = Robolectric.buildActivity(DynamicDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            BackEnd.await(() -> "Lee".equals(JobsUi.text(post, R.id.tv_name)));
            assertEquals("Cellar notes", JobsUi.text(post, R.id.tv_content));
            assertEquals("#Reds", JobsUi.text(post, R.id.tv_topic));
            // One child, for the post's one picture url.
            assertEquals(1, ((ViewGroup) post.findViewById(R.id.nv_pic)).getChildCount());

            RecyclerView goods = post.findViewById(R.id.rv_goods);
            BackEnd.await(() -> goods.getChildCount() == 1);
            goods.getChildAt(0).performClick();
            assertEquals("301", AppStartTest.awaitStarted().getStringExtra("id"));
        }
    }

    @Test
    public void aPostsGoodsTagOnItsAuthorsPageOpensThatGoods() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MineScreensTest.logIn();
            // Lee's page, opened with his id "2".
            HomepageActivity lee = Robolectric.buildActivity(HomepageActivity.class, new Intent().putExtra("userid", "2")).setup().get();
            BackEnd.await(() -> AppStartTest.find(lee, AnchorFragment.class) != null);
            RecyclerView posts = AppStartTest.find(lee, AnchorFragment.class).getView().findViewById(R.id.rv_dynamic);
            BackEnd.await(() -> laidOut(posts).getChildCount() == 1);
            RecyclerView goods = posts.getChildAt(0).findViewById(R.id.rv_goods);
            BackEnd.await(() -> goods.getChildCount() == 1);
            goods.getChildAt(0).performClick();
            assertEquals("301", AppStartTest.awaitStarted().getStringExtra("id"));
        }
    }

    @Test
    public void aLikeInTheFollowListReachesTheRecommendGrid() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            SquareFragment square = square();
            RecyclerView grid = AppStartTest.find(square.getActivity(), SquareRecommendFragment.class).getView().findViewById(R.id.rv_recommend);
            BackEnd.await(() -> grid.getChildCount() == 1);
            RecyclerView posts = follow(square).getView().findViewById(R.id.rv_follow);
            BackEnd.await(() -> laidOut(posts).getChildCount() == 1);
            // One tap takes likeNum from 1 to 2.
            posts.getChildAt(0).findViewById(R.id.tv_like).performClick();
            BackEnd.await(() -> "2".equals(((TextView) laidOut(posts).getChildAt(0).findViewById(R.id.tv_like)).getText().toString()));

            // Switches to the recommend page; the grid fetched before the like has to show the new
            // count without being reopened.
            tab(square, 1);
            // laidOut runs a layout pass, so the grid's row shows what its adapter holds now.
            BackEnd.await(() -> "2".equals(((TextView) laidOut(grid).getChildAt(0).findViewById(R.id.tv_like)).getText().toString()));
        }
    }

    /** The square tab of a logged-in user, on its default (recommend) page. */
    static SquareFragment square() throws InterruptedException {
        MineScreensTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SquareFragment square = MainTabsTest.show(main, R.id.rb_square, 2, SquareFragment.class);
        // The recommend fragment is added asynchronously; once this returns, callers can look it
        // up.
        BackEnd.await(() -> AppStartTest.find(main, SquareRecommendFragment.class) != null);
        return square;
    }

    /** Taps the follow tab and returns its page once shown. */
    static SquareFollowFragment follow(SquareFragment square) throws InterruptedException {
        // The follow tab is index 0, and its fragment carries pid "2".
        tab(square, 0);
        SquareFollowFragment[] page = new SquareFollowFragment[1];
        BackEnd.await(() -> {
            for (Fragment f : square.getChildFragmentManager().getFragments()) {
                // A follow fragment without a view yet is skipped until it has one.
                if (f instanceof SquareFollowFragment && "2".equals(f.getArguments().getString("pid")) && f.getView() != null) {
                    page[0] = (SquareFollowFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Lays a list out at a phone's size: in these layouts the square's tab row takes the height its pager's pages need. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exactly 720 × 1280 pixels, with no parent to constrain the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Scrolls the square's tab row to a tab, taps it, and lets the pager's scroll to its page run. */
    static void tab(SquareFragment square, int index) throws InterruptedException {
        RecyclerView tabs = square.getView().findViewById(R.id.rv_tab);
        // Scrolling first makes sure a holder exists at index, since the row may not have laid
        // that entry out yet.
        tabs.scrollToPosition(index);
        BackEnd.await(() -> tabs.findViewHolderForAdapterPosition(index) != null);
        tabs.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Runs the main looper a second ahead, so the pager's scroll to the page finishes before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
