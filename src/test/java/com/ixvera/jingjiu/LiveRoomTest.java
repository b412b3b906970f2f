package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.live.activity.WatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live room as a viewer sees it, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"},"
            + "{\"id\":2,\"nickName\":\"Lee\"},{\"id\":3,\"nickName\":\"Ann\"},{\"id\":4,\"nickName\":\"Bo\"},{\"id\":5,\"nickName\":\"Cy\"}],"
            + "\"live\":[{\"id\":711,\"theme\":\"Tasting night\",\"status\":\"2\",\"userId\":2,\"nickname\":\"Lee\",\"groupId\":\"live711\","
            + "\"createTime\":\"2026-01-02 10:00:00\"}],"
            // Ann and Bo are in the room; Cy came and went
            + "\"live/enter\":[{\"id\":901,\"liveId\":711,\"userId\":3},{\"id\":902,\"liveId\":711,\"userId\":4},{\"id\":903,\"liveId\":711,\"userId\":5}],"
            + "\"live/leave\":[{\"id\":904,\"liveId\":711,\"userId\":5}]}";

    @Test
    public void theLiveRoomOpensAndShowsItsViewerCount() throws Exception {
        try (BackEnd ignored = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class).putExtra("id", "711");
            WatchActivity room = Robolectric.buildActivity(WatchActivity.class, intent).setup().get();
            TextView name = room.findViewById(R.id.tv_name);
            BackEnd.await(() -> "Lee".contentEquals(name.getText()));
            TextView viewers = room.findViewById(R.id.tv_look_num);
            // the room's group: the anchor and Ann and Bo; the screen leaves one out
            BackEnd.await(() -> "2".contentEquals(viewers.getText()));
        }
    }
}
