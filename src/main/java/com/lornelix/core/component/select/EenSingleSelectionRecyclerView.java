/*
 * Sets up a vertical list for choosing one entry. Construction fixes a linear layout manager and a
 * 2dp spacing decoration. Then init attaches a new selection adapter built from the items, the
 * preselected entry and a callback, and scrolls to that entry. Entry is an immutable value and id
 * pair whose equality and hash cover both fields, which the scroll lookup relies on. A map caches
 * child views found by id.
 */
package com.lornelix.core.component.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.helpers.CommonUtils;
import app.ui.stickyheader.SpacingItemDecoration;
import com.lornelix.core.component.selection.SingleSelectionAdapter;
import app.util2.DimensionUtils;
import app.imagecache.Callback;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenSingleSelectionRecyclerView extends RecyclerView {

	
	public EenSingleSelectionRecyclerView(@NotNull Context context) {
		this(context, null);
	}
	
	public EenSingleSelectionRecyclerView(@NotNull Context context, @Nullable AttributeSet attributes) {
		this(context, attributes, 0);
	}
	
	@NotNull
	public Map<Integer, View> viewCache;
	
	public EenSingleSelectionRecyclerView(@NotNull Context context, @Nullable AttributeSet attributes,
																				int defaultStyleAttribute) {
		super(context, attributes, defaultStyleAttribute);
		viewCache = CommonUtils.newLinkedMapChecked(context,"context");
		
		// Only the fourth spacing argument is non-zero: 2dp converted to pixels.
		addItemDecoration(new SpacingItemDecoration(0,0,0,DimensionUtils.dpToPx(2)));
		setLayoutManager(new LinearLayoutManager(context));
	}
	
	// Fills in defaults for the parameters flagged in the mask.
	public EenSingleSelectionRecyclerView(Context context, AttributeSet attributes, int defaultStyleAttribute,
			int defaultsMask, DefaultConstructorMarker marker) {
		this(context, (defaultsMask & 2) != 0 ? null : attributes, (defaultsMask & 4) != 0 ? 0 : defaultStyleAttribute);
	}
	
	/**
	 * Each call replaces the adapter. The selected entry is located with indexOf, that is, by
	 * Entry.equals, so a separate Entry with the same value and id still matches. When selected is
	 * null, no scroll happens.
	 */
	public final void init(@NotNull List<Entry> items, @Nullable Entry selected, @NotNull Callback<Entry> callback) {
		Adapter<SingleSelectionAdapter.EntryViewHolder> adapter = new SingleSelectionAdapter(items, selected, callback);
		setAdapter(adapter);
		adapter.notifyItemRangeChanged(0,items.size());
		if (selected!=null) scrollToPosition(items.indexOf(selected));
	}
	
	public void clearFindViewByIdCache() {
		viewCache.clear();
	}
	
	/**
	 * Caches only views that were found; a missing id is looked up again on each call until
	 * clearFindViewByIdCache empties the map.
	 */
	@Nullable
	public View findCachedViewById(int id) {
		Map<Integer, View> viewCache = this.viewCache;
		View view = viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			if (view != null) {
				viewCache.put(id, view);
			} else {
				view = null;
			}
		}
		return view;
	}
	
	public static final class Entry {
		@NotNull
		public final String value;
		@Nullable
		public final Object id;
		
		public Entry(@NotNull String value, @Nullable Object id) {
			this.value = value;
			this.id = id;
		}
		
		/**
		 * Positional accessor for the id; component1 below returns the value, matching the
		 * constructor's argument order.
		 */
		@Nullable
		public final Object component2() {
			return this.id;
		}
		
		@NotNull
		public final String component1() {
			return this.value;
		}
		
		// Fills in defaults for the parameters flagged in the mask.
		public Entry(String value, Object id, int defaultsMask, DefaultConstructorMarker marker) {
			// For example, mask 2 builds Entry(value, null) whatever id is passed.
			this(value, (defaultsMask & 2) != 0 ? null : id);
		}
		
		/**
		 * Bit 1 takes the value from entry and bit 2 takes the id from entry. For example, mask 2
		 * with value "B" on Entry("A", 7) gives Entry("B", 7).
		 */
		public static EenSingleSelectionRecyclerView.Entry copyWithDefaults(EenSingleSelectionRecyclerView.Entry entry,
				String value, Object id, int defaultsMask,
				Object marker) {
			if ((defaultsMask & 1) != 0) {
				value = entry.value;
			}
			
			if ((defaultsMask & 2) != 0) {
				id = entry.id;
			}
			
			return entry.copy(value, id);
		}
		
		@NotNull
		public final EenSingleSelectionRecyclerView.Entry copy(@NotNull String value, @Nullable Object id) {
			return new EenSingleSelectionRecyclerView.Entry(value, id);
		}
		
		@Override
		@NotNull
		public String toString() {
			// Produces text of the form Entry(value=..., id=...); the helper appends the id and
			// the closing parenthesis.
			StringBuilder builder = CommonUtils.newBuilderString("Entry(value=").append(this.value).append(", id=");
			return CommonUtils.appendObject(builder, this.id, ')');
		}
		
		
		@NotNull
		public final String getValue() {
			return this.value;
		}
		
		@Nullable
		public final Object getId() {
			return this.id;
		}
		
		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof EenSingleSelectionRecyclerView.Entry)) {
				return false;
			} else {
				EenSingleSelectionRecyclerView.Entry other = (EenSingleSelectionRecyclerView.Entry) o;
				if (!Intrinsics.areEqual(this.value, other.value)) {
					return false;
				} else {
					return Intrinsics.areEqual(this.id, other.id);
				}
			}
		}
		
		@Override
		public int hashCode() {
			// The value hash times 31, plus the id hash or 0 for a null id. For example, value "A"
			// (hash 65) with a null id gives 2015. Equal entries hash alike because both methods
			// use the same two fields.
			int result = this.value.hashCode() * 31;
			Object id = this.id;
			return result + (id == null ? 0 : id.hashCode());
		}
	}
}
