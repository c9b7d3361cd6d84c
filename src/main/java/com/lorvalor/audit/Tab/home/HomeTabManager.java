/*
 * Turns one HomeTab into a tab of a TabFragmentHost. setupTab inflates the tab_indicator layout,
 * puts the icon glyph and the title into it, and registers a tab spec with the fragment class. The
 * given bundle goes along with the spec. Each call adds one more tab to the host.
 */
package com.lorvalor.audit.Tab.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.iconfont.IconTextView;
import com.lorvalor.audit.view.tab.TabFragmentHost;

/**
 * Function: 把一个 HomeTab 加入 TabFragmentHost：tag 为标题，标签显示图标字符和标题，
 * bundle 作为 Fragment 的 arguments。
 */
public class HomeTabManager {

    private HomeTab mTab;

    public HomeTabManager(HomeTab tab) {
        mTab = tab;
    }

    public void setupTab(TabFragmentHost host, Bundle bundle) {
        Context context = host.getContext();
        // Inflated without a parent, because the view is only handed to setIndicator and is not
        // attached here.
        View indicator = LayoutInflater.from(context).inflate(R.layout.tab_indicator, null);
        IconTextView iconView = (IconTextView) indicator.findViewById(R.id.tab_icon);
        // getIconId is a string resource id, so getString yields the glyph text that the icon view
        // draws.
        iconView.setText(context.getString(mTab.getIconId()));
        TextView titleView = (TextView) indicator.findViewById(R.id.tab_title);
        titleView.setText(mTab.getTitle());
        // The title doubles as the tag, so two tabs with the same title would get the same tag.
        host.addTab(host.newTabSpec(mTab.getTitle()).setIndicator(indicator), mTab.getFragmentClz(), bundle);
    }
}
