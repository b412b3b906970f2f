/*
 * Robolectric tests that call the app's presenters and upload helper directly against a BackEnd
 * started from a JSON seed, with no UI beyond a bare activity. LoginScreen serves as both the
 * Activity and the ILoginView the presenters need, and loggedIn signs it in and stores the token
 * so later presenter calls run as user 1. Each test waits with BackEnd.await for a callback to
 * fill a field or list, then checks what came back. The last test points the host property at port
 * 1 to force a failure.
 */
package com.ixvera.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvera.BackEnd;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CommonConfig;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.demo_login.login.bean.LoginResponse;
import com.ixvera.demo_login.login.presenter.ILoginView;
import com.ixvera.demo_login.login.presenter.LoginPresenter;
import com.ixvera.jingjiu.ui.presenter.AddressPresenter;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.jingjiu.ui.presenter.InvoiceManagePresenter;
import com.ixvera.jingjiu.ui.presenter.SendGiftPresenter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Requests of the app's presenters through ProRequest to the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class BackEndRequestsTest {

    /** A screen of the user 13800000001 (password 123456), signed in, whose session later requests carry. */
    private static LoginScreen loggedIn() throws InterruptedException {
        // The screen is built first because LoginPresenter takes it as its view; the login reply
        // lands in screen.response.
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        new LoginPresenter(screen).loginRequest("13800000001", "123456");
        BackEnd.await(() -> screen.response != null);
        // The token from the reply is stored, and only then are the headers set.
        AccountManger.getInstance().setUserToken(screen.response.data.token);
        CommonConfig.setHeaders();
        return screen;
    }

    @Test
    public void addressListReturnsTheStoredRecordsOneDefaultPageAtATime() throws Exception {
        StringBuilder addresses = new StringBuilder();
        for (int i = 12; i >= 1; i--) { // the user's own, stored from 12 to 1: the newest (1) comes first
            // Worked example: i = 12 writes
            // {"id":12,...,"reciverTelephone":"13800000002","isDefault":false} with no leading
            // comma, and every later record starts with one. Only i = 1 is the default, and i % 10
            // makes 11 and 12 reuse the last digits of 1 and 2.
            addresses.append(i < 12 ? "," : "").append("{\"id\":").append(i).append(",\"userId\":1,\"reciverName\":\"Name ").append(i)
                    .append("\",\"reciverTelephone\":\"1380000000").append(i % 10).append("\",\"isDefault\":").append(i == 1).append('}');
        }
        try (BackEnd ignored = BackEnd.start("{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"password\":\"123456\"}],\"user/address\":[" + addresses + "]}")) {
            LoginScreen screen = loggedIn();
            // A one-element array lets the callback lambda hand the list out.
            List<?>[] received = new List<?>[1];
            new AddressPresenter().getAddress(screen, records -> received[0] = records);
            BackEnd.await(() -> received[0] != null);

            // Only one page comes back: exactly BaseRequestApi.SIZE of the 12 records.
            assertEquals(BaseRequestApi.SIZE, received[0].size());
            AddressBean first = (AddressBean) received[0].get(0);
            // Record 1, the only default, leads the page.
            assertEquals("Name 1", first.getReciverName());
            assertEquals(true, first.isDefault);
        }
    }

    @Test
    public void codeLoginHandsTheServersFailureMessageToTheView() throws Exception {
        try (BackEnd ignored = BackEnd.start("{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"password\":\"123456\"}]}")) {
            LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
            // The server answers this code with a failure, and its message goes to loginFail.
            new LoginPresenter(screen).codeLoginRequest("13800000001", "000000", "R1");
            BackEnd.await(() -> screen.failure != null);

            // 验证码错误 (wrong verification code) is the server's message, passed through unchanged.
            assertEquals("验证码错误", screen.failure);
            assertNull(screen.response);
        }
    }

    @Test
    public void aGiftTheSenderCannotPayForReachesSendFailWithCode10() throws Exception {
        // User 1 starts with 20 recharge coins, and gift 5 costs 10.
        try (BackEnd ignored = BackEnd.start("{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"password\":\"123456\",\"rechargeGold\":20}],"
                + "\"gift\":[{\"id\":5,\"giftName\":\"Rose\",\"giftPrice\":10}]}")) {
            LoginScreen screen = loggedIn();

            List<String> outcomes = new ArrayList<>();
            SendGiftPresenter.SendGiftView view = new SendGiftPresenter.SendGiftView() {
                @Override
                public void sendSuccess() {
                    outcomes.add("sent");
                }

                @Override
                public void sendFail() {
                    outcomes.add("too few coins");
                }
            };
            // Worked example: the last argument goes from 1 to 2. The first send costs 1 × 10 and
            // leaves 10 coins, so the second, at 2 × 10 = 20, cannot be paid.
            new SendGiftPresenter().sendGift(screen, "9", "5", "1", view);
            // Each send is awaited before the next starts, so the outcomes list keeps their order.
            BackEnd.await(() -> outcomes.size() == 1);
            new SendGiftPresenter().sendGift(screen, "9", "5", "2", view);
            BackEnd.await(() -> outcomes.size() == 2);
            assertEquals(List.of("sent", "too few coins"), outcomes);
        }
    }

    @Test
    public void aDeletedInvoiceTitleLeavesTheListAndNoneBecomesTheDefault() throws Exception {
        // One invoice title, id 61, owned by user 1 and not the default.
        try (BackEnd ignored = BackEnd.start("{\"user\":[{\"id\":1,\"mobile\":\"13800000001\",\"password\":\"123456\"}],"
                + "\"invoice/user\":[{\"id\":61,\"userId\":1,\"titleName\":\"Mia Ltd\",\"defaultFlag\":0}]}")) {
            LoginScreen screen = loggedIn();

            List<List<InvoiceBean>> lists = new ArrayList<>();
            boolean[] deleted = new boolean[1];
            InvoiceManagePresenter.ManageView view = new InvoiceManagePresenter.ManageView() {
                @Override
                public void invoiceList(List<InvoiceBean> list) {
                    lists.add(list);
                }

                @Override
                public void defaultSuccess() {
                }

                @Override
                public void deleteSuccess() {
                    deleted[0] = true;
                }
            };
            new InvoiceManagePresenter().deleteInvoice(screen, "61", view);
            // The list is fetched only after deleteSuccess, so it reflects the delete.
            BackEnd.await(() -> deleted[0]);
            new InvoiceManagePresenter().getInvoice(screen, view);
            BackEnd.await(() -> lists.size() == 1);
            assertTrue(lists.get(0).isEmpty());
        }
    }

    @Test
    public void anImageGoesUpThroughTheOssClientToTheBackEndAndIsServedBack() throws Exception {
        // An empty seed, since the upload needs no user and no login.
        try (BackEnd backEnd = BackEnd.start("{}")) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // A four-byte temp file is the image; the same bytes are expected back.
            File image = File.createTempFile("photo", ".png");
            Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
            List<List<String>> uploaded = new ArrayList<>();
            // The upload runs only once the token callback fires, using that token. Its completion
            // callback adds its first list, the served URLs.
            OssUploadUtils.getInstance().getOssToken(activity, token -> OssUploadUtils.getInstance().uploadOss(activity,
                    new ArrayList<>(List.of(image.getPath())), new ArrayList<>(), new ArrayList<>(), false, token,
                    (cdn, oss) -> uploaded.add(cdn)));
            BackEnd.await(() -> !uploaded.isEmpty());

            String url = uploaded.get(0).get(0);
            // The URL must point at this back end's /image/ path.
            assertTrue(url, url.startsWith(backEnd.url + "/image/"));
            // Reading the URL back yields the same four bytes.
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
            }
        }
    }

    @Test
    public void aNetworkFailureReachesOnFail() throws Exception {
        // Points requests at port 1 on the loopback address. The property is cleared in finally so
        // later tests use the usual host.
        System.setProperty(BaseRequestApi.HOST_KEY, "http://127.0.0.1:1");
        try {
            LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
            new LoginPresenter(screen).codeLoginRequest("13800000001", "123456", "R1");
            BackEnd.await(() -> screen.failure != null);
            // Any message counts; the test checks only that loginFail reached the view and that no
            // response arrived.
            assertNotNull(screen.failure);
            assertNull(screen.response);
        } finally {
            System.clearProperty(BaseRequestApi.HOST_KEY);
        }
    }

    /** A login screen as LoginPresenter needs one: an Activity that is the view. */
    public static class LoginScreen extends Activity implements ILoginView {
        String failure;
        LoginResponse response;

        @Override
        public void getLoginResponse(LoginResponse data) {
            response = data;
        }

        @Override
        public void getWXLoginResponse(LoginResponse data, Map<String, String> userInfo) {
            response = data;
        }

        @Override
        public void loginFail(String msg) {
            failure = msg;
        }
    }
}
