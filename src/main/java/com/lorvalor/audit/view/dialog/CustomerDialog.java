/*
 * A dialog with an optional title, text or custom center view, and up to two footer buttons split
 * by dividers, assembled through the nested Builder. The Builder creates one CustomerDialog up
 * front, whose constructor inflates the dialog layout. It then binds a DialogElement to the
 * window's decor view, so every setter edits those views directly. build() returns that same
 * instance and show() displays it. Back-key handling can be switched off through mIsInterceptBack,
 * which the Builder sets and its dismiss clears.
 */
package com.lorvalor.audit.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.utils.DisplayUtils;

/**
 * 结构：
 * 内容
 * 或者 左按钮  分割线  右按钮
 */
public class CustomerDialog extends Dialog {

    /**
     * When true, onKeyDown returns false for the back key instead of passing it to Dialog.
     */
    private boolean mIsInterceptBack;

    public static class Builder {

        /**
         * Created in the constructor and shared by every setter, so a Builder configures exactly
         * one dialog, and later setter calls change that same dialog even after it is shown.
         */
        private CustomerDialog mDialog;

        private Context mContext;

        private DialogElement mElement;

        public Builder(Context context) {
            mContext = context;
            // The dialog must be created first because its constructor sets the content view, so
            // the views DialogElement binds below already exist in the decor view.
            mDialog = new CustomerDialog(context, R.style.dialog);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            // The width is four fifths of the screen, so a screen 1080 px wide gives 864; setWidth
            // can override it.
            params.width = DisplayUtils.getScreenWidth() * 4 / 5;
            mElement = new DialogElement(mDialog.getWindow().getDecorView());
        }

        public Builder setTitle(int resId) {
            return setTitle(mContext.getText(resId));
        }

        public Builder setCancelable(boolean flag) {
            mDialog.setCancelable(flag);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            if (TextUtils.isEmpty(title)) {
                mElement.mTitleTextView.setVisibility(View.GONE);
            } else {
                mElement.mTitleTextView.setVisibility(View.VISIBLE);
                mElement.mTitleTextView.setText(title);
            }
            return this;
        }

        public Builder setNegativeButton(int resId, final DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // An empty text hides only this button, and the dividers, footer and other button keep
            // their current visibility.
            if (TextUtils.isEmpty(text)) {
                mElement.mNegativeView.setVisibility(View.GONE);
            } else {
                // The middle divider shows only if the positive button is visible at this moment,
                // so its state depends on call order and on the layout's starting visibility.
                if (mElement.mPositiveView.getVisibility() == View.GONE) {
                    mElement.mDivider1.setVisibility(View.GONE);
                } else {
                    mElement.mDivider1.setVisibility(View.VISIBLE);
                }
                mElement.mDivider.setVisibility(View.VISIBLE);
                mElement.mFooterLayout.setVisibility(View.VISIBLE);
                mElement.mNegativeView.setVisibility(View.VISIBLE);
                mElement.mNegativeView.setText(text);
                mElement.mNegativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener is called, so every click
                        // closes it, and a null listener just closes it.
                        mDialog.dismiss();
                        if (listener != null) {
                            listener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            }
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(resId), listener);
        }

        public Builder setContent(CharSequence content) {
            if (TextUtils.isEmpty(content)) {
                mElement.mContentView.setVisibility(View.GONE);
            } else {
                mElement.mContentView.setVisibility(View.VISIBLE);
                mElement.mContentView.setText(content);
            }
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            if (TextUtils.isEmpty(text)) {
                mElement.mPositiveView.setVisibility(View.GONE);
            } else {
                // This mirrors the negative case: the middle divider appears only when the
                // negative button is already visible.
                if (mElement.mNegativeView.getVisibility() == View.GONE) {
                    mElement.mDivider1.setVisibility(View.GONE);
                } else {
                    mElement.mDivider1.setVisibility(View.VISIBLE);
                }
                mElement.mDivider.setVisibility(View.VISIBLE);
                mElement.mFooterLayout.setVisibility(View.VISIBLE);
                mElement.mPositiveView.setVisibility(View.VISIBLE);
                mElement.mPositiveView.setText(text);
                mElement.mPositiveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the negative button: dismiss, then report BUTTON_POSITIVE
                        // if a listener was given.
                        mDialog.dismiss();
                        if (listener != null) {
                            listener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }
            return this;
        }

        public Builder setNegativeButtonColor(int color){
            mElement.mNegativeView.setTextColor(color);
            return this;
        }

        public Builder setPositiveButtonColor(int color){
            mElement.mPositiveView.setTextColor(color);
            return this;
        }

        public Builder setTitleColor(int color){
            mElement.mTitleTextView.setTextColor(color);
            return this;
        }

        public Builder setCenterView(View view) {
            // A null view hides the center container. Otherwise earlier children are removed
            // first, so repeated calls replace the view rather than stack it, and the new view
            // fills the width and wraps its height.
            if (view == null) {
                mElement.mCenterLayout.setVisibility(View.GONE);
            } else {
                mElement.mCenterLayout.setVisibility(View.VISIBLE);
                mElement.mCenterLayout.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mElement.mCenterLayout.addView(view, params);
            }
            return this;
        }

        public Builder setIsInterceptBack(boolean isInterceptBack) {
            mDialog.mIsInterceptBack = isInterceptBack;
            return this;
        }

        public void show() {
            mDialog.show();
        }

        public Builder setWidth(int width) {
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = width;
            mDialog.getWindow().setAttributes(params);
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialog.getWindow().setGravity(gravity);
            // Besides placing the window, this paints the root white and replaces any earlier
            // setBackgroundColor, so call setBackgroundColor after it to keep another colour.
            mElement.mRoot.setBackgroundColor(Color.WHITE);
            return this;
        }

        public void dismiss() {
            // The flag is cleared before dismissing, so back-key interception does not carry over
            // if the same dialog is shown again.
            mDialog.mIsInterceptBack = false;
            mDialog.dismiss();
        }

        public Builder setBackgroundColor(int color) {
            mElement.mRoot.setBackgroundColor(color);
            return this;
        }

        /**
         * Returns the single dialog the Builder has been editing, not a new copy.
         */
        public CustomerDialog build() {
            return mDialog;
        }

        public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public CustomerDialog(Context context) {
        super(context);
        // Every constructor ends with init, so each instance has the dialog layout as its content.
        init();
    }

    protected CustomerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public CustomerDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Dialog's own handling of the back key-down
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsInterceptBack) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the dialog's views found in the decor view; the fields are package-private so the
     * generated binding class can assign them.
     */
    static class DialogElement {

        /**
         * The decor view passed in, which is also used when setting the background colour.
         */
        public View mRoot;

        @BindView(R.id.alert_title)
        TextView mTitleTextView;

        @BindView(R.id.negative_btn)
        TextView mNegativeView;

        @BindView(R.id.possitive_btn)
        TextView mPositiveView;

        @BindView(R.id.dialog_content)
        RelativeLayout mCenterLayout;

        @BindView(R.id.content_builder)
        TextView mContentView;

        @BindView(R.id.footer_layout)
        LinearLayout mFooterLayout;

        @BindView(R.id.divider)
        View mDivider;

        @BindView(R.id.divider_1)
        View mDivider1;


        public DialogElement(View root) {
            mRoot = root;
            // Binding runs on construction, so the content view must already be set, which the
            // Builder ensures by creating the dialog first.
            ButterKnife.bind(this, root);
        }
    }
}
