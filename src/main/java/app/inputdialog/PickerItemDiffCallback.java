/*
 * Lets DiffUtil match picker rows by id alone and then compare all fields, so an item whose
 * selected flag flips keeps its place and is only marked as changed.
 */
package app.inputdialog;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Compare les PickerItem pour le DiffUtil
 */
public final class PickerItemDiffCallback extends DiffUtil.ItemCallback<PickerItem> {

    @Override
    public boolean areContentsTheSame(@NotNull PickerItem oldItem, @NotNull PickerItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull PickerItem oldItem, @NotNull PickerItem newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
