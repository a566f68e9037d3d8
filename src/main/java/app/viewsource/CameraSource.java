/*
 * Describes one video source as an optional Device and an optional Viewport, and setters can
 * change both. The id and name getters prefer the device and fall back to the viewport, whose
 * composite supplies the composite id and part of the name. getDeviceOrCameraId and getDisplayName
 * throw when both the device and the viewport are null.
 */
package app.viewsource;

import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.device.Viewport;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraSource {
    
    public CameraSource(@Nullable Device device, @Nullable Viewport viewport) {
        this.device = device;
        this.viewport = viewport;
    }

    @Nullable
    public final Device getDevice() {
        return device;
    }

    public final void setDevice(@Nullable Device device) {
        this.device = device;
    }

    @Nullable
    public final Viewport getViewport() {
        return viewport;
    }

    public final void setViewport(@Nullable Viewport viewport) {
        this.viewport = viewport;
    }

    @NotNull
    public final String getCompositeId() {
        // Returns an empty string when there is no viewport. When there is one, its composite and
        // the composite's id must be non-null, or checkNotNull throws.
        Viewport viewport = this.viewport;
        String id;
        if (viewport != null) {
            Intrinsics.checkNotNull(viewport);
            Composite composite = viewport.getComposite();
            Intrinsics.checkNotNull(composite);
            id = composite.getId();
            Intrinsics.checkNotNull((Object) id);
        } else {
            id = "";
        }
        return id;
    }

    @NotNull
    public final String getDeviceOrCameraId() {
        String id;
        // A set device wins even when a viewport is also present. The viewport's camera id is used
        // only when device is null, and then the viewport must exist.
        Device device = this.device;
        if (device != null) {
            Intrinsics.checkNotNull(device);
            id = device.getId();
        } else {
            Viewport viewport = this.viewport;
            Intrinsics.checkNotNull(viewport);
            id = viewport.getCameraId();
            Intrinsics.checkNotNull((Object) id);
        }
        return id;
    }

    @NotNull
    public final String getDisplayName() {
        String str;
        Device device = this.device;
        if (device != null) {
            Intrinsics.checkNotNull(device);
            str = device.getName();
        } else {
            Viewport viewport = this.viewport;
            Intrinsics.checkNotNull(viewport);
            // With a camera name, this joins it to the composite's decoded name, so "Lobby" and
            // "Floor 1" give "Lobby - Floor 1". Without a camera name, only the decoded name is
            // used. The composite must be non-null in both cases.
            if (viewport.getCameraName() != null) {
                Viewport viewport2 = this.viewport;
                Intrinsics.checkNotNull(viewport2);
                String cameraName = viewport2.getCameraName();
                Intrinsics.checkNotNull((Object) cameraName);
                Viewport viewport3 = this.viewport;
                Intrinsics.checkNotNull(viewport3);
                Composite composite = viewport3.getComposite();
                Intrinsics.checkNotNull(composite);
                str = cameraName + " - " + composite.getDecodedName();
            } else {
                Viewport viewport4 = this.viewport;
                Intrinsics.checkNotNull(viewport4);
                Composite composite2 = viewport4.getComposite();
                Intrinsics.checkNotNull(composite2);
                str = composite2.getDecodedName();
            }
        }
        return str;
    }

    @Nullable
    public Device device;

    @Nullable
    public Viewport viewport;

    public CameraSource() {
        // Mask 3 sets bits 1 and 2, so the constructor below replaces both the device and the
        // viewport with null.
        this(null, null, 3, null);
    }

    // Default-arguments constructor: bits in mask mark which arguments fall back to null.
    public CameraSource(Device device, Viewport viewport, int mask, DefaultConstructorMarker marker) {
        // The argument for each set bit is ignored; mask 2, for example, keeps device and sets
        // viewport to null.
        this((mask & 1) != 0 ? null : device, (mask & 2) != 0 ? null : viewport);
    }
}
