/*
 * Renders the rows of the payable and receivable summaries. Each row shows the account name and
 * its closing balance. Views are recycled through a ViewHolder kept as the view's tag, and the
 * type passed to setType does not change the row format.
 */
package com.lorvalor.audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.ReportSpecial;
import com.lorvalor.audit.utils.MoneyUtils;

import java.util.List;

/**
 * Function: 应付、应收统计表的行：科目名称 account_name 和期末余额 end_balance
 */
public class ReportSpecAdapter extends AuditBaseAdapter<ReportSpecial> {

    /**
     * 报表类型："payable" 应付，"receivable" 应收。两类报表的行格式相同。
     */
    private String mType;

    public ReportSpecAdapter(Context context, List<ReportSpecial> list) {
        super(context, list);
    }

    /**
     * Called by the report screen after construction; until then the type is null.
     */
    public void setType(String type) {
        mType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_spec, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportSpecial report = getItem(position);
        // The account name is shown exactly as received, with no formatting.
        holder.nameView.setText(report.account_name);
        // The balance goes through customerFloatMoney, unlike the customer and spec2 reports,
        // which use customerShowMoney.
        holder.balanceView.setText(MoneyUtils.customerFloatMoney(report.end_balance));
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView balanceView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.report_spec_name);
            balanceView = (TextView) view.findViewById(R.id.report_spec_balance);
        }
    }
}
