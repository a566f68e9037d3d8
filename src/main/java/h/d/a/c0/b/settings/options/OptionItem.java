/*
 * Holds one options-list row: its text, whether it is a header, and whether it is selected. All
 * three fields are final, so a changed row is made with copy or copy$default, not by setting
 * fields. equals and hashCode use all three fields, so the same text with a different selection
 * counts as a different item. component1 to component3 return the fields in constructor order.
 */
package h.d.a.c0.b.settings.options;

import app.util.helpers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An entry for the [CameraSettingOptionsAdapter]
 *
 * @property value The value of this entry
 * @property isHeader If this item is a header or not
 * @property selected If this item is selected or not
 */
public final class OptionItem {

    @NotNull
    public final String value;


    public final boolean isHeader;


    /**
     * Being final, switching selection needs a new item, for example copy(value, isHeader, true).
     */
    public final boolean selected;

    public OptionItem( @NotNull String value, boolean isHeader, boolean selected) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.isHeader = isHeader;
        this.selected = selected;
    }

    /**
     * If this item is selected or not
     */
    public final boolean isSelected(){
        return this.selected;
    }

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

    @NotNull
    public final OptionItem copy(@NotNull String value, boolean isHeader, boolean selected) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new OptionItem(value, isHeader, selected);
    }

    /**
     * Each set bit keeps the item's own field: 1 for value, 2 for isHeader, 4 for selected. With
     * mask 3 and selected true, the copy keeps the text and header flag and is selected. marker is
     * not read.
     */
    public static OptionItem copy$default(OptionItem item, String value, boolean isHeader, boolean selected, int mask, Object marker) {
        if ((mask & 1) != 0) {
            value = item.value;
        }

        if ((mask & 2) != 0) {
            isHeader = item.isHeader;
        }

        if ((mask & 4) != 0) {
            selected = item.selected;
        }

        return item.copy(value, isHeader, selected);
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

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof OptionItem) {
                OptionItem that = (OptionItem) other;
                // areEqual compares the texts with equals, handling null on either side.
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

    public int hashCode() {
        // Folds the fields with factor 31: for a header that is not selected and text hash h this
        // gives 961h + 31, wrapping on int overflow.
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
