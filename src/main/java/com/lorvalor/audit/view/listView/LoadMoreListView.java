/*
 * List view that asks a listener for more data when scrolling stops with the last row in view, and
 * animates a footer while that load runs. The caller reports back through setCompleted. false
 * means more pages may follow and attaches the footer; true means there is no more data and
 * removes it. mIsRunning blocks a second onLoadMore until setCompleted is called, and mCompleted
 * blocks every further request.
 */
package com.lorvalor.audit.view.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lorvalor.audit.utils.DisplayUtils;

public class LoadMoreListView extends ListView {

    private OnLoadMoreListener mListener;

    private FooterView mFooterView;

    /**
     * The footer is not attached until the first setCompleted(false) call, so before that call no
     * footer animation starts.
     */
    private boolean mFooterAdded;

    /**
     * True while the footer animation runs; reset so that the next load can start it again.
     */
    private boolean mStart;

    /**
     * Set when onLoadMore fires and cleared only by setCompleted.
     */
    private boolean mIsRunning;

    private boolean mCompleted;

    private AbsListView.OnScrollListener mScrollListener
            = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // Example: with 20 rows the last visible position must be 19. getCount includes
                // header and footer views, so an attached footer must itself be in view.
                if (!(getCount() == getLastVisiblePosition() + 1)) return;
                if (mCompleted) return;
                if (mFooterAdded && !mStart) {
                    mStart = true;
                    mFooterView.start();
                }
                if (mListener != null && !mIsRunning) {
                    mIsRunning = true;
                    mListener.onLoadMore();
                }
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mFooterView = new FooterView(getContext());
        // The footer is 50 dp high, converted to pixels.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50));
        mFooterView.setLayoutParams(params);
        setOnScrollListener(mScrollListener);
    }

    /**
     * Must be called after each onLoadMore, whatever its outcome, because this is the only place
     * that clears mIsRunning.
     */
    public void setCompleted(boolean completed) {
        mIsRunning = false;
        mCompleted = completed;
        if (completed) {
            mFooterView.stop();
            removeFooterView(mFooterView);
            mFooterAdded = false;
        } else if (!mFooterAdded) {
            addFooterView(mFooterView);
            // Resets mStart so that the next stop at the bottom starts the footer animation.
            mStart = false;
            mFooterView.stop();
            mFooterAdded = true;
        } else if (mStart) {
            mStart = false;
            mFooterView.stop();

        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        this.mListener = l;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
