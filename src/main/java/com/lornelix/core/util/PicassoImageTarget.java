/*
 * Picasso target that sets a loaded bitmap on an ImageView; loadWithPicasso creates a new one for
 * each call.
 */
package com.lornelix.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PicassoImageTarget implements Target {
    final ImageView imageView;

    public PicassoImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(@NotNull Bitmap bitmap, @Nullable Picasso.LoadedFrom from) {
        this.imageView.setImageBitmap(bitmap);
    }

    /**
     * No placeholder is set, so the view keeps its old image until the bitmap arrives.
     */
    @Override
    public void onPrepareLoad(@Nullable Drawable placeHolderDrawable) {
    }

    /**
     * On failure the view is left unchanged.
     */
    @Override
    public void onBitmapFailed(@Nullable Exception e, @Nullable Drawable errorDrawable) {
    }
}
