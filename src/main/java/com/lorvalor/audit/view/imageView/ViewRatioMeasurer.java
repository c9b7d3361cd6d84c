/*
 * Computes a width and height that fit a pair of MeasureSpecs while keeping width divided by
 * height equal to a ratio. measure() must run first. Until it does, the getters throw
 * IllegalStateException, and the make*MeasureSpec helpers wrap the stored sizes in EXACTLY specs.
 */
package com.lorvalor.audit.view.imageView;

import android.view.View;

public final class ViewRatioMeasurer {

    /**
     * Width divided by height; the formulas below divide by it, so it is expected to be positive.
     */
    private double mRatio;

    /**
     * Null until measure() runs; the getters use this null to tell that no result exists yet.
     */
    private Integer mMeasureWidth = null;

    private Integer mMeasureHeight = null;

    public ViewRatioMeasurer(double ratio) {
        mRatio = ratio;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        measure(widthMeasureSpec, heightMeasureSpec, mRatio);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec, double ratio) {
        int preWidth;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // UNSPECIFIED gives no bound, so MAX_VALUE lets the other dimension set the size.
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            preWidth = Integer.MAX_VALUE;
        } else {
            preWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int preHeight;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            preHeight = Integer.MAX_VALUE;
        } else {
            preHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        // When both sizes are exact, the parent's sizes win and the ratio is ignored.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            mMeasureWidth = preWidth;
            mMeasureHeight = preHeight;
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            mMeasureWidth = (int) Math.min(preWidth, preHeight * ratio);
            mMeasureHeight = (int) (mMeasureWidth / ratio);
        } else if (widthMode == View.MeasureSpec.EXACTLY) {
            mMeasureHeight = (int) Math.min(preHeight, preWidth / ratio);
            mMeasureWidth = (int) (mMeasureHeight * ratio);
        } else {
            // With neither size exact, this keeps the largest box of the ratio that fits both
            // bounds. Example: bounds 400 x 200, ratio 1.5: 400 > 300, so height 200 and width
            // 300.
            if (preWidth > preHeight * ratio) {
                mMeasureHeight = preHeight;
                mMeasureWidth = (int) (preHeight * ratio);
            } else {
                mMeasureWidth = preWidth;
                mMeasureHeight = (int) (preWidth / ratio);
            }
        }
    }

    public int getMeasuredWidth() {
        if (mMeasureWidth == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        } else {
            return mMeasureWidth;
        }
    }

    public int getMeasuredHeight() {
        if (mMeasureHeight == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        } else {
            return mMeasureHeight;
        }
    }

    /**
     * Unboxes the stored width, so measure() must have run before this is called.
     */
    public int makeWidthMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(mMeasureWidth, View.MeasureSpec.EXACTLY);
    }

    public int makeHeightMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(mMeasureHeight, View.MeasureSpec.EXACTLY);
    }

}
