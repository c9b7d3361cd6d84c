/*
 * Callbacks WheelView fires when a drag begins and after it snaps.
 */
package com.lorvalor.audit.view.wheelView.view;

/**
 * Function: WheelView 滚动的开始和停止（停在某一行之后）的回调。
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
