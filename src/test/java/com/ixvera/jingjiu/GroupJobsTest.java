/*
 * Robolectric tests that drive a group chat's manage screen against a local back end and the IM
 * SDK, each with its own group id so tests do not share a group. Every test starts the back end
 * from SEED with its id, gets the manage screen from manage(), taps through to one feature and
 * checks the result. That result is a reloaded screen, an image, IM membership or the back end's
 * request log. The im helper turns each callback-style IM call into a blocking step, and a @Before
 * hook runs first to clear progress left by an earlier test.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.AuthJobsTest.type;
import static com.ixvera.jingjiu.MineJobsTest.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.message.activity.AccusationActivity;
import com.ixvera.jingjiu.ui.message.activity.GroupCodeActivity;
import com.ixvera.jingjiu.ui.message.activity.GroupManageActivity;
import com.ixvera.jingjiu.ui.message.activity.GroupNoticeActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A group chat's notice, QR code, leaving and reporting, from the group's manage screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Seed JSON holding MineJobsTest's user plus one ImChatGroup row whose groupId is the literal
     * text GROUP. Each test swaps it with String.replace for its own id, for example "g-notice",
     * so the seeded row matches the group_id the manage screen is given.
     */
    static final String SEED = "{" + MineJobsTest.USER + ","
            + "\"ImChatGroup\":[{\"id\":1,\"groupId\":\"GROUP\",\"name\":\"Wine club\",\"MaxMemberNum\":200}]}";

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    /** The manage screen of a group that user 1 owns, or has joined after user 9 opened it. */
    static GroupManageActivity manage(String group, boolean owner) throws InterruptedException {
        // Logs in to the app first; the IM calls below then decide who owns the group.
        MineJobsTest.logIn();
        // For a member, user 9 logs in and joins first, so user 1's later join makes user 1 an
        // ordinary member. The IM login must switch back to "1" before that join, or user 9 would
        // join twice.
        if (!owner) {
            im(cb -> V2TIMManager.getInstance().login("9", "sig", cb));
            im(cb -> V2TIMManager.getInstance().joinGroup(group, "", cb));
            im(cb -> V2TIMManager.getInstance().login("1", "sig", cb));
        }
        // User 1's own join; for an owner this is the only join.
        im(cb -> V2TIMManager.getInstance().joinGroup(group, "", cb));
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, new Intent().putExtra("group_id", group)).setup().get();
        // (the member rows above it hold their own tv_name)
        BackEnd.await(() -> SettingsJobsTest.withText(manage.getWindow().getDecorView(), "Wine club") != null);
        // Waits for at least one member avatar, so callers see the member list already loaded.
        BackEnd.await(() -> ((androidx.recyclerview.widget.RecyclerView) manage.findViewById(R.id.rv_avatar)).getAdapter().getItemCount() > 0);
        return manage;
    }

    /**
     * Blocks until one IM call reports success; a one-element array carries the flag because the
     * anonymous callback can only capture effectively final locals.
     */
    static void im(java.util.function.Consumer<V2TIMCallback> call) throws InterruptedException {
        boolean[] done = new boolean[1];
        call.accept(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                // An SDK error fails the step with the SDK's own description instead of leaving
                // the wait to run on.
                throw new AssertionError(desc);
            }
        });
        BackEnd.await(() -> done[0]);
    }

    @Test
    public void theOwnerSetsTheGroupNoticeAndTheGroupShowsIt() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("GROUP", "g-notice"))) {
            GroupManageActivity manage = manage("g-notice", true);
            GroupNoticeActivity notice = tapOpens(manage.findViewById(R.id.lin_group_notice), GroupNoticeActivity.class);
            type(notice, R.id.et_group_notice, "Tasting on Friday");
            notice.findViewById(R.id.right_title).performClick();
            BackEnd.await(notice::isFinishing);
            // A fresh manage screen reads the notice anew, which shows it was stored and not only
            // kept by the first screen.
            GroupManageActivity again = Robolectric.buildActivity(GroupManageActivity.class, new Intent().putExtra("group_id", "g-notice")).setup().get();
            BackEnd.await(() -> "Tasting on Friday".contentEquals(((TextView) again.findViewById(R.id.tv_group_notice)).getText()));
        }
    }

    @Test
    public void theGroupQrCodeShowsTheGroupAndItsCode() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("GROUP", "g-code"))) {
            GroupManageActivity manage = manage("g-code", true);
            GroupCodeActivity code = tapOpens(manage.findViewById(R.id.lin_code), GroupCodeActivity.class);
            assertEquals("群聊: Wine club", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());
            // The QR image is filled in after the screen is built, so the test waits for a
            // drawable.
            BackEnd.await(() -> ((ImageView) code.findViewById(R.id.iv_code)).getDrawable() != null);
        }
    }

    @Test
    public void aMemberLeavesTheGroup() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("GROUP", "g-leave"))) {
            GroupManageActivity manage = manage("g-leave", false);
            BackEnd.await(() -> manage.findViewById(R.id.tv_withdrawal).getVisibility() == android.view.View.VISIBLE);
            manage.findViewById(R.id.tv_withdrawal).performClick();
            // Confirms in the dialog through its "确认" button.
            SettingsJobsTest.confirm("确认");
            BackEnd.await(manage::isFinishing);
            // Checks membership by trying to quit again. Only an error whose text contains "not a
            // group member" clears the flag. Success or any other error leaves it true, so the
            // wait below does not pass.
            boolean[] member = {true};
            V2TIMManager.getInstance().quitGroup("g-leave", new V2TIMCallback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(int code, String desc) {
                    member[0] = !desc.contains("not a group member");
                }
            });
            BackEnd.await(() -> !member[0]);
        }
    }

    @Test
    public void aMemberReportsTheGroup() throws Exception {
        try (BackEnd b = BackEnd.start(SEED.replace("GROUP", "g-report"))) {
            GroupManageActivity manage = manage("g-report", false);
            AccusationActivity report = tapOpens(manage.findViewById(R.id.lin_complaint), AccusationActivity.class);
            type(report, R.id.et_reason, "Spam links");
            report.findViewById(R.id.tv_submit).performClick();
            BackEnd.await(report::isFinishing);
            assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
            // The request log must hold the report with the group's id as reportContentId and the
            // typed reason; the whole log is the failure message.
            String log = JobsUi.log(b);
            assertTrue(log, log.contains("\"reportContentId\":\"g-report\"") && log.contains("Spam links"));
            assertNotNull(report);
        }
    }
}
