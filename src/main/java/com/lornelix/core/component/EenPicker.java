/*
 * A FrameLayout holding a vertical RecyclerView that lists string choices as PickerItem rows
 * through a PickerAdapter. setValues turns strings into items and selects the first one, and the
 * selection getter and setter scan and change the selected flag on the adapter's current items.
 * Selection is stored only in those item objects, so the index reported comes from the adapter's
 * list as it stands. A listener passed in is handed on to the adapter, and an id-to-view map
 * caches lookups until cleared.
 */
package com.lornelix.core.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inputdialog.PickerItem;
import app.ui.binding.ViewPickerBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenPicker extends FrameLayout {
    @NotNull
    public final ViewPickerBinding binding;
    @NotNull
    public final PickerAdapter pickerAdapter;
    /**
     * Views found by findCachedViewById, keyed by id and kept until clearCachedViews runs.
     */
    @NotNull
    public Map<Integer, View> viewCache;

    public EenPicker(@NotNull Context context) {
        this(context, null, 0);
    }

    public EenPicker(@NotNull Context context, @Nullable AttributeSet attributes) {
        this(context, attributes, 0);
    }

    @JvmOverloads
    public EenPicker(@NotNull Context context, @Nullable AttributeSet attributes, int defaultStyleAttribute) {
        super(context, attributes, defaultStyleAttribute);

        viewCache = new LinkedHashMap<>();

        ViewPickerBinding binding = ViewPickerBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
        PickerAdapter pickerAdapter = new PickerAdapter();
        this.pickerAdapter = pickerAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(pickerAdapter);
        // A LinearLayoutManager built from a context alone lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    // Index of the first selected item, or -1 when none is selected.
    public final int getSelectedValue() {
        // For items [a, b selected, c] the scan stops at b and returns 1; when several are flagged
        // only the first counts.
        int index = 0;
        Iterable items = this.pickerAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "pickerAdapter.currentList");
        Iterator iterator = items.iterator();

        int result;
        do {
            if (!iterator.hasNext()) {
                result = -1;
                break;
            }

            Object element = iterator.next();
            PickerItem item = (PickerItem)element;
            if (item.isSelected()) {
                result = index;
                break;
            }

            ++index;
        } while(true);

        return result;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setSelectedValue(int value) {
        Iterable items = this.pickerAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "pickerAdapter.currentList");
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element;
            element = iterator.next();
            PickerItem item = (PickerItem)element;
            item.setSelected(false);
        }

        ((PickerItem)this.pickerAdapter.getCurrentList().get(value)).setSelected(true);
        // The items are changed in place rather than replaced, so the adapter is told to rebind
        // every row to show the new flags.
        this.pickerAdapter.notifyDataSetChanged();
    }

    @NotNull
    public final List<String> getValues() {
        Iterable items = this.pickerAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "pickerAdapter.currentList");
        Iterable source = items;
        // The result list is presized to the item count, or 10 when the source is not a
        // Collection.
        Collection titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = source.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            PickerItem item = (PickerItem)element;
            Object title = item.getTitle();
            titles.add(title);
        }

        return (List)titles;
    }

    // Replaces the items and selects the first one.
    public final void setValues(@NotNull List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Iterable source = value;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        int nextIndex = 0;
        Iterator iterator = source.iterator();

        while(iterator.hasNext()) {
            Object element;
            int index = nextIndex++;
            element = iterator.next();
            // The counter goes negative only after int overflow, and the check then throws instead
            // of giving items negative ids.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String title = (String)element;
            // Each item's id is its position in the input, so ["x", "y"] produces items 0 and 1,
            // both unselected at first.
            Object item = new PickerItem(index, title, false, 4, (DefaultConstructorMarker)null);
            items.add(item);
        }

        List list = (List)items;
        // An empty input leaves nothing selected, and getSelectedValue then returns -1.
        PickerItem first = (PickerItem)CollectionsKt.firstOrNull(list);
        if (first != null) {
            first.setSelected(true);
        }

        this.pickerAdapter.submitList(list);
    }

    public final void setOnSelectListener(@NotNull Function1<? super Integer, Unit> onSelectListener) {
        Intrinsics.checkNotNullParameter(onSelectListener, "onSelectListener");
        // The picker keeps no copy; the adapter decides when the callback fires and which Integer
        // it receives.
        this.pickerAdapter.setOnSelectListener(onSelectListener);
    }

    // Looks up a view by id, caching it once found.
    @Nullable
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        Integer key = id;
        Object cached = cache.get(key);

        Object value = cached;
        // Only hits are stored, so a missing id triggers findViewById again on each call.
        if (cached == null) {
            View view = this.findViewById(id);
            if (view != null) {
                cache.put(key, view);
            } else {
                view = null;
            }

            value = view;
        }

        return (View)value;
    }

    public void clearCachedViews() {
        this.viewCache.clear();
    }
}
