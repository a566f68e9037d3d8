/*
 * A ListAdapter of PickerItem rows, diffed by PickerItemDiffCallback, each showing a title and a
 * check icon when selected. A tap clears the selected flag on every item of the current list, sets
 * it on the tapped one, redraws all rows, then reports the position to the optional listener, so
 * the selection lives in the items themselves.
 */
package com.lornelix.core.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.inputdialog.BindingViewHolder;
import app.inputdialog.PickerItem;
import app.inputdialog.PickerItemDiffCallback;
import app.ui.binding.ViewPickerItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows of an EenPicker: one single-selection row per item; a tap selects that item alone and
 * reports its position.
 */
public final class PickerAdapter extends ListAdapter<PickerItem, BindingViewHolder<ViewPickerItemBinding>> {
    @Nullable
    private Function1<? super Integer, Unit> onSelectListener;

    public PickerAdapter() {
        super(new PickerItemDiffCallback());
    }

    public final void setOnSelectListener(@NotNull Function1<? super Integer, Unit> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @NotNull
    @Override
    public BindingViewHolder<ViewPickerItemBinding> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(ViewPickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull BindingViewHolder<ViewPickerItemBinding> holder, int position) {
        PickerItem item = getItem(position);
        holder.binding.selectionRow.binding.header.setText(item.getTitle());
        // INVISIBLE rather than GONE keeps the icon's space in the row whether or not it shows.
        holder.binding.selectionRow.binding.selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.selectionRow.setOnClickListener(view -> {
            // The position is read at tap time, since rows may have moved after binding; with no
            // current position the tap is dropped.
            int selected = holder.getBindingAdapterPosition();
            if (selected == RecyclerView.NO_POSITION) {
                return;
            }
            for (PickerItem each : getCurrentList()) {
                each.setSelected(false);
            }
            getItem(selected).setSelected(true);
            // The items change in place and no new list is submitted, so every row is redrawn to
            // move the check icon.
            notifyDataSetChanged();
            if (onSelectListener != null) {
                onSelectListener.invoke(selected);
            }
        });
    }
}
