/*
 * Holds one report tab: a title and the fragment class for its content. It is assembled through
 * the nested Builder and read by ReportTabManager, which uses the title both as the indicator text
 * and as the tab's tag. Unlike HomeTab, it carries no icon.
 */
package com.lorvalor.audit.Tab.report;

/**
 * Function: 报表页的一个标签：标题（也是标签的 tag）和内容 Fragment 的类。
 */
public class ReportTab {

    private String mTitle;

    private Class<?> mFragmentClz;

    private ReportTab(Builder builder) {
        mTitle = builder.mTitle;
        mFragmentClz = builder.mFragmentClz;
    }

    public String getTitle() {
        return mTitle;
    }

    public Class<?> getFragmentClz() {
        return mFragmentClz;
    }

    public static class Builder {

        private String mTitle;

        private Class<?> mFragmentClz;

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setFragmentClz(Class<?> fragmentClz) {
            mFragmentClz = fragmentClz;
            return this;
        }

        /**
         * Nothing is checked, so an unset title or class stays null.
         */
        public ReportTab build() {
            return new ReportTab(this);
        }
    }
}
