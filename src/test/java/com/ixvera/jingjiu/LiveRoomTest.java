/*
 * Opens live room 711 as viewer Mia and checks its viewer count and its red packet. The seed's
 * entry and leave rows, together with group joins and quits through the IM SDK, decide how many
 * viewers the room reports. The first two tests read the count from the screen. The third asks
 * RoomNumberPresenter for the count twice, once before and once after removing a group member on
 * the back end, and then draws the red packet twice. Each test starts its own back end from SEED.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.live.activity.WatchActivity;
import com.ixvera.jingjiu.ui.presenter.RoomNumberPresenter;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A live room as a viewer sees it, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Room 711 belongs to anchor Lee (2) and has a red packet of 10 in 3 shares that opens at time
     * 0. Ann, Bo, Cy and Mia have entered the room, and Cy has left.
     */
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"nickName\":\"Lee\"},{\"id\":3,\"nickName\":\"Ann\"},{\"id\":4,\"nickName\":\"Bo\"},{\"id\":5,\"nickName\":\"Cy\"}],"
            + "\"live\":[{\"id\":711,\"theme\":\"Tasting night\",\"status\":\"2\",\"userId\":2,\"nickname\":\"Lee\",\"groupId\":\"live711\","
            + "\"createTime\":\"2026-01-02 10:00:00\","
            + "\"liveRedPacket\":{\"redPacketId\":\"rp1\",\"money\":\"10\",\"num\":3,\"redPacketBeginTime\":0}}],"
            // Ann, Bo and Mia (back in the room, so the count doesn't hang on when her entry lands) are in; Cy came and went
            + "\"live/enter\":[{\"id\":901,\"liveId\":711,\"userId\":3},{\"id\":902,\"liveId\":711,\"userId\":4},{\"id\":903,\"liveId\":711,\"userId\":5},{\"id\":905,\"liveId\":711,\"userId\":1}],"
            + "\"live/leave\":[{\"id\":904,\"liveId\":711,\"userId\":5}]}";

    @Test
    public void theLiveRoomOpensAndShowsItsViewerCount() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            WatchActivity room = LiveRoomJobsTest.room();
            TextView viewers = room.findViewById(R.id.tv_look_num);
            // the room's group: the anchor, Ann, Bo and Mia; the screen leaves one out
            BackEnd.await(() -> "3".contentEquals(viewers.getText()));
        }
    }

    @Test
    public void aViewerLeavingTheRoomWithARedPacketLowersItsViewerCount() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            // The anchor and Ann each log in and join group live711 before Mia opens the room, so
            // both are in the group the room counts.
            for (String user : new String[]{"2", "3"}) { // the anchor's group, which Ann is in
                GroupJobsTest.im(cb -> V2TIMManager.getInstance().login(user, "sig", cb));
                GroupJobsTest.im(cb -> V2TIMManager.getInstance().joinGroup("live711", "", cb));
            }
            WatchActivity room = LiveRoomJobsTest.room(); // its red packet is open already
            TextView viewers = room.findViewById(R.id.tv_look_num);
            // Mia's own room() call logs her in again, and the count starts at 3 before Ann
            // leaves.
            BackEnd.await(() -> "3".contentEquals(viewers.getText()));
            GroupJobsTest.im(cb -> V2TIMManager.getInstance().login("3", "sig", cb)); // and leaves it
            GroupJobsTest.im(cb -> V2TIMManager.getInstance().quitGroup("live711", cb));
            // After Ann quits the group, the count drops by one to 2.
            BackEnd.await(() -> "2".contentEquals(viewers.getText()));
        }
    }

    @Test
    public void aViewerRemovedFromTheRoomLeavesItsCountAndARedPacketSharesItsMoneyOnceAUser() throws Exception {
        try (BackEnd backEnd = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class).putExtra("id", "711");
            WatchActivity room = Robolectric.buildActivity(WatchActivity.class, intent).setup().get();
            List<Integer> counts = new ArrayList<>();
            // The presenter hands each count it fetches to the callback, so counts keeps every
            // reading in order.
            new RoomNumberPresenter().getNumberCount(room, "711", counts::add);
            BackEnd.await(() -> counts.size() == 1);
            assertTrue(AccountsSocialTest.call(backEnd, "/api/v2/live/deleteGroupUser", "{\"liveId\":\"711\",\"userId\":\"3\"}").contains("\"code\":200"));
            new RoomNumberPresenter().getNumberCount(room, "711", counts::add);
            BackEnd.await(() -> counts.size() == 2);
            // Removing Ann from the room's group lowers the second count by exactly one from the
            // first.
            assertEquals(counts.get(0) - 1, (int) counts.get(1));

            // The first draw by Mia returns 3.33, which is 10 over 3 shares.
            assertTrue(AccountsSocialTest.call(backEnd, "/api/v1/redpacket/redpacketrecord/drawRedPacket", "{\"redPacketId\":\"rp1\"}").contains("\"data\":\"3.33\""));
            // A second draw of the same packet by the same user is refused, and the reply carries
            // the expected message instead of another share.
            assertTrue(AccountsSocialTest.call(backEnd, "/api/v1/redpacket/redpacketrecord/drawRedPacket", "{\"redPacketId\":\"rp1\"}").contains("已经领取过了"));
        }
    }
}
