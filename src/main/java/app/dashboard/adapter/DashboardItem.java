/*
 * Models dashboard list rows as subclasses of one abstract item holding an ItemType and an
 * optional AdapterItem. Device-backed kinds keep the device plus an enabled flag. Each of them has
 * a second constructor that derives the flag from AccessFlags, using a different permission check
 * per kind. Resource-only kinds pass null as the item and carry string or drawable resource ids
 * instead. View holders cast an item to the subclass matching their row and read its getters.
 */
package app.dashboard.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lornelix.core.model.device.AdapterItem;
import com.lornelix.core.model.managedswitch.ManagedSwitch;
import com.lornelix.core.ui.dashboard.view.ItemType;

import app.util2.AccessFlags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each subclass fixes its own type, except AddDeviceItem, which takes the type from the caller;
 * item is null for the wizard, info, header and add-device kinds.
 */
public abstract class DashboardItem {
    @NotNull
    public final ItemType type;
    @Nullable
    public final AdapterItem item;

    /**
     * The parameters carry no nullness annotations, so the field annotations are the only
     * statement of the contract; nothing here checks the values.
     */
    public DashboardItem(ItemType type, AdapterItem item) {
        this.type = type;
        this.item = item;
    }

    @Nullable
    public final AdapterItem getItem() {
        return item;
    }

    @NotNull
    public final ItemType getType() {
        return type;
    }

    /**
     * The device is stored twice, as the base item and as the non-null device field, so getDevice
     * needs no null check.
     */
    public static final class BridgeItem extends DashboardItem {
        @NotNull
        public final AdapterItem device;
        public final boolean enabled;

        public BridgeItem(@NotNull AdapterItem device, boolean enabled) {
            super(ItemType.BRIDGE, device);
            this.device = device;
            this.enabled = enabled;
        }

        /**
         * For bridges, enabled is exactly permission.canConfigure().
         */
        public BridgeItem(@NotNull AdapterItem device, @NotNull AccessFlags permission) {
            this(device, permission.canConfigure());
        }

        @NotNull
        public final AdapterItem getDevice() {
            return device;
        }

        public final boolean getEnabled() {
            return enabled;
        }
    }

    public static final class CameraItem2 extends DashboardItem {
        @NotNull
        public final AdapterItem device;
        public final boolean enabled;

        public CameraItem2(@NotNull AdapterItem device, boolean enabled) {
            super(ItemType.CAMERA, device);
            this.device = device;
            this.enabled = enabled;
        }

        /**
         * A device whose isShared() is exactly 1 takes its enabled flag from isDisabled(); any
         * other value, such as 0 or 2, uses hasEditAllAccess().
         */
        public CameraItem2(@NotNull AdapterItem device, @NotNull AccessFlags permission) {
            this(
                    device,
                    device.isShared() == 1 ? permission.isDisabled()
                            : permission.hasEditAllAccess()
            );
        }

        @NotNull
        public final AdapterItem getDevice() {
            return device;
        }

        public final boolean getEnabled() {
            return enabled;
        }
    }

    public static final class ViewportItem extends DashboardItem {
        @NotNull
        public final AdapterItem device;
        public final boolean enabled;

        public ViewportItem(@NotNull AdapterItem device, boolean enabled) {
            super(ItemType.VIEWPORT, device);
            this.device = device;
            this.enabled = enabled;
        }

        /**
         * For viewports, enabled is exactly permission.isUnrestricted().
         */
        public ViewportItem(@NotNull AdapterItem viewport, @NotNull AccessFlags permission) {
            this(viewport, permission.isUnrestricted());
        }

        @NotNull
        public final AdapterItem getDevice() {
            return device;
        }

        public final boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * The ManagedSwitch is passed to the base constructor as its AdapterItem; bridges is a single
     * string and is never parsed here.
     */
    public static final class ManagedSwitchesItem extends DashboardItem {
        @NotNull
        public final ManagedSwitch managedSwitch;
        public final boolean enabled;
        @NotNull
        public final String bridges;

        public ManagedSwitchesItem(@NotNull ManagedSwitch managedSwitch, boolean enabled, @NotNull String bridges) {
            super(ItemType.MANAGED_SWITCH, managedSwitch);
            this.managedSwitch = managedSwitch;
            this.enabled = enabled;
            this.bridges = bridges;
        }

        /**
         * For managed switches, enabled follows permission.canManageOrOwn().
         */
        public ManagedSwitchesItem(@NotNull ManagedSwitch managedSwitch, @NotNull AccessFlags permission, @NotNull String bridges) {
            this(managedSwitch, permission.canManageOrOwn(), bridges);
        }

        @NotNull
        public final String getBridges() {
            return bridges;
        }

        @NotNull
        public final ManagedSwitch getManagedSwitch() {
            return managedSwitch;
        }

        public final boolean getEnabled() {
            return enabled;
        }
    }

    public static final class MultiViewCameraItem extends DashboardItem {
        @NotNull
        public final AdapterItem device;
        public final boolean enabled;

        public MultiViewCameraItem(@NotNull AdapterItem device, boolean enabled) {
            super(ItemType.MULTI_VIEW_CAMERA, device);
            this.device = device;
            this.enabled = enabled;
        }

        /**
         * This uses the same hasEditAllAccess check as an unshared camera.
         */
        public MultiViewCameraItem(@NotNull AdapterItem viewport, @NotNull AccessFlags permission) {
            this(viewport, permission.hasEditAllAccess());
        }

        @NotNull
        public final AdapterItem getDevice() {
            return device;
        }

        public final boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Unlike the other device kinds, this one has no enabled flag; guid may be null.
     */
    public static final class DeviceItem extends DashboardItem {
        @NotNull
        public final AdapterItem device;
        @Nullable
        public final String guid;

        public DeviceItem(@NotNull AdapterItem device, @Nullable String guid) {
            super(ItemType.DEVICE, device);
            this.device = device;
            this.guid = guid;
        }

        @Nullable
        public final String getGuid() {
            return guid;
        }

        @NotNull
        public final AdapterItem getDevice() {
            return device;
        }
    }

    /**
     * This row holds only a title string resource and an icon drawable resource, with no backing
     * device.
     */
    public static final class WizardItem extends DashboardItem {
        public final int titleResId;
        public final int iconResId;

        public WizardItem(@StringRes int titleResId, @DrawableRes int iconResId) {
            super(ItemType.WIZARD, null);
            this.titleResId = titleResId;
            this.iconResId = iconResId;
        }

        public final int getIconResId() {
            return iconResId;
        }

        public final int getTitleResId() {
            return titleResId;
        }
    }

    public static final class InfoItem extends DashboardItem {
        public final int textResId;

        public InfoItem(@StringRes int textResId) {
            super(ItemType.INFO, null);
            this.textResId = textResId;
        }

        public final int getTextResId() {
            return textResId;
        }
    }

    public static final class HeaderItem extends DashboardItem {
        @Nullable
        public final String text;
        @Nullable
        public final Integer iconResId;

        /**
         * Either field may be null: the one-argument constructors set exactly one of text or
         * iconResId and leave the other null.
         */
        public HeaderItem(String text, @StringRes Integer iconResId) {
            super(ItemType.HEADER, null);
            this.text = text;
            this.iconResId = iconResId;
        }

        public HeaderItem(@NotNull String header) {
            this(header, null);
        }

        /**
         * The int overload boxes the id into iconResId and leaves text null, so the call resolves
         * by argument type: HeaderItem(R.string.x) goes here, while a String goes to the text
         * overload.
         */
        public HeaderItem(@StringRes int iconResId) {
            this(null, Integer.valueOf(iconResId));
        }

        @Nullable
        public final String getText() {
            return text;
        }

        @Nullable
        public final Integer getIconResId() {
            return iconResId;
        }
    }

    public static final class AddDeviceItem extends DashboardItem {
        public final int labelResId;
        public final int descriptionResId;

        /**
         * The caller supplies the type, so this one class serves more than one ItemType.
         */
        public AddDeviceItem(@StringRes int labelResId, @StringRes int descriptionResId, @NotNull ItemType type) {
            super(type, null);
            this.labelResId = labelResId;
            this.descriptionResId = descriptionResId;
        }

        public final int getLabelResId() {
            return labelResId;
        }

        public final int getDescriptionResId() {
            return descriptionResId;
        }
    }
}
