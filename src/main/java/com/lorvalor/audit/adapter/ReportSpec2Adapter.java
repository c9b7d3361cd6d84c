/*
 * Renders the rows of a profit statement or a balance sheet. Each row is a name plus the first two
 * entries of value[]. The row's single style string picks exactly one look: bold, a yellow
 * background, one level of indent, or none. The base left padding is captured once per holder, so
 * the indent is always applied to it and never added to an earlier indent.
 */
package com.lorvalor.audit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.ReportSpec2Item;
import com.lorvalor.audit.utils.MoneyUtils;
import com.lorvalor.audit.utils.StringUtils;

import java.util.List;

/**
 * Function: 利润表（lr）和资产负债表（zc）的行：项目名称和 value[] 的两列数值，
 * 按 style 显示："b" 加粗，"y" 黄色底，"0.1" 缩进一级，"0.0" 不缩进
 */
public class ReportSpec2Adapter extends AuditBaseAdapter<ReportSpec2Item> {

    /**
     * 报表类型："lr" 利润表，"zc" 资产负债表。两类报表的行格式相同。
     */
    private String mType;

    /**
     * The type stays null until setType is called.
     */
    public ReportSpec2Adapter(Context context, List<ReportSpec2Item> list) {
        super(context, list);
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_spec2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportSpec2Item item = getItem(position);
        holder.nameView.setText(StringUtils.formateSpecWords(mContext, item.item_name));
        // Missing values show as blank. For example, a null value leaves both columns empty, and a
        // one-element array fills only endView.
        holder.endView.setText(item.value != null && item.value.length > 0 ? MoneyUtils.customerShowMoney(item.value[0]) : "");
        holder.beginView.setText(item.value != null && item.value.length > 1 ? MoneyUtils.customerShowMoney(item.value[1]) : "");

        // Every style is set both ways, as rows are recycled.
        String style = item.style;
        // Any style other than "b", including null, gives normal weight. Because style is one
        // string, a row is never both bold and yellow.
        int typeface = "b".equals(style) ? Typeface.BOLD : Typeface.NORMAL;
        holder.nameView.setTypeface(null, typeface);
        holder.endView.setTypeface(null, typeface);
        holder.beginView.setTypeface(null, typeface);
        convertView.setBackgroundColor(mContext.getResources().getColor(
                "y".equals(style) ? R.color.screens_highlight : R.color.screens_row_bg));
        // Only "0.1" indents. "0.0", null and any other value give level 0.
        int level = "0.1".equals(style) ? 1 : 0;
        int indent = mContext.getResources().getDimensionPixelSize(R.dimen.screens_indent);
        // Starts from the padding captured at inflation, so recycling never stacks indents. For
        // example, with a base of 16 px and an indent of 20 px, a "0.1" row gets 36 px and a
        // reused row with "0.0" goes back to 16 px.
        holder.nameView.setPadding(holder.paddingLeft + level * indent, holder.nameView.getPaddingTop(),
                holder.nameView.getPaddingRight(), holder.nameView.getPaddingBottom());
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView endView;
        TextView beginView;
        /**
         * The name view's left padding from the layout, read once before any indent has been
         * applied.
         */
        int paddingLeft;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.report_spec2_name);
            endView = (TextView) view.findViewById(R.id.report_spec2_end);
            beginView = (TextView) view.findViewById(R.id.report_spec2_begin);
            paddingLeft = nameView.getPaddingLeft();
        }
    }
}
