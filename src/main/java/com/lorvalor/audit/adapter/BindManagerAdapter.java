/*
 * Shows bound companies with their accountant, one row per Customer. Rows reuse recycled views
 * through a ViewHolder stored as the view's tag. The row only shows text and handles no taps.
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
 * Function: 绑定管理列表，显示已绑定公司和会计。解除绑定由侧滑菜单完成，行本身不处理点击
 */
public class BindManagerAdapter extends AuditBaseAdapter<Customer> {

    public BindManagerAdapter(Context context, List<Customer> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when there is nothing to recycle. Otherwise the holder saved
        // in the tag saves repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bind_manager, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Customer customer = getItem(position);
        holder.nameView.setText(customer.customer_name);
        // A null name or mobile shows as empty. For example, name A with a null mobile gives "会计：A
        // ", keeping the two spaces.
        holder.userView.setText("会计：" + (customer.user_name == null ? "" : customer.user_name)
                + "  " + (customer.user_mobile == null ? "" : customer.user_mobile));
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView userView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.bind_customer_name);
            userView = (TextView) view.findViewById(R.id.bind_user_name);
        }
    }
}
