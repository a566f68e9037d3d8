/*
 * Glide target that, instead of showing the bitmap in a view, hands it to a BriderioRenderer to
 * draw into a TextureView under a given composite. GlideTool.loadBitmapByCameraIdBriderio creates
 * one for each load.
 */
package com.lornelix.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.TextureView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lornelix.core.model.camera.briderio.Composite;
import app.briderio.renderer.BriderioRenderer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BriderioBitmapTarget extends CustomTarget<Bitmap> {
    final BriderioRenderer dewarper;
    final Composite composite;
    final TextureView textureView;

    public BriderioBitmapTarget(BriderioRenderer dewarper, Composite composite, TextureView textureView) {
        this.dewarper = dewarper;
        this.composite = composite;
        this.textureView = textureView;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The composite is added again on every delivered bitmap, before render is called with
        // that composite's id and the bitmap.
        this.dewarper.addComposite(this.composite);
        this.dewarper.render(this.composite.getId(), resource, this.textureView);
    }

    /**
     * Nothing is done on clear.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
