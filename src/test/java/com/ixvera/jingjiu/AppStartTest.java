/*
 * Runs the app start from SplashActivity against a seeded BackEnd. A first start shows the
 * agreement dialog with text from the config. Accepting it starts MainActivity, whose shop home
 * loads the banner menu and recommended goods, and a goods row opens its detail. A second start
 * with the saved user status skips the dialog and still reaches the main screen with the host
 * unreachable. The static helpers wait for the next started activity and search the fragment tree;
 * the other test classes use them too.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.dialog.UserTreatyDialog;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CacheUtil;
import com.ixvera.jingjiu.ui.shop.fragment.ShopHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, agreement, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The config row supplies the privacy text the dialog must show. The single menu entry and
     * single recommended goods item, id 7, are what the shop home and detail intent are checked
     * against.
     */
    static final String SEED = "{"
            + "\"config\":[{\"id\":1,\"configName\":\"app.privacyAgreement\",\"configValue\":\"Privacy text from the back end\"},"
            + "{\"id\":2,\"configName\":\"shangjia\",\"configValue\":\"1\"}],"
            + "\"banner\":[{\"id\":5,\"imgUrl\":\"image/b.png\",\"linkType\":\"1\",\"link\":\"7\"}],"
            + "\"banner/menu\":[{\"id\":6,\"name\":\"Wine\",\"image\":\"image/m.png\",\"linkType\":\"3\",\"link\":\"1\"}],"
            + "\"goods/goods\":[{\"id\":7,\"goodsName\":\"Red wine\",\"goodsPrice\":\"99\",\"isRecommend\":1}]}";

    @Test
    public void firstStartShowsTheAgreementAndOnceAcceptedReachesTheMainScreenWithTheShopHome() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog agreement = agreement();
            assertNotNull("the agreement is shown", agreement);
            TextView text = agreement.findViewById(R.id.tv_content);
            // The dialog's text arrives from a request after the dialog is shown, so it is awaited
            // rather than read at once.
            BackEnd.await(() -> text.getText().toString().contains("Privacy text from the back end"));

            agreement.findViewById(R.id.tv_agree).performClick();
            Intent main = awaitStarted();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // Accepting the agreement finishes the splash as well as starting the main screen.
            assertTrue(splash.isFinishing());

            MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            BackEnd.await(() -> find(activity, ShopHomeFragment.class) != null);
            ShopHomeFragment home = find(activity, ShopHomeFragment.class);
            // One child in the menu grid and one adapter item in rv_home match the one menu entry
            // and the one recommended goods in SEED.
            BackEnd.await(() -> home.getView().findViewById(R.id.home_grid_view) != null
                    && ((android.view.ViewGroup) home.getView().findViewById(R.id.home_grid_view)).getChildCount() == 1
                    && ((androidx.recyclerview.widget.RecyclerView) home.getView().findViewById(R.id.rv_home)).getAdapter().getItemCount() == 1);

            // A tap on the recommended goods row opens that goods' detail.
            androidx.recyclerview.widget.RecyclerView goods = home.getView().findViewById(R.id.rv_home);
            BackEnd.await(() -> goods.getChildCount() == 1);
            goods.getChildAt(0).performClick();
            Intent detail = awaitStarted();
            assertEquals(com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The id extra is compared through String.valueOf, so it passes whether it was put as
            // a number or a string.
            assertEquals("7", String.valueOf(detail.getExtras().get("id")));
        }
    }

    @Test
    public void aSecondStartSkipsTheAgreementAndGoesOnEvenWithTheBackEndDown() throws Exception {
        // Points the base host at port 1 on the loopback, so back-end requests in this test are
        // expected to fail.
        System.setProperty(BaseRequestApi.HOST_KEY, "http://127.0.0.1:1");
        try {
            // A saved status of 1 stands for an earlier start whose agreement was accepted.
            new CacheUtil().saveUserStatus(1);
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertNull("no agreement on a second start", agreement());
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            // With the config request failing, the show flag falls back to "0" and the start still
            // goes on.
            assertEquals("the show flag falls back to 0", "0", AccountManger.getInstance().getShow());
        } finally {
            // Cleared in finally, so later tests use the default host even if an assertion above
            // fails.
            System.clearProperty(BaseRequestApi.HOST_KEY);
        }
    }

    static Dialog agreement() {
        // Returns the first shown UserTreatyDialog, or null when none was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UserTreatyDialog) {
                return dialog;
            }
        }
        return null;
    }

    public static Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so it is captured
        // inside the polling lambda instead of being fetched a second time.
        BackEnd.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A fragment of the requested type is returned only once its view exists. Otherwise
            // the search goes on into that fragment's child manager, depth first, and the first
            // match wins.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (T) fragment;
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
