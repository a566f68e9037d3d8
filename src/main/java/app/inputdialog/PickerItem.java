/*
 * Holds one picker entry, a fixed id and title plus a mutable selected flag, and treats it as a
 * value: equals and hashCode cover all three fields, and componentN and copy follow the declared
 * field order.
 */
package app.inputdialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Élément d'un picker : identifiant, titre et état de sélection
 */
public final class PickerItem {

    /**
     * Identifiant
     */
    public final long id;

    /**
     * Titre
     */
    @NotNull
    public final String title;

    /**
     * État actuel
     */
    public boolean selected;

    /**
     * Bit 4 of mask forces selected to false, whatever value is passed.
     */
    public PickerItem(long id, String title, boolean selected, int mask, DefaultConstructorMarker marker) {
        this(id, title, (mask & 4) != 0 ? false : selected);
    }

    public PickerItem(long id, @NotNull String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    /**
     * Each mask bit keeps the existing item's field instead of the argument: 1 for id, 2 for title
     * and 4 for selected. With mask 3, only selected comes from the arguments, giving a new item
     * with the same id and title.
     */
    public static PickerItem copyDefaults(PickerItem item, long id, String title, boolean selected, int mask, Object marker) {
        return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.title : title, (mask & 4) != 0 ? item.selected : selected);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final long getId() {
        return this.id;
    }

    public final long component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    public final boolean component3() {
        return this.selected;
    }

    @NotNull
    public final PickerItem copy(long id, @NotNull String title, boolean selected) {
        return new PickerItem(id, title, selected);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    @NotNull
    public String toString() {
        return "PickerItem(id=" + this.id + ", title=" + this.title + ", selected=" + this.selected + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields as (hash(id) * 31 + title hash) * 31 + selected. For id 2, title "A"
        // (hash 65) and selected true, that gives (62 + 65) * 31 + 1 = 3938.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.title.hashCode();
        return result * 31 + (this.selected ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once; otherwise the other object must be a PickerItem
        // with an equal id, title and selected flag.
        if (this != other) {
            if (other instanceof PickerItem) {
                PickerItem item = (PickerItem) other;
                if (this.id == item.id) {
                    if (!Intrinsics.areEqual(this.title, item.title)) {
                        return false;
                    }

                    if (this.selected == item.selected) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
