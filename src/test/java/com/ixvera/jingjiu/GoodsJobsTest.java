/*
 * Tests actions on a goods detail screen: favouriting it, the figures it shows, buying to the
 * default address, chatting with the shop's service account and posting a question. Each test
 * starts a seeded BackEnd, logs in through MineJobsTest and opens goods 7 with the detail helper,
 * which returns once the detail's name is set. Results are read from drawable resource ids, from
 * started intents, or from the back end's request log.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static com.ixvera.jingjiu.AuthJobsTest.type;
import static com.ixvera.jingjiu.MineJobsTest.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.shop.activity.AskBusinessActivity;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.QuestionAnswersActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a goods detail: favouriting it, chatting with its shop, asking a question. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Goods 7 carries the shop's service account kf-201, which the chat test looks for in the chat
     * intent's extras.
     */
    static final String SEED = "{" + MineJobsTest.USER + ","
            + "\"goods/goods\":[{\"id\":7,\"goodsName\":\"Red wine\",\"price\":\"99\",\"promotionPrice\":\"99\",\"shopId\":201,"
            + "\"shopName\":\"Cellar Shop\",\"kfAccount\":\"kf-201\",\"picture\":\"image/g.png\","
            + "\"skuList\":[{\"id\":71,\"skuName\":\"Bottle\",\"price\":\"99\",\"stock\":5}]}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    static GoodsDetailActivity detail() throws InterruptedException {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "7")).setup().get();
        BackEnd.await(() -> "Red wine".equals(JobsUi.text(detail, R.id.tv_name))); // the detail's own name, set with the detail (a list on the screen can show it sooner)
        return detail;
    }

    static BackEnd lastBackEnd;

    /**
     * Returns the resource an ImageView's drawable was made from, so icon states are compared by
     * resource id and not by pixels.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFavouritedGoodsStaysFavourited() throws Exception {
        try (BackEnd b = lastBackEnd = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            GoodsDetailActivity detail = detail();
            ImageView heart = detail.findViewById(R.id.iv_collection);
            // A freshly opened detail shows the goods as not favourited.
            assertEquals(R.mipmap.ic_collection_no, icon(heart));
            heart.performClick();
            BackEnd.await(() -> icon(heart) == R.mipmap.ic_collection_goods);
            // A second detail, opened after the tap, reads the favourite back from the back end,
            // so the change was kept.
            assertEquals(R.mipmap.ic_collection_goods, icon((ImageView) detail().findViewById(R.id.iv_collection)));
        }
    }

    @Test
    public void theDetailCountsTheGoodsFiguresAndBuysToMyDefaultAddress() throws Exception {
        // Gives user 1 two addresses with only 81 marked default, and puts goods 7 and 8 in shop
        // 201 and goods 9 in shop 202. Goods 7 gets two evaluations, scored 5 and 2, and goods 8
        // gets one.
        String seed = "{" + MineJobsTest.USER + ","
                + "\"user/address\":[{\"id\":81,\"userId\":1,\"areap\":\"P\",\"areac\":\"C\",\"areax\":\"X\",\"detailedAddress\":\"1 Road\",\"isDefault\":true},"
                + "{\"id\":82,\"userId\":1,\"areap\":\"Q\",\"areac\":\"D\",\"areax\":\"Y\",\"detailedAddress\":\"2 Lane\"}],"
                + "\"goods/goods\":[{\"id\":7,\"goodsName\":\"Red wine\",\"price\":\"99\",\"shopId\":201,\"realSales\":12," + ShopBrowsingJobsTest.SKU + "},"
                + "{\"id\":8,\"goodsName\":\"White wine\",\"shopId\":201},{\"id\":9,\"goodsName\":\"Green tea\",\"shopId\":202}],"
                // my two evaluated orders of the red wine, one rated good; and one of the white wine
                + "\"goods/evaluate\":[{\"id\":41,\"goodsId\":7,\"evaluateScores\":5},{\"id\":42,\"goodsId\":7,\"evaluateScores\":2},{\"id\":43,\"goodsId\":8,\"evaluateScores\":5}]}";
        try (BackEnd b = lastBackEnd = BackEnd.start(seed)) {
            MineJobsTest.logIn();
            GoodsDetailActivity detail = detail();
            assertEquals("销量12｜库存9", JobsUi.text(detail, R.id.tv_sale));
            // Only goods 7 and 8 belong to shop 201, so the shop's goods count is 2.
            assertEquals("2商品", JobsUi.text(detail, R.id.tv_goods));
            // Goods 7 has two evaluations and only the score-5 one counts as good, so the rate is
            // 1 of 2, or 50%.
            assertEquals("商品评价(2)", JobsUi.text(detail, R.id.tv_goods_evaluate));
            assertEquals("好评率50%", JobsUi.text(detail, R.id.tv_received));
            // Address 81's areap, areac, areax and detailedAddress are joined with no separators.
            assertEquals("PCX1 Road", JobsUi.text(detail, R.id.tv_address));
            detail.findViewById(R.id.tv_buy_now).performClick();
            JobsUi.popup().findViewById(R.id.tv_to_buy).performClick();
            // Buying through the popup passes the default address's id, 81, to the next screen.
            assertEquals("81", AppStartTest.awaitStarted().getStringExtra("addressId"));
        }
    }

    @Test
    public void theCustomerServiceButtonOpensAChatWithTheShop() throws Exception {
        try (BackEnd b = lastBackEnd = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            detail().findViewById(R.id.tv_customer).performClick();
            Intent chat = AppStartTest.awaitStarted();
            assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
            // The chat intent's extras must hold the shop's service account and the shop name with
            // a suffix appended.
            assertTrue(chat.getExtras().toString(), chat.getExtras().toString().contains("kf-201") && chat.getExtras().toString().contains("Cellar Shop-客服"));
        }
    }

    @Test
    public void aQuestionIsAskedAboutTheGoods() throws Exception {
        try (BackEnd b = lastBackEnd = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            QuestionAnswersActivity answers = tapOpens(detail().findViewById(R.id.answers_all), QuestionAnswersActivity.class);
            AskBusinessActivity ask = tapOpens(answers.findViewById(R.id.lin_ask), AskBusinessActivity.class);
            assertEquals("Red wine", ((TextView) ask.findViewById(R.id.tv_goods)).getText().toString());
            type(ask, R.id.et_text, "Is it dry?");
            ask.findViewById(R.id.right_title).performClick();
            // Posting counts as done once a popup is showing.
            BackEnd.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            // The logged request body sends the goods id as the string 7, together with the typed
            // text.
            assertTrue(log(b).contains("\"path\":\"/api/v1/question/add\",\"body\":{\"goodsId\":\"7\",\"content\":\"Is it dry?\"}"));
        }
    }
}
