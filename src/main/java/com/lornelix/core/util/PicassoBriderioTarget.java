package com.lornelix.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.TextureView;

import com.lornelix.core.model.camera.briderio.Composite;
import app.briderio.renderer.BriderioRenderer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Picasso counterpart of BriderioBitmapTarget: each loaded frame is drawn through the dewarper into
 * the texture view.
 */
public final class PicassoBriderioTarget implements Target {
    final BriderioRenderer dewarper;
    final Composite composite;
    final TextureView textureView;

    public PicassoBriderioTarget(BriderioRenderer dewarper, Composite composite, TextureView textureView) {
        this.dewarper = dewarper;
        this.composite = composite;
        this.textureView = textureView;
    }

    @Override
    public void onBitmapLoaded(@NotNull Bitmap bitmap, @Nullable Picasso.LoadedFrom from) {
        // Composite is set before drawing, in the same order as BriderioBitmapTarget.
        this.dewarper.addComposite(this.composite);
        this.dewarper.render(this.composite.getId(), bitmap, this.textureView);
    }

    @Override
    public void onPrepareLoad(@Nullable Drawable placeHolderDrawable) {
    }

    /**
     * A failed load draws nothing.
     */
    @Override
    public void onBitmapFailed(@Nullable Exception e, @Nullable Drawable errorDrawable) {
    }
}
