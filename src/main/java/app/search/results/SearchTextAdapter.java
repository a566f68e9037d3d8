/*
 * Shows a list of text search results, one row per item, binding each row's value view to the
 * item's data and calling onItemClick with the item when the row is tapped. Setting a new list
 * through setItems redraws every row.
 */
package app.search.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.SearchTextItemBinding;
import com.lornelix.core.model.search.SearchItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchTextAdapter extends RecyclerView.Adapter<BindingViewHolder<SearchTextItemBinding>> {

    /**
     * Replaced as a whole by setItems and never changed in place here; getItemCount and each bind
     * read it directly.
     */
    @NotNull
    public List<SearchItem.Text> items;

    @NotNull
    public final Function1<SearchItem.Text, Unit> onItemClick;

    public SearchTextAdapter(@NotNull List<SearchItem.Text> _data, @NotNull Function1<? super SearchItem.Text, Unit> listener) {
        Intrinsics.checkNotNullParameter(_data, "_data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = _data;
        this.onItemClick = (Function1) listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row with no diffing, so click listeners pick up
     * positions in the new list.
     */
    public final void setItems(@NotNull List<SearchItem.Text> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public final List<SearchItem.Text> getItems() {
        return this.items;
    }

    @NotNull
    public final Function1<SearchItem.Text, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public void onBindViewHolder(@NotNull BindingViewHolder<SearchTextItemBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchTextItemBinding binding = holder.getBinding();
        binding.value.setText(this.items.get(position).getData());
        // position is captured when the row is bound; the item is read from the current list when
        // the tap happens.
        binding.getRoot().setOnClickListener(view -> handleItemClick(this, position, view));
    }

    public static final void handleItemClick(SearchTextAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1<SearchItem.Text, Unit> function1 = adapter.onItemClick;
        function1.invoke(adapter.items.get(position));
    }

    @Override
    @NotNull
    public BindingViewHolder<SearchTextItemBinding> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only for layout parameters.
        SearchTextItemBinding binding = SearchTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding,"inflate(layoutInflater, parent, false)");
        return new BindingViewHolder<>(binding);
    }
}
