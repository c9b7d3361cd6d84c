/*
 * Holds one home tab, built once through the nested Builder and then read only by getters. The
 * title serves as both the tab's label and its tag. The fragment class is what the tab host
 * creates for the tab's content. The icon is a string resource id whose text is a glyph, which
 * HomeTabManager resolves with getString.
 */
package com.lorvalor.audit.Tab.home;

/**
 * Function: 首页的一个标签：标题（也是标签的 tag）、图标字符的字符串 id、内容 Fragment 的类。
 */
public class HomeTab {

    private String mTitle;

    private Class<?> mFragmentClz;

    private int mIconId;

    private HomeTab(Builder builder) {
        mTitle = builder.mTitle;
        mFragmentClz = builder.mFragmentClz;
        mIconId = builder.mIconId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Class<?> getFragmentClz() {
        return mFragmentClz;
    }

    public int getIconId() {
        return mIconId;
    }

    public static class Builder {

        private String mTitle;

        private Class<?> mFragmentClz;

        private int mIconId;

        public Builder addTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder addFragmentClz(Class<?> fragmentClz) {
            mFragmentClz = fragmentClz;
            return this;
        }

        public Builder addIconId(int iconId) {
            mIconId = iconId;
            return this;
        }

        /**
         * No field is checked here. Unset fields stay null or 0, and an icon id of 0 fails later
         * when HomeTabManager passes it to getString.
         */
        public HomeTab build() {
            return new HomeTab(this);
        }
    }
}
