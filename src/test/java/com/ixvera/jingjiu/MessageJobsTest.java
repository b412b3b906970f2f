package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixvera.BackEnd;
import com.ixvera.jingjiu.ui.message.activity.MessageDetailActivity;
import com.ixvera.jingjiu.ui.message.activity.MyGroupListActivity;
import com.ixvera.jingjiu.ui.message.activity.SystemMessageActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages: platform notices and their detail, and opening one of my group chats. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    static final String SEED = "{"
            + "\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}],"
            + "\"user/notice\":[{\"id\":91,\"receiveUserId\":\"1\",\"createTime\":\"2026-01-05 09:00\",\"isRead\":false,"
            + "\"noticeContent\":{\"title\":\"Order shipped\",\"info\":\"Your wine is on its way\",\"content\":\"<p>Tracking soon</p>\"}}]}";

    @Test
    public void aPlatformNoticeOpensItsDetail() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            SystemMessageActivity notices = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
            View row = JobsUi.row(notices.getWindow().getDecorView(), R.id.rv_message, 1, 0);
            assertEquals("Order shipped", JobsUi.text(row, R.id.tv_title));
            row.performClick();
            MessageDetailActivity detail = JobsUi.next(MessageDetailActivity.class);
            assertEquals("Order shipped", JobsUi.text(detail.getWindow().getDecorView(), R.id.tv_notice_detail_title));
            assertEquals("Your wine is on its way", JobsUi.text(detail.getWindow().getDecorView(), R.id.tv_notice_detail_time));
        }
    }

    @Test
    public void oneOfMyGroupsOpensItsChat() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            V2TIMCallback done = new V2TIMCallback() {
                @Override public void onSuccess() { }
                @Override public void onError(int code, String desc) { }
            };
            V2TIMManager.getInstance().joinGroup("g31", "", done);
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.setGroupID("g31");
            info.setGroupName("Wine club");
            V2TIMManager.getGroupManager().setGroupInfo(info, done);

            MyGroupListActivity groups = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
            View row = JobsUi.row(groups.getWindow().getDecorView(), R.id.rv_group, 1, 0);
            assertEquals("Wine club(1)", JobsUi.text(row, R.id.tv_name));
            row.performClick();
            Intent chat = AppStartTest.awaitStarted();
            assertEquals("TUIGroupChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
