/*
 * Drives an anchor's off-room screens against a seeded back end and checks the requests they send
 * by reading the back end's log. Each test starts its own back end from SEED, initialises the SDK
 * and logs in as user 1 before building any activity. The two verification tests fill the form in
 * different ways: one picks both ID-card images through the picture picker, and the other receives
 * earlier upload paths as intent extras. The goods test adds goods 301 to a room that the same
 * user has just created, then opens that room's goods list and taps the explain button on the row.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.live.activity.AnchorAuthenticationActivity;
import com.ixvera.jingjiu.ui.live.activity.ExamineWaitingActivity;
import com.ixvera.jingjiu.ui.live.activity.LiveGoodsActivity;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** An anchor's jobs outside the room: real-name verification, and adding goods to a live room (its goods list then explains them). */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorJobsTest {
    /**
     * User 1 is the account both logIn calls use, and goods 301 of shop 201 is the item that the
     * detail screen loads by id in the goods test.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"goods/goods\":[{\"id\":301,\"shopId\":201,\"goodsName\":\"Red wine\",\"price\":\"99\"}]}";

    @Test
    public void anAnchorSubmitsRealNameAndIdCardsAndWaitsForReview() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // The SDK is initialised before logging in, and a new BackEnd is started first, so
            // each test's calls reach the back end that this test seeded.
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // Both card images are written to the app's cache directory as 4096-byte files, so the
            // upload step has real files to send.
            File front = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
            File back = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.jpg");
            Files.write(front.toPath(), new byte[4096]);
            Files.write(back.toPath(), new byte[4096]);
            AnchorAuthenticationActivity form = Robolectric.buildActivity(AnchorAuthenticationActivity.class).setup().get();
            // Storage read permission is granted after setup and before the first card tap, which
            // is when the picker is opened.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            // The front card is picked before the back card, so pick's 800 ms wait also separates
            // the two picker openings.
            pick(form, R.id.iv_card1, front);
            pick(form, R.id.iv_card2, back);
            ((EditText) form.findViewById(R.id.et_name)).setText("Mia Wang");
            ((EditText) form.findViewById(R.id.et_card)).setText("11010519491231002X");
            form.findViewById(R.id.iv_sure).performClick(); // the live user agreement is accepted
            // The agreement is ticked before submitting, and submitting should lead to the
            // review-waiting screen that JobsUi.next waits for.
            form.findViewById(R.id.tv_authentication).performClick();
            JobsUi.next(ExamineWaitingActivity.class);
            String log = JobsUi.log(b);
            assertTrue(log.contains("/api/v2/user/realNameAuthentication") && log.contains("Mia Wang"));
            // Splitting the log on each PUT entry gives one more piece than there are PUTs,
            // provided log text follows the last one, so 3 pieces means exactly two uploads: the
            // front card and the back card.
            assertTrue("both sides of the card are uploaded", log.split("\"method\":\"PUT\"").length == 3);
        }
    }

    @Test
    public void aRejectedAnchorResubmitsWithTheCardsOfTheFirstSubmission() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorAuthenticationActivity.class) // as the review result hands it over
                    .putExtra("name", "Mia Wang").putExtra("idCard", "11010519491231002X")
                    .putExtra("IdCardFront", "upload/front.jpg").putExtra("IdCardContrary", "upload/back.jpg");
            AnchorAuthenticationActivity form = Robolectric.buildActivity(AnchorAuthenticationActivity.class, intent).setup().get();
            form.findViewById(R.id.iv_sure).performClick();
            form.findViewById(R.id.tv_authentication).performClick();
            JobsUi.next(ExamineWaitingActivity.class);
            String log = JobsUi.log(b);
            assertTrue(log.contains("/api/v2/user/realNameAuthentication") && log.contains("upload/front.jpg") && log.contains("upload/back.jpg"));
        }
    }

    /**
     * Taps a card image to open the picker, then hands the form a successful picker result holding
     * one compressed media item that points at the given file; the result is sent back against the
     * intent that AppStartTest.awaitStarted reports as started.
     */
    private static void pick(AnchorAuthenticationActivity form, int card, File image) throws Exception {
        Thread.sleep(800); // the picker ignores a second opening within 800 ms
        form.findViewById(card).performClick();
        LocalMedia media = new LocalMedia();
        // The media item is marked compressed, and its compress path is set to the file, so the
        // picker result carries the file under that path.
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        Shadows.shadowOf(form).receiveResult(AppStartTest.awaitStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    @Test
    public void goodsAreAddedToMyLiveRoomFromTheirDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // The lazy regex keeps only the digits after the first "id" key in the response, for
            // example a reply of {"code":200,"data":{"id":7}} gives "7". If the response has no
            // id, the string is left unchanged.
            String room = AccountsSocialTest.call(b, "/api/v2/live/createLive", "{\"theme\":\"Tasting\"}").replaceAll(".*?\"id\":(\\d+).*", "$1"); // my room, live
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                    .putExtra("id", "301").putExtra("isAdd", true).putExtra("isLive", true).putExtra("liveId", room);
            GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
            // The screen loads the goods asynchronously, so the test waits until the seeded name
            // appears before tapping add.
            BackEnd.await(() -> "Red wine".equals(JobsUi.text(detail, R.id.tv_name)));
            detail.findViewById(R.id.lin_add).performClick();
            BackEnd.await(detail::isFinishing);
            // The detail screen finishes with result code 999 after adding, and the test reads
            // that code from its shadow.
            assertEquals(999, Shadows.shadowOf(detail).getResultCode());
            String log = JobsUi.log(b);
            assertTrue(log.contains("/api/v2/live/addGoodsToLiveRoom") && log.contains("\"liveId\":\"" + room + "\""));
            // The goods list is opened for the same room id, so it lists what the add request just
            // stored.
            LiveGoodsActivity goods = Robolectric.buildActivity(LiveGoodsActivity.class, new Intent().putExtra("isLive", true).putExtra("liveId", room)).setup().get();
            View row = JobsUi.row(goods.getWindow().getDecorView(), R.id.rv_goods, 1, 0); // the room's goods list holds the goods, to explain
            // The name and price are joined with a space; the seeded price "99" shows with a ¥
            // prefix.
            assertEquals("Red wine ¥99", JobsUi.text(row, R.id.tv_name) + " " + JobsUi.text(row, R.id.tv_original_price));
            row.findViewById(R.id.tv_explain).performClick();
            // The label is read again from row 0 on each poll rather than from the row captured
            // earlier, so a rebind of the list after the tap is still seen.
            BackEnd.await(() -> "正在讲解".equals(JobsUi.rowText(goods.getWindow().getDecorView(), R.id.rv_goods, 0, R.id.tv_explain)));
        }
    }
}
