/*
 * Frame layout that switches between empty, error, content and loading screens by child position.
 * The empty and error layouts are inflated first as children 0 and 1, the XML content follows, and
 * the loading view is appended last in onFinishInflate. showEmpty, showError and showContent each
 * make exactly one child visible and report an index to an OnShowIndexListener. showLoading
 * instead shows every child from index 2 on. setEmptyContext and setOnErrorClickListener fill in
 * views found inside the empty and error layouts.
 */
package com.lorvalor.audit.view.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.utils.ToastUtils;
import com.lorvalor.audit.view.iconfont.IconTextView;
import com.lorvalor.audit.view.iconfont.TypefaceManager;

/**
 * 用于控制显示加载中的动画，包含错误消息显示和错误处理
 */
public class LoadingLayout extends LoadFrameLayout {

    /**
     * Inflated with a null parent and added as the last child once the XML children are in place.
     */
    private View mLoadView;

    private boolean mIsLoading;

    /**
     * Found inside the inflated layouts and cast to IconTextView, so img_text must use that class.
     */
    private IconTextView mIconView;

    private TextView mTextView;

    private TextView mBtnView;

    private TextView mErrorBtnView;

    /**
     * 各状态布局的资源id
     */
    private int mLoadingLayoutId;
    private int mErrorLayoutId;
    private int mEmptyLayoutId;

    /**
     * Receives 0 for empty, 1 for error, 2 for content and 3 for loading after each state change.
     */
    private OnShowIndexListener mIndexListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes give the loading, error and empty layouts. The defaults apply when an
        // attribute is unset.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0);
        mEmptyLayoutId = ta.getResourceId(R.styleable.LoadingLayout_emptyLayout, R.layout.view_empty);
        mErrorLayoutId = ta.getResourceId(R.styleable.LoadingLayout_errorLayout, R.layout.view_error);
        mLoadingLayoutId = ta.getResourceId(R.styleable.LoadingLayout_loadingLayout, R.layout.view_loading);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attach, so the empty layout becomes child 0 and the error layout child 1,
        // ahead of the XML children.
        inflater.inflate(mEmptyLayoutId, this, true);

        inflater.inflate(mErrorLayoutId, this, true);

        // Not attached here, so it ends up after the XML children rather than before them.
        mLoadView = inflater.inflate(mLoadingLayoutId, null);

        ta.recycle();

        // These lookups search every child of this layout, so these ids must be unique within it.
        mIconView = (IconTextView) findViewById(R.id.img_text);
        mTextView = (TextView) findViewById(R.id.text);
        mBtnView = (TextView) findViewById(R.id.btn);

        mErrorBtnView = (TextView) findViewById(R.id.error_btn);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Appended last, so its index is the child count minus one.
        addView(mLoadView);

        // Hides every child first; showContent then reveals only index 2.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }

        showContent();
    }

    /**
     * 显示空的布局
     */
    @Override
    public void showEmpty() {
        mIsLoading = false;
        // Index 0 is the empty layout, the first one inflated in the constructor.
        showIndex(0);
        if (mIndexListener != null) {
            mIndexListener.onShowIndex(0);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    @Override
    public boolean isLoading() {
        return this.mIsLoading;
    }

    @Override
    public void handleMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(msg);
        }
    }


    @Override
    public void showError() {
        mIsLoading = false;
        // Index 1 is the error layout, inflated second.
        showIndex(1);
        System.out.println("error");
        if (mIndexListener != null) {
            mIndexListener.onShowIndex(1);
        }
    }

    @Override
    public void showLoading() {
        mIsLoading = true;

        // Hides the empty and error layouts but shows the XML content and the loading view
        // together. Example: with one content child the order is empty, error, content, loading,
        // so children 2 and 3 end up visible.
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (i == 0 || i == 1) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
            }

        }

        if (mIndexListener != null) {
            // 3 is the index reported for loading, kept apart from the 0, 1 and 2 of the other
            // states.
            mIndexListener.onShowIndex(3);
        }
    }

    @Override
    public void showContent() {
        mIsLoading = false;
        // Index 2 is the first XML child when there is one; with no XML children it is the loading
        // view.
        showIndex(2);
        if (mIndexListener != null) {
            mIndexListener.onShowIndex(2);
        }
    }

    /**
     * 显示index布局，其他布局隐藏
     *
     * @param index
     */
    private void showIndex(int index) {
        // Reads the live child count on each pass, so children added later are hidden as well.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == index) {
                view.setVisibility(VISIBLE);
            } else {
                view.setVisibility(GONE);
            }
        }
    }

    public void hideLoading() {
        if (mIsLoading) {
            // Only the loading view is hidden; every other child keeps its current visibility.
            mLoadView.setVisibility(GONE);
            mIsLoading = false;
        }
    }

    public void setEmptyContext(int index, int img, String text, String btnString, OnClickListener l) {
        // index is a TypefaceManager font code, and img is a string resource whose text is shown
        // in that font.
        mIconView.setTypeface(TypefaceManager.getTypefaceByState(index));
        mIconView.setText(getResources().getString(img));
        mTextView.setText(text);
        // A null or empty label hides the button, but any earlier click listener stays attached to
        // it.
        if (!TextUtils.isEmpty(btnString)) {
            mBtnView.setVisibility(VISIBLE);
            mBtnView.setText(btnString);
            mBtnView.setOnClickListener(l);
        } else {
            mBtnView.setVisibility(GONE);
        }
    }

    public void setOnErrorClickListener(OnClickListener l) {
        // A null listener leaves the current one in place rather than clearing it.
        if (l != null) {
            mErrorBtnView.setOnClickListener(l);
        }
    }

    public void setOnShowIndexListener(OnShowIndexListener l) {
        this.mIndexListener = l;
    }

    public interface OnShowIndexListener {
        void onShowIndex(int index);
    }

}
