/*
 * Lists the home page's bound companies, each row showing the company and its accountant. A tap on
 * the call button goes to the base listener as sub-view 1, and a tap anywhere else on the row goes
 * as sub-view 2. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.lorvalor.audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Customer;

import java.util.List;

/**
 * Function: 首页已绑定公司列表。拨打按钮回调子控件 1，整行回调子控件 2
 */
public class MainAdapter extends AuditBaseAdapter<Customer> {

    public MainAdapter(Context context, List<Customer> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Customer customer = getItem(position);
        holder.nameView.setText(customer.customer_name);
        // A null accountant name shows as "会计：" with nothing after it.
        holder.userView.setText("会计：" + (customer.user_name == null ? "" : customer.user_name));
        // Listeners are set on every call, so a recycled row reports its current position.
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 means the call button. The call is skipped when no listener has been
                // set.
                if (mSubViewListener != null) mSubViewListener.onClick(1, position);
            }
        });
        // The row listener catches taps outside the call button, which keeps its own listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 means the whole row was tapped.
                if (mSubViewListener != null) mSubViewListener.onClick(2, position);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView userView;
        TextView callView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.main_customer_name);
            userView = (TextView) view.findViewById(R.id.main_user_name);
            callView = (TextView) view.findViewById(R.id.main_call);
        }
    }
}
