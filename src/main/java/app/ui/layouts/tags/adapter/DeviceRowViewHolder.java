/*
 * Binds one camera or viewport row of a multiple-selection list: it sets the row's title and
 * image, checks the row when the given layout already uses that source, and sends row clicks to
 * the CameraItemClickListener, which also decides whether the row is shown. Every bind resets the
 * check mark, listener and visibility, so a recycled row carries no state from its previous item.
 */
package app.ui.layouts.tags.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.briderio.renderer.BriderioRenderer;
import app.inputdialog.BindingViewHolder;
import app.ui.binding.RowCameraMultipleSelectionBinding;
import app.viewsource.CameraSource;

import com.lornelix.core.component.row.EenMultipleSelectionRow;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.LayoutConfiguration;
import com.lornelix.core.model.layout.LayoutPane;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceRowViewHolder extends BindingViewHolder<RowCameraMultipleSelectionBinding> {
    public DeviceRowViewHolder(@NotNull RowCameraMultipleSelectionBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    /**
     * layout and dewarper may be null; a null layout, configuration or pane array leaves the row
     * unchecked.
     */
    public final void bind(@NotNull CameraSource cameraOrViewport, @Nullable FullLayout layout, @NotNull CameraSelectionAdapter.CameraItemClickListener itemClickListener, @Nullable BriderioRenderer dewarper) {
        Intrinsics.checkNotNullParameter(cameraOrViewport, "cameraOrViewport");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        EenMultipleSelectionRow row = ((RowCameraMultipleSelectionBinding)this.getBinding()).item;
        row.setTitle(cameraOrViewport.getDisplayName());
        row.setImageForDeviceId(cameraOrViewport.getDeviceOrCameraId(), dewarper, cameraOrViewport.getViewport());
        // Checked when a pane of the layout shows this camera or viewport.
        boolean checked = false;
        if (layout != null) {
            LayoutConfiguration configuration = layout.getConfiguration();
            if (configuration != null) {
                LayoutPane[] panes = configuration.getPanes();
                if (panes != null) {
                    for (LayoutPane currentPane : panes) {
                        boolean matches;
                        // A source with a device matches only a pane without a composite id whose
                        // first camera equals its device or camera id, e.g. pane cameras
                        // ["a1","b2"] match "a1" but not "b2". A source without a device compares
                        // composite ids, where two nulls also count as equal.
                        if (cameraOrViewport.getDevice() != null) {
                            if (currentPane.getComposite_id() == null) {
                                String[] cameras = currentPane.getCameras();
                                matches = Intrinsics.areEqual(cameras != null ? ArraysKt.firstOrNull(cameras) : null,
                                        cameraOrViewport.getDeviceOrCameraId());
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = Intrinsics.areEqual(currentPane.getComposite_id(), cameraOrViewport.getCompositeId());
                        }

                        // One matching pane is enough, so the scan stops there.
                        if (matches) {
                            checked = true;
                            break;
                        }
                    }
                }
            }
        }

        row.setChecked(checked);
        // The listener is replaced on each bind so a click reports the source bound now, not one
        // from before recycling.
        row.setOnClickListener(view -> onRowClick(itemClickListener, cameraOrViewport, view));
        // Shown rows fill the width and wrap their height (-1, -2) and are VISIBLE (0); hidden
        // rows get zero height and GONE (8) so they leave no gap in the list.
        if (itemClickListener.shouldShow(cameraOrViewport)) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setVisibility(0);
        } else {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, 0));
            itemView.setVisibility(8);
        }

    }

    /**
     * Static target of the row's click lambda; it forwards the bound source to the listener
     * unchanged.
     */
    public static final void onRowClick(CameraSelectionAdapter.CameraItemClickListener $itemClickListener, CameraSource $cameraOrViewport, View view) {
        Intrinsics.checkNotNullParameter($itemClickListener, "$itemClickListener");
        Intrinsics.checkNotNullParameter($cameraOrViewport, "$cameraOrViewport");
        $itemClickListener.onClick($cameraOrViewport);
    }
}
