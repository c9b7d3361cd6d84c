/*
 * Wraps Glide so a screen can load an image into an ImageView from a path, a resource id, a Uri or
 * a Drawable in one call. Every request starts with the context held by AuditApp, not the context
 * of the calling screen. The overloads differ only in whether a placeholder shows while loading
 * and whether an error image appears when the load fails.
 */
package com.lorvalor.audit.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvalor.audit.app.AuditApp;

public final class ImageLoadManager {

    private ImageLoadManager(){}

    /**
     * The placeholder resource shows until the image arrives; errorId replaces it if loading
     * fails.
     */
    public static void load(ImageView img,
                            String path,
                            int holderResId,
                            int errorId){
        Glide.with(AuditApp.getContext())
                .load(path)
                .placeholder(holderResId)
                .error(errorId)
                .into(img);
    }

    public static void load(ImageView img,
                            String path,
                            Drawable holderDrawable,
                            int errorId){
        Glide.with(AuditApp.getContext())
                .load(path)
                .placeholder(holderDrawable)
                .error(errorId)
                .into(img);
    }
    public static void load(ImageView img, String path, int holdeResId){
        Glide.with(AuditApp.getContext())
                .load(path).placeholder(holdeResId).into(img);
    }
    public static void load(ImageView img, String path){
        Glide.with(AuditApp.getContext())
                .load(path).into(img);
    }

    public static void loadWidthResId(ImageView img, int resId){
        Glide.with(AuditApp.sContext).load(resId).into(img);
    }

    /**
     * Same Glide call as the two-argument load, but started with AuditApp.sContext.
     */
    public static void loadFromStorage(ImageView img, String path){
        Glide.with(AuditApp.sContext).load(path).into(img);
    }

    public static void loadWithUri(ImageView img, Uri uri){
        Glide.with(AuditApp.sContext).load(uri).into(img);
    }

    public static void loadWithDrawable(ImageView img, Drawable d){
        Glide.with(AuditApp.sContext).load(d).into(img);
    }
}
