/*
 * Robolectric tests that walk the settings screen's flows against a seeded BackEnd. These cover
 * changing or resetting the password, rebinding the phone, logging out, clearing the cache and
 * checking for updates, the push and notice switches, permissions, help and feedback. Each test
 * logs in, opens SettingActivity, and follows the flow screen by screen with
 * MineJobsTest.tapOpens. It uses the helpers here to tap dialog buttons and to run the SMS
 * verification step. Results are checked through toasts, the AccountManger session and the BackEnd
 * log, with BackEnd.await used wherever a request is asynchronous.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.AuthJobsTest.code;
import static com.ixvera.jingjiu.AuthJobsTest.type;
import static com.ixvera.jingjiu.MineJobsTest.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.switchbutton.SwitchView;
import com.ixvera.BackEnd;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.login.LoginActivity;
import com.ixvera.jingjiu.ui.mine.activity.AccountSecurityActivity;
import com.ixvera.jingjiu.ui.mine.activity.FeedBackActivity;
import com.ixvera.jingjiu.ui.mine.activity.FeedBackRecordActivity;
import com.ixvera.jingjiu.ui.mine.activity.HelpActivity;
import com.ixvera.jingjiu.ui.mine.activity.ModifyPsdActivity;
import com.ixvera.jingjiu.ui.mine.activity.ModifyPsdTypeActivity;
import com.ixvera.jingjiu.ui.mine.activity.NoticeSettingActivity;
import com.ixvera.jingjiu.ui.mine.activity.PurviewActivity;
import com.ixvera.jingjiu.ui.mine.activity.PushSettingActivity;
import com.ixvera.jingjiu.ui.mine.activity.QuestionActivity;
import com.ixvera.jingjiu.ui.mine.activity.SetPhoneActivity;
import com.ixvera.jingjiu.ui.mine.activity.SetPsdActivity;
import com.ixvera.jingjiu.ui.mine.activity.SettingActivity;
import com.ixvera.jingjiu.ui.mine.activity.VerificationPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's jobs: passwords, phone, logout, cache and update, recommendation and notices, help, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Version 1 marked musted 0 is the only version, so the update check reports the app as
     * current. The seeded feedback belongs to user 2, so after user 1 submits, the record list
     * must hold only the new entry.
     */
    static final String SEED = "{" + MineJobsTest.USER + ","
            + "\"app/version\":[{\"id\":1,\"version\":1,\"name\":\"1.0\",\"musted\":0}],"
            + "\"help/problem\":[{\"id\":7,\"title\":\"How do I pay?\",\"content\":\"Pay from the order screen.\"}],"
            + "\"config/feedback\":[{\"id\":3,\"type\":2,\"name\":\"Bug\"}],"
            + "\"feedback\":[{\"id\":4,\"userId\":2,\"typeName\":\"Bug\",\"content\":\"Another user's\"}]}";

    /**
     * Runs before each test, because state from an earlier test in the same process could
     * otherwise affect the toasts and dialogs checked here.
     */
    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    /**
     * Logs in before building the screen, so it must be called while a BackEnd is open.
     */
    static SettingActivity settings() throws InterruptedException {
        MineJobsTest.logIn();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the button of the dialog on show that reads the given text. */
    static void confirm(String text) {
        // If no showing dialog has the text, inDialog returns null and this call throws, which
        // fails the test at the tap.
        inDialog(text).performClick();
    }

    /** The view showing the given text in a dialog on show, or null. */
    static View inDialog(String text) {
        // ShadowDialog keeps every dialog shown so far, including dismissed ones, so only those
        // still showing are searched; the first match in that order wins.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search that checks a view before its children, in child order. contentEquals
     * lets styled text match a plain string.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the settings screen to the phone check of the given way in. */
    static VerificationPhoneActivity verify(BackEnd b, Activity from, int button) throws Exception {
        // The code is read from the BackEnd only after the success toast, once the send request
        // has completed and the code has been issued.
        VerificationPhoneActivity verify = tapOpens(from.findViewById(button), VerificationPhoneActivity.class);
        verify.findViewById(R.id.send_msg).performClick();
        BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.tv_psd, code(b));
        return verify;
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOne() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AccountSecurityActivity security = tapOpens(settings().findViewById(R.id.lin_security), AccountSecurityActivity.class);
            ModifyPsdTypeActivity way = tapOpens(security.findViewById(R.id.lin_psd), ModifyPsdTypeActivity.class);
            ModifyPsdActivity modify = tapOpens(way.findViewById(R.id.lin_psd), ModifyPsdActivity.class);
            type(modify, R.id.edt_login_pwd, "abc123");
            type(modify, R.id.edt_login_new_pwd, "new456");
            type(modify, R.id.edt_login_affirm_pwd, "new456");
            modify.findViewById(R.id.bt_sure).performClick();
            // The change request is asynchronous, so the test waits for the screen to finish
            // before reading the toast.
            BackEnd.await(modify::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertFalse("the old session ends", AccountManger.getInstance().isLogin());
            // Logging in with the new password proves that the back end stored it, not just the
            // app.
            MainTabsTest.logIn("13800000001", "new456");
        }
    }

    @Test
    public void theLoginPasswordIsResetByAnSmsCode() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AccountSecurityActivity security = tapOpens(settings().findViewById(R.id.lin_security), AccountSecurityActivity.class);
            ModifyPsdTypeActivity way = tapOpens(security.findViewById(R.id.lin_psd), ModifyPsdTypeActivity.class);
            // The SMS way in needs no old password; the code alone leads on to SetPsdActivity.
            VerificationPhoneActivity verify = verify(b, way, R.id.lin_phone);
            SetPsdActivity set = tapOpens(verify.findViewById(R.id.tv_next), SetPsdActivity.class);
            type(set, R.id.edt_login_new_pwd, "sms789");
            type(set, R.id.edt_login_affirm_pwd, "sms789");
            set.findViewById(R.id.tv_sure).performClick();
            BackEnd.await(set::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            MainTabsTest.logIn("13800000001", "sms789");
        }
    }

    @Test
    public void theBoundPhoneIsChangedAfterCheckingBothNumbers() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AccountSecurityActivity security = tapOpens(settings().findViewById(R.id.lin_security), AccountSecurityActivity.class);
            // The old number is checked first through the shared SMS step, and only then can a new
            // number be entered.
            VerificationPhoneActivity verify = verify(b, security, R.id.lin_bind_phone);
            SetPhoneActivity phone = tapOpens(verify.findViewById(R.id.tv_next), SetPhoneActivity.class);
            type(phone, R.id.edt_new_phone, "13900000009");
            // The toast from the first code is still the latest one, so it is cleared here;
            // otherwise the await below would pass at once.
            ShadowToast.reset();
            phone.findViewById(R.id.tv_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            // On this screen the field with the id edt_login_affirm_pwd takes the SMS code for the
            // new number.
            type(phone, R.id.edt_login_affirm_pwd, code(b));
            phone.findViewById(R.id.bt_sure).performClick();
            BackEnd.await(phone::isFinishing);
            // Both the local account and the back end must hold the new number, and the old
            // password still logs in with it.
            assertEquals("13900000009", AccountManger.getInstance().getPhone());
            MainTabsTest.logIn("13900000009", "abc123");
        }
    }

    @Test
    public void loggingOutGoesBackToTheLoginScreen() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            SettingActivity settings = settings();
            settings.findViewById(R.id.tv_quit).performClick();
            // The logout asks for confirmation in a dialog, and the checks after it run without
            // waiting.
            confirm("确定");
            assertEquals(LoginActivity.class.getName(), AppStartTest.awaitStarted().getComponent().getClassName());
            assertFalse(AccountManger.getInstance().isLogin());
            assertTrue(settings.isFinishing());
        }
    }

    @Test
    public void theCacheIsClearedAndTheUpdateCheckFindsTheLatestVersion() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            SettingActivity settings = settings();
            settings.findViewById(R.id.lin_clear_cache).performClick();
            confirm("确定");
            assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
            // The toast and the size label are checked right after confirming, without waiting;
            // only the update check below goes to the back end.
            assertEquals("0KB", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
            settings.findViewById(R.id.lin_check).performClick();
            BackEnd.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void personalisedRecommendationsAreTurnedOnOnTheBackEnd() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            PushSettingActivity push = tapOpens(settings().findViewById(R.id.lin_directional), PushSettingActivity.class);
            SwitchView toggle = push.findViewById(R.id.sw_camera);
            assertFalse(toggle.isOpened());
            toggle.performClick();
            BackEnd.await(toggle::isOpened);
            // The switch only shows as opened once the request succeeds, and the stored user info
            // then holds the flag as 1.
            assertEquals(1, AccountManger.getInstance().getUserInfo().isDirectedPush());
        }
    }

    @Test
    public void theNoticeSwitchIsKeptAndPermissionsShowWhatWasGranted() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            SettingActivity settings = settings();
            NoticeSettingActivity notice = tapOpens(settings.findViewById(R.id.lin_notice), NoticeSettingActivity.class);
            notice.findViewById(R.id.sw_camera).performClick();
            // A second instance is opened, so the opened switch must come from saved state rather
            // than from the first screen.
            NoticeSettingActivity again = tapOpens(settings.findViewById(R.id.lin_notice), NoticeSettingActivity.class);
            assertTrue(((SwitchView) again.findViewById(R.id.sw_camera)).isOpened());

            // Only CAMERA is granted, so the camera row shows 已开启 while location, left ungranted,
            // shows 去开启.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            PurviewActivity purview = tapOpens(settings.findViewById(R.id.lin_authority), PurviewActivity.class);
            assertEquals("已开启", ((TextView) purview.findViewById(R.id.tv_cream)).getText().toString());
            assertEquals("去开启", ((TextView) purview.findViewById(R.id.tv_location)).getText().toString());
        }
    }

    @Test
    public void aHelpQuestionOpensItsAnswer() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HelpActivity help = tapOpens(settings().findViewById(R.id.lin_help), HelpActivity.class);
            RecyclerView rows = help.findViewById(R.id.rv_help);
            // The single seeded help problem gives one row once the list has loaded.
            BackEnd.await(() -> rows.getChildCount() == 1);
            QuestionActivity answer = tapOpens(rows.getChildAt(0), QuestionActivity.class);
            TextView content = answer.findViewById(R.id.tv_content);
            BackEnd.await(() -> "Pay from the order screen.".contentEquals(content.getText().toString()));
        }
    }

    @Test
    public void feedbackIsSentAndListedInTheRecords() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            HelpActivity help = tapOpens(settings().findViewById(R.id.lin_help), HelpActivity.class);
            FeedBackActivity feedback = tapOpens(help.findViewById(R.id.lin_feedback), FeedBackActivity.class);
            RecyclerView types = feedback.findViewById(R.id.rlv_type);
            BackEnd.await(() -> types.getChildCount() == 1);
            // The only feedback type is picked before the content is typed and the form is
            // submitted.
            types.getChildAt(0).performClick();
            type(feedback, R.id.edt_content, "The cart forgets my choice");
            FeedBackRecordActivity records = tapOpens(feedback.findViewById(R.id.tv_submit), FeedBackRecordActivity.class);
            RecyclerView list = records.findViewById(R.id.rv_record);
            // The adapter can still be null until the records arrive, so it is null-checked inside
            // the wait.
            BackEnd.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            assertEquals("反馈类型:Bug", JobsUi.text(JobsUi.row(list, 1, 0), R.id.tv_phone));
        }
    }

    /** The password and phone forms' checks: each a toast, and nothing is sent. */
    @Test
    public void passwordAndPhoneFormsRefuseBadInput() throws Exception {
        // The checks run in a set order: mismatch first, then the same password as before, then
        // the format rule. Each input below gets past the checks before it, and every toast is
        // read at once because no request is made.
        try (BackEnd b = BackEnd.start(SEED)) {
            MineJobsTest.logIn();
            ModifyPsdActivity modify = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
            type(modify, R.id.edt_login_pwd, "abc123");
            type(modify, R.id.edt_login_new_pwd, "new456");
            type(modify, R.id.edt_login_affirm_pwd, "new457");
            modify.findViewById(R.id.bt_sure).performClick();
            assertEquals("两次输入密码不一致,请检查后再次输入", ShadowToast.getTextOfLatestToast());
            type(modify, R.id.edt_login_new_pwd, "abc123");
            type(modify, R.id.edt_login_affirm_pwd, "abc123");
            modify.findViewById(R.id.bt_sure).performClick();
            assertEquals("新旧密码相同,请重新设置", ShadowToast.getTextOfLatestToast());
            type(modify, R.id.edt_login_new_pwd, "123456");
            type(modify, R.id.edt_login_affirm_pwd, "123456");
            modify.findViewById(R.id.bt_sure).performClick();
            // "123456" is all digits, so it fails the rule of letters and digits.
            assertEquals("请输入数字和字母6-12位密码", ShadowToast.getTextOfLatestToast());

            SetPhoneActivity phone = Robolectric.buildActivity(SetPhoneActivity.class).setup().get();
            // A seven-digit number is refused before any code is requested.
            type(phone, R.id.edt_new_phone, "1390000");
            phone.findViewById(R.id.tv_code).performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            type(phone, R.id.edt_new_phone, "13900000009");
            type(phone, R.id.edt_login_affirm_pwd, "123456");
            phone.findViewById(R.id.bt_sure).performClick();
            // A well-formed number and a code are present, but no code was ever requested on this
            // screen, so the form asks for that first.
            assertEquals("请点击获取验证码", ShadowToast.getTextOfLatestToast());
            // Neither update path in the log shows that every refused form stopped before calling
            // the back end.
            assertFalse(JobsUi.log(b).contains("/update-password") || JobsUi.log(b).contains("/mobile-change-bind"));
        }
    }
}
