/*
 * Fills the rows of a customer report, such as a profit or cash-flow statement. Each row shows the
 * item name, the month amount and the year amount. A row's row_num decides whether its three text
 * views use the large bold style or the normal one. The caller sets the report type with setType
 * after construction.
 */
package com.lorvalor.audit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.ReportCustomer;
import com.lorvalor.audit.utils.MoneyUtils;
import com.lorvalor.audit.utils.StringUtils;

import java.util.List;

/**
 * Function: 客户报表（利润表、现金流量表）的行：项目名称、本月金额、本年金额
 */
public class ReportCustomerAdapter extends AuditBaseAdapter<ReportCustomer> {

    /**
     * 报表类型（ReportPresenter 的 lr / xj）。两类报表的行都显示 month_amount 和 year_amount。
     */
    private String mType;

    /**
     * The report type stays null until setType is called.
     */
    public ReportCustomerAdapter(Context context, List<ReportCustomer> list) {
        super(context, list);
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_customer, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportCustomer report = getItem(position);
        // row_num 1 is a heading or total row: larger and bold. Set both ways, as rows are recycled.
        boolean large = report.row_num == 1;
        // getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX instead
        // of scaling again. For example, a row_num of 1 takes screens_text_large and BOLD; 0 or 2
        // takes screens_text_normal and NORMAL.
        float size = mContext.getResources().getDimension(large ? R.dimen.screens_text_large : R.dimen.screens_text_normal);
        int style = large ? Typeface.BOLD : Typeface.NORMAL;
        // Grouping the three views lets one loop give them the same size and style.
        TextView[] views = {holder.nameView, holder.monthView, holder.yearView};
        for (TextView view : views) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            view.setTypeface(null, style);
        }
        // The name goes through StringUtils.formateSpecWords, while both amounts are formatted by
        // MoneyUtils.customerShowMoney.
        holder.nameView.setText(StringUtils.formateSpecWords(mContext, report.name));
        holder.monthView.setText(MoneyUtils.customerShowMoney(report.month_amount));
        holder.yearView.setText(MoneyUtils.customerShowMoney(report.year_amount));
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView monthView;
        TextView yearView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.report_customer_name);
            monthView = (TextView) view.findViewById(R.id.report_customer_month);
            yearView = (TextView) view.findViewById(R.id.report_customer_year);
        }
    }
}
