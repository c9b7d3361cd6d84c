/*
 * Starts the app the way the system does and prints the screen it reaches. The launcher intent
 * goes to the splash screen, whose next started intent names the following screen; that screen is
 * built from the same intent. Its shown texts are then printed one per line, with the stub server
 * running for the whole run.
 */
package com.lorvalor.audit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test suite): starts the launcher as the system
 * would, follows it to the screen that comes up, and prints that screen and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.startServer();
        // The action and category a home-screen launch sends.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity launcher = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The target is known only by name, so it is loaded by reflection and checked to be an
        // activity.
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        TestSupport.waitUntil(() -> true);
        System.out.println("Screen: " + screen.getName());
        for (String text : TestSupport.shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // Not in a finally block, so the server stops only when the run gets this far.
        server.stop();
    }
}
