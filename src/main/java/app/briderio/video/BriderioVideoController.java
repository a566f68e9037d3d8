/*
 * Connects the history browser's selected viewport to rendering and touch input. createMediaItem
 * and displayBriderioView both find the viewport whose id equals the view model's selected id.
 * They take the selected camera's orientation, or "ceiling", and pass the composite to the
 * BriderioRenderer singleton, either as a built media item or as a bitmap drawn into the
 * activity's texture view. The briderioViewport field is shared state: displayBriderioView or
 * initLookingAround must set it before initBriderioGestures and BriderioPinchListener do anything,
 * since both skip their work while it is null. downX and downY hold a press position until the
 * matching release decides whether the tap callback runs.
 */
package app.briderio.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableKt;

import app.util2.BriderioRenderer;
import app.util2.BriderioSize;
import app.util2.ViewportPresets;
import app.briderio.render.Dewarper;
import com.lornelix.eensdk.android.media.MediaItem;
import app.player.view.PlayerView;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Camera.CameraActiveSettings;
import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.camera.briderio.BriderioComposites;
import com.lornelix.core.model.camera.briderio.BriderioConfig;
import com.lornelix.core.model.device.Viewport;
import com.lornelix.core.model.history_browser.CameraDisplayable;
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity;
import com.lornelix.core.ui.history_browser.viewmodel.HistoryBrowserViewModel;
import com.lornelix.core.util.UtilBriderioViewport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BriderioVideoController {
    /**
     * Used when the selected camera, its parameters, active settings, Briderio config or
     * orientation is null in the createMediaItem and displayBriderioView paths; getViewports does
     * not fall back to it and returns null instead.
     */
    public static final String DEFAULT_ORIENTATION = "ceiling";
    /**
     * Inclusive limit per axis, in MotionEvent coordinate units, that isTap applies to the
     * distance between press and release.
     */
    public static final int MAX_TAP_DISTANCE = 15;
    public static final Companion companion = new Companion();

    public final Context context;
    public final HistoryBrowserViewModel viewModel;
    /**
     * Position of the last primary press (getAction() == 0), kept until a release is checked
     * against it; both start at 0, so a release with no earlier press is compared with (0, 0).
     */
    public float downX;
    public float downY;
    /**
     * Null until displayBriderioView (through initUtilBriderioViewport) or initLookingAround
     * creates one; touch and pinch handling do nothing while it is null.
     */
    public UtilBriderioViewport briderioViewport;

    public BriderioVideoController(Context context, HistoryBrowserViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Counts as enabled whenever any id is selected, even if no viewport in the list carries that
     * id; createMediaItem covers that case later by falling back to a plain item.
     */
    private final boolean isViewportEnabled(HistoryBrowserViewModel model) {
        return model.getSelectedViewportId().getValue() != null;
    }

    @NotNull
    public static final MediaItem createMediaItemStatic(@NotNull MediaItem.Builder builder, @NotNull String authToken, @NotNull HistoryBrowserViewModel viewModel, @NotNull Context context) {
        // Delegates to the Companion version, which, unlike the instance method, does not check
        // the composite's panes before rendering.
        return companion.createMediaItem(builder, authToken, viewModel, context);
    }

    @NotNull
    public final MediaItem createMediaItem(@NotNull MediaItem.Builder builder, @NotNull String authToken, @NotNull HistoryBrowserViewModel viewModel, @NotNull Context context) {
        Camera.CameraParameters cameraParameters;
        CameraActiveSettings cameraActiveSettings;
        BriderioConfig briderioConfig;
        String orientation;
        // Token and application id are set before any branch, so every returned item carries them,
        // whether dewarped or not.
        MediaItem.Builder b = builder.setAuthToken(authToken).setApplicationId("YOUR_APPLICATION_ID");
        if (!isViewportEnabled(viewModel)) {
            MediaItem mediaItem = b.build();
            return mediaItem;
        }
        List list = viewModel.getViewports().getValue();
        Viewport viewport = null;
        if (list != null) {
            Iterator it = list.iterator();
            // Linear search for the first viewport whose id equals the selected id; areEqual is
            // null-safe, and with duplicate ids the earliest one wins.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((Viewport) next).getId(), viewModel.getSelectedViewportId().getValue())) {
                    viewport = (Viewport) next;
                    break;
                }
            }
        }
        // No matching viewport, no composite, no camera id, or a composite with null panes each
        // yields the plain item instead of a dewarped one.
        if ((viewport != null ? viewport.getComposite() : null) == null || viewModel.getCameraId() == null
                || viewport.getComposite().getPanes() == null) {
            MediaItem mediaItem = b.build();
            return mediaItem;
        }
        BriderioRenderer briderioRenderer = BriderioRenderer.INSTANCE;
        CameraDisplayable cameraDisplayable = viewModel.getSelectedCamera().getValue();
        // Walks the camera's settings chain; a null at any step, for example a camera with
        // parameters but no Briderio config, leaves orientation as "ceiling".
        if (cameraDisplayable == null || (cameraParameters = cameraDisplayable.getCameraParameters()) == null || (cameraActiveSettings = cameraParameters.getCameraActiveSettings()) == null || (briderioConfig = cameraActiveSettings.getBriderioConfig()) == null || (orientation = briderioConfig.getOrientation()) == null) {
            orientation = DEFAULT_ORIENTATION;
        }
        Composite composite = viewport.getComposite();
        // The guard above already returned on a null composite or camera id, so these checks pass
        // on the values it saw.
        Intrinsics.checkNotNull(composite);
        String cameraId = viewModel.getCameraId();
        Intrinsics.checkNotNull((Object) cameraId);
        MediaItem dewarpedItem = briderioRenderer.buildView(context, b, orientation, composite, cameraId);
        // A null from the renderer throws NullPointerException here instead of being returned.
        Intrinsics.checkNotNull(dewarpedItem);
        return dewarpedItem;
    }

    /**
     * Draws the selected composite into the activity's texture view and makes it visible,
     * preferring the passed bitmap and falling back to the preview image's current drawable; if
     * neither can be used it sets the texture view invisible. Nothing happens unless the context
     * is a HistoryBrowserActivity and the viewport list is loaded, and in that case the texture
     * view's visibility is left as it was.
     */
    public final void displayBriderioView(@Nullable Bitmap bitmap, @NotNull BriderioSize briderioGestureView, boolean recreate) {
        Camera.CameraParameters cameraParameters;
        CameraActiveSettings cameraActiveSettings;
        BriderioConfig briderioConfig;
        String orientation;
        if ((this.context instanceof HistoryBrowserActivity) && this.viewModel.getViewports().getValue() != null) {
            List list = this.viewModel.getViewports().getValue();
            Viewport viewport = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Viewport) next).getId(), this.viewModel.getSelectedViewportId().getValue())) {
                        viewport = (Viewport) next;
                        break;
                    }
                }
            }
            ((HistoryBrowserActivity) this.context).getBinding().previewImageView.invalidate();
            Drawable drawable = ((HistoryBrowserActivity) this.context).getBinding().previewImageView.getDrawable();
            Bitmap previewBitmap = null;
            if (drawable != null) {
                try {
                    // Converts at the drawable's intrinsic size; any exception is swallowed and
                    // leaves previewBitmap null, which rules out the fallback branch.
                    previewBitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                } catch (Exception ignored) {
                }
            }
            // The first choice needs a matching viewport with a composite, a camera id and a
            // non-null passed bitmap, plus non-null panes checked just below.
            if ((viewport != null ? viewport.getComposite() : null) != null && this.viewModel.getCameraId() != null && bitmap != null) {
                Composite selectedComposite = viewport.getComposite();
                if ((selectedComposite != null ? selectedComposite.getPanes() : null) != null) {
                    ((HistoryBrowserActivity) this.context).getBinding().textureView.setVisibility(0);
                    BriderioRenderer briderioRenderer = BriderioRenderer.INSTANCE;
                    Context activityContext = this.context;
                    String cameraId = this.viewModel.getCameraId();
                    Intrinsics.checkNotNull((Object) cameraId);
                    CameraDisplayable cameraDisplayable = this.viewModel.getSelectedCamera().getValue();
                    if (cameraDisplayable == null || (cameraParameters = cameraDisplayable.getCameraParameters()) == null || (cameraActiveSettings = cameraParameters.getCameraActiveSettings()) == null || (briderioConfig = cameraActiveSettings.getBriderioConfig()) == null || (orientation = briderioConfig.getOrientation()) == null) {
                        orientation = DEFAULT_ORIENTATION;
                    }
                    Composite composite = viewport.getComposite();
                    Intrinsics.checkNotNull(composite);
                    TextureView textureView = ((HistoryBrowserActivity) this.context).getBinding().textureView;
                    // Renders the given bitmap through the composite into the texture view using
                    // the resolved camera id and orientation.
                    briderioRenderer.updateCamera(activityContext, cameraId, orientation, composite, bitmap, textureView);
                    // Gesture setup runs only after a successful render; when the texture view
                    // ends up hidden, briderioViewport keeps whatever it held before, so touches
                    // still reach it.
                    initUtilBriderioViewport(briderioGestureView, (HistoryBrowserActivity) this.context, recreate);
                    // Returning here keeps the fallback branch from rendering the preview bitmap
                    // on top.
                    return;
                }
            }
            // Fall back to the bitmap currently shown in the preview image
            if ((viewport != null ? viewport.getComposite() : null) != null && this.viewModel.getCameraId() != null && previewBitmap != null) {
                // Its other conditions match the first branch, so in practice this branch is
                // reached only when the passed bitmap was null.
                Composite selectedComposite = viewport.getComposite();
                if ((selectedComposite != null ? selectedComposite.getPanes() : null) != null) {
                    ((HistoryBrowserActivity) this.context).getBinding().textureView.setVisibility(0);
                    BriderioRenderer briderioRenderer = BriderioRenderer.INSTANCE;
                    Context activityContext = this.context;
                    String cameraId = this.viewModel.getCameraId();
                    Intrinsics.checkNotNull((Object) cameraId);
                    CameraDisplayable cameraDisplayable = this.viewModel.getSelectedCamera().getValue();
                    if (cameraDisplayable == null || (cameraParameters = cameraDisplayable.getCameraParameters()) == null || (cameraActiveSettings = cameraParameters.getCameraActiveSettings()) == null || (briderioConfig = cameraActiveSettings.getBriderioConfig()) == null || (orientation = briderioConfig.getOrientation()) == null) {
                        orientation = DEFAULT_ORIENTATION;
                    }
                    Composite composite = viewport.getComposite();
                    Intrinsics.checkNotNull(composite);
                    TextureView textureView = ((HistoryBrowserActivity) this.context).getBinding().textureView;
                    // Same render as above, but from the bitmap taken from the preview image's
                    // drawable.
                    briderioRenderer.updateCamera(activityContext, cameraId, orientation, composite, previewBitmap, textureView);
                    initUtilBriderioViewport(briderioGestureView, (HistoryBrowserActivity) this.context, recreate);
                    return;
                }
            }
            ((HistoryBrowserActivity) this.context).getBinding().textureView.setVisibility(4);
        }
    }

    /**
     * An existing viewport is rebuilt when either width or height differs, or when recreate is
     * set. Going from 1080x1920 to 1080x1000 rebuilds it. A missing
     * one is always created.
     */
    private final void initUtilBriderioViewport(BriderioSize briderioGestureView, HistoryBrowserActivity activity, boolean recreate) {
        UtilBriderioViewport utilBriderioViewport = this.briderioViewport;
        if (utilBriderioViewport != null) {
            // Sizes are compared exactly, so any change in either dimension triggers a rebuild.
            boolean sameHeight = utilBriderioViewport.getGestureHeight() == briderioGestureView.getHeight();
            boolean sameWidth = utilBriderioViewport.getGestureWidth() == briderioGestureView.getWidth();
            if (!sameHeight || !sameWidth) {
                ImageView imageView = activity.getBinding().previewImageView;
                // A rebuilt viewport always binds to previewImageView, even if the one it replaces
                // was built around a PlayerView by initLookingAround.
                this.briderioViewport = new UtilBriderioViewport(imageView, briderioGestureView);
            } else if (recreate) {
                ImageView imageView = activity.getBinding().previewImageView;
                this.briderioViewport = new UtilBriderioViewport(imageView, briderioGestureView);
            }
        }
        if (this.briderioViewport == null) {
            ImageView imageView = activity.getBinding().previewImageView;
            this.briderioViewport = new UtilBriderioViewport(imageView, briderioGestureView);
        }
    }

    /**
     * Needs both the player view and its dewarper; otherwise neither the renderer nor
     * briderioViewport changes. Unlike initUtilBriderioViewport, it always replaces
     * briderioViewport, even when the gesture size is unchanged.
     */
    public final void initLookingAround(@Nullable PlayerView playerView, @NotNull BriderioSize briderioGestureView) {
        if (playerView != null) {
            Dewarper dewarper = playerView.getDewarper();
            if (dewarper != null) {
                // The dewarper is set on the renderer singleton, so it is shared with anything
                // else that uses BriderioRenderer.INSTANCE.
                BriderioRenderer.INSTANCE.setDewarper(dewarper);
                this.briderioViewport = new UtilBriderioViewport(playerView, briderioGestureView);
            }
        }
    }

    /**
     * Feeds the scale detector first, so isInProgress already reflects this event; during a pinch,
     * single-point handling is skipped and BriderioPinchListener zooms instead. x and y are
     * pointer 0's coordinates, while pointerId belongs to the pointer at the action index; for a
     * move event the action index is 0, so they refer to the same pointer.
     */
    public final void initBriderioGestures(@NotNull MotionEvent event, @NotNull ScaleGestureDetector scaleGestureDetector, @Nullable Function0<Unit> callback) {
        scaleGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        int pointerId = event.getPointerId(event.getActionIndex());
        if (!scaleGestureDetector.isInProgress()) {
            UtilBriderioViewport utilBriderioViewport = this.briderioViewport;
            if (utilBriderioViewport != null) {
                utilBriderioViewport.handleTouch(x, y, pointerId);
            }
        }
        // 0, 1, 5, 6: down, up, pointer down, pointer up
        if (event.getActionMasked() == 0 || event.getActionMasked() == 1 || event.getActionMasked() == 5 || event.getActionMasked() == 6) {
            // The reset comes after handleTouch has already received the same event, so a press is
            // passed on first and then reset.
            UtilBriderioViewport utilBriderioViewport = this.briderioViewport;
            if (utilBriderioViewport != null) {
                utilBriderioViewport.resetTouch();
            }
        }
        // The callback is optional; without one, press positions are not recorded and no tap is
        // detected.
        if (callback != null) {
            handleCallback(event, callback);
        }
    }

    /**
     * Uses getAction(), not getActionMasked(), so only the first finger's press (0) and the last
     * finger's release (1) match. A second finger's press carries its pointer index in the value,
     * for example 0x105 for index 1, so it neither records a position nor counts as a tap.
     */
    private final void handleCallback(MotionEvent event, Function0<Unit> callback) {
        int action = event.getAction();
        // 0 is a press, 1 a release
        if (action != 0) {
            // Arguments go in isTap's order: start x, end x, start y, end y, with the stored press
            // as the start and this release as the end.
            if (action == 1 && companion.isTap(this.downX, event.getX(), this.downY, event.getY())) {
                callback.invoke();
                return;
            }
            return;
        }
        this.downX = event.getX();
        this.downY = event.getY();
    }

    /**
     * Holds the static helpers; instance code reaches isTap and getDefaultViewports through the
     * companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final MediaItem createMediaItem(@NotNull MediaItem.Builder builder, @NotNull String authToken, @NotNull HistoryBrowserViewModel viewModel, @NotNull Context context) {
            Camera.CameraParameters cameraParameters;
            CameraActiveSettings cameraActiveSettings;
            BriderioConfig briderioConfig;
            String orientation;
            MediaItem.Builder b = builder.setAuthToken(authToken).setApplicationId("YOUR_APPLICATION_ID");
            if (!isViewportEnabled(viewModel)) {
                MediaItem mediaItem = b.build();
                return mediaItem;
            }
            List<Viewport> viewports = viewModel.getViewports().getValue();
            Viewport viewport = null;
            if (viewports != null) {
                Iterator it = viewports.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Viewport) next).getId(), viewModel.getSelectedViewportId().getValue())) {
                        viewport = (Viewport) next;
                        break;
                    }
                }
            }
            if ((viewport != null ? viewport.getComposite() : null) == null || viewModel.getCameraId() == null) {
                MediaItem mediaItem = b.build();
                return mediaItem;
            }
            BriderioRenderer briderioRenderer = BriderioRenderer.INSTANCE;
            CameraDisplayable cameraDisplayable = viewModel.getSelectedCamera().getValue();
            if (cameraDisplayable == null || (cameraParameters = cameraDisplayable.getCameraParameters()) == null || (cameraActiveSettings = cameraParameters.getCameraActiveSettings()) == null || (briderioConfig = cameraActiveSettings.getBriderioConfig()) == null || (orientation = briderioConfig.getOrientation()) == null) {
                orientation = DEFAULT_ORIENTATION;
            }
            Composite composite = viewport.getComposite();
            Intrinsics.checkNotNull(composite);
            String cameraId = viewModel.getCameraId();
            Intrinsics.checkNotNull((Object) cameraId);
            MediaItem buildView = briderioRenderer.buildView(context, b, orientation, composite, cameraId);
            // As in the instance version, a null from the renderer throws NullPointerException
            // here.
            Intrinsics.checkNotNull(buildView);
            return buildView;
        }

        private final boolean isViewportEnabled(HistoryBrowserViewModel viewModel) {
            return viewModel.getSelectedViewportId().getValue() != null;
        }

        @Nullable
        public final List<Viewport> getViewports(@Nullable CameraDisplayable cameraDisplayable) {
            Camera.CameraParameters parameters;
            CameraActiveSettings activeSettings;
            BriderioConfig briderioConfig;
            BriderioComposites briderioComposites;
            Iterable<Composite> composites;
            // The orientation is read once and stored on every viewport built below, with null
            // left as null rather than replaced by the default.
            String orientation = (cameraDisplayable == null || (parameters = cameraDisplayable.getCameraParameters()) == null || (activeSettings = parameters.getCameraActiveSettings()) == null || (briderioConfig = activeSettings.getBriderioConfig()) == null) ? null : briderioConfig.getOrientation();
            if (cameraDisplayable != null) {
                Camera.CameraParameters cameraParameters = cameraDisplayable.getCameraParameters();
                if (cameraParameters != null) {
                    CameraActiveSettings cameraActiveSettings = cameraParameters.getCameraActiveSettings();
                    if (!(cameraActiveSettings == null || (briderioComposites = cameraActiveSettings.getBriderioComposites()) == null || (composites = briderioComposites.getComposites()) == null)) {
                        ArrayList arrayList = new ArrayList();
                        for (Composite composite : composites) {
                            String name = composite.getName();
                            // Null ids and names become empty strings, while the camera's own id
                            // and name are passed through as they are.
                            String id = composite.getId();
                            // Viewport's constructor takes the id before the name; the orientation is its mount
                            arrayList.add(new Viewport(id == null ? "" : id, name == null ? "" : name, cameraDisplayable.getId(), cameraDisplayable.getName(), null, composite, orientation));
                        }
                        // The four presets always follow the camera's composites, so two
                        // composites give a list of six, and an empty composite list gives just
                        // the four presets.
                        arrayList.addAll(BriderioVideoController.companion.getDefaultViewports());
                        // The built list is discarded when the camera had no orientation, so
                        // callers never get composite viewports with a null orientation.
                        if (orientation != null) {
                            return arrayList;
                        }
                        return null;
                    }
                }
            }
            return null;
        }

        private final List<Viewport> getDefaultViewports() {
            // Fixed preset order: quad, panorama, single, fisheye; getViewports appends them after
            // the camera's composites.
            return CollectionsKt.listOf(new Viewport[]{ViewportPresets.factory.quadViewport(), ViewportPresets.factory.panoramaViewport(), ViewportPresets.factory.singleViewport(), ViewportPresets.factory.fisheyeViewport()});
        }

        /**
         * Counts as a tap only when both axes moved 15 px or less, bounds included. Down at (100,
         * 200) and up at (112, 215) gives dx 12 and dy 15, so it is a tap; an up at (112, 216)
         * gives dy 16, so it is not.
         */
        private final boolean isTap(float startX, float endX, float startY, float endY) {
            float abs = Math.abs(startX - endX);
            float abs2 = Math.abs(startY - endY);
            return abs <= MAX_TAP_DISTANCE && abs2 <= MAX_TAP_DISTANCE;
        }
    }

    /**
     * An inner, non-static class, so it reads the controller's current briderioViewport on each
     * scale event and picks up any later replacement.
     */
    public final class BriderioPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(@NotNull ScaleGestureDetector detector) {
            UtilBriderioViewport viewport = briderioViewport;
            if (viewport != null) {
                // Zooms about the gesture's focus point by this step's scale factor.
                viewport.zoom(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
            }
            // Returning true marks the step as handled, so the detector measures the next factor
            // from this point rather than accumulating; it does this even when no viewport exists,
            // so that step of the pinch is dropped.
            return true;
        }
    }
}
