package com.ixlavio.scolarit.coba.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable and bitmap helpers.
 */
public class ImageUtils {

    /**
     * Returns the drawable tinted with color. The drawable is mutated first, so the tint does not
     * reach other uses of the same resource (each list row can have its own color).
     */
    public static Drawable changeDrawableColor(Context context, int drawableResId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Returns a new bitmap turned clockwise by angle degrees.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
