/*
 * Shows the home "报表" tab, a list of five report titles. Tapping a title opens the matching screen
 * with the title, the current period and the customer as extras. The period starts as the
 * activity's and afterwards follows setPeriod. Nothing is loaded until a report screen opens.
 */
package com.lorvalor.audit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.ui.activity.BalanceSheetActivity;
import com.lorvalor.audit.ui.activity.ReportActivity;
import com.lorvalor.audit.ui.activity.ReportSpec2Activity;
import com.lorvalor.audit.ui.activity.ReportSpecActivity;
import com.lorvalor.audit.ui.view.HomeLinker;
import com.lorvalor.audit.ui.view.HomeView;

/**
 * Function: 首页“报表”页，列出五张报表，点击打开对应报表页
 */
public class ReportFragment extends Fragment implements HomeLinker {

    /**
     * The report screens find their type by these exact titles (ReportPresenter,
     * ReportSpecPresenter).
     */
    private static final String[] TITLES = {"利润表", "现金流量表", "资产负债表", "应付统计表", "应收统计表"};

    /**
     * Parallel to TITLES, index for index. Both receivable and payable open ReportSpecActivity,
     * which tells them apart by title.
     */
    private static final Class<?>[] ACTIVITIES = {ReportSpec2Activity.class, ReportActivity.class,
            BalanceSheetActivity.class, ReportSpecActivity.class, ReportSpecActivity.class};

    private Customer mCustomer;

    private String mPeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only read here and passed on to the report screens; the arguments must hold a Customer
        // under "customer".
        mCustomer = (Customer) getArguments().getSerializable("customer");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ListView listView = (ListView) view.findViewById(R.id.report_list);
        // A plain ArrayAdapter is enough, since each row only shows a title in report_title.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_report, R.id.report_title, TITLES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tapped position indexes both arrays, so they must keep the same length and
                // order.
                Intent intent = new Intent(getActivity(), ACTIVITIES[position]);
                intent.putExtra("title", TITLES[position]);
                intent.putExtra("period", mPeriod);
                // The Customer goes into the Intent as a Serializable, which matches how it was
                // read from the arguments.
                intent.putExtra("customer", mCustomer);
                startActivity(intent);
            }
        });
        // Only the first view takes the activity's period, so a period set later by setPeriod
        // survives when the view is rebuilt.
        if (mPeriod == null) mPeriod = ((HomeView) getActivity()).getPeriod();
        return view;
    }

    /**
     * Nothing is loaded here; the period goes with the next report opened.
     */
    @Override
    public void setPeriod(String period) {
        mPeriod = period;
    }

    @Override
    public String getPeriod() {
        return mPeriod;
    }
}
