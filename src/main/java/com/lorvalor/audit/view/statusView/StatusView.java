/*
 * Abstract base for the step-progress views. It forces vertical layout at construction; subclasses
 * inflate their rows into it and fill them in update. Only a three-argument constructor exists, so
 * subclasses must chain to it.
 */
package com.lorvalor.audit.view.statusView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvalor.audit.model.ServerStatus;

import java.util.List;

/**
 * Function: 服务进度视图的父类。子类把自己的布局放进来（竖直排列），update 时按四个步骤的状态刷新。
 */
public abstract class StatusView extends LinearLayout {

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public abstract void update(List<ServerStatus> list);
}
