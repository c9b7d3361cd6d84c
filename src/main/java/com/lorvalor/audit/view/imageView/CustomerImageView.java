/*
 * Image view that can hold a fixed width-to-height ratio and draw a cover drawable over the image.
 * The ratio and the cover flag come from XML attributes or from setters. When the ratio is above
 * zero, measuring goes through ViewRatioMeasurer; otherwise the normal ImageView measuring
 * applies. Showing the cover through showCover swaps in the cover drawable's own padding, and
 * hiding it restores the padding captured at construction.
 */
package com.lorvalor.audit.view.imageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorvalor.audit.R;

/**
 * 定义一个自定义的ImageView，用于处理长宽比的问题。
 */
public class CustomerImageView extends ImageView {

    /**
     * 图片宽高比
     */
    private float mRatio = -1f;

    /**
     * 是否显示图片上面的默认图层
     */
    private boolean mShowCover = false;

    /**
     * 覆盖在图片上的图层
     */
    private Drawable mCoverDrawable = null;

    /**
     * 用于控制宽高的类
     */
    private ViewRatioMeasurer mVrm;

    /**
     * Padding as it stood at construction, taken from XML; it is restored when the cover is hidden
     * through showCover(false).
     */
    private Rect mPrePadding = new Rect();

    private static final String TAG = "CustomerImageView";

    public CustomerImageView(Context context) {
        this(context, null);
    }

    public CustomerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化相关数据的方法
     *
     * @param attrs
     */
    private void init(AttributeSet attrs) {
        mPrePadding.left = getPaddingLeft();
        mPrePadding.right = getPaddingRight();
        mPrePadding.top = getPaddingTop();
        mPrePadding.bottom = getPaddingBottom();
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomerImageView);
        // -1 is the no-ratio value; any ratio that is not above zero leaves measuring to
        // ImageView.
        mRatio = ta.getFloat(R.styleable.CustomerImageView_whRatio, -1f);
        mShowCover = ta.getBoolean(R.styleable.CustomerImageView_showCover, false);
        // Turning the cover on from XML only loads the drawable; unlike showImageCover, it does
        // not apply the drawable's padding.
        if (mShowCover) {
            mCoverDrawable = getResources().getDrawable(R.drawable.cover);
        }
        ta.recycle();
    }

    public void setWhRatio(float ratio) {
        // Uses an exact float comparison, so a relayout is requested only when the value actually
        // changes.
        if (mRatio != ratio) {
            mRatio = ratio;
            requestLayout();
        }
    }

    public void showCover(boolean show) {
        // If a cover drawable was already loaded, it is reused, because showImageCover loads a
        // drawable only when none exists yet.
        showImageCover(show, R.drawable.cover);
        invalidate();
    }

    private void showImageCover(boolean show, int coverId) {
        // Does nothing when the state is unchanged, so repeated calls do not re-apply padding.
        if (mShowCover != show) {
            mShowCover = show;

            Rect pad = null;
            if (mShowCover) {
                if (mCoverDrawable == null) {
                    mCoverDrawable = getResources().getDrawable(coverId);
                }
                Rect padding = new Rect();
                // getPadding returns false when the drawable defines no padding, and in that case
                // the current padding is kept.
                if (mCoverDrawable.getPadding(padding)) {
                    pad = padding;
                }
            } else {
                pad = mPrePadding;
            }
            if (pad != null) {
                setPadding(pad.left, pad.top, pad.right, pad.bottom);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            if (mVrm == null) {
                // The measurer is built once, but the current mRatio is passed to every measure
                // call, so later setWhRatio changes still take effect.
                mVrm = new ViewRatioMeasurer(mRatio);
            }
            mVrm.measure(widthMeasureSpec, heightMeasureSpec, mRatio);
            setMeasuredDimension(mVrm.getMeasuredWidth(),
                    mVrm.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after the image so that the cover lies on top of it.
        onDrawCover(canvas);
    }

    private void onDrawCover(Canvas canvas) {
        if (mCoverDrawable != null && mShowCover) {
            // The bounds span the whole view, padding included, so the cover also covers the
            // padded area.
            mCoverDrawable.setBounds(0, 0, getWidth(), getHeight());
            mCoverDrawable.draw(canvas);
        }
    }
}
