/*
 * Represents one selectable list entry with an optional option name, a fixed id and a selection
 * flag. copy, destructuring, equals and hashCode all cover these three fields. optionName and
 * selected can be changed through setters after construction, which changes the results of equals
 * and hashCode for an entry already stored in a hashed collection.
 */
package app.layout.adapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LayoutEntry {

    @Nullable
    public String optionName;

    @NotNull
    public final String id;

    public boolean selected;

    public LayoutEntry(@Nullable String optionName,
                       @NotNull String id,
                       boolean selected) {
        super();
        this.optionName = optionName;
        this.id = id;
        this.selected = selected;
    }

    public final void setOptionName(@Nullable String optionName) {
        this.optionName = optionName;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getOptionName() {
        return this.optionName;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Set bits in mask take values from entry instead of the parameters: 1 is optionName, 2 is id
     * and 4 is selected. For example, mask 4 with selected false keeps entry.selected.
     */
    public static LayoutEntry copy$default(
            LayoutEntry entry,
            String optionName,
            String id,
            boolean selected,
            int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            optionName = entry.optionName;
        }

        if ((mask & 2) != 0) {
            id = entry.id;
        }

        if ((mask & 4) != 0) {
            selected = entry.selected;
        }

        return entry.copy(optionName, id, selected);
    }

    @NotNull
    public final LayoutEntry copy(@Nullable String optionName,
                                  @NotNull String id,
                                  boolean selected) {
        return new LayoutEntry(optionName, id, selected);
    }

    @Nullable
    public final String component1() {
        return this.optionName;
    }

    @NotNull
    public final String component2() {
        return this.id;
    }

    public final boolean component3() {
        return this.selected;
    }

    @NotNull
    public String toString() {
        return "LayoutsOnDisplayAdapterEntry(optionName="
                + this.optionName
                + ", id="
                + this.id
                + ", selected="
                + this.selected
                + ')';
    }

    @Override
    public int hashCode() {
        // A null optionName contributes 0. For example, with a null name, an id hash h and
        // selected true, the result is (0 * 31 + h) * 31 + 1.
        int result = this.optionName != null ? this.optionName.hashCode() : 0;

        result = result * 31 + this.id.hashCode();
        result = result * 31 + (this.selected ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The pattern both tests the type and binds the cast entry; null fails here and returns
        // false.
        if (!(other instanceof final LayoutEntry layoutEntry)) {
            return false;
        }

        // optionName may be null, and areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.optionName, layoutEntry.optionName)
                || !Intrinsics.areEqual(this.id, layoutEntry.id)) {
            return false;
        } else if (this.selected != layoutEntry.selected) {
            return false;
        }
        return true;
    }
}
