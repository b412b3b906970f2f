/*
 * Checks the live tab's room lists, the prompt to resume an unfinished live, the pre-live form
 * that starts a live, and the summary shown when a live ends. Most tests reach the live tab
 * through liveTab, which logs in, builds MainActivity and shows LiveFragment on the home tab.
 * rooms then taps a tab of the fragment's pager and polls until that page's list shows the
 * expected number of rooms. Before each test, @Before clears progress left over from earlier tests
 * and grants every permission that camera, audio, storage, phone-state and Bluetooth code might
 * check.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.AuthJobsTest.type;
import static com.ixvera.jingjiu.MineJobsTest.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.live.activity.CloseLiveActivity;
import com.ixvera.jingjiu.ui.live.activity.LiveActivity;
import com.ixvera.jingjiu.ui.live.activity.PreLiveActivity;
import com.ixvera.jingjiu.ui.live.activity.WatchActivity;
import com.ixvera.jingjiu.ui.live.bean.FinishBean;
import com.ixvera.jingjiu.ui.live.fragment.LiveFragment;
import com.ixvera.jingjiu.ui.mine.activity.NewFansActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The live list, starting and resuming a live, and its summary. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * User 1 has real-name status "2" and follows user 9. Rooms 711 (owned by user 9) and 712
     * (owned by user 8) both have status "2" in channel 701, and room 711 has two entry rows.
     */
    static final String SEED = "{" + MineJobsTest.USER + ","
            + "\"live/classify\":[{\"id\":701,\"name\":\"Wine\"}],"
            + "\"user/realName\":[{\"id\":3,\"userId\":1,\"certificationStatus\":\"2\"}],"
            + "\"usercollect\":[{\"id\":61,\"userId\":1,\"friendId\":9}],"
            + "\"live/enter\":[{\"id\":901,\"liveId\":711,\"userId\":3},{\"id\":902,\"liveId\":711,\"userId\":4}],"
            + "\"live\":[{\"id\":711,\"userId\":9,\"theme\":\"Tasting night\",\"status\":\"2\",\"classifyId\":\"701\"},"
            + "{\"id\":712,\"userId\":8,\"theme\":\"Tea talk\",\"status\":\"2\",\"classifyId\":\"701\"}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        // Progress left over from a previous test is cleared before the permissions are granted,
        // so waits in this test do not see it.
        AuthJobsTest.noProgressLeft();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * Logs in first, because MainActivity and the live tab load their data for the logged-in user
     * as they are created.
     */
    static LiveFragment liveTab() throws InterruptedException {
        MineJobsTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return MainTabsTest.show(main, R.id.rb_home, 0, LiveFragment.class);
    }

    /** Taps the live list's tab at this position and waits for its page to show n rooms. */
    static RecyclerView rooms(LiveFragment live, int tab, int n) throws InterruptedException {
        // The pager's adapter is set only once the tab data has loaded, so the test waits for it
        // before touching tabs or pages.
        BackEnd.await(() -> ((ViewPager) live.getView().findViewById(R.id.live_page)).getAdapter() != null);
        ViewPager pages = live.getView().findViewById(R.id.live_page);
        ((ViewGroup) ((ViewGroup) live.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(tab).performClick();
        // The array is a one-slot holder, so the polling lambda can hand back the list it found.
        RecyclerView[] rooms = new RecyclerView[1];
        // The check polls until the page fragment at the tab index has a view and its rv_live list
        // has exactly n children, and it keeps that list for the caller.
        BackEnd.await(() -> ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab).getView() != null
                && (rooms[0] = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_live)).getChildCount() == n);
        return rooms[0];
    }

    @Test
    public void theChosenTabListsEveryRoomAndTheFollowedTabMineToWatch() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            LiveFragment live = liveTab();
            rooms(live, 0, 2); // 精选: both rooms
            // Only room 711 belongs to user 9, whom user 1 follows, so the followed tab shows one
            // room, and tapping it should start WatchActivity with id 711.
            rooms(live, 1, 1).getChildAt(0).performClick(); // 关注: the room of the anchor I follow
            Intent watch = AppStartTest.awaitStarted();
            assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
            assertEquals("711", String.valueOf(watch.getExtras().get("id")));
        }
    }

    @Test
    public void anUnfinishedLiveIsOfferedAndResumed() throws Exception {
        // Replacing "userId":9 makes room 711 belong to the logged-in user 1 while it still has
        // status "2". The usercollect row has "userId":1 and is not touched.
        try (BackEnd b = BackEnd.start(SEED.replace("\"userId\":9", "\"userId\":1"))) {
            liveTab();
            BackEnd.await(() -> SettingsJobsTest.inDialog("续播") != null);
            // The expected count of 2 matches the two entry rows seeded for room 711.
            assertTrue(SettingsJobsTest.inDialog("您有进行中的直播,在线人数2,是否继续直播") != null);
            SettingsJobsTest.confirm("续播");
            Intent resumed = AppStartTest.awaitStarted();
            assertEquals(LiveActivity.class.getName(), resumed.getComponent().getClassName());
            // The resumed live receives the room id as a String extra named "bundle".
            assertEquals("711", resumed.getStringExtra("bundle"));
        }
    }

    @Test
    public void aLiveStartsWithItsCoverTitleChannelAndPlace() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            // tapOpens taps the start button and returns the PreLiveActivity it opens.
            PreLiveActivity pre = tapOpens(liveTab().getView().findViewById(R.id.iv_open_live), PreLiveActivity.class);
            pre.findViewById(R.id.iv_cover).performClick();
            File cover = File.createTempFile("cover", ".png");
            Files.write(cover.toPath(), new byte[4096]);
            LocalMedia media = new LocalMedia();
            media.setCompressed(true);
            media.setCompressPath(cover.getPath());
            // The tap on the cover opened the picker, and this returns one compressed image to the
            // intent AppStartTest.awaitStarted reports.
            shadowOf(pre).receiveResult(AppStartTest.awaitStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
            type(pre, R.id.et_title, "Autumn tasting");
            pre.findViewById(R.id.rb_video).performClick();

            pre.findViewById(R.id.tv_channel).performClick();
            PopupWindow channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView tabs = channels.getContentView().findViewById(R.id.rv_tab);
            // The channel popup loads its channels asynchronously, and the seed holds only channel
            // 701 "Wine", so one row is expected.
            BackEnd.await(() -> tabs.getChildCount() == 1);
            tabs.getChildAt(0).performClick();
            channels.getContentView().findViewById(R.id.tv_sure).performClick();
            assertEquals("Wine", ((TextView) pre.findViewById(R.id.tv_channel)).getText().toString());

            pre.findViewById(R.id.tv_address).performClick();
            // The address picker reports back with result code 999, and the place comes in the
            // address, city, lat and lng extras.
            shadowOf(pre).receiveResult(AppStartTest.awaitStarted(), 999, new Intent().putExtra("address", "Bund 1")
                    .putExtra("city", "Shanghai").putExtra("lat", "31.2").putExtra("lng", "121.5"));
            // The agreement is ticked before tapping start, and the log should then hold the typed
            // title as the theme.
            pre.findViewById(R.id.iv_sure).performClick();
            pre.findViewById(R.id.tv_start).performClick();
            Intent started = AppStartTest.awaitStarted();
            assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(JobsUi.log(b).contains("\"theme\":\"Autumn tasting\""));
        }
    }

    @Test
    public void theLiveSummaryShowsTheFiguresAndOpensTheNewFans() throws Exception {
        // Ann (3) and Bo (4) are added after the user rows of MineJobsTest.USER. Room 711 of user
        // 1 has ended with status "3" after two hours. Ann followed user 1 long before the live
        // and Bo during it.
        try (BackEnd b = BackEnd.start("{" + MineJobsTest.USER.replace("}]", "},{\"id\":3,\"nickName\":\"Ann\"},{\"id\":4,\"nickName\":\"Bo\"}]")
                + ",\"live\":[{\"id\":711,\"userId\":1,\"status\":\"3\",\"createTime\":\"2026-01-02 10:00:00\",\"endTime\":\"2026-01-02 12:00:00\"}],"
                + "\"usercollect\":[{\"id\":62,\"userId\":3,\"friendId\":1,\"createTime\":\"2020-05-01 10:00:00\"},"
                + "{\"id\":63,\"userId\":4,\"friendId\":1,\"createTime\":\"2026-01-02 10:30:00\"}]}")) {
            MineJobsTest.logIn();
            // The summary is built with Gson and passed in as the "bean" extra, so the screen
            // shows its figures without a request.
            FinishBean summary = new com.google.gson.Gson().fromJson("{\"duration\":3725,\"nickName\":\"Mia\",\"chatNum\":40,"
                    + "\"newFun\":6,\"totalGiftNum\":12,\"totalMoney\":\"300\",\"likeNum\":88}", FinishBean.class);
            Intent intent = new Intent().putExtra("bean", summary).putExtra("mLiveId", "711");
            CloseLiveActivity close = Robolectric.buildActivity(CloseLiveActivity.class, intent).setup().get();
            // The look-count field shows chatNum (40), the fans field shows newFun (6) and the
            // likes field shows likeNum (88).
            assertEquals("40", ((TextView) close.findViewById(R.id.tv_look_num)).getText().toString());
            assertEquals("6", ((TextView) close.findViewById(R.id.tv_fans_num)).getText().toString());
            assertEquals("88", ((TextView) close.findViewById(R.id.tv_like_num)).getText().toString());
            close.findViewById(R.id.lin_fans).performClick();
            NewFansActivity fans = JobsUi.next(NewFansActivity.class);
            View row = JobsUi.row(fans.getWindow().getDecorView(), R.id.rv_fans, 1, 0); // Bo followed during the live, Ann in 2020
            assertEquals("Bo", JobsUi.text(row, R.id.tv_name));
            // Bo has no followers in the seed, so his row shows a fan count of 0.
            assertEquals("粉丝数0", JobsUi.text(row, R.id.tv_fans));
        }
    }
}
