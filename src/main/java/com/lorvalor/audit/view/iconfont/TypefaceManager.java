/*
 * Maps an integer font code to one of five TrueType files in the app's assets and builds a
 * Typeface from it. It uses the application context, so callers need no Context of their own. Each
 * call reads the file and creates a new Typeface, with nothing cached between calls.
 */
package com.lorvalor.audit.view.iconfont;

import android.graphics.Typeface;

import com.lorvalor.audit.app.AuditApp;

public final class TypefaceManager {

    public static final int ICONFONT_1 = 1;

    private static final String ICONFONT_1_PATH = "iconfont/iconfont_1.ttf";

    public static final int ICONFONT_2 = 2;

    private static final String ICONFONT_2_PATH = "iconfont/iconfont_2.ttf";

    public static final int ICONFONT_3 = 3;

    private static final String ICONFONT_3_PATH = "iconfont/iconfont_3.ttf";

    public static final int ICONFONT_4 = 4;

    private static final String ICONFONT_4_PATH = "iconfont/iconfont_4.ttf";

    public static final int ICONFONT_5 = 5;

    private static final String ICONFONT_5_PATH = "iconfont/iconfont_5.ttf";

    /**
     * Codes 2 to 5 pick their own file; code 1 and every other value, including 0 and negatives,
     * fall to the default branch and load the first font.
     */
    public static Typeface getTypefaceByState(int state) {
        String path;
        switch (state) {
            case ICONFONT_2:
                path = ICONFONT_2_PATH;
                break;

            case ICONFONT_3:
                path = ICONFONT_3_PATH;
                break;

            case ICONFONT_4:
                path = ICONFONT_4_PATH;
                break;

            case ICONFONT_5:
                path = ICONFONT_5_PATH;
                break;

            default:
                path = ICONFONT_1_PATH;
                break;
        }

        // The assets come from the application context, so this works whether or not the calling
        // view is still attached.
        return Typeface.createFromAsset(AuditApp.getContext().getAssets(),
                path);
    }
}
