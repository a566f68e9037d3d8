package app.camera.settings.alerts;

import app.util.helpers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An entry for an options list
 *
 * @property value The value of this entry
 * @property isHeader If this item is a header or not
 * @property selected If this item is selected or not
 */
public final class OptionsAdapterEntry {

    /**
     * The value of this entry
     */
    @NotNull
    public final String value;

    /**
     * If this item is a header or not
     */
    public final boolean isHeader;

    /**
     * If this item is selected or not
     */
    public boolean selected;

    public OptionsAdapterEntry(@NotNull String value, boolean isHeader, boolean selected) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.isHeader = isHeader;
        this.selected = selected;
    }

    /**
     * Sets whether this item is selected or not
     */
    public final void setSelected(boolean selected) {
        // selected is part of equals and hashCode, so changing it while the entry is a set member
        // or a map key strands the entry under its old hash.
        this.selected = selected;
    }

    /**
     * If this item is selected or not
     */
    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * The value of this entry
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * If this item is a header or not
     */
    public final boolean isHeader() {
        return this.isHeader;
    }

    /**
     * Kotlin default-argument bridge. Each set mask bit keeps that field from entry: 1 for value,
     * 2 for isHeader, 4 for selected. For example, mask 5 overrides only isHeader. The marker is
     * ignored.
     */
    public static OptionsAdapterEntry copy$default(OptionsAdapterEntry entry, String value, boolean isHeader, boolean selected, int mask, Object marker) {
        return entry.copy((mask & 1) != 0 ? entry.value : value, (mask & 2) != 0 ? entry.isHeader : isHeader, (mask & 4) != 0 ? entry.selected : selected);
    }

    @NotNull
    public final OptionsAdapterEntry copy(@NotNull String value, boolean isHeader, boolean selected) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new OptionsAdapterEntry(value, isHeader, selected);
    }

    @NotNull
    public final String component1() {
        return this.value;
    }

    public final boolean component2() {
        return this.isHeader;
    }

    public final boolean component3() {
        return this.selected;
    }

    /**
     * All three fields take part, so an entry stops being equal to an earlier copy once selected
     * is toggled. Keep this in step with hashCode.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof OptionsAdapterEntry) {
                OptionsAdapterEntry that = (OptionsAdapterEntry) other;
                if (Intrinsics.areEqual(this.value, that.value)) {
                    if (this.isHeader == that.isHeader) {
                        if (this.selected == that.selected) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * The fields are combined with a multiplier of 31, and the booleans count as 0 or 1. For a
     * value hash h with header and selected both true, the result is (h*31+1)*31+1, with int
     * overflow wrapping silently.
     */
    public int hashCode() {
        int result = this.value.hashCode();
        result = result * 31 + (this.isHeader ? 1 : 0);
        result = result * 31 + (this.selected ? 1 : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return CommonUtils.appendBooleanChar(CommonUtils.newBuilderString("OptionsAdapterEntry(value=").append(this.value).append(", isHeader=").append(this.isHeader).append(", selected="), this.selected, ')');
    }
}
