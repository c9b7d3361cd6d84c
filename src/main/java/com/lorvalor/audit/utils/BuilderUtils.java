/*
 * Static helpers that build and show a CustomerDialog. One shows a message with a single button
 * and no click handler. The other shows cancel and confirm buttons and forwards each click to a
 * caller's listener.
 */
package com.lorvalor.audit.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvalor.audit.view.dialog.CustomerDialog;

/**
 * Function: 常用的对话框
 */
public final class BuilderUtils {

    private BuilderUtils(){}

    public interface OnBuilderClickListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }

    /**
     * 一条消息，一个按钮
     */
    public static void buildSubmitCustomer(Context context, String msg, String button){
        // The title and the negative label are empty strings, and neither button gets a listener;
        // how the dialog treats those is up to CustomerDialog.
        new CustomerDialog.Builder(context)
                .setTitle("")
                .setContent(msg)
                .setNegativeButton("", null)
                .setPositiveButton(button, null)
                .show();
    }

    /**
     * 一条消息，取消和确定
     */
    public static void buildCustomerDialog(Context context, String msg, final OnBuilderClickListener l){
        // l is only dereferenced when a button is clicked, so a null listener fails at click time,
        // not here. The dialog is passed on so the listener can dismiss it.
        new CustomerDialog.Builder(context)
                .setTitle("")
                .setContent(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        l.onNegativeClick(dialog);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        l.onPositiveClick(dialog);
                    }
                })
                .show();
    }
}
