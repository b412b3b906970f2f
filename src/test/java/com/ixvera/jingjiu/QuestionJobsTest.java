/*
 * Robolectric tests that drive the goods-question and evaluation screens against a local BackEnd
 * seeded from JSON. Each test opens the BackEnd in try-with-resources, so it is closed when the
 * test ends. Where needed a test logs in first. It then builds each next activity from the intent
 * the previous screen started, and waits with BackEnd.await for asynchronous loads before
 * asserting on list rows, labels or the BackEnd's request log. Login, row lookup and
 * started-intent capture come from the sibling test classes.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.shop.activity.EvaluateActivity;
import com.ixvera.jingjiu.ui.shop.activity.MyQuestionActivity;
import com.ixvera.jingjiu.ui.shop.activity.QuestionDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.ReplyActivity;
import com.ixvera.jingjiu.ui.shop.fragment.QuestionFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods questions and evaluations: my questions, following and answering one, liking an evaluation. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {
    /**
     * Question 41 belongs to user 1 and has the single answer 49, so "my questions" shows one
     * answerer. Goods 302 has three evaluations scored 5, 3 and 1, and only the 5 has an image, so
     * each evaluation tab should hold exactly one row.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"question\":[{\"id\":41,\"userId\":1,\"goodsName\":\"Red wine\",\"content\":\"Is it dry?\"}],"
            + "\"question/addAnswer\":[{\"id\":49,\"refId\":41,\"userId\":2,\"content\":\"Bone dry\"}],"
            + "\"goods/evaluate\":[{\"id\":45,\"goodsId\":301,\"content\":\"Lovely\",\"likeNum\":0},"
            + "{\"id\":46,\"goodsId\":302,\"content\":\"Great\",\"evaluateScores\":5,\"image\":\"a.jpg\"},"
            + "{\"id\":47,\"goodsId\":302,\"content\":\"Fine\",\"evaluateScores\":3},{\"id\":48,\"goodsId\":302,\"content\":\"Poor\",\"evaluateScores\":1}]}";

    // GoodsJobsTest's goods with Lee's question on it, answered by Lee; I follow the question and like the answer
    static final String ANSWERED = GoodsJobsTest.SEED.replace("\"nickName\":\"Mia\"}", "\"nickName\":\"Mia\"},{\"id\":2,\"nickName\":\"Lee\"}")
            .replaceFirst("}$", ",\"question\":[{\"id\":41,\"userId\":2,\"goodsId\":7,\"content\":\"Is it dry?\"}],"
                    + "\"question/addAnswer\":[{\"id\":42,\"refId\":41,\"userId\":2,\"content\":\"Bone dry\",\"flag\":\"2\"}],"
                    + "\"question/likeAndAttention\":[{\"id\":43,\"refId\":41,\"userId\":1},{\"id\":44,\"refId\":42,\"userId\":1}]}");

    @Test
    public void aGoodsQuestionOpensWithItsAnswersAndMyFollowAndLike() throws Exception {
        // ANSWERED adds follow record 43 on question 41 and like record 44 on answer 42, both by
        // user 1. The like count of 1 and the 已关注 label asserted below rest on these two records.
        try (BackEnd b = BackEnd.start(ANSWERED)) {
            MineJobsTest.logIn();
            View row = JobsUi.row((RecyclerView) GoodsJobsTest.detail().findViewById(R.id.rv_questions), 1, 0);
            // The count label reads 1个回答 because answer 42 is the only one with refId 41.
            assertEquals("Is it dry? 1个回答", JobsUi.text(row, R.id.tv_questions) + " " + JobsUi.text(row, R.id.number));
            row.performClick();
            // Robolectric does not launch started activities itself, so the intent the row click
            // started is captured and used to build the detail screen.
            QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class, AppStartTest.awaitStarted()).setup().get();
            // The detail loads asynchronously, so the test waits for the answer total before it
            // reads any answer row.
            BackEnd.await(() -> "共1条用户回答".equals(JobsUi.text(question, R.id.tv_answers)));
            View answer = JobsUi.row((RecyclerView) question.findViewById(R.id.rv_answers), 1, 0);
            assertEquals("Lee: Bone dry, 1", JobsUi.text(answer, R.id.tv_name) + ": " + JobsUi.text(answer, R.id.tv_content) + ", " + JobsUi.text(answer, R.id.tv_like));
            assertEquals("已关注", JobsUi.text(question, R.id.tv_follow));
        }
    }

    @Test
    public void myQuestionsListOpensAQuestionThatIFollowAndAnswer() throws Exception {
        // This seed uses the plain SEED, where question 41 is user 1's own, so it appears in the
        // list of questions user 1 asked.
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
            // The question fragment may not be attached yet when setup returns, so the test polls
            // for it before reading its list.
            BackEnd.await(() -> AppStartTest.find(mine, QuestionFragment.class) != null);
            View asked = JobsUi.row(AppStartTest.find(mine, QuestionFragment.class).getView().findViewById(R.id.rv_questions), 1, 0);
            assertEquals("1人回答", JobsUi.text(asked, R.id.tv_number));
            asked.performClick();
            Intent started = AppStartTest.awaitStarted();
            // The question id travels as a string extra, "41", not as an int.
            assertEquals("41", started.getStringExtra("questionId"));

            QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class, started).setup().get();
            BackEnd.await(() -> "Is it dry?".contentEquals(((TextView) question.findViewById(R.id.tv_questions)).getText()));
            question.findViewById(R.id.tv_follow).performClick();
            // Following goes through the back end, so the label only changes once the reply
            // arrives.
            BackEnd.await(() -> "已关注".contentEquals(((TextView) question.findViewById(R.id.tv_follow)).getText()));

            question.findViewById(R.id.lin_ask).performClick();
            ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, AppStartTest.awaitStarted()).setup().get();
            ((EditText) reply.findViewById(R.id.ed_text)).setText("Quite dry");
            reply.findViewById(R.id.right_title).performClick();
            // Sending is asynchronous; the test waits for the addAnswer path in the log, then
            // checks that the typed text is in the request body.
            BackEnd.await(() -> JobsUi.log(b).contains("/api/v1/question/addAnswer"));
            assertTrue(JobsUi.log(b).contains("\"content\":\"Quite dry\""));
        }
    }

    @Test
    public void aGoodsEvaluationIsListedAndLiked() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Goods id "301" matches only evaluation 45, so the first row must be "Lovely".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", "301");
            EvaluateActivity evaluations = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
            android.view.View row = JobsUi.row(evaluations.findViewById(R.id.rv_evaluate), 1, 0);
            assertEquals("Lovely", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            JobsUi.touch(JobsUi.withText(row, "点赞")); // a finger on the row's 点赞 where the screen shows it
            // The match covers the path and the start of the body together, so the request must
            // carry evaluateId as the string "45", as the body's first field.
            BackEnd.await(() -> JobsUi.log(b).contains("\"path\":\"/api/v2/goods/like/addOrCancel\",\"body\":{\"evaluateId\":\"45\""));
        }
    }

    @Test
    public void anEvaluationTabListsOnlyItsKind() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", "302");
            EvaluateActivity evaluations = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
            // The test waits for all three of goods 302's evaluations before it switches tabs.
            JobsUi.row(evaluations.findViewById(R.id.rv_evaluate), 3, 0);
            String[][] tabs = {{"Poor", "差评(1)"}, {"Great", "有图(1)"}, {"Fine", "中评(1)"}, {"Great", "好评(1)"}}; // each unlike the one before
            int[] ids = {R.id.tv_bad, R.id.tv_photo, R.id.tv_middle, R.id.tv_good};
            for (int i = 0; i < ids.length; i++) {
                TextView tab = evaluations.findViewById(ids[i]);
                tab.performClick();
                String content = tabs[i][0];
                // Because each tab's first row differs from the previous tab's, this await cannot
                // be satisfied by the list that was shown before the click.
                BackEnd.await(() -> content.equals(JobsUi.rowText(evaluations.getWindow().getDecorView(), R.id.rv_evaluate, 0, R.id.tv_content)));
                JobsUi.row(evaluations.findViewById(R.id.rv_evaluate), 1, 0);
                // After filtering, each tab label shows its own count; for example 差评(1) counts
                // only the score-1 evaluation.
                assertEquals(tabs[i][1], tab.getText().toString());
            }
        }
    }
}
