/*
 * Glide target that sets each loaded bitmap on an ImageView; GlideTool's
 * loadByCameraIDBeforeGivenTimestamp uses it.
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
public final class BitmapViewTarget extends CustomTarget<Bitmap> {
    final ImageView imageView;

    public BitmapViewTarget(ImageView imageView) {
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
