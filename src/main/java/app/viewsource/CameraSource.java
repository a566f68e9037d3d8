package app.viewsource;

import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.device.Viewport;

import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

/**
 * A camera shown from either a Device or a Viewport. When both are set, the device supplies the id
 * and the name.
 */
public final class CameraSource {
    
    public CameraSource(@e_2 Device device, @e_2 Viewport viewport) {
        this.device = device;
        this.viewport = viewport;
    }

    @e_2
    public final Device getDevice() {
        return device;
    }

    public final void setDevice(@e_2 Device device) {
        this.device = device;
    }

    @e_2
    public final Viewport getViewport() {
        return viewport;
    }

    public final void setViewport(@e_2 Viewport viewport) {
        this.viewport = viewport;
    }

    @d
    public final String getCompositeId() {
        // With no viewport the composite id is the empty string; otherwise it comes from the
        // viewport's composite.
        Viewport viewport = this.viewport;
        String id;
        if (viewport != null) {
            f0.a(viewport);
            Composite composite = viewport.getComposite();
            f0.a(composite);
            id = composite.getId();
            f0.a((Object) id);
        } else {
            id = "";
        }
        return id;
    }

    @d
    public final String getDeviceOrCameraId() {
        String id;
        Device device = this.device;
        if (device != null) {
            f0.a(device);
            id = device.getId();
        } else {
            // Only reached without a device, so the viewport is expected to be set here.
            Viewport viewport = this.viewport;
            f0.a(viewport);
            id = viewport.getCameraId();
            f0.a((Object) id);
        }
        return id;
    }

    @d
    public final String getDisplayName() {
        String str;
        Device device = this.device;
        if (device != null) {
            f0.a(device);
            str = device.getName();
        } else {
            Viewport viewport = this.viewport;
            f0.a(viewport);
            // With a camera name, for example camera "Lobby" and composite "North", the result is
            // "Lobby - North". Without one it is the composite name alone.
            if (viewport.getCameraName() != null) {
                Viewport viewport2 = this.viewport;
                f0.a(viewport2);
                String cameraName = viewport2.getCameraName();
                f0.a((Object) cameraName);
                Viewport viewport3 = this.viewport;
                f0.a(viewport3);
                Composite composite = viewport3.getComposite();
                f0.a(composite);
                str = cameraName + " - " + composite.getDecodedName();
            } else {
                Viewport viewport4 = this.viewport;
                f0.a(viewport4);
                Composite composite2 = viewport4.getComposite();
                f0.a(composite2);
                str = composite2.getDecodedName();
            }
        }
        return str;
    }

    @e_2
    public Device device;

    @e_2
    public Viewport viewport;

    public CameraSource() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3, null);
    }

    // Default-arguments constructor: bits in mask mark which arguments fall back to null.
    public CameraSource(Device device, Viewport viewport, int mask, u marker) {
        this((mask & 1) != 0 ? null : device, (mask & 2) != 0 ? null : viewport);
    }
}
