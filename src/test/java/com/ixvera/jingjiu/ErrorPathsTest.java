/*
 * Checks the password change screen against a back end that cannot be reached. A user logs in
 * while a seeded BackEnd runs; the back end is then closed and the request host is pointed at a
 * closed local port before the form is sent. The test expects a connection-refused toast, the
 * screen still open and the login kept. The host property is cleared in a finally block so later
 * tests reach their own back end.
 */
package com.ixvera.jingjiu;

import static com.ixvera.jingjiu.AuthJobsTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.ui.mine.activity.ModifyPsdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The failure route a job rests on, seen on a screen: with the back end down, the failure is shown and nothing changes. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

    @Before
    public void noProgressLeftFromAnEarlierTest() {
        AuthJobsTest.noProgressLeft();
    }

    /**
     * Types the given old password, puts the same new value in the new and confirm fields, then
     * taps confirm; the caller waits for the outcome.
     */
    static ModifyPsdActivity changePassword(String old) {
        ModifyPsdActivity modify = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        type(modify, R.id.edt_login_pwd, old);
        type(modify, R.id.edt_login_new_pwd, "new456");
        type(modify, R.id.edt_login_affirm_pwd, "new456");
        modify.findViewById(R.id.bt_sure).performClick();
        return modify;
    }

    @Test
    public void withTheBackEndDownTheFailureIsShownAndNothingChanges() throws Exception {
        try (BackEnd b = BackEnd.start("{" + MineJobsTest.USER + "}")) {
            MineJobsTest.logIn();
        }
        // Port 1 on the loopback address has nothing listening here, so every request is refused.
        System.setProperty(BaseRequestApi.HOST_KEY, "http://127.0.0.1:1");
        try {
            // Cleared first so that a toast left by an earlier test cannot satisfy the await.
            ShadowToast.reset();
            ModifyPsdActivity modify = changePassword("abc123");
            BackEnd.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Connection refused"));
            assertFalse(modify.isFinishing());
            assertTrue(AccountManger.getInstance().isLogin());
        } finally {
            System.clearProperty(BaseRequestApi.HOST_KEY);
        }
    }
}
