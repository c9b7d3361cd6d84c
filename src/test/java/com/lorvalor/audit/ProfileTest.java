/*
 * Covers the profile screen and the screens it opens, password change, feedback and log out,
 * against the stub server after a login. Screens are built directly with open, and navigation is
 * read back from recorded intents through nextScreen. The password test ends on the new password
 * and logs in with it. The logout test checks the cleared session, the broadcast MainActivity
 * handles and where SplashActivity goes next.
 */
package com.lorvalor.audit;

import static com.lorvalor.audit.TestSupport.click;
import static com.lorvalor.audit.TestSupport.type;
import static com.lorvalor.audit.TestSupport.find;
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
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorvalor.audit.model.PreferenceUtils;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.activity.BindManagerActivity;
import com.lorvalor.audit.ui.activity.FeedbackActivity;
import com.lorvalor.audit.ui.activity.LoginActivity;
import com.lorvalor.audit.ui.activity.MainActivity;
import com.lorvalor.audit.ui.activity.ProfileActivity;
import com.lorvalor.audit.ui.activity.SplashActivity;
import com.lorvalor.audit.ui.activity.UpdatePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Issue 5: profile, change password, feedback and log out against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestSupport.startServer();
        TestSupport.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Class of the next recorded started activity, or null when none; each call takes one recorded
     * intent.
     */
    private static Class<?> nextScreen(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** The toolbar's text menu item (绑定, 退出...) as shown. */
    private static View menuItem(Activity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return find(toolbar, title);
    }

    @Test
    public void profileShowsMobileAndOpensItsRows() throws Exception {
        MainActivity main = open(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's ImageButton opens the profile.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(ProfileActivity.class, nextScreen(main));

        ProfileActivity profile = open(ProfileActivity.class);
        TextView mobile = profile.findViewById(R.id.mobile);
        // The mobile number loads asynchronously, so the test waits for it.
        TestSupport.waitUntil(() -> "13800000000".equals(mobile.getText().toString()));
        click(profile, R.id.pwd_layout);
        assertEquals(UpdatePwdActivity.class, nextScreen(profile));
        click(profile, R.id.feedback_layout);
        assertEquals(FeedbackActivity.class, nextScreen(profile));
        click(profile, R.id.bind_layout);
        assertEquals(BindManagerActivity.class, nextScreen(profile));
    }

    @Test
    public void changePassword() {
        UpdatePwdActivity screen = open(UpdatePwdActivity.class);
        String invalid = screen.getString(R.string.invalid_pwd);
        // Two five-character attempts, first in the old and then in the new field, are both
        // refused at once with invalid_pwd, without waiting.
        type(screen, R.id.old_pwd_text, "12345");
        type(screen, R.id.new_pwd_text, "654321");
        click(screen, R.id.save);
        assertEquals(invalid, TestSupport.dialogMessage());
        type(screen, R.id.old_pwd_text, "123456");
        type(screen, R.id.new_pwd_text, "65432");
        click(screen, R.id.save);
        assertEquals(invalid, TestSupport.dialogMessage());

        type(screen, R.id.old_pwd_text, "000000");
        type(screen, R.id.new_pwd_text, "654321");
        // Valid lengths with a wrong old password reach the server, which answers 原密码错误, and the
        // screen stays open.
        click(screen, R.id.save);
        TestSupport.waitUntil(() -> "原密码错误".equals(TestSupport.dialogMessage()));
        assertFalse(screen.isFinishing());

        type(screen, R.id.old_pwd_text, "123456");
        // new_pwd_text still holds the valid new password from the earlier attempt.
        click(screen, R.id.save);
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Drops the session and logs in with the new password, which shows the server kept the
        // change.
        UserManager.getInstance().clear();
        TestSupport.login("13800000000", "654321");
    }

    @Test
    public void feedbackReachesServerAndEmptyIsRefused() {
        FeedbackActivity screen = open(FeedbackActivity.class);
        // Submitting with no text is refused, and the screen stays open.
        click(screen, R.id.submit);
        TestSupport.waitUntil(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        PrintStream out = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        // Feedback shows up on System.out, so output is captured here and restored in finally even
        // if the wait fails.
        System.setOut(new PrintStream(said, true));
        try {
            type(screen, R.id.input, "报表能否早些出来");
            click(screen, R.id.submit);
            TestSupport.waitUntil(screen::isFinishing);
        } finally {
            System.setOut(out);
        }
        assertTrue(said.toString().contains("意见反馈 13800000000: 报表能否早些出来"));
    }

    @Test
    public void logoutLandsOnLoginAndNextStartToo() throws Exception {
        MainActivity main = open(MainActivity.class);
        ProfileActivity profile = open(ProfileActivity.class);
        menuItem(profile, "退出").performClick();
        ShadowLooper.idleMainLooper();
        // A device hands an activity's receiver the activity itself; Robolectric does not.
        assertEquals("com.lorvalor.audit.logout", TestSupport.deliverLastBroadcast(main));

        // Logout clears the in-memory user and the stored token.
        assertFalse(UserManager.getInstance().isValid());
        assertNull(PreferenceUtils.getString("token", null));
        // Started screens come back newest first: Main opened Login and closed.
        assertEquals(LoginActivity.class, nextScreen(main));
        assertTrue(main.isFinishing());
        // Profile opened MainActivity, which is singleTask: that clears the screens above it.
        assertEquals(MainActivity.class, nextScreen(profile));
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);

        // With no token saved, the splash screen goes to login.
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(LoginActivity.class, nextScreen(splash));
    }

    @Test
    public void feedbackStaysWhenTheServerIsDown() {
        // With the server stopped, submitting fails with net_error and the screen stays open.
        mServer.stop();
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.input, "hello");
        click(feedback, R.id.submit);
        TestSupport.waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }
}
