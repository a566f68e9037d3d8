/*
 * Fills a reused device row with one bridge entry. It sets the device name as the header, a
 * camera-count subheader and an icon chosen by device id. Only enabled items get a chevron and can
 * be clicked. The listener given at construction receives the bound item on click.
 */
package app.dashboard.adapter;

import com.lornelix.core.component.row.EenDeviceRow;
import com.lornelix.mobotix.android.R;

import java.util.Objects;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.DeviceRowBinding;

import org.jetbrains.annotations.NotNull;

public final class BridgeViewHolder extends BindingViewHolder<DeviceRowBinding> implements ItemBinder {
    @NotNull
    public final DashboardAdapter.ItemClickListener itemClickListener;

    public BridgeViewHolder(@NotNull DeviceRowBinding binding,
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
        DashboardItem.BridgeItem data = (DashboardItem.BridgeItem) item;
        row.setHeader(data.getDevice().getName());
        row.setDevicePreviewImageResource(0);
        String[] cameraIDs = data.getDevice().getCameraIDs();
        // A null ID array skips setSubHeader, so the row keeps whatever subheader it showed
        // before.
        if (cameraIDs != null) {
            // The count is half the ID array length, truncated by the int cast; for example, 5 IDs
            // give (int) 2.5 = 2, followed by a space and the localized word.
            String subHeader = (int) (cameraIDs.length * 0.5) + " " + row.getContext().getString(R.string.Cameras);
            row.setSubHeader(subHeader);
        }
        // Only the exact id "DirectToCloudCameras" gets the direct-camera icon; every other bridge
        // gets the bridge icon.
        row.setDeviceIconResource(Objects.equals(data.getDevice().getId(), "DirectToCloudCameras")
                ? R.drawable.ic_camera_direct : R.drawable.ic_bridge_dashboard);
        // A null resource removes the end chevron for disabled items.
        row.setEndIconResource(data.getEnabled() ? Integer.valueOf(R.drawable.ic_chevron_right_32) : null);
        row.setOnClickListener(view -> itemClickListener.onItemClicked(data));
        // This must run after setOnClickListener, because attaching a listener makes an Android
        // view clickable; in this order, disabled items end up not clickable.
        row.setClickable(data.getEnabled());
    }
}
