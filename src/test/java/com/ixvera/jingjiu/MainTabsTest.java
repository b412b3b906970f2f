/*
 * Drives the main activity under Robolectric against a seeded back end: it logs in through the
 * real login screen, then taps each bottom tab in turn and checks that the tab's fragment shows
 * data from the seed. Data flows from the SEED JSON through BackEnd into the screens, and loading
 * is asynchronous, so every check that depends on it goes through BackEnd.await. Order matters:
 * initSdk and logIn run before MainActivity is built, and logIn asserts the account is logged in
 * before returning. The helpers logIn and show are public or package-level because the message
 * tests call them too, while count and text only read lists and labels.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.login.LoginActivity;
import com.ixvera.jingjiu.ui.ShopCarFragment;
import com.ixvera.jingjiu.ui.live.fragment.LiveFragment;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;
import com.ixvera.jingjiu.ui.square.fragment.SquareRecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The main screen's tabs, each showing its first screen's data from the back end for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Keyed by back-end path, each array holding the rows that path serves. Only user 1 has
     * credentials. The counts asserted below come from here: two collections, one order in status
     * 2010, two categories, two rooms, one post, two cart rows in one shop with only the first
     * selected, and one recommended good.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"user/collection\":[{\"id\":21,\"userId\":1},{\"id\":22,\"userId\":1}],"
            + "\"order/sell\":[{\"id\":31,\"userId\":1,\"orderStatus\":\"2010\"}],"
            + "\"live/classify\":[{\"id\":701,\"name\":\"Wine\"},{\"id\":702,\"name\":\"Tea\"}],"
            + "\"live\":[{\"id\":711,\"theme\":\"Tasting night\",\"status\":\"2\"},{\"id\":712,\"theme\":\"Tea talk\",\"status\":\"1\"}],"
            + "\"video\":[{\"id\":41,\"nickName\":\"Lee\",\"videoType\":\"1\",\"videoContent\":\"Cellar tour\",\"likeNum\":3,\"userId\":5,\"createTime\":\"2026-01-02 10:00:00\",\"videoUrl\":[\"image/p.png\"]}],"
            + "\"cart/cart\":[{\"id\":51,\"userId\":1,\"shopId\":201,\"shopName\":\"Cellar Shop\",\"goodsId\":301,\"goodsName\":\"Red wine\","
            + "\"skuName\":\"Bottle\",\"num\":2,\"price\":\"89.00\",\"userSel\":true},"
            + "{\"id\":52,\"userId\":1,\"shopId\":201,\"shopName\":\"Cellar Shop\",\"goodsId\":302,\"goodsName\":\"White wine\","
            + "\"skuName\":\"Bottle\",\"num\":1,\"price\":\"79.00\",\"userSel\":false}],"
            + "\"goods/goods\":[{\"id\":301,\"goodsName\":\"Red wine\",\"isRecommend\":1}]}";

    @Test
    public void eachTabShowsItsFirstScreensDataForTheLoggedInUser() throws Exception {
        // try-with-resources closes the back end when the test ends, even after a failed
        // assertion.
        try (BackEnd ignored = BackEnd.start(SEED)) {
            // Runs the application's SDK setup inside this back end's lifetime, before any screen
            // is built.
            AppApplication.instance.initSdk();
            logIn("13800000001", "abc123");

            // setup() takes the activity through create, start and resume, so the tabs begin
            // loading here.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            // Live: the two fixed tabs and the seeded categories; the first tab lists the rooms.
            LiveFragment live = show(main, R.id.rb_home, 0, LiveFragment.class);
            // The pager's adapter is awaited before it is read, because it may still be null right
            // after the tab is shown.
            BackEnd.await(() -> ((ViewPager) live.getView().findViewById(R.id.live_page)).getAdapter() != null);
            ViewPager livePages = live.getView().findViewById(R.id.live_page);
            // Four pages are the two fixed tabs plus the two seeded categories, which is why index
            // 2 holds the first category.
            assertEquals(4, livePages.getAdapter().getCount());
            assertEquals("Wine", livePages.getAdapter().getPageTitle(2));
            // Fragment for the first page; the wait below checks both its view and its list, since
            // the view may not exist yet.
            Fragment featured = ((FragmentStatePagerAdapter) livePages.getAdapter()).getItem(0);
            BackEnd.await(() -> featured.getView() != null && count(featured.getView(), R.id.rv_live) == 2);

            // Square: the recommend page lists the posts.
            SquareRecommendFragment square = show(main, R.id.rb_square, 2, SquareRecommendFragment.class);
            // One post is seeded, so the recommend list settles at one row.
            BackEnd.await(() -> count(square.getView(), R.id.rv_recommend) == 1);

            // Cart: the rows grouped by shop, and the recommended goods under them.
            ShopCarFragment cart = show(main, R.id.rb_car, 3, ShopCarFragment.class);
            ExpandableListView rows = cart.getView().findViewById(R.id.elv_shopping_cart);
            // Both cart rows share shop 201, so they form a single group with two children.
            BackEnd.await(() -> rows.getExpandableListAdapter().getGroupCount() == 1);
            assertEquals(2, rows.getExpandableListAdapter().getChildrenCount(0));
            assertEquals(View.VISIBLE, rows.getVisibility());
            // The unselected 79.00 row is left out of the total.
            BackEnd.await(() -> "178.00".equals(text(cart, R.id.tv_total_price))); // the selected row: 2 x 89.00
            // rv_like lists the single seeded good marked isRecommend.
            BackEnd.await(() -> count(cart.getView(), R.id.rv_like) == 1);

            // Mine: the user's name, counts and order badges.
            MineFragment mine = show(main, R.id.rb_mine, 4, MineFragment.class);
            TextView name = mine.getView().findViewById(R.id.username);
            // contentEquals is used because getText returns a CharSequence, not a String.
            BackEnd.await(() -> "Mia".contentEquals(name.getText()));
            // The want count is user 1's two seeded collection rows.
            assertEquals("2", text(mine, R.id.tv_want_num));
            // The pay badge counts the one seeded order in status 2010.
            assertEquals("1", text(mine, R.id.tv_unread_pay));
            assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tv_unread_pay).getVisibility());
        }
    }

    /** Logs in on the login screen with a phone and password, as a user does. */
    public static void logIn(String phone, String password) throws InterruptedException {
        // Builds a fresh login screen each call, so other tests can log in with other credentials.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.ixvera.demo_login.R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(com.ixvera.demo_login.R.id.edt_password)).setText(password);
        // Ticks cb_treaty after both fields are filled and before the login tap, the order a user
        // follows on this screen.
        login.findViewById(com.ixvera.demo_login.R.id.cb_treaty).performClick();
        login.findViewById(com.ixvera.demo_login.R.id.tv_login).performClick();
        // Waits for the login screen to finish before asserting the account state.
        BackEnd.await(login::isFinishing);
        assertTrue(AccountManger.getInstance().isLogin());
    }

    /** Checks the tab's button, and that the pager then shows its page; returns the page's fragment once it has a view. */
    static <T extends Fragment> T show(MainActivity main, int tab, int page, Class<T> type) throws InterruptedException {
        main.findViewById(tab).performClick();
        // The pager must already be on the tab's page right after the click, without waiting.
        assertEquals(page, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        if (tab == R.id.rb_square) { // the square's first scroll to 推荐 can stop short on a fresh build (its page left off the pager): a user taps 关注, then 推荐
            // Waits for the fragment to exist, then advances the main looper by a second of
            // simulated time so pending work runs before attachment is checked.
            BackEnd.await(() -> AppStartTest.find(main, SquareRecommendFragment.class) != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A view that is not attached to the window is taken as the page missing from the
            // pager; tapping rows 0 and then 1 of the three in rv_tab brings it back.
            if (!AppStartTest.find(main, SquareRecommendFragment.class).getView().isAttachedToWindow()) {
                RecyclerView tabs = main.findViewById(R.id.rv_tab);
                JobsUi.row(tabs, 3, 0).performClick();
                JobsUi.row(tabs, 3, 1).performClick();
            }
        }
        // Waits for a fragment of the requested type, then looks it up again so the caller gets
        // the instance that was found.
        BackEnd.await(() -> AppStartTest.find(main, type) != null);
        return AppStartTest.find(main, type);
    }

    private static int count(View root, int list) {
        RecyclerView view = root.findViewById(list);
        // Returns -1 while the list has no adapter, so a wait for any count, including 0, keeps
        // polling.
        return view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    private static String text(Fragment fragment, int id) {
        // The fragment must already have a view; the label is returned as a String so it can be
        // compared with equals.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
