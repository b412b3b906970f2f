/*
 * Covers what a viewer and an anchor do inside live room 711: chat, likes, gifts, goods, the red
 * packet, sharing, reporting and the admin's viewer list. The tests use LiveRoomTest's seed with
 * more rows added: 100 coins for Mia, her admin row, a Rose gift, an earlier gift from Ann, and
 * one goods row. room() logs in and opens WatchActivity, then returns once the anchor's name is
 * shown, so every test starts from a room that has loaded. shown() finds pop-up views wherever
 * they were attached, and most checks either read the screen or poll the back end's log for the
 * request a tap sends.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.live.activity.LiveActivity;
import com.ixvera.jingjiu.ui.live.activity.LiveGoodsActivity;
import com.ixvera.jingjiu.ui.live.activity.OnlineUserActivity;
import com.ixvera.jingjiu.ui.live.activity.WatchActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** A viewer's and an anchor's jobs inside a live room, on the room LiveRoomTest seeds. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    // LiveRoomTest's room, where I am an admin, its goods, gifts and my points coins
    static final String SEED = LiveRoomTest.SEED
            .replace("\"nickName\":\"Mia\"", "\"nickName\":\"Mia\",\"rechargeGold\":100")
            .replaceFirst("}$", ",\"live/manager\":[{\"id\":61,\"liveId\":711,\"userId\":1}],\"gift\":[{\"id\":5,\"giftName\":\"Rose\",\"giftPrice\":10}],\"gift/giveGift\":[{\"id\":51,\"liveId\":711,\"userId\":3,\"giftId\":5,\"giftPrice\":10,\"number\":2}],"
                    + "\"goods/goods\":[{\"id\":301,\"shopId\":201,\"goodsName\":\"Red wine\",\"price\":\"99\"}],"
                    + "\"live/goods\":[{\"id\":41,\"liveId\":711,\"goodsId\":\"301\",\"goodsName\":\"Red wine\",\"price\":\"99\",\"promotionPrice\":\"88\",\"recommend\":\"0\"}]}");

    /**
     * Returns only after the anchor name "Lee" (user 2) appears, which shows that the room's
     * details have loaded. It can be called a second time to reopen the room with fresh data.
     */
    static WatchActivity room() throws Exception {
        AppApplication.instance.initSdk();
        MainTabsTest.logIn("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class).putExtra("id", "711");
        WatchActivity room = Robolectric.buildActivity(WatchActivity.class, intent).setup().get();
        TextView name = room.findViewById(R.id.tv_name);
        BackEnd.await(() -> "Lee".contentEquals(name.getText()));
        return room;
    }

    /** The view with this id in the room, or in the latest dialog (XPopup shows its pop-ups in either). */
    private static <T extends View> T shown(WatchActivity room, int id) {
        View hit = room.getWindow().getDecorView().findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (hit == null && dialog != null) hit = dialog.getWindow().getDecorView().findViewById(id);
        if (hit == null && JobsUi.popup() != null) hit = JobsUi.popup().findViewById(id);
        return (T) hit;
    }

    @Test
    public void aChatLineTypedInTheRoomShowsInItsMessages() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            RecyclerView messages = room.findViewById(R.id.rv_msg);
            int before = messages.getAdapter().getItemCount();
            room.findViewById(R.id.tv_send_msg).performClick();
            // Tapping the send-message field opens a dialog, which is the latest one; its first
            // EditText and first Button are the input and the send control.
            Dialog input = ShadowDialog.getLatestDialog();
            assertTrue(input.isShowing());
            JobsUi.first(input.getWindow().getDecorView(), EditText.class).setText("Cheers");
            JobsUi.first(input.getWindow().getDecorView(), Button.class).performClick();
            assertEquals(before + 1, messages.getAdapter().getItemCount());
        }
    }

    @Test
    public void aViewerTheRoomMutedAndBarredFromBuyingCanNeitherChatNorBuy() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            room(); // meanwhile I am muted for 30 minutes and barred from buying in the room, as its viewer list sends it
            // These calls go straight to the back end, so the room opened before them does not
            // know about them, and a second room() is needed to load the muted and barred state.
            AccountsSocialTest.call(b, "/api/v2/live/noSpeak", "{\"liveId\":\"711\",\"userId\":\"1\",\"time\":\"30\"}");
            AccountsSocialTest.call(b, "/api/v2/live/noBuy", "{\"liveId\":\"711\",\"userId\":\"1\"}");
            WatchActivity room = room();
            room.findViewById(R.id.tv_send_msg).performClick();
            // Each tap is refused with a toast; the two toast texts are checked exactly as shown.
            assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
            room.findViewById(R.id.rl_goods).performClick();
            assertEquals("您已被禁止购买", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aLikeIsSentForTheRoom() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            room.findViewById(R.id.iv_like).performClick();
            // The log read can throw, and returning false in that case keeps the poll going until
            // the like request is logged.
            BackEnd.await(() -> { try { return JobsUi.log(b).contains("/api/v2/live/like"); } catch (Exception e) { return false; } });
            // The exact fragment checks that the like request's body carries only the room id.
            assertTrue(JobsUi.log(b).contains("\"path\":\"/api/v2/live/like\",\"body\":{\"liveId\":\"711\"}"));
        }
    }

    @Test
    public void aGiftChosenInThePopupIsPaidFromMyCoins() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            room.findViewById(R.id.iv_gift).performClick();
            // The gift popup loads asynchronously, and it shows one row because the seed holds one
            // gift, Rose at 10.
            BackEnd.await(() -> shown(room, R.id.rv_gift) != null && ((RecyclerView) shown(room, R.id.rv_gift)).getChildCount() == 1);
            TextView gold = shown(room, R.id.tv_gold);
            // The balance shows 100 from the rechargeGold value this seed adds to Mia.
            BackEnd.await(() -> "100".contentEquals(gold.getText()));
            ((RecyclerView) shown(room, R.id.rv_gift)).getChildAt(0).performClick();
            shown(room, R.id.iv_add).performClick();
            shown(room, R.id.tv_send).performClick();
            BackEnd.await(() -> { try { return JobsUi.log(b).contains("/api/v2/gift/giveGift"); } catch (Exception e) { return false; } });
            room.findViewById(R.id.iv_gift).performClick(); // two roses at 10 each are taken from my 100 coins
            // The popup is reopened so it reloads the balance: 100 minus 2 × 10 gives 80.
            BackEnd.await(() -> shown(room, R.id.tv_gold) != null && "80".contentEquals(((TextView) shown(room, R.id.tv_gold)).getText()));
        }
    }

    @Test
    public void aGiftFromAViewerWithAPercentSignInTheNameShowsInTheGiftBar() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            // This is a custom group message whose inner cmd "9" the room treats as a gift; the
            // nickname holds a percent sign.
            String gift = "{\"cmd\":\"custom\",\"data\":{\"cmd\":\"9\",\"nickName\":\"Ann 100%\",\"number\":\"2\",\"picture\":\"rose.png\"}}";
            // The IM session is switched to Ann, who joins the room's group live711 and then sends
            // the message.
            GroupJobsTest.im(done -> V2TIMManager.getInstance().login("3", "", done)); // Ann, in the room, sends it as the room reports a gift
            GroupJobsTest.im(done -> V2TIMManager.getInstance().joinGroup("live711", "", done));
            boolean[] sent = new boolean[1];
            V2TIMManager.getInstance().sendGroupCustomMessage(gift.getBytes(StandardCharsets.UTF_8), "live711", 0, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                    sent[0] = true;
                }

                @Override
                public void onError(int code, String desc) {
                    // A failed send fails the test at once instead of leaving the wait below to
                    // time out.
                    throw new AssertionError(desc);
                }
            });
            BackEnd.await(() -> sent[0]);
            GroupJobsTest.im(done -> V2TIMManager.getInstance().login("1", "", done)); // and it reaches me
            // The gift bar must show the nickname with its percent sign unchanged.
            BackEnd.await(() -> JobsUi.withText(room.findViewById(R.id.gift_anim_layout), "Ann 100%") != null);
        }
    }

    @Test
    public void goodsShownInTheRoomOpenTheirDetailForTheRoom() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            assertFalse(room.findViewById(R.id.lin_goods).isShown() || room.findViewById(R.id.iv_buy).isShown()); // none explained
            room.findViewById(R.id.rl_goods).performClick();
            // The goods popup lists the single live/goods row, 41, for goods 301.
            BackEnd.await(() -> shown(room, R.id.rv_goods) != null && ((RecyclerView) shown(room, R.id.rv_goods)).getChildCount() == 1);
            ((RecyclerView) shown(room, R.id.rv_goods)).getChildAt(0).findViewById(R.id.iv_buy).performClick();
            Intent detail = AppStartTest.awaitStarted();
            assertTrue(detail.getComponent().getClassName().endsWith("GoodsDetailActivity"));
            assertEquals("301", detail.getStringExtra("id"));
            assertEquals("711", detail.getStringExtra("liveId"));
            // The detail intent carries goods 301, room 711 and the anchor's id 2 as the sharing
            // user.
            assertEquals("2", detail.getStringExtra("shareUserId"));
        }
    }

    @Test
    public void theRoomCountsItsGoodsWithThoseAddedSinceItOpened() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            room();
            AccountsSocialTest.call(b, "/api/v2/live/addGoodsToLiveRoom", "{\"liveId\":\"711\",\"goodsIds\":\"302\"}"); // as a goods detail adds it
            // The reopened room counts 2: the seeded goods row and goods 302 added after the room
            // first opened.
            assertEquals("2", JobsUi.text(room(), R.id.tv_goods_number));
        }
    }

    @Test
    public void theRedEnvelopeOpensToMyShareOfIt() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            // The red packet has a begin time of 0, so its entry shows as soon as the room loads.
            BackEnd.await(() -> room.findViewById(R.id.rel_blessing).isShown());
            room.findViewById(R.id.rel_blessing).performClick();
            JobsUi.popup().findViewById(R.id.open).performClick();
            // The packet holds 10 in 3 shares, and the expected share of 3.33 matches the draw
            // LiveRoomTest makes on the same packet.
            BackEnd.await(() -> JobsUi.popup() != null && JobsUi.texts(JobsUi.popup()).contains("3.33"));
        }
    }

    @Test
    public void theRoomIsSharedOrReportedAndItsAnchorVisited() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            room.findViewById(R.id.iv_share).performClick();
            BackEnd.await(() -> JobsUi.popup() != null && JobsUi.popup().findViewById(R.id.tv_photo) != null);
            // The popup's tv_photo entry opens ReportActivity with the room id as the content
            // being reported.
            JobsUi.popup().findViewById(R.id.tv_photo).performClick();
            Intent report = AppStartTest.awaitStarted();
            assertTrue(report.getComponent().getClassName().endsWith("ReportActivity"));
            assertEquals("711", report.getStringExtra("reportContentId"));
            // The anchor's avatar opens HomepageActivity for user 2.
            room.findViewById(R.id.iv_header).performClick();
            Intent anchor = AppStartTest.awaitStarted();
            assertTrue(anchor.getComponent().getClassName().endsWith("HomepageActivity"));
            assertEquals("2", anchor.getStringExtra("userid"));
        }
    }

    @Test
    public void anAdminBlocksAViewerFromTheRoomsViewerList() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            WatchActivity room = room();
            room.findViewById(R.id.rel_user).performClick();
            OnlineUserActivity users = JobsUi.next(OnlineUserActivity.class);
            // The live/manager row that makes user 1 an admin of room 711 comes through as
            // identity "admin".
            assertEquals("admin", users.getIntent().getStringExtra("identity"));
            RecyclerView rows = users.findViewById(R.id.rv_online_user);
            BackEnd.await(() -> rows.getChildCount() > 0);
            View ann = rows.getChildAt(0);
            assertEquals("Ann", JobsUi.text(ann, R.id.tv_username));
            assertEquals("20积分", JobsUi.text(ann, R.id.tv_coin)); // her two roses in the room
            ann.findViewById(R.id.tv_blacklist).performClick();
            // Blocking is confirmed in a dialog, and only then is blockUser sent with Ann's id and
            // the room's.
            JobsUi.tapDialog("确认");
            BackEnd.await(() -> { try { return JobsUi.log(b).contains("/api/v2/liveBlock/blockUser"); } catch (Exception e) { return false; } });
            assertTrue(JobsUi.log(b).contains("\"path\":\"/api/v2/liveBlock/blockUser\",\"body\":{\"userId\":\"3\",\"liveId\":\"711\"}"));
            users.findViewById(R.id.tv_block).performClick();
            // tv_block opens the room's blocked list, and the started intent should carry the room
            // id as mLiveId.
            assertEquals("711", AppStartTest.awaitStarted().getStringExtra("mLiveId"));
        }
    }

    @Test
    public void theAnchorExplainsGoodsFromTheRoomsGoodsList() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            // The anchor's screen is opened for room 711 directly by its mLiveId extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("mLiveId", "711");
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
            live.findViewById(R.id.rl_goods).performClick();
            LiveGoodsActivity goods = JobsUi.next(LiveGoodsActivity.class);
            View row = JobsUi.row(goods.getWindow().getDecorView(), R.id.rv_goods, 1, 0);
            row.findViewById(R.id.tv_explain).performClick();
            BackEnd.await(() -> { try { return JobsUi.log(b).contains("/api/v2/live/recommendAddOrDel"); } catch (Exception e) { return false; } });
            // After recommendAddOrDel, the room's details on the back end name row 41 as the goods
            // being explained.
            assertTrue(AccountsSocialTest.call(b, "/api/v2/live/queryGroupLiveById", "{\"id\":\"711\"}").contains("\"goodsData\":{\"id\":41"));
            WatchActivity room = room(); // a viewer sees the goods explained
            assertTrue(room.findViewById(R.id.tv_goods_name).isShown());
            assertEquals("Red wine", JobsUi.text(room, R.id.tv_goods_name));
            room.findViewById(R.id.lin_goods).performClick(); // a tap on the card opens the goods
            assertEquals("301", AppStartTest.awaitStarted().getStringExtra("id"));
        }
    }
}
