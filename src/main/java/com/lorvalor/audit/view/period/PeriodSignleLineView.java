/*
 * Shows a bottom-anchored dialog holding one scrolling wheel that lists every month from the first
 * period to the last period, both included, each labelled as year, 年, two-digit month and 月. The
 * constructor inflates the layout, binds the wheel and builds the list at once, so later
 * setFirstPeriod or setLastPeriod calls only store values and the list stays as built. mFocusStr
 * follows the item the wheel stops on and drives restyling of the visible items by their distance
 * from it. showPeriodView must run before the cancel or submit buttons are used, because it
 * creates the dialog builder they dismiss.
 */
package com.lorvalor.audit.view.period;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.CommenPickerAdapter;
import com.lorvalor.audit.utils.DisplayUtils;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.dialog.CustomerDialog;
import com.lorvalor.audit.view.wheelView.view.OnWheelScrollListener;
import com.lorvalor.audit.view.wheelView.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PeriodSignleLineView implements PeriodView {

    private Context mContext;
    private View mCenterView;
    private String mFirstPeriod;//起始期间（包括该期间）
    private String mLastPeriod;//最后期间（包括该期间）
    private OnPeriodPickerListener mListener;
    private CommenPickerAdapter mAdapter;
    /**
     * Label of the item the wheel last settled on; it starts as the first month in the list and is
     * what submit converts and reports.
     */
    private String mFocusStr;

    private CustomerDialog.Builder mBuilder;

    @BindView(R.id.wheel)
    WheelView mWheelView;

    public PeriodSignleLineView(Context context, String firstPeriod, String lastPeriod) {
        this.mContext = context;
        this.mCenterView = LayoutInflater.from(context).inflate(R.layout.view_single_line_picker, null);
        // Binding fills mWheelView, which both setVisibleItems and init need, so it has to come
        // first.
        ButterKnife.bind(this, mCenterView);
        this.mFirstPeriod = firstPeriod;
        this.mLastPeriod = lastPeriod;
        this.mWheelView.setVisibleItems(5);
        init();
    }

    private void init() {
        final List<String> list = new ArrayList<>();
        // Precondition: the first period must not be after the last. If its year is greater, or
        // the years match and its month is greater, the list stays empty and list.get(0) below
        // throws IndexOutOfBoundsException.
        int firstPeriodYear = PeriodUtils.getCurrentYearByPeriod(mFirstPeriod);
        int lastPeriodYear = PeriodUtils.getCurrentYearByPeriod(mLastPeriod);
        int firstPeriodMonth = PeriodUtils.getCurrentMonthByPeriod(mFirstPeriod);
        int lastPeriodMonth = PeriodUtils.getCurrentMonthByPeriod(mLastPeriod);
        if (firstPeriodYear <= lastPeriodYear) {
            // Each year picks its month range by where it sits in the span: a first period in 2019
            // month 11 and a last in 2020 month 2 give 2019 months 11 to 12 and 2020 months 1 to
            // 2, four labels in all.
            for (int year = firstPeriodYear; year <= lastPeriodYear; year++) {
                if (year == firstPeriodYear && year == lastPeriodYear) {
                    for (int month = firstPeriodMonth; month <= lastPeriodMonth; month++) {
                        list.add(year + "年" + PeriodUtils.showDoubleMonth(month) + "月");
                    }
                } else if (year == firstPeriodYear && year < lastPeriodYear) {
                    for (int month = firstPeriodMonth; month <= 12; month++) {
                        list.add(year + "年" + PeriodUtils.showDoubleMonth(month) + "月");
                    }
                } else if (year > firstPeriodYear && year < lastPeriodYear) {
                    for (int month = 1; month <= 12; month++) {
                        list.add(year + "年" + PeriodUtils.showDoubleMonth(month) + "月");
                    }
                } else if (year > firstPeriodYear && year == lastPeriodYear) {
                    for (int month = 1; month <= lastPeriodMonth; month++) {
                        list.add(year + "年" + PeriodUtils.showDoubleMonth(month) + "月");
                    }
                }
            }
        }
        mAdapter = new CommenPickerAdapter(mContext, list);
        mWheelView.setViewAdapter(mAdapter);
        mFocusStr = list.get(0);
        setTextViewSize();
        mWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The final list captured here maps the wheel's current index back to its label.
                mFocusStr = list.get(wheel.getCurrentItem());
                setTextViewSize();
            }
        });
    }

    /**
     * Returns early if the adapter has no views yet. Otherwise it finds the view whose text equals
     * mFocusStr, falling back to index 0 if none matches, then fades and shrinks the others by
     * their distance from it.
     */
    private void setTextViewSize() {
        List<View> testViews = mAdapter.getTestViews();
        if (testViews == null || testViews.isEmpty()) {
            return;
        }

        int currentFocusIndex = 0;
        for (int i = 0; i < testViews.size(); i++) {
            TextView tv = (TextView) testViews.get(i);
            String text = tv.getText().toString();
            if (TextUtils.equals(text, mFocusStr)) {
                currentFocusIndex = i;
                break;
            }
        }

        for (int i = 0; i < testViews.size(); i++) {
            TextView tv = (TextView) testViews.get(i);
            // Each step away costs 0.2 alpha and 2 text-size units: two items from the focus gives
            // alpha 0.6 and size 16, against 1.0 and 20 at the focus.
            double alphaDrop = Math.abs((i - currentFocusIndex) * 0.2);
            float alpha = (float) (1 - alphaDrop);
            float textSize = 20 - (float) Math.abs((i - currentFocusIndex) * 2);
            tv.setTextSize(textSize);
            tv.setAlpha(alpha);
        }
    }

    /**
     * 取消
     */
    @OnClick(R.id.cancle)
    void cancle() {
        // Relies on showPeriodView having already created mBuilder.
        mBuilder.dismiss();
    }

    /**
     * 提交（期间）
     */
    @OnClick(R.id.submit)
    void submit() {
        // The dialog closes before the listener runs; with no listener set, the pick is dropped.
        mBuilder.dismiss();
        if (mListener != null) {
            mListener.onPeriodPick(PeriodUtils.getCustomerPeriod(mFocusStr));
        }
    }

    public void setOnPeriodPickListener(OnPeriodPickerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setFirstPeriod(String firstPeriod) {
        this.mFirstPeriod = firstPeriod;
    }

    @Override
    public void setLastPeriod(String lastPeriod) {
        this.mLastPeriod = lastPeriod;
    }

    @Override
    public void showPeriodView() {
        // The builder is made once and reused, so the same center view and wheel position carry
        // over between shows.
        if (mBuilder == null) {
            mBuilder = new CustomerDialog.Builder(mContext);
            mBuilder.setCenterView(mCenterView).setGravity(Gravity.BOTTOM).setWidth(DisplayUtils.getScreenWidth());
        }
        mBuilder.show();
    }

    public interface OnPeriodPickerListener {
        void onPeriodPick(String time);
    }

}
