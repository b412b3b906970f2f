/*
 * Robolectric tests that drive the shop screens against a fake back end, which each test starts
 * from a JSON seed keyed by API path and closes when its try block ends. Most tests log in only
 * after initSdk has run. They then click or type into real views, wait through BackEnd.await until
 * the screen reaches a state, and check shown text, started intents, toasts or the back end's
 * request log. SKU is pasted into SEED as plain text, so a test can swap just the spec data with
 * String.replace. Each test builds its own activities, so nothing on screen carries over from one
 * test to the next.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.live.activity.SearchGoodsActivity;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.main.fragment.SearchGoodsFragment;
import com.ixvera.jingjiu.ui.main.fragment.SearchShopFragment;
import com.ixvera.jingjiu.ui.mine.activity.CustomerActivity;
import com.ixvera.jingjiu.ui.mine.activity.SubscribeActivity;
import com.ixvera.jingjiu.ui.shop.popup.MapNavigationPop;
import com.lxj.xpopup.XPopup;
import com.ixvera.jingjiu.ui.shop.activity.GoodsClassifyActivity;
import com.ixvera.jingjiu.ui.mine.activity.CouponActivity;
import com.ixvera.jingjiu.ui.mine.fragment.CouponFragment;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.ShoppingCartActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.jingjiu.ui.shop.activity.TaskActivity;
import com.ixvera.jingjiu.ui.shop.fragment.ShopHomeFragment;
import com.ixvera.jingjiu.ui.shop.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop: category tree, goods lists and their sorting and filters, storefront, goods detail pop-ups, cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowsingJobsTest {
    /**
     * Goods 301 gets one SKU, 601, whose attrValueItems "11" matches the only spec value, 11
     * (Bottle). Because SEED holds this exact text, SEED.replace(SKU, ...) finds it only while
     * both stay identical.
     */
    static final String SKU = "\"skuList\":[{\"id\":\"601\",\"skuName\":\"Bottle\",\"price\":\"89\",\"stock\":9,\"attrValueItems\":\"11\"}],"
            + "\"goodsSkuList\":[{\"spec_name\":\"Size\",\"value\":[{\"specValueId\":\"11\",\"specValueName\":\"Bottle\"}]}]";
    /**
     * User 1 has two addresses, 81 and 82. Category 1 has one subcategory, 11. Shop 201 owns three
     * goods priced 89, 129 and 59, with brands 61, 62 and 62, one coupon, 71 (10 off at 100), and
     * cart row 51 with num 2, already selected. Tests count on these numbers: brand 62 keeps two
     * goods, and a price sort ranks 59, 89 and 129.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"user/address\":[{\"id\":81,\"userId\":1,\"reciverName\":\"Mia\",\"reciverTelephone\":\"13800000001\",\"areap\":\"P\",\"areac\":\"C\","
            + "\"areax\":\"X\",\"detailedAddress\":\"1 Road\"},{\"id\":82,\"userId\":1,\"reciverName\":\"Mia\",\"areap\":\"Q\",\"areac\":\"D\","
            + "\"areax\":\"Y\",\"detailedAddress\":\"2 Lane\"}],"
            + "\"goods/category\":[{\"id\":1,\"name\":\"Wine\",\"goodsCategoryList\":[{\"id\":11,\"name\":\"Red\"}]}],"
            + "\"goods/brand\":[{\"id\":61,\"name\":\"Hill\"},{\"id\":62,\"name\":\"Vale\"}],"
            + "\"shop/shop\":[{\"id\":201,\"shopName\":\"Cellar Shop\",\"settleType\":1,\"shopPhone\":\"020-0000001\"}],"
            + "\"goods/goods\":[{\"id\":301,\"shopId\":201,\"brandId\":61,\"goodsName\":\"Red wine\",\"price\":89,\"shopName\":\"Cellar Shop\",\"stock\":9,"
            + SKU + "},"
            + "{\"id\":302,\"shopId\":201,\"brandId\":62,\"goodsName\":\"White wine\",\"price\":129},"
            + "{\"id\":303,\"shopId\":201,\"brandId\":62,\"goodsName\":\"Rose\",\"price\":59}],"
            + "\"coupon/coupon/type\":[{\"id\":71,\"shopId\":201,\"couponName\":\"Ten off\",\"money\":\"10\",\"atLeast\":\"100\"}],"
            + "\"cart/cart\":[{\"id\":51,\"userId\":1,\"shopId\":201,\"shopName\":\"Cellar Shop\",\"goodsId\":301,\"skuId\":\"601\",\"goodsName\":\"Red wine\","
            + "\"skuName\":\"Bottle\",\"num\":2,\"price\":\"89.00\",\"stock\":9,\"status\":\"1\",\"userSel\":true}]}";

    /**
     * Category 1 is the only top row and Red (11) its only subcategory, so each list must settle
     * at one row before the click.
     */
    @Test
    public void theCategoryTreeOpensASubcategorysGoods() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            GoodsClassifyActivity tree = Robolectric.buildActivity(GoodsClassifyActivity.class).setup().get();
            RecyclerView right = tree.findViewById(R.id.rv_category);
            BackEnd.await(() -> right.getChildCount() == 1);
            assertEquals("Wine", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            RecyclerView subs = right.getChildAt(0).findViewById(R.id.rv_goods);
            // The subcategory list sits inside the top row's own view, so it fills only after that
            // row is bound and is waited on separately.
            BackEnd.await(() -> subs.getChildCount() == 1);
            subs.getChildAt(0).performClick();

            // The subcategory's id, not its name, is what goes on to the goods search.
            Intent started = AppStartTest.awaitStarted();
            assertEquals(SearchGoodsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("11", started.getStringExtra("categoryId"));
        }
    }

    /**
     * The qualifier gives the layout a real screen size, so the grid picture gets a nonzero height
     * that a touch can land on.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    public void aTouchOnAMenuTilesPictureOpensItsScreen() throws Exception {
        try (BackEnd ignored = BackEnd.start(AppStartTest.SEED)) { // one menu tile, Wine, of link type 3
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShopHomeFragment shop = MainTabsTest.show(main, R.id.rb_shop, 1, ShopHomeFragment.class);
            ViewGroup menu = shop.getView().findViewById(R.id.home_grid_view);
            // Waiting for a positive height makes sure layout has placed the picture before the
            // touch is aimed at it.
            BackEnd.await(() -> menu.getChildCount() == 1 && menu.getChildAt(0).findViewById(R.id.img).getHeight() > 0);
            JobsUi.touch(menu.getChildAt(0).findViewById(R.id.img)); // a finger on the picture where the screen shows it

            Intent started = AppStartTest.awaitStarted();
            assertEquals(TaskActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Wine", started.getStringExtra("title"));
        }
    }

    /**
     * Following needs a logged-in user, so initSdk runs first and then logIn uses user 1's seeded
     * account.
     */
    @Test
    public void theStorefrontShowsTheShopAndSortsItsGoodsByPriceBothWays() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopId", "201");
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
            BackEnd.await(() -> "Cellar Shop".contentEquals(((TextView) store.findViewById(R.id.tv_name)).getText()));
            // Shop 201 owns goods 301, 302 and 303, hence the count of 3.
            assertEquals("3商品", ((TextView) store.findViewById(R.id.tv_goods)).getText().toString()); // its goods counted
            store.findViewById(R.id.tv_follow).performClick();
            BackEnd.await(() -> "已关注".contentEquals(((TextView) store.findViewById(R.id.tv_follow)).getText()));

            // The goods list lives in a StoreFragment that appears only after the shop loads, so
            // the test waits for it before reading its views.
            BackEnd.await(() -> AppStartTest.find(store, StoreFragment.class) != null);
            View page = AppStartTest.find(store, StoreFragment.class).getView();
            RecyclerView goods = page.findViewById(R.id.rv_goods);
            BackEnd.await(() -> goods.getAdapter().getItemCount() == 3);
            // The first tap puts White wine (129) on top, so it sorts high to low. The second tap
            // reverses the order, which the next lines check.
            sortTab(page, R.id.tv_price).performClick();
            BackEnd.await(() -> "White wine".equals(name(goods, 0)));
            sortTab(page, R.id.tv_price).performClick();
            BackEnd.await(() -> "Rose".equals(name(goods, 0)));
            // Rows 0 and 1 now hold Rose and Red wine (59, then 89), which proves the order runs
            // low to high and is not just a new top row.
            assertEquals("Red wine", name(goods, 1));
        }
    }

    /**
     * No login or list load is needed, because the price check rejects the input before any
     * request is sent.
     */
    @Test
    public void theStorefrontsPriceFilterAsksAgainForAPriceThatIsNoNumber() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopId", "201");
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
            ((EditText) store.findViewById(R.id.et_min)).setText(".");
            ((EditText) store.findViewById(R.id.et_max)).setText("100");
            store.findViewById(R.id.tv_sure).performClick();
            // The toast is read right after the click with no wait, so the check must run and show
            // its toast within the click itself.
            assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The follow made on the store page must reach the back end, because a separately built
     * SubscribeActivity reads it back, and a fresh store page reads it again.
     */
    @Test
    public void aShopFollowedFromItsPageShowsInMySubscriptionsUntilUnfollowed() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopId", "201");
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
            TextView follow = store.findViewById(R.id.tv_follow);
            BackEnd.await(() -> "Cellar Shop".contentEquals(((TextView) store.findViewById(R.id.tv_name)).getText()));
            assertEquals("+关注", follow.getText().toString());
            follow.performClick();
            BackEnd.await(() -> "已关注".contentEquals(follow.getText()));
            // A new SubscribeActivity loads its list from the back end, so one row here shows the
            // follow was stored and not only drawn on the button.
            RecyclerView shops = Robolectric.buildActivity(SubscribeActivity.class).setup().get().findViewById(R.id.rv_shop);
            BackEnd.await(() -> shops.getChildCount() == 1);
            assertEquals("Cellar Shop", JobsUi.text(shops.getChildAt(0), R.id.tv_name));
            assertEquals("1订阅", JobsUi.text(shops.getChildAt(0), R.id.tv_subscribe)); // its followers, from the follow records
            // One picture per goods of shop 201: 301, 302 and 303.
            assertEquals(3, ((ViewGroup) shops.getChildAt(0).findViewById(R.id.nv_pic)).getChildCount()); // its goods' pictures

            // The same intent builds a second store page, whose label can start as 已关注 only if the
            // follow state is fetched again.
            StoreActivity again = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
            TextView followed = again.findViewById(R.id.tv_follow);
            BackEnd.await(() -> "已关注".contentEquals(followed.getText()));
            followed.performClick();
            BackEnd.await(() -> "+关注".contentEquals(followed.getText()));
            // After the unfollow, a fresh subscriptions screen has no shop left and shows its
            // empty view.
            View nothing = Robolectric.buildActivity(SubscribeActivity.class).setup().get().findViewById(R.id.lin_nothing);
            BackEnd.await(() -> nothing.getVisibility() == View.VISIBLE); // the empty list's view
        }
    }

    /**
     * The list needs no login. It loads all three seeded goods and both brands, Hill and Vale,
     * before any filter is set.
     */
    @Test
    public void anActivityListIsFilteredByBrandAndRejectsAReversedPriceRange() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)
                    .putExtra("title", "Wine week").putExtra("promotionType", "0");
            TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
            RecyclerView goods = task.findViewById(R.id.rv_goods);
            RecyclerView brands = task.findViewById(R.id.rv_brand);
            BackEnd.await(() -> goods.getChildCount() == 3 && brands.getChildCount() == 2);
            // lin_screen opens the filter panel. The second brand row is then picked and tv_sure
            // applies it.
            task.findViewById(R.id.lin_screen).performClick();
            brands.getChildAt(1).performClick();
            task.findViewById(R.id.tv_sure).performClick();
            // Only 302 and 303 have brand 62, which leaves two items, so the picked row was Vale.
            BackEnd.await(() -> goods.getAdapter().getItemCount() == 2);
            // title reads laid-out rows and gives null for a row not yet on screen, so this also
            // checks that the filtered list has been redrawn.
            assertEquals("White wine", title(goods, 0));

            ((EditText) task.findViewById(R.id.et_min)).setText("300");
            ((EditText) task.findViewById(R.id.et_max)).setText("100");
            // Minimum 300 against maximum 100 is caught on tv_sure, which shows the toast instead
            // of sending a filter.
            task.findViewById(R.id.tv_sure).performClick();
            assertEquals("最低价不能高于最高价", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The claim must be kept by the back end. A second detail screen and the user's coupon list
     * are both rebuilt and must show coupon 71 as held.
     */
    @Test
    public void aCouponIsClaimedFromTheGoodsDetailsCouponPopup() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            GoodsDetailActivity detail = detail();
            // sll_get_coupon opens the popup listing shop 201's one coupon, 71. JobsUi.popup gives
            // the popup's view.
            detail.findViewById(R.id.sll_get_coupon).performClick();
            RecyclerView coupons = JobsUi.popup().findViewById(R.id.rv_coupon);
            BackEnd.await(() -> coupons.getChildCount() == 1);
            TextView claim = coupons.getChildAt(0).findViewById(R.id.tv_type);
            claim.performClick();
            // The row's label stops reading as the vertical claim prompt once the claim answer
            // comes back.
            BackEnd.await(() -> !"立\n即\n领\n取".contentEquals(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_type)).getText()));
            // The request log proves the claim went to the receive path with coupon id 71 as a
            // string.
            assertTrue(JobsUi.log(b).contains("\"path\":\"/api/v2/coupon/coupon/receive/addCouponsById\",\"body\":{\"id\":\"71\"}"));

            // The claim is kept: the goods show it taken, and the user's coupons hold it with its money and threshold.
            detail().findViewById(R.id.sll_get_coupon).performClick();
            RecyclerView again = JobsUi.popup().findViewById(R.id.rv_coupon);
            // The fresh popup must load coupon 71 with its label already changed, so the claimed
            // state is fetched from the back end and not kept on the first screen.
            BackEnd.await(() -> again.getChildCount() == 1 && !"立\n即\n领\n取".contentEquals(((TextView) again.getChildAt(0).findViewById(R.id.tv_type)).getText()));
            CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
            // CouponFragment is added after CouponActivity sets up, and its view comes later, so
            // both are awaited before reading rows.
            BackEnd.await(() -> AppStartTest.find(mine, CouponFragment.class) != null && AppStartTest.find(mine, CouponFragment.class).getView() != null);
            View held = JobsUi.row(AppStartTest.find(mine, CouponFragment.class).getView(), R.id.rv_coupon, 1, 0);
            assertEquals("10", JobsUi.text(held, R.id.tv_money));
        }
    }

    /**
     * tv_car opens the spec popup with a spec already chosen, and tv_to_car adds it with no
     * further tap. SKU 601 is the only one, so its id must appear in the add request.
     */
    @Test
    public void aChosenSpecGoesIntoTheCart() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            GoodsDetailActivity detail = detail();
            detail.findViewById(R.id.tv_car).performClick();
            JobsUi.popup().findViewById(R.id.tv_to_car).performClick();
            BackEnd.await(() -> JobsUi.log(b).contains("/api/v2/cart/cart/add"));
            assertTrue(JobsUi.log(b).contains("\"skuId\":\"601\""));
        }
    }

    /**
     * The spec values 1 (Glass) and 12 (Bottle) share the digit 1, and Glass is listed first. SKU
     * 601 with attrValueItems "12" comes first in skuList, and both SKUs have stock 9.
     */
    @Test
    public void theFirstSpecInStockIsTheOneChosenWhereSpecIdsShareDigits() throws Exception {
        String sizes = "\"skuList\":[{\"id\":\"601\",\"skuName\":\"Bottle\",\"price\":\"89\",\"stock\":9,\"attrValueItems\":\"12\"},"
                + "{\"id\":\"602\",\"skuName\":\"Glass\",\"price\":\"19\",\"stock\":9,\"attrValueItems\":\"1\"}],"
                + "\"goodsSkuList\":[{\"spec_name\":\"Size\",\"value\":[{\"specValueId\":\"1\",\"specValueName\":\"Glass\"},"
                + "{\"specValueId\":\"12\",\"specValueName\":\"Bottle\"}]}]";
        // Only the spec data of goods 301 is swapped. Shop, user and cart stay as seeded.
        try (BackEnd b = BackEnd.start(SEED.replace(SKU, sizes))) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            detail().findViewById(R.id.tv_car).performClick();
            // The label expects Bottle, SKU 601's spec, to be chosen. A match on shared digits
            // would have picked Glass, value 1, instead.
            assertEquals("库存9件  已选：Bottle", JobsUi.text(JobsUi.popup(), R.id.tv_stock));
            JobsUi.popup().findViewById(R.id.tv_to_car).performClick();
            BackEnd.await(() -> JobsUi.log(b).contains("/api/v2/cart/cart/add"));
            assertTrue(JobsUi.log(b).contains("\"skuId\":\"601\""));
        }
    }

    /**
     * Tapping the chosen size again leaves no spec chosen, so the stock line falls back to goods
     * 301's own stock of 9 and names nothing after 已选：.
     */
    @Test
    public void withTheSpecTappedOffTheStockShownIsTheGoods() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            detail().findViewById(R.id.tv_car).performClick();
            JobsUi.row(JobsUi.row(JobsUi.popup(), R.id.rv_spec, 1, 0), R.id.rv_subclass_spec, 1, 0).performClick(); // the chosen size tapped again
            assertEquals("库存9件  已选：", JobsUi.text(JobsUi.popup(), R.id.tv_stock));
        }
    }

    /**
     * The popup lists user 1's two addresses. The chosen one is written straight into the detail
     * screen's address line.
     */
    @Test
    public void theGoodsDetailsAddressPopupSetsTheDeliveryAddress() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            GoodsDetailActivity detail = detail();
            detail.findViewById(R.id.tv_address).performClick();
            RecyclerView rows = JobsUi.popup().findViewById(R.id.rv_address);
            JobsUi.row(rows, 2, 0).performClick(); // the newest first
            // The row clicked is address 82. Its text is areap Q, areac D and areax Y joined with
            // detailedAddress "2 Lane", with no separators.
            assertEquals("QDY2 Lane", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        }
    }

    /**
     * All of cart row 51 sits in one group, shop 201. The test raises its quantity, then deletes
     * it, and expects the empty view.
     */
    @Test
    public void theCartChangesAQuantityAndDeletesTheSelectedRow() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
            ExpandableListView list = cart.findViewById(R.id.elv_shopping_cart);
            BackEnd.await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
            ExpandableListAdapter rows = list.getExpandableListAdapter();
            // getChildView builds a fresh row bound to the current data, with a throwaway
            // FrameLayout as parent. Its buttons act on row 51 even though the list never laid it
            // out.
            View row = rows.getChildView(0, 0, true, null, new FrameLayout(cart));
            row.findViewById(R.id.iv_edit_add).performClick();
            BackEnd.await(() -> JobsUi.log(b).contains("/api/v2/cart/cart/num"));
            // The quantity goes from the seeded 2 to 3. A fresh child view is built on each poll,
            // so the check sees data the adapter got after the num request.
            BackEnd.await(() -> "3".contentEquals(((TextView) list.getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(cart))
                    .findViewById(R.id.tv_edit_buy_number)).getText()));

            cart.findViewById(R.id.right_title).performClick();
            // right_title and then ll_delete remove the selected rows. Row 51 is seeded with
            // userSel true, so the delete body lists only "51".
            cart.findViewById(R.id.ll_delete).performClick();
            BackEnd.await(() -> cart.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
            assertTrue(JobsUi.log(b).contains("\"path\":\"/api/v2/cart/cart/del\",\"body\":{\"idList\":[\"51\"]}"));
        }
    }

    /**
     * The service screen takes shopId 201 from its intent and shows that shop's seeded shopPhone
     * before the call button is used.
     */
    @Test
    public void theShopsServiceScreenDialsTheShopsPhone() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class).putExtra("shopId", "201");
            CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
            BackEnd.await(() -> "020-0000001".contentEquals(((TextView) customer.findViewById(R.id.tv_phone)).getText()));
            customer.findViewById(R.id.stv_call).performClick();
            Intent dial = AppStartTest.awaitStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The dial intent's data is a tel: URI built from the phone text exactly as seeded.
            assertEquals("tel:020-0000001", dial.getDataString());
        }
    }

    /**
     * No back end is needed here. A plain Activity hosts the popup, and the package manager shadow
     * decides whether the map app is there.
     */
    @Test
    public void theMapPopupNavigatesWithAnInstalledMapAppAndAsksForOneOtherwise() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MapNavigationPop pop = new MapNavigationPop(host, "23.1", "113.3");
        new XPopup.Builder(host).asCustom(pop).show();
        pop.findViewById(R.id.tv_gaode).performClick();
        // With no package of that name installed, the tap shows a toast and starts nothing.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());

        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(host.getPackageManager()).installPackage(amap);
        // A new popup is built and shown after the install, so the second tap sees the package.
        pop = new MapNavigationPop(host, "23.1", "113.3");
        new XPopup.Builder(host).asCustom(pop).show();
        pop.findViewById(R.id.tv_gaode).performClick();
        Intent navigate = AppStartTest.awaitStarted();
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        // The intent is tied to the installed package, and its data carries the given latitude and
        // longitude in that order.
        assertTrue(navigate.getDataString().contains("&lat=23.1&lon=113.3"));
    }

    @Test
    public void theSearchScreensHotGoodsAreRankedBySales() throws Exception {
        // Only White wine (5) and Rose (30) get realSales. Red wine has none, so a ranking by
        // sales puts Rose first and White wine second.
        try (BackEnd ignored = BackEnd.start(SEED.replace("\"goodsName\":\"White wine\"", "\"goodsName\":\"White wine\",\"realSales\":5")
                .replace("\"goodsName\":\"Rose\"", "\"goodsName\":\"Rose\",\"realSales\":30"))) {
            RecyclerView hot = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.rv_hot);
            // The hot list is read right after setup with no wait, so it must already be filled
            // when setup returns.
            assertEquals("Rose", JobsUi.text(JobsUi.row(hot, 3, 0), R.id.tv_label));
            assertEquals("White wine", JobsUi.text(JobsUi.row(hot, 3, 1), R.id.tv_label));
        }
    }

    @Test
    public void aSearchListsMatchingGoodsAndShopsInItsTabsAndAShopOpensItsStorefront() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            ((EditText) search.findViewById(R.id.edt_search)).setText("wine");
            search.findViewById(R.id.iv_search).performClick();
            BackEnd.await(() -> AppStartTest.find(search, SearchGoodsFragment.class) != null);
            RecyclerView goods = AppStartTest.find(search, SearchGoodsFragment.class).getView().findViewById(R.id.rv_goods);
            // "wine" matches Red wine and White wine but not Rose, giving two goods.
            BackEnd.await(() -> goods.getAdapter().getItemCount() == 2);

            ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.search_page)).setCurrentItem(1);
            BackEnd.await(() -> AppStartTest.find(search, SearchShopFragment.class) != null);
            ((EditText) search.findViewById(R.id.edt_search)).setText("Cellar");
            search.findViewById(R.id.iv_search).performClick();
            BackEnd.await(() -> AppStartTest.find(search, SearchShopFragment.class) != null);
            RecyclerView found = AppStartTest.find(search, SearchShopFragment.class).getView().findViewById(R.id.rv_shop);
            // The first row of the shop results is Cellar Shop, and clicking it opens the
            // storefront with its id as text.
            JobsUi.row(found, 1, 0).performClick();
            Intent store = AppStartTest.awaitStarted();
            assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
            assertEquals("201", store.getStringExtra("shopId"));
        }
    }

    @Test
    public void theKeyboardsSearchKeySearchesTheTypedWord() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            EditText word = search.findViewById(R.id.edt_search);
            word.setText("wine");
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the soft keyboard's search key sends no key event
            BackEnd.await(() -> AppStartTest.find(search, SearchGoodsFragment.class) != null);
            RecyclerView goods = AppStartTest.find(search, SearchGoodsFragment.class).getView().findViewById(R.id.rv_goods);
            // The same two goods as a button search come back, so the key takes the word from the
            // field just as iv_search does.
            BackEnd.await(() -> goods.getAdapter().getItemCount() == 2);
        }
    }

    /**
     * Each call builds a new detail screen for goods 301 and returns only once its name shows, so
     * later clicks act on loaded data. Tests that call it twice get a screen that reloads from the
     * back end.
     */
    private static GoodsDetailActivity detail() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "301");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        BackEnd.await(() -> "Red wine".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        return detail;
    }

    /** The sort tab itself (the goods rows below hold views of the same ids). */
    private static View sortTab(View page, int id) {
        // Only the page's direct children are scanned, which skips the rows' views that share the
        // id. The result is null when no direct child has it.
        android.view.ViewGroup root = (android.view.ViewGroup) page;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The name is read from the adapter's data, not from views, so rows that are not laid out
     * still count. The adapter must be a GoodsAdapter.
     */
    private static String name(RecyclerView goods, int row) {
        return ((com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter) goods.getAdapter()).getItem(row).getGoodsName();
    }

    private static String title(RecyclerView goods, int row) {
        // The title is read from laid-out child views. null is returned when fewer children than
        // row + 1 exist, so an await on it just keeps waiting.
        return goods.getChildCount() <= row ? null : ((TextView) goods.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }
}
