/*
 * Static helpers for Robolectric job tests that talk to a real local HTTP server. startServer must
 * run before login, because LoginPresenter sends its request to whatever Utils.BASE_URL holds at
 * that moment. A request's result may not be there yet when the call returns, so tests poll with
 * waitUntil, which also idles the main looper so that posted callbacks run.
 */
package com.lorvalor.audit;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.utils.Utils;
import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.presenter.LoginPresenter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: the stub server, waiting for its replies, reading the screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stub server on this machine and points the app at it; no saved login. */
    public static StubServer startServer() {
        StubServer server = StubServer.start();
        // BASE_URL is static, so every later request in this JVM goes to the newest server;
        // clearing UserManager makes each test start logged out.
        Utils.BASE_URL = server.baseUrl();
        UserManager.getInstance().clear();
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time rather than looper time because the reply comes from a
        // real server thread; the condition is tested before any sleep, so one that already holds
        // returns after a single idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's own presenter and waits for the saved login. */
    public static void login(String mobile, String pwd) {
        // The presenter gets a null view and a null third argument, so this relies on
        // LoginPresenter accepting both; success is judged only by UserManager turning valid, so a
        // refused login ends in the timeout.
        new LoginPresenter(null).login(mobile, pwd, null);
        waitUntil(() -> UserManager.getInstance().isValid());
    }

    /**
     * Hands the newest broadcast to the receivers it matches with the activity as their context, as
     * a device does (Robolectric hands them the ContextImpl they were registered on, which the
     * app's receivers ignore); returns its action.
     */
    public static String deliverLastBroadcast(Activity activity) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> sent = app.getBroadcastIntents();
        // Only the newest intent is delivered, and the list must not be empty or get(-1) throws.
        // Receivers run at once on the test thread, so their effects are visible when this
        // returns.
        Intent last = sent.get(sent.size() - 1);
        for (BroadcastReceiver receiver : app.getReceiversForIntent(last)) {
            receiver.onReceive(activity, last);
        }
        return last.getAction();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        // If the id is not in the current layout, findViewById gives null and the click throws
        // NullPointerException.
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first TextView under root that shows text, or null. */
    public static View find(View root, String text) {
        // The search is depth-first, parent before children, and includes hidden views; the whole
        // text must match exactly, so 'OK' does not find a view showing 'OK!'.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A slow finger drag from (x0, y0) to (x1, y1). */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All events share downTime t: ten moves stamped t+100 to t+1000, then the up at t+1500.
        // Points step linearly, so a drag from (0,0) to (100,50) moves through (10,5), (20,10) …
        // (100,50).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The message of the newest CustomerDialog, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        // Assumes the dialog's layout has R.id.content_builder; otherwise content is null and
        // getText throws.
        TextView content = dialog.findViewById(R.id.content_builder);
        return content.getText().toString();
    }

    /** The texts (or hints of empty fields) of the shown TextViews under root, in order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so visible children under an
        // invisible parent are never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            // Only an empty EditText falls back to its hint, in brackets: hint 'Phone' gives
            // '[Phone]'. An empty plain TextView adds nothing.
            if (shown.length() == 0 && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
