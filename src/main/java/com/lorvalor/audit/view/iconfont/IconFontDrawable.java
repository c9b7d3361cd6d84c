/*
 * A Drawable that paints one glyph string centered in its bounds, with color, pixel size and
 * typeface read from the root element of an XML resource. inflate parses the resource through the
 * app context, pulls the IconFont attributes and builds the drawable. draw centers the text both
 * ways. The intrinsic width and height both equal the text size.
 */
package com.lorvalor.audit.view.iconfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.lorvalor.audit.R;
import com.lorvalor.audit.app.AuditApp;

import org.xmlpull.v1.XmlPullParser;

/**
 * Function: 绘制一个字体图标的 Drawable，字形、颜色、大小和字体取自 xml 资源根节点的 IconFont 属性
 */
public class IconFontDrawable extends Drawable {

    private final String mGlyph;

    private final int mSize;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IconFontDrawable(String glyph, int color, int size, int typeface) {
        mGlyph = glyph;
        mSize = size;
        mPaint.setColor(color);
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The typeface attribute is an int passed to TypefaceManager.getTypefaceByState; when the
        // attribute is missing it is 0.
        mPaint.setTypeface(TypefaceManager.getTypefaceByState(typeface));
    }

    /**
     * 读取 xml 资源（如 R.xml.back_finish）根节点上的 IconFont 属性
     */
    public static IconFontDrawable inflate(int xmlRes) {
        Context context = AuditApp.getContext();
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            int type;
            // Skips past the document start to the root tag, so the attribute set is read from the
            // root element. Stopping at END_DOCUMENT keeps an empty resource from looping forever.
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // 跳到根节点
            }
            TypedArray ta = context.getResources().obtainAttributes(Xml.asAttributeSet(parser), R.styleable.IconFont);
            // Missing attributes fall back to white, size 0 and typeface 0. A size of 0 also makes
            // the intrinsic width and height 0.
            IconFontDrawable drawable = new IconFontDrawable(ta.getString(R.styleable.IconFont_iconGlyph),
                    ta.getColor(R.styleable.IconFont_iconColor, Color.WHITE),
                    ta.getDimensionPixelSize(R.styleable.IconFont_iconSize, 0),
                    ta.getInt(R.styleable.IconFont_iconTypeface, 0));
            ta.recycle();
            return drawable;
        } catch (Exception e) {
            // Any parse or attribute failure is rethrown unchecked with the resource id. The
            // finally block closes the parser on both paths.
            throw new IllegalArgumentException("Cannot inflate icon font xml " + xmlRes, e);
        } finally {
            parser.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // 文字基线下移，使字形在边界内垂直居中
        float y = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mGlyph, bounds.exactCenterX(), y, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported translucent, because the antialiased glyph leaves transparent pixels
        // around it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }
}
