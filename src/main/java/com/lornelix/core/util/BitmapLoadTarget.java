/*
 * Glide bitmap target that shows a result only while its device is still the one recorded for its
 * holder in GlideTool.loadings, and that takes its own bitmap back out of the view when cleared.
 * GlideTool.Companion.loadBitmapByCameraId records the device before it starts the load.
 */
package com.lornelix.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {
    final int index;
    final String imgTag;
    final int requestId;
    final ImageView imageView;
    /**
     * The bitmap this target put into the view, kept so onLoadCleared can tell whether the view
     * still shows it.
     */
    @Nullable
    private Bitmap shownBitmap;

    public BitmapLoadTarget(int holderId, String imgTag, int requestId, ImageView imageView) {
        this.index = holderId;
        this.imgTag = imgTag;
        this.requestId = requestId;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Example: holder 3 asks for device A, then for B, so loadings maps 3 to B; when A's
        // bitmap arrives, its tag A differs and it is dropped. A holder with no entry always shows
        // the result.
        if (GlideTool.loadings.containsKey(Integer.valueOf(this.index))
                && !Objects.equals(GlideTool.loadings.get(Integer.valueOf(this.index)), this.imgTag)) {
            GlideTool.Companion.log("ABORT BITMAP", this.imgTag, this.index, this.requestId);
        } else {
            GlideTool.Companion.log("LOAD BITMAP", this.imgTag, this.index, this.requestId);
            this.imageView.setImageBitmap(resource);
            this.shownBitmap = resource;
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        Drawable current = this.imageView.getDrawable();
        // Swapped for the placeholder only when the view still shows this target's bitmap, since a
        // later load may have put another image there.
        if (this.shownBitmap != null && current instanceof BitmapDrawable
                && ((BitmapDrawable) current).getBitmap() == this.shownBitmap) {
            this.imageView.setImageDrawable(placeholder);
        }
        this.shownBitmap = null;
    }
}
