/*
 * Exercises the cart tab and a goods detail end to end against a seeded BackEnd. Each test starts
 * the back end with a JSON seed, calls initSdk and logs in. It then opens MainActivity or
 * GoodsDetailActivity through Robolectric and polls the UI with BackEnd.await until the reply
 * shows. The try-with-resources block closes the back end when each test ends. Several tests build
 * their seed from SEED by string replacement, so SEED's fragments must keep the exact text those
 * replacements look for.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.ShopCarFragment;
import com.ixvera.jingjiu.ui.mine.fragment.MineFragment;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The cart's rows counted up and moved to the favourites, and a goods link shared, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Seeds one user, two goods of shop 201, and two cart rows of user 1 in that shop. Row 51
     * holds two of goods 301 and is selected; row 52 holds one of goods 302 and is not selected.
     * Both rows share a shop, so the cart list shows one group of two children.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"goods/goods\":[{\"id\":301,\"goodsName\":\"Red wine\",\"picture\":\"image/goods301.png\",\"price\":\"99.00\",\"promotionPrice\":\"89.00\","
            + "\"shopId\":201,\"shopName\":\"Cellar Shop\",\"skuList\":[{\"id\":3011,\"skuName\":\"Bottle\",\"price\":\"89.00\"}]},"
            + "{\"id\":302,\"goodsName\":\"White wine\",\"price\":\"79.00\",\"shopId\":201,\"shopName\":\"Cellar Shop\"}],"
            + "\"cart/cart\":[{\"id\":51,\"userId\":1,\"shopId\":201,\"shopName\":\"Cellar Shop\",\"goodsId\":301,\"goodsName\":\"Red wine\","
            + "\"skuName\":\"Bottle\",\"num\":2,\"stock\":9,\"price\":\"89.00\",\"userSel\":true},"
            + "{\"id\":52,\"userId\":1,\"shopId\":201,\"shopName\":\"Cellar Shop\",\"goodsId\":302,\"goodsName\":\"White wine\","
            + "\"skuName\":\"Bottle\",\"num\":1,\"price\":\"79.00\",\"userSel\":false}]}";

    @Test
    public void selectedCartRowsMoveToTheFavourites() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = app.get();
            ShopCarFragment cart = MainTabsTest.show(main, R.id.rb_car, 3, ShopCarFragment.class);
            ExpandableListView rows = cart.getView().findViewById(R.id.elv_shopping_cart);
            // One group means the single shop 201 and its two rows.
            BackEnd.await(() -> rows.getExpandableListAdapter().getGroupCount() == 1);

            // The edit toggle is tapped before the collection button. Only row 51 has userSel
            // true, so the move takes the shop group from two children down to one.
            cart.getView().findViewById(R.id.tv_edit).performClick();
            cart.getView().findViewById(R.id.ll_collection).performClick();
            BackEnd.await(() -> rows.getExpandableListAdapter().getChildrenCount(0) == 1); // the unselected row stays

            app.pause().resume(); // back to the app: the mine tab reads the user again
            MineFragment mine = MainTabsTest.show(main, R.id.rb_mine, 4, MineFragment.class);
            // One row moved means one more favourite, so the want count should read 1.
            TextView wants = mine.getView().findViewById(R.id.tv_want_num);
            BackEnd.await(() -> "1".contentEquals(wants.getText()));
        }
    }

    @Test
    public void anotherUsersCartTabHoldsNoneOfTheseRows() throws Exception {
        // Puts user 2 ahead of user 1 in the user array. Every cart row in SEED has userId 1, so
        // user 2's cart is empty and the list view ends up hidden.
        String lee = "\"user\":[{\"id\":2,\"mobile\":\"13800000002\",\"account\":\"13800000002\",\"password\":\"abc123\",\"nickName\":\"Lee\"},";
        try (BackEnd ignored = BackEnd.start(SEED.replace("\"user\":[", lee))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000002", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShopCarFragment cart = MainTabsTest.show(main, R.id.rb_car, 3, ShopCarFragment.class);
            BackEnd.await(() -> cart.getView().findViewById(R.id.elv_shopping_cart).getVisibility() == View.GONE); // the empty cart's reply
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    public void aTapOnARowsPlusRaisesItsCount() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShopCarFragment cart = MainTabsTest.show(main, R.id.rb_car, 3, ShopCarFragment.class);
            ExpandableListView rows = cart.getView().findViewById(R.id.elv_shopping_cart);
            // Splitting the log on the cart list path gives three pieces when two such requests
            // are logged, provided some text follows the second one, because split drops trailing
            // empty strings.
            BackEnd.await(() -> JobsUi.log(b).split("cart/cart/list").length == 3); // shown, the cart asks for its rows again
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle(); // the reply is drawn
            // Waiting until no layout is pending means the rows have been measured, so the + view
            // has a real size for the touch below.
            BackEnd.await(() -> JobsUi.withText(rows, "Red wine") != null && !rows.isLayoutRequested());
            // The + is looked up from the parent of the view holding the goods name, so it is row
            // 51's own + and not another row's.
            View plus = ((View) JobsUi.withText(rows, "Red wine").getParent()).findViewById(R.id.iv_edit_add);
            assertTrue(plus.getWidth() > 0 && plus.getHeight() > 0);
            JobsUi.touch(plus); // a finger on the + where the screen shows it
            // Row 51 starts at num 2, so one tap on + gives 3.
            BackEnd.await(() -> "3".contentEquals(((TextView) ((View) JobsUi.withText(rows, "Red wine").getParent())
                    .findViewById(R.id.tv_edit_buy_number)).getText()));
        }
    }

    @Test
    public void theTotalTakesATierPriceOnlyForARowOnTierPricing() throws Exception {
        // Marks cart row 51 as not on tier pricing while still giving it a tier price of 80.00
        // from a count of 1. The text replaced matches only row 51's ending, because the goods and
        // sku entries follow 89.00 with other keys.
        String off = "\"price\":\"89.00\",\"isTieredPricing\":\"0\",\"tieredPricing\":[{\"number\":\"1\",\"price\":\"80.00\"}],\"userSel\":true}";
        try (BackEnd ignored = BackEnd.start(SEED.replace("\"price\":\"89.00\",\"userSel\":true}", off))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShopCarFragment cart = MainTabsTest.show(main, R.id.rb_car, 3, ShopCarFragment.class);
            // Had the tier price been used, the total would read 160.00 (2 x 80.00).
            TextView total = cart.getView().findViewById(R.id.tv_total_price);
            BackEnd.await(() -> "178.00".contentEquals(total.getText())); // 2 x 89.00, the price its row shows
        }
    }

    @Test
    public void aGoodsLinkIsSharedAndGoneGoodsAreTakenDown() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "301")).setup().get();
            String[] shared = new String[1];
            BackEnd.await(() -> { // share once the link has come: the WeChat choice hands it to the share sheet
                goods.findViewById(R.id.iv_share).performClick();
                android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (sheet == null) return false; // the detail has not loaded yet
                sheet.getContentView().findViewById(R.id.tv_wx).performClick();
                // The started activity is a chooser whose EXTRA_INTENT carries the shared text;
                // with no chooser yet, the result stays null.
                Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                shared[0] = chooser == null ? null : ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
                // Text ending in null means the link was not filled in yet, so the check returns
                // false.
                return shared[0] != null && !shared[0].endsWith("null");
            });
            // The expected ending is the running back end's url plus the share path for goods 301.
            assertTrue(shared[0], shared[0].endsWith(b.url + "/share/goods?id=301"));

            // Id 399 is not among the seeded goods, so the detail finishes itself and shows its
            // toast.
            GoodsDetailActivity gone = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "399")).setup().get();
            BackEnd.await(gone::isFinishing);
            assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        }
    }
}
