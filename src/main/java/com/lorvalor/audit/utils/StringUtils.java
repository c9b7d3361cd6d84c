/*
 * Highlights the two-character prefix of labels that start with one of two fixed markers; any
 * other text is returned unchanged.
 */
package com.lorvalor.audit.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorvalor.audit.R;

public final class StringUtils {
    private StringUtils(){}

    public static CharSequence formateSpecWords(Context context, String s){
        if(!TextUtils.isEmpty(s)){
            // The first marker gets green and the second gets colorPrimary; the span covers only
            // characters 0 to 2.
            if(s.startsWith("加：") || s.startsWith("减：")){
                int color = 0;
                if(s.startsWith("加："))
                    color = context.getResources().getColor(R.color.green);
                else
                    color = context.getResources().getColor(R.color.colorPrimary);

                SpannableString span = new SpannableString(s);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                span.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return span;
            }
        }
        // A null, empty or unmarked string comes back as the same String object.
        return s;
    }
}
