/*
 * Drives the buyer's order screens under Robolectric. Most tests start BackEnd from SEED or a
 * variant of it, log in as user 1, build activities, tap their views and follow each started
 * intent into the next screen. The helpers below the tests are shared. orders and detail open a
 * list or a detail once its rows show, enterPayPassword types on the pay sheet, pick and tap
 * choose by visible label, and findText searches a view tree. Data reaches the screens from the
 * back end after setup returns, so the tests wait on BackEnd.await conditions. PromotionJobsTest
 * reuses enterPayPassword.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.ui.ShopCarFragment;
import com.ixvera.jingjiu.ui.mine.activity.AfterSaleServiceDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.ApplyRefundActivity;
import com.ixvera.jingjiu.ui.mine.activity.CouponActivity;
import com.ixvera.jingjiu.ui.mine.activity.MyOrderActivity;
import com.ixvera.jingjiu.ui.mine.activity.OrderDetailActivity;
import com.ixvera.jingjiu.ui.mine.activity.PayMoneyActivity;
import com.ixvera.jingjiu.ui.mine.activity.PaySuccessActivity;
import com.ixvera.jingjiu.ui.mine.fragment.OrderFragment;
import com.ixvera.jingjiu.ui.shop.activity.SubmitOrderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Orders as a buyer places, pays, cancels and returns them, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * One goods line of an order: a single Red wine bottle at 89.00. The orderItemId is left as %d
     * so that SEED can give orders 31 and 32 their own lines, 311 and 321.
     */
    static final String LINE = "{\"orderItemId\":%d,\"goodsId\":301,\"skuId\":3011,\"goodsName\":\"Red wine\",\"skuName\":\"Bottle\","
            + "\"num\":1,\"price\":\"89.00\",\"payMoney\":\"89.00\",\"refundStatus\":\"0\"}";
    /**
     * User 1 has a 100.00 balance, pay password 123456, default address 601, and two Red wine
     * bottles selected in the cart (2 × 89.00). Order 31 carries an endTime and isBalance, and
     * order 32 carries neither. Coupon 81 belongs to shop 201 and needs 100; coupon 82 belongs to
     * shop 202. The two cause lists feed the cancel and refund pickers with one entry each.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"payPassword\":\"123456\",\"nickName\":\"Mia\",\"userMoney\":\"100.00\"}],"
            + "\"user/address\":[{\"id\":601,\"userId\":1,\"reciverName\":\"Mia\",\"reciverTelephone\":\"13800000001\",\"areap\":\"Guangdong\","
            + "\"areac\":\"Guangzhou\",\"areax\":\"Tianhe\",\"detailedAddress\":\"1 Test Road\",\"isDefault\":true}],"
            + "\"goods/goods\":[{\"id\":301,\"goodsName\":\"Red wine\",\"price\":\"99.00\",\"promotionPrice\":\"89.00\",\"shopId\":201,"
            + "\"shopName\":\"Cellar Shop\",\"skuList\":[{\"id\":3011,\"skuName\":\"Bottle\",\"price\":\"89.00\"},{\"id\":3012,\"skuName\":\"Case\",\"price\":\"500.00\"}]}],"
            + "\"cart/cart\":[{\"id\":51,\"userId\":1,\"shopId\":201,\"shopName\":\"Cellar Shop\",\"goodsId\":301,\"skuId\":3011,\"goodsName\":\"Red wine\","
            + "\"skuName\":\"Bottle\",\"num\":2,\"price\":\"89.00\",\"userSel\":true}],"
            + "\"order/sell\":[{\"id\":31,\"userId\":1,\"orderNo\":\"NO31\",\"orderStatus\":\"2010\",\"payMoney\":\"89.00\",\"shopId\":201,\"shopName\":\"Cellar Shop\","
            + "\"endTime\":\"2099-01-01 00:00:00\",\"isBalance\":\"1\",\"orderGoodsDetailsVOList\":[" + String.format(LINE, 311) + "]},"
            + "{\"id\":32,\"userId\":1,\"orderNo\":\"NO32\",\"orderStatus\":\"2020\",\"payMoney\":\"89.00\",\"shopId\":201,\"shopName\":\"Cellar Shop\","
            + "\"orderGoodsDetailsVOList\":[" + String.format(LINE, 321) + "]}],"
            + "\"coupon/coupon/receive\":[{\"id\":81,\"userId\":1,\"state\":1,\"shopId\":201,\"couponName\":\"Ten off\",\"money\":\"10\",\"atLeast\":\"100\"},"
            + "{\"id\":82,\"userId\":1,\"state\":1,\"shopId\":202,\"couponName\":\"Other shop\",\"money\":\"50\",\"atLeast\":\"0\"}],"
            + "\"order/cancel/cause/cancel\":[{\"id\":901,\"name\":\"Wrong address\"}],"
            + "\"order/cancel/cause/refund\":[{\"id\":911,\"name\":\"Damaged\"}]}";

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    public void onAPhoneAnOrderOfThreeGoodsFromTheCartGoesToPaymentByATouchOnItsButton() throws Exception {
        // Replaces the end of the seeded cart list to append two more selected lines, from shops
        // 202 and 203. The selection then totals 2 × 89.00 + 79.00 + 60.00 = 317.00 across three
        // shops.
        String three = SEED.replace("\"userSel\":true}]", "\"userSel\":true},"
                + "{\"id\":52,\"userId\":1,\"shopId\":202,\"shopName\":\"Tea Shop\",\"goodsId\":302,\"goodsName\":\"Green tea\",\"num\":1,\"price\":\"79.00\",\"userSel\":true},"
                + "{\"id\":53,\"userId\":1,\"shopId\":203,\"shopName\":\"Beer Shop\",\"goodsId\":303,\"goodsName\":\"Dark beer\",\"num\":1,\"price\":\"60.00\",\"userSel\":true}]");
        try (BackEnd ignored = BackEnd.start(three)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShopCarFragment cart = MainTabsTest.show(main, R.id.rb_car, 3, ShopCarFragment.class);
            // The total is awaited before the order button is clicked, so that the click acts on a
            // loaded cart.
            BackEnd.await(() -> "317.00".equals(text(cart.getView(), R.id.tv_total_price)));
            cart.getView().findViewById(R.id.ll_order).performClick();

            // The cart's click started SubmitOrderActivity by intent; building the screen from
            // that intent carries the cart's extras over.
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, AppStartTest.awaitStarted()).setup().get();
            View page = confirm.getWindow().getDecorView();
            RecyclerView shops = confirm.findViewById(R.id.rv_shop);
            // Waiting until no layout is pending gives the submit button real bounds. The touch
            // below lands by screen position and would miss a view of zero size.
            BackEnd.await(() -> shops.getAdapter().getItemCount() == 3 && !page.isLayoutRequested()); // a shop window for each goods
            View submit = JobsUi.withText(page, "提交订单");
            assertTrue(submit.getWidth() > 0 && submit.getHeight() > 0);
            JobsUi.touch(submit); // a finger on 提交订单 where the screen shows it

            // The pay screen must receive the cart total as money, and isByBalance as 1.
            Intent pay = AppStartTest.awaitStarted();
            assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("317.00", pay.getStringExtra("money"));
            assertEquals("1", pay.getStringExtra("isByBalance"));
        }
    }

    @Test
    public void buyingNowBySkuAloneFindsItsGoods() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // As the group-buy and agency screens open it: a sku and a count, no goods id.
            Intent buy = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                    .putExtra("skuId", "3012").putExtra("num", "2");
            // Only skuId 3012 is given, so the screen must find goods 301 from the sku. The price
            // used is the Case sku's 500.00, not the goods' 89.00 promotion price.
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, buy).setup().get();
            BackEnd.await(() -> "¥1000.00".equals(text(confirm.getWindow().getDecorView(), R.id.tv_total_price))); // 2 x the sku's 500.00
        }
    }

    @Test
    public void aShopCouponPickedOnTheOrderLowersItsTotalAndIsUsed() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Two bottles of goods 301 make 178.00, which meets coupon 81's minimum of 100.
            Intent buy = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                    .putExtra("goodsId", "301").putExtra("skuId", "3011").putExtra("num", "2");
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, buy).setup().get();
            // Opens the coupon chooser on the single shop row of the order.
            JobsUi.row(confirm.findViewById(R.id.rv_shop), 1, 0).findViewById(R.id.select_coupon).performClick();
            JobsUi.row((RecyclerView) JobsUi.popup().findViewById(R.id.rv_coupon), 1, 0).performClick(); // the other shop's coupon is not offered
            // 178.00 less coupon 81's 10 gives 168.00 on the shop row. Submitting must pass the
            // same figure on as money.
            BackEnd.await(() -> "168.00".equals(JobsUi.rowText(confirm.getWindow().getDecorView(), R.id.rv_shop, 0, R.id.tv_pay_price)));
            confirm.findViewById(R.id.lin_submit).performClick();
            assertEquals("168.00", AppStartTest.awaitStarted().getStringExtra("money"));

            // Opens the user's coupons to check that coupon 81 has left the type 1 list after the
            // order.
            CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
            Fragment[] unused = new Fragment[1];
            BackEnd.await(() -> {
                // The coupon screen holds one fragment per type argument. The one with type 1 is
                // kept, and its view must exist before its rows are read.
                for (Fragment f : mine.getSupportFragmentManager().getFragments()) if ("1".equals(f.getArguments().getString("type"))) unused[0] = f;
                return unused[0] != null && unused[0].getView() != null;
            });
            assertEquals("Other shop", text(JobsUi.row(unused[0].getView(), R.id.rv_coupon, 1, 0), R.id.tv_title)); // the used one left
        }
    }

    @Test
    public void anOrderRefusedForItsAddressIsPlacedOnlyWhenSubmittedAgain() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent buy = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class) // an address picked before it was deleted
                    .putExtra("goodsId", "301").putExtra("skuId", "3011").putExtra("num", "1").putExtra("addressId", "699");
            SubmitOrderActivity confirm = Robolectric.buildActivity(SubmitOrderActivity.class, buy).setup().get();
            // The total is awaited so that the first submit goes out with the deleted address 699
            // already loaded.
            BackEnd.await(() -> "¥89.00".equals(text(confirm.getWindow().getDecorView(), R.id.tv_total_price)));
            confirm.findViewById(R.id.lin_submit).performClick();
            // Submitting with address 699 is answered by the 请选择收货地址 toast, not by an order.
            BackEnd.await(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
            confirm.findViewById(R.id.lin_add_address).performClick();
            // Opening the address list and delivering a result with addressId 601 under request
            // code 666 plays the part of the address screen returning a choice.
            shadowOf(confirm).receiveResult(AppStartTest.awaitStarted(), 666, new Intent().putExtra("addressId", "601"));
            // The address line must show address 601's detailed address before the checks go on.
            BackEnd.await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_address).contains("1 Test Road"));
            // The real-time pause and four seconds of main-looper time give any order that picking
            // the address might place the chance to start an activity before the assertion. They
            // also outlast the button's three-second lock, so the next click counts.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the submit button takes one tap in 3 s
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // a new address places no order
            // Only this second submit, with address 601, may open PayMoneyActivity.
            confirm.findViewById(R.id.lin_submit).performClick();
            assertEquals(PayMoneyActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void balancePayRefusesAWrongPayPasswordAndPaysWithTheRightOne() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Of the seeded orders, only order 31 shows on the to-pay tab, so one row is expected.
            RecyclerView toPay = orders(1);
            BackEnd.await(() -> toPay.getChildCount() == 1);
            toPay.getChildAt(0).findViewById(R.id.tv_pay).performClick();

            // The pay button started the pay screen for order 31; it is built from that intent so
            // it gets the order's extras.
            PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, AppStartTest.awaitStarted()).setup().get();
            // User 1's 100.00 balance must have loaded before the balance option is chosen.
            BackEnd.await(() -> text(pay.getWindow().getDecorView(), R.id.tv_balance).contains("100.00"));
            pay.findViewById(R.id.llyt_balance).performClick();

            enterPayPassword(pay, "111111");
            // A wrong password starts no activity and leaves the pay screen open.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(pay.isFinishing());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the pay button takes one tap in 3 s
            enterPayPassword(pay, "123456");
            assertEquals(PaySuccessActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());

            RecyclerView toShip = orders(2); // paid: now waiting for shipping, and the balance is 11.00
            // Order 32 was already on the to-ship tab, and the paid order 31 makes a second row
            // there.
            BackEnd.await(() -> toShip.getAdapter().getItemCount() == 2);
            // A new pay screen reads the balance again: 100.00 − 89.00 = 11.00.
            PayMoneyActivity again = Robolectric.buildActivity(PayMoneyActivity.class, new Intent().putExtra("money", "1")).setup().get();
            BackEnd.await(() -> text(again.getWindow().getDecorView(), R.id.tv_balance).contains("11.00"));
        }
    }

    @Test
    public void anOrderWithoutADeadlineIsPaidAndOnePastItIsNot() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // This screen gets no endTime extra, yet choosing the balance and tapping pay still
            // opens the password sheet.
            PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, new Intent().putExtra("money", "1")).setup().get();
            BackEnd.await(() -> text(pay.getWindow().getDecorView(), R.id.tv_balance).contains("100.00"));
            pay.findViewById(R.id.llyt_balance).performClick();
            pay.findViewById(R.id.tv_pay_money).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog); // the pay password is asked for
            // An endTime that has already passed makes the screen finish during setup.
            Intent late = new Intent().putExtra("money", "1").putExtra("endTime", "2020-01-01 00:00:00");
            assertTrue(Robolectric.buildActivity(PayMoneyActivity.class, late).setup().get().isFinishing());
        }
    }

    @Test
    public void balanceChosenWhileItCannotBeReadIsRefused() throws Exception {
        System.setProperty(BaseRequestApi.HOST_KEY, "http://127.0.0.1:1"); // the back end down: the balance is never read
        try {
            // The extras allow balance payment, but the balance was never read, so the pay button
            // answers 余额不足.
            Intent order = new Intent().putExtra("money", "1").putExtra("isByBalance", "1").putExtra("endTime", "2099-01-01 00:00:00");
            PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, order).setup().get();
            pay.findViewById(R.id.llyt_balance).performClick();
            pay.findViewById(R.id.tv_pay_money).performClick();
            assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        } finally {
            // Clearing the property in finally keeps later tests on the default host, even when an
            // assertion fails.
            System.clearProperty(BaseRequestApi.HOST_KEY);
        }
    }

    @Test
    public void aCancelledOrderLeavesToPay() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            RecyclerView toPay = orders(1);
            BackEnd.await(() -> toPay.getChildCount() == 1);
            toPay.getChildAt(0).findViewById(R.id.tv_cancel).performClick();

            // tv_cancel opened the cancel-reason popup, which the application's shadow returns as
            // its latest popup window.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView reasons = popup.findViewById(R.id.rv_reason);
            BackEnd.await(() -> {
                // The popup's list is measured and laid out by hand on each poll. RecyclerView
                // creates child views only during layout, so getChildCount stays 0 until the
                // single reason 901 has arrived and been laid out.
                reasons.measure(0, 0);
                reasons.layout(0, 0, 1000, 1000);
                return reasons.getChildCount() == 1;
            });
            // Picks the one reason, then confirms the cancel with tv_sure.
            reasons.getChildAt(0).performClick();
            popup.findViewById(R.id.tv_sure).performClick();

            // The to-pay list empties once the back end accepts the cancel.
            BackEnd.await(() -> toPay.getAdapter().getItemCount() == 0);
            RecyclerView all = orders(0); // read again from the back end: the order is there, cancelled
            View cancelled = JobsUi.row(all, 2, 1); // the newest first: order 31 second
            assertEquals("已取消", text(cancelled, R.id.tv_statue));
            // A cancelled order offers tv_delete.
            assertEquals(View.VISIBLE, cancelled.findViewById(R.id.tv_delete).getVisibility());
        }
    }

    @Test
    public void aRefundIsAppliedForAndRevoked() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Opens order 32 in detail. Its one goods row carries the refund button.
            OrderDetailActivity detail = detail("32");
            ((RecyclerView) detail.findViewById(R.id.rlv_detail)).getChildAt(0).findViewById(R.id.tv_refund).performClick();

            // The refund button started ApplyRefundActivity for that goods line.
            ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, AppStartTest.awaitStarted()).setup().get();
            // The type picker and then the reason picker each take their first option once their
            // options have loaded.
            pick(apply.findViewById(R.id.tv_type));
            pick(apply.findViewById(R.id.tv_reason));
            apply.findViewById(R.id.tv_submit).performClick();
            // An accepted application finishes the screen.
            BackEnd.await(apply::isFinishing);

            OrderDetailActivity after = detail("32"); // the goods row now leads to its after-sale case
            TextView refund = ((RecyclerView) after.findViewById(R.id.rlv_detail)).getChildAt(0).findViewById(R.id.tv_refund);
            assertEquals("售后申请中", refund.getText().toString());
            refund.performClick();
            AfterSaleServiceDetailActivity sale = Robolectric.buildActivity(AfterSaleServiceDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            BackEnd.await(() -> "申请中".equals(text(sale.getWindow().getDecorView(), R.id.tv_statue)));
            // The refund money is the line's payMoney of 89.00.
            assertEquals("¥89.00", text(sale.getWindow().getDecorView(), R.id.tv_refund_money));

            // Revoking asks for confirmation in a dialog, which is answered by tapping its 确认
            // label.
            sale.findViewById(R.id.tv_revoke).performClick();
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
            BackEnd.await(() -> "已撤销申请".equals(text(sale.getWindow().getDecorView(), R.id.tv_statue)));
            assertEquals("已撤销", ShadowToast.getTextOfLatestToast());
            // Once the case is revoked, the revoke button is hidden.
            assertEquals(View.GONE, sale.findViewById(R.id.tv_revoke).getVisibility());
        }
    }

    /** The order list of a tab of the orders screen (0 all, 1 to pay, 2 to ship ...), once it shows. */
    static RecyclerView orders(int tab) throws InterruptedException {
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("index", tab)).setup().get();
        // A one-element array lets the lambda hand out the fragment it finds.
        Fragment[] page = new Fragment[1];
        BackEnd.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof OrderFragment && f.getView() != null && f.getArguments().getInt("index") == tab) page[0] = f;
            return page[0] != null;
        });
        return page[0].getView().findViewById(R.id.rv_order);
    }

    /**
     * Opens the detail of order id and returns once its goods list shows exactly one row, the
     * number of goods lines each seeded order has.
     */
    static OrderDetailActivity detail(String id) throws InterruptedException {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rlv_detail);
        BackEnd.await(() -> goods.getChildCount() == 1);
        return detail;
    }

    /** Types the pay password on the sheet the pay button opens, and waits for the back end's answer. */
    static void enterPayPassword(PayMoneyActivity pay, String password) throws InterruptedException {
        pay.findViewById(R.id.tv_pay_money).performClick();
        // The pay button's sheet is the latest dialog, and its keys are found by their digit
        // labels.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : password.toCharArray()) tap(sheet, String.valueOf(c));
        // Idling runs the work the last key queued. The dialog that is latest afterwards is the
        // one awaited, and its closing ends the wait for the back end's answer.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        BackEnd.await(() -> !progress.isShowing());
    }

    /** Opens a picker, once it lists its options takes the first, and confirms. */
    static void pick(View field) throws InterruptedException {
        BackEnd.await(() -> {
            // The field is clicked again on each poll because its options load after the first
            // open. A picker whose first value is empty is dismissed, so the next poll opens a new
            // one.
            field.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            NumberPicker wheel = JobsUi.first(picker.getWindow().getDecorView(), NumberPicker.class);
            if (wheel.getDisplayedValues()[0].isEmpty()) {
                picker.dismiss();
                return false;
            }
            // 确定 confirms whatever option the wheel shows first.
            tap(picker.getWindow().getDecorView(), "确定");
            return true;
        });
    }

    static void tap(View root, String label) {
        View v = findText(root, label);
        // A missing label fails the test with the label named, instead of a NullPointerException
        // on the click.
        assertTrue("no view reads " + label, v != null);
        v.performClick();
    }

    static View findText(View v, String label) {
        // Depth-first search that returns the first TextView, in child order, whose text equals
        // label; it returns null when no view in the tree reads it. EditText is skipped so that a
        // typed value cannot match a key's label.
        if (v instanceof TextView && !(v instanceof EditText) && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) return hit;
            }
        return null;
    }
}
