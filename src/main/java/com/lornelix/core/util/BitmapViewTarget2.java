/*
 * Glide target that sets each loaded bitmap on an ImageView; GlideTool's
 * loadByCameraIdWithoutBlink uses it together with dontAnimate.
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
 * bitmap image view target
 */
public final class BitmapViewTarget2 extends CustomTarget<Bitmap> {
    final ImageView imageView;

    public BitmapViewTarget2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // No holder check is made, so results land in the view in the order they finish.
        imageView.setImageBitmap(resource);
    }

    /**
     * Clearing does nothing; the view keeps its bitmap.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
