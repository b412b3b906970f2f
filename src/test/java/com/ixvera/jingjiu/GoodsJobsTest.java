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

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFavouritedGoodsStaysFavourited() throws Exception {
        try (BackEnd b = lastBackEnd = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            GoodsDetailActivity detail = detail();
            ImageView heart = detail.findViewById(R.id.iv_collection);
            assertEquals(R.mipmap.ic_collection_no, icon(heart));
            heart.performClick();
            BackEnd.await(() -> icon(heart) == R.mipmap.ic_collection_goods);
            assertEquals(R.mipmap.ic_collection_goods, icon((ImageView) detail().findViewById(R.id.iv_collection)));
        }
    }

    @Test
    public void theCustomerServiceButtonOpensAChatWithTheShop() throws Exception {
        try (BackEnd b = lastBackEnd = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            detail().findViewById(R.id.tv_customer).performClick();
            Intent chat = AppStartTest.awaitStarted();
            assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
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
            BackEnd.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            assertTrue(log(b).contains("\"path\":\"/api/v1/question/add\",\"body\":{\"goodsId\":\"7\",\"content\":\"Is it dry?\"}"));
        }
    }
}
