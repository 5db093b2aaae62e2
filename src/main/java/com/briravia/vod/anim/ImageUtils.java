/*
 * Redraws a drawable into a new width×height ARGB_8888 bitmap and wraps that bitmap with the app's
 * resources.
 */
package com.briravia.vod.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.briravia.vod.App;

public class ImageUtils {

    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the bounds of the caller's drawable too. Width and height must be positive
        // for createBitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(App.getInstance().getResources(), bitmap);
    }
}
