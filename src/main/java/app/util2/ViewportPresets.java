package app.util2;

import android.util.Base64;

import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.camera.briderio.Pane;
import com.lornelix.core.model.device.Viewport;

import kotlin.text.StringsKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/lornelix/core/util/CustomViewports;", "", "()V", "Companion", "core_WVendorRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class ViewportPresets {
    @NotNull
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Viewport singleViewport() {
            byte[] bytes = "Single".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encoded = Base64.encodeToString(bytes, 0);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(\"Single\".\u2026eArray(), Base64.DEFAULT)");
            String singlePaneName = StringsKt.trim((CharSequence) encoded).toString();
            Pane[] panes = PaneLayouts.factory.singlePanes();
            return new Viewport("", "60002a6f-c9e7-49a1-b033-1e1710d3dd5b", "", "", null, new Composite("60002a6f-c9e7-49a1-b033-1e1710d3dd5b", singlePaneName, null, panes), "ceiling");
        }

        @NotNull
        public final Viewport quadViewport() {
            byte[] bytes = "Quad".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encoded = Base64.encodeToString(bytes, 0);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(\"Quad\".to\u2026eArray(), Base64.DEFAULT)");
            String quadPaneName = StringsKt.trim((CharSequence) encoded).toString();
            Pane[] panes = PaneLayouts.factory.quadPanes();
            return new Viewport("", "49921611-68a2-4641-87c2-b901495098bf", "", "", null, new Composite("49921611-68a2-4641-87c2-b901495098bf", quadPaneName, null, panes), "ceiling");
        }

        @NotNull
        public final Viewport fisheyeViewport() {
            byte[] bytes = "Fisheye".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encoded = Base64.encodeToString(bytes, 0);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(\"Fisheye\"\u2026eArray(), Base64.DEFAULT)");
            String fisheyePaneName = StringsKt.trim((CharSequence) encoded).toString();
            return new Viewport("", "", "", "", null, new Composite("04b93608-9381-4489-b5b0-525b61e71d49", fisheyePaneName, null, new Pane[0]), "ceiling");
        }

        @NotNull
        public final Viewport panoramaViewport() {
            byte[] bytes = "Panorama".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encoded = Base64.encodeToString(bytes, 0);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(\"Panorama\u2026eArray(), Base64.DEFAULT)");
            String panoramaPaneName = StringsKt.trim((CharSequence) encoded).toString();
            Pane[] panes = PaneLayouts.factory.panoramaPanes();
            return new Viewport("", "68c522a3-e0bd-4896-947e-45cb869a8193", "", "", null, new Composite("68c522a3-e0bd-4896-947e-45cb869a8193", panoramaPaneName, null, panes), "ceiling");
        }
    }
}
