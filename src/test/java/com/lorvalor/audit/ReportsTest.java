/*
 * Exercises the four report screens against a stub server that is started fresh for each test,
 * with a user logged in. `open` builds the customer and intent a report screen expects, starts the
 * activity and waits for the first load to finish. `row` and `cell` read rows through the list
 * adapter, so rows below the screen can be checked too. `pick` drives the period dialog and
 * reports whether tapping submit started a reload. The tests check amounts, styling, paging,
 * search, empty and error views, and that a screen with no customer opens no picker.
 */
package com.lorvalor.audit;

import static com.lorvalor.audit.TestSupport.find;
import static com.lorvalor.audit.TestSupport.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.net.utils.Utils;
import com.lorvalor.audit.stub.StubServer;
import com.lorvalor.audit.ui.activity.BalanceSheetActivity;
import com.lorvalor.audit.ui.activity.ReportActivity;
import com.lorvalor.audit.ui.activity.ReportSpec2Activity;
import com.lorvalor.audit.ui.activity.ReportSpecActivity;
import com.lorvalor.audit.view.loading.LoadingLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Issue 8: the report screens opened from 报表 on a company's home, and their period picker. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestSupport.startServer();
        // Every test below runs as this logged-in user.
        TestSupport.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Opens a report as ReportFragment does, for a company of the stub data, and waits for its rows. */
    private Activity open(Class<? extends Activity> screen, String title, String cid, String init, String period) {
        // The customer extra is what makes the toolbar's period open a picker, as
        // withoutACustomerThePeriodMenuOpensNoPicker shows by leaving it out.
        Customer c = new Customer();
        c.customer_id = cid;
        c.init_period = init;
        c.current_period = period;
        Intent intent = new Intent().putExtra("title", title).putExtra("period", period).putExtra("customer", c);
        // setup() takes the activity through create, start and resume, so its first load is
        // already under way when the wait begins.
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        // Returns only after that load ends, so callers can read rows at once.
        TestSupport.waitUntil(() -> !loading(a).isLoading());
        return a;
    }

    private static LoadingLayout loading(Activity a) {
        return a.findViewById(R.id.loading);
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.list);
    }

    /** Row i as the list's adapter draws it (rows below the screen too). */
    private static ViewGroup row(ListView list, int i) {
        // A null convertView makes the adapter inflate a new row each call, so any index can be
        // read without scrolling, but the result is never the view actually on screen.
        return (ViewGroup) list.getAdapter().getView(i, null, list);
    }

    private static TextView cell(ViewGroup row, int i) {
        return (TextView) row.getChildAt(i);
    }

    /**
     * Taps the toolbar's month, drags the wheel (which starts on the first month) down by rows
     * and taps 确定. Returns whether a request went out.
     */
    private boolean pick(Activity a, String shown, int rows) {
        // The toolbar shows the current period as year, dash, month, and the tap is found by that
        // text.
        find(a.findViewById(R.id.toolbar), shown).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is taken to be the newest dialog, so this relies on the tap having shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheel = dialog.findViewById(R.id.wheel);
        // The height of one item converts rows into pixels; a zero height would mean the wheel was
        // not laid out and the drag would move nothing.
        int h = wheel.getChildAt(0).getHeight();
        assertTrue(h > 0);
        // The drag starts three items down and moves up by rows items, which scrolls the wheel
        // forward that many months. For example, h = 40 and rows = 2 drag from y 120 to y 40,
        // while rows = 0 leaves the first month selected.
        drag(wheel, 50, 3 * h, 50, 3 * h - rows * h);
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.submit).performClick();
        // Read straight after the tap and before any wait: a reload marks the layout as loading at
        // once, so true here means a request went out.
        boolean sent = loading(a).isLoading();
        // The dialog closes on submit whether or not the month changed.
        assertFalse(dialog.isShowing());
        TestSupport.waitUntil(() -> !loading(a).isLoading());
        return sent;
    }

    /**
     * Checks the profit statement's amounts, bold headings, indented items with coloured signs,
     * the highlighted last row, and a period with no data.
     */
    @Test
    public void profitStatementShowsStyledRowsAndEmptyPeriod() {
        Activity a = open(ReportSpec2Activity.class, "利润表", "C1002", "201612", "201702");
        ListView list = list(a);
        assertEquals(12, list.getAdapter().getCount());
        ViewGroup first = row(list, 0);
        assertEquals("一、营业收入", cell(first, 0).getText().toString());
        assertEquals("56,512.26", cell(first, 1).getText().toString()); // 本期金额
        // The cumulative column adds up the year's months through the shown period, as the
        // trailing note traces.
        assertEquals("122,282.20", cell(first, 2).getText().toString()); // 本年累计 201701 + 201702
        assertEquals(Typeface.BOLD, cell(first, 0).getTypeface().getStyle());
        ViewGroup cost = row(list, 1);
        // A null typeface counts as not bold, so the check holds whether or not the item row sets
        // one.
        assertFalse(cell(cost, 0).getTypeface() != null && cell(cost, 0).getTypeface().isBold());
        Spanned minus = (Spanned) cell(cost, 0).getText();
        // The sign at the start of an item is a coloured span over its first two characters: the
        // primary colour for a subtracted item and green for an added one, as row 7 shows.
        ForegroundColorSpan span = minus.getSpans(0, 2, ForegroundColorSpan.class)[0];
        assertEquals(a.getResources().getColor(R.color.colorPrimary), span.getForegroundColor());
        int indent = a.getResources().getDimensionPixelSize(R.dimen.screens_indent);
        // An item is indented by exactly screens_indent more than its heading.
        assertEquals(cell(first, 0).getPaddingLeft() + indent, cell(cost, 0).getPaddingLeft());
        Spanned plus = (Spanned) cell(row(list, 7), 0).getText();
        assertEquals(a.getResources().getColor(R.color.green),
                plus.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(a.getResources().getColor(R.color.screens_highlight),
                ((ColorDrawable) row(list, 11).getBackground()).getColor());

        // 2016年12月 has no profit rows
        assertTrue(pick(a, "2017-02", 0));
        assertTrue(TestSupport.shownTexts(loading(a)).contains("暂无数据信息"));
        assertTrue(TestSupport.shownTexts(a.findViewById(R.id.toolbar)).contains("2016-12"));
        // and back to a month with rows
        assertTrue(pick(a, "2016-12", 1));
        assertEquals("65,769.94", cell(row(list(a), 0), 1).getText().toString());
        assertFalse(TestSupport.shownTexts(loading(a)).contains("暂无数据信息"));
    }

    @Test
    public void cashFlowShowsTwoAmountsAndLargerHeadings() {
        Activity a = open(ReportActivity.class, "现金流量表", "C1001", "201611", "201702");
        ListView list = list(a);
        // Twenty rows for this company and period in the stub data.
        assertEquals(20, list.getAdapter().getCount());
        ViewGroup net = row(list, 7);
        assertEquals("经营活动产生的现金流量净额", cell(net, 0).getText().toString());
        assertEquals("15,668.09", cell(net, 1).getText().toString());
        assertEquals("33,858.04", cell(net, 2).getText().toString());
        // Total lines such as net cash flow are drawn at the heading size, which is larger than an
        // ordinary item's.
        assertTrue(cell(net, 0).getTextSize() > cell(row(list, 1), 0).getTextSize());
        assertEquals(cell(row(list, 0), 0).getTextSize(), cell(net, 0).getTextSize(), 0.01);
        // A negative amount keeps its minus sign ahead of the grouped digits.
        assertEquals("-5,222.70", cell(row(list, 11), 1).getText().toString());

        // picking 2017年01月 reloads; picking the month shown sends nothing
        assertTrue(pick(a, "2017-02", 2));
        assertEquals("18,189.95", cell(row(list, 7), 1).getText().toString());
        // Two rows again select the month now shown, so submit sends nothing and the toolbar keeps
        // that month.
        assertFalse(pick(a, "2017-01", 2));
        assertTrue(TestSupport.shownTexts(a.findViewById(R.id.toolbar)).contains("2017-01"));
    }

    @Test
    public void balanceSheetSplitsAssetsFromTheOthers() {
        Activity a = open(BalanceSheetActivity.class, "资产负债表", "C1001", "201611", "201702");
        // The balance sheet's lists are filled by delayed posts in its tabs, so open's wait is not
        // enough; waitTab also advances the clock.
        waitTab(() -> balanceList(a) != null && balanceList(a).getAdapter().getCount() > 0);
        ListView assets = balanceList(a);
        // The assets tab has 16 rows, from the current-assets heading down to the asset total.
        assertEquals(16, assets.getAdapter().getCount());
        assertEquals("流动资产：", cell(row(assets, 0), 0).getText().toString());
        assertEquals("111,146.92", cell(row(assets, 1), 1).getText().toString()); // 货币资金 本期
        assertEquals("资产总计", cell(row(assets, 15), 0).getText().toString());

        // Robolectric's TabHost keeps the indicators out of the TabWidget: select as their tap does
        ((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The second tab's list uses the same id, so balanceList returns it once it holds the 17
        // rows of the other side.
        waitTab(() -> balanceList(a) != null && balanceList(a).getAdapter().getCount() == 17);
        ListView others = balanceList(a);
        assertEquals("流动负债：", cell(row(others, 0), 0).getText().toString());
        assertEquals("负债和所有者权益总计", cell(row(others, 16), 0).getText().toString());

        // the picker reloads the tab shown
        assertTrue(pick(a, "2017-02", 1));
        // The count does not change on reload, so the wait polls for the new total in the last row
        // instead.
        waitTab(() -> "271,556.45".equals(cell(row(balanceList(a), 16), 1).getText().toString()));
        assertEquals("负债和所有者权益总计", cell(row(balanceList(a), 16), 0).getText().toString());
    }

    /** Lets the tabs' 50 ms posts run until the condition holds. */
    private static void waitTab(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Each poll moves the main looper 60 ms ahead, past one 50 ms post, before it tests
            // the condition.
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static ListView balanceList(Activity a) {
        return a.findViewById(R.id.balance_list);
    }

    @Test
    public void payableSearchesPagesAndRetries() {
        // The payable report lists one row per company, with its amount as the second cell.
        Activity a = open(ReportSpecActivity.class, "应付统计表", "C1001", "201611", "201702");
        ListView list = list(a);
        List<String> shown = TestSupport.shownTexts(list);
        assertEquals("上海华联商贸有限公司", shown.get(0));
        assertEquals("5,973.14", shown.get(1));
        // The load-more footer is not a data row; the first page holds 10 rows.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());

        // scrolling to the end loads page 2
        drag(list, 50, list.getHeight() - 10, 50, 10);
        ShadowLooper.idleMainLooper();
        drag(list, 50, list.getHeight() - 10, 50, 10);
        ShadowLooper.idleMainLooper();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 12);
        assertEquals("上海万通办公设备有限公司", cell(row(list, 11), 0).getText().toString());

        // a new month starts again from page 1
        assertTrue(pick(a, "2017-02", 2));
        // Changing the period drops the loaded pages and loads page 1 again, so the count is back
        // to 10.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("5,984.39", cell(row(list, 0), 1).getText().toString());

        // search by name
        EditText input = a.findViewById(R.id.input);
        input.setText("上海");
        a.findViewById(R.id.search).performClick();
        // Waiting on both the loading flag and the count keeps the check from passing on a list
        // that is still being reloaded.
        TestSupport.waitUntil(() -> !loading(a).isLoading() && list.getAdapter().getCount() == 5);
        assertEquals("上海申通快递有限公司", cell(row(list, 1), 0).getText().toString());

        // no match: empty view, search box still there
        ShadowLooper.idleMainLooper();
        input.setText("不存在");
        a.findViewById(R.id.search).performClick();
        TestSupport.waitUntil(() -> TestSupport.shownTexts(loading(a)).contains("暂无数据信息"));
        // An empty result shows the empty view but leaves the search box visible.
        assertEquals(View.VISIBLE, input.getVisibility());

        // a failed load shows the error view; its button loads again
        ShadowLooper.idleMainLooper();
        input.setText("");
        String url = Utils.BASE_URL;
        // Points requests at an address this test expects to fail, so the next search ends in the
        // error view.
        Utils.BASE_URL = "http://127.0.0.1:1/";
        a.findViewById(R.id.search).performClick();
        TestSupport.waitUntil(() -> TestSupport.shownTexts(loading(a)).contains("重新加载"));
        // Restored before the retry, so the retry reaches the stub again.
        Utils.BASE_URL = url;
        ShadowLooper.idleMainLooper();
        find(loading(a), "重新加载").performClick();
        TestSupport.waitUntil(() -> !loading(a).isLoading());
        assertFalse(TestSupport.shownTexts(loading(a)).contains("重新加载"));
        // The retry repeats the search with an empty name, which brings back page 1 of the full
        // list.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals(View.VISIBLE, input.getVisibility());
    }

    @Test
    public void withoutACustomerThePeriodMenuOpensNoPicker() {
        String[] titles = {"利润表", "现金流量表", "资产负债表", "应付统计表"};
        Class<?>[] screens = {ReportSpec2Activity.class, ReportActivity.class, BalanceSheetActivity.class,
                ReportSpecActivity.class};
        for (int i = 0; i < 4; i++) {
            // Only a title and a period, with no customer extra.
            Intent intent = new Intent().putExtra("title", titles[i]).putExtra("period", "201702");
            Activity a = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            find(a.findViewById(R.id.toolbar), "2017-02").performClick();
            ShadowLooper.idleMainLooper();
            // The tap shows no dialog and does not close the screen; this holds for every screen
            // in the loop.
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void receivableListsEndBalances() {
        // The receivable report shows each company's end balance as the text after its name.
        Activity a = open(ReportSpecActivity.class, "应收统计表", "C1001", "201611", "201702");
        List<String> shown = TestSupport.shownTexts(list(a));
        assertEquals("上海联华超市股份有限公司", shown.get(0));
        assertEquals("8,033.74", shown.get(1));
    }
}
