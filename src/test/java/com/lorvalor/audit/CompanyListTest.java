/*
 * Covers the company list and the binding screens against the stub server: paging, pull to
 * refresh, calling, opening a company, binding by key, the permission path to the scanner, and
 * unbinding from a swipe menu. Each screen is built directly with Robolectric, and navigation is
 * checked through the next recorded intent instead of being followed. The refresh broadcasts are
 * handed to MainActivity by TestSupport.deliverLastBroadcast. Asynchronous loads are awaited with
 * TestSupport.waitUntil.
 */
package com.lorvalor.audit;

import static com.lorvalor.audit.TestSupport.click;
import static com.lorvalor.audit.TestSupport.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.activity.CaptureActivity;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.activity.BindActivity;
import com.lorvalor.audit.ui.activity.BindManagerActivity;
import com.lorvalor.audit.ui.activity.HomeActivity;
import com.lorvalor.audit.ui.activity.KeyCodeActivity;
import com.lorvalor.audit.ui.activity.MainActivity;
import com.lorvalor.audit.ui.activity.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Issue 6: the company list, binding by key or by scan, and managing the bindings. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Returns the started activity's class name, the action for an intent without a component such
     * as a permission request, or null when nothing started. Each call takes one recorded intent.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null
                : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** The first shown view under root that is an instance of type or a TextView showing text. */
    private static View find(View root, Class<?> type, String text) {
        // Hidden subtrees are skipped whole, so an invisible view is never returned even when it
        // matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Searches depth first, parent before children. When text is given, type must be a
        // TextView class or the cast fails.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm() {
        // Taps the positive button of the most recent dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.possitive_btn));
    }

    private static Customer row(ListView list, int position) {
        return (Customer) list.getItemAtPosition(position);
    }

    @Test
    public void companyListPagesRefreshesCallsAndOpens() {
        TestSupport.login("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        // 10 a page, and the footer under them while there is a next page
        TestSupport.waitUntil(() -> list.getCount() == 11);
        assertEquals("C1001", row(list, 0).customer_id);

        // scrolling to the end loads the last page and drops the footer
        list.setSelection(10);
        ShadowLooper.idleMainLooper();
        drag(list, 100, 300, 100, 100);
        // Twelve means the two rows of the last page and no footer.
        TestSupport.waitUntil(() -> list.getCount() == 12);
        assertEquals("C1012", row(list, 11).customer_id);

        // pulling down reloads page 1 (Robolectric draws no frames, so the spinner's animation
        // is ended by hand, as the framework would after drawing it)
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        ViewGroup refresh = main.findViewById(R.id.refresh);
        drag(refresh, 100, 50, 100, 400);
        try {
            // onAnimationEnd is a protected View method. It is reached by reflection and called on
            // the first visible ImageView under the refresh layout.
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(find(refresh, ImageView.class, null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Back to one page plus footer, which shows that page 1 was reloaded in place of both
        // pages.
        TestSupport.waitUntil(() -> list.getCount() == 11);

        // the call button asks first, then dials the accountant
        String mobile = row(list, 0).user_mobile;
        assertTrue(mobile != null && !mobile.isEmpty());
        click(list.getChildAt(0).findViewById(R.id.main_call));
        assertEquals("拨打: " + mobile + "?", TestSupport.dialogMessage());
        confirm();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile, dial.getDataString());

        // the row opens that company's home
        click(list.getChildAt(0));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The Customer travels as a Serializable extra under customer.
        assertEquals("C1001", ((Customer) home.getSerializableExtra("customer")).customer_id);

        // toolbar: 绑定 and the profile icon
        click(find(main.findViewById(R.id.toolbar), TextView.class, "绑定"));
        assertEquals(BindActivity.class.getName(), next(main));
        // On this toolbar the ImageButton is the profile icon.
        click(find(main.findViewById(R.id.toolbar), ImageButton.class, null));
        assertEquals(ProfileActivity.class.getName(), next(main));
    }

    @Test
    public void emptyListBindsByKeyAndListsTheCompany() {
        // This account has no bound companies, so the empty view with 快速绑定 shows.
        TestSupport.login("13900000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        TestSupport.waitUntil(() -> TestSupport.shownTexts(decor).contains("暂无绑定公司"));
        click(find(decor, TextView.class, "快速绑定"));
        assertEquals(BindActivity.class.getName(), next(main));

        // Built without the recorded intent.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        click(bind.findViewById(R.id.pwd_layout));
        assertEquals(KeyCodeActivity.class.getName(), next(bind));
        KeyCodeActivity key = Robolectric.buildActivity(KeyCodeActivity.class).setup().get();
        EditText input = key.findViewById(R.id.input);
        View button = key.findViewById(R.id.bind);

        // Checked at once without waiting, so an empty code is refused on the spot with
        // error_code.
        click(button);
        assertEquals(key.getString(R.string.error_code), ShadowToast.getTextOfLatestToast());
        input.setText("BK9999");
        click(button);
        // A well-formed but unknown code comes back rejected from the server, and no screen is
        // started.
        TestSupport.waitUntil(() -> "绑定码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(key));

        click(key.findViewById(R.id.hint));
        assertTrue(TestSupport.dialogMessage().contains("密钥"));

        input.setText("BK1013");
        click(button);
        // Success returns to MainActivity and sends the refresh broadcast, which the test then
        // delivers to main itself.
        TestSupport.waitUntil(() -> MainActivity.class.getName().equals(next(key)));
        assertEquals("com.lorvalor.audit.refresh", TestSupport.deliverLastBroadcast(main));
        ListView list = main.findViewById(R.id.list);
        TestSupport.waitUntil(() -> list.getCount() > 0 && row(list, 0) != null);
        // The newly bound company becomes the first row.
        assertEquals("C1013", row(list, 0).customer_id);
        assertTrue(TestSupport.shownTexts(decor).contains(row(list, 0).customer_name));
    }

    @Test
    public void scanAsksForPermissionsThenOpensScanner() {
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        View scan = bind.findViewById(R.id.code_layout);
        click(scan);
        // Tapping scan without the permissions requests camera and storage with request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(bind).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(bind));

        // one refused: nothing opens
        int[] results = new int[asked.requestedPermissions.length];
        // −1 is PackageManager.PERMISSION_DENIED, so one refusal is enough to keep the scanner
        // closed.
        results[0] = -1;
        bind.onRequestPermissionsResult(1, asked.requestedPermissions, results);
        assertNull(next(bind));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all PERMISSION_GRANTED (0). The permissions are also granted in the
        // shadow application, so later checks pass.
        bind.onRequestPermissionsResult(1, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(CaptureActivity.class.getName(), next(bind));
        // granted: the next tap opens the scanner directly
        click(scan);
        assertEquals(CaptureActivity.class.getName(), next(bind));
    }

    @Test
    public void manageBindingsSwipesAndUnbinds() {
        TestSupport.login("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView mainList = main.findViewById(R.id.list);
        // Main must have loaded so that its list can later be checked for the refresh.
        TestSupport.waitUntil(() -> mainList.getCount() == 11);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        click(profile.findViewById(R.id.bind_layout));
        assertEquals(BindManagerActivity.class.getName(), next(profile));

        ActivityController<BindManagerActivity> controller =
                Robolectric.buildActivity(BindManagerActivity.class).setup();
        BindManagerActivity manager = controller.get();
        ListView list = manager.findViewById(R.id.swipe_menu_list);
        // Ten rows, with no footer in this list.
        TestSupport.waitUntil(() -> list.getCount() == 10 && list.getChildCount() > 0);
        Customer first = row(list, 0);
        assertEquals("C1001", first.customer_id);

        ViewGroup rowView = (ViewGroup) list.getChildAt(0);
        // Child 1 of each row is its menu, and the menu's fixed layout width is how far the row
        // scrolls to reveal it.
        ViewGroup menu = (ViewGroup) rowView.getChildAt(1);
        int width = menu.getLayoutParams().width;
        float y = rowView.getTop() + rowView.getHeight() / 2f;
        // less than half the menu springs back; more opens it
        drag(list, 280, y, 280 - width * 0.4f, y);
        assertEquals(0, rowView.getScrollX());
        drag(list, 280, y, 280 - width * 0.8f, y);
        assertEquals(width, rowView.getScrollX());
        TextView item = (TextView) menu.getChildAt(0);
        assertEquals("解除绑定", item.getText().toString());

        click(item);
        // R.string.delete is a format filled with the company name.
        assertEquals(String.format(manager.getString(R.string.delete), first.customer_name),
                TestSupport.dialogMessage());
        confirm();
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The unbound company leaves the list: nine rows, with the former second row now first.
        assertEquals(9, list.getCount());
        assertEquals("C1002", row(list, 0).customer_id);

        // leaving the screen refreshes the company list
        click(find(manager.findViewById(R.id.toolbar), ImageButton.class, null));
        assertTrue(manager.isFinishing());
        // The lifecycle is run to destroy before the last broadcast is delivered to main.
        controller.pause().stop().destroy();
        assertEquals("com.lorvalor.audit.refresh", TestSupport.deliverLastBroadcast(main));
        TestSupport.waitUntil(() -> "C1002".equals(row(mainList, 0).customer_id));
    }
}
