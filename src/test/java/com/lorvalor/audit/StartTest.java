/*
 * Checks where the splash screen sends the user: to login with no saved user, and to the main
 * screen once a user is set. Each call builds a new splash screen, which must finish at once, and
 * returns the class of the first screen it started.
 */
package com.lorvalor.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorvalor.audit.model.User;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.ui.activity.LoginActivity;
import com.lorvalor.audit.ui.activity.MainActivity;
import com.lorvalor.audit.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher sends a new user to login and a saved login to the company list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String firstScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts the next screen and finishes during setup, so nothing needs to
        // be waited for.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserComesToLoginAndSavedLoginToMain() {
        // Clearing first makes the result independent of any user left saved.
        UserManager.getInstance().clear();
        assertEquals(LoginActivity.class.getName(), firstScreen());

        // Any user with a token is enough for the splash screen to skip login.
        UserManager.getInstance().setUser(new User("1", "token", "13800000000"));
        assertEquals(MainActivity.class.getName(), firstScreen());
    }
}
