/*
 * Fills a reused device row with one camera entry. The camera's status bitmask is turned into a
 * status object that supplies both the subheader text and the status-dot tint. A preview image is
 * loaded by device id, and the enabled flag controls the chevron and clickability. The listener
 * given at construction receives the bound item on click.
 */
package app.dashboard.adapter;

import com.lornelix.core.component.row.EenDeviceRow;
import com.lornelix.core.util.DeviceStatusBitmaskUtil;
import com.lornelix.mobotix.android.R;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.DeviceRowBinding;

import org.jetbrains.annotations.NotNull;

public final class CameraViewHolder extends BindingViewHolder<DeviceRowBinding> implements ItemBinder {
    @NotNull
    public final DashboardAdapter.ItemClickListener itemClickListener;

    public CameraViewHolder(@NotNull DeviceRowBinding binding,
            @NotNull DashboardAdapter.ItemClickListener itemClickListener) {
        super(binding);
        this.itemClickListener = itemClickListener;
    }

    @NotNull
    public final DashboardAdapter.ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public void bind(@NotNull DashboardItem item) {
        EenDeviceRow row = getBinding().getRoot();
        DashboardItem.CameraItem2 data = (DashboardItem.CameraItem2) item;
        row.setHeader(data.getDevice().getName());
        row.setStatusDotVisible(true);
        // The description and the tint come from the same status object, so text and dot colour
        // always agree for one bitmask value.
        DeviceStatusBitmaskUtil.CameraStatus status =
                DeviceStatusBitmaskUtil.INSTANCE.getCameraStatus(data.getDevice().getDeviceStatus());
        row.setSubHeader(status.getDescription());
        row.setStatusDotTint(status.getTint());
        row.setDeviceIconResource(R.drawable.ic_camera);
        // The preview resource is cleared before the load by device id starts, so a recycled row
        // does not keep its earlier image.
        row.setDevicePreviewImageResource(0);
        row.loadDevicePreview(data.getDevice().getId());
        row.setEndIconResource(data.getEnabled() ? Integer.valueOf(R.drawable.ic_chevron_right_32) : null);
        row.setOnClickListener(view -> itemClickListener.onItemClicked(data));
        // This follows setOnClickListener, which makes the view clickable, so only enabled cameras
        // stay clickable.
        row.setClickable(data.getEnabled());
    }
}
