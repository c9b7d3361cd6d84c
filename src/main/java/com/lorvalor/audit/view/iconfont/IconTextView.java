/*
 * Text view that can switch itself to one of the icon fonts built by TypefaceManager. The
 * iconTypeface attribute is read once, during construction, and a font is loaded only when that
 * attribute is non-zero.
 */
package com.lorvalor.audit.view.iconfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvalor.audit.R;

public class IconTextView extends TextView {

    /**
     * Font code from the iconTypeface attribute; 0 means unset and keeps the view's default
     * typeface.
     */
    private int mTypeface = 0;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.IconFont);
        mTypeface = ta.getInt(R.styleable.IconFont_iconTypeface, 0);
        ta.recycle();
        // Only a non-zero code loads a font, and TypefaceManager maps any unknown non-zero code,
        // such as 9, to the first font.
        if (mTypeface != 0) {
            setTypeface();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setTypeface() {
        setTypeface(TypefaceManager.getTypefaceByState(mTypeface));
    }
}
