/*
 * Callback the broadcast receivers call on their Context, passing the receiver's FILTER constant.
 */
package com.lorvalor.audit.broad;

/**
 * Function: 广播接收回调函数
 */
public interface OnReceiverListener {
    void onReceive(String filter);
}
