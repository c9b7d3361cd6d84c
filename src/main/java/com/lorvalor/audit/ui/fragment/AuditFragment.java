/*
 * Shows the home "查账" tab for one customer and one period, with eight figures. Each figure is
 * shown for the current period, for the previous period, and as the signed change between them.
 * The customer comes from the fragment arguments, and the first period comes from the HomeView
 * activity. Loading goes through AuditPresenter, which calls back showAudit; the LoadingLayout
 * shows the empty, error and loading states. When the activity changes the period, it calls
 * setPeriod, which reloads now if the view exists or on the next onCreateView.
 */
package com.lorvalor.audit.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Audit;
import com.lorvalor.audit.model.AuditRes;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.ui.presenter.AuditPresenter;
import com.lorvalor.audit.ui.view.AuditView;
import com.lorvalor.audit.ui.view.HomeLinker;
import com.lorvalor.audit.ui.view.HomeView;
import com.lorvalor.audit.utils.MoneyUtils;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.loading.LoadingLayout;

import java.math.BigDecimal;

/**
 * Function: 首页“查账”页，显示所选期间的八项财务数据，并与上一期对比
 */
public class AuditFragment extends Fragment implements AuditView, HomeLinker {

    /**
     * 与 figures() 的顺序一致
     */
    private static final String[] NAMES = {"商品", "支出", "收入", "应付", "应收", "资金", "利润", "成本"};

    /**
     * Passed to the presenter on every request, and used for the empty state and for reading color
     * resources.
     */
    private LoadingLayout mLoadView;

    /**
     * Index i in these three arrays belongs to NAMES[i] and to figures()[i].
     */
    private TextView[] mCurrentViews = new TextView[NAMES.length];
    private TextView[] mPrevViews = new TextView[NAMES.length];
    private TextView[] mChangeViews = new TextView[NAMES.length];

    private AuditPresenter mPresenter;

    private Customer mCustomer;

    private String mPeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a Serializable Customer under "customer"; with no arguments at
        // all, getArguments() is null and this line throws.
        mCustomer = (Customer) getArguments().getSerializable("customer");
        mPresenter = new AuditPresenter(this);
    }

    /**
     * The view is made again each time the tab comes back, and each time it loads the current
     * period; the first period is the activity's.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit, container, false);
        mLoadView = (LoadingLayout) view.findViewById(R.id.audit_loading);
        LinearLayout listLayout = (LinearLayout) view.findViewById(R.id.audit_list);
        // The eight rows are built in code from NAMES, so adding a name here also needs a matching
        // entry in figures().
        for (int i = 0; i < NAMES.length; i++) {
            View item = inflater.inflate(R.layout.item_audit, listLayout, false);
            ((TextView) item.findViewById(R.id.audit_name)).setText(NAMES[i]);
            mCurrentViews[i] = (TextView) item.findViewById(R.id.audit_current);
            mPrevViews[i] = (TextView) item.findViewById(R.id.audit_prev);
            mChangeViews[i] = (TextView) item.findViewById(R.id.audit_change);
            listLayout.addView(item);
        }
        mLoadView.setEmptyContext(TypefaceManager.ICONFONT_1, R.string.wushuju, "暂无数据信息", null, null);
        // Tapping the error state retries with the same customer and period.
        mLoadView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        // Only the first view takes the activity's period. Later views keep whatever setPeriod
        // stored.
        if (mPeriod == null) mPeriod = ((HomeView) getActivity()).getPeriod();
        request();
        return view;
    }

    private void request() {
        // Every load uses the current mPeriod, so callers change mPeriod first and then call this
        // method.
        mPresenter.overview(mCustomer.customer_id, mPeriod, mLoadView);
    }

    /**
     * The order must match NAMES exactly; a mismatch would put a figure under the wrong label.
     */
    private static String[] figures(Audit audit) {
        return new String[]{audit.commodity, audit.expenditure, audit.income, audit.payable,
                audit.receivable, audit.currency, audit.profit, audit.cost};
    }

    private static BigDecimal decimal(String s) {
        // null and "" count as zero. Any other text must parse as a number, or new BigDecimal
        // throws NumberFormatException.
        return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s);
    }

    @Override
    public void showAudit(AuditRes audit) {
        // With no current data, the empty state is shown instead of the rows.
        if (audit == null || audit.current == null) {
            mLoadView.showEmpty();
            return;
        }
        String[] current = figures(audit.current);
        String[] prev = audit.prev == null ? null : figures(audit.prev);
        for (int i = 0; i < NAMES.length; i++) {
            // toPlainString avoids exponent notation, so a value such as 1E+3 reaches the
            // formatter as "1000".
            mCurrentViews[i].setText(MoneyUtils.customerFloatMoney(decimal(current[i]).toPlainString()));
            // Without a previous period, every row shows "上期 --" and a blank change.
            if (prev == null) {
                mPrevViews[i].setText("上期 --");
                mChangeViews[i].setText("");
                continue;
            }
            mPrevViews[i].setText("上期 " + MoneyUtils.customerFloatMoney(decimal(prev[i]).toPlainString()));
            // The change against the previous period, signed, red when up and green when down.
            BigDecimal change = decimal(current[i]).subtract(decimal(prev[i]));
            // For example, current "1200.50" and previous "1000" give a change of 200.50 with
            // signum 1, so the text is "较上期 +" plus the formatted 200.50, in screens_up. Equal
            // values give "较上期 持平" in screens_text_light.
            int sign = change.signum();
            String text = MoneyUtils.customerFloatMoney(change.abs().toPlainString());
            mChangeViews[i].setText(sign > 0 ? "较上期 +" + text : sign < 0 ? "较上期 -" + text : "较上期 持平");
            mChangeViews[i].setTextColor(mLoadView.getResources().getColor(sign > 0 ? R.color.screens_up
                    : sign < 0 ? R.color.screens_down : R.color.screens_text_light));
        }
    }

    /**
     * Reloads at once while the view is shown; otherwise onCreateView loads the new period.
     */
    @Override
    public void setPeriod(String period) {
        mPeriod = period;
        // getView() is null while no view exists, so nothing is sent to a view that isn't there.
        if (getView() != null) request();
    }

    @Override
    public String getPeriod() {
        // Read by the activity to learn which period this tab currently shows.
        return mPeriod;
    }
}
