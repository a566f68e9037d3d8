/*
 * Glide drawable target for loadInitByCameraId that shows the grey placeholder and then the image.
 * It skips both when its holder has meanwhile been mapped to another device in GlideTool.loadings.
 */
package com.lornelix.core.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableLoadTarget extends CustomTarget<Drawable> {
    final int index;
    final String imgTag;
    final int requestId;
    final ImageView imageView;

    public DrawableLoadTarget(int holderId, String imgTag, int requestId, ImageView imageView) {
        this.index = holderId;
        this.imgTag = imgTag;
        this.requestId = requestId;
        this.imageView = imageView;
    }

    /**
     * Glide calls this with the placeholder when the load starts; the holder check matches
     * onResourceReady, so a holder now mapped to another device keeps what it shows.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        if (GlideTool.loadings.containsKey(Integer.valueOf(this.index))
                && !Objects.equals(GlideTool.loadings.get(Integer.valueOf(this.index)), this.imgTag)) {
            GlideTool.Companion.log("PLACEHOLDER ABORT", this.imgTag, this.index, this.requestId);
        } else {
            GlideTool.Companion.log("PLACEHOLDER", this.imgTag, this.index, this.requestId);
            this.imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Example: holder 5 is now mapped to device X; a late result for device W has tag W, which
        // differs from X, so it is only logged and not shown.
        if (GlideTool.loadings.containsKey(Integer.valueOf(this.index))
                && !Objects.equals(GlideTool.loadings.get(Integer.valueOf(this.index)), this.imgTag)) {
            GlideTool.Companion.log("ABORT INIT", this.imgTag, this.index, this.requestId);
        } else {
            GlideTool.Companion.log("LOAD INIT", this.imgTag, this.index, this.requestId);
            this.imageView.setImageDrawable(resource);
        }
    }

    /**
     * Nothing is done on clear; the view keeps its drawable.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
