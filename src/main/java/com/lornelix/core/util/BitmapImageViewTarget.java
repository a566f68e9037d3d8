/*
 * Glide target that puts each loaded bitmap straight into an ImageView; the loadBitmapByCameraId
 * overload in GlideTool that takes no holder id uses it.
 */
package com.lornelix.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bitmap image view target
 */
public final class BitmapImageViewTarget extends CustomTarget<Bitmap> {
    final ImageView imageView;

    public BitmapImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // No check against GlideTool.loadings is made, so whichever load finishes last is shown.
        this.imageView.setImageBitmap(resource);
    }

    /**
     * Clearing does nothing; the view keeps the last bitmap.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
