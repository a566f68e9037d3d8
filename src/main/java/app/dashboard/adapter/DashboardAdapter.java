/*
 * Shows the dashboard items in a RecyclerView. getItemViewType turns each item's ItemType into its
 * ordinal, onCreateViewHolder turns that number back into a holder kind, and onBindViewHolder
 * hands the item to the holder through ItemBinder. The items list is only read here, so code that
 * changes it must also call a notify method for RecyclerView to redraw. The one click listener
 * given to the adapter is passed to every device-row holder when it is created.
 */
package app.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.CustomItemHeaderBinding;
import app.ui.binding.DeviceRowBinding;

import com.lornelix.core.component.row.EenDeviceRow;
import com.lornelix.core.model.device.AdapterItem;
import com.lornelix.core.ui.dashboard.view.ItemType;
import com.lornelix.mobotix.android.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The dashboard list: one row per DashboardItem, the view type being the item's ItemType. Taps on
 * clickable rows go to the ItemClickListener.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which row was tapped. */
    public interface ItemClickListener {
        /**
         * Receives the very item that was bound to the tapped row.
         */
        void onItemClicked(@NotNull DashboardItem item);
    }

    /**
     * Indexed by adapter position: item n is drawn at position n.
     */
    @NotNull
    protected final List<DashboardItem> items = new ArrayList<>();

    @NotNull
    private final ItemClickListener itemClickListener;

    public DashboardAdapter(@NotNull ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal goes back through ItemType.values()[viewType] in onCreateViewHolder, so the
        // two always agree within one run.
        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The index is always valid, because each view type comes from an ordinal.
        ItemType type = ItemType.values()[viewType];
        switch (type) {
            case HEADER:
                return new HeaderViewHolder(CustomItemHeaderBinding.inflate(inflater, parent, false));
            case BRIDGE:
                return new BridgeViewHolder(DeviceRowBinding.inflate(inflater, parent, false), itemClickListener);
            case CAMERA:
                return new CameraViewHolder(DeviceRowBinding.inflate(inflater, parent, false), itemClickListener);
            // Every ItemType other than HEADER, BRIDGE and CAMERA shares the plain device row
            // holder.
            default:
                return new RowViewHolder(DeviceRowBinding.inflate(inflater, parent, false), itemClickListener);
        }
    }

    /**
     * The cast holds only while each holder made in onCreateViewHolder implements ItemBinder; any
     * other holder throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((ItemBinder) holder).bind(items.get(position));
    }

    /** A section header: its text, or the string it names. */
    static final class HeaderViewHolder extends BindingViewHolder<CustomItemHeaderBinding> implements ItemBinder {
        HeaderViewHolder(@NotNull CustomItemHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bind(@NotNull DashboardItem item) {
            // Relies on every HEADER-typed item being a HeaderItem.
            DashboardItem.HeaderItem header = (DashboardItem.HeaderItem) item;
            String text = header.getText();
            // Text wins; without it, the id from getIconResId is read as a string resource. With
            // neither, setText(null) leaves the header empty.
            if (text == null && header.getIconResId() != null) {
                text = itemView.getContext().getString(header.getIconResId());
            }
            getBinding().headerText.setText(text);
        }
    }

    /**
     * The other rows in a device row: viewports, multi-view cameras, unsupported or available
     * devices, managed switches, the wizard, info and add-device entries.
     */
    static final class RowViewHolder extends BindingViewHolder<DeviceRowBinding> implements ItemBinder {
        @NotNull
        private final ItemClickListener itemClickListener;

        RowViewHolder(@NotNull DeviceRowBinding binding, @NotNull ItemClickListener itemClickListener) {
            super(binding);
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void bind(@NotNull DashboardItem item) {
            // The binding's root view is the device row itself.
            EenDeviceRow row = getBinding().getRoot();
            // Holders are recycled, so the preview image and status dot of the item shown before
            // are cleared on every bind.
            row.setDevicePreviewImageResource(0);
            row.setStatusDotVisible(false);
            // Devices and add-device rows keep this default and stay tappable.
            boolean clickable = true;
            if (item instanceof DashboardItem.ViewportItem) {
                DashboardItem.ViewportItem viewport = (DashboardItem.ViewportItem) item;
                showDevice(row, viewport.getDevice(), R.drawable.ic_camera);
                // A disabled viewport is shown, but without the chevron and without taps.
                clickable = viewport.getEnabled();
            } else if (item instanceof DashboardItem.MultiViewCameraItem) {
                DashboardItem.MultiViewCameraItem camera = (DashboardItem.MultiViewCameraItem) item;
                showDevice(row, camera.getDevice(), R.drawable.ic_camera);
                // Only multi-view cameras load a preview, after the icon has been set.
                row.loadDevicePreview(camera.getDevice().getId());
                clickable = camera.getEnabled();
            } else if (item instanceof DashboardItem.DeviceItem) {
                DashboardItem.DeviceItem device = (DashboardItem.DeviceItem) item;
                showDevice(row, device.getDevice(), R.drawable.ic_camera);
                // The second value of the item is the names of the bridges that see the device.
                String bridges = device.getGuid();
                if (bridges != null && !bridges.isEmpty()) {
                    row.setSubHeader(bridges);
                }
            } else if (item instanceof DashboardItem.ManagedSwitchesItem) {
                DashboardItem.ManagedSwitchesItem managedSwitch = (DashboardItem.ManagedSwitchesItem) item;
                row.setHeader(managedSwitch.getManagedSwitch().getName());
                row.setSubHeader(managedSwitch.getBridges());
                row.setDeviceIconResource(R.drawable.ic_bridge_dashboard);
                clickable = managedSwitch.getEnabled();
            } else if (item instanceof DashboardItem.WizardItem) {
                DashboardItem.WizardItem wizard = (DashboardItem.WizardItem) item;
                row.setHeader(row.getContext().getString(wizard.getTitleResId()));
                // Cleared explicitly so the subtitle of a recycled row does not stay.
                row.setSubHeader("");
                row.setDeviceIconResource(wizard.getIconResId());
                clickable = false;
            } else if (item instanceof DashboardItem.InfoItem) {
                row.setHeader(row.getContext().getString(((DashboardItem.InfoItem) item).getTextResId()));
                row.setSubHeader("");
                // Info rows show no icon at all.
                row.setDeviceIconResource(null);
                clickable = false;
            } else if (item instanceof DashboardItem.AddDeviceItem) {
                DashboardItem.AddDeviceItem add = (DashboardItem.AddDeviceItem) item;
                row.setHeader(row.getContext().getString(add.getLabelResId()));
                row.setSubHeader(add.getDescriptionResId());
                row.setDeviceIconResource(R.drawable.ic_add);
            }
            // The chevron is shown only on rows that can be tapped.
            row.setEndIconResource(clickable ? Integer.valueOf(R.drawable.ic_chevron_right_32) : null);
            // Set on every row, clickable or not; the line below turns taps off where needed.
            row.setOnClickListener(view -> itemClickListener.onItemClicked(item));
            // Applied after the listener, because setting one makes a view clickable.
            row.setClickable(clickable);
        }

        /**
         * Clears the subtitle; a DeviceItem may then set its bridge names over it.
         */
        private static void showDevice(@NotNull EenDeviceRow row, @NotNull AdapterItem device, int iconRes) {
            row.setHeader(device.getName());
            row.setSubHeader("");
            row.setDeviceIconResource(iconRes);
        }
    }
}
