/*
 * Shows a camera preview either as a still image or, when a viewport with a composite and a
 * renderer are both given, on a texture surface, and can lay motion rectangles over the still
 * image. loadForDevice feeds loadForDeviceId with the device id and its getPre() value, then
 * passes bounds from the device's annotation to updateMotion. The holderId made once per instance
 * goes with every GlideTool load from this view. updateMotion reads the still image's current size
 * and drawable, so the overlay is only drawn once that view is laid out and holds content.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.device.Viewport;
import com.lornelix.core.util.GlideTool;
import com.lornelix.core.websocket.Annotation;
import com.lornelix.core.websocket.Mpack;
import com.lornelix.mobotix.android.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import app.briderio.renderer.BriderioRenderer;
import app.ui.binding.PreviewViewBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenPreviewView extends FrameLayout {
    @NotNull
    public final PreviewViewBinding binding;
    public final int holderId;

    @JvmOverloads
    public EenPreviewView(@NotNull Context context, @Nullable AttributeSet attributes, int defaultStyleAttribute) {
        super(context, attributes, defaultStyleAttribute);
        binding = PreviewViewBinding.inflate(LayoutInflater.from(context), this, true);
        holderId = View.generateViewId(); // id passed to GlideTool with every load of this view
    }

    @JvmOverloads
    public EenPreviewView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public EenPreviewView(@NotNull Context context, @Nullable AttributeSet attributes) {
        this(context, attributes, 0);
    }

    /**
     * Bit 4 of listCount drops the viewport and bit 8 drops the renderer before delegating; either
     * one dropped sends the load down the still-image path, and the last argument is not read.
     */
    public static void loadForDeviceId$default(EenPreviewView eenPreviewView, String string, String string2, Viewport viewport, BriderioRenderer dewarper, int listCount, Object object) {
        if ((listCount & 4) != 0) {
            viewport = null;
        }
        if ((listCount & 8) != 0) {
            dewarper = null;
        }
        eenPreviewView.loadForDeviceId(string, string2, viewport, dewarper);
    }

    public final void loadForDeviceId(@NotNull String deviceId, @Nullable String timestamp, @Nullable Viewport viewport, @Nullable BriderioRenderer dewarper) {
        PreviewViewBinding previewBinding = binding;

        // Any one of viewport, renderer or composite missing selects the still image on
        // cameraPreview and hides the texture; only this path passes the timestamp on, the texture
        // path passes null in its place.
        if (viewport == null || dewarper == null || viewport.getComposite() == null) {
            previewBinding.cameraPreview.setVisibility(VISIBLE);
            previewBinding.cameraTexture.setVisibility(GONE);
            GlideTool.Companion companion = GlideTool.Companion;
            Context context = getContext();
            int holderId2 = holderId;
            ImageView imageView = previewBinding.cameraPreview;
            companion.loadInitByCameraId(context, deviceId, holderId2, imageView, timestamp);

        } else {
            previewBinding.cameraTexture.setVisibility(VISIBLE);
            previewBinding.cameraPreview.setVisibility(GONE);

            GlideTool.Companion companion = GlideTool.Companion;
            Context context = getContext();
            Composite composite = viewport.getComposite();
            int holderId2 = holderId;
            TextureView textureView = previewBinding.cameraTexture;
            companion.loadBitmapByCameraIdBriderio(context, dewarper, composite, deviceId, holderId2, textureView, null);
        }
    }

    /**
     * Hides the motion overlay and swaps the still image for a grey colour drawable; the texture
     * view is left as it is.
     */
    public final void clearPreview() {
        binding.motionPreview.setVisibility(GONE);
        binding.cameraPreview.setImageDrawable(ContextCompat.getDrawable(getContext(), R.color.cool_grey));
    }

    /**
     * Here bit 4 of listCount drops the renderer, which forces the still-image path in
     * loadForDeviceId.
     */
    public static void loadForDevice$default(EenPreviewView eenPreviewView, Device device, Viewport viewport, BriderioRenderer dewarper, int listCount, Object object) {
        if ((listCount & 4) != 0) {
            dewarper = null;
        }
        eenPreviewView.loadForDevice(device, viewport, dewarper);
    }

    public final void loadForDevice(@NotNull Device device, @Nullable Viewport viewport, @Nullable BriderioRenderer dewarper) {
        loadForDeviceId(device.getId(), device.getPre(), viewport, dewarper);

        // Stays null when the device has no annotation or the annotation has no mpack, which makes
        // updateMotion hide the overlay.
        float[][] bounds = null;
        Annotation annotation = device.getAnnotation();
        if (annotation != null) {
            Mpack mpack = annotation.getMpack();
            if (mpack != null) {
                bounds = mpack.getBounds();
            }
        }
        updateMotion(bounds);
    }

    public final void updateMotion(@Nullable float[][] bounds) {
        PreviewViewBinding binding2 = binding;

        // Null or empty bounds hide the overlay at once.
        if (bounds == null || bounds.length == 0) {
            binding.motionPreview.setVisibility(GONE);
        } else {
            int width = binding2.cameraPreview.getWidth();
            int height = binding2.cameraPreview.getHeight();

            // With zero size or no drawable the method does nothing, so an overlay already on
            // screen keeps its old state.
            if (width > 0 && height > 0 && binding2.cameraPreview.getDrawable() != null) {
                Drawable drawable = binding2.cameraPreview.getDrawable();
                // The still image is drawn at the view's size, copied onto a fresh ARGB bitmap,
                // and the rectangles go on that copy, leaving the preview drawable itself
                // unchanged.
                Bitmap bitmap = DrawableKt.toBitmap(drawable, width, height, null);
                Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                imagePaint.setStyle(Paint.Style.STROKE);
                imagePaint.setColor(Color.GREEN);
                imagePaint.setStrokeWidth(6);

                canvas.drawBitmap(bitmap, 0, 0, null);

                // bounds hold normalized corners in pairs; each full pair is one rectangle
                for (int i = 0; i <= bounds.length; i += 2) {
                    // Only a full pair draws: with 5 entries, i = 0 and 2 draw rectangles and i =
                    // 4 is skipped since 6 > 5; with 4 entries the loop also reaches i = 4 and
                    // this check skips it.
                    if (i + 2 <= bounds.length) {
                        // Each normalized corner is scaled by the view size, so a point (0.25,
                        // 0.5) on a 400 by 300 view lands at (100, 150).
                        float x1 = bounds[i][0] * width;
                        float y1 = bounds[i][1] * height;
                        float x2 = bounds[i + 1][0] * width;
                        float y2 = bounds[i + 1][1] * height;

                        canvas.drawRect(new RectF(x1, y1, x2, y2), imagePaint);
                    }
                }
                binding.motionPreview.setVisibility(VISIBLE);
                binding.motionPreview.setImageDrawable(new BitmapDrawable(Resources.getSystem(), output));
            }
        }
    }
}
