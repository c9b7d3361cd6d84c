/*
 * A TextView that runs its own countdown: attributes set its length and tick interval, each tick
 * shows the seconds left through the count_down string, and finishing or cancelling restores the
 * mes text. mIsCountDown blocks a second start while the countdown runs and is cleared on finish,
 * so start() works again afterwards.
 */
package com.lorvalor.audit.view.countDown;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.utils.ToastUtils;

public class CountDownView extends TextView implements OnCountDownListener {

    private CountDown mCountDown;

    private static final int INTERVAL = 1000;
    private static final int DEFAULT_MILLIS = 1000 * 60;
    private boolean mIsCountDown;

    private long mCountDownInterval;

    private long mMillisInFuture;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountDownView, 0, 0);
        // The defaults are 60000 ms in total and 1000 ms per tick, and they are read once for the
        // timer built below.
        mMillisInFuture = typedArray.getInt(R.styleable.CountDownView_countDownMillis, DEFAULT_MILLIS);
        mCountDownInterval = typedArray.getInt(R.styleable.CountDownView_countDownInterval, INTERVAL);
        typedArray.recycle();
        mCountDown = new CountDown(mMillisInFuture, mCountDownInterval, this);
    }

    @Override
    public void doOnTrick(int leftSeconds) {
        setText(String.format(getResources().getString(R.string.count_down), leftSeconds));
    }

    @Override
    public void doFinish() {
        mIsCountDown = false;
        setText(String.format(getResources().getString(R.string.mes)));
    }

    public void start() {
        if (!mIsCountDown) {
            mIsCountDown = true;
            mCountDown.start();
        }
    }

    @Override
    public void cancel(boolean invalid) {
        // true marks a phone number that failed validation and shows the invalid_phone toast, even
        // when no countdown is running.
        if (invalid) {
            ToastUtils.makeText(R.string.invalid_phone);
        }
        // doFinish is called by hand because CountDownTimer.cancel does not deliver onFinish, so
        // the text and flag would otherwise stay in the counting state.
        if (mIsCountDown) {
            mCountDown.cancel();
            doFinish();
        }
    }

    public boolean isCountDown() {
        return mIsCountDown;
    }
}
