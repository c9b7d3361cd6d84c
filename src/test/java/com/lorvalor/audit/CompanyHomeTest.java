/*
 * Drives a company's home screen against the stub server. Each test logs in, waits for
 * MainActivity's list to load, taps a company row and builds HomeActivity from the intent that tap
 * recorded. Helpers wait for asynchronous loads with TestSupport.waitUntil, read what is shown
 * with shownTexts, switch tabs through the tab host and work the period dialog by dragging its
 * WheelView. The toolbar period is shared by all three tabs, which the picker test checks across
 * tab switches. The server is stopped after every test.
 */
package com.lorvalor.audit;

import static com.lorvalor.audit.TestSupport.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.net.utils.Utils;
import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.activity.BalanceSheetActivity;
import com.lorvalor.audit.ui.activity.HomeActivity;
import com.lorvalor.audit.ui.activity.MainActivity;
import com.lorvalor.audit.ui.activity.ReportActivity;
import com.lorvalor.audit.ui.activity.ReportSpec2Activity;
import com.lorvalor.audit.ui.activity.ReportSpecActivity;
import com.lorvalor.audit.ui.fragment.ServeFragment;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.statusView.CheckStatusView;
import com.lorvalor.audit.view.statusView.CostStatusView;
import com.lorvalor.audit.view.statusView.TaxStatusView;
import com.lorvalor.audit.view.statusView.TicketStatusView;
import com.lorvalor.audit.view.tab.TabFragmentHost;
import com.lorvalor.audit.view.wheelView.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A company's home (服务, 查账, 报表, the period picker, back), opened from its row in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class CompanyHomeTest {

    private StubServer mServer;
    private MainActivity mMain;

    @Before
    public void setUp() {
        mServer = TestSupport.startServer();
        TestSupport.login("13800000000", "123456");
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = mMain.findViewById(R.id.list);
        // Rows arrive asynchronously, so open() would otherwise search an empty list.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Taps the company's row in MainActivity and opens the HomeActivity it starts. */
    private HomeActivity open(String name) {
        ListView list = mMain.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Scrolls the matching company into view. A ListView has child views only for visible
            // rows, so a row further down could not be found and clicked without this.
            if (item instanceof Customer && name.equals(((Customer) item).customer_name)) list.setSelection(i);
        }
        // A one-element array lets the lambda hand the found row back out.
        View[] row = new View[1];
        TestSupport.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The wait repeats until the layout after setSelection has produced a child
                // showing the name; the last such child is used.
                if (TestSupport.shownTexts(list.getChildAt(i)).contains(name)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Robolectric records started intents instead of launching them, so the test builds
        // HomeActivity itself from this intent, which keeps its extras.
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static List<String> toolbarTexts(HomeActivity home) {
        return TestSupport.shownTexts(home.findViewById(R.id.toolbar));
    }

    /** The status view ServeFragment shows, once loaded. */
    private static View status(HomeActivity home, Class<?> kind) {
        TestSupport.waitUntil(() -> {
            ViewGroup s = home.findViewById(R.id.serve_status);
            // Ready only when the container holds exactly one child of the expected class, because
            // the status view is put in after the data loads.
            return s != null && s.getChildCount() == 1 && kind.isInstance(s.getChildAt(0));
        });
        return ((ViewGroup) home.findViewById(R.id.serve_status)).getChildAt(0);
    }

    /** The rows of 查账 once they show the given income. */
    private static List<String> audit(HomeActivity home, String income) {
        // Waiting for a known figure, not just for the list, tells the current load apart from
        // rows left over from another period.
        TestSupport.waitUntil(() -> home.findViewById(R.id.audit_list) != null
                && TestSupport.shownTexts(home.findViewById(R.id.audit_list)).contains(income));
        return TestSupport.shownTexts(home.findViewById(R.id.audit_list));
    }

    private static TabFragmentHost host(HomeActivity home) {
        return home.findViewById(android.R.id.tabhost);
    }

    /** Taps the toolbar's period, drags the wheel up by rows and taps 确定 or 取消; returns the months listed. */
    private static List<String> pick(HomeActivity home, String shown, int rows, boolean submit) {
        View period = null;
        // Finds the period among the toolbar's touchable views by its shown text; if none matches,
        // period stays null and the click below throws.
        for (View v : home.findViewById(R.id.toolbar).getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(shown)) period = v;
        }
        period.performClick();
        TestSupport.waitUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WheelView wheel = dialog.findViewById(R.id.wheel);
        // Read before dragging: these are the months the dialog offered.
        List<String> months = TestSupport.shownTexts(wheel);
        // One row's height is the drag unit. It is read from the first row and matches the wheel's
        // slot when all rows have the same height.
        int step = wheel.getChildAt(0).getHeight();
        assertTrue(step > 0);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // Example: rows 1 and step 40 move 0.7 × 40 = 28 px, and WheelView rounds 28 / 40 up to
        // row 1 on release. The assert below also requires the wheel to have started at row 0.
        drag(wheel, x, y, x, y - (rows - 0.3f) * step); // let go short of the row: it settles on it
        assertEquals(rows, wheel.getCurrentItem());
        dialog.findViewById(submit ? R.id.submit : R.id.cancle).performClick();
        TestSupport.waitUntil(() -> true);
        assertFalse(dialog.isShowing());
        return months;
    }

    private static void back(HomeActivity home) {
        // Sends a full press, down then up, as the hardware key does.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void homeShowsNamePeriodAndThreeTabs() {
        HomeActivity home = open("杭州青禾贸易有限公司");
        // The toolbar shows only the company name and the period as yyyy-MM.
        assertEquals(Arrays.asList("杭州青禾贸易有限公司", "2017-02"), toolbarTexts(home));
        List<String> tabs = new ArrayList<>();
        TabFragmentHost host = host(home);
        for (int i = 0; i < host.getChildCount(); i++) {
            View icon = host.getChildAt(i).findViewById(R.id.tab_icon);
            // Only tab indicators carry a tab_icon; other children of the host are skipped.
            if (icon != null) {
                assertEquals(TypefaceManager.getTypefaceByState(1), ((TextView) icon).getTypeface());
                tabs.addAll(TestSupport.shownTexts(host.getChildAt(i)));
            }
        }
        // Icon glyph and label alternate, in tab order.
        assertEquals(Arrays.asList("■", "服务", "◆", "查账", "▲", "报表"), tabs);
        assertEquals("服务", host.getCurrentTabTag());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("服务") instanceof ServeFragment);
    }

    /**
     * Each case opens a fresh HomeActivity, waits for the status view class that this company's
     * step flags select, and compares every shown text in order.
     */
    @Test
    public void serveShowsTheStatusViewEachCompanysStepsPick() {
        // 0100: 去票 done, 费用 in progress
        assertEquals(Arrays.asList("费用", "2月费用单据收集中", "●", "去票", "2月发票已开具", "查账", "2月账目核对中", "税务", "2月纳税申报中"),
                TestSupport.shownTexts(status(open("上海东方餐饮管理有限公司"), TicketStatusView.class)));
        // 0000
        assertEquals(Arrays.asList("费用", "2月费用单据收集中", "去票", "2月发票开具中", "查账", "2月账目核对中", "税务", "2月纳税申报中"),
                TestSupport.shownTexts(status(open("苏州恒通机械制造有限公司"), CostStatusView.class)));
        // 1010: 查账 done, 去票 in progress
        View check = status(open("杭州绿野农业开发有限公司"), CheckStatusView.class);
        assertEquals(Arrays.asList("费用", "2月费用单据已收齐", "去票", "2月发票开具中", "●", "查账", "2月账目已核对", "税务", "2月纳税申报中"),
                TestSupport.shownTexts(check));
        // 1111
        assertEquals(Arrays.asList("费用", "2月费用单据已收齐", "去票", "2月发票已开具", "查账", "2月账目已核对", "税务", "2月纳税已申报"),
                TestSupport.shownTexts(status(open("上海米兰服饰有限公司"), TaxStatusView.class)));
    }

    @Test
    public void auditSetsTheEightFiguresAgainstThePreviousPeriod() {
        HomeActivity home = open("杭州青禾贸易有限公司");
        // Tab 1 is 查账. Rows come in groups of label, value, previous value and difference, with
        // difference = value − previous, e.g. 38,763.89 − 47,107.52 = −8,343.63.
        host(home).setCurrentTab(1);
        assertEquals(Arrays.asList(
                "商品", "38,763.89", "上期 47,107.52", "较上期 -8,343.63",
                "支出", "21,667.01", "上期 20,603.51", "较上期 +1,063.50",
                "收入", "104,453.94", "上期 121,266.35", "较上期 -16,812.41",
                "应付", "41,352.54", "上期 41,430.40", "较上期 -77.86",
                "应收", "49,620.15", "上期 57,781.56", "较上期 -8,161.41",
                "资金", "111,146.92", "上期 86,589.29", "较上期 +24,557.63",
                "利润", "18,147.98", "上期 29,178.26", "较上期 -11,030.28",
                "成本", "64,638.95", "上期 71,484.58", "较上期 -6,845.63"), audit(home, "104,453.94"));
    }

    @Test
    public void reportOpensTheFiveReportsForThisCompanyAndPeriod() {
        HomeActivity home = open("杭州青禾贸易有限公司");
        host(home).setCurrentTab(2);
        TestSupport.waitUntil(() -> home.findViewById(R.id.report_list) != null);
        ListView list = home.findViewById(R.id.report_list);
        // All five report rows must be laid out before their children can be used by index.
        TestSupport.waitUntil(() -> list.getChildCount() == 5);
        String[] titles = {"利润表", "现金流量表", "资产负债表", "应付统计表", "应收统计表"};
        Class<?>[] screens = {ReportSpec2Activity.class, ReportActivity.class, BalanceSheetActivity.class,
                ReportSpecActivity.class, ReportSpecActivity.class};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.report_title)).getText());
            // Passes the row view, position and id, as a real tap would, so the list's item
            // listener runs.
            list.performItemClick(list.getChildAt(i), i, i);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The period travels as yyyyMM, while toolbars show yyyy-MM.
            assertEquals("201702", next.getStringExtra("period"));
            assertEquals("C1001", ((Customer) next.getSerializableExtra("customer")).customer_id);
            // Builds each report screen from the recorded intent, so its toolbar can be checked
            // for the report title and the period.
            Activity report = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            List<String> bar = TestSupport.shownTexts(report.findViewById(R.id.toolbar));
            assertTrue(bar.toString(), bar.contains(titles[i]) && bar.contains("2017-02"));
        }
    }

    @Test
    public void periodPickerChangesThePeriodOfTheShownAndLaterTabs() {
        HomeActivity home = open("杭州云栖网络科技有限公司");
        // Waiting for the first status view makes sure the initial load has finished before the
        // period changes.
        status(home, CostStatusView.class);
        // 取消 changes nothing
        assertEquals(Arrays.asList("2016年12月", "2017年01月", "2017年02月"), pick(home, "2017-02", 1, false));
        assertEquals("2017-02", toolbarTexts(home).get(1));
        // 1 row down the list: 2017-01, 1110, the shown 服务 reloads
        pick(home, "2017-02", 1, true);
        assertEquals("2017-01", toolbarTexts(home).get(1));
        // After the change, 服务 reloads with January's status, which this company shows with a
        // different view class than February's.
        assertTrue(TestSupport.shownTexts(status(home, CheckStatusView.class)).contains("1月发票已开具"));
        // 查账 chosen later shows 2017-01
        host(home).setCurrentTab(1);
        // Items 8 to 11 are the 收入 group, the third group of four.
        assertEquals(Arrays.asList("收入", "65,769.94", "上期 51,004.66", "较上期 +14,765.28"),
                audit(home, "65,769.94").subList(8, 12));
        // 报表 chosen later opens reports of 2017-01
        host(home).setCurrentTab(2);
        TestSupport.waitUntil(() -> home.findViewById(R.id.report_list) != null);
        ListView list = home.findViewById(R.id.report_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 5);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("201701", shadowOf(home).getNextStartedActivity().getStringExtra("period"));
        // back on 查账, picking 2017-02 reloads it at once
        host(home).setCurrentTab(1);
        audit(home, "65,769.94");
        // Index 2 of the offered months is 2017-02. The assert inside pick also shows that the
        // wheel started from row 0 again.
        pick(home, "2017-01", 2, true);
        assertEquals("2017-02", toolbarTexts(home).get(1));
        // The previous-period figure is now January's income, and 56,512.26 − 65,769.94 =
        // −9,257.68.
        assertEquals(Arrays.asList("收入", "56,512.26", "上期 65,769.94", "较上期 -9,257.68"),
                audit(home, "56,512.26").subList(8, 12));
        host(home).setCurrentTab(0);
        status(home, CostStatusView.class);
    }

    @Test
    public void backReturnsToServeThenClosesAndTheTopLeftIconCloses() {
        HomeActivity home = open("杭州青禾贸易有限公司");
        // From 查账 and from 报表, back first returns to 服务 instead of closing the screen.
        for (int tab = 1; tab <= 2; tab++) {
            host(home).setCurrentTab(tab);
            TestSupport.waitUntil(() -> true);
            back(home);
            assertEquals("服务", host(home).getCurrentTabTag());
            assertFalse(home.isFinishing());
        }
        // Only a back press on 服务 closes the screen.
        status(home, TicketStatusView.class);
        back(home);
        assertTrue(home.isFinishing());

        HomeActivity again = open("杭州青禾贸易有限公司");
        Toolbar toolbar = again.findViewById(R.id.toolbar);
        // Taps every ImageButton child of the toolbar, which here is its navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(again.isFinishing());
    }

    /** Waits for the shown tab's network error, then taps 重新加载 with the server back. */
    private void retryAfterNetworkError(HomeActivity home) {
        // Requires the button to be visible, not merely present in the tree.
        TestSupport.waitUntil(() -> home.findViewById(R.id.error_btn) != null
                && home.findViewById(R.id.error_btn).isShown());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // Points requests back at the stub server before the retry, so the reload can succeed.
        Utils.BASE_URL = mServer.baseUrl();
        home.findViewById(R.id.error_btn).performClick();
    }

    @Test
    public void serveAndAuditShowTheNetworkErrorAndReloadOnRetry() {
        // Points requests at an unreachable address, so the first load fails with the network
        // error.
        Utils.BASE_URL = "http://127.0.0.1:1/";
        HomeActivity home = open("杭州青禾贸易有限公司");
        retryAfterNetworkError(home);
        status(home, TicketStatusView.class);
        // Broken again before switching tabs, so 查账's first load also fails.
        Utils.BASE_URL = "http://127.0.0.1:1/";
        host(home).setCurrentTab(1);
        retryAfterNetworkError(home);
        audit(home, "104,453.94");
    }
}
