/*
 * Lists Entry items with one selected mark, keeping the selected Entry itself rather than a
 * position. Binding compares each entry with selected by equals. A tap stores that entry, asks
 * every row to rebind so the earlier mark clears, then hands the entry to the callback.
 */
package com.lornelix.core.component.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagecache.Callback;
import app.ui.binding.SingleSelectionItemBinding;

import com.lornelix.core.component.select.EenSingleSelectionRecyclerView.Entry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One row per entry with a mark on the selected one; a tap moves the mark and hands the entry to
 * the callback.
 */
public final class SingleSelectionAdapter extends RecyclerView.Adapter<SingleSelectionAdapter.EntryViewHolder> {
    @NotNull
    private final List<Entry> items;
    /**
     * Null marks no row, and an entry equal to none of the items marks none either.
     */
    @Nullable
    private Entry selected;
    @NotNull
    private final Callback<Entry> callback;

    public SingleSelectionAdapter(@NotNull List<Entry> items, @Nullable Entry selected, @NotNull Callback<Entry> callback) {
        this.items = items;
        this.selected = selected;
        this.callback = callback;
    }

    @NotNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new EntryViewHolder(SingleSelectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull EntryViewHolder holder, int position) {
        Entry entry = items.get(position);
        holder.binding.row.binding.header.setText(entry.getValue());
        // Every entry equal to selected shows the mark, so duplicates in the list are marked
        // together.
        holder.binding.row.binding.selectedIcon.setVisibility(entry.equals(selected) ? View.VISIBLE : View.INVISIBLE);
        holder.binding.row.setOnClickListener(view -> {
            selected = entry;
            // Rebinding all rows is how the earlier mark goes away, since its position is not
            // kept.
            notifyDataSetChanged();
            callback.accept(entry);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class EntryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SingleSelectionItemBinding binding;

        public EntryViewHolder(@NotNull SingleSelectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
