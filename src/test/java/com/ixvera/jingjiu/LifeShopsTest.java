/*
 * Robolectric tests of service shops, the settleType 2 shops of the seed, reached from a
 * followed-shops list, a store category's list and a category tile. Before each test the router is
 * restarted with the current test's application, so taps route again. Each test taps something
 * that starts a screen, and open() awaits that intent, checks its class and extra, then builds the
 * screen from it. The category list must show only category 9's service shops and narrow them as
 * text is typed in its search box.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.RouteRegister;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.jingjiu.ui.mine.activity.SubscribeActivity;
import com.ixvera.jingjiu.ui.shop.activity.LifeShopDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreClassifyActivity;
import com.ixvera.jingjiu.ui.shop.adapter.ClassifyStoreAdapter;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Life-service shops: a store category's shops, and a service shop's page from the lists that show it. */
@RunWith(RobolectricTestRunner.class)
public class LifeShopsTest {
    /**
     * Category 9 holds 201 with settleType 1 and 203 and 204 with settleType 2; 205 is in category
     * 8. The expected category list is therefore 203 and 204. User 1 follows 203 through the
     * collection row, and only 203 has goods with a picture.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"user/collection\":[{\"id\":1,\"type\":1,\"userId\":1,\"refId\":203}],"
            + "\"shop/shop\":[{\"id\":201,\"shopName\":\"Cellar Shop\",\"settleType\":1,\"categoryId\":9},"
            + "{\"id\":203,\"shopName\":\"Hair Salon\",\"settleType\":2,\"categoryId\":9,\"shopPhone\":\"020-0000003\",\"businessTime\":\"09:00-21:00\"},"
            + "{\"id\":204,\"shopName\":\"Nail Bar\",\"settleType\":2,\"categoryId\":9},"
            + "{\"id\":205,\"shopName\":\"Car Wash\",\"settleType\":2,\"categoryId\":8}],"
            + "\"goods/goods\":[{\"id\":401,\"shopId\":203,\"goodsName\":\"Haircut\",\"picture\":\"image/cut.png\"},{\"id\":301,\"shopId\":201,\"goodsName\":\"Red wine\"}]}";

    /**
     * The SDKs start once per process, so the router keeps the first test's application; this
     * test's application restarts it, as a new process would.
     */
    @Before
    public void restartRouter() {
        AppApplication.instance.initSdk();
        // ARouter's destroy only takes effect in debug mode, so debug is switched on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // The "app" module's routes are registered under "arouterapi" before init.
        RouteRegister.register("arouterapi", "app");
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aFollowedServiceShopOpensItsPageFromMySubscriptions() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            MainTabsTest.logIn("13800000001", "abc123");
            SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
            RecyclerView rows = subscribe.findViewById(R.id.rv_shop);
            // The one followed shop, 203.
            BackEnd.await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();

            // The tapped row must start the detail screen with id "203".
            LifeShopDetailActivity shop = open(LifeShopDetailActivity.class, "id", "203");
            // The shop, and what it offers.
            BackEnd.await(() -> "Hair Salon".equals(text(shop, R.id.center_title)));
            // Phone and business hours come from shop 203's seed row.
            assertEquals("020-0000003", text(shop, R.id.tv_phone));
            assertEquals("09:00-21:00", text(shop, R.id.tv_time));
            // Only Haircut belongs to shop 203, so the goods list holds one row.
            BackEnd.await(() -> ((RecyclerView) shop.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void aShopListsServiceShopPictureOpensTheShopsPage() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreClassifyActivity.class).putExtra("categoryId", "9");
            StoreClassifyActivity list = Robolectric.buildActivity(StoreClassifyActivity.class, intent).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv_shop);
            // Category 9's two service shops, 203 and 204; 201 is a goods shop and 205 is in
            // another category.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 2);
            // The seed's picture path for Haircut must be fetched from the back end, as the log
            // shows.
            BackEnd.await(() -> JobsUi.log(b).contains("\"method\":\"GET\",\"path\":\"/image/cut.png\"")); // the goods' picture, asked of the back end
            // The first picture in the first row; the row is Hair Salon, whose goods hold the only
            // picture.
            ViewGroup pictures = rows.getChildAt(0).findViewById(R.id.nv_pic);
            pictures.getChildAt(0).performClick();

            // The shop's page, by the shop's id (not the pictured goods').
            LifeShopDetailActivity shop = open(LifeShopDetailActivity.class, "id", "203");
            BackEnd.await(() -> "Hair Salon".equals(text(shop, R.id.center_title)));
        }
    }

    @Test
    public void aStoreCategoryListsItsServiceShopsAndTheSearchBoxNarrowsThem() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            ClassifyBean beauty = new ClassifyBean();
            beauty.id = "9";
            beauty.setName("Beauty");
            // A child-level category tile.
            View tile = new ClassifyStoreAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(beauty), 1)
                    .getItemView(0, new FrameLayout(RuntimeEnvironment.getApplication()));
            // Tapping the tile starts the category list with categoryId "9".
            tile.findViewById(R.id.llyt_item).performClick();

            StoreClassifyActivity list = open(StoreClassifyActivity.class, "categoryId", "9");
            RecyclerView rows = list.findViewById(R.id.rv_shop);
            // The category's service shops: not the goods shop, not another category's.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 2);

            ((EditText) list.findViewById(R.id.edt_search)).setText("Nail");
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 1);
            assertEquals("Nail Bar", ((ShopBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0)).getShopName());
            // No match: the empty view instead of the list.
            ((EditText) list.findViewById(R.id.edt_search)).setText("Spa");
            // "Spa" matches neither shop: zero rows, and the empty view shown.
            BackEnd.await(() -> rows.getAdapter().getItemCount() == 0);
            assertEquals(View.VISIBLE, list.findViewById(R.id.lin_nothing).getVisibility());
        }
    }

    /** Awaits the started screen, checks its class and extra, and builds it from that intent. */
    private static <T extends android.app.Activity> T open(Class<T> type, String key, String value) throws InterruptedException {
        Intent started = AppStartTest.awaitStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The extra is read with getStringExtra, so an id sent as a number would read null and
        // fail here.
        assertEquals(value, started.getStringExtra(key));
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
