package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.square.fragment.SquareFollowFragment;
import com.ixvera.jingjiu.ui.square.fragment.SquareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The square's jobs: the feed's tabs, liking, collecting and following from a post, posting, my page, fans, comments, reports, replies. */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest {
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":5,\"mobile\":\"13800000005\",\"nickName\":\"Lee\"}],"
            + "\"video\":[{\"id\":41,\"userId\":5,\"nickName\":\"Lee\",\"videoType\":\"1\",\"videoContent\":\"Cellar tour\",\"likeNum\":3,\"collectionNum\":1,\"createTime\":\"2026-01-02 10:00:00\",\"videoUrl\":[\"image/p.png\"]}]}";

    @Before
    public void restartRouter() {
        new LifeShopsTest().restartRouter();
    }

    private MainActivity main;

    private SquareFollowFragment tab(int index, String pid) throws InterruptedException {
        SquareFragment square = MainTabsTest.show(main, R.id.rb_square, 2, SquareFragment.class);
        JobsUi.row(square.getView(), R.id.rv_tab, 3, index).performClick();
        assertEquals(index, ((ViewPager2) square.getView().findViewById(R.id.main_vp)).getCurrentItem());
        SquareFollowFragment[] page = new SquareFollowFragment[1];
        BackEnd.await(() -> {
            for (Fragment f : square.getChildFragmentManager().getFragments()) {
                if (f instanceof SquareFollowFragment && f.getView() != null && pid.equals(f.getArguments().getString("pid"))) page[0] = (SquareFollowFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    private SquareFollowFragment open(int index, String pid) throws Exception {
        MainTabsTest.logIn("13800000001", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab(index, pid);
    }

    @Test
    public void theFollowAndLocalTabsListTheirPosts() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            SquareFollowFragment follow = open(0, "2");
            assertEquals("Lee", JobsUi.text(JobsUi.row(follow.getView(), R.id.rv_follow, 1, 0), R.id.tv_name));
            SquareFollowFragment local = tab(2, "");
            JobsUi.row(local.getView(), R.id.rv_follow, 1, 0);
            assertEquals("no location permission: the bar offers it", View.VISIBLE, local.getView().findViewById(R.id.ll_address).getVisibility());
            assertTrue(JobsUi.log(b).contains("\"pid\":\"2\""));
        }
    }

    @Test
    public void aPostIsLikedAndCollectedFromItsRow() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            View page = open(0, "2").getView();
            JobsUi.row(page, R.id.rv_follow, 1, 0).findViewById(R.id.tv_like).performClick();
            BackEnd.await(() -> "4".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_like)));
            JobsUi.row(page, R.id.rv_follow, 1, 0).findViewById(R.id.tv_collection).performClick();
            BackEnd.await(() -> "2".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_collection)));
            String log = JobsUi.log(b);
            assertTrue(log.contains("/api/v1/video/doLike") && log.contains("/api/v2/user/collection/addOrCancel"));
        }
    }

    @Test
    public void theAuthorOfAPostIsFollowedAndUnfollowed() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            View page = open(2, "").getView();
            JobsUi.row(page, R.id.rv_follow, 1, 0).findViewById(R.id.tv_follow).performClick();
            BackEnd.await(() -> "已关注".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_follow)));
            assertTrue(JobsUi.log(b).contains("/api/v1/usercollect/add"));
            JobsUi.row(page, R.id.rv_follow, 1, 0).findViewById(R.id.tv_follow).performClick();
            BackEnd.await(() -> "+关注".equals(JobsUi.rowText(page, R.id.rv_follow, 0, R.id.tv_follow)));
            assertTrue(JobsUi.log(b).contains("/api/v1/usercollect/queryByIdCheck"));
        }
    }
}
