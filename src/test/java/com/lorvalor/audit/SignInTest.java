/*
 * Drives sign-in flows through real screens against a stub server started for each test.
 * Robolectric records the activities a screen starts without opening them, so `open` takes the
 * next recorded intent, checks its target and builds that activity from it. Helpers type into
 * fields and tap by id, and waits cover replies that arrive in the background. The stub records
 * the verification codes it sends so the test can type them in. The tests cover field checks,
 * register then bind, password reset, a login replaced on another device, and an unreachable
 * server reached by swapping Utils.BASE_URL.
 */
package com.lorvalor.audit;

import static com.lorvalor.audit.TestSupport.click;
import static com.lorvalor.audit.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.lorvalor.audit.model.PreferenceUtils;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.utils.Utils;
import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.activity.BindActivity;
import com.lorvalor.audit.ui.activity.ForgetActivity;
import com.lorvalor.audit.ui.activity.LoginActivity;
import com.lorvalor.audit.ui.activity.MainActivity;
import com.lorvalor.audit.ui.activity.ProfileActivity;
import com.lorvalor.audit.ui.activity.RegActivity;
import com.lorvalor.audit.ui.activity.SplashActivity;
import com.lorvalor.audit.utils.PwdUtils;
import com.lorvalor.audit.view.countDown.CountDownView;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Issue 4: login, register, reset password, expired login and an unreachable server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The company the stub lists for this user; seeing its name shows that the main screen has
     * loaded.
     */
    private static final String COMPANY = "杭州青禾贸易有限公司";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The launcher, with no saved login, opens the login screen. */
    private static LoginActivity loginScreen() {
        // The splash screen goes to login only while no login is saved, which holds because these
        // tests log in only where they mean to.
        return open(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /** Class names of the activities started since the last call. */
    private static List<String> started(Activity a) {
        List<String> names = new ArrayList<>();
        // Each call takes one intent off the queue, so the loop empties it and a later call
        // returns only screens started after this one.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next started intent and fails if it is for another screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static boolean shows(Activity a, String text) {
        // Searches every text shown in the activity's window.
        return TestSupport.shownTexts(a.getWindow().getDecorView()).contains(text);
    }

    /** The code request has its reply: until then the screen ignores a tap on submit. */
    private static boolean replied(Activity a) {
        // The layout keeps loading while the code request is in flight.
        return !((LoadSpecLayout) a.findViewById(R.id.loading)).isLoading();
    }

    private static void loginAs(LoginActivity login, String mobile, String pwd) {
        type(login, R.id.phone, mobile);
        type(login, R.id.pwd, pwd);
        click(login, R.id.login);
    }

    @Test
    public void logIn() {
        LoginActivity login = loginScreen();
        // An empty phone and a five-character password are rejected on the device, so the dialog
        // is there at once with no wait.
        loginAs(login, "", "123456");
        assertEquals(str(R.string.invalid_phone), TestSupport.dialogMessage());
        loginAs(login, "13800000000", "12345");
        assertEquals(str(R.string.invalid_pwd), TestSupport.dialogMessage());
        loginAs(login, "13800000000", "654321");
        // A wrong password needs the server's reply, so this waits for its dialog.
        TestSupport.waitUntil(() -> "密码错误".equals(TestSupport.dialogMessage()));
        assertFalse(UserManager.getInstance().isValid());

        loginAs(login, "13800000000", "123456");
        // A successful login finishes the login screen and starts the main screen.
        TestSupport.waitUntil(login::isFinishing);
        MainActivity main = open(login, MainActivity.class);
        TestSupport.waitUntil(() -> shows(main, COMPANY));
    }

    @Test
    public void register() {
        LoginActivity login = loginScreen();
        click(login, R.id.register);
        // The register screen is started for a result, so its outcome can be fed back to login
        // below.
        Intent regIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, regIntent).setup().get();
        CountDownView code = reg.findViewById(R.id.count_down);

        // Without a phone number, the code tap only shows a toast: no countdown starts and the
        // label stays the same.
        click(reg, R.id.count_down);
        assertEquals(str(R.string.invalid_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(code.isCountDown());
        assertEquals(str(R.string.mes), code.getText().toString());

        type(reg, R.id.phone, "13700000009");
        click(reg, R.id.count_down);
        // The label must match the countdown format with digits in place of %d.
        assertTrue(code.getText().toString().matches(str(R.string.count_down).replace("%d", "\\d+")));
        // Waits until the stub has recorded a code and the screen has its reply, because submit is
        // ignored before that.
        TestSupport.waitUntil(() -> server.code("13700000009", 1) != null && replied(reg));
        type(reg, R.id.word, server.code("13700000009", 1));
        type(reg, R.id.pwd, "123456");
        click(reg, R.id.reg);
        TestSupport.waitUntil(reg::isFinishing);
        // Registering ends the screen with result code 1 and saves the new user.
        assertEquals(1, shadowOf(reg).getResultCode());
        assertEquals("13700000009", UserManager.getInstance().getUser().mobile);

        // Handing result 1 back to login makes it finish and open the bind screen, tagged reg and
        // with no navigation icon.
        shadowOf(login).receiveResult(regIntent, 1, null);
        assertTrue(login.isFinishing());
        BindActivity bind = open(login, BindActivity.class);
        assertEquals("reg", bind.getIntent().getStringExtra("tag"));
        assertNull(((Toolbar) bind.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void resetPassword() {
        LoginActivity login = loginScreen();
        click(login, R.id.forget);
        ForgetActivity forget = open(login, ForgetActivity.class);
        type(forget, R.id.mobile, "13800000000");
        click(forget, R.id.count_down);
        TestSupport.waitUntil(() -> server.code("13800000000", 2) != null && replied(forget));
        type(forget, R.id.mes, server.code("13800000000", 2));
        type(forget, R.id.pwd, "654321");
        click(forget, R.id.submit);
        TestSupport.waitUntil(forget::isFinishing);

        // After the reset the old password is refused and the new one is accepted.
        loginAs(login, "13800000000", "123456");
        TestSupport.waitUntil(() -> "密码错误".equals(TestSupport.dialogMessage()));
        loginAs(login, "13800000000", "654321");
        TestSupport.waitUntil(login::isFinishing);
        // The first screen started by the successful login is the main screen.
        assertEquals(MainActivity.class.getName(), started(login).get(0));
    }

    @Test
    public void expiredLoginReturnsToLogin() throws Exception {
        TestSupport.login("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> shows(main, COMPANY));
        // The same user logs in on another phone, which replaces the token on the server.
        new URL(server.baseUrl() + "v1/login?mobile=13800000000&pwd=" + PwdUtils.md5("123456"))
                .openStream().close();

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Taps every image button in the toolbar; one of them opens the profile screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        ProfileActivity profile = open(main, ProfileActivity.class);
        // The profile screen's request carries the old token, and its failure leaves no valid
        // user.
        TestSupport.waitUntil(() -> !UserManager.getInstance().isValid());
        // A device hands an activity's receiver the activity itself; Robolectric does not.
        assertEquals("com.lorvalor.audit.logout", TestSupport.deliverLastBroadcast(main));
        assertTrue(main.isFinishing());

        // Logout shows a toast, drops the user and removes the saved token.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isValid());
        assertNull(PreferenceUtils.getString("token", null));
        // MainActivity is singleTask: starting it clears the screens above it (here the profile).
        List<String> screens = started(profile);
        assertTrue(screens.contains(MainActivity.class.getName()));
        assertTrue(screens.contains(LoginActivity.class.getName()));
        ActivityInfo info = main.getPackageManager()
                .getActivityInfo(new ComponentName(main, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void unreachableServer() throws Exception {
        TestSupport.login("13800000000", "123456");
        String up = Utils.BASE_URL;
        // Port 0 makes the system pick a free port; the socket closes at the end of the block, so
        // that port has no listener and connections to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            Utils.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        String netError = str(R.string.net_error);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginAs(login, "13800000000", "123456");
        // The login fails with the network message and the screen stays open.
        TestSupport.waitUntil(() -> netError.equals(TestSupport.dialogMessage()));
        assertFalse(login.isFinishing());

        click(login, R.id.register);
        RegActivity reg = open(login, RegActivity.class);
        CountDownView code = reg.findViewById(R.id.count_down);
        type(reg, R.id.phone, "13700000009");
        click(reg, R.id.count_down);
        // A failed code request stops the countdown and puts the label back.
        TestSupport.waitUntil(() -> !code.isCountDown());
        assertEquals(str(R.string.mes), code.getText().toString());
        assertEquals(netError, TestSupport.dialogMessage());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen shows its error button when the company list cannot load.
        TestSupport.waitUntil(() -> main.findViewById(R.id.error_btn).isShown());
        assertEquals(netError, ShadowToast.getTextOfLatestToast());
        // The real address comes back before the retry, so the retry can load the list.
        Utils.BASE_URL = up;
        click(main, R.id.error_btn);
        TestSupport.waitUntil(() -> shows(main, COMPANY));
        assertFalse(main.findViewById(R.id.error_btn).isShown());
    }
}
