/*
 * Exercises the login module's screens against a BackEnd seeded with one password account. The
 * tests cover password and code login, cancelled social sign-in, phone binding, registration,
 * password reset, the agreement links, and the input checks. Verification codes are read back from
 * the back end's /__sms page through code. Outcomes are seen through toasts, finishing screens,
 * AccountManger and the back end's log text. A @Before step clears the static progress dialog so
 * one left from an earlier test doesn't reach the next.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.JobsUi.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.WebViewActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.R;
import com.ixvera.demo_login.login.BindPhoneActivity;
import com.ixvera.demo_login.login.ForgetPasswordActivity;
import com.ixvera.demo_login.login.LoginActivity;
import com.ixvera.demo_login.login.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Signing in, registering, the forgotten password, phone binding and the agreements on the login screens. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    static final String SEED = "{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"account\":\"13800000001\",\"password\":\"abc123\",\"nickName\":\"Mia\"}]}";

    @Test
    public void passwordLogInKeepsTheSessionTheBackEndHandedOut() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            MainTabsTest.logIn("13800000001", "abc123");
            assertEquals("13800000001", AccountManger.getInstance().getPhone());
            // The log shows the password login endpoint was the one used.
            assertTrue(log(b).contains("\"path\":\"/login-by-password\""));
        }
    }

    @Test
    public void aWrongPasswordShowsTheBackEndsMessageAndStaysOnTheLoginScreen() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.edt_phone, "13800000001");
            type(login, R.id.edt_password, "abc124");
            // The agreement checkbox must be ticked before the login button sends anything.
            login.findViewById(R.id.cb_treaty).performClick();
            login.findViewById(R.id.tv_login).performClick();
            BackEnd.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
            // A refused login leaves the login screen open.
            assertTrue(!login.isFinishing());
        }
    }

    @Test
    public void smsCodeLogInWithTheCodeTheBackEndSent() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Switches the screen to code login; the code is then typed into the same password
            // field.
            login.findViewById(R.id.tv_login_type).performClick();
            type(login, R.id.edt_phone, "13800000001");
            login.findViewById(R.id.cb_treaty).performClick();
            login.findViewById(R.id.tv_login_get_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            // The code the back end recorded is read back and typed in.
            type(login, R.id.edt_password, code(b));
            login.findViewById(R.id.tv_login).performClick();
            BackEnd.await(login::isFinishing);
            assertTrue(AccountManger.getInstance().isLogin());
        }
    }

    @Test
    public void weChatAndQqSignInCancelledByTheStandInAskToAuthoriseAgain() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.cb_treaty).performClick();
            for (int button : new int[]{R.id.img_login_by_wchat, R.id.img_login_by_qq}) {
                // The toast is reset before each button, so the wait sees the toast from this tap
                // and not the previous one.
                ShadowToast.reset();
                login.findViewById(button).performClick();
                BackEnd.await(() -> "您已取消/拒绝授权，请再次授权后进行登录".equals(ShadowToast.getTextOfLatestToast()));
            }
            assertTrue(!login.isFinishing() && !AccountManger.getInstance().isLogin());
        }
    }

    @Test
    public void bindingAPhoneToASocialSignInLogsIn() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            HashMap<String, String> auth = new HashMap<>();
            auth.put("openid", "ow-77");
            auth.put("unionid", "un-77");
            // The bind screen reads the authorisation map from "qqwxmap" along with the unionid
            // and platform extras.
            Intent intent = new Intent().putExtra("qqwxmap", auth).putExtra("unionid", "un-77").putExtra("platform", "1");
            BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
            type(bind, R.id.ed_bind_phone, "13900000002");
            bind.findViewById(R.id.tv_bind_get_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            type(bind, R.id.ed_bind_code, code(b));
            type(bind, R.id.edt_password, "abc456");
            bind.findViewById(R.id.tv_bind_submit).performClick();
            BackEnd.await(bind::isFinishing);
            assertEquals("13900000002", AccountManger.getInstance().getPhone());
            // The openid from the authorisation map travels with the bind request.
            assertTrue(log(b).contains("\"openId\":\"ow-77\""));
        }
    }

    @Test
    public void registeringFromTheLoginScreenMakesAnAccountThatCanLogIn() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_regist).performClick();
            Intent started = AppStartTest.awaitStarted();
            assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
            // Building the register screen from the started intent keeps whatever extras the login
            // screen passed.
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
            type(register, R.id.edt_phone, "13900000003");
            register.findViewById(R.id.tv_login_get_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            type(register, R.id.edt_code, code(b));
            type(register, R.id.edt_password, "new123");
            // The register screen has its own agreement check, which must be ticked before
            // registering.
            register.findViewById(R.id.iv_agree_check).performClick();
            register.findViewById(R.id.tv_register).performClick();
            BackEnd.await(register::isFinishing);
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
            // Logging in with the new number and password shows the account exists on the back
            // end.
            MainTabsTest.logIn("13900000003", "new123");
        }
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndTheNewOneLogsIn() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            AppApplication.instance.initSdk();
            Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_forget_psd).performClick();
            Intent started = AppStartTest.awaitStarted();
            assertEquals(ForgetPasswordActivity.class.getName(), started.getComponent().getClassName());
            ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started).setup().get();
            type(forget, R.id.edt_forget_password_phone, "13800000001");
            forget.findViewById(R.id.tv_forget_password_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            type(forget, R.id.edt_forget_password_code, code(b));
            type(forget, R.id.edt_forget_password_password, "fresh99");
            forget.findViewById(R.id.tv_forget_password_submit).performClick();
            BackEnd.await(forget::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // The new password logging in shows the reset reached the back end.
            MainTabsTest.logIn("13800000001", "fresh99");
        }
    }

    @Test
    public void theUserAgreementAndPrivacyPolicyOpenInTheWebScreen() throws Exception {
        // No BackEnd is started here, since both links only start the web screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_registration_protocol).performClick();
        Intent agreement = AppStartTest.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra(WebViewActivity.TITLE));
        login.findViewById(R.id.tv_rivacy_protocol).performClick();
        assertTrue(AppStartTest.awaitStarted().getStringExtra(WebViewActivity.URL).endsWith("privacyAgreement.html"));
    }

    /** The login and register screens' input checks, each a toast and no request. */
    @Test
    public void loginAndRegisterRefuseBadInputWithAToast() throws Exception {
        try (BackEnd b = BackEnd.start(SEED)) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // An empty phone number is refused first.
            tapFor(login, R.id.tv_login, "请输入手机号");
            type(login, R.id.edt_phone, "1380000");
            // A seven-digit number is refused as malformed.
            tapFor(login, R.id.tv_login, "请输入正确的手机号");
            type(login, R.id.edt_phone, "13800000001");
            login.findViewById(R.id.cb_treaty).performClick();
            type(login, R.id.edt_password, "123456");
            // In password mode this password is refused with the message from the login string
            // resource.
            tapFor(login, R.id.tv_login, login.getString(R.string.login_lib_str_intpu_want_password));
            login.findViewById(R.id.tv_login_type).performClick();
            type(login, R.id.edt_password, "123456");
            // In code mode, login is refused until the get-code button has been tapped.
            tapFor(login, R.id.tv_login, "请点击获取验证码");

            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            type(register, R.id.edt_phone, "13900000003");
            register.findViewById(R.id.tv_login_get_code).performClick();
            BackEnd.await(() -> "发送成功，请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
            type(register, R.id.edt_code, code(b));
            type(register, R.id.edt_password, "new123");
            // Registering is refused while the agreement box is unticked, even with a valid code
            // and password.
            tapFor(register, R.id.tv_register, "请先阅读并同意《用户协议》和《隐私政策》");
            // None of the refused taps reached the login or register endpoints.
            assertTrue(!log(b).contains("/login-by-password") && !log(b).contains("/register-user"));
        }
    }

    @org.junit.Before
    public void noProgressLeftFromAnEarlierTest() {
        noProgressLeft();
    }

    /** The shared waiting dialog outlives a test whose last request was still out; a new test starts without it. */
    static void noProgressLeft() {
        try {
            // ProgressUtil keeps its dialog in a static field. It is reset to null by reflection
            // so the next test starts without one.
            java.lang.reflect.Field dialog = com.ixvera.base.utils.ProgressUtil.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field turns into a test failure instead of being ignored.
            throw new AssertionError(e);
        }
    }

    static void tapFor(Activity screen, int button, String toast) {
        // Advancing the main looper's clock by 4 s lets a tap following the previous one through
        // the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // past the button's 3 s debounce
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        // Runs the work the click posted, so its toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The last verification code the back end sent. */
    static String code(BackEnd b) {
        // The /__sms page may list several codes; the loop keeps the last match, and null is
        // returned when there is none.
        Matcher m = Pattern.compile("\"validCode\":\"(\\d+)\"").matcher(get(b.url + "/__sms"));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    static String get(String url) {
        // The body is read whole as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so callers such as lambdas need not declare
            // it.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
