package app.util2;

import com.lornelix.core.model.camera.briderio.Pane;
import com.lornelix.core.model.camera.briderio.Vector3;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/lornelix/core/util/ViewPorts;", "", "()V", "Companion", "core_WVendorRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class PaneLayouts {
    public static final float EPSILON = 1.0E-4f;
    public static final float INV_SQRT2 = 0.70710677f;
    public static final float INV_SQRT3 = 0.57735026f;
    @NotNull
    public static final LayoutFactory factory = new LayoutFactory(null);

    public static final class LayoutFactory {
        public LayoutFactory() {
        }

        public LayoutFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Pane[] quadPanes() {
            return new Pane[]{new Pane(70.0f, "sphere", "50%", "50%", "0", "0", new Vector3(PaneLayouts.INV_SQRT2, -0.70710677f, 1.0E-4f)), new Pane(70.0f, "sphere", "50%", "50%", "50%", "0", new Vector3(PaneLayouts.INV_SQRT3, -0.57735026f, PaneLayouts.INV_SQRT3)), new Pane(70.0f, "sphere", "50%", "50%", "0", "50%", new Vector3(PaneLayouts.INV_SQRT3, -0.57735026f, -0.57735026f)), new Pane(70.0f, "sphere", "50%", "50%", "50%", "50%", new Vector3(-0.57735026f, -0.57735026f, -0.57735026f))};
        }

        @NotNull
        public final Pane[] panoramaPanes() {
            return new Pane[]{new Pane(180.0f, "panorama", "100%", "50%", "0", "0", new Vector3(PaneLayouts.INV_SQRT2, -0.70710677f, 0.0f)), new Pane(180.0f, "panorama", "100%", "50%", "0", "50%", new Vector3(0.0f, 1.0f, -1.0E-4f))};
        }

        @NotNull
        public final Pane[] singlePanes() {
            return new Pane[]{new Pane(70.0f, "sphere", "100%", "100%", "0", "0", new Vector3(PaneLayouts.INV_SQRT2, -0.70710677f, 0.0f))};
        }
    }
}
